/*
 * Shows descriptive HTML for an exercise book in a WebView, with an error view as the other state.
 * initView applies the settings and installs the WebView clients. showHtml wraps a fragment of
 * body markup in a full page with a viewport and image-width style, loads it and hides the error
 * view. showErrorState hides the WebView and shows a fixed error config. Both show methods toggle
 * the same pair of views, so the most recent call decides which one is visible.
 */
package com.dalrotia.books.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseWebFragment;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

public class ExerciseBookDescribeText extends EBaseWebFragment {
    @BindView(R2.id.wv_exercise_book_describe)
    public WebView webView;
    @BindView(R2.id.view_book_detail_error)
    public EViewErrorView viewErrorWebPage;
    @BindView(R2.id.net_scroll_book_error)
    public NestedScrollView netScrollView;


    @Override
    public int getLayout() {
        return R.layout.layout_exercise_book_detial;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        configureWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true; // 说明要重写URL跳转事件
            }
        });
        setupWebViewClient();
    }


    /**
     * Client that keeps http links inside the WebView and sends other schemes to the device.
     */
    private void setupWebViewClient() {
        //为WebView设置客户端
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // An empty URL is consumed by returning true, so the WebView neither loads it nor
                // passes it on.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }

                //非http链接交给设备上的其他应用打开
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    // Schemes such as mailto: or tel: go to an ACTION_VIEW intent. If no app can
                    // take it, the exception is printed and the link is still consumed, so the
                    // page stays where it is.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // http links fall to the default handling, which returns false and lets the
                // WebView load the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        // Mixed-content mode exists only from API 21, hence the version check; this mode lets an
        // https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        // Pages are fetched fresh instead of from cache, and text zoom is fixed at 100 percent.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);

    }

    /**
     * Each view is null-checked on its own, so a call made while views are unbound does nothing.
     */
    public void showHtml(String desc) {
        String text = wrapHtml(desc);
        if (webView != null) {
            // No base URL is given, so relative resource paths inside desc do not resolve against
            // any server.
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
            webView.setVisibility(View.VISIBLE);
        }

        if (viewErrorWebPage != null) {
            viewErrorWebPage.setVisibility(View.GONE);
        }
    }


    /**
     * 包装图文详情看的内容
     */
    private String wrapHtml(String content) {
        // Example: content "<p>x</p>" yields the header with viewport meta and style, then a body
        // holding that paragraph, then the closing html tag. Null content appears as the text
        // "null", because Java string concatenation renders it that way.
        String css = "<style>img{max-width:100% !important; height:auto;}</style>";
        String header = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + css + "</head>";
        String body = "<body style='height:auto;max-width: 100%; width:100%;'>" + content + "</body>";
        String tail = "</html>";

        String text = header + body + tail;

        return text;
    }

    public void showErrorState() {
        if (webView != null) {
            // Fill viewport lets the error view stretch to the full height of the scroll view.
            // Error code 3 and the empty-book icon are fixed, and no retry listener is set here.
            netScrollView.setFillViewport(true);
            viewErrorWebPage.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                    .setShowImageId(R.mipmap.exercise_icon_empty_booklist)
                    .setErrorCode(3);
            viewErrorWebPage.setConfig(builder.build());
        }
    }
}
