// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by Maven Central: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a straight polyline with an optional clipped fill, point circles and
 * values, plus the left y axis labels and the x axis labels and line, mapping values into a
 * content rectangle that is left after reserving room for labels. Unlike MPAndroidChart, it draws
 * no grid lines, legend, description or right-axis labels. Its animations grow every y value up
 * from the bottom through mPhase instead of easing x and y. A tap picks the entry of data set 0
 * nearest in x only, and a highlight shows only as a vertical line.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final RectF content = new RectF();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float px(float x) {
        float span = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return content.left + (x - mXAxis.mAxisMinimum) / (span == 0 ? 1 : span) * content.width();
    }

    private float py(YAxis axis, float y) {
        float span = axis.mAxisMaximum - axis.mAxisMinimum;
        return content.bottom - (y - axis.mAxisMinimum) / (span == 0 ? 1 : span) * content.height() * mPhase;
    }

    @Override
    protected int indexAt(float x, float y) {
        ILineDataSet set = mData.getDataSetByIndex(0);
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float d = Math.abs(px(set.getEntryForIndex(i).getX()) - x);
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // room for the axes' labels: the left one as wide as its widest label, the x one above or below
        float labelsWidth = 0;
        if (mAxisLeft.isEnabled() && mAxisLeft.mAxisMaximum != mAxisLeft.mAxisMinimum) {
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            for (int i = 0, n = Math.max(2, mAxisLeft.getLabelCount()); i < n; i++) {
                float value = mAxisLeft.mAxisMinimum + (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * i / (n - 1);
                labelsWidth = Math.max(labelsWidth, mPaint.measureText(mAxisLeft.getFormattedLabel(value)) + dp(16));
            }
        }
        boolean xTop = mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = getPaddingLeft() + Math.max(labelsWidth, dp(10));
        float bottom = getHeight() - getPaddingBottom() - (mXAxis.isEnabled() && !xTop ? dp(20) : dp(10));
        content.set(left, getPaddingTop() + dp(10) + (xTop ? dp(mXAxis.getTextSize()) + dp(10) : 0), getWidth() - getPaddingRight() - dp(10), bottom);
        if (mData == null || content.width() <= 0 || content.height() <= 0) {
            return;
        }
        Paint p = mPaint;
        if (mXAxis.isEnabled()) {
            p.setStyle(Paint.Style.FILL);
            p.setColor(mXAxis.getTextColor());
            p.setTextSize(dp(mXAxis.getTextSize()));
            p.setTextAlign(Paint.Align.CENTER);
            int n = Math.max(2, mXAxis.getLabelCount());
            float textY = xTop ? content.top - dp(8) : content.bottom + dp(mXAxis.getTextSize()) + dp(4);
            for (int i = 0; i < n; i++) {
                float value = mXAxis.mAxisMinimum + (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * i / (n - 1);
                canvas.drawText(mXAxis.getFormattedLabel(value), px(value), textY, p);
            }
            p.setStrokeWidth(dp(1));
            float lineY = xTop ? content.top : content.bottom;
            canvas.drawLine(content.left, lineY, content.right, lineY, p);
        }
        if (mAxisLeft.isEnabled()) {
            p.setStyle(Paint.Style.FILL);
            p.setColor(mAxisLeft.getTextColor());
            p.setTextSize(dp(mAxisLeft.getTextSize()));
            p.setTextAlign(Paint.Align.RIGHT);
            int n = Math.max(2, mAxisLeft.getLabelCount());
            for (int i = 0; i < n; i++) {
                float value = mAxisLeft.mAxisMinimum + (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * i / (n - 1);
                float y = content.bottom - content.height() * i / (n - 1);
                canvas.drawText(mAxisLeft.getFormattedLabel(value), content.left - dp(12), y + p.getTextSize() / 3, p);   // centred on its value, clear of the points
            }
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            DataSet<?> d = (DataSet<?>) set;
            YAxis axis = d.axisDependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    line.moveTo(px(e.getX()), py(axis, e.getY()));
                } else {
                    line.lineTo(px(e.getX()), py(axis, e.getY()));
                }
            }
            if (d.drawFilled) {
                Path fill = new Path(line);
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), content.bottom);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                if (d.fillDrawable != null) {
                    d.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    d.fillDrawable.draw(canvas);
                } else {
                    p.setStyle(Paint.Style.FILL);
                    p.setColor(d.fillColor);
                    p.setAlpha(d.fillAlpha);
                    canvas.drawRect(content, p);
                    p.setAlpha(255);
                }
                canvas.restore();
            }
            p.setStyle(Paint.Style.STROKE);
            p.setColor(d.color);
            p.setStrokeWidth(dp(d.lineWidth));
            canvas.drawPath(line, p);
            p.setStyle(Paint.Style.FILL);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(dp(d.valueTextSize));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(axis, e.getY());
                p.setColor(d.circleColor);
                canvas.drawCircle(x, y, dp(d.circleRadius), p);
                if (d.drawValues) {
                    String text = mData.valueFormatter != null
                            ? mData.valueFormatter.getFormattedValue(e.getY(), e, s, mViewPortHandler) : String.valueOf(e.getY());
                    p.setColor(mData.valueTextColor != null ? mData.valueTextColor : d.color);
                    canvas.drawText(text, x, y - dp(d.circleRadius) - dp(2), p);
                }
            }
            if (mHighlight != null && mHighlight.getDataSetIndex() == s && d.drawVerticalHighlight) {
                p.setColor(d.highLightColor);
                p.setStrokeWidth(dp(d.highlightLineWidth));
                float hx = px(mHighlight.getX());
                canvas.drawLine(hx, content.top, hx, content.bottom, p);
            }
        }
    }
}
