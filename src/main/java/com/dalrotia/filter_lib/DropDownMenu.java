/*
 * Builds a vertical layout holding a HorizontalTabIndicator and handles its tab taps in
 * onTabSelected. setMenuAdapter must be called before the first tap, since onTabSelected reads
 * menuAdapter without a null check. At most one PopupWindow is kept: show always closes the
 * previous one first, and close drops the reference, so isShowing is false after either.
 */
package com.dalrotia.filter_lib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalrotia.filter_lib.view.HorizontalTabIndicator;

import unnamed.FilterMenuAdapter;
import unnamed.OnFilterDoneListener;

/**
 * 一排可横向滚动的标签（HorizontalTabIndicator）。点有下级数据的标签时在标签下方弹出 adapter 的下拉视图，
 * 再点或选中一项后收起；点没有下级数据的标签直接回调 onFilterDone(-1, 标签文字, "", 0)。
 */
public class DropDownMenu extends LinearLayout implements HorizontalTabIndicator.OnTabSelectedListener {
    public HorizontalTabIndicator indicator;
    public FilterMenuAdapter menuAdapter;
    public OnFilterDoneListener onFilterDoneListener;
    public PopupWindow popupWindow;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new HorizontalTabIndicator(context);
        indicator.setOnItemClickListener(this);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMenuAdapter(FilterMenuAdapter adapter, OnFilterDoneListener listener) {
        this.menuAdapter = adapter;
        this.onFilterDoneListener = listener;
        // Removes a popup built from the previous adapter before the titles change.
        close();
        indicator.setTitles(adapter);
        indicator.highlightFirstTab();
    }

    @Override
    public void onTabSelected(View view, int position, boolean hascontain, int current, int last) {
        if (menuAdapter.getData(position).isEmpty()) {
            close();
            if (onFilterDoneListener != null) {
                onFilterDoneListener.onFilterDone(-1, menuAdapter.getMenuTitle(position), "", 0);
            }
        } else if (isShowing() && position == last) {
            close();
        } else {
            show(position);
        }
    }

    public void show(int position) {
        close();
        FrameLayout container = new FrameLayout(getContext());
        // getHeight for the same position sizes both the content and the window, so the two always
        // match.
        container.addView(menuAdapter.getView(position, container), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuAdapter.getHeight(position)));
        // Passing true makes the popup focusable, so it takes the back press and dismisses itself.
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, menuAdapter.getHeight(position), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setOutsideTouchable(true);
        // Anchored below the whole menu at full width, not below the tapped tab.
        popupWindow.showAsDropDown(this);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void close() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
        // Nulls the field even when nothing is showing, so a popup already dismissed by an outside
        // touch is also dropped.
        popupWindow = null;
    }

    public int getCurrentIndicatorPostion() {
        return indicator.getCurrentIndicatorPosition();
    }

    public String getCurrentIndicatorText() {
        return indicator.getCurrentIndicatorString();
    }

    public void setCurrentIndicatorText(String text) {
        indicator.setCurrentText(text);
    }
}
