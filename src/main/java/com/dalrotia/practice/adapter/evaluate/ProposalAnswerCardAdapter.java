/*
 * Binds each question to a numbered answer-card cell, styled by whether the question has a user
 * score and flagged when it is signed. BaseQuickAdapter calls convert for each visible row, and
 * the cell label is the adapter position plus one.
 */
package com.dalrotia.practice.adapter.evaluate;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.evaluate.QuestionBean;

import java.util.List;

public class ProposalAnswerCardAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public ProposalAnswerCardAdapter(int layoutResId, @Nullable List<QuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionBean item) {
        int position = helper.getAdapterPosition();

        RelativeLayout rl_item_root = (RelativeLayout) helper.itemView.findViewById(R.id.rl_item_root);
        TextView questionPosition = (TextView) helper.itemView.findViewById(R.id.tv_question_number);

        ImageView red_flag = (ImageView) helper.itemView.findViewById(R.id.red_flag);
        // Only 1 shows the flag and only 0 hides it. Any other value leaves the flag as the
        // recycled view last had it.
        int is_signed = item.getIs_signed();
        if (1 == is_signed) {
            red_flag.setVisibility(View.VISIBLE);
        } else if (0 == is_signed) {
            red_flag.setVisibility(View.GONE);
        }

        // A non-empty user score picks the gray background with the main skin text color. A null
        // or empty score picks the default background.
        if (!TextUtils.isEmpty(item.getUserScore())) {
            //修改item布局背景色
            rl_item_root.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_edittext_proposal_gray));
            //修改文字颜色
            questionPosition.setTextColor(mContext.getResources().getColor(R.color.skin_main_color));
        } else {
            rl_item_root.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_edittext_proposal));
            questionPosition.setTextColor(mContext.getResources().getColor(R.color.exercise_c7d829b));
        }

        // Labels are 1-based, so position 0 shows "1" and position 4 shows "5".
        int currentPosition = position + 1;
        questionPosition.setText(currentPosition + "");


    }
}
