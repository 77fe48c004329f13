/*
 * Flow layout that places children left to right and wraps to a new row when the next child would
 * pass the available width. horizontalSpace separates items in a row and verticalSpace separates
 * rows, both read from XML dimensions. Children must carry MarginLayoutParams, which the generate
 * and check overrides ensure, because measuring and layout both add margins to each child's size.
 * onMeasure and onLayout each walk the visible children with their own wrap test.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.common.R;

public class AutoNewLineLayout extends ViewGroup {
    public float horizontalSpace = 0;
    public float verticalSpace = 0;

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both spacings default to 0 when unset; attrs is null from the one-argument constructor,
        // which obtainStyledAttributes accepts.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoNewLineLayout);
        horizontalSpace = typedArray.getDimension(R.styleable.AutoNewLineLayout_horizontalSpace, 0);
        verticalSpace = typedArray.getDimension(R.styleable.AutoNewLineLayout_verticalSpace, 0);

        typedArray.recycle();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();

        // With an EXACTLY spec the rows added later make no difference, because
        // setMeasuredDimension then uses the spec size and ignores selfWidth and selfHeight.
        int selfWidth = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : 0;
        int selfHeight = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : 0;

        int tempLineWidth = 0;
        int tempLineHeight = 0;
        int childCurrNum = 0;

        for (int i = 0; i < childCount; i++) {

            View childView = getChildAt(i);

            // A GONE child takes no space, but when it is the last child the pending row must be
            // closed out here, since continue skips the close-out at the bottom of the loop.
            if (childView.getVisibility() == View.GONE) {
                if (i == childCount - 1) {
                    selfHeight += tempLineHeight;
                    selfWidth = Math.max(selfWidth, tempLineWidth);
                }
                continue;
            }

            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);

            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Wrap test: adding the child, plus horizontalSpace if the row already has a child,
            // would pass the width inside the padding. Example: inner width 300, row at 200, child
            // 90, space 20 gives 310 > 300, so the child starts a new row.
            if (tempLineWidth + childWidth + (childCurrNum > 0 ? horizontalSpace : 0) > widthSpecSize - getPaddingLeft() - getPaddingRight()) {
                selfWidth = Math.max(selfWidth, tempLineWidth);
                selfHeight += tempLineHeight + verticalSpace;

                // The wrapped child opens the new row; childCurrNum goes to 0 here and to 1 at the
                // loop end, so the next child in this row gets the space.
                tempLineWidth = childWidth;
                tempLineHeight = childHeight;
                childCurrNum = 0;
            } else {
                tempLineWidth += childWidth + (childCurrNum > 0 ? horizontalSpace : 0);
                tempLineHeight = Math.max(tempLineHeight, childHeight);
            }

            // The last visible child closes out its row: the widest row sets the width and the
            // final row's height is added to the total.
            if (i == childCount - 1) {
                selfWidth = Math.max(tempLineWidth, selfWidth);
                selfHeight += tempLineHeight;
            }

            childCurrNum++;
        }

        setMeasuredDimension(widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : selfWidth + getPaddingLeft() + getPaddingRight(),
                heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : selfHeight + getPaddingTop() + getPaddingBottom());

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentWidth = r - l;
        int rowWidth = getPaddingLeft();
        int rowHeight = getPaddingTop();
        int childCount = getChildCount();
        int childCurrNum = 0;
        int currRowMaxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            // The pending horizontalSpace is already inside rowWidth, added after the previous
            // child, so only the child and the right padding are added here.
            if (rowWidth + childWidth + getPaddingRight() > parentWidth) {
                rowWidth = getPaddingLeft();
                rowHeight += currRowMaxHeight + verticalSpace;
                currRowMaxHeight = 0;
                childCurrNum = 0;
            }
            // Margins offset the child inside its slot, while its size is the measured size
            // without margins.
            childView.layout(lp.leftMargin + rowWidth, lp.topMargin + rowHeight,
                    rowWidth + lp.leftMargin + childView.getMeasuredWidth(), rowHeight + lp.topMargin + childView.getMeasuredHeight());
            rowWidth += childWidth;
            int childHeight = lp.topMargin + childView.getMeasuredHeight() + lp.bottomMargin;
            // The counter is per row, so it equals childCount - 1 only for the last child when
            // every child sits in one row; any space added after a row's last child is discarded
            // when the next wrap resets rowWidth.
            if (childCurrNum != childCount - 1) {
                rowWidth += horizontalSpace;
            }

            currRowMaxHeight = Math.max(currRowMaxHeight, childHeight);
            childCurrNum++;
        }
    }
}
