package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given size in dp around every grid item (half on each side).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public GridDividerItemDecoration(Context context, int dividerDp) {
        half = Math.round(dividerDp * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
