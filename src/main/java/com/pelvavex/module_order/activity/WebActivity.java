/*
 * Shows a web page in an embedded AgentWeb view under a header title, taking the page URL and
 * title from intent extras. Each navigation request goes from webViewClient through dispatchUrl
 * into handleUrl. Web links load in place, other schemes are handed to system apps, and tel: links
 * place a call. If CALL_PHONE is not yet granted, handleUrl requests it and stores the link in
 * phoneUrl so onRequestPermissionsResult can dial once it is granted. Lifecycle and key events are
 * passed on to AgentWeb so the WebView follows the activity.
 */
package com.pelvavex.module_order.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;

import unnamed.ActivityComponent;
import unnamed.ToastHelper;

public class WebActivity extends BaseActivity {
    /**
     * Replaced in initData by the URL extra, which is null if the intent lacks it.
     */
    public String url = "";
    public String title;
    @BindView(R2.id.tv_head_title)
    public TextView tvHeadTitle;
    @BindView(R2.id.container)
    public LinearLayout container;
    public AgentWeb agentWeb;
    /**
     * Holds the tel: link while the CALL_PHONE request is pending, so the permission callback
     * knows what to dial.
     */
    public String phoneUrl;
    public static final String EXTRA_TITLE = "Title";

    public static final String EXTRA_URL = "URL";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, Color.WHITE);
        // Both extras must be read before initWebView, which uses title for the header and url as
        // the first page to load.
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        initWebView();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_activity_web_view;
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    private void initWebView() {
        findViewById(R.id.iv_head_back).setOnClickListener(this::onBackClick);
        // A null or empty title hides the header text instead of showing a blank label.
        if (!TextUtils.isEmpty(title)) {
            tvHeadTitle.setText(title);
        } else {
            tvHeadTitle.setVisibility(View.GONE);
        }
        // Fills the container with the WebView and shows a thin progress bar in the module accent
        // colour. Registering webViewClient here sends every navigation through handleUrl. A
        // main-frame failure shows the module's error layout, and the user is asked before another
        // app opens a page. The chain ends by loading url.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.order_color_00b0f1), 1)
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.order_agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl().createAgentWeb()
                .ready()
                .go(url);
        // Wide viewport with overview mode zooms pages laid out for a wide screen out to the
        // screen width; the font sizes are in CSS pixels.
        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setDefaultFontSize(10);
        webSettings.setMinimumFontSize(5);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Returns true when the WebView must not load the URL itself. Any URL starting with "http"
     * returns false and loads in place; any other non-tel: scheme goes to the system; tel: dials.
     */
    private boolean handleUrl(WebView view, String url) {
        if (url.startsWith("http") || url.startsWith("https")) {
            return false;
        } else if (!url.startsWith("tel:")) {
            //非 http(s) 链接交给系统处理
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Only activities that accept browsable links can take it, and no explicit component
            // or selector is kept, so the scheme and data alone pick the handler.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app for the scheme the link is still consumed, so the WebView never
                // tries to load it.
                return true;
            }
            return true;
        }
        if (url.startsWith("tel:")) {

            phoneUrl = url;
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // PHONE_TYPE_NONE means the device has no telephony radio, so no call is attempted.
            int type = telephonyManager.getPhoneType();
            if (type != TelephonyManager.PHONE_TYPE_NONE) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                //查看是否有拨打电话的权限
                int judge = ContextCompat.checkSelfPermission(WebActivity.this, Manifest.permission.CALL_PHONE);
                // ACTION_CALL needs CALL_PHONE; without it this path shows a toast and requests
                // it, and the permission callback places the call.
                if (judge != PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.getInstance().show("请先允许拨打电话权限");
                    // Request code 1 is the one onRequestPermissionsResult matches to finish the
                    // call.
                    ActivityCompat.requestPermissions(WebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return true;
                } else {
                    startActivity(intent);
                }
            } else {
                ToastHelper.getInstance().show("设备不支持通话功能!");
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first (for example back through web history); only keys it leaves
        // unhandled reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event))
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // The WebView is resumed before the activity, and on pause it is paused before the
        // activity.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1){
            // An empty grantResults, as from an interrupted request, counts as a denial and shows
            // the permission toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Uri uri = Uri.parse(phoneUrl);
                Intent intent = new Intent(Intent.ACTION_CALL).setData(uri);
                startActivity(intent);
            }else {
                ToastHelper.getInstance().show("请先允许拨打电话权限");
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Set up when the activity is constructed, so it exists before initData passes it to AgentWeb.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        // Runs on API 24 and newer; the String overload below covers older versions, and both
        // defer to handleUrl.
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (dispatchUrl(WebActivity.this, view, request.getUrl().toString())) {
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (dispatchUrl(WebActivity.this, view, url)) {
                return true;
            }
            return false;
        }

    };

    /**
     * Static entry used by webViewClient to reach the private handleUrl for the given activity.
     */
    public static boolean dispatchUrl(WebActivity webActivity, WebView view, String url) {
        return webActivity.handleUrl(view, url);
    }
}
