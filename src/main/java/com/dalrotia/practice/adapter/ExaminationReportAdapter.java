/*
 * Lists score-report blocks for EvaluateReportActivity, each with an optional subtitle, a
 * correct-rate line and a five-column grid of questions. The grid is filled by a
 * TestReportAnalysisAdapter built from the block's answerAnalyses. Because holders are recycled,
 * every bind sets the subtitle visibility, the grid's top margin and the rate views, so no state
 * carries over from a previous block.
 */
package com.dalrotia.practice.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.evaluate.EvaluateReportActivity;
import com.dalrotia.practice.bean.ScoreReport;
import com.dalrotia.tikulib.view.widget.mockExam.NoScrollRecyclerView;

import java.util.ArrayList;

import unnamed.DisplayUtils;

public class ExaminationReportAdapter extends RecyclerView.Adapter<ExaminationReportAdapter.ViewHolder> {

    public EvaluateReportActivity activity;
    public ArrayList<ScoreReport> reports = new ArrayList<>();

    public ExaminationReportAdapter(EvaluateReportActivity activity, ArrayList<ScoreReport> reports) {
        this.reports = reports;
        this.activity = activity;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public NoScrollRecyclerView recyclerView;
        public TextView answerTypeView;
        public View lineView;
        public TextView correctRateView;
        public TextView accurateRateView;
        /**
         * This is the grid's top margin read once from the inflated layout, and it is used to
         * restore the margin when a row that had no subtitle is reused for one that has.
         */
        private final int defaultTopMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_score_report);
            answerTypeView = itemView.findViewById(R.id.answer_type);
            lineView = itemView.findViewById(R.id.line_view);
            correctRateView = itemView.findViewById(R.id.correct_rate);
            accurateRateView = itemView.findViewById(R.id.tv_accurate_rate);
            // This cast and the RelativeLayout.LayoutParams casts in onBindViewHolder require the
            // grid's parent in the item layout to be a RelativeLayout.
            defaultTopMargin = ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).topMargin;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Without a subtitle the title view is gone, so the grid takes the margin from
        // DisplayUtils.dpToPxFloat(10.0F) in place of the layout's own spacing.
        if (TextUtils.isEmpty(reports.get(position).subTitle)) {
            holder.answerTypeView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.recyclerView.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dpToPxFloat(10.0F);
            holder.recyclerView.setLayoutParams(layoutParams);

        } else {
            holder.answerTypeView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.recyclerView.getLayoutParams();
            layoutParams.topMargin = holder.defaultTopMargin;
            holder.recyclerView.setLayoutParams(layoutParams);
            holder.answerTypeView.setText(reports.get(position).subTitle);
        }

        // A new child adapter and GridLayoutManager are made on every bind, so the grid always
        // shows this block's answers at five per row.
        TestReportAnalysisAdapter adapter = new TestReportAnalysisAdapter(R.layout.exercise_itemview_answer_analysis_list, reports.get(position).answerAnalyses, activity);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        holder.recyclerView.setAdapter(adapter);

        // correctRate must not be null. Text that contains "null", or a block without a name (an
        // essay paper's one block of its questions, which has no counts), hides both rate views.
        if (TextUtils.isEmpty(reports.get(position).subTitle) || reports.get(position).correctRate.contains("null")) {
            holder.correctRateView.setVisibility(View.GONE);
            holder.accurateRateView.setVisibility(View.GONE);
        } else {
            holder.correctRateView.setVisibility(View.VISIBLE);
            holder.accurateRateView.setVisibility(View.VISIBLE);
            holder.correctRateView.setText(reports.get(position).correctRate);
        }
    }

    @Override
    public int getItemCount() {
        // Covers a null list passed to the constructor, which would otherwise make the count
        // throw.
        return reports == null ? 0 : reports.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_activity_old_score_report_big_item_layout, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

}
