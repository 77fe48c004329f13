/*
 * Writes each province's name into tv_address_name and colours it by the item's status flag; the
 * caller supplies the row layout.
 */
package com.dalrotia.onlinesdk.weiget.addresspicker;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean;

import java.util.List;

/**
 * 地址选择中的省份列表；选中的一项标红
 */
public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, List<ProvinceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.tv_address_name, item.getName());
        // The colour follows only isStatus(), so keeping a single red row is up to the caller
        // clearing the previous flag and refreshing.
        helper.setTextColor(R.id.tv_address_name, item.isStatus() ? Color.parseColor("#E60012") : Color.parseColor("#333333"));
    }
}
