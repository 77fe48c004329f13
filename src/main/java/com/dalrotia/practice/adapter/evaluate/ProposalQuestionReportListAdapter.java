/*
 * Binds report-list rows to numbered cells, colored by whether the user has a score and flagged
 * when signed. BaseQuickAdapter calls convert once per visible row, and each row is labelled with
 * its position plus one.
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
import com.dalrotia.practice.bean.evaluate.EstimateQuestionReportListBean;

import java.util.List;

public class ProposalQuestionReportListAdapter extends BaseQuickAdapter<EstimateQuestionReportListBean, BaseViewHolder> {


    /**
     * The is_signed value that shows the red flag.
     */
    public static final int SIGNED_FLAG = 1;
    public ProposalQuestionReportListAdapter(int layoutResId, @Nullable List<EstimateQuestionReportListBean> data) {
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder helper, EstimateQuestionReportListBean item) {
        int position = helper.getAdapterPosition();

        RelativeLayout rl_item_root = (RelativeLayout) helper.itemView.findViewById(R.id.rl_item_root);
        TextView questionPosition = (TextView) helper.itemView.findViewById(R.id.tv_question_number);
        ImageView red_flag = (ImageView) helper.itemView.findViewById(R.id.red_flag);
        // A non-empty user_score marks the question as scored: gray background with the main skin
        // text color. A null or empty score gets the default look.
        if (!TextUtils.isEmpty(item.getUser_score())) {
            //修改item布局背景色
            rl_item_root.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_edittext_proposal_gray));
            //修改文字颜色
            questionPosition.setTextColor(mContext.getResources().getColor(R.color.skin_main_color));
        } else {
            questionPosition.setTextColor(mContext.getResources().getColor(R.color.exercise_c7d829b));
            rl_item_root.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_edittext_proposal));
        }
        // Every value other than SIGNED_FLAG hides the flag. Both branches set visibility, so a
        // recycled row never keeps a stale flag.
        if (item.getIs_signed() == SIGNED_FLAG) {
            red_flag.setVisibility(View.VISIBLE);
        } else {
            red_flag.setVisibility(View.GONE);
        }

        // A 1-based label, so position 2 reads "3".
        int currentPosition = position+1;
        questionPosition.setText(currentPosition + "");

    }
}
