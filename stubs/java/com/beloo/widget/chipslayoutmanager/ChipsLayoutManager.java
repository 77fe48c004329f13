// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), not served by Maven Central: only the members this app calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right in rows, starting a new row when the width or the per-row
 * maximum is reached, and places each item vertically in its row by the child gravity.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 1;

    private int childGravity = Gravity.TOP;
    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    /**
     * Stored but never read: this stub always fills rows from left to right, unlike the library,
     * where VERTICAL lays the chips out in columns.
     */
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private int scrollY;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // This stub creates, measures and places every item on each layout pass and recycles none
        // that are off screen, unlike the library, which lays out only the chips that fit in view.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop() - scrollY;
        int rowStart = 0;
        int rowHeight = 0;
        int count = state.getItemCount();
        View[] views = new View[count];
        int[] lefts = new int[count];
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (i > rowStart && (x + w > width || i - rowStart >= maxViewsInRow)) {
                placeRow(views, lefts, rowStart, i, y, rowHeight);
                y += rowHeight;
                x = 0;
                rowStart = i;
                rowHeight = 0;
            }
            views[i] = view;
            lefts[i] = x;
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        placeRow(views, lefts, rowStart, count, y, rowHeight);
        contentHeight = y + rowHeight + scrollY - getPaddingTop();
    }

    private void placeRow(View[] views, int[] lefts, int from, int to, int top, int rowHeight) {
        for (int i = from; i < to; i++) {
            View view = views[i];
            int left = getPaddingLeft() + lefts[i];
            int h = getDecoratedMeasuredHeight(view);
            int vertical = childGravity & Gravity.VERTICAL_GRAVITY_MASK;
            int offset = vertical == Gravity.CENTER_VERTICAL ? (rowHeight - h) / 2 : vertical == Gravity.BOTTOM ? rowHeight - h : 0;
            layoutDecoratedWithMargins(view, left, top + offset, left + getDecoratedMeasuredWidth(view), top + offset + h);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int consumed = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        public Builder setOrientation(int orientation) {
            ChipsLayoutManager.this.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
