/*
 * A ViewPager whose height follows the view registered for the current page, and whose swiping can
 * be switched off. Callers register page views by position with addPageView and report the shown
 * page with setCurrentPage. onMeasure measures that page's view with unbounded height and fixes
 * the pager's height to the result. The Scrollable flag gates both touch handling and
 * interception.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * @描述 测量自适应的ViewPager
 */
public class AutoFitFragmentViewPager extends ViewPager {
    private int currentPage;
    private int measuredHeight = 0;
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private boolean Scrollable = true;

    public AutoFitFragmentViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoFitFragmentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPageView(View view, int position) {
        pageViews.put(position, view);
    }


    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;

        // This compares the number of registered views, not their keys. setLayoutParams requests a
        // new layout, so onMeasure recomputes the height for the new page. The cast requires a
        // LinearLayout parent.
        if (pageViews.size() > currentPage) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight);
            } else {
                layoutParams.height = measuredHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    public boolean isScrollable() {
        return Scrollable;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Views at positions 0 and 2 give a size of 2, so page 1 passes this test, finds no view
        // and keeps the previous measuredHeight. Before any view is registered, the pager is
        // forced to a height of 0.
        if (pageViews.size() > currentPage) {
            View view = pageViews.get(currentPage);
            if (view != null) {
                // UNSPECIFIED lets the page report its full content height.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                measuredHeight = view.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When swiping is disabled, touches are consumed but ignored, and interception is refused
        // so child views still receive them.
        if (!Scrollable) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!Scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    // 设置是否可滑动
    public void setScrollble(boolean newScrollbable) {
        this.Scrollable = newScrollbable;
    }
}
