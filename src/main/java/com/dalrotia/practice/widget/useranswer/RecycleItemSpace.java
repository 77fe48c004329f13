/*
 * Adds the same right and bottom gap, in pixels, to every item, the last ones included, and leaves
 * the left and top offsets untouched.
 */
package com.dalrotia.practice.widget.useranswer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：右侧与底部
 */
public class RecycleItemSpace extends RecyclerView.ItemDecoration {
    public int right;
    public int bottom;

    public RecycleItemSpace(int right, int bottom) {
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = right;
        outRect.bottom = bottom;
    }
}
