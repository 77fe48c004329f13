/*
 * Lays out score sections as a grid of equal-width labels with single selection. A tap clears
 * every section's selected flag, sets the tapped one, rebinds all labels and then tells the
 * registered listener. Each label's activated state follows the section's isSelected, so drawables
 * that depend on state can reflect the selection.
 */
package com.dalrotia.practice.adapter.shenlun;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.mock.ScoreSection;

import java.util.ArrayList;

import unnamed.DisplayUtils;

public class HFJGFlagsAdapter extends RecyclerView.Adapter{

    public ArrayList<ScoreSection> sections = new ArrayList<>();

    public HFJGFlagsAdapter(ArrayList<ScoreSection> sections) {
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ScoreSection item = sections.get(i);
        FlagVH vh = (FlagVH) viewHolder;
        vh.flagView.setText(item.getScore_section_name());
        // The drawable is loaded on every bind and set as the left compound drawable at its
        // intrinsic size.
        Drawable leftDrawable = viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.selector_shenlun_hfjg_flag_icon);
        vh.flagView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null,null);
        vh.flagView.setActivated(item.isSelected());
        vh.flagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(ScoreSection temp : sections) {
                    temp.setSelected(false);
                }
                item.setSelected(true);
                // The rebind comes before the callback, so the listener runs after the flags have
                // been updated.
                notifyDataSetChanged();

                // With no listener set, a tap still changes the selection but nothing outside the
                // adapter hears of it.
                if(listener != null) {
                    listener.onSectionSelected(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_hfjg_flag, viewGroup, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // four flags per row
        params.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(60.0F)) / 4;
        view.setLayoutParams(params);

        return new FlagVH(view);
    }

    public static class FlagVH extends RecyclerView.ViewHolder {

        public TextView flagView;

        public FlagVH(@NonNull View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.flag);
        }
    }

    public OnSectionSelectedListener listener;

    public void seOnItemClickListener(OnSectionSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSectionSelectedListener{
        void onSectionSelected(ScoreSection section);
    }

    /**
     * Only swaps the list reference and does not refresh the views, so the caller must notify the
     * adapter afterwards.
     */
    public void setSections(ArrayList<ScoreSection> sections) {
        this.sections = sections;
    }
}
