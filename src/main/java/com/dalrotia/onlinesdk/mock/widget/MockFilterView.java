/*
 * A row of four equal-width tab labels for filtering mocks. A tap changes the current index,
 * recolors the labels and reports the new index (0 to 3, in LABELS order) to the listener; tapping
 * the label already selected does nothing.
 */
package com.dalrotia.onlinesdk.mock.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 模考筛选：全部、未开始、进行中、已结束；选中项以位置回调
 */
public class MockFilterView extends LinearLayout {
    private static final String[] LABELS = {"全部", "未开始", "进行中", "已结束"};
    private FilterListener filterListener;
    /**
     * Starts at 0, so "全部" is selected without a callback.
     */
    private int current;

    public MockFilterView(Context context) {
        this(context, null);
    }

    public MockFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            label.setPadding(0, 24, 0, 24);
            final int position = i;
            label.setOnClickListener(v -> select(position));
            // Zero width with weight 1 gives each label a quarter of the row.
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showSelected();
    }

    public void setFilterListener(FilterListener listener) {
        filterListener = listener;
    }

    private void select(int position) {
        // A repeat tap is ignored, so the listener only hears real changes.
        if (position == current) return;
        current = position;
        showSelected();
        // The colors change before the listener runs, and with no listener set the change is only
        // visual.
        if (filterListener != null) filterListener.onFilterChanged(position);
    }

    /**
     * All children are TextViews added in the constructor, so the cast holds.
     */
    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == current ? Color.parseColor("#E60012") : Color.parseColor("#333333"));
        }
    }

    public interface FilterListener {
        void onFilterChanged(int position);
    }
}
