/*
 * Renders live class log cards: the teaching type picks the icon, text fields show the course
 * details, and each card embeds a LogItemAdapter list of its review items when there are any.
 */
package com.dalrotia.onlinesdk.old.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.CNLiveLog;

import java.util.List;

import unnamed.ListUtils4;

public class StudySituationStickyAdapter extends BaseQuickAdapter<CNLiveLog,BaseViewHolder>{
    public StudySituationStickyAdapter(int layoutResId, @Nullable List<CNLiveLog> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CNLiveLog item) {
        /*
         *  0 1v1图标为：one_to_one
         *  1 1vn图标为:one_to_six
         */
        int type = item.getTeaching_type();
        // teaching_type 1 uses one_to_six; 0 and every other value fall back to one_to_one.
        if (type == 0) {
            helper.setImageResource(R.id.iv_course_icon, R.drawable.one_to_one);
        } else if (1 == type) {
            helper.setImageResource(R.id.iv_course_icon, R.drawable.one_to_six);
        } else {
            helper.setImageResource(R.id.iv_course_icon, R.drawable.one_to_one);
        }
        helper.setText(R.id.tv_course_type_name,item.getInteraction_name());
        helper.setText(R.id.tv_teacher, item.getTeacher_name());
        helper.setText(R.id.tv_course_date,item.getDate());
        helper.setText(R.id.tv_course_time,item.getTime());

        helper.setText(R.id.tv_course_name,item.getCourse_name());

        RecyclerView logItemList = helper.getView(R.id.rv_item_list);
        // The nested list is shown only when ListUtils4 reports review items; otherwise it is
        // hidden, so a recycled card does not show the previous card's items.
        if(!ListUtils4.isEmpty(item.getReview_items())){
            logItemList.setVisibility(View.VISIBLE);
            logItemList.setLayoutManager(new LinearLayoutManager(mContext));
            // With nested scrolling disabled, the outer list does the scrolling; a new layout
            // manager and adapter are created on each bind.
            logItemList.setNestedScrollingEnabled(false);
            LogItemAdapter logItemAdapter = new LogItemAdapter(R.layout.layout_log_item_list,item.getReview_items());
            logItemList.setAdapter(logItemAdapter);
        }else{
            logItemList.setVisibility(View.GONE);
        }
    }
}
