/*
 * Loads course detail, catalog, packages and order state through a CourseActionsImpl, passing
 * itself as the listener, and relays results to the CourseDataCallback view. When course data
 * arrives it is first copied into the shared CourseData, CourseCache and UserCache singletons and
 * then handed to the view; catalog data and the loading flag are forwarded unchanged. The refresh
 * methods only start requests; results come back through the listener methods.
 */
package com.pelvavex.course_details.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.callback.CourseDataCallback;
import com.pelvavex.course_details.callback.CourseRequest;
import com.pelvavex.course_details.listenners.CourseDetailCallback;
import com.pelvavex.course_details.utils.CourseCache;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.UserCache;
import com.pelvavex.course_details.viewModel.CourseActionsImpl;

/**
 * 课程详情 presenter
 */
public class CourseDetailPresenter implements CourseDetailCallback {

    public CourseDataCallback courseView;
    public Activity activity;
    public CourseRequest courseRequest;

    public CourseDetailPresenter(Activity activity, CourseDataCallback courseView) {
        this.courseView = courseView;
        this.activity = activity;
        courseRequest = new CourseActionsImpl();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // 获取目录列表
        courseRequest.loadCatalog(activity, this);
    }

    /**
     * 目录加载完毕
     *
     */
    @Override
    public void onCatalogLoaded(CatalogDataEntity catalogData) {
        courseView.onCatalogLoaded(catalogData);
    }


    /**
     * 数据加载完毕
     *
     */
    @Override
    public void onCourseLoaded(CourseDataEntity courseData) {
        // Caching runs before the view is notified, so the singletons already hold this course's
        // values when onCourseDataLoaded runs.
        cacheCourseData(courseData);
        courseView.onCourseDataLoaded(courseData);
    }


    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The loading flag is passed on unchanged as the buy status.
        courseView.onBuyStatusChanged(isLoading);
    }


    /**
     * 刷新 课程详情
     */
    public void refreshCourseDetail() {
        courseRequest.loadCourseDetail(activity, this);
    }


    /**
     * 缓存课程数据
     *
     * @param courseData
     */
    public void cacheCourseData(CourseDataEntity courseData) {
        try {
            // The whole copy sits in one try block: an exception stops the remaining steps, keeps
            // those already done, and is only printed.
            CourseData.getInstance().setSpikeStatus(CourseData.getInstance().parseSpikeStatus(courseData.getIs_spike_status()));
            // is_buy of "1" means bought; any other value, including null, means not bought.
            CourseData.getInstance().setBuy(TextUtils.equals(courseData.getIs_buy(), "1") ? true : false);
            CourseData.getInstance().setCourseTitle(courseData.getTitle());
            CourseData.getInstance().setPrice(courseData.getPrice());
            CourseData.getInstance().setImageUrl(courseData.getImage());
            // When agge_type is "1", three of the course fields are also copied into CourseCache.
            if(TextUtils.equals(courseData.getAgge_type(), "1")){
                CourseCache.getInstance().setLessonName(courseData.getPrice());
                CourseCache.getInstance().setLessonType(courseData.getTitle());
                CourseCache.getInstance().setLessonId(courseData.getImage());
            }

            UserCache userCache = UserCache.getInstance();
            // The user cache is cleared first so a course without both values leaves no user from
            // an earlier course.
            userCache.clear();
            if(courseData.getCou_lists() != null){
                String nickname = courseData.getCou_lists().getCode();
                String headimg = courseData.getCou_lists().getParvalue();
                // Name and avatar are stored only as a pair; if either is empty the cache stays
                // cleared.
                if(!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(headimg)){
                    userCache.setUserName(nickname);
                    userCache.setUserAvatar(headimg);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 刷新 目录
     */
    public void refreshCatalog() {
        courseRequest.loadCatalog(activity,this);
    }

    public void refreshPackages() {
        courseRequest.loadPackages(activity,this);
    }

    public void refreshOrderState() {
        courseRequest.loadOrderState(activity,this);
    }


}
