/*
 * Shows one web page in a landscape WebView with JavaScript on. The page comes first from the
 * intent extra in onCreate and later from sticky ValueHolder events on EventBus, and both go
 * through load. Registration happens after the first load and is undone in onDestroy before the
 * WebView is destroyed.
 */
package com.pelvavex.livingroom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PathHelper;
import unnamed.ValueHolder;

/**
 * 横屏直播间里老师推送的活动网页。data 以逗号分隔，第三段为网页地址；已缓存在
 * WebHtml 目录里的同名文件优先打开。
 */
public class RoomWeb_landspaceActivitiy extends AppCompatActivity {
    public static final String EXTRA_DATA = "data";
    public WebView webView;

    /**
     * Puts data into the intent and plays the module's open and close animations for the switch.
     */
    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, RoomWeb_landspaceActivitiy.class);
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.livingroom_open_activity, R.anim.livingroom_close_activity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        load(getIntent().getStringExtra(EXTRA_DATA));
        // Registering delivers a sticky ValueHolder posted before this screen existed right away,
        // so its page replaces the one from the intent.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPageData(ValueHolder holder) {
        // The sticky event is removed so that a later registration does not receive it again.
        EventBus.getDefault().removeStickyEvent(holder);
        load(holder.getValue());
    }

    private void load(String data) {
        if (data == null) {
            return;
        }
        String[] urlStr = data.split(",");
        // With fewer than three comma fields there is no address, and the current page stays.
        if (urlStr.length < 3) {
            return;
        }
        // Only the part after the last slash names the cached file. For example, a third field
        // ending in /a/b.html looks for WebHtml/b.html under the storage root.
        String[] strs = urlStr[2].split("/");
        File file = new File(PathHelper.getStorageRoot(Utils.getApp()) + "/exampleapp/wangxiao/WebHtml/" + strs[strs.length - 1]);
        webView.loadUrl(file.exists() ? "file://" + file.getAbsolutePath() : urlStr[2]);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        webView.destroy();
        super.onDestroy();
    }
}
