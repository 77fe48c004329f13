/*
 * Exposes navigation calls to JavaScript in a WebView and turns them into callbacks on a single
 * listener. Four of the methods take a JSON string, parse it into a LiveStatusParamBean and
 * forward the same five fields in the same order: order number, business id, course name, start
 * time and end time. The other two methods take no argument and simply forward. Every call does
 * nothing visible until a listener is installed through setOnJSClickListener or the public field.
 * Methods annotated with JavascriptInterface are called on the WebView's JavaScript thread, not
 * the main thread. Listener code that touches views must therefore post to the main thread.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dalrotia.onlinesdk.studyrecord.bean.LiveStatusParamBean;

/**
 * WebView JS 桥
 */
public class JsBridge4 {

    public JsNavigationListener listener;

    @JavascriptInterface
    public void goToLive(String liveParam) {
        // A null or empty argument is silently ignored, so the page gets no signal that nothing
        // happened.
        if (!TextUtils.isEmpty(liveParam)) {
            LiveStatusParamBean param = JsonUtils.fromJson(liveParam, LiveStatusParamBean.class);
            // The JSON is parsed even when no listener is set, and the parsed result is then
            // discarded.
            if (listener != null) {
                // system_order_num is passed as orderSN and business_id as
                // coursePackageBusinessId; the other three fields keep their names.
                listener.onLiveRequested(param.getSystem_order_num(),
                    param.getBusiness_id(),
                        param.getCourse_name(),
                    param.getStart_time(),param.getEnd_time());
            }
        }
    }

    @JavascriptInterface
    public void goHomeWork() {
       if (listener != null) {
            listener.onHomeWorkRequested();
        }
    }

    @JavascriptInterface
    public void goBack() {
       if (listener != null) {
            listener.goBack();
        }
    }

    @JavascriptInterface
    public void goToHomework(String homeWorkParam) {
        if (!TextUtils.isEmpty(homeWorkParam)) {
            LiveStatusParamBean param = JsonUtils.fromJson(homeWorkParam, LiveStatusParamBean.class);
            if (listener != null) {
                listener.onHomeworkOrderRequested(param.getSystem_order_num(),
                    param.getBusiness_id(),
                        param.getCourse_name(),
                    param.getStart_time(),
                    param.getEnd_time());
            }
        }
    }

    @JavascriptInterface
    public void goToMock(String MockParam) {
        if (!TextUtils.isEmpty(MockParam)) {
            LiveStatusParamBean param = JsonUtils.fromJson(MockParam, LiveStatusParamBean.class);
            if (listener != null) {
                listener.onMockRequested(param.getSystem_order_num(),
                    param.getBusiness_id(),
                        param.getCourse_name(),
                    param.getStart_time(),
                    param.getEnd_time());
            }
        }
    }

    @JavascriptInterface
    public void goToVideo(String videoParam) {
        if (!TextUtils.isEmpty(videoParam)) {
            LiveStatusParamBean param = JsonUtils.fromJson(videoParam, LiveStatusParamBean.class);
            if (listener != null) {
                listener.onVideoRequested(param.getSystem_order_num(),
                    param.getBusiness_id(),
                        param.getCourse_name(),
                        param.getStart_time(),
                    param.getEnd_time());
            }
        }
    }

    public void setOnJSClickListener(JsNavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Implementations receive calls from the JavaScript thread, one method per page action. The
     * four parameterised ones share the same five-string signature.
     */
    public interface JsNavigationListener {
         void onLiveRequested(String orderSN,
                              String coursePackageBusinessId,
                              String courseName,
                              String startTime,String endTime);
         void onHomeWorkRequested();
         void goBack();
         void onHomeworkOrderRequested(String orderSN,
                                       String coursePackageBusinessId,
                                       String courseName,
                                       String startTime, String endTime);
         void onMockRequested(String orderSN,
                              String coursePackageBusinessId,
                              String courseName,
                              String startTime,
                              String endTime);
         void onVideoRequested(String orderSN,
                               String coursePackageBusinessId,
                               String courseName,
                               String startTime, String endTime);
    }
}
