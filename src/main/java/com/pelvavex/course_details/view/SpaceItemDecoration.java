/*
 * Adds spacing around RecyclerView items for three layouts chosen by the layoutType constant.
 * getItemOffsets dispatches on that type. The linear case pads every item on the left, right and
 * bottom but gives top spacing only to the first item. Both grid cases first read the current span
 * count from the layout manager into spanCount, then compute column offsets that share each gap
 * between neighbouring columns. The constructors set either a single spacing with an edge flag or
 * separate horizontal and vertical spacings; the offsets applied by getItemOffsets use the single
 * spacing.
 */
package com.pelvavex.course_details.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SpaceItemDecoration extends  RecyclerView.ItemDecoration{

    public static final int LAYOUT_LINEAR = 0;    //线性布局
    public static final int LAYOUT_COLUMN = 1;    //GridLayoutManager
    public static final int LAYOUT_GRID = 2;    //StaggeredGridLayoutManager

    public int spacing;
    public int horizontalSpacing;
    public int verticalSpacing;
    public boolean includeEdge;
    /**
     * Overwritten from the layout manager on every grid call to getItemOffsets, so a change in
     * span count is picked up without rebuilding the decoration.
     */
    public int spanCount;
    public int headerCount;     //头部数量
    public int layoutType; //布局类别

    /**
     * 默认带间距
     * 适用于GridLayoutManager、StaggeredGridLayoutManager
     */
    public SpaceItemDecoration(int spacing,@SpacingMode int layoutType) {
        this(spacing, 0, true,  layoutType);
    }

    /**
     * 默认带间距
     * 适用于GridLayoutManager、StaggeredGridLayoutManager
     */
    public SpaceItemDecoration(int spacing, int headerCount,@SpacingMode int layoutType) {
        this(spacing, headerCount, true, layoutType);
    }


    /**
     * Sets only the separate horizontal and vertical gaps; spacing stays 0 and includeEdge stays
     * false.
     */
    public SpaceItemDecoration(int horizontalSpacing, int verticalSpacing,
                               int headerCount,@SpacingMode int layoutType) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.headerCount = headerCount;
        this.layoutType = layoutType;
    }


    /**
     * 适用于GridLayoutManager、StaggeredGridLayoutManager
     */
    public SpaceItemDecoration(int spacing, int headerCount,
                               boolean includeEdge,@SpacingMode int layoutType) {
        this.spacing = spacing;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.layoutType = layoutType;
    }

    /**
     * includeEdge 适用于GridLayoutManager、StaggeredGridLayoutManager
     * 显示LinearLayoutManager不适用
     */
    public SpaceItemDecoration(int spacing,  boolean includeEdge,@SpacingMode int layoutType) {
        this(spacing, 0, includeEdge, layoutType);
    }

    private void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }

    private void applyColumnOffsets(Rect outRect,  View view, RecyclerView parent, RecyclerView.State state){
        // Headers are subtracted so columns count from the first real item; with headerCount 2,
        // adapter position 2 is item 0.
        int position = parent.getChildAdapterPosition(view) - headerCount; // item position

        // With headers present, the header items get no offsets.
        if (headerCount !=0 && position < 0){
            return;
        }

        int column = position % spanCount; // item column

        // Example with includeEdge, spanCount 3 and spacing 30: column 0 gets left 30 and right
        // 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. Every gap between neighbours
        // is then 10 + 20 = 30, and both outer edges are 30. Integer division rounds the shares
        // down when spacing is not a multiple of spanCount.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges the same example gives column 0 left 0 and right 20, column 1 left 10
            // and right 10, and column 2 left 20 and right 0. The outer edges get nothing, inner
            // gaps stay 30, and only rows after the first get top spacing.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

    private void applyGridOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int totalCount = gridLayoutManager.getItemCount();
        // amandCount is the number of items in a partial last row. With span 3, 10 items give 1,
        // so only position 9 passes the last-row test; 9 items give 0, so positions 6 to 8 pass.
        // Items in the last row get the closing bottom gap when vertical and the closing right gap
        // when horizontal.
        int amandCount = totalCount%gridLayoutManager.getSpanCount();
        int layoutPosition = parent.getChildAdapterPosition(view);
        if (gridLayoutManager.getOrientation() == OrientationHelper.VERTICAL){
            if( (amandCount == 0 && layoutPosition > (totalCount - gridLayoutManager.getSpanCount() - 1))||
                    (amandCount != 0 && layoutPosition > (totalCount - amandCount - 1))){
                outRect.bottom = verticalSpacing;
            }

            int column = (layoutPosition + 1-headerCount) % gridLayoutManager.getSpanCount();
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing / 2;
            outRect.right = horizontalSpacing / 2;
        }else{
            if( (amandCount == 0 && layoutPosition >(totalCount - gridLayoutManager.getSpanCount() - 1))||
                    (amandCount != 0 && layoutPosition > (totalCount - amandCount - 1))){
                outRect.right = horizontalSpacing;
            }

            // In horizontal orientation an item whose position plus one is a multiple of the span
            // count gets the bottom gap.
            if ((layoutPosition + 1) % gridLayoutManager.getSpanCount() == 0) {
                outRect.bottom = verticalSpacing;
            }

            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            switch (layoutType){
                case LAYOUT_LINEAR:
                    applyLinearOffsets(outRect, view, parent, state);
                    break;
                // The cast requires a GridLayoutManager here and a StaggeredGridLayoutManager for
                // LAYOUT_GRID; any other manager throws ClassCastException.
                case LAYOUT_COLUMN:
                    spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
                    applyColumnOffsets(outRect, view, parent, state);
                    break;
                case LAYOUT_GRID:

                    spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                    applyColumnOffsets(outRect, view, parent, state);
                    break;
                default:
            }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Retained only in source, so it marks layout-type parameters with no check at runtime; the
     * mode element defaults to LAYOUT_LINEAR.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpacingMode{
        int mode() default SpaceItemDecoration.LAYOUT_LINEAR;
    }
}
