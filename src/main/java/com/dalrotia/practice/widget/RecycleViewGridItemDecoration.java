/*
 * Spaces the items of a grid by setting each item's offsets from its column. With includeEdge, the
 * outer edges also get spacing, the first row gets a top gap and every row gets a bottom gap.
 * Without it, only the gaps between cells are spaced, and rows after the first get a top gap.
 */
package com.dalrotia.practice.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewGridItemDecoration extends RecyclerView.ItemDecoration{
    public int spanCount=0;
    public int spacing = 0;
    public int verticalSpacing = 0;
    public boolean includeEdge = false;

    public RecycleViewGridItemDecoration(int spanCount,int spacing,int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // spanCount must be positive, or this division throws ArithmeticException. Each item is
        // assumed to take one column.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with 3 columns and spacing 30: the columns get left/right offsets of 30/10,
            // 20/20 and 10/30. Every gap, edges included, is then 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { //top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; //item bottom

        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Example with 3 columns and spacing 30: the columns get 0/20, 10/10 and 20/0. The
            // inner gaps are 30 and the outer edges 0.
            if (position >= spanCount) {
                outRect.top = verticalSpacing; //item top
            }
        }
    }
}
