/*
 * Draws one numbered marker per question in a report grid and shows a red flag for signed
 * questions. Text colour and background come from the question's form, whether it was answered,
 * and whether it was correct. Forms 1, 2, 3 and 5 show correct, incorrect or unanswered states,
 * form 4 shows only answered or unanswered, and any other form is drawn as unanswered. A tap
 * parses the question number into a zero-based position and passes it to the listener, which the
 * section adapters forward outward.
 */
package com.dalrotia.practice.adapter.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AnswerAnalysis;

import java.util.ArrayList;

import unnamed.AppConfig;

/**
 * describe:答案解析item adapter
 */
public class ObjectiveReportBlockItemAdapter extends BaseQuickAdapter<AnswerAnalysis, BaseViewHolder> {

    /**
     * This field may be null, in which case taps are ignored. It is read at tap time, so it can be
     * set after binding.
     */
    public OnItemClickListener listener;

    public ObjectiveReportBlockItemAdapter(int layoutResId, @Nullable ArrayList<AnswerAnalysis> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AnswerAnalysis item) {
        // For a null item nothing below runs, so the recycled view keeps whatever it showed for
        // its previous question.
        if (item == null) return;

        TextView index = helper.getView(R.id.index);
        ImageView isRedFlag = helper.getView(R.id.red_flag);
        index.setText(item.getQuestionNumber());

        //红旗
        if (item.getIsSigned() == 1) {
            isRedFlag.setVisibility(View.VISIBLE);
        } else {
            isRedFlag.setVisibility(View.GONE);
        }

        //已做为1
        int result = item.getAnswered();

        // The form chooses which drawing rule applies, and result decides between the answered and
        // unanswered looks.
        int type = item.getForm();

        // Every branch sets both the text colour and the background, so a recycled marker never
        // keeps the colours of another question.
        switch (type) {
            case 1:
            case 2:
            case 3:
                if (result == 1) {
                    // Correct and incorrect answers share the skin main colour for text and differ
                    // only in the background drawable.
                    if (item.getIs_correct() == 1) {//答对
                        index.setTextColor(mContext.getResources().getColor(AppConfig.getSkinMainColor()));
                        index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
                    } else {//答错
                        index.setTextColor(mContext.getResources().getColor(AppConfig.getSkinMainColor()));
                        index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
                    }
                } else {
                    index.setTextColor(mContext.getResources().getColor(R.color.exercise_c7d829a));
                    index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
                }
                break;
            // Form 4 has no correctness check, so any answered question gets the neutral answered
            // background.
            case 4:
                //已做未做
                if (result == 1) {
                    index.setTextColor(mContext.getResources().getColor(AppConfig.getSkinMainColor()));
                    index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
                } else {
                    index.setTextColor(mContext.getResources().getColor(R.color.exercise_c7d829a));
                    index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
                }
                break;

            case 5:
                if (result == 1) {
                    if (item.getIs_correct() == 1) {//答对
                        index.setTextColor(mContext.getResources().getColor(AppConfig.getSkinMainColor()));
                        index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
                    } else {//答错
                        index.setTextColor(mContext.getResources().getColor(AppConfig.getSkinMainColor()));
                        index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
                    }
                } else {
                    index.setTextColor(mContext.getResources().getColor(R.color.exercise_c7d829a));
                    index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
                }
                break;
            // Unknown forms fall back to the unanswered look.
            default://默认
                index.setTextColor(mContext.getResources().getColor(R.color.exercise_c7d829a));
                index.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
                break;

        }

        // The question number is read again from the item at tap time.
        helper.itemView.setOnClickListener(view -> {
            String s = item.getQuestionNumber();
            int position = 0;
            try {
                // Question numbers are 1-based text, so "7" becomes position 6. Text that fails to
                // parse leaves position at 0, so the tap reports the first position.
                position = Integer.parseInt(s) - 1;
            } catch (Exception e) {
            }

            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the zero-based position derived from the tapped question number.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
