/*
 * Shows one web page under a back button and title, taking the title from the "paper_title" extra
 * and the address from the "web_url" extra. initView3 styles the status bar. initData binds the
 * views, reads both extras and configures the WebView through initWebView, and only then calls
 * loadUrl, so the first load already uses the chosen settings and clients. The chrome client turns
 * JavaScript alerts into toasts and hides the progress bar at 100. The view client refuses pages
 * with SSL errors and any link whose address does not start with "http". No presenter is used.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.gyf.immersionbar.ImmersionBar;

import common.base.BaseActivity;

import java.util.List;

import unnamed.BasePresenter3;
import unnamed.ToastUtils5;

public class ExplainWebViewActivity extends BaseActivity {

    public ImmersionBar immersionBar;
    public ImageView backButton;
    public TextView titleView;
    public TextView explainView;
    public WebView webView;
    public ProgressBar progressBar;

    public String paperTitle;
    public String webUrl;


    /**
     * Sets every WebView option and installs both clients; it dereferences webView, so it must run
     * after findViewById has bound it, as initData does.
     */
    private void initWebView() {
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = this.webView.getSettings();
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check; older devices
            // keep their default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A fixed 100 percent keeps page text at its own size whatever the system font scale is.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setPluginState(WebSettings.PluginState.ON);
        this.webView.setWebChromeClient(new WebChromeClient() {
            // The alert text is shown as a toast and the result confirmed, so no dialog follows.
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                ToastUtils5.show(message);
                jsResult.confirm();
                return true;
            }

            // i runs from 0 to 100; values below 100 move the bar and 100 hides it, and nothing in
            // this class makes it visible again for later loads.
            public void onProgressChanged(WebView webView, int i) {
                if (progressBar != null) {
                    if (100 == i) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setProgress(i);
                    }
                }
                super.onProgressChanged(webView, i);
            }

            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load of any page whose certificate check fails.
                sslErrorHandler.cancel();
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (TextUtils.isEmpty(str)) {
                    return true;
                }
                if (!str.startsWith("http") && !str.startsWith("https")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, str);
            }
        });
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView3() {
        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
    }

    @Override
    public void initData(Bundle bundle) {
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.explainView = (TextView) findViewById(R.id.tv_explain);
        this.webView = (WebView) findViewById(R.id.web_view);
        this.progressBar = (ProgressBar) findViewById(R.id.web_view_progressbar);
        Intent intent = getIntent();
        this.paperTitle = intent.getStringExtra("paper_title");
        this.webUrl = intent.getStringExtra("web_url");
        initWebView();
        // paperTitle and webUrl are whatever the caller put in the intent; both are null if the
        // extras are absent.
        this.titleView.setText(this.paperTitle);
        webView.loadUrl(this.webUrl);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_explain_webview;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }
}
