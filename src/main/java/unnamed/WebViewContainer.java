/*
 * Exposes a WebView, a FrameLayout and a factory for new containers.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebViewContainer extends SourceProvider {
    FrameLayout getFrameLayout();

    WebViewContainer create();

    WebView getWebView();

}
