/*
 * A WebView that takes part in AndroidX nested scrolling as a child. On each vertical move it
 * first offers the distance to a nested-scrolling parent, keeps what is left for its own page
 * scroll, and then reports the consumed and unconsumed parts back to the parent. Every
 * NestedScrollingChild method delegates to one NestedScrollingChildHelper, which each constructor
 * creates. scrollOffsetY and lastMotionY carry state between the events of one gesture and are
 * reset on ACTION_DOWN. The gesture starts nested scrolling on DOWN and stops it on UP, CANCEL or
 * a second pointer going down.
 */
package com.dalrotia.onlinesdk.course.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * 解决滑动冲突
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();

    /**
     * Total distance the parent has moved this view in the window during the current gesture; each
     * incoming event is shifted down by it so coordinates stay relative to where the gesture
     * began.
     */
    public int scrollOffsetY;
    /**
     * Out-array reused on every move; only index 1 (vertical) is read after each dispatch.
     */
    public final int[] offsetInWindow = new int[2];
    /**
     * Receives how much of the pre-scroll distance the parent took; index 1 is subtracted from the
     * move delta.
     */
    public final int[] scrollConsumed = new int[2];

    public NestedScrollingChildHelper childHelper;
    /**
     * Y of the previous event in view coordinates, corrected by any window offset, so the next
     * delta measures finger travel rather than view movement.
     */
    public int lastMotionY;

    public NestedScrollWebView(Context context) {
        super(context);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNestedScrolling();
    }

    /**
     * The helper must exist before setNestedScrollingEnabled runs, because that call and every
     * other nested-scrolling method delegates to it.
     */
    private void initNestedScrolling() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        if (this.isNestedScrollingEnabled()) {
            return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
        }
        // When nested scrolling is disabled this returns false without calling the helper, and
        // the arrays are cleared so the caller does not read values from an earlier move.
        if (consumed != null) {
            consumed[0] = 0;
            consumed[1] = 0;
        }
        if (offsetInWindow != null) {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
        }
        return false;
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result ;
        // The copy is taken before the shift below, so it keeps the raw coordinates; in MOVE it
        // receives only this move's window offsets and is what the WebView sees.
        MotionEvent trackedEvent = MotionEvent.obtain(event);

        final int actionMasked = MotionEventCompat.getActionMasked(event);
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            scrollOffsetY = 0;
        }
        
        // Read before offsetLocation, so deltas are computed from the raw, unshifted y.
        int eventY = (int) event.getY();
        event.offsetLocation(0, scrollOffsetY);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = eventY;
                // Both axes are requested, but moves only ever dispatch a vertical distance (dx is
                // always 0).
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL | ViewCompat.SCROLL_AXIS_HORIZONTAL);
                result = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                result = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. For example, lastMotionY 300 and eventY 280
                // give deltaY 20.
                int deltaY = lastMotionY - eventY;
                // The parent gets the first share. If it consumes 12 of 20, deltaY drops to 8 for
                // this view.
                if (dispatchNestedPreScroll(0 , deltaY, scrollConsumed, offsetInWindow)) {
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, offsetInWindow[1]);
                    scrollOffsetY += offsetInWindow[1];
                }

                // oldY is the WebView's current scroll; the WebView does not scroll itself until
                // super.onTouchEvent runs below.
                int oldY = getScrollY();
                lastMotionY = eventY - offsetInWindow[1];
                // Clamped only at the top. With oldY 5 and deltaY -8: newScrollY 0, dyConsumed -5,
                // dyUnconsumed -3, and the -3 is offered to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;

                // If the parent moved this view in response, lastMotionY and the copied event are
                // shifted by the same amount, so the next delta stays consistent.
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastMotionY -= offsetInWindow[1];
                    trackedEvent.offsetLocation(0, offsetInWindow[1]);
                    scrollOffsetY += offsetInWindow[1];
                }

                // 父布局消费了滑动时不交给 WebView 处理
                if (scrollConsumed[1] != 0 || offsetInWindow[1] != 0) {
                    result = false;
                    break;
                }

                // Reached only when the parent neither consumed distance nor moved the view on
                // this move.
                result = super.onTouchEvent(trackedEvent);
                break;

            case MotionEvent.ACTION_CANCEL:
            // A second finger ends the nested gesture, but the WebView still receives the event.
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                result =  super.onTouchEvent(event);
                break;

            default:
                // Other actions, such as ACTION_POINTER_UP, never reach the WebView and report
                // unhandled.
                result = false;
                break;
        }

        // Every case ends with break rather than return, so the copy is always recycled here.
        trackedEvent.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
