/*
 * Renders an answer card as numbered cells, styling each from its AnswerAnalysis status. Taps are
 * passed to an optional AnswerAnalysisClickListener along with the tapped item. The adapter only
 * displays and reports items, and never changes their state or the list.
 */
package com.dalrotia.practice.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AnswerAnalysis;

import java.util.ArrayList;

public class ExerciseAnswerCardWithClearRecordAdapter extends RecyclerView.Adapter<ExerciseAnswerCardWithClearRecordAdapter.ClearRecordViewHolder> {

    /**
     * The list given to the constructor is used as-is, and getItemCount calls size() on it, so it
     * must not be null.
     */
    public ArrayList<AnswerAnalysis> items = new ArrayList<>();

    public ExerciseAnswerCardWithClearRecordAdapter(ArrayList<AnswerAnalysis> items) {
        this.items = items;
    }

    public class ClearRecordViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public ImageView redFlagView;

        public ClearRecordViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.index);
            redFlagView = itemView.findViewById(R.id.red_flag);
        }
    }

    public interface AnswerAnalysisClickListener {
        /**
         * 获取答题卡点击当前动作
         *
         * @param bean
         */
        void onAnswerClick(AnswerAnalysis bean);
    }

    /**
     * This listener may stay null. Taps are then ignored.
     */
    public AnswerAnalysisClickListener listener;

    @Override
    public void onBindViewHolder(ClearRecordViewHolder holder, int position) {
        final AnswerAnalysis questionAnalysisBean = items.get(position);
        holder.indexText.setText(questionAnalysisBean.getQuestionNumber());
        // This is the same element as questionAnalysisBean, read a second time for the status
        // checks.
        AnswerAnalysis answerAnalysisBean = items.get(position);
        // Even and odd statuses in each pair share text colour and background, and the odd one
        // adds the red flag. 0/1 show a dark number on the miss circle, 2/3 a red number on the do
        // background, 4/5 a white number on the right circle and 6/7 a white number on the red
        // circle. For example, status 6 gives a white number on the red circle with no flag.
        // Values outside 0–7 set none of these, so a recycled cell keeps its earlier look.
        if (0 == answerAnalysisBean.getStatus()) {
            holder.indexText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_252525));
            holder.indexText.setBackground(getItemDrawable(holder, R.drawable.exercise_answer_card_circle_miss));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (1 == answerAnalysisBean.getStatus()) {
            holder.indexText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_252525));
            holder.indexText.setBackground(getItemDrawable(holder, R.drawable.exercise_answer_card_circle_miss));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (2 == answerAnalysisBean.getStatus()) {
            holder.indexText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ff4343));
            holder.indexText.setBackground(getItemDrawable(holder, R.mipmap.bg_answer_analysis_do));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (3 == answerAnalysisBean.getStatus()) {
            holder.indexText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ff4343));
            holder.indexText.setBackground(getItemDrawable(holder, R.mipmap.bg_answer_analysis_do));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (4 == answerAnalysisBean.getStatus()) {
            holder.indexText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_white));
            holder.indexText.setBackground(getItemDrawable(holder, R.drawable.exercise_answer_card_circle_right));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (5 == answerAnalysisBean.getStatus()) {
            holder.indexText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_white));
            holder.indexText.setBackground(getItemDrawable(holder, R.drawable.exercise_answer_card_circle_right));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (6 == answerAnalysisBean.getStatus()) {
            holder.indexText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_white));
            holder.indexText.setBackground(getItemDrawable(holder, R.drawable.exercise_answer_card_circle_red));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (7 == answerAnalysisBean.getStatus()) {
            holder.indexText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_white));
            holder.indexText.setBackground(getItemDrawable(holder, R.drawable.exercise_answer_card_circle_red));
            holder.redFlagView.setVisibility(View.VISIBLE);
        }
        // The whole cell is clickable, not just the number, and the listener gets the item
        // captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onAnswerClick(questionAnalysisBean);
                }
            }
        });
    }

    /**
     * Resolves the drawable through the cell's own context. It is called with ids from both the
     * drawable and mipmap folders.
     */
    private Drawable getItemDrawable(ClearRecordViewHolder holder, int badId) {
        return holder.itemView.getContext().getResources().getDrawable(badId);
    }

    public void setOnItemClickListener(AnswerAnalysisClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ClearRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_answer_analysis_list, parent, false);
        return new ClearRecordViewHolder(item);
    }
}
