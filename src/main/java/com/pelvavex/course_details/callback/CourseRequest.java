package com.pelvavex.course_details.callback;

import android.app.Activity;

import com.pelvavex.course_details.listenners.CourseDetailListener;

/**
 * Each load reports its result to the given listener rather than returning it.
 */
public interface CourseRequest {

    void loadCourseDetail(Activity activity, CourseDetailListener courseDetailListener);

    void loadCatalog(Activity activity, CourseDetailListener courseDetailListener);

    void loadPackages(Activity activity, CourseDetailListener courseDetailListener);

    void loadOrderState(Activity activity, CourseDetailListener courseDetailListener);

}
