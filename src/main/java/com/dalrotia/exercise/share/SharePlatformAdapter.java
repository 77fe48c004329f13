/*
 * Adapter for a share-platform list that writes each item's icon and name into its row layout.
 */
package com.dalrotia.exercise.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;

import java.util.List;

import unnamed.SharePlatformItem;

public class SharePlatformAdapter extends BaseQuickAdapter<SharePlatformItem, BaseViewHolder> {

    public SharePlatformAdapter(int layoutResId, @Nullable List<SharePlatformItem> data) {
        super(layoutResId, data);
    }

    /**
     * The layout passed to the constructor must contain iv_pic and tv_name.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, SharePlatformItem item) {
        helper.setImageResource(R.id.iv_pic, item.getIconRes());
        helper.setText(R.id.tv_name, item.getName());
    }
}
