/*
 * Binds each learn-package row by putting the package name into the title view and loading the
 * cover URL into the round image with Glide, using the banner image as both placeholder and error
 * fallback.
 */
package com.dalrotia.tikulib.learningpackage.adapters;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.beans.LearnPackageListBean;
import com.dalrotia.tikulib.view.widget.RoundImageView;

import java.util.List;

/**
 * 首页学习包列表适配器
 */
public class LearnPackageListAdapter extends BaseQuickAdapter<LearnPackageListBean, BaseViewHolder> {
    public LearnPackageListAdapter(int layoutResId, @Nullable List<LearnPackageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LearnPackageListBean item) {
        // Views are looked up from itemView on every bind rather than taken from the holder's
        // cache.
        RoundImageView learn_Package_Image = helper.itemView.findViewById(R.id.iv_learn_package);//封面图片

        TextView learn_Package_Name = helper.itemView.findViewById(R.id.tv_learn_package_name);//封面名称

        String package_Name = item.getPack_name();//课包名称
        String packageImage = item.getCover();//课包封面


        learn_Package_Name.setText(package_Name);

        // Placeholder and error use the same banner, so a missing or failed cover ends up looking
        // the same as one that is still loading.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.image_mian_page_banner)
                .error(R.mipmap.image_mian_page_banner);
        Glide.with(mContext)
                .load(packageImage)
                .apply(options)
                .into(learn_Package_Image);
    }

}
