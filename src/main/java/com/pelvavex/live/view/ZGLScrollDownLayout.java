/*
 * Watches gestures passing through to its children and reports a long downward swipe as a finish
 * request. The owner keeps isRecyclerViewTop current through setRecyclerViewTop. Only while that
 * flag is true does onInterceptTouchEvent record the DOWN point and compare the UP point against
 * it. A qualifying swipe calls onFinish and takes the gesture; nothing is checked during MOVE.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import unnamed.AppUtils3;

public class ZGLScrollDownLayout extends RelativeLayout {

    public static final String TAG = ZGLScrollDownLayout.class.getSimpleName();
    public int mTouchSlop;
    public int mLastX;
    public int mLastY;
    /**
     * Swipe threshold is a quarter of the screen height in pixels, for example 480 on a
     * 1920-pixel-tall screen.
     */
    public int mMoveDelta;
    public OnFinishListener mOnFinishListener;
    /**
     * Starts true in init, so swipes are watched until the owner reports that the list has left
     * its top.
     */
    public boolean isRecyclerViewTop;

    public interface OnFinishListener {
        void onFinish();
    }


    public ZGLScrollDownLayout(Context context) {
        super(context);
        init(context);
    }

    public ZGLScrollDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLScrollDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLScrollDownLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        isRecyclerViewTop = true;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMoveDelta = AppUtils3.getScreenHeight(getContext()) / 4;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While false, events go to the children untouched and no start point is stored, so a
        // later UP is measured from the last DOWN seen while the flag was true.
        if (!isRecyclerViewTop) {
            return false;
        }
        boolean intercepted = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                // With mMoveDelta 480, an UP 500 px lower and 200 px sideways fires (200 < 240),
                // but 250 px sideways does not; an upward or short drag never fires.
                if (deltaY > mMoveDelta && Math.abs(deltaX) < mMoveDelta / 2) {
                    if (mOnFinishListener != null) {
                        mOnFinishListener.onFinish();
                    }
                    // Intercepting at UP makes the framework send the child ACTION_CANCEL instead
                    // of the UP, so the child does not also handle the swipe as a tap.
                    intercepted = true;
                }
                break;
            default:
                break;
        }
        return intercepted;
    }

    /**
     * 对外界暴露接口,用来传递监听对象
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.mOnFinishListener = listener;
    }

    /**
     * 用来判断recyclerview是否已到达顶部,如果是,则拦截事件
     */
    public void setRecyclerViewTop(boolean recyclerViewTop) {
        this.isRecyclerViewTop = recyclerViewTop;
    }
}
