/*
 * Wraps each RecyclerView item view in a ViewHolder2 built once from that view, and exposes it
 * through a public field and a getter.
 */
package com.quanoto.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewHolder2;

/**
 * RecyclerView holder that carries a ViewHolder2 for id lookups.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder2 holder;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        holder = new ViewHolder2(itemView);
    }

    public ViewHolder2 getHolder() {
        return holder;
    }
}
