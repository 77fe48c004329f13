/*
 * Binds one self-help lesson row inside a group, setting its name, a divider whose state differs
 * between the first row and the rest, and an optional validity date built from end_time.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.widget.TagTextView;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.SelfHelpClassesListBean;

import java.util.List;

import unnamed.DateUtils2;

/**
 * 自助上课适配器
 */
public class SelfHelpCourseItemListAdapter extends BaseQuickAdapter<SelfHelpClassesListBean.ListBean.InfoBean, BaseViewHolder> {
    public SelfHelpCourseItemListAdapter(int layoutResId, @Nullable List<SelfHelpClassesListBean.ListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelfHelpClassesListBean.ListBean.InfoBean item) {
        TagTextView selfHelpClassName = helper.getView(R.id.tv_self_help_class_name);
        TextView mTvToTime = helper.getView(R.id.tv_to_time);

        // The divider flag depends only on whether this is position 0 of the nested list, so the
        // first row gets the opposite state to all later rows.
        if (helper.getBindingAdapterPosition() != 0) {
            helper.setGone(R.id.v_line, true);
        } else {
            helper.setGone(R.id.v_line, false);
        }

        String itemName = item.getName();
        long endTime = item.getEnd_time();
        int showTime = item.getShow_time();
        selfHelpClassName.setText(itemName);


        // show_time equal to 1 flips the date view's visibility flag; the text below is set either
        // way.
        helper.setGone(R.id.tv_to_time, showTime == 1);
        // An end_time of 0 clears the text, so a recycled view does not keep a date from an
        // earlier row.
        if (endTime != 0) {
            // end time is in seconds
            mTvToTime.setText("有效期：" + DateUtils2.formatDate(endTime * 1000, "yyyy.MM.dd"));
        } else {
            mTvToTime.setText("");
        }


    }

}
