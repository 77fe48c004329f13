/*
 * Shows a score report as two rows: a summary card at position 0 and a grid of per-question
 * results at position 1. Both read the shared report and the showComment switch when they are
 * bound. Taps go through one optional OnReportClickListener: the card's comment area passes the
 * book name, and grid cells pass their AnswerAnalysis.
 */
package com.dalrotia.practice.adapter.exercise;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.AnswerAnalysisAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.exercisebook.ExerciseBookScoreReport;
import com.dalrotia.view.widget.ImpactTextView;

import unnamed.ExerciseUtils;
import unnamed.PracticeRecordStore;
import unnamed.TimeFormatUtils2;
import unnamed.AppConfig;

public class ExerciseBookScoreReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type for the summary card at position 0.
     */
    public final static int TYPE_CARD = 0;
    /**
     * The view type for the answer grid at position 1.
     */
    public final static int TYPE_GRID = 1;



    public Context context;
    public ExerciseBookScoreReport report;

    /**
     * Optional. When it is null, taps on the comment area and grid cells do nothing.
     */
    public OnReportClickListener clickListener;
    /**
     * onTitleClick gets the same book name the card displays, and onAnalysisClick gets the tapped
     * grid item.
     */
    public interface OnReportClickListener{
        void onTitleClick(String title);
        void onAnalysisClick(AnswerAnalysis analysis);
    }

    public void setClickListener(OnReportClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Read only during binding, so changing it takes effect on the next bind.
     */
    public boolean showComment;//是否显示评论

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public ExerciseBookScoreReportAdapter(Context context, ExerciseBookScoreReport report) {
        this.context = context;
        this.report = report;
    }

    @Override
    public int getItemCount() {
        // There are always exactly two rows, even when report is null; the binding then leaves
        // them unfilled.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount limits positions to 0 and 1, so the final fallback is not reached.
        if (position == 0) {
            return TYPE_CARD;
        } else if (position == 1) {
            return TYPE_GRID;
        }
        return TYPE_CARD;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (getItemViewType(i)) {
            case TYPE_CARD:
                // With no report, the card keeps its layout defaults and gets no click listener.
                if (report == null) {
                    return;
                }
                String bookName;
                // When the combined title and tiny title are empty, the paper name from
                // PracticeRecordStore is used instead.
                if (TextUtils.isEmpty(report.getTitle()+report.getTiny_title())) {
                    bookName = PracticeRecordStore.getInstance().getPaperName();
                } else {
                    bookName = report.getTitle() + report.getTiny_title();
                }
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                cardViewHolder.bookName.setText(bookName);
                cardViewHolder.submitTime.setText(context.getString(R.string.exercise_submit_time, TimeFormatUtils2.formatDateTime(report.getSubmit_time())));
                // The difficulty line is hidden when the text is empty and shown with its label
                // otherwise.
                if (TextUtils.isEmpty(report.getPractice_difficulty())) {
                    cardViewHolder.difficulty.setVisibility(View.GONE);
                } else {
                    cardViewHolder.difficulty.setVisibility(View.VISIBLE);
                    cardViewHolder.difficulty.setText(context.getString(R.string.exercise_difficulty, report.getPractice_difficulty()));
                }
                // AppConfig supplies a color resource id, which is resolved through the view's
                // resources.
                cardViewHolder.correctNum.setTextColor(cardViewHolder.correctNum.getResources().getColor(AppConfig.getSkinMainColor()));
                cardViewHolder.correctNum.setText(report.getCorrect_num());
                // Prefixing "/" makes the correct and total views read together, for example "8"
                // and "/10".
                cardViewHolder.totalNum.setText("/" + report.getTotal_question_num());
                // Behaviour 1 shows its text content as the cost time. Otherwise the duration in
                // seconds is converted to milliseconds before formatting, so 90 becomes 90000.
                if (report.getBehaviour() == 1) {
                    cardViewHolder.costTime.setText(context.getString(R.string.exercise_class_costtime, report.getBehaviour_content()));
                } else {
                    cardViewHolder.costTime.setText(context.getString(R.string.exercise_class_costtime, TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(report.getDuration()))));
                }
                // The comment area's visibility follows showComment on every bind.
                if (showComment) {
                    cardViewHolder.commentLayout.setVisibility(View.VISIBLE);
                } else {
                    cardViewHolder.commentLayout.setVisibility(View.GONE);
                }
                // The listener is attached even while the area is hidden, and it reads
                // clickListener when tapped, so a listener set later still works.
                cardViewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.onTitleClick(bookName);
                        }
                    }
                });
                break;
            case TYPE_GRID:
                // The grid binds only when the report and its list exist. Otherwise the inner
                // RecyclerView keeps whatever adapter it had.
                if(report != null && report.getList() != null) {
                    GridViewHolder gridViewHolder = (GridViewHolder) holder;
                    // Each bind builds a new inner adapter from the statuses that ExerciseUtils
                    // derives from the report list.
                    AnswerAnalysisAdapter answerAnalysisAdapter = new AnswerAnalysisAdapter(ExerciseUtils.buildAnswerStatusesWithScore(report.getList()));
                    answerAnalysisAdapter.setOnItemClickListener(item -> {
                        if (clickListener != null) {
                            clickListener.onAnalysisClick(item);
                        }
                    });
                    // The grid uses five columns, so 12 questions fill three rows of 5, 5 and 2.
                    gridViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                    gridViewHolder.recyclerView.setAdapter(answerAnalysisAdapter);
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflating with the parent and attachToRoot false keeps the layout params from the XML.
        // getItemViewType only returns the two handled types.
        switch (type) {
            case TYPE_CARD:
                View cardView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_layout_exercise_score_report_card, viewGroup, false);
                CardViewHolder cardViewHolder = new CardViewHolder(cardView);
                return cardViewHolder;
            case TYPE_GRID:
                View gridView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_layout_exercise_score_report_grid, viewGroup, false);
                GridViewHolder gridViewHolder = new GridViewHolder(gridView);
                return gridViewHolder;
            default:
                break;
        }
        return null;
    }

    /**
     * Caches the summary card's views once per holder so binding does no lookups.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView bookName, submitTime, correctTip, difficulty;
        public ImpactTextView correctNum, totalNum, costTime;
        public RelativeLayout commentLayout;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            bookName = itemView.findViewById(R.id.exercise_book_name);
            submitTime = itemView.findViewById(R.id.submit_time);
            correctTip = itemView.findViewById(R.id.correct_tip);
            difficulty = itemView.findViewById(R.id.difficulty);
            correctNum = itemView.findViewById(R.id.correct_num);
            totalNum = itemView.findViewById(R.id.total_num);
            costTime = itemView.findViewById(R.id.cost_time);
            commentLayout = itemView.findViewById(R.id.rl_to_comment);
        }
    }

    /**
     * Holds the inner RecyclerView that receives a grid layout and adapter on each bind.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
