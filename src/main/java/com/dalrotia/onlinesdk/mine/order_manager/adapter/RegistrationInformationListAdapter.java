/*
 * Binds each ExamListBean to a row by putting its exam name into the course name text view. A null
 * item leaves that view as it was.
 */
package com.dalrotia.onlinesdk.mine.order_manager.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.exam_manager.bean.ExamListBean;

import java.util.List;

/**
 * 描述: 报考信息列表的适配器
 */

public class RegistrationInformationListAdapter extends BaseQuickAdapter<ExamListBean, BaseViewHolder> {
    public RegistrationInformationListAdapter(int layoutResId, @Nullable List<ExamListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExamListBean item) {

        final TextView tvCourseName = helper.getView(R.id.tv_course_name);
        // The view is looked up before the null check, so a null row keeps whatever text the
        // recycled view already held.
        if(item == null){
            return;
        }
        tvCourseName.setText(item.getExam_name());
    }
}
