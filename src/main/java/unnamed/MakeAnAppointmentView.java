/*
 * Callbacks for the live-class appointment page: the page states, the loaded course detail, and
 * confirmation that the description was recorded as read.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AppointmentCourseDetailBean;

import lib_smart_http.exception.ApiException;

/**
 * 预约直播班页：课程预约详情、预约说明已读
 */
public interface MakeAnAppointmentView {

    void initView();

    void showLoading();

    void showContent();

    void showEmpty();

    void showError(ApiException e);

    void showCourseDetail(AppointmentCourseDetailBean courseDetail);

    void onDescriptionRecorded();
}
