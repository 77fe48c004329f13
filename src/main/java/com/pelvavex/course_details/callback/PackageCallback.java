/*
 * Delivers a loaded package list, or a bare signal that loading failed.
 */
package com.pelvavex.course_details.callback;

import com.pelvavex.course_details.bean.PackageListBean;

public interface PackageCallback {

    void onPackageLoaded(PackageListBean courseData);

    void onCourseDetailError();

}
