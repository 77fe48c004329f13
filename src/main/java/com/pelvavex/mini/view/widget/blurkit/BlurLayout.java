package com.pelvavex.mini.view.widget.blurkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frosts what lies under it while the screen is shown: here a translucent white overlay stands
 * for the blur. pauseBlur stops updating it and leaves the last frame in place, as a paused blur
 * does; resumeBlur and startBlur show it again.
 */
public class BlurLayout extends FrameLayout {
    private static final int OVERLAY = Color.argb(0xB3, 0xFF, 0xFF, 0xFF);

    private boolean running;

    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBlur() {
        setBackgroundColor(OVERLAY);
        running = true;
    }

    public void resumeBlur() {
        if (!running) {
            startBlur();
        }
    }

    public void pauseBlur() {
        running = false;
    }
}
