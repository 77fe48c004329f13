/*
 * Shows the user's courses as rows with a name and a banner image loaded through Glide, and
 * reports a tap on a row to an optional course listener with that row's bean.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.MyCourseListBean;
import com.dalrotia.tikulib.view.widget.RoundImageView;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseListBean, BaseViewHolder> {

    public OnCourseClickListener clickListener;

    public MyCourseAdapter(int layoutResId, @Nullable List<MyCourseListBean> data) {
        super(layoutResId, data);
    }

    public void setClickListener(OnCourseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final MyCourseListBean courseBean) {
        helper.setText(R.id.tv_class_name, courseBean.getName());
        RoundImageView view = helper.getView(R.id.iv_item_pic);
        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than the screen's; the placeholder fills the image until the banner is
        // loaded.
        Glide.with(mContext.getApplicationContext()).load(courseBean.getBanner()).placeholder(R.mipmap.image_mian_page_banner).into(view);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the tap is ignored; the bean is captured at bind time, so a
                // recycled row reports the course it was last bound to.
                if (clickListener != null) {
                    clickListener.onCourseClick(courseBean);
                }
            }
        });
    }

    public interface OnCourseClickListener {
        void onCourseClick(MyCourseListBean object);
    }
}
