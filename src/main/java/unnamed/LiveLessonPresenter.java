/*
 * Loads live-lesson data through two JSON POST requests and reports the results to the attached
 * LiveCalendarView. Each request builds its parameters into a map and serializes it with Gson. It
 * is sent with the token header, and ResultTypeToken unwraps the payload type named by the
 * TypeToken. loadCalendar reshapes the day list into a map keyed by formatted date and fills
 * dateKeys with those keys in response order; the subscriber hands both to the view. Each
 * subscription is registered through addSubscription.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.dalrotia.onlinesdk.course.live.bean.DayLiveLesson;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.subsciber.BaseSubscriber;

public class LiveLessonPresenter extends BasePresenter4<LiveCalendarView> {
    /**
     * Keys in the order the server returned the days; a HashMap keeps no order, so this list
     * carries it. The same instance is rebuilt by each calendar response and passed to the view.
     */
    public final List<String> dateKeys = new ArrayList<>();

    public LiveLessonPresenter(LiveCalendarView p) {
        super(p);
    }

    /**
     * Sends livingIds as room_ids; the returned string list goes to onSignInStatusLoaded, and an
     * ApiException calls onSignInStatusFailed.
     */
    public void loadSignInStatus(String livingIds) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.addParam("pelvavex-dateTime", DateUtils2.getCurrentTime());
        params.addParam("Content-Type", "application/json; charset=utf-8");
        params.addParam("room_ids", livingIds);
        // Every parameter, including the time and Content-Type entries, ends up in the JSON body;
        // only the token goes into a header.
        String finalPostParams = new Gson().toJson(params.build().getParams());
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/live/signInStatus")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(finalPostParams)
                .execute(new ResultTypeToken<ApiResult<List<String>>, List<String>>(new TypeToken<List<String>>() {
                }.getType()) {
                })
                .subscribeWith(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onError(ApiException e) {
                        getView().onSignInStatusFailed();
                    }

                    @Override
                    public void onNext(@NonNull List<String> list) {
                        super.onNext(list);
                        getView().onSignInStatusLoaded(list);
                    }
                }));
    }

    public void loadCalendar(String login_id) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.addParam("pelvavex-dateTime", DateUtils2.getCurrentTime());
        params.addParam("Content-Type", "application/json; charset=utf-8");
        params.addParam("live_19", "1");

        String finalPostParams = new Gson().toJson(params.build().getParams());
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/live/calendar")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(finalPostParams)
                .execute(new ResultTypeToken<ApiResult<List<DayLiveLesson>>, List<DayLiveLesson>>(new TypeToken<List<DayLiveLesson>>() {
                }.getType()) {
                })
                .map(new Function<List<DayLiveLesson>, HashMap<String, List<Lesson>>>() {
                    @Override
                    public HashMap<String, List<Lesson>> apply(List<DayLiveLesson> list) throws Exception {
                        HashMap<String, List<Lesson>> map = new HashMap<>();
                        // Clearing inside the mapping step means each calendar response replaces
                        // the earlier keys rather than appending to them.
                        dateKeys.clear();
                        for (DayLiveLesson day : list) {
                            // Days whose timestamps format to the same key collapse: put keeps the
                            // last day's lessons, while dateKeys gets the key twice.
                            String dayKey = DateUtils2.formatTimestamp(String.valueOf(day.getTimestamp()));
                            dateKeys.add(dayKey);
                            map.put(dayKey, day.getList());
                        }
                        return map;
                    }
                })
                .subscribeWith(new BaseSubscriber<HashMap<String, List<Lesson>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Each callback checks isViewAttached first, so a result arriving after
                        // the view detaches is dropped.
                        if (!isViewAttached()) return;
                        getView().onApiError(e);
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!isViewAttached()) return;
                        getView().showContent();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (!isViewAttached()) return;
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(HashMap<String, List<Lesson>> stringListHashMap) {
                        super.onNext(stringListHashMap);
                        if (!isViewAttached()) return;
                        // An empty map shows the empty state instead of calling onCalendarLoaded;
                        // the mapping step has already filled dateKeys before onNext runs.
                        if (stringListHashMap.isEmpty()) {
                            getView().showEmpty();
                        } else {
                            getView().onCalendarLoaded(dateKeys, stringListHashMap);
                        }
                    }
                }));
    }
}
