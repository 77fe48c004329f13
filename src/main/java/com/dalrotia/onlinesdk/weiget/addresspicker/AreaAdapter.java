/*
 * Writes each district's name into tv_address_name and colours it by the item's status flag; the
 * caller supplies the row layout.
 */
package com.dalrotia.onlinesdk.weiget.addresspicker;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.address_manager.bean.DistrictBean;

import java.util.List;

/**
 * 地址选择中的区县列表；选中的一项标红
 */
public class AreaAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId, List<DistrictBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictBean item) {
        helper.setText(R.id.tv_address_name, item.getName());
        // The colour depends only on isStatus(), so one red row requires the caller to clear the
        // old flag and refresh.
        helper.setTextColor(R.id.tv_address_name, item.isStatus() ? Color.parseColor("#E60012") : Color.parseColor("#333333"));
    }
}
