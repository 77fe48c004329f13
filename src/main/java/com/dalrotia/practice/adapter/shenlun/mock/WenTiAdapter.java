/*
 * Lists WenTi items, each as a plain-text title above content loaded through RichTextHelper. Rows
 * use the same exercise_itemview_you_dian layout that YouDianAdapter inflates. The list is held by
 * reference and only read, so the caller must notify the adapter after changing it.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.WenTi;

import java.util.ArrayList;

import unnamed.FontSizes;
import unnamed.RichTextHelper;

public class WenTiAdapter extends RecyclerView.Adapter {

    public ArrayList<WenTi> items;

    public WenTiAdapter(ArrayList<WenTi> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WenTi wenTi = items.get(position);
        // The cast holds because onCreateViewHolder only ever creates WenTiVH, as there is a
        // single view type.
        WenTiVH vh = (WenTiVH) holder;
        // Text size is read from FontSizes on every bind rather than once at creation, so a rebind
        // picks up the current size.
        vh.titleView.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.contentView.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.titleView.setText(wenTi.getTitle());
        // Content goes to RichTextHelper with the row's context, while the title above is set as
        // plain text.
        RichTextHelper.loadRichText(holder.itemView.getContext(), wenTi.getContent(), vh.contentView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_you_dian, parent, false);
        return new WenTiVH(inflate);
    }

    public static class WenTiVH extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;

        public WenTiVH(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
        }
    }
}
