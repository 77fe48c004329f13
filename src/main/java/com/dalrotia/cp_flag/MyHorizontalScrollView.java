/*
 * A HorizontalScrollView that, when the user drags at either end of its scroll range, moves its
 * first child by a quarter of the finger's travel and, on release, animates it back to where it
 * was. originalRect holds the child's bounds from the first move at an edge and doubles as the
 * sign that a displacement is pending.
 */
package com.dalrotia.cp_flag;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

/**
 * 自定义HorizontalScrollView
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    /**
     * Set only in onFinishInflate, so drag handling runs only for a view inflated from XML with at
     * least one child.
     */
    private View contentView;
    private Rect originalRect = new Rect();

    private static final int DRAG_DIVISOR = 4;      //手指拖动的距离与内容view移动距离的比值
    private float lastX;

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Turns off the platform's own overscroll effect, so only the manual displacement shows at
        // the edges.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleDrag(ev);
        }
        // Drag handling only moves the child; the event still goes through the normal scroll
        // handling.
        return super.onTouchEvent(ev);
    }

    private void handleDrag(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowX = ev.getX();
                // The float difference is cut to int before the integer division: moving from 100
                // to 60 gives 40 / 4 = 10, so the child shifts 10 left; from 60 to 100 gives -10,
                // a shift right.
                int deltaX = (int) (lastX - nowX) / DRAG_DIVISOR;
                lastX = nowX;

                // 判断到了边界就移动
                if (isAtEdge()) {
                    // The first move at an edge only records the resting bounds and does not
                    // shift, so the reset has a position to return to.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                        break;
                    }
                    // Move the content view
                    contentView.layout(contentView.getLeft() - deltaX, contentView.getTop(), contentView.getRight() - deltaX, contentView.getBottom());
                }
                break;
            case MotionEvent.ACTION_UP:
                // 开始动画
                if (hasOffset()) {
                    resetPosition();
                }
                break;
        }

    }

    private boolean isAtEdge() {
        int offset = contentView.getMeasuredWidth() - getWidth();
        int scrollX = getScrollX();
        Log.d("zbv", "offset=" + offset + ";scrollX=" + scrollX);
        // True at the left end or when scrolled fully right; offset is the child's measured width
        // less this view's width.
        return (scrollX == 0 || scrollX == offset);
    }

    public boolean hasOffset() {
        return !originalRect.isEmpty();
    }

    public void resetPosition() {
        // 设置动画
        TranslateAnimation anim = new TranslateAnimation(contentView.getLeft() - originalRect.left, 0, 0, 0);
        anim.setDuration(1000);
        contentView.startAnimation(anim);
        // 开始移动
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);

        // 清空存储的位置
        originalRect.setEmpty();

    }
}
