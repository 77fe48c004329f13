/*
 * Draws a ring gauge from three public fields that onDraw reads each time it runs. The setters
 * store gradientColors, maxValue or value and then invalidate. onDraw then rebuilds the square
 * oval and the gradient shader on every frame, so a change to any field shows on the next draw.
 */
package ui.wegit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A score ring: a grey track with a gradient arc for value / maxValue, and the value in the middle.
 */
public class CircleProgress extends View {

    public int[] gradientColors = {Color.RED, Color.RED};
    public float maxValue = 100;
    public float value;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // The track and the arc both use an 8 dp stroke. onDraw reads the arc's width to inset the
        // oval, so neither stroke is clipped at the view's edge.
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setGradientColors(int[] colors) {
        gradientColors = colors;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is the largest centred square, inset by half a stroke on each side. For
        // example, a 300×200 view at density 2 has a 16 px stroke, so half is 8 and the oval runs
        // from (58,8) to (242,192).
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // SweepGradient needs at least two colours. The default array supplies two, and an array
        // passed to setGradientColors needs two as well.
        arcPaint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), gradientColors, null));
        // Value is capped at maxValue, and a maxValue of zero or less draws no arc. For example,
        // 75 of 100 sweeps 270 degrees and 150 of 100 sweeps the full 360.
        float sweep = maxValue > 0 ? 360 * Math.min(value, maxValue) / maxValue : 0;
        canvas.save();
        // Rotating by -90 degrees around the centre moves angle 0 from three o'clock to twelve, so
        // the arc starts at the top and runs clockwise.
        canvas.rotate(-90, oval.centerX(), oval.centerY());
        canvas.drawArc(oval, 0, sweep, false, arcPaint);
        canvas.restore();
        // The value is cut to an int. Moving the baseline by half of ascent plus descent centres
        // the digits vertically in the ring.
        canvas.drawText(String.valueOf((int) value), oval.centerX(), oval.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
