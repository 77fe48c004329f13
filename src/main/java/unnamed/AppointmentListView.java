/*
 * Callback of the course appointment list screen, which receives the loaded appointment list.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.CourseSubscribeListBean;

/**
 * 课程预约列表页：收到预约列表
 */
public interface AppointmentListView extends BaseCallback {

    void onDataLoaded(CourseSubscribeListBean listBean);
}
