/*
 * Wraps the library swipe layout and adds tap detection on top of its touch handling. The
 * library's handling always runs first and decides the returned value.
 */
package com.dalrotia.facetoface.view.swipemenulayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 侧滑菜单布局：左滑露出右侧菜单；菜单收起时点击内容回调 OnDeleteListener（进入课程），
 * 菜单打开时点击则收起菜单。
 */
public class SwipeMenuLayout extends com.mcxtzhang.swipemenulib.SwipeMenuLayout {
    private OnDeleteListener listener;
    private float downX;
    private float downY;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * 收起菜单
     */
    public void closeMenu() {
        quickClose();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super runs first so swiping works unchanged. The rest of this method only observes the
        // event.
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Movement under the system touch slop on both axes counts as a tap. With a slop of
            // 16px, a 10px drift is a tap and a 20px drift is not.
            boolean tap = Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop;
            // downX must lie within the content child's visible part, its right edge minus the
            // current scroll, so taps on the revealed menu are ignored.
            if (tap && getChildCount() > 0 && downX < getChildAt(0).getRight() - getScrollX()) {
                // A non-zero scroll means the menu is at least partly open.
                if (getScrollX() != 0) {
                    closeMenu();
                } else if (listener != null) {
                    listener.onDelete();
                }
            }
        }
        return handled;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
