/*
 * Puts a gap of space pixels above every item except the first, so gaps fall only between items.
 */
package com.dalrotia.practice.adapter.task;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 音频列表：除第一项外顶部留间距
 */
public class AudioItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public AudioItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0, and -1 for a view without an adapter position, get no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
