/*
 * Binds each service type's name into the shared label layout with the same colours as
 * F2FLabel2Adapter, differing only in item type.
 */
package com.dalrotia.facetoface.supporting;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.Srv;

import java.util.List;

/**
 * 面授课后服务的服务类型标签；选中的标红，点按以子项点击回调
 */
public class F2FLabelAdapter extends BaseQuickAdapter<Srv, BaseViewHolder> {

    public F2FLabelAdapter(List<Srv> data) {
        super(R.layout.item_f2f_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Srv item) {
        helper.setText(R.id.tv_f2f_label, item.getName());
        helper.setTextColor(R.id.tv_f2f_label, item.isSelected() ? Color.parseColor("#E60012") : Color.parseColor("#333333"));
        // Only the click is wired here. The host's child-click listener must set isSelected and
        // refresh.
        helper.addOnClickListener(R.id.tv_f2f_label);
    }
}
