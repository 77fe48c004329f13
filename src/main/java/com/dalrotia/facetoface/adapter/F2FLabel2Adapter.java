/*
 * Binds each business label's name into the shared item_f2f_label layout, with #E60012 text when
 * isSelected is true and #333333 otherwise.
 */
package com.dalrotia.facetoface.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.CurrentBusinessLabelChildBean;

import java.util.List;

/**
 * 业务标签（排行榜等分页）；选中的标红，点按以子项点击回调
 */
public class F2FLabel2Adapter extends BaseQuickAdapter<CurrentBusinessLabelChildBean, BaseViewHolder> {

    public F2FLabel2Adapter(List<CurrentBusinessLabelChildBean> data) {
        super(R.layout.item_f2f_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentBusinessLabelChildBean item) {
        helper.setText(R.id.tv_f2f_label, item.getLabel_name());
        helper.setTextColor(R.id.tv_f2f_label, item.isSelected() ? Color.parseColor("#E60012") : Color.parseColor("#333333"));
        // Registers the label for item-child clicks. Nothing here changes isSelected, so the
        // host's child-click listener must update it and refresh the adapter.
        helper.addOnClickListener(R.id.tv_f2f_label);
    }
}
