/*
 * Presenter of the live-class appointment screen: it loads an appointment's detail and records
 * that its description has been read. Each call builds the request parameters, posts them as JSON
 * with the user's gateway token, and adds the subscription so it is cancelled when the screen is
 * destroyed. The results go to the view only while the view is still attached.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AppointmentCourseDetailBean;
import com.google.gson.Gson;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 预约直播班：加载课程的预约详情（课时、课程表地址、预约说明），记录预约说明已读
 */
public class AppointmentPresenter2 extends BasePresenter4<MakeAnAppointmentView> {

    public AppointmentPresenter2(MakeAnAppointmentView view) {
        super(view);
    }

    public void loadCourseDetail(String packageId, String systemOrderNum, String coding) {
        // The user id comes from the session at call time, so the request reflects whoever is
        // logged in at that moment.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("sso_id", UserSession.getSsoUserId());
        builder.put("package_id", packageId);
        builder.put("system_order_num", systemOrderNum);
        builder.put("coding", coding);
        // The token is sent as a header and the parameters are sent as a JSON body, not as form
        // fields.
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/appointment/detail")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(AppointmentCourseDetailBean.class)
                .subscribeWith(new BaseSubscriber<AppointmentCourseDetailBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // After onDestroy the view is null, so each callback checks isViewAttached
                        // before touching it.
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(AppointmentCourseDetailBean bean) {
                        super.onNext(bean);
                        if (isViewAttached()) {
                            // The detail is bound before showContent, so the content appears
                            // already filled in.
                            getView().showCourseDetail(bean);
                            getView().showContent();
                        }
                    }
                }));
    }

    /**
     * Tells the server that the appointment description was read; only a success reaches the view.
     */
    public void addDescription(String packageId, String systemOrderNum) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("sso_id", UserSession.getSsoUserId());
        builder.put("package_id", packageId);
        builder.put("system_order_num", systemOrderNum);
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/appointment/description/record")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(Object.class)
                .subscribeWith(new BaseSubscriber<Object>() {
                    // A failed record call leaves the view unchanged and shows no error.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (isViewAttached()) {
                            getView().onDescriptionRecorded();
                        }
                    }
                }));
    }
}
