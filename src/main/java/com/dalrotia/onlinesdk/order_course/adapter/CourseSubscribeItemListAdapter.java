/*
 * Binds one bookable package row inside a course group. It shows the package name and its validity
 * range after a fixed label. The status text reads as bookable only when appointment_status is 2;
 * every other value clears it. Clearing it matters because recycled views would otherwise keep the
 * text from an earlier row.
 */
package com.dalrotia.onlinesdk.order_course.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.order_course.bean.CourseSubscribeListBean;

import java.util.List;

public class CourseSubscribeItemListAdapter extends BaseQuickAdapter<CourseSubscribeListBean.ListBeanX.ListBean, BaseViewHolder> {


    public CourseSubscribeItemListAdapter(int layoutResId, @Nullable List<CourseSubscribeListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseSubscribeListBean.ListBeanX.ListBean item) {
        TextView subscribeCourseNameView = helper.getView(R.id.tv_subscribe_course_name);
        TextView deadLineView = helper.getView(R.id.tv_deadline);
        TextView statusView = helper.getView(R.id.tv_status);

        String course_name = item.getPackage_name();
        int appointment_status = item.getAppointment_status();
        String time_range = item.getTime_range();

        subscribeCourseNameView.setText(course_name);
        deadLineView.setText("有效期：" + time_range);

        // Status 2 alone gets the label; the outer adapter treats status 1 as a row that cannot be
        // booked.
        if (appointment_status == 2) {
            statusView.setText("可预约");
        } else {
            statusView.setText("");
        }

    }
}
