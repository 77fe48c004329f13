/*
 * Starts four course-related loads, each given an Activity and a listener from the listenners
 * package to notify; CourseDetailPresenter drives them through CourseActionsImpl.
 */
package com.pelvavex.course_details.callback;

import android.app.Activity;

import com.pelvavex.course_details.listenners.CourseDetailCallback;

public interface CourseRequest {

    void loadCourseDetail(Activity activity, CourseDetailCallback courseDetailListener);

    void loadCatalog(Activity activity, CourseDetailCallback courseDetailListener);

    void loadPackages(Activity activity, CourseDetailCallback courseDetailListener);

    void loadOrderState(Activity activity, CourseDetailCallback courseDetailListener);

}
