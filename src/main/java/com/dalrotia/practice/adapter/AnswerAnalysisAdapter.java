/*
 * Shows one cell per analysed question, with the question number as text and a status code setting
 * its colours and red flag. Click handling is delegated to an optional listener, which is read at
 * tap time, so it can be set after rows are bound. The list passed in replaces the default empty
 * one and is read directly for count and binding.
 */
package com.dalrotia.practice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AnswerAnalysis;

import java.util.ArrayList;

public class AnswerAnalysisAdapter extends RecyclerView.Adapter<AnswerAnalysisAdapter.AnswerViewHolder> {

    /**
     * The constructor overwrites the default, so passing null makes getItemCount throw.
     */
    public ArrayList<AnswerAnalysis> answerAnalysisList = new ArrayList<>();

    public AnswerAnalysisAdapter(ArrayList<AnswerAnalysis> answerAnalysisList) {
        this.answerAnalysisList = answerAnalysisList;
    }

    @Override
    public int getItemCount() {
        return answerAnalysisList.size();
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView adds the view itself and the parent
        // supplies only the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_answer_analysis_list, parent, false);
        return new AnswerViewHolder(view);
    }

    /**
     * Checked for null at click time, so rows bound before it is set still forward clicks once it
     * is assigned.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        // Captured as final so the click listener reports the item bound at this position.
        final AnswerAnalysis answerAnalysis = answerAnalysisList.get(position);
        holder.indexView.setText(answerAnalysis.getQuestionNumber());
        AnswerAnalysis answerAnalysis1 = answerAnalysisList.get(position);
        // 奇数状态显示红旗标记
        if (answerAnalysis1.getStatus() == 0) {
            holder.indexView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_252525));
            holder.indexView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.answer_shape_f7f8f9_10dp));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (answerAnalysis1.getStatus() == 1) {
            holder.indexView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_252525));
            holder.indexView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.answer_shape_f7f8f9_10dp));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (answerAnalysis1.getStatus() == 2) {
            holder.indexView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ff4343));
            holder.indexView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (answerAnalysis1.getStatus() == 3) {
            holder.indexView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ff4343));
            holder.indexView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (answerAnalysis1.getStatus() == 4) {
            holder.indexView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_white));
            holder.indexView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.answer_shape_30c6a5_10dp));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (answerAnalysis1.getStatus() == 5) {
            holder.indexView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_white));
            holder.indexView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.answer_shape_30c6a5_10dp));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (answerAnalysis1.getStatus() == 6) {
            holder.indexView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_white));
            holder.indexView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.answer_shape_ff6f73_10dp));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (answerAnalysis1.getStatus() == 7) {
            holder.indexView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_white));
            holder.indexView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.answer_shape_ff6f73_10dp));
            holder.redFlagView.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind, replacing the one from the row's previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(answerAnalysis);
                }
            }
        });
    }

    /**
     * Non-static, so every holder keeps a reference to its adapter. Views are looked up once here,
     * not on every bind.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder {

        public TextView indexView;
        public ImageView redFlagView;

        public AnswerViewHolder(View view) {
            super(view);
            indexView = (TextView) view.findViewById(R.id.index);
            redFlagView = (ImageView) view.findViewById(R.id.red_flag);
        }
    }

    /**
     * Receives the AnswerAnalysis of the tapped row, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(AnswerAnalysis answerAnalysis);
    }
}
