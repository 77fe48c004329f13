/*
 * Shows each TitleListBean as a text row in the popup, hiding the divider on the first row and
 * showing it on the rest.
 */
package com.dalrotia.tikulib.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.droptablayout.TitleListBean;

import java.util.List;

public class MockExamPopupWindowAdapter extends BaseQuickAdapter<TitleListBean, BaseViewHolder> {

    public MockExamPopupWindowAdapter(int layoutResId, @Nullable List<TitleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TitleListBean item) {
        if (holder.getAdapterPosition() == 0){
            holder.setGone(R.id.view_divider_line,false);
        } else {
            holder.setGone(R.id.view_divider_line,true);
        }
        holder.setText(R.id.tv_test,item.getTitle());
    }
}
