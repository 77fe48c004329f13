package com.dalrotia.onlinesdk.share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;

import java.util.List;

import unnamed.ShareInfoBean;

/**
 * The share panel's row of platforms: each item shows the platform's icon above its name.
 */
public class ShareActionAdapter extends BaseQuickAdapter<ShareInfoBean, BaseViewHolder> {

    public ShareActionAdapter(List<ShareInfoBean> data) {
        super(R.layout.itemview_share_platforms, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareInfoBean item) {
        helper.setImageResource(R.id.platform_icon, item.getIcon());
        helper.setText(R.id.platform_name, item.getName());
    }
}
