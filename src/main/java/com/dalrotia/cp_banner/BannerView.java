/*
 * Builds the banner component in code from a Builder: a title row, a frame whose height follows
 * the screen width holding the Banner, and a RectangleIndicator either laid over the pictures
 * inside that frame or placed as its own row below. The constructor wires the parts:
 * BannerViewAdapter gets the pictures and text style settings, page changes move the indicator,
 * taps on a page or on "more" go to the builder's BannerClickHandler, and looping is tied to the
 * screen's lifecycle when the context is a LifecycleOwner. Builder fields are read once here,
 * except onBannerClick, which is read again on each tap.
 */
package com.dalrotia.cp_banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotia.cp_banner.adapter.BannerViewAdapter;
import com.dalrotia.cp_banner.bean.BannerDataBean;
import com.dalrotia.cp_banner.youth_banner.Banner;
import com.dalrotia.cp_cube.youth_banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerClickHandler;
import unnamed.ViewBuilder2;

/**
 * Banner component: an optional title row (title, subtitle, "more" link) above a looping picture
 * banner with its page indicator, inside the pictures or below them.
 */
public class BannerView extends LinearLayout {
    /**
     * Public so callers can restyle or reach the parts after the view is built.
     */
    public final Banner banner;
    public final BannerViewAdapter adapter;
    public final TextView titleTV;
    public final TextView subTitleTV;
    public final TextView moreTV;
    public final RectangleIndicator indicator;

    public BannerView(Context context, Builder builder) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleTV = new TextView(context);
        titleTV.setText(builder.title);
        titleTV.setTextColor(Color.BLACK);
        titleTV.setTextSize(16);
        subTitleTV = new TextView(context);
        subTitleTV.setText(builder.subTitle);
        moreTV = new TextView(context);
        moreTV.setText(builder.moreStr);
        moreTV.setVisibility(builder.showMore ? VISIBLE : GONE);
        // The lambda reads builder.onBannerClick when tapped, so a handler set on the builder
        // after creation is still used; with none set the tap does nothing.
        moreTV.setOnClickListener(v -> {
            if (builder.onBannerClick != null) builder.onBannerClick.onMoreClick();
        });
        titleLayout.addView(titleTV);
        // Weight 1 lets the subtitle take the space between title and "more", which pushes "more"
        // to the right edge.
        titleLayout.addView(subTitleTV, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleLayout.addView(moreTV);
        // GONE, not INVISIBLE, so a hidden title row takes no height.
        titleLayout.setVisibility(builder.showTitle ? VISIBLE : GONE);
        addView(titleLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout frame = new FrameLayout(context);
        banner = new Banner(context);
        frame.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The full screen width is used, not the parent's width, so margins around the component
        // do not shrink the height.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The height is given on a 750-wide design.
        int height = builder.bannerHeight > 0 ? width * builder.bannerHeight / 750 : width / 2;
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        indicator = new RectangleIndicator(context);
        int[] gravity = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        // indicatorGravity is clamped to 0..2: 0 left, 1 centred, 2 right, so -3 gives left and 7
        // gives right.
        int hor = gravity[Math.max(0, Math.min(2, builder.indicatorGravity))];
        if (builder.innerIndicator) {
            // Inside the frame the indicator sits at the bottom of the pictures, lifted by a
            // twentieth of the height, e.g. 21 px for 432 px.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, hor | Gravity.BOTTOM);
            lp.bottomMargin = height / 20;
            frame.addView(indicator, lp);
        } else {
            // Outside, it is a separate row under the frame, a thirtieth of the height below it,
            // e.g. 14 px for 432 px.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = hor;
            lp.topMargin = height / 30;
            addView(indicator, lp);
        }
        // With zero or one picture there is nothing to page through, so the indicator is hidden;
        // its count is still set.
        indicator.setVisibility(builder.dataBeanList.size() > 1 ? VISIBLE : GONE);
        indicator.setCount(builder.dataBeanList.size());

        adapter = new BannerViewAdapter(context, builder.dataBeanList);
        adapter.setMaskVisible(builder.mask);
        adapter.setTextColorStyle(builder.strColorStyle);
        adapter.setHorizontalAlign(builder.strHgravity);
        adapter.setVerticalAlign(builder.strVgravity);
        banner.setAdapter(adapter, true).setLoopTime(builder.loopTime);
        // Must follow setAdapter: Banner hands the listener to the adapter it already holds, and
        // drops it if that adapter is not a BannerAdapter. Each page's item is cast to
        // BannerDataBean.
        banner.setOnBannerListener((data, position) -> {
            if (builder.onBannerClick != null) builder.onBannerClick.onItemClick((BannerDataBean) data);
        });
        // This Banner does not drive the indicator itself, so this callback is what keeps the
        // indicator on the current page, for swipes and for automatic turns alike.
        banner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
        // Banner's onStart, onStop and onDestroy, which start and cancel the page turns, are
        // hooked to the screen's lifecycle through BannerLifecycleObserverAdapter only when the
        // context is a LifecycleOwner.
        if (context instanceof LifecycleOwner) banner.addBannerLifecycleObserver((LifecycleOwner) context);
        // A loopTime of 0 or less turns looping off. This comes last because setAutoLoop schedules
        // the first turn using the loopTime already set.
        banner.setAutoLoop(builder.loopTime > 0);
    }

    /**
     * Collects the settings; create makes the BannerView.
     */
    public static class Builder extends ViewBuilder2 {
        public boolean showTitle;
        public String title;
        public String subTitle;
        /**
         * Milliseconds between page turns.
         */
        public long loopTime = 3000;
        /**
         * Height on a 750-wide design; 0 means half the screen width.
         */
        public int bannerHeight;
        public boolean mask;
        public boolean innerIndicator;
        public boolean showMore;
        public String moreStr;
        /**
         * Never null: the constructor reads its size directly, and the setter replaces null with
         * an empty list.
         */
        public List<BannerDataBean> dataBeanList = new ArrayList<>();
        public int strColorStyle = 1;
        public int strHgravity = 1;
        public int strVgravity = 4;
        /**
         * 1 is the middle of the left, centre, right table, so the indicator is centred by
         * default.
         */
        public int indicatorGravity = 1;
        public BannerClickHandler onBannerClick;

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setTitleAndSubTitle(String title, String subTitle) {
            this.title = title;
            this.subTitle = subTitle;
            return this;
        }

        public Builder setLoopTime(long loopTime) {
            this.loopTime = loopTime;
            return this;
        }

        public Builder setBannerHeight(int bannerHeight) {
            this.bannerHeight = bannerHeight;
            return this;
        }

        public Builder setMask(boolean mask) {
            this.mask = mask;
            return this;
        }

        public Builder setUserInnerIndicator(boolean innerIndicator) {
            this.innerIndicator = innerIndicator;
            return this;
        }

        public Builder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }

        public Builder setMoreStr(String moreStr) {
            this.moreStr = moreStr;
            return this;
        }

        public Builder setDataBeanList(List<BannerDataBean> dataBeanList) {
            // Null becomes an empty list so the size checks in the constructor do not throw.
            this.dataBeanList = dataBeanList == null ? new ArrayList<>() : dataBeanList;
            return this;
        }

        public Builder setStrColorStyle(int strColorStyle) {
            this.strColorStyle = strColorStyle;
            return this;
        }

        public Builder setStrHgravity(int strHgravity) {
            this.strHgravity = strHgravity;
            return this;
        }

        public Builder setStrVgravity(int strVgravity) {
            this.strVgravity = strVgravity;
            return this;
        }

        public Builder setIndicatorGravity(int indicatorGravity) {
            this.indicatorGravity = indicatorGravity;
            return this;
        }

        public Builder setOnBannerClick(BannerClickHandler onBannerClick) {
            this.onBannerClick = onBannerClick;
            return this;
        }

        /**
         * Each call builds a new BannerView from the current settings.
         */
        @Override
        public ViewGroup createView(Context context) {
            return new BannerView(context, this);
        }
    }
}
