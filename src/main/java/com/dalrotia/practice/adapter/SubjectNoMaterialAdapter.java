/*
 * Lays out a single exercise with no reading material as a fixed vertical list: a numbered title,
 * the rich-text stem, a read-only row, an optional analysis hint and a trailing placeholder. Which
 * rows appear depends only on whether exercise.analysis is empty, so item count, view type and
 * item id all follow from position alone. Holders come from SingleOptionAdapter plus the local
 * ReadOnlyVH. Almost every tap posts PageLauncher.postStartExerciseEvent; only the hint button
 * instead flips exercise.analysisVisible and redraws the list.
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
import unnamed.RichTextHelper;
import unnamed.AppConfig;

public class SubjectNoMaterialAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each value selects one layout and one bind method.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_READ_ONLY = 2;
    public static final int TYPE_HINT = 3;
    public static final int TYPE_PLACEHOLDER = 4;

    /**
     * Shared with the hint button's listener, which changes analysisVisible on this same object.
     */
    public Exercise exercise;

    public SubjectNoMaterialAdapter(Exercise exercise) {
        this.exercise = exercise;
        // Ids are positions (see getItemId), which stay stable because each position maps to the
        // same row kind for a given exercise.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // Four rows without analysis text (title, content, read-only, placeholder), five with it,
        // the extra hint row sitting at position 3.
        return TextUtils.isEmpty(exercise.analysis) ? 4 : 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with analysis empty, position 3 falls to default and becomes the placeholder;
        // with analysis present, position 3 is the hint and 4 the placeholder.
        if (TextUtils.isEmpty(exercise.analysis)) {
            switch (position) {
                case 0:
                    return TYPE_TITLE;
                case 1:
                    return TYPE_CONTENT;
                case 2:
                    return TYPE_READ_ONLY;
                default:
                    return TYPE_PLACEHOLDER;
            }
        } else {
            switch (position) {
                case 0:
                    return TYPE_TITLE;
                case 1:
                    return TYPE_CONTENT;
                case 2:
                    return TYPE_READ_ONLY;
                case 3:
                    return TYPE_HINT;
                default:
                    return TYPE_PLACEHOLDER;
            }
        }
    }

    /**
     * Passed to RichTextHelper with each rich-text load in this adapter.
     */
    public int getQuestionNumber() {
        return exercise.question_number;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are kept out of the recycle pool, so a holder stays with its row and
        // bindContent's empty-text check sees the text it loaded earlier.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                bindTitle(holder);
                break;
            case TYPE_CONTENT:
                bindContent(holder);
                break;
            case TYPE_HINT:
                // These casts match the classes onCreateViewHolder builds for the same view type.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new SingleOptionAdapter.TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_title, parent, false));
            case TYPE_CONTENT:
                return new SingleOptionAdapter.ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_content, parent, false));
            case TYPE_READ_ONLY:
                return new ReadOnlyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_shenlun_exercise_read_only, parent, false));
            case TYPE_HINT:
                return new SingleOptionAdapter.HintVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_hint, parent, false));
            case TYPE_PLACEHOLDER:
                return new SingleOptionAdapter.PlaceHolderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_place_holder, parent, false));
            // getItemViewType only yields the five codes above, so this adapter never reaches this
            // branch itself.
            default:
                return null;
        }
    }

    private void bindHint(final SingleOptionAdapter.HintVH holder) {
        // Button and expanded container are mutually exclusive: analysisVisible true shows the
        // analysis and hides the button, false does the reverse.
        holder.hintButton.setVisibility(exercise.analysisVisible ? View.GONE : View.VISIBLE);
        holder.hintContainer.setVisibility(exercise.analysisVisible ? View.VISIBLE : View.GONE);
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.analysis, holder.hintText, getQuestionNumber());
        holder.hintText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling and then refreshing every row makes bindHint run again and swap the two
                // visibilities.
                exercise.analysisVisible = !exercise.analysisVisible;
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        // Tapping elsewhere on the hint row, or on the analysis text, starts the exercise like the
        // other rows.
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

    private void bindTitle(RecyclerView.ViewHolder holder) {
        SingleOptionAdapter.TitleVH titleVH = (SingleOptionAdapter.TitleVH) holder;
        // Example: question_number 3 with title "Fill in" shows "3. Fill in".
        titleVH.titleText.setText(exercise.question_number + ". " + exercise.title);
        // AppConfig.getSkinMainColor() is used as a color resource id and resolved through the
        // view's resources.
        titleVH.titleText.setTextColor(titleVH.titleText.getResources().getColor(AppConfig.getSkinMainColor()));
        titleVH.titleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    private void bindContent(RecyclerView.ViewHolder holder) {
        SingleOptionAdapter.ContentVH contentVH = (SingleOptionAdapter.ContentVH) holder;
        // The stem is only loaded into an empty or whitespace-only view, so binding the same
        // holder again keeps the text already rendered instead of loading it a second time.
        if (TextUtils.isEmpty(contentVH.contentText.getText().toString().trim())) {
            RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.stem, contentVH.contentText, getQuestionNumber());
        }
        contentVH.contentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        contentVH.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    private void bindReadOnly(RecyclerView.ViewHolder holder) {
        ReadOnlyVH readOnlyVH = (ReadOnlyVH) holder;
        // Nothing here sets the read-only text; only its size and the row's tap action are
        // applied.
        readOnlyVH.readOnlyText.setTextSize(FontSizes.getHalfMiddleFontSize());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    private void bindPlaceHolder(SingleOptionAdapter.PlaceHolderVH holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id; see setHasStableIds in the constructor.
        return position;
    }

    public static class ReadOnlyVH extends RecyclerView.ViewHolder {

        public TextView readOnlyText;

        public ReadOnlyVH(View itemView) {
            super(itemView);
            readOnlyText = (TextView) itemView.findViewById(R.id.read_only);
        }
    }
}
