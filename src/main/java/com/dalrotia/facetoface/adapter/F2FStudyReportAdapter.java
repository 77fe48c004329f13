/*
 * Shows study reports in a single-layout list: the report name, publisher, publish time, and the
 * class teacher's comment when there is one, plus a new badge driven by the read flag.
 */
package com.dalrotia.facetoface.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderReportBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class F2FStudyReportAdapter extends BaseQuickAdapter<OrderReportBean, BaseViewHolder> {

    public F2FStudyReportAdapter(int layoutResId, @NotNull ArrayList<OrderReportBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable OrderReportBean item) {
        // A read flag of 1 hides the new badge and 2 shows it. Any other value, or a null item,
        // leaves the badge's visibility untouched.
        if (item != null && item.getIs_read() == 1) {
            helper.setGone(R.id.tv_new, false);
        } else if (item != null && item.getIs_read() == 2) {
            helper.setGone(R.id.tv_new, true);
        }
        helper.setText(R.id.tv_study_report_name, item != null ? item.getReport_name() : null);
        CharSequence classTeacherMsg = item != null ? item.getClass_teacher_msg() : null;
        // The comment block is shown only when the teacher's message is non-empty.
        helper.setGone(R.id.rl_class_teacher_msg, !(classTeacherMsg == null || classTeacherMsg.length() == 0));
        helper.setText(R.id.tv_class_teacher_msg, "教师点评：" + (item != null ? item.getClass_teacher_msg() : null));
        helper.setText(R.id.tv_publisher, item != null ? item.getPublisher() : null);
        helper.setText(R.id.tv_create_report_time, "发布于 " + (item != null ? item.getPublished_at() : null));
    }
}
