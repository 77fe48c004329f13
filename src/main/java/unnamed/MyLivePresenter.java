/*
 * Loads data for the old "my live" page on the attached MyLiveView: the booked, upcoming session
 * dates of a course, and the live channel of one session. Both requests send a JSON body built
 * with RequestParams, carry the session token and are registered with addDisposable. Each one
 * drops its result when the view has detached.
 */
package unnamed;

import com.dalrotia.onlinesdk.old.bean.LiveChannalEntity;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 旧版“我的直播”：已预约的未结束课次（only_booked、only_future），某一课次的直播频道
 */
public class MyLivePresenter extends BasePresenter4<MyLiveView> {

    public MyLivePresenter(MyLiveView view) {
        super(view);
    }

    /**
     * Filters are sent as strings: only_future and only_booked are "1", and only_finalized is "0".
     */
    public void fetchLiveDates(String courseId, boolean firstLoad) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("course_id", courseId);
        builder.put("only_future", "1");
        builder.put("only_finalized", "0");
        builder.put("only_booked", "1");
        // The ResultTypeToken carries the List<AvaDatesEntity> type, so the ApiResult wrapper's
        // data is parsed as a generic list, which a plain Class cannot express.
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.LIVE_DATE)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(new ResultTypeToken<ApiResult<List<AvaDatesEntity>>, List<AvaDatesEntity>>(new TypeToken<List<AvaDatesEntity>>() {
                }.getType()) {
                })
                .subscribeWith(new BaseSubscriber<List<AvaDatesEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // finishLoading comes before onApiError, so loading stops before the
                            // error is shown.
                            getView().finishLoading();
                            getView().onApiError(e);
                        }
                    }

                    @Override
                    public void onNext(List<AvaDatesEntity> avaDates) {
                        super.onNext(avaDates);
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty list stops loading and shows the empty state. A non-empty list
                        // goes to showLiveDates without finishLoading.
                        if (avaDates.isEmpty()) {
                            getView().finishLoading();
                            getView().showEmpty();
                        } else {
                            getView().showLiveDates(avaDates);
                        }
                    }
                }));
    }

    /**
     * dateId, courseId and lessonId go into the body unchanged.
     */
    public void fetchLiveChannal(String dateId, String courseId, String lessonId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("date_id", dateId);
        builder.put("course_id", courseId);
        builder.put("lesson_id", lessonId);
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.LIVE_CHANNEL)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(LiveChannalEntity.class)
                .subscribeWith(new BaseSubscriber<LiveChannalEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onApiError(e);
                        }
                    }

                    @Override
                    public void onNext(LiveChannalEntity data) {
                        super.onNext(data);
                        if (isViewAttached()) {
                            // The login and display names are read from UserSession when the
                            // answer arrives.
                            getView().onLiveChannalLoaded(data, UserSession.getLoginName(), UserSession.getDisplayName());
                        }
                    }
                }));
    }
}
