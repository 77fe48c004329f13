/*
 * Provides a small video window that follows the finger inside an area whose size the host sets
 * with setContainerWidth and setContainerHeight. Dragging only changes translation, so the layout
 * position stays put and resetXY returns the window to it. The view consumes every touch event it
 * gets.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 白板模式下的小视频窗，可在播放器范围内拖动
 */
public class ZGLVideoContainer extends RelativeLayout {

    /**
     * Size of the drag area in pixels, measured from the parent's origin; these are the right and
     * bottom bounds for the window's edges.
     */
    public int mContainerWidth;
    public int mContainerHeight;
    /**
     * Last raw pointer position. It is updated on each move, so dx and dy are per-event steps
     * rather than totals.
     */
    public float mDownX;
    public float mDownY;

    public ZGLVideoContainer(Context context) {
        super(context);
    }

    public ZGLVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainerWidth(int width) {
        this.mContainerWidth = width;
    }

    public void setContainerHeight(int height) {
        this.mContainerHeight = height;
    }

    /**
     * 拖动后的偏移清零，回到布局位置
     */
    public void resetXY() {
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // Returning true on DOWN is what lets this view receive the MOVE events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // 保持在播放器区域内
                float minX = -getLeft();
                float maxX = mContainerWidth - getRight();
                float minY = -getTop();
                float maxY = mContainerHeight - getBottom();
                setTranslationX(Math.max(minX, Math.min(maxX, getTranslationX() + dx)));
                setTranslationY(Math.max(minY, Math.min(maxY, getTranslationY() + dy)));
                return true;
            default:
                return true;
        }
    }
}
