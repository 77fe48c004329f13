/*
 * Draws a round progress indicator, deriving every measure from the current view size on each
 * draw. A faint full ring is drawn first, then a white arc for the percent, then the centred
 * number.
 */
package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a ring filled clockwise from the top by the percent, with the number inside.
 */
public class OIMCirclePercentView extends View {
    public int percent;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public OIMCirclePercentView(Context context) {
        super(context);
    }

    public OIMCirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 to 100; values outside are clamped. */
    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 200x100 view gives stroke 10 and radius 40, so the oval spans (60,10) to
        // (140,90). The stroke reaches 5 beyond the radius, which keeps it inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x66FFFFFF);
        canvas.drawOval(rect, paint);
        paint.setColor(Color.WHITE);
        // Starting at -90 degrees puts the arc at the top, and a positive sweep runs clockwise.
        // For example, 25 percent sweeps 90 degrees.
        canvas.drawArc(rect, -90, percent * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centres the text vertically on cy.
        canvas.drawText(percent + "%", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
