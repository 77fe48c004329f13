/*
 * A ViewPager whose paging can be switched off. While locked is true, both touch methods return
 * false without calling the superclass, so swipes do not change pages.
 */
package com.quanoto.image.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public boolean locked = false;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            // An IllegalArgumentException from the superclass's intercept is printed and treated
            // as not intercepting, which leaves the event to the child.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!locked) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public boolean isLocked() {
        return locked;
    }

    public void toggleLock() {
        this.locked = !this.locked;
    }

    public void setLocked(boolean isLocked) {
        this.locked = isLocked;
    }

}
