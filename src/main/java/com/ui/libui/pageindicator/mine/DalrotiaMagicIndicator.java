/*
 * Builds a MagicIndicator navigator from the ViewPager's adapter. It creates one colour-fading
 * title per page, taken from getPageTitle, and a wrap-width underline in indicatorColor.
 * ViewPagerHelper.bind forwards the pager's scrolls and selections to the indicator, and tapping a
 * title moves the pager. The adapter is read once, when bindViewPager runs, so the pager needs its
 * adapter before this call.
 */
package com.ui.libui.pageindicator.mine;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab row for a ViewPager: one title per page (the adapter's page titles), a line under the
 * current one; tapping a title shows its page.
 */
public class DalrotiaMagicIndicator extends MagicIndicator {

    /**
     * The colour of every title except the current one.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    /** Colour of the line under the current title and of that title; set before bindViewPager. */
    public int indicatorColor = Color.parseColor("#FF6A2C");

    public DalrotiaMagicIndicator(Context context) {
        super(context);
    }

    public DalrotiaMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewPager(final ViewPager viewPager) {
        final PagerAdapter pagerAdapter = viewPager.getAdapter();
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the width. It is used only when there is an
        // adapter with five pages or fewer.
        navigator.setAdjustMode(pagerAdapter != null && pagerAdapter.getCount() <= 5);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // If the pager had no adapter at bind time, the navigator gets no titles.
                return pagerAdapter == null ? 0 : pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // A null page title becomes an empty string.
                CharSequence title = pagerAdapter.getPageTitle(index);
                titleView.setText(title == null ? "" : title);
                titleView.setNormalColor(NORMAL_COLOR);
                titleView.setSelectedColor(indicatorColor);
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own index, so each title selects its own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(2 * context.getResources().getDisplayMetrics().density);
                indicator.setColors(indicatorColor);
                return indicator;
            }
        });
        setNavigator(navigator);
        ViewPagerHelper.bind(this, viewPager);
        // Applies the pager's current page straight away, so a pager already on a later page shows
        // that title as selected without waiting for the next page change.
        onPageSelected(viewPager.getCurrentItem());
    }
}
