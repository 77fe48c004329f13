/*
 * Callback view contract that receives an appointment lesson's outline list through showOutline,
 * on top of BaseCallback.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AppointmentLessonBean;

import java.util.ArrayList;

public interface AppointmentOutlineView extends BaseCallback {

    void showOutline(ArrayList<AppointmentLessonBean.OutlineListBean> outline);
}
