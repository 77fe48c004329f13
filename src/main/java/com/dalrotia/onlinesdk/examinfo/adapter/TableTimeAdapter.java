/*
 * Builds one day's exam timetable per row by putting a new TableLayoutGroup into the row's
 * container.
 */
package com.dalrotia.onlinesdk.examinfo.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.examinfo.bean.ScheduleBean;
import com.dalrotia.onlinesdk.examinfo.widget.TableLayoutGroup;

import java.util.List;

/**
 * 考试安排：每天一张课表（日期标题 + 各时段的科目）
 */
public class TableTimeAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {

    public TableTimeAdapter(List<ScheduleBean> data) {
        super(R.layout.item_table_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {
        LinearLayout container = helper.getView(R.id.ll_table_group);
        // Recycled rows still hold an earlier table, so without this the tables would stack.
        container.removeAllViews();
        // The group gets that day's time slots and its date as the heading.
        container.addView(new TableLayoutGroup(mContext, item.getList(), item.getDate()));
    }
}
