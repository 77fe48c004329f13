/*
 * Extends the library SlidingTabLayout with fixed text and indicator colours, and replaces each
 * tab's click handler every time the tabs are rebuilt. setViewPager stores the pager so those
 * handlers can change its page. A tap on a different tab moves the pager and then calls
 * onTabSelect; a tap on the current tab calls onTabReselect.
 */
package com.ui.libui.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ui.libui.tablayout.listener.OnTabSelectListener;

/**
 * The exercise screens' title tabs: FlycoTabLayout's SlidingTabLayout in dark-on-light colours,
 * reporting tab taps to an OnTabSelectListener.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    private ViewPager pager;
    private OnTabSelectListener tabSelectListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSelectColor(Color.parseColor("#333333"));
        setTextUnselectColor(Color.parseColor("#999999"));
        setIndicatorColor(Color.parseColor("#FF6A2C"));
    }

    @Override
    public void setViewPager(ViewPager vp, String[] titles) {
        // The pager is stored before super.setViewPager, so it is already set if that call
        // rebuilds the tabs.
        this.pager = vp;
        super.setViewPager(vp, titles);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /** Rebuilds the tabs, then routes their taps through the listener. */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The first child is treated as the container with one view per tab; each tab gets a new
        // listener, which replaces any listener already on it.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into a final local variable so each listener keeps its own tab index.
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCurrentItem runs before onTabSelect, so the listener sees the pager
                    // already on the new page.
                    if (pager.getCurrentItem() != position) {
                        pager.setCurrentItem(position);
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelect(position);
                        }
                    } else if (tabSelectListener != null) {
                        tabSelectListener.onTabReselect(position);
                    }
                }
            });
        }
    }
}
