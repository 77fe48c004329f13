/*
 * Screen contract for the old reservable-course list, adding course data and an end-of-refresh
 * call to BaseCallback's members.
 */
package unnamed;

import com.dalrotia.onlinesdkold.oldline.bean.LiveCourseEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;

import java.util.List;

/**
 * 旧版“预约课程”：可预约的直播课和课次（dataSource 为数据来源，如 "network"），加载结束
 */
public interface LiveCourseView extends BaseCallback {

    void showOrderData(List<LiveCourseEntity> courses, List<LiveLessonsEntity> lessons, String dataSource);

    void finishRefresh();
}
