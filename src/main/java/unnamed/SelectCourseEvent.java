/*
 * Immutable event: the course detail is fixed when it is built and can only be read back.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AppointmentCourseDetailBean;

/**
 * 预约页选中（加载）了一门课程，课程表、大纲和预约记录随之切换
 */
public class SelectCourseEvent {
    private final AppointmentCourseDetailBean courseDetail;

    public SelectCourseEvent(AppointmentCourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
    }

    public AppointmentCourseDetailBean getCourseDetail() {
        return courseDetail;
    }
}
