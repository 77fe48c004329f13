/*
 * Exposes onBack and submitSuccess to page JavaScript through @JavascriptInterface and forwards
 * each to the JsCallback given to setListener. Until a listener is set, both calls do nothing. The
 * WebView is stored by the constructor but not used by these methods.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 自定义与 JS 通信的桥接
 */
public class WebJsBridge {

    public JsCallback listener;

    public WebView webView;

    public WebJsBridge(WebView webView) {
        this.webView = webView;
    }

    /**
     * 设置 JS 回调
     */
    public void setListener(JsCallback callback) {
        listener = callback;
    }

    /**
     * 在 H5 界面返回按钮被点击时被调用，即在此处添加原生的点击回调实现
     */
    @JavascriptInterface
    public void onBack() {
        // WebView invokes JavascriptInterface methods on a background thread, so the callback does
        // not run on the UI thread.
        if (listener != null) {
            listener.onBackRequested();
        }
    }

    /**
     * 提交成功时由 JS 调用
     */
    @JavascriptInterface
    public void submitSuccess() {
        if(listener != null){
            listener.onSubmitRequested();
        }
    }

    // 与js交互回调
    public interface JsCallback {
        /**
         * 按下返回按钮
         */
        void onBackRequested();

        /**
         * 提交成功
         */
        void onSubmitRequested();
    }
}
