// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by Maven Central: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean rotationEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mData != null) {
            // Uses 0 as the low end where MPAndroidChart takes the data's lowest y, so the rings
            // here always start from zero.
            mYAxis.calculate(0f, mData.getYMax());
        }
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setRotationEnabled(boolean enabled) {
        // Stored but never read here, so the chart never turns by touch, unlike MPAndroidChart.
        rotationEnabled = enabled;
    }

    private int axisCount() {
        int n = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            n = Math.max(n, set.getEntryCount());
        }
        return n;
    }

    @Override
    protected int indexAt(float x, float y) {
        int n = axisCount();
        if (n == 0) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) + 90;
        angle = (angle + 360) % 360;
        int index = (int) Math.round(angle / (360.0 / n)) % n;
        return index < mData.getDataSetByIndex(0).getEntryCount() ? index : -1;
    }

    private float pointX(float cx, float r, int i, int n) {
        return cx + r * (float) Math.sin(2 * Math.PI * i / n);
    }

    private float pointY(float cy, float r, int i, int n) {
        return cy - r * (float) Math.cos(2 * Math.PI * i / n);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        int n = axisCount();
        if (n < 3) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - mXAxis.getTextSize() * density * 2;
        Paint p = mPaint;
        p.setStyle(Paint.Style.STROKE);
        // One ring per label step; MPAndroidChart instead places its rings at the rounded steps it
        // computes for the y axis.
        int rings = Math.max(1, mYAxis.getLabelCount() - 1);
        p.setColor(webColorInner);
        p.setAlpha(webAlpha);
        p.setStrokeWidth(webLineWidthInner * density);
        for (int r = 1; r <= rings; r++) {
            Path ring = new Path();
            float rr = radius * r / rings;
            for (int i = 0; i < n; i++) {
                if (i == 0) {
                    ring.moveTo(pointX(cx, rr, i, n), pointY(cy, rr, i, n));
                } else {
                    ring.lineTo(pointX(cx, rr, i, n), pointY(cy, rr, i, n));
                }
            }
            ring.close();
            canvas.drawPath(ring, p);
        }
        p.setColor(webColor);
        p.setAlpha(webAlpha);
        p.setStrokeWidth(webLineWidth * density);
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, pointX(cx, radius, i, n), pointY(cy, radius, i, n), p);
        }
        p.setAlpha(255);
        float span = mYAxis.mAxisMaximum - mYAxis.mAxisMinimum;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IRadarDataSet set = mData.getDataSetByIndex(s);
            DataSet<?> d = (DataSet<?>) set;
            Path shape = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float rr = radius * mPhase * (set.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) / (span == 0 ? 1 : span);
                if (i == 0) {
                    shape.moveTo(pointX(cx, rr, i, n), pointY(cy, rr, i, n));
                } else {
                    shape.lineTo(pointX(cx, rr, i, n), pointY(cy, rr, i, n));
                }
            }
            shape.close();
            if (d.drawFilled) {
                p.setStyle(Paint.Style.FILL);
                p.setColor(d.fillColor);
                p.setAlpha(d.fillAlpha);
                canvas.drawPath(shape, p);
                p.setAlpha(255);
            }
            p.setStyle(Paint.Style.STROKE);
            p.setColor(d.color);
            p.setStrokeWidth(d.lineWidth * density);
            canvas.drawPath(shape, p);
        }
        // Only axis labels are drawn: this stub draws no value texts or y-axis labels, which
        // MPAndroidChart draws when enabled.
        if (mXAxis.isEnabled()) {
            p.setStyle(Paint.Style.FILL);
            p.setColor(mXAxis.getTextColor());
            p.setTextSize(mXAxis.getTextSize() * density);
            p.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                float lr = radius + mXAxis.getTextSize() * density;
                canvas.drawText(mXAxis.getFormattedLabel(i), pointX(cx, lr, i, n), pointY(cy, lr, i, n), p);
            }
        }
    }
}
