/*
 * Draws a divider drawable after each RecyclerView item and reserves room for it: along each
 * item's bottom edge in a vertical list, or its right edge in a horizontal one. Two flags decide
 * whether the dividers after adapter position 0 and after the last position are kept. The
 * constructor takes the divider from the theme's listDivider, and setDrawable can replace it.
 * getItemOffsets reserves the divider's intrinsic size and onDraw paints into that same space, so
 * both apply the same first and last rule. With no divider, neither reserves nor draws anything.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可控制首尾是否绘制分割线的ItemDecoration
 */
public class MockTrackItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One attribute only, so index 0 of the TypedArray read in the constructor is listDivider.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public static final String TAG = "DividerItem";
    public Drawable mDivider;

    public int mOrientation;

    /**
     * Reused for every child on every draw pass, so no Rect is allocated per frame.
     */
    public final Rect mBounds = new Rect();
    //底部是否有线
    public boolean mIsShowBottomDivider;
    //顶部是否有线
    public boolean mIsShowTopDivider;

    public MockTrackItemDecoration(Context context, int orientation, boolean isShowBottomDivider, boolean isShowTopDivider) {
        this.mIsShowBottomDivider = isShowBottomDivider;
        this.mIsShowTopDivider = isShowTopDivider;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // A missing divider is only logged; onDraw and getItemOffsets stay inactive until
        // setDrawable supplies one.
        if (mDivider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this " +
                    "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // Recycled only after the drawable has been read; the TypedArray must not be used after
        // this.
        a.recycle();
        // Any value other than 0 or 1 makes the constructor throw IllegalArgumentException.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        // @NonNull is only an annotation, so null is also rejected here at run time.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Checked once for both branches, because drawHorizontal calls getLayoutManager()
        // directly.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent, state);
        } else {
            drawHorizontal(c, parent, state);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding, dividers span only the padded content width and the clip hides any
        // that scroll into the padding; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // A child being removed reports NO_POSITION (-1), which passes both checks below and
            // still gets a divider.
            int position = parent.getChildAdapterPosition(child);
            // With 5 items and both flags false, lastPosition is 4, so only positions 1, 2 and 3
            // draw. The top flag controls the divider under position 0, not one above it.
            if (mIsShowTopDivider || position != 0) {
                if (mIsShowBottomDivider || position < lastPosition) {
                    parent.getDecoratedBoundsWithMargins(child, mBounds);
                    // Adding translationY keeps the divider attached to its item while the item
                    // animates.
                    final int top = mBounds.bottom + Math.round(child.getTranslationY());
                    // Here 'bottom' is the upper edge: the rectangle runs from one divider height
                    // above the decorated bottom down to it, which is the space getItemOffsets
                    // reserved.
                    final int bottom = top - mDivider.getIntrinsicHeight();
                    mDivider.setBounds(left, bottom, right, top);
                    mDivider.draw(canvas);
                }
            }
        }
        // Pairs with save() at the start, undoing the padding clip.
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();

        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (mIsShowTopDivider || position != 0) {
                if (mIsShowBottomDivider || position < lastPosition) {
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                    // The horizontal case mirrors the vertical one: the divider fills one
                    // intrinsic width ending at the item's decorated right edge plus its
                    // translationX.
                    final int right = mBounds.right + Math.round(child.getTranslationX());
                    final int left = right - mDivider.getIntrinsicWidth();
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            int lastPosition = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            // With 5 items lastPosition is 4, so the last item reserves nothing when the bottom
            // flag is off.
            if (!mIsShowBottomDivider && position >= lastPosition) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }

            // Applied after the first check, so it overrides it: position 0 with the top flag off
            // reserves nothing, even in a one-item list.
            if (!mIsShowTopDivider && position == 0) {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            int lastPosition = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            if (!mIsShowBottomDivider && position >= lastPosition) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }

            if (!mIsShowTopDivider && position == 0) {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
