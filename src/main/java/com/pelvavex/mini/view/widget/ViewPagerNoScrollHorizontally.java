package com.pelvavex.mini.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A pager that does not follow horizontal swipes: pages change only through setCurrentItem (the tabs). */
public class ViewPagerNoScrollHorizontally extends ViewPager {

    public ViewPagerNoScrollHorizontally(Context context) {
        super(context);
    }

    public ViewPagerNoScrollHorizontally(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
