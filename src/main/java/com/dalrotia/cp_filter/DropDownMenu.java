package com.dalrotia.cp_filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalrotia.cp_filter.view.FilterTabsIndicator;
import com.dalrotia.cp_filter.view.ItemViewCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils3;
import unnamed.MenuProvider;

/**
 * The product list's filter bar: the adapter's menus as the tabs of a FilterTabsIndicator (title and
 * icon); a tab opens its menu's panel in a drop-down below the bar, over a dimmed list that closes it
 * when tapped; a second tap on the tab closes it too. A tab shows checked while its menu holds a choice.
 */
public class DropDownMenu extends LinearLayout implements FilterTabsIndicator.ItemClickListener {
    private final FilterTabsIndicator indicator;
    private final FrameLayout panels;
    private final PopupWindow popupWindow;
    private View current;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new FilterTabsIndicator(context);
        indicator.setOnItemClickListener(this);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils3.INSTANCE.dp2px(context, 44f)));
        // the drop-down: the panels on top, a dimmed mask under them down to the screen's bottom
        LinearLayout dropDown = new LinearLayout(context);
        dropDown.setOrientation(VERTICAL);
        panels = new FrameLayout(context);
        panels.setBackgroundColor(Color.WHITE);
        dropDown.addView(panels, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View mask = new View(context);
        mask.setBackgroundColor(0x80000000);
        mask.setOnClickListener(v -> close());
        dropDown.addView(mask, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        popupWindow = new PopupWindow(dropDown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this::onDismiss);
    }

    public void setMenuAdapter(MenuProvider adapter, List<Integer> icons) {
        close();
        panels.removeAllViews();
        setVisibility(adapter == null || adapter.getMenuCount() == 0 ? GONE : VISIBLE);
        if (adapter == null) {
            return;
        }
        indicator.setIcons(new ArrayList<>(icons));
        indicator.setTitles(adapter);
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            View panel = adapter.getView(i, panels);
            panel.setVisibility(GONE);
            panels.addView(panel, params);
        }
    }

    /** A tab tapped: select opens its panel, a second tap on the open tab closes it. */
    @Override
    public void onItemClick(View view, int position, boolean select) {
        if (select) {
            show(position);
        } else {
            close();
        }
    }

    public void show(int position) {
        View panel = panels.getChildAt(position);
        if (current != panel) {
            hideCurrent();
            current = panel;
            panel.setVisibility(VISIBLE);
            if (panel instanceof ItemViewCallback) {
                ((ItemViewCallback) panel).onShow();
            }
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(this);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void close() {
        popupWindow.dismiss();
    }

    private void onDismiss() {
        hideCurrent();
        indicator.resetSelection();
    }

    private void hideCurrent() {
        if (current != null) {
            current.setVisibility(GONE);
            if (current instanceof ItemViewCallback) {
                ((ItemViewCallback) current).onClose();
            }
            current = null;
        }
    }

    public int getCurrentIndicatorPosition() {
        return indicator.getCurrentIndicatorPosition();
    }

    public void setCurrentIndicatorText(String text) {
        indicator.setCurrentText(text);
    }

    public void setIndicatorChecked(int position, boolean checked) {
        indicator.setTabState(position, checked);
    }
}
