/*
 * Sets the duration of ViewPager2 page changes to the banner's scroll time by replacing the
 * pager's inner RecyclerView layout manager with this subclass. applyScrollSpeed builds the
 * replacement with the existing manager's orientation. It then points the pager's own layout
 * manager field at the new instance through reflection, and does the same for its page transformer
 * adapter and scroll event adapter when those are present.
 */
package com.dalrotia.cp_banner.youth_banner.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotia.cp_banner.youth_banner.Banner;

import java.lang.reflect.Field;

public class ScrollSpeedManger extends LinearLayoutManager {
    public Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager manager) {
        super(banner.getContext(), manager.getOrientation(), false);
        this.banner = banner;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateTimeForDeceleration(int dx) {
                return banner.getScrollTime();
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }


    /**
     * Swaps the ViewPager2's layout manager for one that uses the banner's scroll time.
     */
    public static void applyScrollSpeed(Banner banner) {
        // Scroll times below 100 keep the stock manager; for example, a time of 80 returns before
        // anything is looked up or changed.
        if (banner.getScrollTime() < 100) return;
        try {
            ViewGroup viewPager2 = banner.getViewPager2();
            // The pager's first child is cast to RecyclerView; if that cast or the
            // LinearLayoutManager cast below fails, the catch block handles it and nothing has
            // been swapped yet.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            ScrollSpeedManger scrollSpeedManger = new ScrollSpeedManger(banner, layoutManager);
            // Every field is looked up before any is written, so a missing field throws before the
            // RecyclerView gets the new manager and the pager is left as it was.
            Field fieldLayout = ViewPager2.class.getDeclaredField("mLayoutManager");
            fieldLayout.setAccessible(true);


            Field fieldAdapter = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            fieldAdapter.setAccessible(true);
            Object objAdapter = fieldAdapter.get(viewPager2);
            Field fieldLayout2 = null;
            if (objAdapter != null) {
                Class<?> cAdapter = objAdapter.getClass();
                fieldLayout2 = cAdapter.getDeclaredField("mLayoutManager");
                fieldLayout2.setAccessible(true);
            }

            Field fieldScroll = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            fieldScroll.setAccessible(true);
            Object objScroll = fieldScroll.get(viewPager2);
            Field fieldLayout3 = null;
            if (objScroll != null) {
                Class<?> cScroller = objScroll.getClass();
                fieldLayout3 = cScroller.getDeclaredField("mLayoutManager");
                fieldLayout3.setAccessible(true);
            }

            // The RecyclerView, the pager and both helpers must share one instance; a helper still
            // holding the old manager would read positions from a manager that no longer lays out
            // the pages.
            recyclerView.setLayoutManager(scrollSpeedManger);
            fieldLayout.set(viewPager2, scrollSpeedManger);
            if (fieldLayout2 != null) fieldLayout2.set(objAdapter, scrollSpeedManger);
            if (fieldLayout3 != null) fieldLayout3.set(objScroll, scrollSpeedManger);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
