/*
 * Exposes methods to a WebView page's JavaScript and relays each call to a JsCallback set by the
 * host. Calls made while no callback is set are dropped. The course-detail and study calls are
 * debounced with a double-click check, and the share and H5 payloads are parsed from JSON with
 * Gson first. render2 works in the other direction, calling the page's render function with an
 * escaped string.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JsBridge2 {

    /**
     * May be null, and every bridge method checks it before forwarding.
     */
    public JsCallback callback;

    public WebView webView;

    public JsBridge2(WebView webView) {
        this.webView = webView;
    }

    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void correct() {
        if (callback != null) {
            callback.onCorrect();
        }
    }

    @JavascriptInterface
    public void goToCourseDetail(String courseId) {
        // A rapid repeat call from the page returns here, so the course page opens once.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        if (callback != null) {
            callback.openCourseDetail(courseId);
        }
    }

    @JavascriptInterface
    public void toShare(String shareInfo) {
        // A null or empty payload returns before parsing.
        if (TextUtils.isEmpty(shareInfo)) {
            return;
        }
        // Parsing happens even when no callback is set.
        ShareInfo bean = GsonUtils.fromJson(shareInfo, ShareInfo.class);
        if (callback != null) {
            callback.onShare(bean);
        }
    }

    @JavascriptInterface
    public void goToStudy(String vid) {
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        if (callback != null) {
            callback.openStudy(vid);
        }
    }

    @JavascriptInterface
    public void goToH5Detail(String h5Data) {
        if (TextUtils.isEmpty(h5Data)) {
            return;
        }
        // Only the url field of the parsed bean reaches the callback.
        H5Bean h5Bean = GsonUtils.fromJson(h5Data, H5Bean.class);
        if(callback!=null){
            callback.openH5Detail(h5Bean.getUrl());
        }
    }

    @JavascriptInterface
    public void toOldOrder() {
        if (callback != null) {
            callback.openOldOrder();
        }
    }


    @JavascriptInterface
    public void postMessage(String result) {
        // The result string is ignored, and this method and submitSuccess both end in onSubmitted.
        if (callback != null) {
            callback.onSubmitted();
        }
    }

    @JavascriptInterface
    public void onBack() {
        if (callback != null) {
            callback.goBack2();
        }
    }

    @JavascriptInterface
    public void submitSuccess() {
        if (callback != null) {
            callback.onSubmitted();
        }
    }

    /**
     * Passes the data to the page's render() function.
     */
    public void render2(String renderDatas) {
        // escape the data so it stays inside the single-quoted script literal
        String escaped = renderDatas == null ? null : renderDatas.replace("\\", "\\\\")
                .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // For input it's 'ok' the script becomes javascript:render('it\'s \'ok\''). Null input
        // concatenates as the text null.
        webView.loadUrl("javascript:render('" + escaped + "')");
    }

    /**
     * Implemented by the host screen, with one method for each page-triggered action.
     */
    public interface JsCallback {

        void onCorrect();

        void goBack2();

        void openCourseDetail(String courseId);

        void openH5Detail(String h5Url);

        void onShare(ShareInfo shareInfo);

        void openStudy(String vid);

        void openOldOrder();

        void onSubmitted();
    }
}
