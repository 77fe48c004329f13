/*
 * Callback contract with one method each for a loaded catalog entity, a loaded course entity, a
 * change of the loading flag and a refresh request.
 */
package com.pelvavex.course_details.listenners;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;

public interface CourseDetailCallback {
    void onCatalogLoaded(CatalogDataEntity catalogDataEntity);
    void onCourseLoaded(CourseDataEntity courseDataEntity);
    void onLoadingChanged(boolean isLoading);
    void onRefresh();
}
