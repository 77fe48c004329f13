/*
 * Spaces cells in a grid of spanCount columns. Each cell gets a gap to its right unless it sits in
 * the last column, and a gap above unless it sits in the first row.
 */
package com.dalrotia.practice.adapter.task;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 附件网格：spanCount 列，列间与行间留 space 间距
 */
public class AttachmentItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int space;

    public AttachmentItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // spanCount must be positive; with 3 columns, positions 2, 5 and 8 close their rows and
        // get no right gap.
        if (position % spanCount != spanCount - 1) {
            outRect.right = space;
        }
        // Positions 0 to spanCount-1 form the first row, so they get no gap above.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
