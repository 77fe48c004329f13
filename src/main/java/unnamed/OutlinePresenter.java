/*
 * Fetches a course outline for one package and order and drives an outline view through its
 * loading, error, empty and content states. The request body is a JSON object built from the
 * arguments plus the logged-in user's id from UserSession. The session token is sent as a header.
 * The subscription is passed to addDisposable so the presenter keeps hold of it. The view sees
 * showLoading when the request starts, then either showError with the exception message,
 * showEmpty, or showOutline followed by showContent.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AppointmentLessonBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

public class OutlinePresenter extends BasePresenter4<AppointmentOutlineView> {

    public OutlinePresenter(AppointmentOutlineView view) {
        super(view);
    }

    /**
     * 加载大纲数据
     */
    public void loadOutline(String package_id, String system_order_num, String coding) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("Content-Type", "application/json; charset=utf-8");
        builder.put("sso_id", UserSession.getSsoUserId());
        builder.put("package_id", package_id);
        builder.put("system_order_num", system_order_num);
        builder.put("coding", coding);
        // Every entry put into the builder, including the first one, becomes a field of this JSON
        // body.
        String json = new Gson().toJson(builder.build().getParams());
        addDisposable(SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v2/appointment/course/outline")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json).execute(AppointmentLessonBean.class)
                .subscribeWith(new BaseSubscriber<AppointmentLessonBean>() {
                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getMessage());
                    }

                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(AppointmentLessonBean appointmentLessonBean) {
                        // The base subscriber's handling runs first, before the view is updated.
                        super.onNext(appointmentLessonBean);
                        if (ListUtils4.isEmpty(appointmentLessonBean.getOutline_list())) {
                            getView().showEmpty();
                        } else {
                            // The raw cast succeeds only if the bean's list is an ArrayList at
                            // runtime; any other List type throws ClassCastException.
                            getView().showOutline((ArrayList) appointmentLessonBean.getOutline_list());
                            getView().showContent();
                        }
                    }
                }));
    }
}
