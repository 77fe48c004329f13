/*
 * Draws a green bar that fills the view from the bottom up to the level set by setPercent,
 * redrawing on every change.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 麦克风音量条，setPercent(0..100)
 */
public class ZGLAudioVolumeView extends View {

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mPercent;

    public ZGLAudioVolumeView(Context context) {
        super(context);
    }

    public ZGLAudioVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int percent) {
        // Out-of-range input is clamped: 150 becomes 100, and -5 becomes 0.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        // Top edge of the filled area: for a height of 200 at 30% it is 200 - 60 = 140, so the
        // bottom 60 pixels are filled.
        int top = h - h * mPercent / 100;
        mPaint.setColor(Color.parseColor("#2FCB70"));
        canvas.drawRect(0, top, getWidth(), h, mPaint);
    }
}
