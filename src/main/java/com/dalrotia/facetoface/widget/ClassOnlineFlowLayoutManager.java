/*
 * Lays out all adapter items in rows that run left to right and wrap when the space left in a row
 * is too narrow, and lets the result scroll vertically. onMeasure binds and measures every
 * position, stores each view in cachedViews and its frame in layoutPoints, and sets totalHeight
 * and mContentHeight. onLayoutChildren places the cached views at those frames. scrollVerticallyBy
 * then shifts the attached children within the range the two heights allow, keeping the shift in
 * mOffset.
 */
package com.dalrotia.facetoface.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassOnlineFlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Position to bound view; every view stays attached after measuring, so none are recycled
     * while scrolling.
     */
    public final SparseArray<View> cachedViews = new SparseArray<>();
    /**
     * Position to frame in unscrolled coordinates, padding included; entries are overwritten by
     * index on each measure rather than cleared.
     */
    public final SparseArray<Rect> layoutPoints = new SparseArray<>();
    /**
     * Height of all rows, padding excluded.
     */
    public int totalHeight;
    /**
     * Width available to a row inside the horizontal padding.
     */
    public int totalWidth;
    /**
     * Visible height inside the vertical padding.
     */
    public int mContentHeight;
    /**
     * Current vertical scroll, kept between 0 and totalHeight minus mContentHeight.
     */
    public int mOffset;
    /**
     * When true, vertical scrolling reports the whole requested distance as consumed, even when
     * nothing moves.
     */
    public boolean mIsFullyLayout;
    
    @Nullable
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
    
    @Override
    public void onAdapterChanged(@Nullable RecyclerView.Adapter oldAdapter, @Nullable RecyclerView.Adapter newAdapter) {
        removeAllViews();
    }
    
    @Override
    public void onLayoutChildren(@Nullable RecyclerView.Recycler recycler, @Nullable RecyclerView.State state) {
        // Uses cachedViews and layoutPoints from onMeasure, and reruns it when positions were
        // added without a measure pass. Views are placed unscrolled, so the offset restarts at 0.
        int l = 0;
        int r = 0;
        int t = 0;
        int b = 0;
        int count = getItemCount();
        this.mOffset = 0;
        // One entry per measured position, so fewer entries than items means positions are new;
        // EXACTLY specs at the current size keep the measured dimensions unchanged.
        if (this.cachedViews.size() < count) {
            this.onMeasure(recycler, state,
                    View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
        }
        for (int i = 0; i < count; i++) {
            View view = this.cachedViews.get(i);
            Rect rect = this.layoutPoints.get(i);
            l = rect.left;
            t = rect.top;
            r = rect.right;
            b = rect.bottom;
            this.layoutDecorated(view, l, t, r, b);
        }
    }
    
    @Override
    public void onMeasure(@NotNull RecyclerView.Recycler recycler, @NotNull RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int modeWidth = View.MeasureSpec.getMode(widthSpec);
        int modeHeight = View.MeasureSpec.getMode(heightSpec);
        int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightSpec);
        // Old views are recycled and the recycler's caches emptied before every position is bound
        // again below.
        this.removeAndRecycleAllViews(recycler);
        recycler.clear();
        this.cachedViews.clear();
        this.totalHeight = 0;
        this.totalWidth = sizeWidth - this.getPaddingRight() - this.getPaddingLeft();
        int parentLeft = this.getPaddingLeft();
        int parentTop = this.getPaddingTop();
        int childTop = parentTop;
        int allItemCount = this.getItemCount();
        for (int i = 0; i < allItemCount; i++) {
            View view = recycler.getViewForPosition(i);
            this.addView(view);
            this.measureChildWithMargins(view, 0, 0);
            this.cachedViews.put(i, view);
        }
        int itemCount = this.getItemCount();
        // Example with 300 px available and no padding: widths 120, 120 and 120 start at left 0
        // and 120, then only 60 px remain, so the third wraps to left 0.
        for (int i = 0; i < itemCount; i++) {
            View view = this.cachedViews.get(i);
            int width = this.getDecoratedMeasuredWidth(view);
            int height = this.getDecoratedMeasuredHeight(view);
            // Item doesn't fit in the current row: start a new row below the lowest bottom so far
            if (width > this.totalWidth - (parentLeft - this.getPaddingLeft())) {
                childTop = parentTop;
                parentLeft = this.getPaddingLeft();
            }
            Rect frame = new Rect(parentLeft, childTop, parentLeft + width, childTop + height);
            this.layoutPoints.put(i, frame);
            parentLeft += width;
            // parentTop tracks the lowest bottom so far and becomes the next row's top; heights 40
            // and 50 in one row put the next row at 50.
            if (frame.bottom >= parentTop) {
                parentTop = frame.bottom;
            }
        }
        this.totalHeight = parentTop - this.getPaddingTop();
        int parentHeight = this.totalHeight + this.getPaddingTop() + this.getPaddingBottom();
        // EXACTLY takes the spec height, AT_MOST caps the content height at it, and UNSPECIFIED
        // keeps content plus padding.
        switch (modeHeight) {
            case View.MeasureSpec.EXACTLY:
                parentHeight = sizeHeight;
                break;
            case View.MeasureSpec.AT_MOST:
                if (parentHeight > sizeHeight) {
                    parentHeight = sizeHeight;
                }
                break;
        }
        this.mContentHeight = parentHeight - this.getPaddingTop() - this.getPaddingBottom();
        this.setMeasuredDimension(sizeWidth, parentHeight);
    }
    
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
    
    @Override
    public boolean canScrollVertically() {
        return true;
    }
    
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }
    
    @Override
    public int scrollVerticallyBy(int dy, @Nullable RecyclerView.Recycler recycler, @Nullable RecyclerView.State state) {
        // Content fits the visible area, so there is nothing to scroll.
        if (this.totalHeight - this.mContentHeight <= 0) {
            return this.mIsFullyLayout ? dy : 0;
        }
        int realOffset = dy;
        int expectOffset = this.mOffset + realOffset;
        realOffset = 0;
        // Clamps the offset; with totalHeight 500, mContentHeight 300 and mOffset 180, dy 50 would
        // reach 230 > 200, so only 20 is applied, and dy -250 applies -180.
        if (expectOffset < realOffset) {
            realOffset = -this.mOffset;
        }
        else if (expectOffset > this.totalHeight - this.mContentHeight) {
            realOffset = this.totalHeight - this.mContentHeight - this.mOffset;
        }
        else {
            realOffset = dy;
        }
        this.mOffset += realOffset;
        // Children move opposite to the scroll to show content further down.
        this.offsetChildrenVertical(-realOffset);
        // When fully laid out, report the whole requested distance as consumed
        return this.mIsFullyLayout ? dy : realOffset;
    }
    
    @Override
    public int scrollHorizontallyBy(int dx, @Nullable RecyclerView.Recycler recycler, @Nullable RecyclerView.State state) {
        // Consumes the whole dx without moving any child.
        return dx;
    }
    
    public ClassOnlineFlowLayoutManager() {
        super();
    }
    
    public ClassOnlineFlowLayoutManager(boolean mIsFullyLayout) {
        super();
        this.mIsFullyLayout = mIsFullyLayout;
    }
}
