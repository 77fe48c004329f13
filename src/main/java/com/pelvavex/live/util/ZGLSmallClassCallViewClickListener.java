/*
 * Turns plain clicks into single or double clicks. The first click records its time and posts a
 * check to run 200 ms later; a second click within 200 ms marks a double click and calls
 * `onDoubleClick`. When the delayed check runs, it clears the first-click time and calls
 * `onSingleClick` only if no double click happened. For example, clicks at 1000 and 1150 ms give
 * one double click; clicks at 1000 and 1250 ms give two single clicks, because the check at 1200
 * ms has already reset the first-click time.
 */
package com.pelvavex.live.util;

import android.view.View;

import unnamed.HandlerUtils;

public abstract class ZGLSmallClassCallViewClickListener implements View.OnClickListener {

    /**
     * Static, so the click times are shared by every instance of this listener across all views: a
     * click on one view followed quickly by a click on another counts as a double click.
     */
    public static long secondClickTime = 0L;
    public static long firstClickTime = 0L;
    public static final long DOUBLE_TIME = 200L;
    public boolean isDoubleClick;//是否双击

    /**
     * 所提供的Handler
     */
    public HandlerUtils.WeakHandler mHandlerHolder = new HandlerUtils.WeakHandler();

    @Override
    public void onClick(final View v) {
        if (firstClickTime > 0) {   //当用户点击过一次后，记录第二次点击的时间
            secondClickTime = System.currentTimeMillis();
            if (secondClickTime - firstClickTime < DOUBLE_TIME) {
                //执行双击操作
                firstClickTime = 0;
                isDoubleClick = true;
                onDoubleClick(v);
                return;
            }
        }
        //记录第一次点击的时间
        firstClickTime = System.currentTimeMillis();
        isDoubleClick = false;
        //在这个延时时间内没有被调用
        mHandlerHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstClickTime = 0;
                if (!isDoubleClick) {
                    onSingleClick(v);
                }
            }
        }, DOUBLE_TIME);
    }

    public abstract void onDoubleClick(View v);

    public abstract void onSingleClick(View v);
}
