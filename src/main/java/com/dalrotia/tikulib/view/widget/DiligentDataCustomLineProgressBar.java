/*
 * Draws two horizontal bars, each in one half of the view: the upper one for value and the lower
 * one for contrast. The bars are scaled so the larger number fills the width left after the
 * labels. Each label is the number plus unit, drawn grey to the right of the bar area. setLine and
 * setUnit store the data and invalidate, and onDraw recomputes everything on each draw.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 勤奋度对比条：上面一条是本人数值，下面一条是对比数值，按两者较大值为满格，右侧标注数值和单位
 */
public class DiligentDataCustomLineProgressBar extends View {

    public float value;
    public float contrast;
    public String unit = "";
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiligentDataCustomLineProgressBar(Context context) {
        this(context, null);
    }

    public DiligentDataCustomLineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Label text is 12sp, converted with scaledDensity so it follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUnit(String unit) {
        // A null unit is stored as an empty string, so labels show the bare number.
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public void setLine(float value, float contrast) {
        this.value = value;
        this.contrast = contrast;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = Math.max(value, contrast);
        String valueText = format(value) + unit;
        String contrastText = format(contrast) + unit;
        // Both labels share one column, the wider label plus 10px, so both bars end at the same x.
        // Example: a 300px view with a 40px widest label gives lineWidth 250. With value 30 and
        // contrast 60, the bars are 125px and 250px.
        float textWidth = Math.max(paint.measureText(valueText), paint.measureText(contrastText)) + 10;
        float lineWidth = getWidth() - textWidth;
        float half = getHeight() / 2f;
        // When both numbers are zero or negative, both bars get length 0 instead of dividing by
        // max.
        drawLine(canvas, max <= 0 ? 0 : lineWidth * value / max, 0, half, Color.parseColor("#FF8A3D"), valueText, lineWidth);
        drawLine(canvas, max <= 0 ? 0 : lineWidth * contrast / max, half, half, Color.parseColor("#C8C8C8"), contrastText, lineWidth);
    }

    private void drawLine(Canvas canvas, float length, float top, float height, int color, String text, float lineWidth) {
        paint.setColor(color);
        // Each bar takes the middle half of its row, from a quarter to three quarters of the row
        // height. The label baseline is shifted by half of ascent plus descent so the text is
        // centered on the row.
        float barTop = top + height / 4;
        canvas.drawRect(0, barTop, length, barTop + height / 2, paint);
        paint.setColor(Color.parseColor("#666666"));
        canvas.drawText(text, lineWidth + 10, top + height / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }

    private static String format(float number) {
        // Whole numbers lose the decimal part: 30.0 prints as 30, while 2.5 stays 2.5.
        return number == (long) number ? String.valueOf((long) number) : String.valueOf(number);
    }
}
