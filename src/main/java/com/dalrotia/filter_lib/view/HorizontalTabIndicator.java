/*
 * Builds a horizontally scrolling row of filter-menu tabs from a FilterMenuAdapter and keeps a
 * LinePagerIndicator under the selected tab. setTitles creates one centered TextView per menu
 * inside a RelativeLayout whose id is its index. It then adds the adapter's indicator and measures
 * tab bounds into positionEntities, a list the indicator holds by reference and that onLayout
 * refills after every layout. Taps go through selectTab, which tracks the current and last
 * positions, changes the right-hand drawable's level, notifies the OnTabSelectedListener and
 * restyles the old tab; scrollToPosition then moves the row. Lookups by position rely on setTitles
 * having filled the row.
 */
package com.dalrotia.filter_lib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.filter_lib.DropDownMenu;
import com.dalrotia.filter_lib.R;
import com.dalrotia.filter_lib.entity.PositionEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DensityUtil;
import unnamed.FilterMenuAdapter;

public class HorizontalTabIndicator extends FrameLayout{
    /**
     * Rebuilds every tab from the adapter and resets both positions to 0; a null adapter leaves
     * the current tabs untouched. The indicator is replaced on each call, and bounds computed here
     * can be zero because the new children have not been laid out yet; onLayout recomputes them.
     */
    public void setTitles(FilterMenuAdapter adapter) {
        if (adapter == null) {
            return;
        }

        currentIndicatorPosition = 0;
        lastIndicatorPosition = 0;

        if (titleContainer.getChildCount() != 0) {
            titleContainer.removeAllViews();
        }
        if (indicatorContainer.getChildCount() != 0) {
            indicatorContainer.removeAllViews();
        }
        scrollView.setHorizontalScrollBarEnabled(false);
        menuCount = adapter.getMenuCount();
        for (int i = 0; i < menuCount; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // A tab gets a right-hand level drawable only when the adapter has data for that menu;
            // the params given here replace the ones set inside createTabView.
            titleContainer.addView(createTabView(adapter.getMenuTitle(i), i
                    , CommonUtils.isNotEmpty(adapter.getData(i)), adapter), params);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator = adapter.getIndicator(getContext());
        indicatorContainer.addView(indicator, params);
        // indicatorContainer is a LinearLayout, which converts the FrameLayout params to its own
        // type on addView, so this cast holds; the margin keeps the indicator view 9dp above the
        // container's bottom.
        LinearLayout.LayoutParams linePagerIndicatorParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        linePagerIndicatorParams.bottomMargin = DensityUtil.dp2px(9);
        indicator.setLayoutParams(linePagerIndicatorParams);
        calculatePositions();
        if (indicator != null) {
            indicator.setPositionEntities(positionEntities);
        }

        highlightFirstTab();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    private void initView(Context context) {
        removeAllViews();
        this.context = context;
        setBackgroundColor(Color.WHITE);
        // FrameLayout skips its own drawing by default; clearing the flag lets the framework call
        // onDraw.
        setWillNotDraw(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_fixed_tab, this);
        scrollView = (HorizontalScrollView) view.findViewById(R.id.scroll_view);
        titleContainer = (LinearLayout) view.findViewById(R.id.ll_title_container);
        indicatorContainer = (LinearLayout) view.findViewById(R.id.ll_indicator_container);
        // drawablePadding starts as a dp value and is held in pixels from here on.
        drawablePadding = DensityUtil.dp2px(drawablePadding);
    }

    /**
     * Moves the selection to newPosition and reports to the listener whether the tab's drawable
     * was at level 1 before the tap; drawable index 2 is the right-hand one from createTabView.
     * With a listener, tapping the current tab flips its level between 1 and 2 and returns early,
     * or returns silently if the tab has no drawable. Tapping another tab notifies the listener.
     * Without a listener none of these branches run.
     */
    public void selectTab(int newPosition, FilterMenuAdapter adapter) {
        TextView currentView = getTabTextView(newPosition);
        Drawable currentDrawable = currentView.getCompoundDrawables()[2];
        int currentDirection = 0;
        if (currentDrawable != null) {
            currentDirection = currentDrawable.getLevel();
        }

        currentIndicatorPosition = newPosition;
        if (onItemClickListener != null) {
            if (currentDrawable != null) {
                if (lastIndicatorPosition == newPosition) {
                    if (currentDrawable.getLevel() == 2) {
                        currentDrawable.setLevel(1);
                    } else if (currentDrawable.getLevel() == 1) {
                        currentDrawable.setLevel(2);
                    }
                    onItemClickListener.onTabSelected(currentView, newPosition, currentDirection == 1, currentIndicatorPosition, lastIndicatorPosition);
                    return;
                } else {
                    // Checks whether the tab's current title is one of that menu's options; if it
                    // is, the listener gets false and the tab is not restyled here.
                    if (!adapter.getData(newPosition).contains(currentView.getText().toString().trim())) {
                        onItemClickListener.onTabSelected(currentView, newPosition, currentDirection == 1, currentIndicatorPosition, lastIndicatorPosition);
                        setTvDrawableState(currentView);
                    } else {
                        onItemClickListener.onTabSelected(currentView, newPosition, false, currentIndicatorPosition, lastIndicatorPosition);
                    }
                }
            } else {
                if (currentIndicatorPosition == lastIndicatorPosition) {
                    return;
                }
                onItemClickListener.onTabSelected(currentView, newPosition, false, currentIndicatorPosition, lastIndicatorPosition);
            }
        }
        // currentIndicatorPosition already holds newPosition, so the old tab gets normal text and
        // level 0. Example: current 0, tap tab 2 gives current 2 and last 0, tab 0 is reset, then
        // last becomes 2.
        updateTabStyle(lastIndicatorPosition, true);
        lastIndicatorPosition = newPosition;
        indicatorContainer.getChildAt(newPosition);
    }

    /**
     * Selected look for a tab whose title is not one of its options: bold, selectedTextColor and
     * drawable level 1.
     */
    private void setTvDrawableState(TextView textView) {
        textView.setTextColor(selectedTextColor);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (textView.getCompoundDrawables()[2] != null) {
            textView.getCompoundDrawables()[2].setLevel(1);
        }
    }

    //高亮第一个tab
    public void highlightFirstTab() {
        // Matches the position 0 set in setTitles by giving tab 0 the selected look with level 2;
        // with no tabs, getTabTextView returns a detached TextView, so nothing visible changes.
        TextView currentView = getTabTextView(0);
        currentView.setTextColor(selectedTextColor);
        currentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (currentView.getCompoundDrawables()[2] != null) {
            currentView.getCompoundDrawables()[2].setLevel(2);
        }
    }

    /**
     * clearStatus resets the text to textColor and normal weight; the drawable level becomes 2 for
     * the current tab and 0 for any other. refreshCurrentTab passes false, so only the level is
     * reapplied.
     */
    public void updateTabStyle(int position, boolean clearStatus) {
        TextView currentView = getTabTextView(position);
        if (clearStatus) {
            currentView.setTextColor(textColor);
            currentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (currentView.getCompoundDrawables()[2] != null) {
            if (position == currentIndicatorPosition) {
                currentView.getCompoundDrawables()[2].setLevel(2);
            } else {
                currentView.getCompoundDrawables()[2].setLevel(0);
            }
        }
    }

    //刷新当前tab的状态
    public void refreshCurrentTab() {
        updateTabStyle(currentIndicatorPosition, false);
    }

    /**
     * Estimates the text's left edge in row coordinates: the tab's left, minus 10px when a right
     * drawable exists, plus half the TextView width, minus half the measured text width. Example:
     * mLeft 100, view width 80, text width 40 and a drawable give 100 - 10 + 40 - 20 = 110.
     */
    public int getContentLeft(PositionEntity positionEntity, TextView currentView) {
        Rect bounds = new Rect();
        currentView.getPaint().getTextBounds(currentView.getText().toString(), 0, currentView.getText().length(), bounds);
        int textWidth = bounds.width();
        Drawable currentDrawable = currentView.getCompoundDrawables()[2];
        int shift = 0;
        if (currentDrawable != null) {
            shift = 10;
        }
        int contentLeft = positionEntity.mLeft - shift;
        return contentLeft + currentView.getWidth() / 2 - textWidth / 2;
    }

    /**
     * Centers the font height (bottom minus top metrics) in the TextView's own height, so the
     * value is relative to the TextView, not the row. Example: height 44 and font height 20 give
     * 12, and getTextBottom gives 32.
     */
    public int getTextTop(TextView currentView) {
        Paint.FontMetrics fontMetrics = currentView.getPaint().getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        return (int) (currentView.getHeight() / 2 - fontHeight / 2);
    }

    /**
     * Mirrors getContentLeft but adds half the text width; the same example gives 100 - 10 + 40 +
     * 20 = 150, a 40px span.
     */
    public int getContentRight(PositionEntity positionEntity, TextView currentView) {
        Rect bounds = new Rect();
        currentView.getPaint().getTextBounds(currentView.getText().toString(), 0, currentView.getText().length(), bounds);
        int textWidth = bounds.width();
        Drawable currentDrawable = currentView.getCompoundDrawables()[2];
        int shift = 0;
        if (currentDrawable != null) {
            shift = 10;
        }
        int contentLeft = positionEntity.mLeft - shift;
        return contentLeft + currentView.getWidth() / 2 + textWidth / 2;
    }

    public int getTextBottom(TextView currentView) {
        Paint.FontMetrics fontMetrics = currentView.getPaint().getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        return (int) (currentView.getHeight() / 2 + fontHeight / 2);
    }

    //更新当前Tab的Title
    public void setCurrentText(String text) {
        setTabText(currentIndicatorPosition, text);
    }

    //更新一个Tab的Title
    public void setTabText(int position, String text) {
        // Valid positions run from 0 to menuCount - 1; anything else throws before a view is
        // touched.
        if (position < 0 || position > menuCount - 1) {
            throw new IllegalArgumentException("position 越界");
        }
        TextView currentView = getTabTextView(position);
        // The tab is styled as selected whatever its position; null or empty text keeps the old
        // title.
        currentView.setTextColor(selectedTextColor);
        currentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (text != null && !text.isEmpty()) {
            currentView.setText(text);
        }
        if (currentView.getCompoundDrawables()[2] != null) {
            // The level becomes 2 only while the last and current positions differ.
            if (lastIndicatorPosition != currentIndicatorPosition) {
                currentView.getCompoundDrawables()[2].setLevel(2);
            }
        }
    }

    //返回当前的IndicatorPosition
    public int getCurrentIndicatorPosition() {
        return currentIndicatorPosition;
    }

    //返回当前TabTextView上的文字
    public String getCurrentIndicatorString() {
        TextView view = getTabTextView(currentIndicatorPosition);
        return view.getText().toString();
    }

    //返回上一次的IndicatorPosition
    public int getLastIndicatorPosition() {
        return lastIndicatorPosition;
    }

    //返回指定位置的TextView
    public TextView getTabTextView(int position) {
        ViewGroup viewGroup ;
        // Walks down from the inflated root. Under its first child, the second child is used when
        // it is a ViewGroup, otherwise the first. The tab at position is taken from that
        // container, and the tab's first child is its TextView.
        if(((ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0)).getChildAt(1) instanceof ViewGroup){
            viewGroup = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0)
            ).getChildAt(1)).getChildAt(position);
        }else{
            viewGroup = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0)
            ).getChildAt(0)).getChildAt(position);
        }
        if (viewGroup != null) {
            return (TextView) viewGroup.getChildAt(0);
        }else {
            // A position with no tab yields a new unattached TextView, so callers never get null
            // and styling it has no visible effect.
            return new TextView(getContext());
        }
    }

    //设置背景颜色
    public void setTabColor(int color) {
        scrollView.setBackgroundColor(color);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children have real positions, replacing the bounds computed in setTitles,
        // then redraws the bar at the current tab with zero offset.
        calculatePositions();
        if (indicator != null) {
            indicator.setPositionEntities(positionEntities);
            indicator.onPageScrolled(currentIndicatorPosition, 0, 0);
        }
    }

    //计算取景框的坐标区域
    private void calculatePositions() {
        // Cleared and refilled in place, since the indicator holds this same list object.
        positionEntities.clear();
        for (int i = 0; i < menuCount; i++) {
            PositionEntity data = new PositionEntity();
            View child = titleContainer.getChildAt(i);
            // A missing child still adds an entry with default coordinates, so the list keeps
            // menuCount entries whose indexes match tabs.
            if (child != null) {
                data.mLeft = child.getLeft();
                data.mTop = child.getTop();
                data.mRight = child.getRight();
                data.mBottom = child.getBottom();
                // Tabs from createTabView are RelativeLayouts around a TextView, so their content
                // bounds shrink to the text; any other child uses its full bounds.
                if (child instanceof RelativeLayout) {
                    View childView = ((RelativeLayout) child).getChildAt(0);
                    if (childView instanceof TextView) {
                        TextView id_tab_title = (TextView) childView;
                        data.mContentLeft = getContentLeft(data, id_tab_title);
                        data.mContentTop = getTextTop(id_tab_title);
                        data.mContentRight = getContentRight(data, id_tab_title);
                        data.mContentBottom = getTextBottom(id_tab_title);
                    } else {
                        data.mContentLeft = data.mLeft;
                        data.mContentTop = data.mTop;
                        data.mContentRight = data.mRight;
                        data.mContentBottom = data.mBottom;
                    }
                } else {
                    data.mContentLeft = data.mLeft;
                    data.mContentTop = data.mTop;
                    data.mContentRight = data.mRight;
                    data.mContentBottom = data.mBottom;
                }
            }
            positionEntities.add(data);
        }
    }

    public final String tag = DropDownMenu.class.getSimpleName();
    /**
     * Tab count from the last setTitles; bounds setTabText and calculatePositions.
     */
    public int menuCount;
    public LinearLayout titleContainer;

    public Context context;

    public HorizontalScrollView scrollView;

    public LinearLayout indicatorContainer;
    /**
     * Supplied by the adapter in setTitles; null until then.
     */
    public LinePagerIndicator indicator;
    public int textGravity = Gravity.CENTER;
    public int textColor = 0xff7d829b;
    public int selectedTextColor = 0xff2a2e3d;
    public int drawablePadding = 3;
    /**
     * One entry per tab in titleContainer's coordinates, shared by reference with indicator.
     */
    public List<PositionEntity> positionEntities = new ArrayList<>();
    public int currentIndicatorPosition;
    /**
     * Previous selection; selectTab compares it with the new position and updates it last.
     */
    public int lastIndicatorPosition;
    public OnTabSelectedListener onItemClickListener;

    public void setOnItemClickListener(OnTabSelectedListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(View view, int position, boolean hascontain, int current, int last);
    }

    /**
     *将选中条目滚动到屏幕中间的比例
     */
    public float scrollRatio = 0.5f;
    /**
     * When false, scrollToPosition does nothing.
     */
    public boolean scrollEnabled = true;

    public HorizontalTabIndicator(Context context) {
        this(context, null);
    }

    public HorizontalTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HorizontalTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Scrolls so the tab's horizontal center sits at scrollRatio of the scroll view's width.
     * Example: tab center 600, width 400 and ratio 0.5 give scrollTo(400). Returns without
     * scrolling when there are no bounds yet, the position is out of range or scrolling is off.
     */
    public void scrollToPosition(final int position) {
        if (scrollView == null) {
            return;
        }
        if (positionEntities.size() <= 0) {
            return;
        }
        if (position < 0 || position >= positionEntities.size()) {
            return;
        }
        if (!scrollEnabled) {
            return;
        }
        int realStartPosition = Math.min(positionEntities.size() - 1, position);
        int realEndPosition = Math.min(positionEntities.size() - 1, position + 1);
        PositionEntity start = positionEntities.get(realStartPosition);
        PositionEntity end = positionEntities.get(realEndPosition);
        final float startX = start.horizontalCenter() - scrollView.getWidth() * scrollRatio;
        final float endX = end.horizontalCenter() - scrollView.getWidth() * scrollRatio;
        // Posted so the scroll runs from the message queue, after pending layout. With factor 0.0f
        // the target equals startX, the tab at position.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo((int) (startX + (endX - startX) * 0.0f), 0);
            }
        });
    }

    /**
     * 新建一个tab
     *
     * @param title
     * @param i
     * @return
     */
    private View createTabView(String title, final int i, boolean hasLevel, final FilterMenuAdapter adapter) {
        // Builds one tab: a single-line, end-ellipsized TextView with 18dp side padding, centered
        // in a RelativeLayout.
        TextView id_tab_title = new TextView(context);
        id_tab_title.setGravity(textGravity);
        id_tab_title.setText(title);
        id_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textGravity);
        id_tab_title.setTextColor(textColor);
        id_tab_title.setSingleLine();
        id_tab_title.setEllipsize(TextUtils.TruncateAt.END);
        int padding = DensityUtil.dp2px(18);
        id_tab_title.setPadding(padding, 0, padding, 0);
        if (hasLevel) {
            // The level_filter drawable goes on the right, index 2 of getCompoundDrawables, which
            // every style method here reads.
            id_tab_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.level_filter), null);
            id_tab_title.setCompoundDrawablePadding(drawablePadding);
        } else {
            id_tab_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        //水平方向一个tab
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(id_tab_title, layoutParams);
        // The id doubles as the position: the click handler passes v.getId() to selectTab and
        // scrollToPosition.
        relativeLayout.setId(i);
        // These params are replaced by the ones setTitles passes to addView.
        FrameLayout.LayoutParams relativeLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        relativeLayoutParams.gravity = Gravity.CENTER;
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(v.getId(), adapter);
                scrollToPosition(v.getId());
            }
        });

        return relativeLayout;
    }
}
