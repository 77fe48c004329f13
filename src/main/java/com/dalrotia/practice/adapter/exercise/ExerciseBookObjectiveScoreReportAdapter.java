/*
 * Colors each question number in an objective score report grid by a status code, and toggles a
 * red flag on it. BaseQuickAdapter calls convert per row with the fixed answer-analysis layout.
 */
package com.dalrotia.practice.adapter.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AnswerAnalysis;

import java.util.List;

public class ExerciseBookObjectiveScoreReportAdapter extends BaseQuickAdapter<AnswerAnalysis, BaseViewHolder> {


    /**
     * The row layout is fixed here, so callers pass only the data.
     */
    public ExerciseBookObjectiveScoreReportAdapter(@Nullable List<AnswerAnalysis> data) {
        super(R.layout.exercise_itemview_answer_analysis_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AnswerAnalysis item) {

        // The text shows the question number taken from the item, not the adapter position.
        TextView indexTv = holder.getView(R.id.index);
        indexTv.setText(item.getQuestionNumber());
        ImageView mark = holder.getView(R.id.red_flag);

        // Statuses 0 to 7 come in pairs that share colors: 0–1 use exercise_252525 on the f7f8f9
        // circle, 2–3 exercise_ff4343 on the f7f8f9 circle, 4–5 white on 30c6a5, 6–7 white on
        // ff6f73. In each pair the even code hides the flag and the odd code shows it. For
        // example, status 5 gives white text on the 30c6a5 circle with the flag visible. Codes
        // outside 0–7 leave the recycled view unchanged.
        if (item.getStatus() == 0) {
            indexTv.setTextColor(mContext.getResources().getColor(R.color.exercise_252525));
            indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.answer_shape_circle_f7f8f9_10dp));
            mark.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            indexTv.setTextColor(mContext.getResources().getColor(R.color.exercise_252525));
            indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.answer_shape_circle_f7f8f9_10dp));
            mark.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            indexTv.setTextColor(mContext.getResources().getColor(R.color.exercise_ff4343));
            indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.answer_shape_circle_f7f8f9_10dp));
            mark.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            indexTv.setTextColor(mContext.getResources().getColor(R.color.exercise_ff4343));
            indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.answer_shape_circle_f7f8f9_10dp));
            mark.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 4) {
            indexTv.setTextColor(mContext.getResources().getColor(R.color.exercise_white));
            indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.answer_shape_circle_30c6a5_10dp));
            mark.setVisibility(View.GONE);
        } else if (item.getStatus() == 5) {
            indexTv.setTextColor(mContext.getResources().getColor(R.color.exercise_white));
            indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.answer_shape_circle_30c6a5_10dp));
            mark.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 6) {
            indexTv.setTextColor(mContext.getResources().getColor(R.color.exercise_white));
            indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.answer_shape_circle_ff6f73_10dp));
            mark.setVisibility(View.GONE);
        } else if (item.getStatus() == 7) {
            indexTv.setTextColor(mContext.getResources().getColor(R.color.exercise_white));
            indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.answer_shape_circle_ff6f73_10dp));
            mark.setVisibility(View.VISIBLE);
        }






    }
}
