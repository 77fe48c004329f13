package unnamed;

import android.app.Activity;

import com.dalrotia.data.bean.HomeUrlBean;

/**
 * 宿主注册给组件的回调（SdkUtil.setJSInterfaceCallBack）：网页和组件页把要宿主处理的事交回宿主。
 */
public interface JsInterfaceCallBack {

    void share(Activity activity, String url, String desc, String title);

    void onImagesResult(Activity activity, String imgUrlFront, String imgUrlBack);

    void showImages(Activity activity, String imgUrl, String imgUrl2);

    void handleHomeUrl(Activity activity, HomeUrlBean bean);

    void jumpToLink(Activity activity, HomeUrlBean bean);

    void goToCourseDetail(Activity activity, String json);

    void goToStudy(Activity activity, String json);

    void goToLogin(Activity activity);

    void correct(Activity activity);

    void postMessage(Activity activity, String json);

    void callJs(Activity activity, String msg);
}
