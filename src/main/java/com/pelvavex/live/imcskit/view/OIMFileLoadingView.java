package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading cover of a file row: the part not yet loaded stays dimmed, from the right edge.
 */
public class OIMFileLoadingView extends View {
    public int percent;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OIMFileLoadingView(Context context) {
        super(context);
    }

    public OIMFileLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 to 100; values outside are clamped. */
    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0x66000000);
        canvas.drawRect(getWidth() * percent / 100f, 0, getWidth(), getHeight(), paint);
    }
}
