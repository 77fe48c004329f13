/*
 * Forwards URL override decisions, page start, page finish and load errors to a replaceable
 * target. Every other WebViewClient callback keeps the framework default, and setDelegate can
 * change the target without touching the WebView that holds this client.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that hands each callback on to its delegate, when it has one.
 */
public class DelegateWebClient extends WebViewClient {
    private WebViewClient delegate;

    /**
     * A null delegate is accepted, and each forwarded callback then does nothing.
     */
    public DelegateWebClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // With no delegate this returns false, so the WebView loads the URL itself; otherwise the
        // delegate's answer decides.
        return delegate != null && delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (delegate != null) {
            delegate.onReceivedError(view, request, error);
        }
    }
}
