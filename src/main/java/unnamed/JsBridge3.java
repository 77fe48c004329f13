package unnamed;

import android.webkit.JavascriptInterface;

/**
 * Bridge of the course scan page: the page calls onJsClick(shopName, shopOrder) for the course it
 * has bound, and the listener opens that course.
 */
public class JsBridge3 {

    private JsClickListener listener;

    @JavascriptInterface
    public void onJsClick(String shopName, String shopOrder) {
        if (listener != null) {
            listener.onJsClick(shopName, shopOrder);
        }
    }

    public void setOnJSClickListener(JsClickListener listener) {
        this.listener = listener;
    }

    public interface JsClickListener {
        void onJsClick(String shopName, String shopOrder);
    }
}
