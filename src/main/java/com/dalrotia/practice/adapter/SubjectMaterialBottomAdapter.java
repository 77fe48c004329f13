/*
 * Builds the fixed rows shown beneath a subject-material exercise: a title, the stem content, a
 * read-only row, an optional analysis hint row and a trailing placeholder. The row count and each
 * row's type depend only on whether exercise.analysis is empty, giving 4 rows without it and 5
 * with it. onCreateViewHolder borrows view holders from SingleOptionAdapter plus its own
 * ReadOnlyVH. onBindViewHolder dispatches through the same position-to-type map, so each bind
 * method's cast matches its holder. The shared Exercise carries the analysisVisible flag that the
 * hint button toggles before the whole list is rebound.
 */
package com.dalrotia.practice.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.Exercise;

import unnamed.FontSizes;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.RichTextHelper;
import unnamed.AppConfig;

public class SubjectMaterialBottomAdapter extends RecyclerView.Adapter {
    /**
     * Row type values are returned by getItemViewType and switched on in both onCreateViewHolder
     * and onBindViewHolder.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_READ_ONLY = 2;
    public static final int TYPE_HINT = 3;
    public static final int TYPE_PLACEHOLDER = 4;
    /**
     * The hint button mutates this object's analysisVisible flag, so the show/hide state lives on
     * the exercise rather than in the adapter.
     */
    public Exercise exercise;

    public SubjectMaterialBottomAdapter(Exercise exercise) {
        this.exercise = exercise;
        // With stable ids on, getItemId returns the position itself, so each row's id equals its
        // fixed slot index.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // For example, when an analysis exists the hint row always has id 3 and the placeholder id
        // 4.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Without an analysis there is no hint row, so positions from 3 on are placeholders
        if (TextUtils.isEmpty(exercise.analysis)) {
            // Trace for an empty analysis: positions 0, 1, 2 and 3 map to title, content,
            // read-only and placeholder.
            if (position == 0) {
                return TYPE_TITLE;
            } else if (position == 1) {
                return TYPE_CONTENT;
            } else if (position == 2) {
                return TYPE_READ_ONLY;
            } else {
                return TYPE_PLACEHOLDER;
            }
        } else {
            // With an analysis, position 3 becomes the hint row and position 4, the last of five,
            // is the placeholder.
            if (position == 0) {
                return TYPE_TITLE;
            } else if (position == 1) {
                return TYPE_CONTENT;
            } else if (position == 2) {
                return TYPE_READ_ONLY;
            } else if (position == 3) {
                return TYPE_HINT;
            } else {
                return TYPE_PLACEHOLDER;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType: title, content, read-only and placeholder make 4, and
        // the hint row makes 5; changing one without the other would misassign row types.
        if (TextUtils.isEmpty(exercise.analysis)) {
            return 4;
        } else {
            return 5;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it to the parent, since RecyclerView
        // attaches rows itself.
        switch (viewType) {
            case TYPE_TITLE:
                return new SingleOptionAdapter.TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_title, parent, false));
            case TYPE_CONTENT:
                return new SingleOptionAdapter.ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_content, parent, false));
            case TYPE_HINT:
                return new SingleOptionAdapter.HintVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_hint, parent, false));
            case TYPE_READ_ONLY:
                return new ReadOnlyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_shenlun_exercise_read_only, parent, false));
            case TYPE_PLACEHOLDER:
                return new SingleOptionAdapter.PlaceHolderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_place_holder, parent, false));
        }
        // Reached only for a view type outside the five constants, which getItemViewType does not
        // produce.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks the holder so RecyclerView keeps it out of its recycled pool instead of reusing it
        // at another position.
        holder.setIsRecyclable(false);
        // Uses the same position-to-type map as onCreateViewHolder, so the casts inside each bind
        // method match the holder created for that position.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                bindTitle(holder);
                break;
            case TYPE_CONTENT:
                bindContent(holder);
                break;
            case TYPE_HINT:
                bindHint((SingleOptionAdapter.HintVH) holder);
                break;
            case TYPE_READ_ONLY:
                bindReadOnly(holder);
                break;
            case TYPE_PLACEHOLDER:
                bindPlaceHolder((SingleOptionAdapter.PlaceHolderVH) holder);
                break;
        }
    }

    public void bindTitle(RecyclerView.ViewHolder holder) {
        SingleOptionAdapter.TitleVH titleVH = (SingleOptionAdapter.TitleVH) holder;
        // The heading is the number followed by the title, e.g. question_number 3 and title "X"
        // gives "3. X".
        titleVH.titleText.setText(exercise.question_number + ". " + exercise.title);
        // The value from getSkinMainColor is passed to getColor as a color resource id.
        titleVH.titleText.setTextColor(titleVH.titleText.getResources().getColor(AppConfig.getSkinMainColor()));
        titleVH.titleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Fills the position string with this exercise's number and the total question count from
        // the shared PracticeRecordStore.
        titleVH.positionText.setText(holder.itemView.getContext().getString(R.string.exercise_practice_current_position, exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));
        // The flag shows when either the flagged check passes or is_signed equals 1; otherwise
        // GONE removes the icon from layout.
        if (exercise.isFlagged() || exercise.is_signed == 1) {
            titleVH.flagIcon.setActivated(true);
            titleVH.flagIcon.setVisibility(View.VISIBLE);
        } else {
            titleVH.flagIcon.setVisibility(View.GONE);
        }
        // Tapping the title row posts the start-exercise event, as taps on the other rows do.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    private void bindReadOnly(RecyclerView.ViewHolder holder) {
        // Only the text size is applied; this row binds no content from the exercise.
        ReadOnlyVH.getReadOnlyText((ReadOnlyVH) holder).setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    private void bindHint(SingleOptionAdapter.HintVH holder) {
        // The button and the container always take opposite states: while the analysis is hidden
        // only the button shows, and once shown only the container does.
        holder.hintButton.setVisibility(exercise.analysisVisible ? View.GONE : View.VISIBLE);
        holder.hintContainer.setVisibility(exercise.analysisVisible ? View.VISIBLE : View.GONE);
        // The analysis rich text is loaded on every bind, whether or not the container is
        // currently visible.
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.analysis, holder.hintText, getQuestionNumber());
        holder.hintText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped on the shared exercise, then the whole list is rebound so
                // bindHint reapplies both visibilities; any exception from the refresh is
                // swallowed.
                exercise.analysisVisible = !exercise.analysisVisible;
                try {
                    notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
        holder.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    /**
     * Passed to RichTextHelper with each piece of rich text this adapter loads.
     */
    public int getQuestionNumber() {
        return exercise.question_number;
    }

    public void bindContent(RecyclerView.ViewHolder holder) {
        SingleOptionAdapter.ContentVH contentVH = (SingleOptionAdapter.ContentVH) holder;
        // The stem is loaded only while the text view is empty, so rebinding the same holder, as
        // after the hint toggle's notifyDataSetChanged, does not reload the rich text.
        if (TextUtils.isEmpty(contentVH.contentText.getText().toString().trim())) {
            RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.stem, contentVH.contentText, getQuestionNumber());
        }
        // The font size is applied on every bind, even when the stem load above is skipped.
        contentVH.contentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        contentVH.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    public void bindPlaceHolder(SingleOptionAdapter.PlaceHolderVH holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    public static class ReadOnlyVH extends RecyclerView.ViewHolder {
        /**
         * Found by the read_only id when the holder is constructed.
         */
        public TextView readOnlyText;

        public ReadOnlyVH(View itemView) {
            super(itemView);
            readOnlyText = itemView.findViewById(R.id.read_only);
        }

        /**
         * Static accessor used by bindReadOnly; it reads the same public field.
         */
        public static TextView getReadOnlyText(ReadOnlyVH vh) {
            return vh.readOnlyText;
        }
    }
}
