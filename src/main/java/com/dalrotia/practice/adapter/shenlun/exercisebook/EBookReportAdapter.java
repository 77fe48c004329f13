/*
 * Shows an exercise-book score report as a fixed two-row list: row 0 is a summary card with title,
 * submit time, difficulty, time spent and question count, and row 1 is a five-column grid of
 * per-question answer statuses. The view type equals the position, so onCreateViewHolder picks the
 * layout and onBindViewHolder casts the holder using that same type. Both rows read from the
 * single scoreReport given to the constructor. Taps on grid cells are forwarded to whatever
 * GridItemClickListener is set at click time, so setOnGridItemClickListener can be called before
 * or after binding.
 */
package com.dalrotia.practice.adapter.shenlun.exercisebook;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class EBookReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**卡片*/
    public static final int TYPE_CARD = 0;
    /**网格*/
    public static final int TYPE_GRID = 1;

    public Context context;
    public  ExerciseBookScoreReport scoreReport;

    public EBookReportAdapter(Context context, ExerciseBookScoreReport scoreReport) {
        this.context = context;
        this.scoreReport = scoreReport;
    }

    @Override
    public int getItemCount() {
        // The count is always two, one card and one grid, however many questions the report holds.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
       // Maps position straight to view type; any position other than 0 or 1 falls back to the
       // card type.
       if (position == TYPE_CARD){
           return TYPE_CARD;
       }else if (position == TYPE_GRID){
           return TYPE_GRID;
       }else {
           return TYPE_CARD;
       }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CARD){
            // attachToRoot is false because RecyclerView attaches the item view itself; parent is
            // still passed so the layout params from the XML apply.
            RecyclerView.ViewHolder holder = new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_layout_exercise_score_report_card_zhuguanti, parent, false));
            return holder;
        }else if (viewType == TYPE_GRID){
            RecyclerView.ViewHolder holder = new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_layout_exercise_score_report_grid, parent, false));
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        if (type==TYPE_CARD){
            // With a null report the card keeps whatever the inflated layout shows.
            if (scoreReport != null){
                ((CardViewHolder)holder).nameLayout.setVisibility(View.GONE);
                ((CardViewHolder)holder).leafNodeNameText.setVisibility(View.VISIBLE);
                // Joins title and tiny title, so "Unit 3" and " Part A" give "Unit 3 Part A"; the
                // paper name from PracticeRecordStore is used only when the joined string is
                // empty.
                String  title = TextUtils.isEmpty(scoreReport.getTitle() + scoreReport.getTiny_title()) ? PracticeRecordStore.getInstance().getPaperName() : scoreReport.getTitle() + scoreReport.getTiny_title();
                ((CardViewHolder)holder).leafNodeNameText.setText(title);
                // 获取答案的提交时间
                ((CardViewHolder)holder).submitTimeText.setText(context.getString(R.string.exercise_submit_time, TimeFormatUtils2.formatDate(scoreReport.getSubmit_time())));
                // Visibility is set in both branches because holders are recycled, so a card
                // hidden for one report must be shown again for the next.
                if (TextUtils.isEmpty(scoreReport.getPractice_difficulty())){
                    ((CardViewHolder)holder).difficultyText.setVisibility(View.GONE);
                }else {
                    ((CardViewHolder)holder).difficultyText.setVisibility(View.VISIBLE);
                    ((CardViewHolder)holder).difficultyText.setText(context.getString(R.string.exercise_difficulty, scoreReport.getPractice_difficulty()));
                }

                ((CardViewHolder)holder).costTimeText.setText(context.getString(R.string.exercise_class_costtime, TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(scoreReport.getDuration()))));
                ((CardViewHolder)holder).totalCountText.setText(scoreReport.getTotal_question_num());
                ((CardViewHolder)holder).totalCountLayout.setVisibility(scoreReport.getStage() == 1 ? View.VISIBLE :  View.GONE);
            }
        }else if (type==TYPE_GRID){
            // The grid is built only when the report has a question list; otherwise the inner
            // RecyclerView keeps its previous adapter or none.
            if (scoreReport != null && scoreReport.getList() != null) {
                // A new inner adapter is created on every bind, fed with the statuses
                // ExerciseUtils builds from the report's list.
                AnswerAnalysisAdapter adapter = new AnswerAnalysisAdapter(ExerciseUtils.buildAnswerStatuses(scoreReport.getList()));
                adapter.setOnItemClickListener(new AnswerAnalysisAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick( AnswerAnalysis answerAnalysis) {
                        // The listener field is read at click time, so taps do nothing while no
                        // listener is set.
                        if (gridItemClickListener != null) {
                            gridItemClickListener.onGridItemClick(answerAnalysis);
                        }
                    }
                });
                ((GridViewHolder)holder).recyclerView.setLayoutManager(new GridLayoutManager(context, 5) );
                ((GridViewHolder)holder).recyclerView.setAdapter(adapter);
            }
        }

    }


    public static class GridViewHolder extends RecyclerView.ViewHolder{

        public RecyclerView recyclerView;
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            // The grid layout must contain a RecyclerView with id recyclerView, which
            // onBindViewHolder fills.
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder{

        public TextView bookNameText;
        public TextView bookPathText;
        public TextView leafNodeNameText;
        public TextView submitTimeText;
        public TextView difficultyText;
        public ImpactTextView costTimeText;
        public ImpactTextView totalCountText;
        /**
         * nameLayout is hidden on each bind with a report, and leafNodeNameText is shown in its
         * place to carry the title.
         */
        public LinearLayout nameLayout;
        public LinearLayout totalCountLayout;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            nameLayout = itemView.findViewById(R.id.exercise_book_name_ll);
            bookNameText = itemView.findViewById(R.id.exercise_book_name);
            bookPathText = itemView.findViewById(R.id.exercise_book_path);
            leafNodeNameText = itemView.findViewById(R.id.exercise_book_leaf_node_name);
            submitTimeText = itemView.findViewById(R.id.submit_time);
            difficultyText = itemView.findViewById(R.id.difficulty);
            costTimeText = itemView.findViewById(R.id.cost_time);
            totalCountText = itemView.findViewById(R.id.exerciseTotalCount);
            totalCountLayout = itemView.findViewById(R.id.exerciseTotalCountLl);
        }
    }

    public interface GridItemClickListener {
        void onGridItemClick(AnswerAnalysis answerAnalysis );
    }

    /**
     * Stays null until setOnGridItemClickListener is called.
     */
    public GridItemClickListener gridItemClickListener;

    public void setOnGridItemClickListener(GridItemClickListener  gridItemClickListener) {
        this.gridItemClickListener = gridItemClickListener;
    }
}
