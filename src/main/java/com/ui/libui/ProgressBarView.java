/*
 * Draws a circular progress ring: a light track circle with a clockwise arc on top, starting at
 * twelve o'clock, whose sweep is progress times 360 degrees, capped at one full turn. setProgress
 * stores the value and invalidates, so the ring redraws on the next frame. Values at or below zero
 * draw the track only.
 */
package com.ui.libui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a grey ring with an arc for the fraction done (0..1). A negative
 * progress clears the arc.
 */
public class ProgressBarView extends View {
    public float progress;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 2 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E6E6E6"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#FF4343"));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 20dp square by default; resolveSize lets an exact size from the parent, or a
        // smaller at-most size, take precedence.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke width keeps the stroke inside the view's bounds,
        // and using the shorter side centres a circle in a non-square view. For a 60x40 view with
        // a 4px stroke: side is 40, left is 12, top is 2, and the oval spans 12..48 by 2..38.
        float half = trackPaint.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2 + half;
        float top = (getHeight() - side) / 2 + half;
        oval.set(left, top, left + side - 2 * half, top + side - 2 * half);
        canvas.drawOval(oval, trackPaint);
        if (progress > 0) {
            // A start angle of -90 is the top of the circle; a progress of 0.25 sweeps 90 degrees,
            // round to the right-hand side.
            canvas.drawArc(oval, -90, 360 * Math.min(progress, 1f), false, arcPaint);
        }
    }
}
