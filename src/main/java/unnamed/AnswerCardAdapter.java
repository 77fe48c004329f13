/*
 * Renders each AnswerAnalysis in a list as an answer-card cell that shows its question number,
 * styled by its status, and lets a tap jump to that question's analysis. getView inflates a row
 * once, caches its two child views in a ViewHolder2 stored as the row's tag, and restyles the
 * cached views on every bind. A tap posts a jump event through ExerciseUtils and then finishes the
 * hosting screen, so the context passed in must be a PaperAnswerCard activity.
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
import com.dalrotia.practice.activity.PaperAnswerCard;
import com.dalrotia.practice.bean.AnswerAnalysis;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardAdapter extends BaseAdapter {
    public Context context;

    public List<AnswerAnalysis> answers = new ArrayList<AnswerAnalysis>();

    /**
     * Keeps the caller's list itself rather than a copy, so the count and items follow whatever
     * that list holds when the adapter is asked.
     */
    public AnswerCardAdapter(Context context, List<AnswerAnalysis> answers) {

        this.context = context;

        this.answers = answers;

    }

    @Override
    public int getCount() {

        return answers.size();

    }

    @Override
    public Object getItem(int position) {

        return answers.get(position);

    }

    /**
     * Ids are just positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        final AnswerAnalysis analysis = answers.get(position);
        // Only a newly inflated row pays for the findViewById lookups; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.exercise_itemview_answer_analysis_list, parent, false);
            holder.indexText = (TextView) convertView.findViewById(R.id.index);
            holder.redFlag = (ImageView) convertView.findViewById(R.id.red_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // Statuses 0 and 1 use the fixed color resource and the undo background; 2 to 7 use the
        // skin main color from AppConfig, with the do background for 2 and 3, do_correct for 4 and
        // 5, and do_incorrect for 6 and 7. Odd statuses show the red flag and even ones hide it,
        // so status 5 gives the correct background with the flag shown. Any other value leaves a
        // recycled row styled as its previous bind left it.
        if (analysis.getStatus() == 0) { // 未做
            holder.indexText.setTextColor(context.getResources().getColor(R.color.exercise_c7d829a));
            holder.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
            holder.redFlag.setVisibility(View.GONE);
        } else if (analysis.getStatus() == 1) { // 未做-标
            holder.indexText.setTextColor(context.getResources().getColor(R.color.exercise_c7d829a));
            holder.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
            holder.redFlag.setVisibility(View.VISIBLE);
        } else if (analysis.getStatus() == 2) { // 做-
            holder.indexText.setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            holder.redFlag.setVisibility(View.GONE);
        } else if (analysis.getStatus() == 3) { // 做-标
            holder.indexText.setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            holder.redFlag.setVisibility(View.VISIBLE);
        } else if (analysis.getStatus() == 4) { // 做-对
            holder.indexText.setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
            holder.redFlag.setVisibility(View.GONE);
        } else if (analysis.getStatus() == 5) { // 做-对-标
            holder.indexText.setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
            holder.redFlag.setVisibility(View.VISIBLE);
        }
        else if (analysis.getStatus() == 6) { // 做-错
            holder.indexText.setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
            holder.redFlag.setVisibility(View.GONE);
        }
        else if (analysis.getStatus() == 7) { // 做-错-标
            holder.indexText.setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
            holder.redFlag.setVisibility(View.VISIBLE);
        }
        holder.indexText.setText(analysis.getQuestionNumber());

        // A new listener is set on every bind and replaces the old one, so a recycled row jumps to
        // the item it now shows rather than the one it was inflated for.
        holder.indexText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseUtils.postJumpToAnalysisEvents(analysis);
                ((PaperAnswerCard) context).finish();
            }
        });
        return convertView;
    }

    public class ViewHolder2 {
        public TextView indexText;
        public ImageView redFlag;
    }
}
