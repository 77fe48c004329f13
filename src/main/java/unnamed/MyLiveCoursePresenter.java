/*
 * Loads a user's live courses and their dates from two POST endpoints and passes them to the order
 * view. fetchLiveCourses posts a course id. A non-empty answer goes through handleLiveCourses,
 * which stamps user and course fields onto every course, lesson and date, fills the four public
 * lists, groups each lesson's dates by lesson name and shows the result on the fragment, then
 * calls fetchAvaDates. That second response is matched against avaDates by date id so that course
 * details are copied onto it before the view receives it, which is why handleLiveCourses must run
 * first. Every callback returns early when the view is detached, and the finish callback can fire
 * once per request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dalrotia.onlinesdk.old.bean.CourseInfo;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveCourseEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.MyLiveCourseEntity;
import com.dalrotia.onlinesdkold.oldline.ui.fragment.MyOrderFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

public class MyLiveCoursePresenter extends BasePresenter4<MyOrderView> {

    /**
     * Rebuilt from scratch by handleLiveCourses on each non-empty course response; avaDates also
     * serves as the lookup table for fetchAvaDates.
     */
    public List<CourseInfo> courseInfos = new ArrayList<>();
    public List<AvaDatesEntity> avaDates = new ArrayList<>();
    public List<LiveLessonsEntity> liveLessons = new ArrayList<>();
    public List<LiveCourseEntity> liveCourses = new ArrayList<>();

    public MyOrderView view;
    public MyLiveCoursePresenter(Context context, MyOrderView view) {
        super(view);
        this.view = view;
    }

    public void fetchLiveCourses( String course_id, final FinishCallback finishCallback, final MyOrderFragment fragment) {
        // The date-time, content type and course id go into the params map that becomes the JSON
        // body; only the gateway token is sent as a header.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("pelvavex-dateTime", DateUtils2.currentTime());
        builder.put("Content-Type", "application/json; charset=utf-8");
        builder.put("course_id", course_id);
        String params = new Gson().toJson(builder.build().getParams());
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/interact/getlivecourses002").headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(params)
                .execute(MyLiveCourseEntity.class).subscribeWith(new BaseSubscriber<MyLiveCourseEntity>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) return;
                // The finish callback runs before the null check, so loading ends even without an
                // exception object; only codes 1, 2 and 4 reach the view as errors.
                if (finishCallback != null)
                    finishCallback.onFinish();
                if(e==null){
                    return;
                }
                if (e.getCode() == 2 || e.getCode() == 1 || e.getCode() == 4) {
                    getView().onApiError(e);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (!isViewAttached()) return;
                // A successful load can reach onFinish twice, here and again from fetchAvaDates,
                // which receives the same callback.
                if (finishCallback != null)
                    finishCallback.onFinish();
            }

            @Override
            public void onNext(MyLiveCourseEntity bean) {
                super.onNext(bean);
                if (!isViewAttached()) return;
                if(bean==null){
                    return;
                }
                // Dates are fetched only after a non-empty course list has filled avaDates; an
                // empty list leaves both the view and the lists unchanged.
                if (!ListUtils4.isEmpty(bean.getLive_courses())) {
                    handleLiveCourses(bean.getLive_courses(),fragment);
                    // Fixed arguments: an empty lesson id with the flags "0", "0" and "1", all
                    // passed as strings.
                    fetchAvaDates( "", "0", "0", "1", finishCallback);
                }
            }

        }));

    }


    private void handleLiveCourses(List<LiveCourseEntity> lists, MyOrderFragment fragment) {
        if (ListUtils4.isEmpty(lists)) {
            return;
        }

        // liveCourses is cleared with the other three lists.
        liveCourses.clear();
        courseInfos.clear();
        avaDates.clear();
        liveLessons.clear();

        if (lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                // Each course gets the current user name as its user id before its parts are
                // copied out.
                lists.get(i).setUser_id(UserSession.getUserName());
            }

            for (int i = 0; i < lists.size(); i++) {
                LiveCourseEntity liveCourseEntity = lists.get(i);
                if (liveCourseEntity.getCourse_info() != null) {
                    liveCourseEntity.getCourse_info().setUser_id(UserSession.getUserName());
                }
                courseInfos.add(liveCourseEntity.getCourse_info());
                if (lists.get(i).getLive_lessons() != null && lists.get(i).getLive_lessons().size() > 0) {
                    for (int j = 0; j < liveCourseEntity.getLive_lessons().size(); j++) {

                        LiveLessonsEntity liveLessonsEntity = liveCourseEntity.getLive_lessons().get(j);
                        // A missing course id becomes the string "null" on lessons, while the
                        // dates below receive the raw value.
                        liveLessonsEntity.setCourse_id(liveCourseEntity.getCourse_id() == null ? "null" : liveCourseEntity.getCourse_id());
                        liveLessonsEntity.setUser_id(UserSession.getUserName());
                        if (!ListUtils4.isEmpty(liveLessonsEntity.getAva_dates())){
                            try {
                                // Requires AvaDatesEntity to be Comparable. An
                                // IllegalArgumentException from an inconsistent comparison is
                                // swallowed, and the dates are then used in whatever order the
                                // list is left in.
                                Collections.sort(liveLessonsEntity.getAva_dates());
                            }catch (IllegalArgumentException ex){
                            }

                            for (int z = 0; z < liveLessonsEntity.getAva_dates().size(); z++) {
                                AvaDatesEntity avaDateEntity = liveLessonsEntity.getAva_dates().get(z);

                                avaDateEntity.setCourse_id(liveCourseEntity.getCourse_id());
                                avaDateEntity.setUser_id(UserSession.getUserName());
                                avaDateEntity.setRepeatable(liveLessonsEntity.getRepeatable());
                                avaDateEntity.setCourse_name(liveCourseEntity.getCourse_name());
                                avaDateEntity.setPlatform_id(liveCourseEntity.getPlatform_id());
                                avaDateEntity.setTotal_segments(liveCourseEntity.getTotal_segments());
                                if (liveCourseEntity.getCourse_info()!=null){
                                    // Name and phone are copied only when non-empty, so otherwise
                                    // a date keeps its own values.
                                    if(!TextUtils.isEmpty(liveCourseEntity.getCourse_info().getUser_name())){
                                        avaDateEntity.setUser_name(liveCourseEntity.getCourse_info().getUser_name());
                                    }
                                    if(!TextUtils.isEmpty(liveCourseEntity.getCourse_info().getUser_phone())){
                                        avaDateEntity.setUser_phone(liveCourseEntity.getCourse_info().getUser_phone());
                                    }
                                }
                                // Dates are added before groupAvaDatesByLessonName runs, so
                                // avaDates holds every date, including those the grouping later
                                // moves into avaList.
                                avaDates.add(avaDateEntity);
                            }
                        }
                        // The return value is unused; the grouping takes effect by removing
                        // entries from the list that getAva_dates returns.
                        groupAvaDatesByLessonName(liveLessonsEntity);
                    }
                    // Lessons are added only after their dates have been grouped.
                    liveLessons.addAll(liveCourseEntity.getLive_lessons());
                }
            }
            // Runs once per load, appending the whole response a single time.
            liveCourses.addAll(lists);

        }
        // liveCourses already holds the response order because addAll copied the references; only
        // lists itself is reordered for display.
        Collections.sort(lists);
        // Without a fragment, or before initialized2 is set, the data stays only in the fields.
        if (fragment != null && fragment.initialized2){
            fragment. showOrderData(lists, liveLessons, "network");
        }

    }


    /**
     * For each date, moves every other date with the same lesson name into that date's avaList and
     * removes them from the list, leaving one entry per name. Example: [A1, B1, A2] becomes [A1,
     * B1], with A1.avaList = [A2] and B1.avaList empty.
     */
    public List<AvaDatesEntity> groupAvaDatesByLessonName(LiveLessonsEntity liveLessonsEntity) {
        List<AvaDatesEntity> ava_dates = liveLessonsEntity.getAva_dates();
        if (ListUtils4.isEmpty(ava_dates)) {
            return null;
        }

        for (int i = 0; i < ava_dates.size(); i++) {
            List<AvaDatesEntity> avaList = new ArrayList<>();
            AvaDatesEntity avaDatesEntity1 = ava_dates.get(i);
            for (int j = 0; j < ava_dates.size(); j++) {
                AvaDatesEntity avaDatesEntity2 = ava_dates.get(j);
                if (i == j || avaDatesEntity2 == null) continue;
                if (avaDatesEntity1.getLesson_name().equals(avaDatesEntity2.getLesson_name())) {
                    avaList.add(avaDatesEntity2);
                    // j-- keeps the element that shifted into slot j from being skipped.
                    ava_dates.remove(j);
                    j--;
                }
            }
            avaDatesEntity1.setAvaList(avaList);
        }
        return ava_dates;
    }


    /**
     * Same body-and-header layout as fetchLiveCourses; the three flags are sent as strings.
     */
    public void fetchAvaDates(String lesson_id, String only_future, String only_finalized, String only_booked, final FinishCallback finishCallback) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("pelvavex-dateTime", DateUtils2.currentTime());
        builder.put("Content-Type", "application/json; charset=utf-8");
        builder.put("lesson_id", lesson_id);
        builder.put("only_future", only_future);
        builder.put("only_finalized", only_finalized);
        builder.put("only_booked", only_booked);
        String params = new Gson().toJson(builder.build().getParams());
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/interact/getlivedate002").headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(params)
                .execute(new ResultTypeToken<ApiResult<List<AvaDatesEntity>>, List<AvaDatesEntity>>(new TypeToken<List<AvaDatesEntity>>() {
                }.getType()) {
                }).subscribeWith(new BaseSubscriber<List<AvaDatesEntity>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) return;
                if (finishCallback != null)
                    finishCallback.onFinish();
                if(e==null){
                    return;
                }
                if (e.getCode() == 2 || e.getCode() == 1 || e.getCode() == 4) {
                    getView().onApiError(e);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (!isViewAttached()) return;
                if (finishCallback != null) {
                    finishCallback.onFinish();
                }
                // showContent runs only on completion, never after an error.
                getView().showContent();
            }

            @Override
            public void onNext(List<AvaDatesEntity> avaDatesList) {
                super.onNext(avaDatesList);
                if (!isViewAttached()) return;
                if(avaDatesList==null){
                    return;
                }
                if (!ListUtils4.isEmpty(avaDatesList)) {
                    // For every pair with equal date ids, the course fields saved by
                    // handleLiveCourses are copied onto the new entry. With avaDates empty, the
                    // list passes through unchanged. The cost grows with the product of both
                    // sizes.
                    if (!ListUtils4.isEmpty(avaDates)) {
                        for (int i = 0; i < avaDates.size(); i++) {
                            for (int j = 0; j < avaDatesList.size(); j++) {
                                if (avaDates.get(i).getDate_id().equals(avaDatesList.get(j).getDate_id())) {
                                    avaDatesList.get(j).setCourse_id(avaDates.get(i).getCourse_id());
                                    avaDatesList.get(j).setUser_phone(avaDates.get(i).getUser_phone());
                                    avaDatesList.get(j).setUser_name(avaDates.get(i).getUser_name());
                                    avaDatesList.get(j).setCourse_name(avaDates.get(i).getCourse_name());
                                    avaDatesList.get(j).setPlatform_id(avaDates.get(i).getPlatform_id());
                                    avaDatesList.get(j).setTotal_segments(avaDates.get(i).getTotal_segments());
                                }
                            }
                        }
                    }
                    view.onAvaDatesLoaded(avaDatesList);
                } else {
                    // An empty response still reaches the view, as a new empty list.
                    view.onAvaDatesLoaded(new ArrayList<>());
                }
            }
        }));

    }


}
