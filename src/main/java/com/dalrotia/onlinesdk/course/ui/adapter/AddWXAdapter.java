/*
 * Binds one row of a nested list from a MatchingListBean entry, setting the name and button label
 * and loading the image named by getQr_link with Glide. The image and the package row are
 * registered as child click targets, so their taps reach the adapter's item-child listener. A null
 * item passes null to every setter and to Glide.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.MatchingListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 加WX adapter
 */

public final class AddWXAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX.ListBean, BaseViewHolder> {
    public AddWXAdapter(int layoutResId, @NotNull List<MatchingListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable MatchingListBean.ListBeanX.ListBean item) {
        TextView tvWXCid = (TextView) helper.getView(R.id.tv_wx_cid);
        ImageView ivWXQrcode = (ImageView) helper.getView(R.id.iv_wx_qrcode);
        TextView tvWXPackage = (TextView) helper.getView(R.id.tv_wx_package);
        // Registering these ids routes taps on the image and the package row to
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_wx_qrcode);
        helper.addOnClickListener(R.id.ll_wx_package);
        tvWXCid.setText(item != null ? item.getName() : null);
        tvWXPackage.setText(item != null ? item.getButton_name() : null);
        // Glide loads into the same ImageView on every bind, so the new request replaces whatever
        // image a recycled holder was showing.
        Glide.with(mContext).load(item != null ? item.getQr_link() : null).into(ivWXQrcode);
    }
}
