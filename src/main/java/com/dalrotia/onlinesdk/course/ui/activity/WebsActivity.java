/*
 * Shows a web page in a WebView under a toolbar, takes its title, URL and optional lesson from the
 * launching intent's extras, and records a study action once the lesson's page has loaded.
 * attachContentView reads the extras, sets the toolbar title, configures the WebView and starts
 * loading, or shows the empty state when the URL is blank. PageWebViewClient then routes each
 * navigation by its URL prefix and cancels SSL errors. On the first page finish it reports the
 * lesson and sets the shared lessonReported flag. onDestroy detaches the WebView and tears it
 * down.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.gyf.immersionbar.ImmersionBar;

import common.utils.NetUtils;

import unnamed.StudyRecordHelper;
import unnamed.ToastUtils5;

/**
 * Web页
 */
public class WebsActivity extends BaseSimpleToolBarActivity {

    public WebView webView;
    /**
     * Both start empty, but getString returns null for a missing key and overwrites them, so title
     * is reset below and url is only tested with TextUtils.isEmpty.
     */
    public String url = "";
    public String title = "";

    /**
     * Set by the first report in onPageFinished so that later page finishes in the same activity,
     * such as following links, do not report again.
     */
    public boolean lessonReported = false;
    public Lesson lesson;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_web_view_layout;
    }

    @Override
    public void attachContentView(View bodyView, Bundle savedInstanceState, int containerId) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            // A missing "lesson" extra gives null, which only disables the study report.
            lesson = (Lesson) bundle.getSerializable("lesson");
        }

        // 替换标题名称
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        toolBar.showCenterTitleWithBack(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = bodyView.findViewById(R.id.WebView);
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 允许加载文件
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        // 设置WebView是否使用多窗口
        settings.setSupportMultipleWindows(false);
        // 设置应用程序缓存API是否可用
        settings.setAppCacheEnabled(false);
        // 设置是否启用DOM存储API
        settings.setDomStorageEnabled(true);
        // 设置是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // 设置是否显示缩放而不是线宽
        settings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放
        settings.setSupportZoom(true);
        // 设置是否使用内置缩放机制
        settings.setBuiltInZoomControls(true);
        // 设置是否显示缩放系统
        settings.setDisplayZoomControls(false);
        // 设置文本缩放百分比
        settings.setTextZoom(100);
        // 设置缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // With no network the WebView is hidden and a toast shown, yet the URL below is still
        // requested.
        if (!NetUtils.isNetworkAvailable(context)) {
            webView.setVisibility(View.GONE);
            ToastUtils5.show(getString(R.string.no_net));
        }

        // A null or empty URL loads nothing and shows the empty state instead.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            showEmpty();
        }
        webView.setWebViewClient(new PageWebViewClient());
        // onReceivedTitle only calls super, so page titles never replace the toolbar title taken
        // from the extras.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);//全屏沉浸bar
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)//软键盘模式和底部导航模式
                .init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent, stopped and cleared before destroy so it is no
        // longer attached when destroyed; any exception from destroy is caught and printed so
        // onDestroy completes.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            if (webView.getSettings() != null) {
                webView.getSettings().setJavaScriptEnabled(false);
            }
            webView.clearHistory();
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //处理网络请求
    public class PageWebViewClient extends WebViewClient {

        /**
         * URLs with the custom scheme tested first open in an external app through ACTION_VIEW and
         * return true. http and https URLs are loaded into this same view and return false. Any
         * other scheme, or an exception such as no app handling the intent, returns true, so the
         * WebView does not load it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("baiduyun://")) {
                    final Uri uri = Uri.parse(url);
                    // 可以启动百度网盘自己了
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
            } catch (Exception e) {
                return true;
            }
            return true;
        }


        @Override
        public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            // Every certificate error cancels the load rather than proceeding, so such pages never
            // display.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Without a lesson nothing is reported and the flag stays false, so each later finish
            // repeats the null check.
            if (lessonReported) {
                return;
            }
            if (lesson != null) {
                StudyRecordHelper.recordAction(lesson.getLessonOrderInfo(), "1", "1", "0");
                lessonReported = true;
            }
        }
    }
}
