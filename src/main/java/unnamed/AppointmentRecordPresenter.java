/*
 * Fetches the current user's appointment records for one package and order, and routes the result
 * to the view. loadRecords puts the ids and the session user id into a parameter map and
 * serializes it to JSON with Gson. It then POSTs that JSON to the study service with the session
 * token header and registers the subscription through addSubscription. On failure the subscriber
 * calls onApiError; on success it calls either showEmpty, or onRecordsLoaded followed by
 * showContent.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AppointmentRecord;
import com.google.gson.Gson;

import java.util.ArrayList;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

public class AppointmentRecordPresenter extends BasePresenter4<AppointmentRecordView> {
    public AppointmentRecordPresenter(AppointmentRecordView view) {
        super(view);
    }

    public void loadRecords(String pkgId,String systemOrderNum,String coding) {

        RequestParams.Builder builder = new RequestParams.Builder();
        // This entry goes into the parameter map that is serialized below, so it ends up as a
        // field of the JSON body, not as an HTTP header.
        builder.add("Content-Type", "application/json; charset=utf-8");
        builder.add("sso_id", UserSession.getSsoUserId());
        builder.add("package_id", pkgId);
        builder.add("system_order_num", systemOrderNum);
        builder.add("coding", coding);

        Gson gson = new Gson();
        String json = gson.toJson(builder.build().getParams());

        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/appointment/course/record")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json)
                .execute(AppointmentRecord.class)
                .subscribeWith(new BaseSubscriber<AppointmentRecord>() {

                    @Override
                    public void onError(ApiException e) {
                        getMRootView().onApiError(e);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(AppointmentRecord appointmentRecord) {
                        super.onNext(appointmentRecord);

                        // When the record list is empty the view gets the empty state; the list is
                        // passed on only when it has items.
                        if (ListUtils4.isEmpty(appointmentRecord.getRecord_list())) {
                            getMRootView().showEmpty();
                        } else {
                            // The raw cast requires getRecord_list to return an ArrayList; any
                            // other List implementation throws ClassCastException here.
                            getMRootView().onRecordsLoaded((ArrayList) appointmentRecord.getRecord_list());
                            getMRootView().showContent();
                        }
                    }

                })

        );
    }
}
