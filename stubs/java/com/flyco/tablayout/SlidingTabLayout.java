// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by Maven Central: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * Row of title tabs bound to a ViewPager: a tap selects the page, the pager's position moves
 * the indicator, and each tab carries an unread-count MsgView.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    private float currentOffset;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint();
    private final RectF indicatorRect = new RectF();
    private float density;
    private float indicatorWidth = -1;
    private float indicatorHeight;
    private float indicatorCornerRadius;
    private float tabPadding;
    private float textSize = 14;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = Color.parseColor("#AAFFFFFF");
    private float underlineHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = 2 * density;
        tabPadding = 20 * density;
        indicatorPaint.setColor(Color.WHITE);
        tabsContainer = new LinearLayout(context);
        // Equal shares while every title fits one; else each tab is the widest title's width and the strip scrolls.
        tabsContainer.setMeasureWithLargestChildEnabled(true);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // This stub accepts a null adapter, null titles or a title count that differs from the
        // page count, whereas FlycoTabLayout throws IllegalStateException for each of these.
        this.viewPager = vp;
        this.titles = titles;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Gives the pager an adapter over fragments, titled by titles. */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments) {
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        setViewPager(vp, titles);
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int count = titles != null ? titles.length : viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : viewPager.getAdapter().getPageTitle(i);
            FrameLayout tab = new FrameLayout(getContext());
            TextView tv = new TextView(getContext());
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            tab.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tv = getTitleView(i);
            tv.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
        }
        invalidate();
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(tab)).getChildAt(0);
    }

    /** The tab's badge; a position past the last tab gives the last tab's. */
    public MsgView getMsgView(int position) {
        position = Math.min(position, tabsContainer.getChildCount() - 1);
        return (MsgView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows num on the tab's badge. */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        // In this stub a num of zero or below shows the text "0", whereas FlycoTabLayout shows a
        // small dot. The library also applies a default badge margin the first time a tab's badge
        // is shown, which this stub does not do.
        msg.setText(num > 99 ? "99+" : String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /** Moves the badge leftPadding dp right of the title's end and bottomPadding dp down. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView tv = getTitleView(position);
        float textWidth = tv.getPaint().measureText(tv.getText().toString());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getMsgView(position).getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // This stub centres the badge and offsets it by a left and a bottom margin from the tab's
        // centre. FlycoTabLayout places it with left and top margins measured from the tab's edge.
        lp.leftMargin = (int) (textWidth / 2 + leftPadding * density);
        lp.bottomMargin = (int) (tv.getTextSize() + bottomPadding * density);
        getMsgView(position).setLayoutParams(lp);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorCornerRadius(float dp) {
        indicatorCornerRadius = dp * density;
        invalidate();
    }

    public void setIndicatorWidth(float dp) {
        indicatorWidth = dp * density;
        invalidate();
    }

    public void setTabPadding(float dp) {
        tabPadding = dp * density;
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setTextsize(float sp) {
        textSize = sp;
        updateTabStyles();
    }

    public void setUnderlineColor(int color) {
        underlinePaint.setColor(color);
        // In this stub, setting a colour alone turns on a half-dp underline. In FlycoTabLayout the
        // underline height stays zero until it is set, so a colour alone draws nothing.
        underlineHeight = underlineHeight == 0 ? density / 2 : underlineHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        if (underlineHeight > 0) {
            canvas.drawRect(getPaddingLeft(), height - underlineHeight, tabsContainer.getWidth() + getPaddingLeft(), height, underlinePaint);
        }
        View cur = tabsContainer.getChildAt(currentTab);
        float left = cur.getLeft();
        float right = cur.getRight();
        if (currentOffset > 0 && currentTab < count - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        indicatorRect.set(left + getPaddingLeft(), height - indicatorHeight, right + getPaddingLeft(), height);
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
