/*
 * Forwards host lifecycle events to one WebView. Pause and resume toggle both the view and the
 * WebView timers, and destroy resumes timers before handing the view to
 * WebViewUtils.destroyWebView.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

/**
 * WebView生命周期, 根据宿主生命周期管理WebView生命周期
 */
public class WebViewLifecycle implements WebLifeCycle {

    public WebView webView;

    public WebViewLifecycle(WebView target) {
        webView = target;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // WebView timers are global to every WebView in the process, so they are resumed here
            // in case onPause left them paused.
            webView.resumeTimers();
        }
        WebViewUtils.destroyWebView(webView);
    }

    @Override
    public void onResume() {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 11) {
                webView.onResume();
            }
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 11) {
                webView.onPause();
            }
            webView.pauseTimers();
        }
    }
}
