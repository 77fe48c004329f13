/*
 * Shows one essay-style exercise as a scrolling list with a title row, the rich-text stem, one row
 * per answer item from the exercise, and a blank footer row. The view type depends only on
 * position, and onBindViewHolder shifts the position by two to find the item. Tapping the title or
 * stem posts a TitleBottomBarHideEvent with false. Tapping an item row makes it the only selected
 * item, redraws the list and posts two events, the second carrying this adapter's mode and the
 * item's score_section_id.
 */
package com.dalrotia.practice.adapter.shenlun;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.shenlun.ShenLunHFJGItem;
import com.dalrotia.practice.event.HFJGFlagSelectedEvent;
import com.dalrotia.practice.event.TitleBottomBarHideEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.RichTextHelper;
import unnamed.AppConfig;

/**
 * The exercise passed in must be non-null, because the constructor reads its items. Every entry in
 * items must be a ShenLunHFJGItem, or the casts in onBindViewHolder and selectItem throw.
 */
public class HFJGAdapter extends RecyclerView.Adapter{

    public static final int TYPE_TITLE = 100;
    public static final int TYPE_CONTENT = 101;
    public static final int TYPE_NORMAL = 102;
    public static final int TYPE_EMPTY = 103;

    /**
     * The constructor replaces this empty list with the exercise's own list, so selection flags
     * set here are written onto the exercise's items.
     */
    public ArrayList<BaseBean> items = new ArrayList<>();
    /**
     * Not read by the adapter for layout; it is only forwarded in HFJGFlagSelectedEvent so
     * listeners can tell which adapter sent it.
     */
    public int mode;
    public Exercise mExercise;

    public HFJGAdapter(int mode, Exercise exercise) {
        this.mode = mode;
        this.mExercise = exercise;
        this.items = mExercise.getHfjgItems();
    }

    @Override
    public int getItemCount() {
        // Three fixed rows (title, stem, footer) surround the items. With 4 items the count is 7.
        // With an empty list it is 3, and position 2 becomes the footer.
        return items.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        int size = getItemCount();
        if (0 == position) return TYPE_TITLE;
        if (1 == position) return TYPE_CONTENT;
        // This check runs after the two fixed positions, so even with no items the title and stem
        // keep positions 0 and 1. With 4 items, position 6 is the footer and positions 2 to 5 are
        // normal rows.
        if (position == size - 1) return TYPE_EMPTY;

        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // TYPE_EMPTY has no case because the footer holder has no views to fill.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                bindTitle(viewHolder);
                break;
            case TYPE_CONTENT:
                bindContent(viewHolder);
                break;
            case TYPE_NORMAL:
                // the first two positions are the title and the content
                bindNormal(viewHolder, (ShenLunHFJGItem) items.get(position - 2));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TITLE:
                viewHolder = new TitleVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_hfjg_title, null));
                break;
            case TYPE_CONTENT:
                viewHolder = new ContentVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_hfjg_content, null));
                break;
            case TYPE_NORMAL:
                viewHolder = new NormalVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_hfjg_normal, null));
                break;
            case TYPE_EMPTY:
                viewHolder = new EmptyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_empty_holder, null));
                break;
        }
        return viewHolder;
    }

    private void bindTitle(RecyclerView.ViewHolder viewHolder) {
        TitleVH vh = (TitleVH) viewHolder;
        // The string resource is formatted with the question number and the title as its two
        // arguments.
        vh.titleView.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_exercise_title, mExercise.question_number, mExercise.getTitle()));
        // The colour comes from the current skin at bind time, so a rebind picks up a changed
        // skin.
        vh.titleView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        vh.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TitleBottomBarHideEvent(false));
            }
        });
    }

    private void bindContent(RecyclerView.ViewHolder viewHolder) {
        ContentVH vh = (ContentVH) viewHolder;
        RichTextHelper.loadRichText(vh.itemView.getContext(), mExercise.stem, vh.contentView);
        vh.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TitleBottomBarHideEvent(false));
            }
        });
    }

    private void bindNormal(RecyclerView.ViewHolder viewHolder, final ShenLunHFJGItem item) {
        NormalVH vh = (NormalVH) viewHolder;
        // The background is chosen from the item's selected flag on every bind. This is why
        // selectItem only needs to change the flags and then call notifyDataSetChanged.
        vh.root.setBackgroundResource(item.selected ? R.drawable.shape_bg_hfjg_selected : R.drawable.shape_bg_hfjg_unselected);
        vh.contentText.setText(item.content);
        vh.flagText.setText(item.score_section_name);
        vh.flagText.setBackgroundResource(R.drawable.shape_bg_hfjg_flag);
        // TextUtils.isEmpty treats null and "" alike, so an item without a section name shows no
        // flag at all.
        vh.flagText.setVisibility(TextUtils.isEmpty(item.score_section_name) ? View.GONE : View.VISIBLE);

        vh.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(item);
            }
        });
    }

    /**
     * Clears every item's flag before setting the tapped one, so at most one item is selected at a
     * time.
     */
    private void selectItem(ShenLunHFJGItem item) {

        for(BaseBean temp : items) {
            ShenLunHFJGItem tempItem = (ShenLunHFJGItem) temp;
            tempItem.selected = false;
        }

        item.selected = true;
        // Rebinds all rows so the previously selected row loses its highlight too, not only the
        // tapped row.
        notifyDataSetChanged();

        // The hide event is posted before the selection event, so subscribers receive them in that
        // order.
        EventBus.getDefault().post(new TitleBottomBarHideEvent(true));
        EventBus.getDefault().post(new HFJGFlagSelectedEvent(mode, item.score_section_id));
    }

    public static class TitleVH extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleVH(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
        }
    }

    public static class ContentVH extends RecyclerView.ViewHolder {
        public TextView contentView;

        public ContentVH(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content);
        }
    }

    public static class NormalVH extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public TextView contentText;
        public TextView flagText;

        public NormalVH(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            contentText = itemView.findViewById(R.id.text);
            flagText = itemView.findViewById(R.id.flag);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
