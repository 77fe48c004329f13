/*
 * Callback contract for an appointment view: it gets a result code with message and times, success
 * and edit notices carrying the appointment and teacher name, and plain messages.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AddAppointmentBean;

public interface AddAppointmentView extends BaseCallback {

    void showAppointmentResult(int code, String msg, String time, String time_desc);

    void onAddAppointmentSuccess(AddAppointmentBean bean, String teacherName);

    void onEditAppointment(AddAppointmentBean bean, String teacherName);

    void showMessage(String msg);

}
