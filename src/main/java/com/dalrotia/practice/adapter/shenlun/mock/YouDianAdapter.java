/*
 * Lists YouDian items, each as a plain-text title above content loaded through RichTextHelper, in
 * the exercise_itemview_you_dian row layout. The list is held by reference and only read, so the
 * caller must notify the adapter after changing it.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.YouDian;

import java.util.ArrayList;

import unnamed.FontSizes;
import unnamed.RichTextHelper;

public class YouDianAdapter extends RecyclerView.Adapter {

    public ArrayList<YouDian> items;

    public YouDianAdapter(ArrayList<YouDian> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        YouDian youDian = items.get(position);
        // The cast holds because onCreateViewHolder only creates YouDianVH for the single view
        // type.
        YouDianVH vh = (YouDianVH) holder;
        // Both sizes come from FontSizes on each bind, so a rebind reflects the current size
        // setting.
        vh.titleView.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.contentView.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.titleView.setText(youDian.getTitle());
        // Only the content goes through RichTextHelper. The title is plain text.
        RichTextHelper.loadRichText(holder.itemView.getContext(), youDian.getContent(), vh.contentView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row's layout parameters come from the
        // RecyclerView and the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_you_dian, parent, false);
        return new YouDianVH(inflate);
    }

    public static class YouDianVH extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;

        public YouDianVH(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
        }
    }
}
