// Stand-in for YCWebView (com.ycbjie.webviewlib), not served by Maven Central: only the members this app calls.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;

/** An X5 web view that reports progress, title and errors through its own chrome and view clients. */
public class X5WebView extends BridgeWebView {
    private final X5WebChromeClient x5WebChromeClient;
    private final X5WebViewClient x5WebViewClient;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        x5WebChromeClient = new X5WebChromeClient();
        x5WebViewClient = new X5WebViewClient(this, context);
        setWebChromeClient(x5WebChromeClient);
        setWebViewClient(x5WebViewClient);
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return x5WebChromeClient;
    }

    public X5WebViewClient getX5WebViewClient() {
        return x5WebViewClient;
    }
}
