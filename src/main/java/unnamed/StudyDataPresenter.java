/*
 * Posts a JSON body holding the current time from DateUtils2.now() to the study report overview
 * endpoint, with the caller's token as the gateway header, and passes the parsed StudyDataBean to
 * the view. The subscription is registered through addSubscription, and both callbacks skip the
 * view once it is detached. Errors reach the view first as a message and then as the ApiException
 * itself.
 */
package unnamed;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyDataBean;
import com.google.gson.Gson;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 学习数据：已购课程的学习概况
 */
public class StudyDataPresenter extends BasePresenter4<StudyDataView> {

    public StudyDataPresenter(StudyDataView view) {
        super(view);
    }

    /**
     * The token comes from the caller rather than from a session, and it goes only into the
     * header, not the JSON body.
     */
    public void loadStudyData(String token) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", DateUtils2.now());
        PostRequest request = SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.STUDY_REPORT_OVERVIEW)
                .headers("x-dalrotia-sso-gateway-token", token)
                .upJson(new Gson().toJson(builder.build().getParams()));
        addSubscription(request.execute(StudyDataBean.class)
                .subscribeWith(new BaseSubscriber<StudyDataBean>() {
                    @Override
                    public void onNext(StudyDataBean bean) {
                        super.onNext(bean);
                        if (isViewAttached()) {
                            view.onStudyDataLoaded(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            view.showError(e.getMessage());
                            view.onApiError(e);
                        }
                    }
                }));
    }
}
