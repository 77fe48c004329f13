/*
 * Binds each tag row by wrapping the tag name in '#' on both sides and picking one of two text
 * color resources. The choice depends on whether the tag id equals the static
 * DynamicFragment.lastSelectedTagId. The selection lives in that shared static field, not in the
 * adapter, so a row only changes color when it is bound again.
 */
package com.dalrotia.onlinesdk.dynamic.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean;
import com.dalrotia.onlinesdk.dynamic.fragment.DynamicFragment;

import java.util.List;

/**
 * 描述:动态tag adapter
 */

public class DynamicTagAdapter extends BaseQuickAdapter<DynamicBean.TagBean, BaseViewHolder> {
    public DynamicTagAdapter(int layoutResId, @Nullable List<DynamicBean.TagBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicBean.TagBean item) {
        // The view is looked up before the null check, so a layout without tv_tag_name fails even
        // for null items.
        TextView tvTagName = helper.getView(R.id.tv_tag_name);
        // A null item sets nothing, so the recycled view keeps the text and color from whatever
        // row it showed before.
        if (item != null) {
            String tagName = item.getName();
            int id = item.getId();
            // A name "math" shows as "#math#"; String.format turns a null name into "#null#".
            tvTagName.setText(String.format("#%s#", tagName));
            if (DynamicFragment.lastSelectedTagId == id) {
                tvTagName.setTextColor(mContext.getResources().getColor(R.color.ce60012));
            } else {
                tvTagName.setTextColor(mContext.getResources().getColor(R.color.c4a4a4a));
            }
        }
    }
}
