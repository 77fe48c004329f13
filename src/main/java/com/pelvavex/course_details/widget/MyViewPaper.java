/*
 * Gates ViewPager's two touch handlers on one flag, which setScroll can change at any time.
 */
package com.pelvavex.course_details.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping between pages can be switched off with setScroll(false).
 */
public class MyViewPaper extends ViewPager {
    private boolean scroll = true;

    public MyViewPaper(Context context) {
        super(context);
    }

    public MyViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: with scroll false the parent is never called, so the pager neither
        // intercepts a drag from its children nor handles touches itself.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
