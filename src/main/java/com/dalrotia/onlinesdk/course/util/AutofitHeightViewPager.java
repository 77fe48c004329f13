/*
 * A ViewPager whose height follows the page registered for the current position. Pages are
 * registered by position with addPageView. onMeasure measures the current page with unbounded
 * height, caches the result in measuredHeight and forces its own height to exactly that value.
 * updateHeightForPosition records the new position and writes the cached height into the layout
 * params, which requests a new layout and a fresh measure. When scrollable is false, touch
 * handling is cut off so swipes cannot change the page.
 */
package com.dalrotia.onlinesdk.course.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 支持具体tab高度变化 且不可滑动的viewpager
 */
public class AutofitHeightViewPager extends ViewPager {

    public static final String KEY_POSITION = "position";

    /**
     * Key looked up in childViews during onMeasure; only updateHeightForPosition changes it.
     */
    public int currentPosition;
    /**
     * 当前选中高度
     */
    public int measuredHeight = 0;
    /**
     * A position is used only while it is below the number of registered pages. For example, with
     * pages 0, 1 and 2 registered, position 3 is skipped.
     */
    public HashMap<Integer, View> childViews = new LinkedHashMap<>();
    public boolean scrollable = true;

    public AutofitHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public AutofitHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPageView(View view, int position){
        // Registering the same position again replaces the earlier view.
        childViews.put(position,view);
    }

    public void updateHeightForPosition(int position){
        currentPosition = position;
        // When the position is not below the page count, the layout params are left unchanged.
        if(childViews.size()>position){
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if(layoutParams == null){
                // Without existing params, new ones are built with match-parent width; in both
                // branches setLayoutParams requests a layout, during which onMeasure measures the
                // newly selected page.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        measuredHeight);
            }else{
                layoutParams.height = measuredHeight;
            }
            setLayoutParams(layoutParams);
        }

    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        if (childViews.size()>currentPosition){
            View view = childViews.get(currentPosition);
            if (view != null) {
                // An UNSPECIFIED height lets the page report its full content height, not one
                // capped by the pager.
                view.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
                measuredHeight = view.getMeasuredHeight();
            }
        }
        // Zero means no page has been measured yet, so the parent's height spec passes through
        // unchanged. Once set, the value persists, even when the current position has no page.
        if (measuredHeight != 0) {
            height = MeasureSpec.makeMeasureSpec(measuredHeight,MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            // Consuming the event without passing it on stops the ViewPager from reacting to
            // swipes.
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When not scrollable the pager never intercepts, so its pages still receive their own
        // touches.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    public void setScrollble(boolean isScrollable) {
        this.scrollable = isScrollable;
    }
}
