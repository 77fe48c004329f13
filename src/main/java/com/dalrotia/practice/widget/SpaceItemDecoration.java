/*
 * Splits a 10 dp gap between neighbouring items: even adapter positions get 5 dp on the right, and
 * odd ones get 5 dp on the left.
 */
package com.dalrotia.practice.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 0;
            outRect.right = DisplayUtils.dpToPx( 5);
        } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = DisplayUtils.dpToPx( 5);
            outRect.right = 0;

        }
    }
}
