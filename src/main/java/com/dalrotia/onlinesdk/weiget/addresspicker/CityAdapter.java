/*
 * Writes each city's name into tv_address_name and colours it by the item's status flag; the
 * caller supplies the row layout.
 */
package com.dalrotia.onlinesdk.weiget.addresspicker;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.address_manager.bean.CityBean;

import java.util.List;

/**
 * 地址选择中的城市列表；选中的一项标红
 */
public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, List<CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tv_address_name, item.getName());
        // Only isStatus() picks the colour, so the caller keeps one selection by clearing the old
        // flag and refreshing.
        helper.setTextColor(R.id.tv_address_name, item.isStatus() ? Color.parseColor("#E60012") : Color.parseColor("#333333"));
    }
}
