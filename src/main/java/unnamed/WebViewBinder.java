/*
 * Attaches a chrome client, a download listener or a page client to a given WebView; each method
 * returns a WebViewBinder, so calls can be chained.
 */
package unnamed;

import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebViewBinder {
    WebViewBinder bindChromeClient(WebView webView, WebChromeClient webChromeClient);

    WebViewBinder bindDownloadListener(WebView webView, DownloadListener downloadListener);

    WebViewBinder bindWebViewClient(WebView webView, WebViewClient webViewClient);
}
