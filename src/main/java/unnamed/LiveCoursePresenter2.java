/*
 * Runs two course requests for a view: fetching live course parameters and submitting the user's
 * details for a course. Each builds a parameter set, serializes it with Gson as the JSON body,
 * posts it with the session token header and registers the subscription through addSubscription.
 * Results reach the view only while isViewAttached reports it attached. Failures and empty data
 * show the empty state, and a successful update is posted on the default EventBus before the view
 * goes back.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.old.bean.LiveCourseParamsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.CourseUpdateEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.greenrobot.eventbus.EventBus;

public class LiveCoursePresenter2 extends BasePresenter4<PersonInfoContract> {

    public LiveCoursePresenter2(PersonInfoContract view) {
        super(view);
    }

    /**
     * 请求常规直播的参数
     */
    public void loadLiveCourseParams(String course_id) {
        // The current time from DateUtils2.now() travels with the course id in the serialized
        // parameters.
        String date = DateUtils2.now();
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", date);
        builder.add("Content-Type", "application/json; charset=utf-8");

        builder.add("course_id", course_id);
        RequestParams params = builder.build();
        //请求数据
        Gson gson = new Gson();
        String json = gson.toJson(params.getParams());
        // execute maps the response body straight to the DataBean type.
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/interact/livecourseparams002")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json)
                .execute(LiveCourseParamsEntity.DataBean.class)
                .subscribeWith(new BaseSubscriber<LiveCourseParamsEntity.DataBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Callbacks can arrive after the view detaches, so each one checks before
                        // touching it.
                        if (!isViewAttached()) return;
                        getView().showEmpty();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onNext(LiveCourseParamsEntity.DataBean dataBean) {
                        super.onNext(dataBean);
                        if (!isViewAttached()) return;
                        // A null body is treated like a failed request and shows the empty state.
                        if (dataBean != null) {
                            getView().onParamsLoaded(dataBean);
                        } else {
                            getView().showEmpty();
                        }
                    }
                }));
    }

    /**
     * 发送用户的信息
     */
    public void updateCourse(String course_id, Map<String, String> p, final String atype, String total_segments) {
        // A missing key gives null, which Gson's addProperty stores as a JSON null rather than
        // dropping the field.
        JsonObject data = new JsonObject();
        data.addProperty("user_name", p.get("user_name"));
        data.addProperty("user_phone", p.get("user_phone"));
        data.addProperty("user_qq", p.get("user_qq"));
        data.addProperty("special_id", p.get("special_id"));
        data.addProperty("condition", p.get("condition"));
        data.addProperty("qualifications", p.get("qualifications"));
        data.addProperty("region_id", p.get("region_id"));
        data.addProperty("target_org", p.get("target_org"));
        data.addProperty("target_pos", p.get("target_pos"));
        data.addProperty("test_time", p.get("test_time"));
        // memo is sent as an empty string on every call.
        data.addProperty("memo", "");


        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("course_id", course_id);
        builder.add("platform_id", atype);
        builder.add("total_segments", total_segments);

        builder.add("pelvavex-dateTime", DateUtils2.now());
        builder.add("Content-Type", "application/json; charset=utf-8");

        // The user fields go nested as one update_info object inside the same parameter set.
        builder.add("update_info", data);
        RequestParams params = builder.build();
        //请求数据
        Gson gson = new Gson();
        String json = gson.toJson(params.getParams());
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/interact/livecourseupdate002")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json)
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        getView().showEmpty();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(String liveCourseParamsEntity) {
                        super.onNext(liveCourseParamsEntity);
                        if (!isViewAttached()) return;
                        // An empty response body ends the call without changing the view.
                        if (TextUtils.isEmpty(liveCourseParamsEntity)) return;
                        CourseUpdateEntity courseUpdateEntity = null;
                        // A body that fails to parse shows the same empty state as a request
                        // error.
                        try {
                            courseUpdateEntity = new Gson().fromJson(liveCourseParamsEntity, CourseUpdateEntity.class);
                        } catch (Exception e) {
                            getView().showEmpty();
                            return;
                        }
                        if (courseUpdateEntity == null) return;
                        // Code 0 counts as success: the parsed entity is broadcast first and then
                        // the view closes; any other code shows the server's message.
                        if (courseUpdateEntity.getCode() == 0) {
                            EventBus.getDefault().post(courseUpdateEntity);
                            getView().goBack();
                        } else {
                            getView().showError(courseUpdateEntity.getMsg());
                        }
                    }
                }));
    }

}
