/*
 * Holds an open flag that starts false, with the view hidden to match. openDrawer sets the flag
 * and shows the view at once, but notifies the drawer listener from a posted runnable. closeDrawer
 * hides the view and notifies that listener right away.
 */
package com.dalrotia.onlinesdkold.oldline.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 课程表日历的抽屉：展开时显示、收起时隐藏，并告诉监听者；已收起时再要求收起算一次回弹（kick back）
 */
public class MyDrawer extends FrameLayout {
    private boolean isOpen;
    private MyDrawerListener drawerListener;
    private MyKickBackListener kickBackListener;

    public MyDrawer(Context context) {
        this(context, null);
    }

    public MyDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    /**
     * Calling this while already open still posts the callbacks again, so the listener can hear
     * open twice.
     */
    public void openDrawer() {
        isOpen = true;
        setVisibility(VISIBLE);
        // told once the drawer has slid open (the next frame), after the caller has set its state
        post(() -> {
            if (drawerListener != null) {
                drawerListener.onSlide();
                drawerListener.open();
            }
        });
    }

    public void closeDrawer() {
        // No state changes on this path: a repeated close reaches only the kick-back listener, and
        // the drawer listener hears nothing.
        if (!isOpen) {
            if (kickBackListener != null) {
                kickBackListener.onKickBack();
            }
            return;
        }
        isOpen = false;
        setVisibility(GONE);
        // onSlide comes before close, the same order openDrawer uses with open.
        if (drawerListener != null) {
            drawerListener.onSlide();
            drawerListener.close();
        }
    }

    public void setMyDrawerListener(MyDrawerListener listener) {
        this.drawerListener = listener;
    }

    public void setMyKickBackListener(MyKickBackListener listener) {
        this.kickBackListener = listener;
    }

    public interface MyDrawerListener {
        void close();

        void open();

        void onSlide();
    }

    public interface MyKickBackListener {
        void onKickBack();
    }
}
