/*
 * Binds one row of a study ranking, with rank, name, the diligence_2 value as completion text, and
 * an avatar loaded with icon_header_bg passed as the default. Ranks up to 3 and ranks above 3 put
 * the number text and the medal images in opposite visibility states.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.StudyRankInfo;
import com.shehuan.niv.NiceImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.IipLessonUtilsKt;

public final class StudyRankAdapter extends BaseQuickAdapter<StudyRankInfo, BaseViewHolder> {
    public StudyRankAdapter(@NotNull List<StudyRankInfo> data, int resId) {
        super(resId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull StudyRankInfo item) {
        // The number text view takes the flag rank > 3 and both medal views take rank <= 3, so
        // only one style is in effect per row; a rank of 0 or below counts with the top three.
        helper.setGone(R.id.tv_rank_num, item.getRank() > 3);
        helper.setGone(R.id.iv_rank_num, item.getRank() <= 3);
        helper.setGone(R.id.iv_user_header_tip, item.getRank() <= 3);
        helper.setText(R.id.tv_rank_num, String.valueOf(item.getRank()));
        helper.setText(R.id.tv_rank_item_name, item.getName());
        helper.setText(R.id.tv_rank_complete, item.getDiligence_2());
        int rank = item.getRank();
        // Ranks 1 and 2 get their own drawables, and every other rank, including those above 3,
        // gets the third-place drawables, which sit in the opposite visibility state for ranks
        // above 3.
        if (rank != 1) {
            if (rank != 2) {
                helper.setImageResource(R.id.iv_rank_num, R.drawable.icon_rank_three);
                helper.setImageResource(R.id.iv_user_header_tip, R.drawable.icon_rank_head_three);
            } else {
                helper.setImageResource(R.id.iv_user_header_tip, R.drawable.icon_rank_head_two);
                helper.setImageResource(R.id.iv_rank_num, R.drawable.icon_rank_two);
            }
        } else {
            helper.setImageResource(R.id.iv_user_header_tip, R.drawable.icon_rank_one_head);
            helper.setImageResource(R.id.iv_rank_num, R.drawable.icon_rank_one);
        }
        NiceImageView image = helper.getView(R.id.iv_user_header);
        String headPortrait = item.getHeadPortrait();
        IipLessonUtilsKt.loadUrlWithDefault(image, headPortrait, mContext, R.mipmap.icon_header_bg);
    }
}
