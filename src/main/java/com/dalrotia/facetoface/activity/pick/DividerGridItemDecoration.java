/*
 * Draws the theme's list divider as grid lines between RecyclerView items for GridLayoutManager
 * and StaggeredGridLayoutManager. getItemOffsets uses the span count and the adapter's item count
 * to choose, per position, whether to reserve space on the right, on the bottom, or both. onDraw
 * then paints a strip under each visible child and a strip to its right.
 */
package com.dalrotia.facetoface.activity.pick;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public DividerGridItemDecoration(Context context){
        // Reads the divider drawable from the current theme's listDivider attribute. recycle
        // returns the TypedArray to its pool, so it must come after getDrawable.
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    /**
     * For a grid, a position is in the last column when pos + 1 is a multiple of the span count:
     * with 3 spans, positions 2, 5 and 8. Any other layout manager always yields false.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount){
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            if ((pos + 1) % spanCount == 0){
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager){
            int orientation = ((StaggeredGridLayoutManager)layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL){
                if ((pos + 1) % spanCount == 0){
                    return true;
                }
            } else {
                // Rounds the count down to a whole number of spans: 10 items with 3 spans gives 9,
                // so positions 9 and up count as last.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount){
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount){
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            // Finds the first position of the final row: 10 items with 3 spans gives (9 / 3) * 3 =
            // 9, so only position 9 is in the last row. With 9 items it gives 6, so positions 6 to
            // 8 count.
            childCount = (childCount - 1) / spanCount * spanCount;
            if (pos >= childCount){
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager){
            int orientation = ((StaggeredGridLayoutManager)layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL){
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount){
                    return true;
                }
            } else {
                if ((pos + 1) % spanCount == 0){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount(RecyclerView parent){
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager){
            spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent){
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extending the bottom strip by the divider's width also fills the corner where it
            // meets the vertical strip drawn to the right of the child.
            final int right = child.getRight() + params.rightMargin +
                    divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent){
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // Starts the strip just past the child's right margin and makes it one divider-width
            // wide, spanning the child's full height including its vertical margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // Uses the adapter's total item count rather than the visible children, so the row and
        // column checks work on adapter positions.
        int childCount = parent.getAdapter().getItemCount();
        if (isLastRow(parent, itemPosition, spanCount, childCount)){
            // Last-row items get only a right offset.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)){
            // Last-column items get only a bottom offset.
            outRect.set(0, 0,  0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0,  divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the item views, so the dividers show in the gaps that
        // getItemOffsets reserved.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }
}
