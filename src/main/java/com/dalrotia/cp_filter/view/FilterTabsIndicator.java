/*
 * Builds a row of filter tabs from a MenuProvider, tracks which tab is selected and reports taps
 * through ItemClickListener. setTitles decides the layout: up to scrollThreshold tabs share the
 * width equally, while more tabs go into a horizontal scroller and the last tab stays fixed at the
 * end. Each tab is a text view whose right compound drawable shows selection through its level: 1
 * for selected and 0 for normal. getTabView maps a position back to that text view for either
 * layout, and selectTab, deselectTab and setTabState use it with lastIndicatorPosition and
 * tabStates to decide what each tab looks like.
 */
package com.dalrotia.cp_filter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.cp_filter.R;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.DensityUtils3;
import unnamed.MenuProvider;

public class FilterTabsIndicator extends LinearLayout {
    public int currentIndicatorPosition;
    /**
     * Divider and text colors are packed color ints; dividerHeight and dividerWidth are used as
     * raw pixels, while dividerPadding and drawablePadding are converted from dp in initView.
     */
    public int dividerColor = -3355444;
    public int dividerHeight = 36;
    public int dividerPadding = 16;
    public Paint dividerPaint;
    public int dividerWidth = 3;
    public float endPadding = 0.0f;
    public float itemWidth = 0.0f;
    public Context context;
    public int drawablePadding = 5;
    /**
     * -1 means no tab is selected, so the next tap counts as a new selection and not as a repeat.
     */
    public int lastIndicatorPosition = -1;
    public float startPadding = 0.0f;
    public HorizontalScrollView scrollView;
    /**
     * With more tabs than this, setTitles switches to the scrolling layout.
     */
    public int scrollThreshold = 4;
    public boolean scrollable = false;
    public LinearLayout tabContainer;
    /**
     * Cached in onMeasure so onDraw can place the dividers and the underline.
     */
    public int measuredHeight;
    public int measuredWidth;
    public int menuCount;
    public int normalTextColor = -6710887;
    public ItemClickListener onItemClickListener;
    public int selectedTextColor = -13421773;
    public int textSize = 14;
    public float underlineHeight = 1.0f;
    public int underlineColor = -3355444;
    public Paint underlinePaint;
    public int visibleTabCount = 4;
    public ArrayList<Integer> icons = new ArrayList<>();
    /**
     * Per-position pin state set by setTabState: 1 keeps a tab highlighted through deselectTab,
     * and 0 lets a repeated tap toggle it on and off.
     */
    public HashMap<Integer, Integer> tabStates = new HashMap<>();
    /**
     * Join point descriptors for the two click listeners, built once in the static initializer and
     * passed to ViewOnClickAspect after each click.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int i, boolean select);
    }

    public FilterTabsIndicator(Context context) {
        this(context, null);
    }

    public FilterTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilterTabsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initScrollViews(){
        // The scroller gets weight 1 so it fills the width left over beside the fixed last tab.
        scrollView = new HorizontalScrollView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,1f);
        scrollView.setLayoutParams(params);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        tabContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        tabContainer.setOrientation(HORIZONTAL);
        tabContainer.setLayoutParams(containerParams);
    }

    private void initView(Context context2) {
        context = context2;
        setOrientation(HORIZONTAL);
        // setWillNotDraw(false) is required here, otherwise a LinearLayout skips onDraw and the
        // dividers and underline would not appear.
        setBackgroundColor(-1);
        setWillNotDraw(false);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
        underlinePaint = new Paint();
        underlinePaint.setColor(underlineColor);
        dividerPadding = DensityUtils3.INSTANCE.dp2px(context2, (float) dividerPadding);
        drawablePadding = DensityUtils3.INSTANCE.dp2px(context2, (float) drawablePadding);
        itemWidth = getResources().getDimension(R.dimen.product_filter_item_width);
        startPadding = getResources().getDimension(R.dimen.dp_15);
        endPadding = getResources().getDimension(R.dimen.dp_15);
        // The scroll view and container are created once here and are refilled on every setTitles
        // call.
        initScrollViews();
    }

    public void setTitles(MenuProvider menuProvider) {
        if (menuProvider == null) {
            return;
        }
        // Everything is cleared, and the selection is reset, because tab views are rebuilt from
        // scratch and positions may change.
        removeAllViews();
        lastIndicatorPosition = -1;
        scrollView.removeAllViews();
        tabContainer.removeAllViews();
        menuCount = menuProvider.getMenuCount();
        View sortView = null;
        // Example: 6 menus with a threshold of 4 gives the scrolling layout, where positions 0 to
        // 4 go into tabContainer and position 5 becomes the fixed sortView.
        scrollable = menuCount > scrollThreshold;

        if(!scrollable){
            // In the scrolling layout the start padding moves onto the scrolled container, so it
            // scrolls away with the tabs.
            this.setPadding((int)startPadding,0,(int)endPadding,0);
        }else{
            this.setPadding(0,0,(int)endPadding,0);
            tabContainer.setPadding((int)startPadding,0,(int)endPadding,0);

        }
        for (int position = 0; position < menuCount; position++) {
            if (scrollable){
                // The last menu is held back so it can be added after the scroller and stay
                // outside it.
                if (position == menuCount-1){
                    sortView = createTabView(menuProvider.getMenuTitle(position),position);
                }else {
                    tabContainer.addView(createTabView(menuProvider.getMenuTitle(position),position));
                }
            }else {
                addView(createTabView(menuProvider.getMenuTitle(position),position));
            }
        }
        //需要将scrollview添加到单元内
        if (scrollable){
            // Child order matters: getTabView expects the scroller at index 0 and the fixed tab at
            // index 1.
            scrollView.addView(tabContainer);
            addView(scrollView);
            //放在第二位添加sort
            if (sortView!=null) addView(sortView);
        }
        postInvalidate();
    }

    private View createTabView(String title, final int position) {
        // Size of the vertical divider view that is placed before every tab except the first in
        // the scrolling layout.
        LinearLayout.LayoutParams params_shaft = new LinearLayout.LayoutParams(dividerWidth, dividerHeight);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) textSize);
        textView.setTextColor(normalTextColor);
        textView.setSingleLine();
        // Fixed-width tabs are cut to six ems with an ellipsis, while scrolling tabs keep their
        // full text.
        if (!scrollable){
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxEms(6);
        }
        int iconRes;
        // A tab without a configured icon falls back to the default level drawable, so index 2 of
        // the compound drawables is set for every tab.
        if (position < icons.size()) {
            iconRes = icons.get(position).intValue();
        } else {
            iconRes = R.drawable.level_filter_sort;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, getResources().getDrawable(iconRes), (Drawable) null);
        textView.setCompoundDrawablePadding(drawablePadding);
        //第一个文字右边加padding，最后两个左边加padding
        if (scrollable) {
            // With 6 menus, position 0 gets end padding only, positions 1 to 3 get both sides, and
            // positions 4 and 5 get start padding only.
            if (position==0) {
                textView.setPadding(0,0,(int)endPadding,0);
            }else if (position<(menuCount-2)){
                textView.setPadding((int)startPadding,0,(int)endPadding,0);
            }else{
                textView.setPadding((int)startPadding,0,0,0);
            }
        }
        if (scrollable){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;

            //加入竖线
            LinearLayout fullLayout = new LinearLayout(context);
            fullLayout.setOrientation(LinearLayout.HORIZONTAL);
            fullLayout.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params1.gravity = Gravity.CENTER;
            fullLayout.setLayoutParams(params1);
            // Every tab after the first gets a divider view as child 0, which pushes its text to
            // child 1; getTabView relies on this.
            if (position>0 && position<menuCount) {
                View View_shaft = new View(context);
                View_shaft.setBackgroundColor(dividerColor);
                fullLayout.addView(View_shaft, params_shaft);
            }
            fullLayout.addView(textView,params);
            // The view id equals the position, which is how the click handler finds which tab was
            // tapped.
            fullLayout.setId(position);
            fullLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                    try {
                        selectTab(v.getId());
                        // The fixed last tab is outside the scroller, so scrolling to it would be
                        // meaningless.
                        if (scrollable && position != menuCount - 1) {
                            scrollToView(v);
                        }
                    } finally {
                        ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                    }
                }
            });
            return fullLayout;
        }else {
            RelativeLayout fullLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            fullLayout.addView(textView, params);
            fullLayout.setId(position);
            // itemWidth is the base width, and weight 1 spreads any leftover space evenly across
            // all tabs.
            LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams((int) itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            fullParams.weight = 1;
            fullLayout.setLayoutParams(fullParams);
            fullLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
                    try {
                        selectTab(v.getId());
                    } finally {
                        ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                    }
                }
            });

            return fullLayout;
        }
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("FilterTabsIndicator.java", FilterTabsIndicator.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_filter.view.FilterTabsIndicator$1", "android.view.View", "v", "", "void"), 373);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_filter.view.FilterTabsIndicator$2", "android.view.View", "v", "", "void"), 398);
    }

    private void scrollToView(View child) {
        int scrollViewWidth = scrollView.getWidth();
        int childLeft = child.getLeft();
        int childWidth = child.getWidth();
        // Centers the tab in the scroller: left 400, width 100 and a viewport of 600 give 400 + 50
        // - 300 = 150.
        int scrollTo = childLeft + childWidth/2 -scrollViewWidth/2;

        scrollView.smoothScrollTo(scrollTo, 0);
    }

    private void selectTab(int position) {
        TextView textView = getTabView(position);
        Drawable drawable = textView.getCompoundDrawables()[2];
        int drawableLevel = drawable.getLevel();
        // A repeated tap reports select=false; the tab only toggles when it has been registered
        // with state 0, and a tab that was never registered keeps its look.
        if (lastIndicatorPosition == position) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(textView, position, false);
            }
            if (tabStates.containsKey(position) && tabStates.get(position) == 0) {
                // Toggling flips the look: a drawable at level 0 goes to the selected color and
                // level 1, and a drawable at level 1 goes back to normal and level 0.
                textView.setTextColor(drawableLevel == 0 ? selectedTextColor : normalTextColor);
                drawable.setLevel(1 - drawableLevel);
                return;
            }
            return;
        } else if (onItemClickListener != null) {
            // The listener is called before the previous tab is cleared and the new one
            // highlighted.
            onItemClickListener.onItemClick(textView, position, true);
        }
        currentIndicatorPosition = position;
        if (lastIndicatorPosition >= 0) {
            deselectTab(lastIndicatorPosition);
        }
        textView.setTextColor(selectedTextColor);
        textView.getCompoundDrawables()[2].setLevel(1);
        lastIndicatorPosition = position;
    }

    public void deselectTab(int position) {
        TextView textView = getTabView(position);
        // Pinned tabs (state 1) keep their highlight, while unregistered tabs and tabs with state
        // 0 are reset to normal.
        if (!tabStates.containsKey(position) || tabStates.get(position) == 0) {
            textView.setTextColor(normalTextColor);
            textView.getCompoundDrawables()[2].setLevel(0);
        }
    }

    /**
     * Highlights the tab without changing lastIndicatorPosition or currentIndicatorPosition.
     */
    public void highlightTab(int position) {
        TextView textView = getTabView(position);
        textView.setTextColor(selectedTextColor);
        textView.getCompoundDrawables()[2].setLevel(1);
    }

    public void resetSelection() {
        deselectTab(currentIndicatorPosition);
        // currentIndicatorPosition is kept, but the next tap on any tab is treated as a new
        // selection.
        lastIndicatorPosition = -1;
    }

    public int getCurrentIndicatorPosition() {
        return currentIndicatorPosition;
    }

    public int getLastIndicatorPosition() {
        return lastIndicatorPosition;
    }

    public TextView getTabView(int position) {
        if (scrollable){
            // The first scrolling tab has no divider, so its text is child 0; other scrolling tabs
            // have the divider at child 0 and text at child 1.
            if (position==0){
                return (TextView) ((ViewGroup)tabContainer.getChildAt(position)).getChildAt(0);
            }else if (position==menuCount-1){
                // The fixed last tab is child 1 of this view, after the scroller.
                return (TextView)((ViewGroup) getChildAt(1)).getChildAt(1);
            }else{
                return (TextView)((ViewGroup)tabContainer.getChildAt(position)).getChildAt(1);
            }
        }else {
            return (TextView) ((ViewGroup)getChildAt(position)).getChildAt(0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines are drawn only in the fixed-width layout, at the right edge of each tab except the
        // last, inset vertically by dividerPadding; the scrolling layout uses divider views.
        for (int dividerIndex = 0; dividerIndex < menuCount - 1; dividerIndex++) {
            View divider = getChildAt(dividerIndex);
            if (divider!=null && divider.getVisibility()!=GONE){
                if (!scrollable) canvas.drawLine((float) divider.getRight(), (float) dividerPadding, (float) divider.getRight(), (float) (measuredHeight - dividerPadding), dividerPaint);
            }
        }
        // A full-width underline along the bottom edge, drawn in both layouts.
        canvas.drawRect(0, measuredHeight - underlineHeight, measuredWidth, measuredHeight, underlinePaint);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setTabState(int position, boolean state) {
        // Pinning highlights the tab at once; unpinning only records 0, so the tab keeps its look
        // until it is deselected or tapped again.
        if (state) {
            TextView textView = getTabView(position);
            textView.setTextColor(selectedTextColor);
            textView.getCompoundDrawables()[2].setLevel(1);
            tabStates.put(position, 1);
            return;
        }
        tabStates.put(position, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

    public void setTabText(int position, String title) {
        // Valid positions are 0 to menuCount - 1; the tab is then shown unselected with the new
        // title.
        if (position < 0 || position > menuCount - 1) {
            throw new IllegalArgumentException("position 越界");
        }
        TextView tabView = getTabView(position);
        tabView.setTextColor(normalTextColor);
        tabView.setText(title);
        tabView.getCompoundDrawables()[2].setLevel(0);
    }

    public void setCurrentText(String str) {
        // Uses currentIndicatorPosition, which still holds the last selected tab even after
        // resetSelection.
        setTabText(currentIndicatorPosition, str);
    }

    public void setIcons(ArrayList<Integer> icons2) {
        // A null or empty list is ignored; tabs read icons only when setTitles builds them, so
        // existing tabs keep their old icons until setTitles runs again.
        if (icons2 != null && icons2.size() > 0) {
            icons.clear();
            icons.addAll(icons2);
            postInvalidate();
        }
    }

}
