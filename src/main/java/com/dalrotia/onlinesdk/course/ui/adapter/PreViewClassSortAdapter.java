/*
 * Binds each sort option's name into item_preview_class_sort and colours it by its selected flag.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.PreviewClassFilterTag;

import java.util.List;

/**
 * 排序面板的选项列表，选中项用主色显示
 */
public class PreViewClassSortAdapter extends BaseQuickAdapter<PreviewClassFilterTag, BaseViewHolder> {

    public PreViewClassSortAdapter(List<PreviewClassFilterTag> data) {
        super(R.layout.item_preview_class_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviewClassFilterTag item) {
        helper.setText(R.id.tv_sort_name, item.getName());
        // Both colours are set explicitly so a recycled row does not keep the selected colour; a
        // change of selection appears only after the adapter is notified.
        helper.setTextColor(R.id.tv_sort_name, ContextCompat.getColor(mContext,
                item.isSelected() ? R.color.onlineClassPrimary : R.color.c333333));
    }
}
