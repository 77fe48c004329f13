/*
 * Fetches the live courses for one course id and flattens them for a view. loadLiveCourses posts a
 * JSON body with a token header, and its subscriber passes results on only while the view is
 * attached. processCoursesFor clears and refills the four public lists, stamping the session user
 * name and course data onto courses, lessons and dates. dedupeAvaDates groups same-named dates
 * within each lesson before the sorted courses and the lessons reach showOrderData. Errors and
 * empty results end in finishRefresh, followed by either an error callback or showEmpty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dalrotia.onlinesdk.old.bean.CourseInfo;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveCourseEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.MyLiveCourseEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

public class LiveCoursePresenter extends BasePresenter4<LiveCourseView> {

    /**
     * Results of the last processed response. processCoursesFor clears all four lists before
     * refilling them, so they never mix two non-empty responses.
     */
    public List<CourseInfo> courseInfos = new ArrayList<>();
    public List<AvaDatesEntity> avaDates = new ArrayList<>();
    public List<LiveLessonsEntity> lessons = new ArrayList<>();
    public List<LiveCourseEntity> liveCourses = new ArrayList<>();

    public LiveCoursePresenter(LiveCourseView view, Context context) {
        super(view);
    }

    /**
     * 直播列表查询接口
     */
    public void loadLiveCourses(String courseId, final boolean isDelete) {
        // The date-time and content-type entries are added to the params, which become the JSON
        // body together with course_id; only the token goes out as an HTTP header.
        RequestParams.Builder paramsBuilder = new RequestParams.Builder();
        paramsBuilder.add("pelvavex-dateTime", DateUtils2.getDateTime());
        paramsBuilder.add("Content-Type", "application/json; charset=utf-8");
        paramsBuilder.add("course_id", courseId);
        String json = new Gson().toJson(paramsBuilder.build().getParams());

        // The request is tracked through addDisposable, and the response is parsed into a
        // MyLiveCourseEntity.
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/interact/getlivecourses002")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json)
                .execute(MyLiveCourseEntity.class)
                .subscribeWith(new BaseSubscriber<MyLiveCourseEntity>() {

                    @Override
                    public void onError(ApiException e) {
                        // Every callback checks isViewAttached first, so a result that arrives
                        // after the view detaches is dropped.
                        if (!isViewAttached())
                            return;
                        getView().finishRefresh();
                        // Example: error code 2 with isDelete false calls onApiError, while code 2
                        // with isDelete true, or code 3 in either case, shows the empty state.
                        if (!isDelete && (e.getCode() == 2 || e.getCode() == 1 || e.getCode() == 4)) {
                            getView().onApiError(e);
                        } else {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!isViewAttached())
                            return;
                        getView().finishRefresh();
                    }

                    @Override
                    public void onNext(MyLiveCourseEntity myLiveCourseEntity) {
                        super.onNext(myLiveCourseEntity);
                        if (!isViewAttached())
                            return;

                        // A null body and an empty course list both show the empty state; the
                        // shared lists then keep their previous contents.
                        if (myLiveCourseEntity == null) {
                            getView().showEmpty();
                            return;
                        }

                        if (!ListUtils4.isEmpty(myLiveCourseEntity.getLive_courses())) {
                            LiveCoursePresenter.this.processCoursesFor(myLiveCourseEntity.getLive_courses());
                        } else {
                            getView().showEmpty();
                        }

                    }
                }));
    }

    /**
     * Clears courseInfos, avaDates, lessons and liveCourses before refilling them.
     */
    private void processCoursesFor(List<LiveCourseEntity> liveCourses) {
        // Returns before clearing anything, so an empty input leaves the earlier data in place.
        if (ListUtils4.isEmpty(liveCourses)) {
            return;
        }
        courseInfos.clear();
        avaDates.clear();
        lessons.clear();
        this.liveCourses.clear();
        List<LiveCourseEntity> dataList = liveCourses;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) { // 为每门课程设置用户 id
                dataList.get(i).setUser_id(UserSession.getUserName());
            }
            for (int index = 0; index < dataList.size(); ++index) {
                LiveCourseEntity course = dataList.get(index);
                // Course info may be null, but it is still added to courseInfos, so that list
                // holds exactly one entry per course, null entries included.
                if (dataList.get(index).getCourse_info() != null) {
                    dataList.get(index).getCourse_info().setUser_id(UserSession.getUserName());
                }
                courseInfos.add(dataList.get(index).getCourse_info());
                // Only courses with at least one lesson add to lessons and this.liveCourses;
                // courses without lessons still contribute to courseInfos.
                if (dataList.get(index).getLive_lessons() != null && dataList.get(index).getLive_lessons().size() > 0) {
                    for (int i = 0; i < course.getLive_lessons().size(); i++) {
                        LiveLessonsEntity lessonsEntity = course.getLive_lessons().get(i);
                        // A lesson gets the string "null" when the course id is missing, while the
                        // dates below receive the raw id, which may be null.
                        lessonsEntity.setCourse_id(course.getCourse_id() == null ? "null" : course.getCourse_id());
                        lessonsEntity.setUser_id(UserSession.getUserName());

                        if (!ListUtils4.isEmpty(lessonsEntity.getAva_dates())) {
                            // The sort uses AvaDatesEntity's natural order. If it throws
                            // IllegalArgumentException, the dates keep whatever order the sort
                            // left them in and processing continues.
                            try {
                                Collections.sort(lessonsEntity.getAva_dates());
                            } catch (IllegalArgumentException illegalArgumentException) {

                            }
                            for (int index2 = 0; index2 < lessonsEntity.getAva_dates().size(); ++index2) {
                                AvaDatesEntity datesEntity = lessonsEntity.getAva_dates().get(index2);
                                datesEntity.setCourse_id(course.getCourse_id());
                                datesEntity.setUser_id(UserSession.getUserName());
                                // Each date takes repeatable from its lesson and the course name
                                // from its course.
                                datesEntity.setRepeatable(lessonsEntity.getRepeatable());
                                datesEntity.setCourse_name(dataList.get(index).getCourse_name());

                                // User name and phone are copied only when non-empty, so an empty
                                // value in the course info leaves the date's existing value
                                // untouched.
                                if (course.getCourse_info() != null) {
                                    if (!TextUtils.isEmpty(course.getCourse_info().getUser_name())) {
                                        datesEntity.setUser_name(course.getCourse_info().getUser_name());

                                    }
                                    if (!TextUtils.isEmpty(course.getCourse_info().getUser_phone())) {
                                        datesEntity.setUser_phone(course.getCourse_info().getUser_phone());
                                    }
                                }
                                avaDates.add(datesEntity);
                            }
                        }
                        // Runs for every lesson, including one without dates; dedupeAvaDates
                        // returns early in that case.
                        dedupeAvaDates(lessonsEntity);

                    }
                    lessons.addAll(course.getLive_lessons());
                    this.liveCourses.add(course);
                }
            }
        }

        //进行排序 保存成有序列表
        Collections.sort(liveCourses);
        // The view receives the whole response list sorted in place, which requires
        // LiveCourseEntity to be Comparable. Courses without lessons are included, along with the
        // collected lessons and the source tag "network".
        if (getView() != null) {
            getView().showOrderData(liveCourses, lessons, "network");
        }
    }

    /**
     * 去重：同名课节的日期归入第一条的 avaList
     */
    public List<AvaDatesEntity> dedupeAvaDates(LiveLessonsEntity temp) {

        // For each remaining date, collects every other date with the same lesson name, removes
        // those from the lesson's own list and attaches them with setAvaList. Example: names A, B,
        // A, A leave A and B, with the first A holding the two later A entries and B holding an
        // empty list.
        List<AvaDatesEntity> ava_dates = temp.getAva_dates();

        // Returns null, not an empty list, when ListUtils4 reports no dates; callers must accept
        // null.
        if (ListUtils4.isEmpty(ava_dates)) {
            return null;
        }


        for (int i = 0; i < ava_dates.size(); i++) {

            List<AvaDatesEntity> avaList = new ArrayList<>();

            AvaDatesEntity avaDate = ava_dates.get(i);


            for (int j = 0; j < ava_dates.size(); j++) {

                AvaDatesEntity avaDate2 = ava_dates.get(j);

                if (i == j) {
                    continue;
                }

                // getLesson_name is called on the outer date, so a null lesson name there throws
                // NullPointerException.
                if (avaDate2 != null && avaDate2 != null && avaDate.getLesson_name().equals(avaDate2.getLesson_name())) {

                    avaList.add(avaDate2);

                    // Decrementing j after the removal rescans the element that shifted into
                    // position j. The list is changed in place, so the lesson itself loses the
                    // grouped dates and the returned list is that same object.
                    ava_dates.remove(j);

                    j--;

                }

            }

            avaDate.setAvaList(avaList);

        }

        return ava_dates;
    }
}
