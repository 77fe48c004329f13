/*
 * A ViewPager whose height follows the page nearest the current scroll position, and whose touch
 * handling can be switched off. onMeasure measures every child at unconstrained height, picks the
 * current page with currentChildIndex, and measures the pager again at exactly that page's height.
 * Move events are dropped before dispatch.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every ACTION_MOVE is swallowed here, so neither the pager nor its pages receive drags;
        // other actions pass through.
        if (event.getAction() ==MotionEvent.ACTION_MOVE){
            return false;
        }
        return super.dispatchTouchEvent(event);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            // the pager adds its pages while it measures itself: measure once so that they are there
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        int height = 0;
        int[] heights =new int[getChildCount()];
        if (heights.length > 0){
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child gets the pager's width spec but no height limit, so it reports its
                // full content height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h =child.getMeasuredHeight();
                heights[i]=h;
            }
        }
        int current = currentChildIndex();
        // With no non-decor children the index is -1 and the pager gets height 0.
        height = current >= 0 ? heights[current] : 0;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Picks the non-decor child whose left edge is closest to the visible start, padding plus
     * scrollX. For example, scrollX 720 with pages at 0, 720 and 1440 gives distances 720, 0 and
     * 720, so index 1; on a tie the earlier child wins because the comparison is strict.
     */
    private int currentChildIndex() {
        int index = -1;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(child.getLeft() - getPaddingLeft() - getScrollX());
            if (!((LayoutParams) child.getLayoutParams()).isDecor && distance < best) {
                best = distance;
                index = i;
            }
        }
        return index;
    }

     public  boolean scrollable = true;     //为true时不处理触摸事件
     public  float scrollOffset;

     public  void setScrollble(boolean flag) {
         scrollable = flag;
     }

     public  boolean leftScrollable = true;
     public  boolean rightScrollable = true;

    public  void setLeftScrollble(boolean leftScrollable) {
        this.leftScrollable = leftScrollable;
    }
    public  void setRightScrollble(boolean rightScrollable) {
        this.rightScrollable = rightScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }
}
