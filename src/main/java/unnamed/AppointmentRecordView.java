/*
 * Callback of the appointment record screen, which receives the record list for a single course.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AppointmentRecord;

import java.util.ArrayList;

/**
 * 预约记录页：收到一门课的预约记录
 */
public interface AppointmentRecordView extends BaseCallback {

    void onRecordsLoaded(ArrayList<AppointmentRecord.RecordListBean> records);
}
