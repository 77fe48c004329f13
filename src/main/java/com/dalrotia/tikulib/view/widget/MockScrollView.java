/*
 * A ScrollView that reports every scroll change to one optional listener and does not scroll to
 * bring a focused WebView or ListView into view. isAtTop and isAtBottom compare the current scroll
 * offset with zero and with the last child's bottom edge. The gesture detector and context are
 * only stored.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 升级ScrollView: 子WebView或ListView获得焦点时不自动滚动到该子View,
 * 并可通过监听获得滚动位置
 */
public class MockScrollView extends ScrollView {

    public GestureDetector gestureDetector;
    public boolean onScrollChanged;

    public Context mContext;

    public interface ScrollViewListener {
        void onScrollChanged(MockScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    //自定义的接口
    public ScrollViewListener scrollViewListener = null;

    public MockScrollView(Context context) {
        super(context);
        init(context);
    }

    public MockScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MockScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * 是否滚动到底部
     */
    public boolean isAtBottom() {
        // Needs at least one child, since getChildAt(-1) returns null. Bottom means scrollY equals
        // the last child's bottom plus bottom padding minus the view height: a child ending at
        // 2000 px with no padding in an 800 px view gives 1200. Only that exact value counts, so
        // an offset past it is not reported as bottom.
        return getScrollY() == (getChildAt(getChildCount() - 1)
                .getBottom() + getPaddingBottom() - getHeight());
    }

    /**
     * 是否滚动到顶端
     */
    public boolean isAtTop() {
        return getScrollY() <= 0;
    }

    /**
     * 对外的一个接口，用以在ScrollView滑动的时候让外接代码获得ScrollView滑动到的位置
     **/
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // super runs first so ScrollView's own handling is done before the listener sees the new
        // offset; with no listener set the change is simply not forwarded.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Returning without calling super keeps ScrollView from scrolling to the WebView or
        // ListView; any other focused view goes the normal way.
        if (focused instanceof WebView || focused instanceof ListView) {
            // 忽略WebView和ListView的焦点请求, 不滚动到它们
        } else
            super.requestChildFocus(child, focused);
    }

    /**
     * 设置手势检测器
     *
     * @param gestureDetector
     */
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
