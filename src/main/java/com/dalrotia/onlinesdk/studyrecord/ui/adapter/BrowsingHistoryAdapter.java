/*
 * Binds a sectioned browsing-history list. The section adapter calls convertHead for header rows
 * and convert for entry rows. Both read from the wrapped entry t or the header text of each
 * BrowsingHistoryListItemHeader.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.studyrecord.bean.BrowsingHistoryListItemHeader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BrowsingHistoryAdapter extends BaseSectionQuickAdapter<BrowsingHistoryListItemHeader, BaseViewHolder> {


    public BrowsingHistoryAdapter(int layoutResId, int sectionHeadResId, @NotNull List<BrowsingHistoryListItemHeader> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BrowsingHistoryListItemHeader item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tvShopType = helper.getView(R.id.tv_shop_type);
        // Each text falls back to null when the item or its entry t is missing, so such a row
        // shows blank text instead of throwing.
        tvTime.setText(item != null && item.t != null ? item.t.getDate() : null);
        tvShopName.setText(item != null && item.t != null ? item.t.getName() : null);
        tvShopType.setText(item != null && item.t != null ? item.t.shopType() : null);

        Integer type = item != null && item.t != null ? item.t.getType() : null;
        // Only type 1 and type 2 choose an icon. For any other or missing type no image is set, so
        // the view keeps the drawable it already holds.
        if (type != null) {
            if (type == 1) {
                ivPicture.setImageResource(R.mipmap.ic_shop_car);
            } else if (type == 2) {
                ivPicture.setImageResource(R.mipmap.ic_article);
            }
        }


    }

    @Override
    public void convertHead(@Nullable BaseViewHolder helper, @Nullable BrowsingHistoryListItemHeader item) {
        // The helper may be null here. The header time view is looked up only when a helper
        // exists, and it is written only when found.
        TextView tvGroupTime = helper != null ? helper.getView(R.id.tv_group_item_time) : null;
        if (tvGroupTime != null) {
            tvGroupTime.setText(item != null ? item.header : null);
        }
    }
}
