/*
 * Binds sign-in ranking rows. Ranks 1 to 3 show a medal image and an avatar frame in place of the
 * rank number, and other ranks show the number as text. Each row also shows the user name, the
 * sign-in count and an avatar loaded through IipLessonUtilsKt.loadUrlWithDefault.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.TopBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.IipLessonUtilsKt;

public final class LiveSignRankAdapter extends BaseQuickAdapter<TopBean, BaseViewHolder> {
    public LiveSignRankAdapter(@NotNull List<TopBean> list, int resId) {
        super(resId, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull TopBean topBean) {
        // For example, rank 5 shows the number text and hides both images, while rank 2 hides the
        // text and shows both images. Any rank of 3 or less, including 0, counts as a top rank
        // here.
        baseViewHolder.setGone(R.id.tv_rank_num, topBean.getRank() > 3);
        baseViewHolder.setGone(R.id.iv_rank_num, topBean.getRank() <= 3);
        baseViewHolder.setGone(R.id.iv_user_header_tip, topBean.getRank() <= 3);
        baseViewHolder.setText(R.id.tv_rank_num, String.valueOf(topBean.getRank()));
        baseViewHolder.setText(R.id.tv_rank_item_name, topBean.getUsername());
        baseViewHolder.setText(R.id.tv_rank_complete, topBean.getSigned_in_num());
        int rank = topBean.getRank();
        if (rank == 1) {
            baseViewHolder.setImageResource(R.id.iv_user_header_tip, R.drawable.icon_rank_one_head);
            baseViewHolder.setImageResource(R.id.iv_rank_num, R.drawable.icon_rank_one);
        } else if (rank != 2) {
            baseViewHolder.setImageResource(R.id.iv_rank_num, R.drawable.icon_rank_three);
            baseViewHolder.setImageResource(R.id.iv_user_header_tip, R.drawable.icon_rank_head_three);
        } else {
            baseViewHolder.setImageResource(R.id.iv_user_header_tip, R.drawable.icon_rank_head_two);
            baseViewHolder.setImageResource(R.id.iv_rank_num, R.drawable.icon_rank_two);
        }
        NiceImageView view = baseViewHolder.getView(R.id.iv_user_header);
        String head_portrait = topBean.getHead_portrait();
        Context context = this.mContext;
        // The URL, the context and the icon_header_bg mipmap are passed along with the avatar
        // view.
        IipLessonUtilsKt.loadUrlWithDefault(view, head_portrait, context, R.mipmap.icon_header_bg);
    }
}
