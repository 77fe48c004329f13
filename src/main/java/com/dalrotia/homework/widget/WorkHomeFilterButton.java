/*
 * expanded drives the toggle, and each click calls expand or collapse depending on it. collapse
 * first runs resetState, then hides the bound view and calls onCollapse. resetState on its own
 * touches neither, so it fires no listener.
 */
package com.dalrotia.homework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 筛选/排序按钮：点一下展开，再点收起（展开时 selected，绑定的弹层随之显示/隐藏），展开和收起都告诉监听者
 */
public class WorkHomeFilterButton extends AppCompatTextView {
    private boolean expanded;
    private OnDropDownClickListener listener;
    private View filterView;

    public WorkHomeFilterButton(Context context) {
        this(context, null);
    }

    public WorkHomeFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so a later setOnClickListener call would replace the toggle.
        setOnClickListener(v -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
    }

    public void setDropDownClickListener(OnDropDownClickListener listener) {
        this.listener = listener;
    }

    /**
     * 展开时显示这个弹层，收起时隐藏
     */
    public void bindFilterView(View filterView) {
        this.filterView = filterView;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapse() {
        resetState();
        if (filterView != null) {
            // GONE rather than INVISIBLE, so the bound view also gives up its layout space.
            filterView.setVisibility(GONE);
        }
        if (listener != null) {
            listener.onCollapse();
        }
    }

    /**
     * 弹层已经自己关掉时，只把按钮恢复成收起
     */
    public void resetState() {
        expanded = false;
        setSelected(false);
    }

    /**
     * Private, so outside code can only collapse the button; expanding happens through a click.
     */
    private void expand() {
        expanded = true;
        setSelected(true);
        if (filterView != null) {
            filterView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onExpand();
        }
    }

    public interface OnDropDownClickListener {
        void onExpand();

        void onCollapse();
    }
}
