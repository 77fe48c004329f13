/*
 * Draws upload progress as a ring arc that starts at the top and sweeps clockwise. setPercent
 * clamps the value to the range 0 to 1 and asks for a redraw.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（上传进度）
 */
public class MagicProgressCircle extends View {
    public float percent;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(0xFF2A7BF6);
    }

    /** percent 0~1 */
    public void setPercent(float percent) {
        // Clamps to 0..1: for example, 1.4 becomes 1 and -0.2 becomes 0, so the sweep never goes
        // beyond one full circle.
        this.percent = Math.max(0, Math.min(1, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // Insets the oval by the stroke width (6) on every side, which keeps the stroked ring
        // inside the view's bounds.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // An angle of -90 is the top; a percent of 0.25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360 * percent, false, paint);
    }
}
