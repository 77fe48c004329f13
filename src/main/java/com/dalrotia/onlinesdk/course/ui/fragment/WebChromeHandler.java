/*
 * Chrome client for the course WebView that shows JavaScript alert() messages as a toast instead
 * of a dialog; progress and title callbacks fall through to the default handling.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import unnamed.ToastUtil;

public final class WebChromeHandler extends android.webkit.WebChromeClient {
    
    @java.lang.Override()
    public void onProgressChanged(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
    
    @java.lang.Override()
    public void onReceivedTitle(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    java.lang.String title) {
        super.onReceivedTitle(view, title);
    }
    
    @java.lang.Override()
    public boolean onJsAlert(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    java.lang.String url, @org.jetbrains.annotations.NotNull()
    java.lang.String message, @org.jetbrains.annotations.NotNull()
    android.webkit.JsResult result) {
        // Confirming at once and returning true marks the alert as handled, so the page script
        // continues and no native dialog appears.
        ToastUtil.show(message);
        result.confirm();
        return true;
    }
    
    public WebChromeHandler() {
        super();
    }
}
