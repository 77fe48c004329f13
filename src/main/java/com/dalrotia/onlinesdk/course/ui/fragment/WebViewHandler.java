/*
 * WebView client that cancels any load hitting an SSL error, and lets the WebView load only URLs
 * that begin with http, dropping empty and all other URLs.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import android.text.TextUtils;

public final class WebViewHandler extends android.webkit.WebViewClient {
    
    @java.lang.Override()
    public void onReceivedSslError(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    android.webkit.SslErrorHandler handler, @org.jetbrains.annotations.NotNull()
    android.net.http.SslError error) {
        // Cancelling aborts the load instead of going past the certificate error.
        handler.cancel();
    }
    
    @java.lang.Override()
    public boolean shouldOverrideUrlLoading(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        // Returning true keeps the WebView from loading, so an empty URL goes nowhere.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        // 只让 WebView 自己加载 http/https 链接，其余链接拦截
        return url.startsWith("http") || url.startsWith("https")
                ? super.shouldOverrideUrlLoading(view, url) : true;
    }
    
    public WebViewHandler() {
        super();
    }
}
