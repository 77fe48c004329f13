/*
 * Receives course data, catalog data and buy-status changes; CourseDetailPresenter forwards its
 * results to these three methods.
 */
package com.pelvavex.course_details.callback;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;

public interface CourseDataCallback {
    void onCourseDataLoaded(CourseDataEntity courseData);

    void onCatalogLoaded(CatalogDataEntity catalogData);

    void onBuyStatusChanged(boolean isBuy);
}
