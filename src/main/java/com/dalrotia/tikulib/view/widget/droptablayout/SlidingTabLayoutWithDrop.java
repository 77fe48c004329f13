/*
 * Horizontally scrolling tab bar built from a list of TitleListBeanEntity and kept in step with a
 * ViewPager. setViewPager builds one TextView per title and hooks a page listener. Taps go through
 * onTabClick and page changes through the listener; both end in updateTabs, which colors the
 * current tab and scrolls it toward the middle. currentPosition is the shared state. Tapping the
 * tab that is already current, when its entity has more entries, reports isDrop = true instead of
 * switching.
 */
package com.dalrotia.tikulib.view.widget.droptablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 联动的 Tab 栏；有二级分类的 Tab 再点一次时回调 isDrop = true，由页面弹出下拉菜单
 */
public class SlidingTabLayoutWithDrop extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, boolean isDrop);
    }

    /**
     * Selected tabs are dark grey and the others light grey.
     */
    public static final int COLOR_SELECTED = Color.parseColor("#333333");
    public static final int COLOR_NORMAL = Color.parseColor("#999999");

    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    public List<? extends TitleListBeanEntity> titles = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted tab, updated both by taps and by the pager's onPageSelected.
     */
    public int currentPosition;

    /**
     * Keeps the bar in step when the page changes by swipe or by code.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            updateTabs();
        }
    };

    public SlidingTabLayoutWithDrop(Context context) {
        this(context, null);
    }

    public SlidingTabLayoutWithDrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // All tabs live in this one horizontal LinearLayout, so a child's index equals its title's
        // index.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setViewPager(ViewPager pager, List<? extends TitleListBeanEntity> list) {
        // Detaching from the previous pager stops it from moving the highlight after a new pager
        // is set.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = pager;
        // A null list is treated as empty, which leaves no tabs.
        this.titles = list == null ? new ArrayList<TitleListBeanEntity>() : list;
        currentPosition = pager == null ? 0 : pager.getCurrentItem();
        if (pager != null) {
            pager.addOnPageChangeListener(pageChangeListener);
        }
        tabsContainer.removeAllViews();
        int padding = dp(12);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, dp(10), padding, dp(10));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            // Tabs wrap their text, with 12dp side padding, 10dp vertical padding and 15sp text.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            setTitle(tab, titles.get(i), null);
        }
        updateTabs();
    }

    /**
     * 当前 Tab 且有二级分类：下拉；否则切换到该 Tab
     */
    public void onTabClick(View view, int position) {
        // isDrop needs both a tap on the current tab and an entity with more entries. The listener
        // is told in either case, and a drop leaves the page unchanged.
        boolean isDrop = position == currentPosition && titles.get(position).isHasMore();
        if (!isDrop) {
            setCurrent(position);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position, isDrop);
        }
    }

    /**
     * 收起下拉并刷新 position 处的 Tab；title 为空时沿用数据里的标题
     */
    public void resetCurrentPosition(String title, int position) {
        // An index outside the built tabs gives a null view, and then only the selection changes.
        TextView titleView = getTitleView(position);
        if (titleView != null && position < titles.size()) {
            setTitle(titleView, titles.get(position), title);
        }
        setCurrent(position);
    }

    public TextView getTitleView(int position) {
        // Returns null for indexes outside the built tabs instead of throwing.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (TextView) tabsContainer.getChildAt(position);
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    private void setCurrent(int position) {
        currentPosition = position;
        // currentPosition is set before the pager moves, so the onPageSelected callback finds the
        // same value. The pager is moved only when it shows a different page, and then without
        // animation.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
        updateTabs();
    }

    private void updateTabs() {
        // The loop is bounded by both the tab count and the title count.
        for (int i = 0; i < tabsContainer.getChildCount() && i < titles.size(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentPosition ? COLOR_SELECTED : COLOR_NORMAL);
        }
        View current = getTitleView(currentPosition);
        if (current != null) {
            // Centers the current tab. Example: tab left 400, tab width 100 and bar width 360 give
            // a scroll of 400 - 180 + 50 = 270. A negative result is clamped to 0.
            smoothScrollTo(Math.max(0, current.getLeft() - getWidth() / 2 + current.getWidth() / 2), 0);
        }
    }

    private void setTitle(TextView tab, TitleListBeanEntity entity, String title) {
        String text = TextUtils.isEmpty(title) ? entity.getTitle() : title;
        // Tabs with more entries get a down-arrow mark after the text.
        tab.setText(entity.isHasMore() ? text + " ▾" : text);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12dp at density 2.75 is 33 + 0.5, which truncates to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
