/*
 * Builds a chain of WebViewClient middlewares, each delegating to the next one in line.
 */
package unnamed;

import android.webkit.WebViewClient;

public class MiddlewareWebClient extends DelegateWebClient {
    public static String TAG = MiddlewareWebClient.class.getSimpleName();
    public MiddlewareWebClient mMiddleWrareWebClientBase;

    public MiddlewareWebClient(MiddlewareWebClient mMiddleWrareWebClientBase) {
        super(mMiddleWrareWebClientBase);
        this.mMiddleWrareWebClientBase = mMiddleWrareWebClientBase;
    }

    public MiddlewareWebClient(WebViewClient webViewClient) {
        super(webViewClient);
    }

    /**
     * Makes the given middleware both this one's delegate and its next link, then returns it so
     * calls chain: a.enq(b).enq(c) links a to b to c.
     */
    public final MiddlewareWebClient enq(MiddlewareWebClient mMiddleWrareWebClientBase) {
        setDelegate(mMiddleWrareWebClientBase);
        this.mMiddleWrareWebClientBase = mMiddleWrareWebClientBase;
        return mMiddleWrareWebClientBase;
    }

    @Override
    public final void setDelegate(WebViewClient delegate) {
        super.setDelegate(delegate);
    }

    public final MiddlewareWebClient next() {
        // Null when built from a plain WebViewClient or with the no-argument constructor.
        return this.mMiddleWrareWebClientBase;
    }

    public MiddlewareWebClient() {
        super(null);
    }
}
