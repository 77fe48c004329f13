/*
 * Binds one child entry of a group to its name and its expiry text; EditResumeListAdapter creates
 * this adapter for each group's nested list.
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

public class EditResumeListItemListAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX.ListBean, BaseViewHolder> {

    public EditResumeListItemListAdapter(int layoutResId, @Nullable List<MatchingListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MatchingListBean.ListBeanX.ListBean item) {
        // 获取控件
        TextView tvSubscribeCourseName = helper.getView(R.id.tv_subscribe_course_name);
        TextView tvDeadline = helper.getView(R.id.tv_deadline);
        TextView tvStatus = helper.getView(R.id.tv_status);

        String subscribeName = item.getName();
        String deadline = item.getExpired();

        // 设置
        tvSubscribeCourseName.setText(subscribeName);
        // The expiry string is appended unformatted after a fixed validity label, so its display
        // format is whatever the bean holds.
        tvDeadline.setText("有效期：" + deadline);
    }
}
