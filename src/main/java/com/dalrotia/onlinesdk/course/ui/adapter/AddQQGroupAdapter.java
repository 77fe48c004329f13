/*
 * Binds one row of a nested list from a MatchingListBean entry, setting the name, number and
 * button label; a null item gives empty text. The copy button and the package row are registered
 * as child click targets, so their clicks reach the adapter's item-child listener, which
 * AddQQGroupPAdapter sets.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.MatchingListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 加qq adapter
 */

public final class AddQQGroupAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX.ListBean, BaseViewHolder> {
    public AddQQGroupAdapter(int layoutResId, @NotNull List<MatchingListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable MatchingListBean.ListBeanX.ListBean item) {
        TextView tvQQCid = (TextView) helper.getView(R.id.tv_qq_cid);
        TextView tvQQGroupNum = (TextView) helper.getView(R.id.tv_qq_group_num);
        TextView tvQQPackage = (TextView) helper.getView(R.id.tv_qq_package);
        // Without this registration, taps on these views would not reach
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_qq_copy);
        helper.addOnClickListener(R.id.ll_qq_package);
        tvQQCid.setText(item != null ? item.getName() : null);
        tvQQGroupNum.setText(item != null ? item.getQq() : null);
        tvQQPackage.setText(item != null ? item.getButton_name() : null);
    }
}
