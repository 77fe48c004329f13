/*
 * Binds one outline lesson row. It shows the unit name, or clears it when the name is empty, so a
 * recycled row never keeps an old name. Appointment status 1 shows the already-booked tag.
 * is_deduction 0 shows the order-number text and its divider, and any other value hides both.
 */
package com.dalrotia.onlinesdk.order_course.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentLessonBean;

import java.util.List;

public class SyllabusAdapter extends BaseQuickAdapter<AppointmentLessonBean.OutlineListBean, BaseViewHolder> {

    public SyllabusAdapter(int layoutResId, @Nullable List<AppointmentLessonBean.OutlineListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AppointmentLessonBean.OutlineListBean item) {
        if (!TextUtils.isEmpty(item.getUnit_name())) {
            helper.setText(R.id.tv_lesson_name, item.getUnit_name());
        } else {
            helper.setText(R.id.tv_lesson_name, "");
        }

        int appointmentStatus = item.getAppointment_status();

        // Only status 1 shows the tag; setGone(id, true) makes it visible and false removes it
        // from layout.
        if (appointmentStatus == 1){
            helper.setGone(R.id.tv_has_order,true);
        }else{
            helper.setGone(R.id.tv_has_order,false);
        }

        int is_deduction = item.getIs_deduction();
        // Only 0 shows these two views; any other value, such as 1, hides both.
        if (is_deduction == 0){
            helper.setGone(R.id.tv_order_num,true);
            helper.setGone(R.id.line,true);
        }else{
            helper.setGone(R.id.tv_order_num,false);
            helper.setGone(R.id.line,false);
        }

    }
}
