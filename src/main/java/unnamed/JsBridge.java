/*
 * Exposes methods that JavaScript in a WebView page can call, and passes most of them with the
 * hosting activity to the callback from SdkUtil.getJsInterfaceCallBack. One constructor is for a
 * page hosted by an activity. The other is for an embedded page with no activity, which reports
 * through the Listener instead. goToHome, backToPage and the share methods use activity directly,
 * so they need the first constructor. Navigation calls are dropped when AppUtils3.isFastClick
 * reports a repeat tap. callJs sends results the other way on the view's thread.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.commoncomponent.view.activity.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 与前端H5交互的jsBridge
 * 这个类的所有@JavascriptInterface方法都运行在非ui线程，直接操作ui会导致崩溃
 * 需要操作ui时，可以通过Activity.runOnUiThread
 * or new Handler(Looper.getMainLooper())
 */
public class JsBridge {
    public WebView webView;
    public Activity activity;

    /**
     * Filled by openNewPage from the page's JSON; if a later JSON fails to parse they keep the
     * earlier call's values.
     */
    public String url;
    public String title;
    public boolean needLogin;
    //是否触发过购买跳转
    public boolean orderTriggered = false;

    public JsBridge(Activity activity, WebView web) {
        this.activity = activity;
        this.webView = web;
    }

    /** For a page embedded in a screen (no activity): the page reports through the listener. */
    public Listener listener;

    public JsBridge(WebView web) {
        this.webView = web;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The page sends the appointment status of a table cell (JSON). */
    @JavascriptInterface
    public void appointmentStatus(String result) {
        // The listener is only set through setListener; without one the status is dropped.
        if (listener != null) {
            listener.onAppointmentStatus(result);
        }
    }

    /** Hands a result (JSON) back to the page's appointmentResult function. */
    public void callJs(final String json) {
        // webView.post runs the call on the view's thread. JSONObject.quote makes the JSON an
        // escaped string literal, so appointmentResult gets it as one string argument rather than
        // as code. The null callback discards the script's return value.
        webView.post(() -> webView.evaluateJavascript("javascript:appointmentResult(" + JSONObject.quote(json) + ")", null));
    }

    public interface Listener {
        void onAppointmentStatus(String result);
    }

    @JavascriptInterface
    public void goToCourseDetail(String JSONParam) {
        // When isFastClick reports a repeat tap, the call returns before reaching the callback;
        // the other navigation methods use the same guard.
        if (AppUtils3.isFastClick()) {
            return;
        }
        // SdkUtil may hand back null, in which case the request is ignored.
        JsInterfaceCallBack jsInterfaceCallBack = SdkUtil.getJsInterfaceCallBack();
        if (jsInterfaceCallBack != null){
            jsInterfaceCallBack.goToCourseDetail(activity,JSONParam);
        }
    }

    /**
     * 跳转课程听课
     */
    @JavascriptInterface
    public void goToStudy(String JSONParam) {
        if (AppUtils3.isFastClick()){
            return;
        }
        JsInterfaceCallBack jsInterfaceCallBack = SdkUtil.getJsInterfaceCallBack();
        if (jsInterfaceCallBack != null){
            jsInterfaceCallBack.goToStudy(activity,JSONParam);
        }
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void goToHome(String JSONParam) {
        // The argument is not read.
        activity.finish();
    }

    /**
     * 跳转登录
     */
    @JavascriptInterface
    public void goToLogin() {
        if (AppUtils3.isFastClick()) {
            return;
        }
        JsInterfaceCallBack jsInterfaceCallBack = SdkUtil.getJsInterfaceCallBack();
        if (jsInterfaceCallBack != null){
            jsInterfaceCallBack.goToLogin(activity);
        }
    }

    /**
     * 纠错
     */
    @JavascriptInterface
    public void correct() {
        if (AppUtils3.isFastClick()) {
            return;
        }
        JsInterfaceCallBack jsInterfaceCallBack = SdkUtil.getJsInterfaceCallBack();
        if (jsInterfaceCallBack != null){
            jsInterfaceCallBack.correct(activity);
        }
    }

    /**
     * 记录触发过购买跳转
     */
    @JavascriptInterface
    public void goToOrder(String productId) {
        // Only sets the flag; productId is not read and nothing navigates here.
        orderTriggered = true;
    }

    /**
     * 打开新界面webView，json中包含url、title、needLogin
     */
    @JavascriptInterface
    public void openNewPage(String json){
        if (AppUtils3.isFastClick()){
            return;
        }
        // Missing keys fall back to an empty string or false. A parse failure is only logged, and
        // navigation still runs with whatever url and title the fields already held.
        try {
            JSONObject jsonObject = new JSONObject(json);
            url = jsonObject.optString("url","");
            title =  jsonObject.optString("title","");
            needLogin = jsonObject.optBoolean("needLogin",false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppNavigator.INSTANCE.openWebViewWithParams(activity,url,title,"");
    }

    @JavascriptInterface
    public void postMessage(String JSONParam){
        if (AppUtils3.isFastClick()){
            return;
        }
        JsInterfaceCallBack jsInterfaceCallBack = SdkUtil.getJsInterfaceCallBack();
        if (jsInterfaceCallBack != null){
            jsInterfaceCallBack.postMessage(activity,JSONParam);
        }
    }

    @JavascriptInterface
    public void readyForShare(String json){
        // Catching Exception covers both bad JSON and a host that is not a WebViewActivity, so
        // either is only logged.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title =  jsonObject.optString("title","");
            String desc = jsonObject.optString("desc","");
            WebViewActivity activity2 = (WebViewActivity) activity;
            activity2.setShareDescAndTitle(desc,title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @JavascriptInterface
    public void backToPage(){
        activity.finish();
    }

    @JavascriptInterface
    public void getShareUrl(String url){
        // This cast has no try, unlike the one in readyForShare, so the host must be a
        // WebViewActivity; the next two setters need the same.
        WebViewActivity activity2 = (WebViewActivity) activity;
        activity2.setShareUrl(url);
    }
    @JavascriptInterface
    public void getShareTitle(String title){
        WebViewActivity webViewActivity = (WebViewActivity) activity;
        webViewActivity.setShareTitle(title);
    }
    @JavascriptInterface
    public void getShareDesc(String desc){
        WebViewActivity webViewActivity = (WebViewActivity) activity;
        webViewActivity.setShareDesc(desc);
    }
}
