/*
 * Extends ScrollView in three ways: it reports scroll changes to one optional listener, feeds
 * every touch event to an optional GestureDetector before normal scrolling runs, and answers top
 * and bottom checks from the current scroll offset. Touch events reach the detector first in
 * dispatchTouchEvent, then go through the usual ScrollView handling, and the view always claims
 * the event stream. Focus requests from WebView or ListView children are dropped, so focusing them
 * does not scroll the view to them.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    /**
     * Only one listener is held at a time; setting null turns the callbacks off.
     */
    public ScrollViewListener scrollViewListener = null;
    public GestureDetector gestureDetector;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    //判断ScrollView是否已经滚动到顶部
    public boolean isAtTop() {
        return getScrollY() <= 0;
    }

    //判断ScrollView是否已经滚动到底部
    public boolean isAtBottom() {
        // The bottom is reached when the scroll offset equals the last child's bottom plus the
        // bottom padding minus the view height. For example, a child bottom of 2000, padding 0 and
        // height 800 give 1200. Expects at least one child.
        return getScrollY() == getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom() - getHeight();
    }

    @Override
    public void onScrollChanged(int lastX, int lastY, int oldX, int oldY) {
        super.onScrollChanged(lastX, lastY, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, lastX, lastY, oldX, oldY);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector == null) {
            return super.onTouchEvent(ev);
        }
        // Super still runs so normal scrolling continues. The detector already received this
        // event in dispatchTouchEvent.
        return super.onTouchEvent(ev);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (focused instanceof WebView || focused instanceof ListView) {
            return;
        }
        super.requestChildFocus(child, focused);
    }
}
