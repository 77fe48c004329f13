/*
 * Drives a RecyclerView page for one single-choice exercise: a title row, a row that shows a tip
 * or collapses to zero height, the stem, one row per choice, an optional analysis row, and a
 * trailing placeholder. The kind of each row comes only from its position and from whether
 * analysis text exists, so getItemCount, getItemViewType and the position - 3 offset in bindOption
 * must stay in step. Tapping a choice makes it the only selected one in exercise.choices, adds the
 * question id to a shared pending list, and schedules a delayed resume event; a long press toggles
 * exclusion. State lives on the Exercise and Option objects, and each change redraws through
 * notifyDataSetChanged. Most taps outside the choices post a start event through PageLauncher.
 */
package com.dalrotia.practice.adapter;

import android.annotation.SuppressLint;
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

import unnamed.DebounceHandler;
import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.PageLauncher;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

public class SingleOptionAdapter extends RecyclerView.Adapter {


    /**
     * Row kinds, used both as getItemViewType results and as the keys of the switches in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_TITLE = 0;

    public static final int TYPE_CONTENT = 1;

    public static final int TYPE_OPTION = 2;

    public static final int TYPE_HINT = 3;

    public static final int TYPE_PLACE_HOLDER = 4;

    /**
     * Its holder class is taken from MixedPaperZhuGuanHaveMaterialBottomAdapter rather than
     * declared here.
     */
    public static final int TYPE_CHOOSE_ABLE = 5;

    /**
     * 选项点击后自动跳转的延迟(毫秒)
     */
    public static final long DELAY_MS = 300L;

    /**
     * The adapter reads choices, analysis and analysisVisible from this object and writes
     * selection, exclusion and analysis visibility back into it.
     */
    public Exercise exercise;

    public EBaseFragment fragment;

    /**
     * Used only to decide whether stem attachments are shown; when it is empty they stay hidden.
     */
    public String sourceId;

    public SingleOptionAdapter(EBaseFragment fragment, Exercise exercise, String sourceId) {
        this.exercise = exercise;
        this.fragment = fragment;
        this.sourceId = sourceId;
        // Works with getItemId, which returns the position, so every row's id is its position.
        setHasStableIds(true);
    }


    @Override
    public int getItemCount() {
        if (exercise == null || exercise.choices == null) {
            return 0;
        }
        // The fixed rows are title, tip, stem and placeholder, plus the analysis row when analysis
        // text exists. For example, 4 choices with analysis give 4 + 5 = 9 rows: choices at 3 to
        // 6, analysis at 7, placeholder at 8. Without analysis there are 8 rows and the
        // placeholder is at 7. A null exercise or null choices list gives 0.
        return exercise.choices.size() + (!TextUtils.isEmpty(exercise.analysis) ? 5 : 4);
    }

    @Override
    public int getItemViewType(int position) {
        // The two branches differ only in the analysis row just before the placeholder; every
        // position from 3 up to the first trailing fixed row falls through to TYPE_OPTION.
        if (TextUtils.isEmpty(exercise.analysis)) {
            if (position == 0) {
                // 题目
                return TYPE_TITLE;
            } else if (position == 1) {
                // 预留的不是选择题的布局
                return TYPE_CHOOSE_ABLE;
            } else if (position == 2) {
                // 题干
                return TYPE_CONTENT;
            } else if (position == getItemCount() - 1) {
                // 预留
                return TYPE_PLACE_HOLDER;
            } else {
                return TYPE_OPTION;
            }
        } else {
            if (position == 0) {
                // 题目
                return TYPE_TITLE;
            } else if (position == 1) {
                // 预留的不是选择题的布局
                return TYPE_CHOOSE_ABLE;
            } else if (position == 2) {
                // 题干
                return TYPE_CONTENT;
            } else if (position == getItemCount() - 1) {
                // 预留
                return TYPE_PLACE_HOLDER;
            } else if (position == getItemCount() - 2) {
                // 解析
                return TYPE_HINT;
            } else {
                return TYPE_OPTION;
            }
        }
    }

    /**
     * Overridable hook for the drawable bindOption puts behind an excluded choice's index.
     */
    public int getExcludedBackgroundRes() {
        return R.drawable.shape_exercise_option_excluded;
    }

    /**
     * Overridable hook for the drawable behind a choice that is not excluded; its activated state
     * shows selection.
     */
    public int getActivatedBackgroundRes() {
        return R.drawable.selector_exercise_option_activated;
    }

    /**
     * Passed to every rich-text loader in this adapter.
     */
    public int getQuestionNumber() {
        return exercise.question_number;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps each holder out of the recycled pool. bindContent and bindOption skip reloading
        // rich text when their TextView already holds text, which assumes the view is still bound
        // to the same row.
        holder.setIsRecyclable(false);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TITLE:
                bindTitle(holder);
                break;
            case TYPE_CHOOSE_ABLE:
                bindChooseAble(holder);
                break;
            case TYPE_CONTENT:
                bindContent(holder);
                break;
            case TYPE_OPTION:
                bindOption(holder, position);
                break;
            case TYPE_HINT:
                bindHint((HintVH) holder);
                break;
            case TYPE_PLACE_HOLDER:
                bindPlaceHolder((PlaceHolderVH) holder);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the six type constants produce a holder; any other value returns null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE:
                holder = new TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_title, parent, false));
                break;
            case TYPE_CONTENT:
                holder = new ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_content, parent, false));
                break;
            case TYPE_OPTION:
                holder = new OptionVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_option, parent, false));
                break;
            case TYPE_HINT:
                holder = new HintVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_hint, parent, false));
                break;
            case TYPE_PLACE_HOLDER:
                holder = new PlaceHolderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_place_holder, parent, false));
                break;
            case TYPE_CHOOSE_ABLE:
                // The borrowed holder exposes chooseAbleFlag, which bindChooseAble fills.
                holder = new MixedPaperZhuGuanHaveMaterialBottomAdapter.ChooseAbleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_choose_able_flag, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    private void bindChooseAble(RecyclerView.ViewHolder holder) {
        // The tip row is shown only for choose questions, and tapping it posts the start event.
        if (exercise.is_choose_question) {
            MixedPaperZhuGuanHaveMaterialBottomAdapter.ChooseAbleVH vh = ((MixedPaperZhuGuanHaveMaterialBottomAdapter.ChooseAbleVH) holder);
            vh.chooseAbleFlag.setText(exercise.choose_question_tip);
            vh.chooseAbleFlag.setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageLauncher.postStartExerciseEvent();
                }
            });
        } else {
            // Setting the height to zero hides the row without removing it from the count, so the
            // choices still start at position 3.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = 0;
            holder.itemView.setLayoutParams(params);
        }
    }

    private void bindContent(RecyclerView.ViewHolder holder) {
        final ContentVH vh = (ContentVH) holder;
        // The stem is loaded only into an empty view, so a redraw from notifyDataSetChanged does
        // not reload the rich text.
        String content = vh.contentText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.stem, vh.contentText, getQuestionNumber());
        }

        final List<String> stem_video = exercise.stem_video;
        // The video box is shown only when the list has a non-empty first entry; later entries are
        // ignored, and a click opens that first entry.
        if (!ListUtils4.isEmpty(stem_video)) {
            if (!TextUtils.isEmpty(stem_video.get(0))) {
                vh.videoContainer.setVisibility(View.VISIBLE);
            } else {
                vh.videoContainer.setVisibility(View.GONE);
            }
        } else {
            vh.videoContainer.setVisibility(View.GONE);
        }
        vh.contentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.contentText.setOnClickListener((view) -> PageLauncher.postStartExerciseEvent());
        vh.videoContainer.setOnClickListener((view) -> {
            VideoUrlUtils.openUrl(stem_video.get(0));
        });

        List<AccessoriesFileBean> stem_file = exercise.getStem_file();
        // Attachments need both a non-empty file list and a non-empty sourceId; the layout
        // receives the fragment's activity.
        if (!ListUtils4.isEmpty(stem_file) && !TextUtils.isEmpty(sourceId)) {
            vh.stemFileLayout.setVisibility(View.VISIBLE);
            vh.stemFileLayout.setFiles(stem_file, fragment.getActivity());
        } else {
            vh.stemFileLayout.setVisibility(View.GONE);
        }
    }

    private void bindTitle(RecyclerView.ViewHolder holder) {
        final TitleVH vh = (TitleVH) holder;
        // Produces text such as "3. " followed by the title for question number 3.
        vh.titleText.setText(exercise.question_number + ". " + exercise.title);
        vh.titleText.setTextColor(vh.titleText.getResources().getColor(AppConfig.getSkinMainColor()));
        vh.titleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Fills the position string with this question's number and the total question count held
        // by PracticeRecordStore.
        vh.positionText.setText(fragment.getResources().getString(R.string.exercise_practice_current_position,
                exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));

        vh.positionText.setText(fragment.getString(R.string.exercise_practice_current_position,
                exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));
        // The flag icon shows when either isFlagged() is true or is_signed equals 1.
        if (exercise.isFlagged() || exercise.is_signed == 1) {
            vh.flagIcon.setActivated(true);
            vh.flagIcon.setVisibility(View.VISIBLE);
        } else {
            vh.flagIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    private void bindPlaceHolder(PlaceHolderVH vh) {
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    private void bindHint(HintVH vh) {
        // The button and the analysis content are never visible together; analysisVisible on the
        // exercise picks which one shows.
        vh.hintButton.setVisibility(exercise.analysisVisible ? View.GONE : View.VISIBLE);
        vh.hintContainer.setVisibility(exercise.analysisVisible ? View.VISIBLE : View.GONE);
        // Unlike the stem and the choices, the analysis text is reloaded on every bind.
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.analysis, vh.hintText, getQuestionNumber());
        vh.hintText.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        /***************解析步骤附件布局*************/
        List<AccessoriesFileBean> step_explain_file = exercise.getStep_explain_file();
        // Analysis attachments depend only on the list; sourceId is not checked here.
        if (!ListUtils4.isEmpty(step_explain_file)) {
            vh.hintFileLayout.setVisibility(View.VISIBLE);
            vh.hintFileLayout.setFiles(step_explain_file, fragment.getActivity());
        } else {
            vh.hintFileLayout.setVisibility(View.GONE);
        }

        vh.hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the exercise, so the next bind shows the other state; any
                // exception from the redraw is dropped.
                exercise.analysisVisible = !exercise.analysisVisible;
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                    //ignore
                }
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
        vh.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    /**
     * Static entry points that the row listeners call, passing the adapter; they forward to the
     * private handlers.
     */
    public static void onOptionClick(SingleOptionAdapter adapter, Option option) {
        adapter.selectOption(option);
    }

    public static void onOptionLongClick(SingleOptionAdapter adapter, final Option option) {
        adapter.toggleExcluded(option);
    }

    /**
     * 切换选项的排除状态
     */
    private void toggleExcluded(final Option option) {
        // Excluding a choice also clears its selection. Removing the exclusion this way leaves
        // is_selected at 0.
        option.is_excluded = !option.is_excluded;
        if (option.is_excluded) {
            option.is_selected = 0;
        }
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * 保存做题情况
     */
    private void recordAnsweredQuestion() {
        boolean isSaved = false;
        // Scans the shared list, comparing the string form of question_id, so each question is
        // added at most once.
        for (String id : PracticeRecordStore.getInstance().pendingUploads) {
            if (id.equals(String.valueOf(exercise.question_id))) {
                isSaved = true;
            }
        }
        if (!isSaved) {
            PracticeRecordStore.getInstance().pendingUploads.add(String.valueOf(exercise.question_id));
        }
        // Checked after every answer, so while the list holds ten or more ids each further answer
        // posts SaveRecordEvent again. For example, nine distinct pending ids plus a new question
        // make ten and trigger a post.
        if (PracticeRecordStore.getInstance().pendingUploads.size() >= 10) {
            EventBus.getDefault().post(new SaveRecordEvent());
        }
    }

    public void scheduleAutoAdvance(final Option option) {
        // Within selectOption, updateSelection has already set the tapped option to 1, so this
        // guard only stops callers passing an unselected option.
        if (option.is_selected == 0) {
            return;
        }
        // Hands the resume event to DebounceHandler with DELAY_MS, 300 ms.
        DebounceHandler.getInstance().postDebounced(new Runnable() {
            @Override
            public void run() {
                PageLauncher.postResumeExerciseEvent();
            }
        }, DELAY_MS);
    }

    private void selectOption(final Option option) {
        // A tap on an excluded choice only clears the exclusion; it does not select, record or
        // advance.
        if (option.is_excluded) {
            // 排除答案
            option.is_excluded = false;
            option.is_selected = 0;
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                //ignore
            }
            return;
        }
        // The selection must be set first, because scheduleAutoAdvance returns early while
        // is_selected is 0.
        updateSelection(option);
        recordAnsweredQuestion();
        scheduleAutoAdvance(option);
    }

    public void updateSelection(final Option option) {
        if (!ListUtils4.isEmpty(exercise.choices)) {
            for (Option opt : exercise.choices) {
                // Matching is by index string, so every other choice is reset to 0. For example,
                // tapping B among A to D leaves only B at 1.
                if (opt.index.equals(option.index)) {
                    opt.is_selected = 1;
                } else {
                    opt.is_selected = 0;
                }
            }
        }
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            //ignore
        }
    }

    @SuppressLint("ResourceType")
    private void bindOption(RecyclerView.ViewHolder holder, int position) {
        // Positions 0 to 2 hold title, tip and stem, so position 3 maps to choices.get(0).
        final Option option = exercise.choices.get(position - 3);
        OptionVH vh = (OptionVH) holder;
        vh.indexText.setText(option.index);
        vh.indexText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // As with the stem, the choice text is loaded only into an empty view, through the loader
        // without click handling.
        if (TextUtils.isEmpty(vh.contentText.getText().toString().trim())) {
            RichTextHelper.loadRichTextNoClick(option.choice, vh.contentText, getQuestionNumber());
        }
        vh.contentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Excluded choices show the cross icon and grey text with activation off. Otherwise
        // activation follows is_selected, and the index color comes from a color state list.
        if (option.is_excluded) {
            // 标志被排除的答案
            vh.excludeIcon.setVisibility(View.VISIBLE);
            vh.indexText.setBackgroundResource(getExcludedBackgroundRes());
            vh.indexText.setActivated(false);
            vh.indexText.setTextColor(vh.indexText.getResources().getColor(R.color.exercise_cb3b3b3));
            vh.contentText.setTextColor(vh.contentText.getResources().getColor(R.color.exercise_cb3b3b3));
        } else {
            vh.excludeIcon.setVisibility(View.GONE);
            vh.indexText.setBackgroundResource(getActivatedBackgroundRes());
            vh.indexText.setActivated(option.is_selected == 1);
            vh.indexText.setTextColor(vh.indexText.getResources().getColorStateList(R.drawable.selector_exercise_option_txt_color));
            vh.contentText.setTextColor(vh.contentText.getResources().getColor(R.color.exercise_c2a2e3d));
        }
        // The text and the whole row get the same handlers, so a tap or long press anywhere on the
        // row acts the same.
        vh.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClick(SingleOptionAdapter.this, option);
            }
        });
        vh.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onOptionLongClick(SingleOptionAdapter.this, option);
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClick(SingleOptionAdapter.this, option);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onOptionLongClick(SingleOptionAdapter.this, option);
                return true;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The row layout changes only with the number of choices or the presence of analysis text,
        // so a row keeps its id across notifyDataSetChanged.
        return position;
    }

    /**
     * 标题ViewHolder
     */
    public static class TitleVH extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView positionText;
        /**
         * Shown only for flagged or signed questions.
         */
        public ImageView flagIcon;

        public TitleVH(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            positionText = itemView.findViewById(R.id.current_position);
            flagIcon = itemView.findViewById(R.id.iv_flag);
        }
    }

    /**
     * 题干ViewHolder
     */
    public static class ContentVH extends RecyclerView.ViewHolder {
        public TextView contentText;
        /**
         * Shown only when the stem has a non-empty first video entry.
         */
        public RelativeLayout videoContainer;
        public AccessoriesFileLayout stemFileLayout; //题干附件布局

        public ContentVH(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.content);
            videoContainer = itemView.findViewById(R.id.rl_exercise_video);
            stemFileLayout = itemView.findViewById(R.id.ll_stem_acc_file);
        }
    }

    /**
     * 选项ViewHolder
     */
    public static class OptionVH extends RecyclerView.ViewHolder {
        /**
         * Shows the choice index; its background and activated state mark excluded or selected
         * choices.
         */
        public TextView indexText;
        public ImageView excludeIcon;
        public TextView contentText;

        public OptionVH(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.index);
            excludeIcon = itemView.findViewById(R.id.iv_exclude);
            contentText = itemView.findViewById(R.id.content);
        }
    }

    /**
     * 提示ViewHolder
     */
    public static class HintVH extends RecyclerView.ViewHolder {
        /**
         * Visible while the analysis is hidden; tapping it flips analysisVisible.
         */
        public RelativeLayout hintButton;
        public LinearLayout hintContainer;
        public TextView hintTitle;
        public TextView hintText;
        public AccessoriesFileLayout hintFileLayout; //解析步骤附件布局

        public HintVH(View itemView) {
            super(itemView);
            hintButton = itemView.findViewById(R.id.hint_btn);
            hintContainer = itemView.findViewById(R.id.ll_hint_content);
            hintTitle = itemView.findViewById(R.id.hint_title);
            hintText = itemView.findViewById(R.id.hint_content);
            hintFileLayout = itemView.findViewById(R.id.ll_hint_acc_file);
        }
    }

    /**
     * 预留ViewHolder
     */
    public static class PlaceHolderVH extends RecyclerView.ViewHolder {

        /**
         * Holds no views of its own; bindPlaceHolder only attaches the click that posts the start
         * event.
         */
        public PlaceHolderVH(View itemView) {
            super(itemView);
        }
    }
}
