/*
 * Renders one single-choice exercise as a RecyclerView list: a title row, a choose-able flag row,
 * the stem row, and then one row per option. Every row is bound from the shared Exercise and its
 * Option objects. Taps and long presses change those same objects in place (is_selected,
 * is_excluded, finishAnswer) and then call notifyDataSetChanged, so all rows rebind from the new
 * state. Picking an option also adds the question id to the PracticeRecordStore pending list. In
 * form 1 a correct pick leads to the next question after a short delay, and a wrong one asks the
 * fragment to show the analysis.
 */
package com.dalrotia.exercise.newExercise.adapter.option;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.evaluate.MixedPaperZhuGuanHaveMaterialBottomAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.event.SaveRecordEvent;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.DebounceHandler;
import unnamed.FontSizes;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.RichTextHelper;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.ViewLifecycleListener;

public class ExerciseSingleOptionAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_OPTION = 2;
    public static final int TYPE_HINT = 3;
    public static final int TYPE_PLACE_HOLDER = 4;
    public static final int TYPE_CHOOSE_ABLE = 5;

    /**
     * Shared model that binding reads and the click handlers change in place. The item count is
     * derived from its choices list.
     */
    public Exercise exercise;
    public EBaseFragment fragment;
    /**
     * Pixel size of dpsize_15, resolved once in the constructor and used as the top margin of the
     * first option row only.
     */
    public int topMargin;
    /**
     * The stem attachment files are shown only when this tag is non-empty.
     */
    public String sourceTag;
    /**
     * Set only when the fragment implements ViewLifecycleListener. When it is null, a wrong answer
     * in form 1 shows no analysis.
     */
    public ViewLifecycleListener callback;

    /**
     * Delay in milliseconds before moving to the next question after a correct single-choice
     * answer.
     */
    public static final long DELAY_MILLIS = 300L;

    public ExerciseSingleOptionAdapter(EBaseFragment fragment, Exercise exercise, String sourceTag) {
        this.exercise = exercise;
        this.fragment = fragment;
        this.sourceTag = sourceTag;
        if (fragment instanceof ViewLifecycleListener) {
            callback = (ViewLifecycleListener) fragment;
        }
        // Ids equal positions, which stays consistent because the row order is fixed: title, flag,
        // stem, then options.
        setHasStableIds(true);
        Resources resources = fragment.getResources();
        topMargin = (int) resources.getDimension(R.dimen.dpsize_15);
    }

    // Row 0 is the title, row 1 the choose-able flag, row 2 the stem; the options follow.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        }
        if (position == 1) {
            return TYPE_CHOOSE_ABLE;
        }
        if (position == 2) {
            return TYPE_CONTENT;
        }
        return TYPE_OPTION;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_title, parent, false));
            case TYPE_CONTENT:
                return new ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_content, parent, false));
            case TYPE_OPTION:
                return new OptionVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_option, parent, false));
            case TYPE_PLACE_HOLDER:
                return new PlaceHolderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_place_holder, parent, false));
            case TYPE_CHOOSE_ABLE:
                // The flag row reuses the holder class of another adapter, so its layout must
                // provide the view that holder looks up.
                return new MixedPaperZhuGuanHaveMaterialBottomAdapter.ChooseAbleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_choose_able_flag, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps holders out of the recycle pool, so each row keeps its own views. bindContent and
        // bindOption depend on this, because they load rich text only while their TextView is
        // still empty.
        holder.setIsRecyclable(false);

        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                bindTitle(holder);
                break;
            case TYPE_CONTENT:
                bindContent(holder);
                break;
            case TYPE_OPTION:
                bindOption((OptionVH) holder, position);
                break;
            case TYPE_PLACE_HOLDER:
                bindPlaceHolder((PlaceHolderVH) holder);
                break;
            case TYPE_HINT:
                bindHint((HintVH) holder);
                break;
            case TYPE_CHOOSE_ABLE:
                bindChooseAble(holder);
        }
    }

    /**
     * When the exercise is not a choose question, the row is shrunk to height 0 rather than
     * removed. This keeps the stem at position 2 and the options from position 3.
     */
    private void bindChooseAble(RecyclerView.ViewHolder holder) {
        if (exercise.is_choose_question) {
            MixedPaperZhuGuanHaveMaterialBottomAdapter.ChooseAbleVH chooseAbleVH = (MixedPaperZhuGuanHaveMaterialBottomAdapter.ChooseAbleVH) holder;
            chooseAbleVH.chooseAbleFlag.setText(exercise.choose_question_tip);
            chooseAbleVH.chooseAbleFlag.setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageLauncher.postStartExerciseEvent();
                }
            });
        } else {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.height = 0;
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        // The three fixed rows plus one per choice. For example, 4 choices give 7 rows, with
        // options at positions 3 to 6. A null exercise or choices list yields an empty list.
        return exercise != null && exercise.choices != null ? exercise.choices.size() + 3 : 0;
    }

    /**
     * Background drawable for an excluded option's index.
     */
    public int getExcludedBackground() {
        return R.drawable.shape_exercise_option_excluded;
    }

    /**
     * Background for a non-excluded option's index. Its activated state carries whether the option
     * is selected.
     */
    public int getActivatedBackground() {
        return R.drawable.selector_exercise_option_activated;
    }

    public int getQuestionNumber() {
        return exercise.question_number;
    }

    private void bindContent(RecyclerView.ViewHolder holder) {
        ContentVH contentVH = (ContentVH) holder;

        // Rich text is loaded only into an empty view, so repeated notifyDataSetChanged rebinds do
        // not reload the stem.
        if (TextUtils.isEmpty(contentVH.content.getText().toString().trim())) {
            RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.stem, contentVH.content, getQuestionNumber());
        }

        List<String> stemVideo = exercise.stem_video;

        // The video entry is shown only when the list is non-empty and its first URL is non-empty.
        if (!CollectionUtils.isEmpty(stemVideo)) {
            if (!TextUtils.isEmpty(stemVideo.get(0))) {
                contentVH.videoLayout.setVisibility(View.VISIBLE);
            } else {
                contentVH.videoLayout.setVisibility(View.GONE);
            }

        } else {
            contentVH.videoLayout.setVisibility(View.GONE);
        }


        contentVH.content.setTextSize(FontSizes.getHalfMiddleFontSize());
        contentVH.content.setOnClickListener(view -> PageLauncher.postStartExerciseEvent());
        // The listener is attached in every case, but it can only be tapped while the layout is
        // visible, which requires a non-empty first URL.
        contentVH.videoLayout.setOnClickListener(view -> VideoUrlUtils.openUrl(stemVideo.get(0)));

        List<AccessoriesFileBean> stemFile = exercise.getStem_file();
        // Stem files need both a non-empty file list and a non-empty sourceTag.
        if (!CollectionUtils.isEmpty(stemFile) && !TextUtils.isEmpty(sourceTag)) {
            contentVH.stemFileLayout.setVisibility(View.VISIBLE);
            contentVH.stemFileLayout.setFiles(stemFile, fragment.getActivity());
        } else {
            contentVH.stemFileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts with the hint button and the content block hidden, then fills in the analysis text,
     * font sizes and any step-explain files.
     */
    private void bindHint(HintVH hintVH) {
        hintVH.hintBtn.setVisibility(View.GONE);
        hintVH.contentLayout.setVisibility(View.GONE);

        RichTextHelper.loadRichTextWithBinding(hintVH.itemView.getContext(), exercise.analysis, hintVH.hintContent, getQuestionNumber());
        hintVH.hintContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        hintVH.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        List<AccessoriesFileBean> step_explain_file = exercise.getStep_explain_file();
        if (!CollectionUtils.isEmpty(step_explain_file)) {
            hintVH.accFileLayout.setVisibility(View.VISIBLE);
            hintVH.accFileLayout.setFiles(step_explain_file, fragment.getActivity());
        } else {
            hintVH.accFileLayout.setVisibility(View.GONE);
        }

        hintVH.hintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the analysis flag on the model and rebinds everything, so the list is
                // redrawn from the new flag value.
                exercise.analysisVisible = !exercise.analysisVisible;
                try {
                    notifyDataSetChanged();
                } catch (Exception ignore) {
                }
            }
        });

        hintVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });

        hintVH.hintContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });

    }

    private void bindPlaceHolder(PlaceHolderVH holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    private void bindTitle(RecyclerView.ViewHolder holder) {
        TitleVH titleVH = (TitleVH) holder;
        // Shown as number, dot, title. For example, question 5 titled "Sets" shows "5. Sets".
        titleVH.title.setText(exercise.question_number + ". " + exercise.title);
        titleVH.title.setTextColor(titleVH.title.getResources().getColor(AppConfig.getSkinMainColor()));
        titleVH.title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Formats the current question number against the total count held by PracticeRecordStore.
        titleVH.currentPosition.setText(fragment.getString(R.string.exercise_practice_current_position, exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));
        // The flag icon appears if the exercise reports itself flagged or its is_signed field is
        // 1. Otherwise it is removed from layout.
        if (exercise.isFlagged() || exercise.is_signed == 1) {
            titleVH.flagIcon.setActivated(true);
            titleVH.flagIcon.setVisibility(View.VISIBLE);
        } else {
            titleVH.flagIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    @SuppressLint("ResourceType")
    private void bindOption(OptionVH optionVH, int position) {
        // Options begin after the three fixed rows, so position 3 maps to choices.get(0).
        int optionIndex = position - 3;
        Option option = exercise.choices.get(optionIndex);

        optionVH.index.setText(option.index);
        optionVH.index.setTextSize(FontSizes.getHalfMiddleFontSize());
        if (TextUtils.isEmpty(optionVH.content.getText().toString().trim())) {
            RichTextHelper.loadRichTextNoClick(option.choice, optionVH.content, getQuestionNumber());
        }
        optionVH.content.setTextSize(FontSizes.getHalfMiddleFontSize());

        // An excluded option gets grey text and the excluded background and is never shown
        // activated. A non-excluded one shows activated exactly when is_selected is 1.
        if (option.is_excluded) {
            optionVH.excludeIcon.setVisibility(View.VISIBLE);
            optionVH.index.setBackgroundResource(getExcludedBackground());
            optionVH.index.setActivated(false);

            optionVH.index.setTextColor(optionVH.index.getResources().getColor(R.color.exercise_cb3b3b3));
            optionVH.content.setTextColor(optionVH.content.getResources().getColor(R.color.exercise_cb3b3b3));
        } else {
            optionVH.excludeIcon.setVisibility(View.GONE);
            optionVH.index.setBackgroundResource(getActivatedBackground());
            optionVH.index.setActivated(option.is_selected == 1);

            optionVH.index.setTextColor(optionVH.index.getResources().getColorStateList(R.drawable.selector_exercise_option_txt_color));
            optionVH.content.setTextColor(optionVH.content.getResources().getColor(R.color.exercise_c2a2e3d));

        }


        // Once the question has a status, show the right/wrong marks on the option index
        TextView answer = optionVH.index;
        // A non-zero queStatus overrides the index styling set above with answer marks.
        if (exercise.queStatus != 0) {
            // Form 1 covers four cases. A correct, selected option gets an orange circle with its
            // letter. A correct, unselected option gets the right icon. A wrong, selected option
            // gets the wrong icon with blank text. A wrong, unselected option gets the normal icon
            // with its letter.
            if (exercise.form == 1) {

                if (option.is_correct == 1) {
                    if (option.is_selected == 1) {
                        answer.setBackgroundResource(R.drawable.exercise_circle_orange_bg);
                    } else {
                        answer.setBackgroundResource(R.mipmap.icon_mypaper_right);
                    }
                    answer.setTextColor(fragment.getResources().getColor(R.color.exercise_white));
                    answer.setText(option.index);
                } else {
                    if (option.is_selected == 1) {
                        answer.setBackgroundResource(R.mipmap.icon_mypaper_wrong);
                        answer.setTextColor(fragment.getResources().getColor(R.color.exercise_white));
                        answer.setText("");
                    } else {
                        answer.setBackgroundResource(R.mipmap.icon_mypaper_normal);
                        answer.setTextColor(fragment.getResources().getColor(R.color.exercise_c2a2e3d));
                        answer.setText(option.index);
                    }
                }

            } else {
                // In other forms, the correct and the wrongly selected options show only an icon
                // with blank text. Untouched wrong options keep their letter on the normal shape.
                if (option.is_correct == 1) {
                    if (option.is_selected == 1) {
                        answer.setBackgroundResource(R.mipmap.zgtk_btn_answer_yes);
                    } else {
                        answer.setBackgroundResource(R.mipmap.zgtk_btn_answer_circular);
                    }
                    answer.setText("");
                } else {
                    if (option.is_selected == 1) {
                        answer.setBackgroundResource(R.mipmap.zgtk_btn_answer_error);
                        answer.setText("");
                    } else {
                        answer.setBackgroundResource(R.drawable.shape_exercise_multiple_option_normal);
                        answer.setTextColor(fragment.getResources().getColor(R.color.exercise_c2a2e3d));
                        answer.setText(option.index);
                    }
                }
            }
        }

        // All four listeners become null once finishAnswer is true, so a finished question ignores
        // taps and long presses. Both the content text and the whole row are wired so that a tap
        // anywhere on the row counts.
        optionVH.content.setOnClickListener(exercise.finishAnswer ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchOptionClick(ExerciseSingleOptionAdapter.this, option);
            }
        });

        optionVH.content.setOnLongClickListener(exercise.finishAnswer ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dispatchOptionLongClick(ExerciseSingleOptionAdapter.this, option);
                // Returning true consumes the long press, so no click also fires for the same
                // gesture.
                return true;
            }
        });

        optionVH.itemView.setOnClickListener(exercise.finishAnswer ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchOptionClick(ExerciseSingleOptionAdapter.this, option);
            }
        });

        optionVH.itemView.setOnLongClickListener(!exercise.finishAnswer ? new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dispatchOptionLongClick(ExerciseSingleOptionAdapter.this, option);
                return true;
            }
        } : null);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) optionVH.itemView.getLayoutParams();
        // Only the first option row gets the extra top margin. Other rows reset it to 0 because
        // their layout params may still hold an earlier value.
        layoutParams.topMargin = optionIndex == 0 ? topMargin : 0;
        optionVH.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Static entry point that the row listeners route taps through.
     */
    public static void dispatchOptionClick(ExerciseSingleOptionAdapter adapter, Option option) {
        adapter.onOptionClick(option);
    }

    /**
     * Tapping an excluded option only un-excludes it and clears its selection. It does not select
     * it, record it or finish the question.
     */
    private void onOptionClick(Option option) {
        if (option.is_excluded) {
            //第二次点击排除按钮 关闭排除选项
            option.is_excluded = false;
            option.is_selected = 0;
            try {
                notifyDataSetChanged();
            } catch (Exception ignore) {

            }
            return;
        }


        // The selection is marked first and the question recorded next, for every form. Only form
        // 1 then finishes the question.
        markSelected(option);

        recordAnsweredQuestion();

        // Single-choice form: answering finishes the question right away
        if (exercise.form == 1) {
            // The rebind requested by markSelected runs on a later layout pass, after this flag is
            // set, so the options are redrawn without listeners.
            exercise.finishAnswer = true;
            exercise.finishAnswer();

            // markSelected has just set is_selected to 1, so this branch is decided by
            // correctness. A correct pick moves on, and a wrong one asks for the analysis.
            if (option.is_selected == 1 && option.is_correct == 1) {
                scheduleNextQuestion(option);
            } else {
                if (callback != null) {
                    callback.showAnalysis();
                }
            }
        }
    }

    /**
     * Adds the question id to the shared pending list unless an equal string is already there. A
     * SaveRecordEvent is posted on every call while the list holds 10 or more ids. For example,
     * with 9 pending ids a new id makes 10 and triggers a post, and a repeat answer at 10 posts
     * again.
     */
    private void recordAnsweredQuestion() {

        boolean isSameQuestion = false;
        for (String questionId : PracticeRecordStore.getInstance().pendingUploads) {
            if (questionId.equals(String.valueOf(exercise.question_id))) {
                isSameQuestion = true;
            }
        }
        if (!isSameQuestion) {
            PracticeRecordStore.getInstance().pendingUploads.add(String.valueOf(exercise.question_id));
        }

        if (PracticeRecordStore.getInstance().pendingUploads.size() >= 10) {
            EventBus.getDefault().post(new SaveRecordEvent());
        }

    }

    /**
     * Options are matched by their index string. Each option whose index equals the tapped one
     * gets 1 and every other gets 0, so a single-choice question ends up with one selection.
     * Nothing changes when choices is empty, but the list is still refreshed.
     */
    public void markSelected(Option selection) {
        if (!CollectionUtils.isEmpty(exercise.choices)) {
            for (Option option : exercise.choices) {
                if (option.index.equals(selection.index)) {
                    option.is_selected = 1;
                } else {
                    option.is_selected = 0;
                }
            }
        }
        try {
            notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    /**
     * Does nothing for an unselected option. Otherwise it posts the move to the next question
     * through the debounce handler after DELAY_MILLIS.
     */
    public void scheduleNextQuestion(Option option) {
        if (option.is_selected == 0) {
            return;
        }
        DebounceHandler.getInstance().postDebounced(new Runnable() {
            @Override
            public void run() {
                PageLauncher.postResumeExerciseEvent();
            }
        }, DELAY_MILLIS);
    }

    public static void dispatchOptionLongClick(ExerciseSingleOptionAdapter adapter, Option option) {
        adapter.toggleExcluded(option);
    }

    /**
     * Excluding an option also clears its selection. Un-excluding leaves is_selected as it is,
     * which stays 0 after an exclusion.
     */
    private void toggleExcluded(Option option) {
        option.is_excluded = !option.is_excluded;
        if (option.is_excluded) {
            option.is_selected = 0;
        }
        try {
            notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    /**
     * Holder with no child views. Its binder only routes taps to the start-exercise event.
     */
    public static class PlaceHolderVH extends RecyclerView.ViewHolder {
        public PlaceHolderVH(View itemView) {
            super(itemView);
        }
    }


    /**
     * Holds the question title, the current-position text and the flag icon of the title row.
     */
    public static class TitleVH extends RecyclerView.ViewHolder {

        public ImageView flagIcon;
        public TextView title;
        public TextView currentPosition;

        public TitleVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            currentPosition = itemView.findViewById(R.id.current_position);
            flagIcon = itemView.findViewById(R.id.iv_flag);
        }
    }

    /**
     * Holds the stem text, the video entry and the stem attachment files.
     */
    public static class ContentVH extends RecyclerView.ViewHolder {

        public TextView content;
        public RelativeLayout videoLayout;
        public AccessoriesFileLayout stemFileLayout;

        public ContentVH(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            videoLayout = itemView.findViewById(R.id.rl_exercise_video);
            stemFileLayout = itemView.findViewById(R.id.ll_stem_acc_file);
        }
    }

    /**
     * Holds the option letter, its text and the exclusion marker.
     */
    public static class OptionVH extends RecyclerView.ViewHolder {

        public TextView index;
        public TextView content;
        public ImageView excludeIcon;

        public OptionVH(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.index);
            excludeIcon = itemView.findViewById(R.id.iv_exclude);
            content = itemView.findViewById(R.id.content);
        }
    }

    /**
     * Holds the hint toggle button, the collapsible content block, the analysis title and text,
     * and its attachment files.
     */
    public static class HintVH extends RecyclerView.ViewHolder {
        public RelativeLayout hintBtn;
        public LinearLayout contentLayout;
        public TextView hintTitle;
        public TextView hintContent;
        public AccessoriesFileLayout accFileLayout;

        public HintVH(View itemView) {
            super(itemView);

            hintBtn = itemView.findViewById(R.id.hint_btn);
            contentLayout = itemView.findViewById(R.id.ll_hint_content);
            hintTitle = itemView.findViewById(R.id.hint_title);
            hintContent = itemView.findViewById(R.id.hint_content);
            accFileLayout = itemView.findViewById(R.id.ll_hint_acc_file);
        }
    }
}
