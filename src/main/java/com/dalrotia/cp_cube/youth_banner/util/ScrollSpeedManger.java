/*
 * Changes how long Banner page changes take by replacing the LinearLayoutManager inside its
 * ViewPager2 with one whose smooth scroller uses the banner's scroll time for deceleration.
 * applyScrollSpeed builds the replacement with the existing manager's orientation. It then uses
 * reflection to point the RecyclerView and ViewPager2's internal layout-manager references at the
 * replacement. From then on, smooth scrolls to a page in the RecyclerView go through the
 * overridden smoothScrollToPosition.
 */
package com.dalrotia.cp_cube.youth_banner.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotia.cp_cube.youth_banner.Banner;

import java.lang.reflect.Field;

public class ScrollSpeedManger extends LinearLayoutManager {
    public Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager layoutManager) {
        // Reverse layout is fixed to false; only the orientation is copied from the replaced
        // manager.
        super(banner.getContext(), layoutManager.getOrientation(), false);
        this.banner = banner;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {

        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    // The duration ignores dx, so the deceleration phase of every smooth scroll
                    // lasts the banner's scroll time: with a scroll time of 800, a 1080-pixel and
                    // a 540-pixel move both take 800 ms.
                    @Override
                    public int calculateTimeForDeceleration(int dx) {
                        return banner.getScrollTime();
                    }
                };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static void applyScrollSpeed(Banner banner){
        // Values below 100 leave ViewPager2's default scrolling untouched: 50 returns here, while
        // 100 goes on to install the custom manager.
        if (banner.getScrollTime() < 100) {
            return;
        }
        // 反射获取
        try {
            ViewGroup viewPager2 = banner.getViewPager2();
            // Relies on the RecyclerView being the ViewPager2's first child. If it is not, the
            // cast throws and the catch below handles it.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Assumes the current layout manager is a LinearLayoutManager, because only its
            // orientation is read.
            ScrollSpeedManger scrollSpeedManger = new ScrollSpeedManger(banner, (LinearLayoutManager) recyclerView.getLayoutManager());
            // ViewPager2 keeps its own reference to the layout manager, and so do its page
            // transformer and scroll event adapters. All fields are looked up first, so a failed
            // lookup changes nothing; then the RecyclerView and all three are repointed together.
            Field mLayoutManagerField = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutManagerField.setAccessible(true);
            Field pageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            pageTransformerAdapterField.setAccessible(true);
            Object mPageTransformerAdapter = pageTransformerAdapterField.get(viewPager2);
            Field pageTransformerLayoutManager = null;
            // A null adapter has no field to patch, so it is skipped instead of failing the whole
            // swap.
            if (mPageTransformerAdapter != null) {
                Class<?> mPageTransformerAdapterClass = mPageTransformerAdapter.getClass();
                pageTransformerLayoutManager = mPageTransformerAdapterClass.getDeclaredField("mLayoutManager");
                pageTransformerLayoutManager.setAccessible(true);
            }
            Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            scrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = scrollEventAdapterField.get(viewPager2);
            Field scrollEventLayoutManager = null;
            if (mScrollEventAdapter != null) {
                Class<?> mScrollEventAdapterClass = mScrollEventAdapter.getClass();
                scrollEventLayoutManager = mScrollEventAdapterClass.getDeclaredField("mLayoutManager");
                scrollEventLayoutManager.setAccessible(true);
            }
            recyclerView.setLayoutManager(scrollSpeedManger);
            mLayoutManagerField.set(viewPager2, scrollSpeedManger);
            if (pageTransformerLayoutManager != null) pageTransformerLayoutManager.set(mPageTransformerAdapter, scrollSpeedManger);
            if (scrollEventLayoutManager != null) scrollEventLayoutManager.set(mScrollEventAdapter, scrollSpeedManger);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
