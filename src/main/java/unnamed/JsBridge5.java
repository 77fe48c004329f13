/*
 * Receives calls from JavaScript in a WebView page and forwards each one to a single JsCallback
 * registered through setOnJSClickListener. The methods without arguments and getShare pass
 * straight through. goLive and the goTo methods take a JSON string, skip it when it is null or
 * empty, parse it into a LiveStatusParamBean and hand its order number, business id, course name,
 * start time and end time to the matching callback. When no listener is set, every call is
 * dropped. WebView runs these methods on its own background thread rather than the main thread, so
 * callbacks that touch views must switch threads.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dalrotia.onlinesdk.studyrecord.bean.LiveStatusParamBean;

public class JsBridge5 {

    /**
     * Null until setOnJSClickListener is called; each bridge method checks it before forwarding.
     */
    public JsCallback listener;

    @JavascriptInterface
    public void getShare(String content) {
        if (listener != null) {
            listener.share(content);
        }
    }

    @JavascriptInterface
    public void calDissmiss() {
        if (listener != null) {
            listener.dismissCal();
        }
    }

    @JavascriptInterface
    public void goLive(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Parsing happens before the listener check, so the JSON is parsed even when no listener
        // will receive it.
        LiveStatusParamBean bean = JsonUtils.fromJson(data, LiveStatusParamBean.class);
        if (listener != null) {
            // Arguments go by position: business_id fills the business_name parameter and
            // course_name fills the class_name parameter.
            listener.openLiveRoom(bean.getSystem_order_num(),
                    bean.getBusiness_id(), bean.getCourse_name(),
                    bean.getStart_time(), bean.getEnd_time());
        }
    }

    @JavascriptInterface
    public void goHomeWork() {
        if (listener != null) {
            listener.goHomework();
        }
    }

    @JavascriptInterface
    public void goBack() {
        if (listener != null) {
            listener.goBack();
        }
    }

    @JavascriptInterface
    public void initHeight() {
        if (listener != null) {
            listener.adjustHeight();
        }
    }

    @JavascriptInterface
    public void goToLive(String paramStr) {
        if (TextUtils.isEmpty(paramStr)) {
            return;
        }
        LiveStatusParamBean bean = JsonUtils.fromJson(paramStr, LiveStatusParamBean.class);
        if (listener != null) {
            listener.openLiveClass(bean.getSystem_order_num(),
                    bean.getBusiness_id(), bean.getCourse_name(),
                    bean.getStart_time(), bean.getEnd_time());
        }
    }

    @JavascriptInterface
    public void goToHomework(String paramStr) {
        if (TextUtils.isEmpty(paramStr)) {
            return;
        }
        LiveStatusParamBean bean = JsonUtils.fromJson(paramStr, LiveStatusParamBean.class);
        if (listener != null) {
            listener.openHomework(bean.getSystem_order_num(),
                    bean.getBusiness_id(), bean.getCourse_name(),
                    bean.getStart_time(), bean.getEnd_time());
        }
    }

    @JavascriptInterface
    public void goToMock(String paramStr) {
        if (TextUtils.isEmpty(paramStr)) {
            return;
        }
        LiveStatusParamBean bean = JsonUtils.fromJson(paramStr, LiveStatusParamBean.class);
        if (listener != null) {
            listener.openMock(bean.getSystem_order_num(),
                    bean.getBusiness_id(), bean.getCourse_name(),
                    bean.getStart_time(), bean.getEnd_time());
        }
    }

    @JavascriptInterface
    public void goToVideo(String paramStr) {
        if (TextUtils.isEmpty(paramStr)) {
            return;
        }
        LiveStatusParamBean bean = JsonUtils.fromJson(paramStr, LiveStatusParamBean.class);
        if (listener != null) {
            listener.openVideo(bean.getSystem_order_num(),
                    bean.getBusiness_id(), bean.getCourse_name(),
                    bean.getStart_time(), bean.getEnd_time());
        }
    }

    /**
     * Receiver of the page's actions; goLive maps to openLiveRoom while goToLive maps to
     * openLiveClass, and the other goTo methods map to their same-named open method.
     */
    public interface JsCallback {
        void openLiveRoom(String system_order_num, String business_name, String class_name,
                          String start_time, String end_time);

        void goHomework();

        void goBack();

        void adjustHeight();

        void share(String shareInfoStr);

        void dismissCal();

        void openLiveClass(String systemOrderNum,
                           String business_name, String class_name,
                           String start_time, String end_time);

        void openHomework(String systemOrderNum,
                          String business_name, String class_name,
                          String start_time, String end_time);

        void openMock(String mTotalId,
                      String business_name, String class_name,
                      String start_time, String end_time);

        void openVideo(String mTotalId,
                       String business_name, String class_name,
                       String start_time, String end_time);
    }


    public void setOnJSClickListener(JsCallback listener1) {
        this.listener = listener1;
    }
}
