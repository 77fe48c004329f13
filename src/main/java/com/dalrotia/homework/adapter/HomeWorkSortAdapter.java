/*
 * Renders the options of the sort popup, one label per row. The selected state lives in each bean,
 * so after flipping a bean's flag the adapter must be refreshed before the colour changes.
 */
package com.dalrotia.homework.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.bean.HomeWorkSortBean;
import com.dalrotia.onlinesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 排序弹窗列表，选中项标红；点击由弹窗的 OnItemClickListener 处理
 */
public final class HomeWorkSortAdapter extends BaseQuickAdapter<HomeWorkSortBean, BaseViewHolder> {
    public HomeWorkSortAdapter(@NotNull List<HomeWorkSortBean> data) {
        super(R.layout.home_work_item_filter, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull HomeWorkSortBean item) {
        TextView labelName = helper.getView(R.id.tv_label_name);
        labelName.setText(item.getName());
        // The colour is set on every bind, so a recycled row never keeps the colour of the option
        // it showed before.
        labelName.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.ce60012 : R.color.c666666));
    }
}
