/*
 * A horizontal LinearLayout that, when rearFirst is set, gives its last children first claim on
 * the width. Earlier children get only what is left to their left. onMeasure first lets the
 * superclass measure. In rear-first mode it then re-measures the children from last to first,
 * capping each at the space remaining, and places right edges with calculateRight. Its own width
 * becomes the sum of the child widths, capped at the offered width. In vertical orientation, or
 * with rearFirst false, the superclass measurement stands unchanged.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrotia.onlinesdk.R;

public class RearFirstLinearlayout extends LinearLayout {
    /**
     * Defaults to false. Set from the rearfirst XML attribute by loadAttributes, or at runtime
     * through setRearFirst, which takes effect on the next measure pass.
     */
    public boolean rearFirst = false;

    public RearFirstLinearlayout(Context context) {
        this(context, null);
    }

    public RearFirstLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Only runs when XML attributes exist; the one-argument constructor passes null and
            // keeps the default. The TypedArray is recycled as soon as the flag is read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RearFirstLinearlayout);
            rearFirst = typedArray.getBoolean(R.styleable.RearFirstLinearlayout_rearfirst, false);
            typedArray.recycle();
        }
    }

    public boolean isRearFirst() {
        return rearFirst;
    }

    public void setRearFirst(boolean rearFirst) {
        this.rearFirst = rearFirst;
    }

    private boolean isHorizontal() {
        int orientation = getOrientation();
        return orientation == LinearLayout.HORIZONTAL;
    }

    /**
     * Results of the most recent rear-first measure, reset at its start. After the loop they
     * describe the first child, the last one processed.
     */
    public int remainWidth;
    public int childLeft, childRight, childTop, childBottom;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is kept unless the rear-first branch below replaces it through
        // setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isHorizontal() && rearFirst) {
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthSpecHeight = getMeasuredHeight();

            int childCount = getChildCount();

            int usedWidth = 0;
            int usedHeight = 0;

            childLeft = 0;
            childTop = 0;
            childRight = 0;
            childBottom = 0;

            remainWidth = widthSpecSize;
            // Example: offered width 300, no right padding, last child 120 wide, so it spans 180
            // to 300 and remainWidth becomes 180. The next child measured 100 then spans 80 to
            // 180.
            for (int i = childCount - 1; i >= 0; i--) {
                View v = getChildAt(i);
                // A height spec of 0 is UNSPECIFIED with size 0, so each child picks its own
                // height. The width is capped at the space left of the children already placed.
                v.measure(MeasureSpec.makeMeasureSpec(remainWidth, MeasureSpec.AT_MOST), 0);
                int measuredWidth = v.getMeasuredWidth();
                int measuredHeight = v.getMeasuredHeight();
                usedWidth += measuredWidth;
                // Ends as the height of the tallest child.
                usedHeight = Math.max(usedHeight, measuredHeight);

                // Child i+1 was measured in the previous iteration, so the widths that
                // calculateRight reads are already current.
                childRight = calculateRight(i, childCount, widthSpecSize);
                childLeft = childRight - measuredWidth;
                childBottom = childTop + measuredHeight;
                remainWidth = childLeft;
            }
            // If the children together fit, the layout shrinks to their total width; otherwise it
            // takes the full offered width. The height is the tallest child's, without this
            // layout's vertical padding.
            if (usedWidth <= widthSpecSize) {
                setMeasuredDimension(usedWidth, usedHeight);
            } else {
                setMeasuredDimension(widthSpecSize, usedHeight);
            }
        }
    }

    /**
     * Returns child i's right edge: the offered width minus the right padding, minus the measured
     * widths of every later child, found by recursing to the last child. Example: width 300,
     * padding 10, later widths 50 and 40 give 300 - 10 - 50 - 40 = 200. Each call is linear in the
     * number of later children.
     */
    public int calculateRight(int i, int childCount, int widthSpecSize) {
        if (i < childCount - 1) {
            int childRight = calculateRight(i + 1, childCount, widthSpecSize);
            View getChild = getChildAt(i + 1);
            return childRight - getChild.getMeasuredWidth();
        } else {
            return widthSpecSize - getPaddingRight();
        }
    }
}
