/*
 * Renders a pick list of key and value options, marking the option whose key equals currentKey
 * with the main colour and a visible check icon.
 */
package com.dalrotia.tikulib.adapters.youke;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.NodeSearchModel;

import java.util.List;

public class MyCourseNodeSearchAdapter extends BaseQuickAdapter<NodeSearchModel, BaseViewHolder> {


    /**
     * Starts at 0, so an option with key 0 is marked before anything is set; changing it does not
     * redraw rows, which show the new key only on their next bind.
     */
    public int currentKey = 0;

    public MyCourseNodeSearchAdapter(int layoutResId, @Nullable List<NodeSearchModel> data) {
        super(layoutResId, data);
    }

    public int getCurrentKey() {
        return currentKey;
    }

    public void setCurrentKey(int currentKey) {
        this.currentKey = currentKey;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final NodeSearchModel item) {
       helper.setText(R.id.tv_name,item.getValue());
        helper.setTextColor(R.id.tv_name, item.getKey() == currentKey ? ContextCompat.getColor(mContext, R.color.tikusdk_color_main) : ContextCompat.getColor(mContext, R.color.c333333));
       helper.setGone(R.id.iv_select,item.getKey() == currentKey);
    }


}
