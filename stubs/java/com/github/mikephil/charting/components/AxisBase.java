// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by Maven Central: only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mFormatter;
    protected boolean mCustomMin;
    protected boolean mCustomMax;
    public float mAxisMinimum;
    public float mAxisMaximum;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawLimitLinesBehindData;
    protected int mGridColor = Color.GRAY;

    public void setValueFormatter(IAxisValueFormatter f) {
        mFormatter = f;
    }

    /**
     * Null when none was set, unlike MPAndroidChart, which hands back a default formatter.
     */
    public IAxisValueFormatter getValueFormatter() {
        return mFormatter;
    }

    /** Without a formatter, as many decimals as the step between labels needs (0.2 → "0.2", 20 → "20"). */
    public String getFormattedLabel(float value) {
        if (mFormatter != null) {
            return mFormatter.getFormattedValue(value, this);
        }
        float step = (mAxisMaximum - mAxisMinimum) / Math.max(1, mLabelCount - 1);
        int decimals = step <= 0 || step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step) - 1e-6);
        return String.format(java.util.Locale.US, "%." + decimals + "f", value);
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    /** Takes the data range unless the caller fixed the bounds. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomMax) {
            mAxisMaximum = dataMax;
        }
        // Only the maximum moves here; MPAndroidChart also lowers the minimum by 1 and adds
        // spacing.
        if (mAxisMaximum == mAxisMinimum) {
            mAxisMaximum = mAxisMinimum + 1f;
        }
    }

    public void setLabelCount(int count, boolean force) {
        // Kept as given; MPAndroidChart clamps it to 2–25.
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    /**
     * Empty: this stub keeps no limit lines.
     */
    public void removeAllLimitLines() {
    }
}
