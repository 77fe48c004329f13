/*
 * Vertical scroll container that takes over a gesture only when the latest finger move is more
 * vertical than horizontal, so horizontal drags stay with child views. Each call to this check
 * stores the touch position in lastX and lastY, and the next move event is compared against them.
 */
package com.dalrotia.commoncomponent.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView {

    public float lastY = 0;
    public float lastX = 0;

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curY = ev.getY();
        float curX = ev.getX();
        boolean intercept = false;

        // Masking with 0xFF drops the pointer-index bits; pointer-down, pointer-up and cancel
        // match no case and are not intercepted.
        switch (ev.getAction() & 0xFF) {
            case MotionEvent.ACTION_DOWN:
                // 让ScrollView处理按下事件，但不拦截
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = curY - lastY;//dy为手指上下滑动时的距离；dy大于0时向下滑动，小于0时向上滑动
                float dx = curX - lastX;//dx为手指左右滑动时的距离；dx大于0时向右滑动，小于0时向左滑动

                // Ties go to the children: dx=5, dy=-5 gives 5<5, false, while dx=3, dy=-8
                // intercepts.
                if (Math.abs(dx) < Math.abs(dy)) {//如果上下滑动的距离大于左右滑动的距离,就表明想上下滑动,拦截事件让父容器去处理
                    intercept = true;
                } else { //左右滑动的距离大于上下滑动的距离,就表面想左右滑动,不拦截事件让子容器去处理
                    intercept = false;
                }

                break;
            case MotionEvent.ACTION_UP:
                // 由于我们不需要处理事件，因此ACTION_UP不需任何处理
                break;
        }
        lastX = curX;
        lastY = curY;
        return intercept;
    }
}
