/*
 * Renders one answer-card cell per AnswerAnalysis, showing the item's question number on a
 * background chosen by its status code, plus a red flag icon for some codes. Each row is inflated
 * once and then reused through a ViewHolder2 stored as the view's tag. A click listener set on
 * each bind sends the user to that item's analysis. The listener casts the context to
 * MockPaperAnswerCard, so the adapter must be built with that activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.MockPaperAnswerCard;
import com.dalrotia.practice.bean.AnswerAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the answer card's question numbers. Tapping one calls ExerciseUtils.postJumpToAnalysisEvents
 * for that question and then finishes the hosting activity.
 */
public class AnswerCardAdapter2 extends BaseAdapter {
    private Context context;
    private List<AnswerAnalysis> answerList = new ArrayList<AnswerAnalysis>();

    public AnswerCardAdapter2(Context context, List<AnswerAnalysis> answerList) {
        this.context = context;
        // The caller's list is kept, not copied, so the empty ArrayList from the field initializer
        // is dropped. Later edits to the caller's list show once notifyDataSetChanged is called.
        this.answerList = answerList;
    }

    @Override
    public int getCount() {
        return answerList.size();
    }

    @Override
    public Object getItem(int position) {
        return answerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or moved.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder2 vh;
        final AnswerAnalysis analysis = answerList.get(position);
        // A null convertView means there is no row to reuse, so one is inflated and its two child
        // views are cached in a ViewHolder2 tag. Otherwise that tag is read back and no
        // findViewById lookup is repeated.
        if (convertView == null) {
            vh = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.exercise_itemview_answer_analysis_list, parent, false);
            vh.indexText = (TextView) convertView.findViewById(R.id.index);
            vh.flagView = (ImageView) convertView.findViewById(R.id.red_flag);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder2) convertView.getTag();
        }
        /**
         * 0：未答 未标记
         * 1：未答 已标记
         * 2：已答 未标记
         * 3：已答 已标记
         * 4：已答 正确
         * 5：已答 正确 已标记
         * 6：已答 错误
         * 7：已答 错误 已标记
         */

        if (analysis.getStatus() == 0) {
            // Statuses map in pairs to the undo, do, do_correct and do_incorrect backgrounds, and
            // odd statuses show the flag. For example, status 5 gets do_correct with the flag
            // visible. Statuses 0 and 1 use the exercise_c7d829a text colour, the others
            // skin_main_color. Each branch sets all three properties because a reused row keeps
            // its last styling. Statuses outside 0 to 7 match no branch.
            vh.indexText.setTextColor(context.getResources().getColor(R.color.exercise_c7d829a));
            vh.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
            vh.flagView.setVisibility(View.GONE);
        } else if (analysis.getStatus() == 1) {
            vh.indexText.setTextColor(context.getResources().getColor(R.color.exercise_c7d829a));
            vh.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
            vh.flagView.setVisibility(View.VISIBLE);
        } else if (analysis.getStatus() == 2) {
            vh.indexText.setTextColor(context.getResources().getColor(R.color.skin_main_color));
            vh.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            vh.flagView.setVisibility(View.GONE);
        } else if (analysis.getStatus() == 3) {
            vh.indexText.setTextColor(context.getResources().getColor(R.color.skin_main_color));
            vh.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            vh.flagView.setVisibility(View.VISIBLE);
        } else if (analysis.getStatus() == 4) {
            vh.indexText.setTextColor(context.getResources().getColor(R.color.skin_main_color));
            vh.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
            vh.flagView.setVisibility(View.GONE);
        } else if (analysis.getStatus() == 5) {
            vh.indexText.setTextColor(context.getResources().getColor(R.color.skin_main_color));
            vh.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
            vh.flagView.setVisibility(View.VISIBLE);
        } else if (analysis.getStatus() == 6) {
            vh.indexText.setTextColor(context.getResources().getColor(R.color.skin_main_color));
            vh.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
            vh.flagView.setVisibility(View.GONE);
        } else if (analysis.getStatus() == 7) {
            vh.indexText.setTextColor(context.getResources().getColor(R.color.skin_main_color));
            vh.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
            vh.flagView.setVisibility(View.VISIBLE);
        }
        vh.indexText.setText(analysis.getQuestionNumber());
        // The listener is replaced on every bind, so a reused row always acts on the item it now
        // shows. The cast fails with a ClassCastException if the context is any other class.
        vh.indexText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ExerciseUtils.postJumpToAnalysisEvents(analysis);
                ((MockPaperAnswerCard) context).finish();
            }
        });
        return convertView;
    }

    /**
     * ViewHolder2 is a non-static inner class, so each holder also holds a reference to its
     * adapter.
     */
    public class ViewHolder2 {
        public TextView indexText;
        public ImageView flagView;
    }
}
