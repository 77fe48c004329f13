/*
 * Watches nested vertical scrolling in a CoordinatorLayout and tells a listener when a title area
 * should hide or reappear; it moves no view itself. At each pre-scroll step it compares the sign
 * of dy with the last stored direction. A reversal of more than 5 pixels stores the new direction
 * and, if more than 500 ms have passed since the last toggle, calls the listener with true when
 * scrolling down and false when scrolling up. It depends on a CustomViewPager sibling and accepts
 * every nested scroll, so it sees all directions.
 */
package com.dalrotia.homework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalrotia.onlinesdk.weiget.CustomViewPager;

public class SampleTitleBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Starts at -1, which counts as upward, so the first downward scroll past the threshold
     * reports the title as hidden. It stores only the dy of the last reversal.
     */
    public int lastScrollDy = -1;
    public long lastToggleTime = 0; // 记录上次显示/隐藏状态切换的时间戳
    public OnTitleVisibilityListener listener;

    public interface OnTitleVisibilityListener
    {
        void onTitleVisibilityChanged(boolean isTitleHidden); // 该回调返回标题甲板层是否被隐藏
    }

    public void setListener(OnTitleVisibilityListener listener)
    {
        this.listener = listener;
    }

    public SampleTitleBehavior()
    {

    }

    public SampleTitleBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        return dependency instanceof CustomViewPager;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // 返回true，才能跟踪到滚动的方向
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 不接收水平滚动事件
        if (lastScrollDy != 0 && dy != 0 && Math.abs(dy) > 5) { // 垂直滚动距离大于5才考虑切换标题甲板的显示/隐藏状态
            if (lastScrollDy < 0) { // 之前是往上滚
                if (dy > 0) { // 现在往下滚了
                    lastScrollDy = dy;
                    // lastToggleTime starts at 0, so the first reversal always notifies. A
                    // reversal 300 ms after the last notification still updates lastScrollDy but
                    // skips the listener.
                    if ( System.currentTimeMillis() - lastToggleTime > 500 ) {
                        // 和上次切换的时间间隔大于500ms
                        lastToggleTime = System.currentTimeMillis();
                        if (listener != null)
                            listener.onTitleVisibilityChanged(true);
                    }
                }
            } else { // 之前是往下滚
                if (dy < 0) {
                    // 现在是往上滚了
                    lastScrollDy = dy;
                    if ( System.currentTimeMillis() - lastToggleTime > 500 ) {
                        // 和上次切换的时间间隔大于500ms
                        lastToggleTime = System.currentTimeMillis();
                        if (listener != null)
                            listener.onTitleVisibilityChanged(false);
                    }
                }

            }
        }
        // consumed is not written here, so the scrolling view still receives the full dy.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
