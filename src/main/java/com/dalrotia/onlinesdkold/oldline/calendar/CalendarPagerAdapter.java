/*
 * Serves a list of prebuilt month views to a ViewPager, one page per entry, handing back the same
 * view objects instead of creating or discarding pages.
 */
package com.dalrotia.onlinesdkold.oldline.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CalendarPagerAdapter extends PagerAdapter {
    public List<CalendarView> views;

    public CalendarPagerAdapter(List<CalendarView> views) {
        super();
        this.views = views;

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarView view = views.get(position);
        // destroyItem leaves pages attached, so the view may already be a child here; removing it
        // first keeps addView from failing on a view that has a parent.
        container.removeView(view);
        container.addView(view);

        return view;
    }
}
