package com.dalrotia.cp_filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrotia.cp_filter.adapter.DropMenuAdapter;

import java.util.List;

/**
 * The product list's filter bar: one tab per menu of the adapter (title and icon); a tab opens the
 * menu's view in a drop-down below the bar, a second tap closes it. A tab shows checked while its
 * menu holds a choice.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private DropMenuAdapter menuAdapter;
    private PopupWindow popupWindow;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMenuAdapter(DropMenuAdapter adapter, List<Integer> icons) {
        close();
        menuAdapter = adapter;
        tabs.removeAllViews();
        setVisibility(adapter == null || adapter.getMenuCount() == 0 ? GONE : VISIBLE);
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            if (icons != null && i < icons.size()) {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, icons.get(i), 0);
            }
            tab.setOnClickListener(v -> {
                if (isShowing() && current == position) {
                    close();
                } else {
                    show(position);
                }
            });
            tabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void show(int position) {
        close();
        current = position;
        FrameLayout container = new FrameLayout(getContext());
        container.setBackgroundColor(Color.WHITE);
        container.addView(menuAdapter.getView(position, container));
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tabs);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void close() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public int getCurrentIndicatorPosition() {
        return current;
    }

    public void setCurrentIndicatorText(String text) {
        if (current >= 0 && current < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(current)).setText(text);
        }
    }

    public void setIndicatorChecked(int position, boolean checked) {
        if (position >= 0 && position < tabs.getChildCount()) {
            View tab = tabs.getChildAt(position);
            tab.setSelected(checked);
            ((TextView) tab).setTextColor(checked ? Color.parseColor("#FF5A46") : Color.parseColor("#333333"));
        }
    }
}
