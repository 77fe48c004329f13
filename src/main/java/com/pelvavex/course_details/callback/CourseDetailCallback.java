/*
 * Delivers a loaded course detail bean, or a bare signal that loading it failed.
 */
package com.pelvavex.course_details.callback;

import com.pelvavex.course_details.bean.CouserDetailBean;

public interface CourseDetailCallback {

    void onCourseDetailLoaded(CouserDetailBean courseDetail);

    void onCourseDetailError();

}
