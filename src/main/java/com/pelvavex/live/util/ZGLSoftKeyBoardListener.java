/*
 * Detects the soft keyboard opening and closing by watching the visible height of the activity's
 * window on every global layout. The first layout only records the starting height. After that, a
 * drop of more than 200 px calls `keyBoardShow` with the drop, and a rise of more than 200 px
 * calls `keyBoardHide` with the rise. After either call the new height becomes the baseline, so
 * 1800 → 1000 reports show(800) and a return to 1800 reports hide(800). Changes of 200 px or less
 * are ignored and leave the baseline as it was.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class ZGLSoftKeyBoardListener {

    public View rootView;//activity的根视图
    public int rootViewVisibleHeight;//纪录根视图的显示高度
    public OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;


    /**
     * The new instance is kept alive by the layout listener it registers on the decor view's tree
     * observer, so there is no need to keep a reference to it. The listener is never removed.
     */
    public static void setListener(final Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        ZGLSoftKeyBoardListener softKeyBoardListener = new ZGLSoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    public ZGLSoftKeyBoardListener(final Activity activity) {

        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //用于获取activity最外层视图可见区域的高度
                Rect r = new Rect();
                //获取当前界面可视部分
                rootView.getWindowVisibleDisplayFrame(r);
                //获取可视部分的高度
                int screenHeight = r.height();
                System.out.println("" + screenHeight);

                // Zero means no layout has been measured yet, so the first height becomes the
                // baseline and nothing is reported.
                if (0 == rootViewVisibleHeight) {
                    rootViewVisibleHeight = screenHeight;
                    return;
                }

                if (rootViewVisibleHeight == screenHeight) {
                    return;
                }

                // The 200 px threshold keeps smaller layout changes from being reported as
                // keyboard events.
                if (rootViewVisibleHeight - screenHeight > 200) {//软键盘弹出
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - screenHeight);
                    }
                    rootViewVisibleHeight = screenHeight;
                    return;
                }
                if (screenHeight - rootViewVisibleHeight > 200) {//软键盘收起
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(screenHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = screenHeight;

                }

            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
