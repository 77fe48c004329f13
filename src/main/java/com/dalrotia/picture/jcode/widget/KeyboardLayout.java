/*
 * Compares the window's visible frame with the root view's height on each global layout pass and
 * tells the listener when the keyboard appears, disappears or changes height while shown. The
 * observer listener is added in the constructor, re-added on attach and removed on detach.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Watches the window's visible area and reports the soft keyboard opening (with its height) and
 * closing: the keyboard counts as shown when it covers more than a quarter of the screen.
 */
public class KeyboardLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private KeyboardListener keyboardListener;
    private boolean keyboardShown;
    /**
     * Keeps the last shown height after the keyboard closes, so the closing report carries that
     * height.
     */
    private int keyboardHeight;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the listener from being registered twice on the same observer.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        // E.g. a 2000 px root with the visible area ending at 1200 gives 800 px, above 500, so
        // shown; ending at 1900 gives 100, so hidden.
        int height = screenHeight - visible.bottom;
        boolean shown = height > screenHeight / 4;
        // Reports only changes, not every layout pass; the state is updated even with no listener
        // set.
        if (shown != keyboardShown || (shown && height != keyboardHeight)) {
            keyboardShown = shown;
            keyboardHeight = shown ? height : keyboardHeight;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChanged(shown, keyboardHeight);
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean isShow, int keyboardHeight);
    }
}
