/*
 * A ViewPager with a two-state switch. With all it behaves as usual; with none both touch handlers
 * return false, so it neither takes gestures from its pages nor scrolls under them.
 */
package com.pelvavex.mini.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (SwipeDirection.none) while a page scrolls its own
 * content sideways; setCurrentItem still works.
 */
public class CustomViewPager extends ViewPager {
    public enum SwipeDirection {
        all, none
    }

    private SwipeDirection allowedSwipeDirection = SwipeDirection.all;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeDirection getAllowedSwipeDirection() {
        return allowedSwipeDirection;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        allowedSwipeDirection = direction;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while swiping is off the pager's own handler never sees the
        // event at all, not even the down that would start a drag.
        return allowedSwipeDirection == SwipeDirection.all && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowedSwipeDirection == SwipeDirection.all && super.onInterceptTouchEvent(ev);
    }
}
