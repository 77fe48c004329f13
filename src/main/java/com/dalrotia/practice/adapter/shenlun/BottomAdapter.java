/*
 * Shows one Exercise as rows: a title, the question stem, a read-only row, an optional hint row
 * and a trailing placeholder. The hint row exists only when the exercise has step-explanation
 * text, and getItemCount and getItemViewType test the same condition so the count and the types
 * agree. Clicking any row, or the stem and hint text views, posts PageLauncher's start-exercise
 * event. The hint button instead toggles an expand flag stored on the exercise and rebinds
 * everything. Every holder is marked non-recyclable when it is bound.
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
import unnamed.PageLauncher;
import unnamed.RichTextHelper;
import unnamed.AppConfig;

public class BottomAdapter extends RecyclerView.Adapter {

    public static final int TYPE_TITLE = 0;            // 标题
    public static final int TYPE_CONTENT = 1;          // 题干
    public static final int TYPE_READ_ONLY = 2;        // 仅阅读
    public static final int TYPE_HINT = 3;             // 解题思路
    public static final int TYPE_PLACE_HOLDER = 4;     // 占位

    /**
     * The constructor stores this reference rather than a copy. The hint's expand state is read
     * from and written to this object, so it survives rebinds.
     */
    public Exercise exercise;

    public BottomAdapter(Exercise exercise) {
        this.exercise = exercise;
        setHasStableIds(true);
    }

    public int getQuestionNumber() {
        return exercise.question_number;
    }

    /**
     * Without step-explanation text there are four rows: 0 title, 1 stem, 2 read-only, 3
     * placeholder. With it there are five rows, the hint takes position 3 and the placeholder
     * moves to 4. Any position past the last named one returns the placeholder type.
     */
    @Override
    public int getItemViewType(int position) {
        if (TextUtils.isEmpty(exercise.getStep_explanation_str())) {
            if (position == 0) {
                return TYPE_TITLE;
            } else if (position == 1) {
                return TYPE_CONTENT;
            } else if (position == 2) {
                return TYPE_READ_ONLY;
            }
            return TYPE_PLACE_HOLDER;
        }
        if (position == 0) {
            return TYPE_TITLE;
        } else if (position == 1) {
            return TYPE_CONTENT;
        } else if (position == 2) {
            return TYPE_READ_ONLY;
        } else if (position == 3) {
            return TYPE_HINT;
        }
        return TYPE_PLACE_HOLDER;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: an empty getStep_explanation_str() gives 4, matching the four types getItemViewType
     * returns in that case. A non-empty one gives 5.
     */
    @Override
    public int getItemCount() {
        return TextUtils.isEmpty(exercise.getStep_explanation_str()) ? 4 : 5;
    }

    /**
     * Layouts are inflated against the parent without being attached to it, so the parent's layout
     * params apply. A type outside the five constants would leave vh null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_TITLE:
                vh = new SingleOptionAdapter.TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_title, parent, false));
                break;
            case TYPE_CONTENT:
                vh = new SingleOptionAdapter.ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_content, parent, false));
                break;
            case TYPE_READ_ONLY:
                vh = new ReadOnlyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_shenlun_exercise_read_only, parent, false));
                break;
            case TYPE_HINT:
                vh = new SingleOptionAdapter.HintVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_hint, parent, false));
                break;
            case TYPE_PLACE_HOLDER:
                vh = new SingleOptionAdapter.PlaceHolderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_place_holder, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This runs on every bind, so RecyclerView does not recycle any holder from this adapter
        // for reuse at another position.
        holder.setIsRecyclable(false);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_TITLE:
                bindTitle(holder);
                break;
            case TYPE_CONTENT:
                bindContent(holder);
                break;
            case TYPE_READ_ONLY:
                bindReadOnly(holder);
                break;
            case TYPE_HINT:
                bindHint((SingleOptionAdapter.HintVH) holder);
                break;
            case TYPE_PLACE_HOLDER:
                bindPlaceHolder((SingleOptionAdapter.PlaceHolderVH) holder);

        }
    }

    /**
     * Fills the title from the format string with the question number and the exercise title, in
     * the skin's main color. A click anywhere on the row posts the start-exercise event.
     */
    private void bindTitle(RecyclerView.ViewHolder holder) {
        SingleOptionAdapter.TitleVH vh = (SingleOptionAdapter.TitleVH) holder;
        vh.titleText.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_practice_title, exercise.question_number, exercise.getTitle()));
        vh.titleText.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        vh.titleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    /**
     * As in the analysis adapter, the stem is loaded only while the TextView is empty after
     * trimming. The click listener sits on the stem's text view, so tapping the stem posts the
     * start-exercise event.
     */
    private void bindContent(RecyclerView.ViewHolder holder) {
        SingleOptionAdapter.ContentVH vh = (SingleOptionAdapter.ContentVH) holder;
        if (TextUtils.isEmpty(vh.contentText.getText().toString().trim())) {
            RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.stem, vh.contentText, getQuestionNumber());
        }
        vh.contentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    /**
     * The expand flag decides which of the button and the container is visible, so exactly one of
     * them shows. Unlike the stem, the hint text is loaded on every bind, with no empty check.
     */
    private void bindHint(SingleOptionAdapter.HintVH hintVH) {
        hintVH.hintButton.setVisibility(exercise.isStep_explanation_expand() ? View.GONE : View.VISIBLE);
        hintVH.hintContainer.setVisibility(exercise.isStep_explanation_expand() ? View.VISIBLE : View.GONE);
        RichTextHelper.loadRichTextWithBinding(hintVH.itemView.getContext(), exercise.getStep_explanation_str(), hintVH.hintText, getQuestionNumber());
        hintVH.hintText.setTextSize(FontSizes.getHalfMiddleFontSize());
        hintVH.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        hintVH.hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the flag and then calling notifyDataSetChanged rebinds all rows, and
                // rebinding this row swaps the visibility of the button and the container. Any
                // exception from the notify call is printed and swallowed, and the flag stays
                // toggled.
                exercise.setStep_explanation_expand(!exercise.isStep_explanation_expand());
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Taps elsewhere on the hint row, and on the hint text itself, post the start-exercise
        // event; only the button toggles the expand flag.
        hintVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
        hintVH.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    /**
     * The read-only row's text comes from its layout. Binding only sets its font size and the
     * row's click listener.
     */
    private void bindReadOnly(RecyclerView.ViewHolder holder) {
        ReadOnlyVH.getReadOnlyText((ReadOnlyVH) holder).setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    /**
     * The placeholder row has no content; binding only makes its clicks post the start-exercise
     * event.
     */
    private void bindPlaceHolder(SingleOptionAdapter.PlaceHolderVH holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    /**
     * Holds the single TextView of the read-only row, found by id once at creation.
     * getReadOnlyText is a static accessor that returns it.
     */
    public static class ReadOnlyVH extends RecyclerView.ViewHolder {

        public TextView readOnlyText;

        public ReadOnlyVH(View itemView) {
            super(itemView);
            readOnlyText = itemView.findViewById(R.id.read_only);
        }

        public static TextView getReadOnlyText(ReadOnlyVH holder) {
            return holder.readOnlyText;
        }
    }
}
