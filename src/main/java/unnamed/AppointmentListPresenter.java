/*
 * Requests the signed-in user's appointment list and reports its progress to an attached view.
 * loadAppointments builds a JSON body from the current time, the SSO user id, an optional order
 * number and the business id. It posts that body with the session token header and registers the
 * subscription through addSubscription. The subscriber then moves the view through loading, data,
 * content and error states, and skips view calls once the view has detached.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.order_course.bean.CourseSubscribeListBean;
import com.google.gson.Gson;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

public class AppointmentListPresenter extends BasePresenter4<AppointmentListView> {


    public AppointmentListPresenter(AppointmentListView appointmentListView) {
        super(appointmentListView);
    }

    /**
     * 加载预约列表
     */
    public void loadAppointments(final String phase, final String systemOrderNum, final int businessId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("pelvavex-dateTime", DateUtils2.now());
        builder.put("sso_id", UserSession.getSsoUserId());
        // A null or empty order number leaves out the system_order_num key entirely, so the server
        // never receives it as blank.
        if(!TextUtils.isEmpty(systemOrderNum)){
            builder.put("system_order_num", systemOrderNum);
        }
        builder.put("business_id", businessId);
        // Gson serialises the built parameter map, so the body is a flat JSON object of these
        // keys.
        String jsonParam = new Gson().toJson(builder.build().getParams());
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/appointment/list")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(jsonParam)
                .execute(CourseSubscribeListBean.class)
                .subscribeWith(new BaseSubscriber<CourseSubscribeListBean>() {
                    @Override
                    public void onError(ApiException exception) {
                        // Each callback except onStart returns early when the view has gone, so a
                        // late response touches no detached view.
                        if (!isViewAttached()) {
                            return;
                        }
                        // The error reaches the view twice, as a message to display and as the
                        // exception for the view's own handling.
                        getView().showError(exception.getMessage());
                        getView().onApiError(exception);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showContent();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shows loading when the request starts, before any data or error arrives.
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(CourseSubscribeListBean bean) {
                        super.onNext(bean);
                        if (!isViewAttached()) {
                            return;
                        }
                        // Data arrives here, and the switch to the content state follows
                        // separately in onComplete.
                        getView().onDataLoaded(bean);
                    }
                }));
    }

}
