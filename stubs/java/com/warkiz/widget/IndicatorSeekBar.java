// Stand-in for IndicatorSeekBar (com.warkiz.widget), not served by Maven Central: only the members this app calls.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A 0..max seek bar with tick marks; dragging reports progress and the tick under the thumb. */
public class IndicatorSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float max;
    private float progress;
    private final int tickCount;
    private final float thumbRadius;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 7 * density;
        // Only isb_ticks_count and isb_max are read from XML in this stub, and only as literal
        // values; the library's other attributes, such as isb_min, isb_progress and the colours,
        // are ignored, so the range always starts at 0 and progress starts at 0.
        tickCount = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "isb_ticks_count", 0);
        max = attrs == null ? 100 : attrs.getAttributeFloatValue("http://schemas.android.com/apk/res-auto", "isb_max", 100);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.parseColor("#FF4081"));
        progressPaint.setStrokeWidth(2 * density);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float y = getHeight() / 2f;
        float x = left + (right - left) * progress / max;
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawCircle(left + (right - left) * i / Math.max(1, tickCount - 1), y, thumbRadius / 3, trackPaint);
        }
        canvas.drawCircle(x, y, thumbRadius, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the press moves the thumb too
            case MotionEvent.ACTION_MOVE:
                setProgress((event.getX() - left) / Math.max(1, right - left) * max);
                if (listener != null) {
                    SeekParams params = new SeekParams(this);
                    params.progress = getProgress();
                    params.progressFloat = progress;
                    params.fromUser = true;
                    params.thumbPosition = tickCount > 1 ? Math.round(progress / max * (tickCount - 1)) : 0;
                    listener.onSeeking(params);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return true;
        }
    }
}
