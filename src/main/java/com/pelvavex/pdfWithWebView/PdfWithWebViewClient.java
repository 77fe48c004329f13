/*
 * Keeps every link the page follows inside the same WebView and stops any load that hits an SSL
 * certificate error, leaving page-finished and resource events to the default handling.
 */
package com.pelvavex.pdfWithWebView;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;

public final class PdfWithWebViewClient extends android.webkit.WebViewClient {
    
    /**
     * Loads the requested URL in the same view and returns true so the system does not hand the
     * link to another app; this is the overload that receives the URL as a String.
     */
    @java.lang.Override()
    public boolean shouldOverrideUrlLoading(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    java.lang.String request) {
        view.loadUrl(request);
        return true;
    }
    
    @java.lang.Override()
    public void onPageFinished(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        super.onPageFinished(view, url);
    }
    
    @java.lang.Override()
    public void onLoadResource(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        super.onLoadResource(view, url);
    }
    
    /**
     * Cancelling the handler aborts the load for any certificate error, so such pages never
     * display.
     */
    @java.lang.Override()
    public void onReceivedSslError(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    android.webkit.SslErrorHandler handler, @org.jetbrains.annotations.NotNull()
    android.net.http.SslError error) {
        handler.cancel();
    }
    
    public PdfWithWebViewClient() {
        super();
    }
}
