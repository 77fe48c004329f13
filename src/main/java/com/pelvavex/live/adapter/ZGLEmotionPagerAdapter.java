/*
 * Feeds a ViewPager from a list of page views built by the caller. instantiateItem adds the view
 * at a position to the container and returns that same view as the page key. destroyItem removes
 * it, and isViewFromObject matches a view to its key by identity.
 */
package com.pelvavex.live.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ZGLEmotionPagerAdapter extends PagerAdapter {

    public List<View> pageViews;

    public ZGLEmotionPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
