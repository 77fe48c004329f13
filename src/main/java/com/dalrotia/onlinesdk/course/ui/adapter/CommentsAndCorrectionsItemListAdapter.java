/*
 * Binds one entry of a matching group into a row. The row shows the entry's name and its expiry,
 * with the expiry prefixed by the validity label.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.MatchingListBean;

import java.util.List;

public class CommentsAndCorrectionsItemListAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX.ListBean, BaseViewHolder> {


    /**
     * The caller picks the layout, which must contain tv_subscribe_course_name, tv_deadline and
     * tv_status.
     */
    public CommentsAndCorrectionsItemListAdapter(int layoutResId, @Nullable List<MatchingListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MatchingListBean.ListBeanX.ListBean listBean) {
        TextView tvCourseName = helper.getView(R.id.tv_subscribe_course_name);
        TextView tvDeadline = helper.getView(R.id.tv_deadline);
        TextView tvStatus = helper.getView(R.id.tv_status);

        // 更新UI
        String course_name = listBean.getName();
        // The expiry string is shown exactly as received, with no date formatting.
        String expired_time = listBean.getExpired();

        tvCourseName.setText(course_name);
        tvDeadline.setText("有效期：" + expired_time);

    }

}
