/*
 * ViewPager whose swipe paging can be switched off with setNoScroll. While it is off, the pager
 * neither intercepts nor consumes touches, so its children still receive them. Paging in code is
 * not affected.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager
 */
public class ZGLNoScrollViewPager extends ViewPager {

    public boolean mNoScroll;

    public ZGLNoScrollViewPager(Context context) {
        super(context);
    }

    public ZGLNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.mNoScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When mNoScroll is true the call short-circuits and super never sees the event, so no
        // drag is tracked.
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
