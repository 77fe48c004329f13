/*
 * Shows one Exercise as a fixed list of four rows in a RecyclerView: a title, the question stem, a
 * divider and an analysis block. getItemViewType maps each position to a row type,
 * onCreateViewHolder inflates the matching holder (the title and stem holders come from
 * SingleOptionAdapter), and onBindViewHolder sends each type to its own bind method. The analysis
 * row holds up to four sections: reference answer, thinking points, analysis and topic source.
 * Each section is made visible only when its text on the exercise is non-empty. All rich text is
 * loaded through RichTextHelper together with the exercise's question number.
 */
package com.dalrotia.practice.adapter.shenlun;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.SingleOptionAdapter;
import com.dalrotia.practice.bean.Exercise;

import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.AppConfig;

public class AnalysisBottomAdapter extends RecyclerView.Adapter {

    public static final int TYPE_TITLE = 0;     // 标题
    public static final int TYPE_CONTENT = 1;   // 题干
    public static final int TYPE_DIVIDER = 2;   // 分隔
    public static final int TYPE_ANALYSIS = 3;  // 解析

    /**
     * This is the single exercise that every row reads from. The constructor stores the reference
     * rather than a copy, so changes made to the object elsewhere appear on the next bind.
     */
    public Exercise exercise;

    public AnalysisBottomAdapter(Exercise exercise) {
        this.exercise = exercise;
        // Stable ids are the positions themselves (see getItemId). This holds up because the row
        // set never changes: there are always four rows in the same order.
        setHasStableIds(true);
    }

    public int getQuestionNumber() {
        return exercise.question_number;
    }

    /**
     * Positions 0, 1 and 2 are the title, stem and divider, and every later position is analysis.
     * With getItemCount fixed at 4, that means only position 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        } else if (position == 1) {
            return TYPE_CONTENT;
        } else if (position == 2) {
            return TYPE_DIVIDER;
        } else {
            return TYPE_ANALYSIS;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * Each view type gets its own layout. An unknown type would fall through the switch and return
     * null, but getItemViewType only ever yields the four constants.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TITLE:
                viewHolder = new SingleOptionAdapter.TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_title, null));
                break;
            case TYPE_CONTENT:
                viewHolder = new SingleOptionAdapter.ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_content, null));
                break;
            case TYPE_DIVIDER:
                viewHolder = new DivideVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_shenlun_analysis_divide, null));
                break;
            case TYPE_ANALYSIS:
                viewHolder = new AnalysisVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_shenlun_analysis_analysis, null));

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_TITLE:
                bindTitle(holder);
                break;
            case TYPE_CONTENT:
                bindContent(holder);
                break;
            case TYPE_DIVIDER:
                bindDivider(holder);
                break;
            case TYPE_ANALYSIS:
                bindAnalysis(holder);
                break;
        }
    }

    /**
     * Fills the title from a format string that takes the question number and the exercise title.
     * The text uses the skin's main color and the half-middle font size. This runs on every bind
     * with no guard.
     */
    private void bindTitle(RecyclerView.ViewHolder holder) {
        SingleOptionAdapter.TitleVH vh = (SingleOptionAdapter.TitleVH) holder;
        vh.titleText.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_practice_title, exercise.question_number, exercise.getTitle()));
        vh.titleText.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        vh.titleText.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * The stem is loaded only while the TextView is empty after trimming, so rebinding the same
     * holder keeps the text already loaded instead of loading it again. The font size is reapplied
     * on every bind.
     */
    private void bindContent(RecyclerView.ViewHolder holder) {
        SingleOptionAdapter.ContentVH vh = (SingleOptionAdapter.ContentVH) holder;
        if (TextUtils.isEmpty(vh.contentText.getText().toString().trim())) {
            RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.stem, vh.contentText, getQuestionNumber());
        }
        vh.contentText.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * The divider row has nothing to bind and is shown as inflated.
     */
    private void bindDivider(RecyclerView.ViewHolder holder) {

    }

    /**
     * Handles the four analysis sections with the same pattern. If the exercise field is
     * non-empty, the method shows the section's title and body, sets the body size, and loads the
     * rich text only while the body is still empty. A section whose field is empty is left
     * untouched, so its visibility is whatever the layout or an earlier bind set. Only the
     * reference answer title and the analysis title get the skin's main color; the thinking point
     * and topic source titles keep their layout color.
     */
    private void bindAnalysis(RecyclerView.ViewHolder holder) {
        AnalysisVH vh = (AnalysisVH) holder;
        // Example: if getAnswerStr() returns null or an empty string, TextUtils.isEmpty is true,
        // and the reference answer title and body are neither shown nor filled.
        if (!TextUtils.isEmpty(exercise.getAnswerStr())) {
            AnalysisVH.getReferenceAnswerTitle(vh).setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            AnalysisVH.getReferenceAnswerTitle(vh).setVisibility(View.VISIBLE);
            AnalysisVH.getReferenceAnswer(vh).setVisibility(View.VISIBLE);
            AnalysisVH.getReferenceAnswer(vh).setTextSize(FontSizes.getHalfMiddleFontSize());
            if (TextUtils.isEmpty(AnalysisVH.getReferenceAnswer(vh).getText().toString().trim())) {
                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getAnswerStr(), AnalysisVH.getReferenceAnswer(vh), getQuestionNumber());
            }
        }
        if (!TextUtils.isEmpty(exercise.getStep_explanation_str())) {
            AnalysisVH.getThinkingPointTitle(vh).setVisibility(View.VISIBLE);
            AnalysisVH.getThinkingPoint(vh).setVisibility(View.VISIBLE);
            AnalysisVH.getThinkingPoint(vh).setTextSize(FontSizes.getHalfMiddleFontSize());
            if (TextUtils.isEmpty(AnalysisVH.getThinkingPoint(vh).getText().toString().trim())) {
                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getStep_explanation_str(), AnalysisVH.getThinkingPoint(vh), getQuestionNumber());
            }
        }
        if (!TextUtils.isEmpty(exercise.explain_a)) {
            AnalysisVH.getAnalysisTitle(vh).setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            AnalysisVH.getAnalysisTitle(vh).setVisibility(View.VISIBLE);
            AnalysisVH.getAnalysis(vh).setVisibility(View.VISIBLE);
            AnalysisVH.getAnalysis(vh).setTextSize(FontSizes.getHalfMiddleFontSize());
            if (TextUtils.isEmpty(AnalysisVH.getAnalysis(vh).getText().toString().trim())) {
                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.explain_a, AnalysisVH.getAnalysis(vh), getQuestionNumber());
            }
        }
        if (!TextUtils.isEmpty(exercise.getStem_source())) {
            AnalysisVH.getTopicSourceTitle(vh).setVisibility(View.VISIBLE);
            AnalysisVH.getTopicSource(vh).setVisibility(View.VISIBLE);
            AnalysisVH.getTopicSource(vh).setTextSize(FontSizes.getHalfMiddleFontSize());
            if (TextUtils.isEmpty(AnalysisVH.getTopicSource(vh).getText().toString().trim())) {
                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getStem_source(), AnalysisVH.getTopicSource(vh), getQuestionNumber());
            }
        }

    }

    public static class DivideVH extends RecyclerView.ViewHolder {

        public DivideVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the eight TextViews of the analysis row, a title and a body for each of the four
     * sections. They are looked up by id once, when the holder is created.
     */
    public static class AnalysisVH extends RecyclerView.ViewHolder {

        public TextView referenceAnswerTitle;

        public TextView referenceAnswer;

        public TextView thinkingPointTitle;

        public TextView thinkingPoint;

        public TextView analysisTitle;

        public TextView analysis;

        public TextView topicSourceTitle;

        public TextView topicSource;

        public AnalysisVH(View itemView) {
            super(itemView);
            referenceAnswerTitle = itemView.findViewById(R.id.can_kao_da_an_title);
            referenceAnswer = itemView.findViewById(R.id.can_kao_da_an);
            thinkingPointTitle = itemView.findViewById(R.id.si_lu_dian_bo_title);
            thinkingPoint = itemView.findViewById(R.id.si_lu_dian_bo);
            analysisTitle = itemView.findViewById(R.id.jie_xi_title);
            analysis = itemView.findViewById(R.id.jie_xi);
            topicSourceTitle = itemView.findViewById(R.id.wen_duan_chu_chu_title);
            topicSource = itemView.findViewById(R.id.wen_duan_chu_chu);
        }

        /**
         * These static getters return the holder's fields unchanged, and bindAnalysis reaches
         * every view through them.
         */
        public static TextView getReferenceAnswerTitle(AnalysisVH vh) {
            return vh.referenceAnswerTitle;
        }

        public static TextView getReferenceAnswer(AnalysisVH vh) {
            return vh.referenceAnswer;
        }

        public static TextView getThinkingPointTitle(AnalysisVH vh) {
            return vh.thinkingPointTitle;
        }

        public static TextView getThinkingPoint(AnalysisVH vh) {
            return vh.thinkingPoint;
        }

        public static TextView getAnalysisTitle(AnalysisVH vh) {
            return vh.analysisTitle;
        }

        public static TextView getAnalysis(AnalysisVH vh) {
            return vh.analysis;
        }

        public static TextView getTopicSourceTitle(AnalysisVH vh) {
            return vh.topicSourceTitle;
        }

        public static TextView getTopicSource(AnalysisVH vh) {
            return vh.topicSource;
        }
    }
}
