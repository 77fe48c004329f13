// Stand-in for YCWebView (com.ycbjie.webviewlib), not served by Maven Central: only the members this app calls.
package com.ycbjie.webviewlib;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewClient extends WebViewClient {
    /** showErrorView type for a page that failed to load. */
    private static final int ERROR_TYPE = 1;
    private InterWebListener webListener;

    public X5WebViewClient(BridgeWebView webView, Context context) {
    }

    public void setWebListener(InterWebListener listener) {
        this.webListener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webListener != null) {
            webListener.hindProgressBar();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webListener != null) {
            webListener.showErrorView(ERROR_TYPE);
        }
    }
}
