/*
 * Draws a span's text unchanged and then a filled circle centered below it, like an emphasis dot.
 * A Builder collects the dot radius, color, top margin and font size with defaults, and resolves
 * color resource ids through its Context. The private constructor copies those values, and the
 * builder's Context is kept for the dp/px conversions. getSize measures the text width into
 * textWidth, and draw reads that field to center the dot, so draw relies on getSize having run for
 * the same text first.
 */
package com.zzhoujay.richtext.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.zzhoujay.richtext.R;

/**
 * 带点的SPAN
 */

public class PointSpan extends DynamicDrawableSpan {
    public int pointRadius;
    public float point_fontsize_dp;
    public int point_fontcolor;
    public int pointMarginTop;


    public Builder builder;
    /**
     * Pixel width of the last measured text, written by getSize and read by draw; one instance
     * used for different text centers the dot under whichever text was measured last.
     */
    public int textWidth;

    private PointSpan(Builder builder) {
        this.builder = builder;

        this.pointRadius = builder.pointRadius;
        this.point_fontsize_dp = builder.point_fontsize_dp;
        this.point_fontcolor = builder.point_fontcolor;
        this.pointMarginTop = builder.pointMarginTop;
    }


    public static final class Builder {
        public Context context;
        public int pointRadius;
        public float point_fontsize_dp;
        public int point_fontcolor;
        public int pointMarginTop;

        public Builder(Context context) {
            this.context = context;

            // Defaults are a 3 px radius, font size 9, and a 5 px gap between the text baseline
            // and the top of the dot.
            this.pointRadius = 3;
            this.point_fontsize_dp = 9;
            this.point_fontcolor = this.context.getResources().getColor(R.color.black_c2a2e3d);
            this.pointMarginTop = 5;
        }


        public Builder pointRadius(int pointRadius) {
            this.pointRadius = pointRadius;
            return this;
        }

        public Builder pointFontSize(float point_fontsize_dp) {
            this.point_fontsize_dp = point_fontsize_dp;
            return this;
        }

        /**
         * Takes a color resource id, not a color value, and resolves it at once through the
         * Context.
         */
        public Builder pointFontColor(int colorId) {
            this.point_fontcolor = this.context.getResources().getColor(colorId);
            return this;
        }

        public Builder pointMarginTop(int pointMarginTop) {
            this.pointMarginTop = pointMarginTop;
            return this;
        }


        public PointSpan build() {
            return new PointSpan(this);
        }

    }

    public int dip2px(float dpValue) {
        float density = this.builder.context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 9 dp at density 1.5 gives 13.5
        // + 0.5 = 14.
        return (int) (dpValue * density + 0.5F);
    }

    public int px2dip(float pxValue) {
        float density = this.builder.context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5F);
    }


    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        CharSequence charSequence = text.subSequence(start, end);
        String content = charSequence.toString();
        // The text is drawn first with the caller's paint, before its color is changed for the
        // dot.
        canvas.drawText(content, x, (float) y, paint);
        canvas.restore();

        canvas.save();
        paint.setColor(this.point_fontcolor);
        paint.setAntiAlias(false);
        paint.setStrokeWidth((float) this.pointRadius);
        paint.setStyle(Paint.Style.FILL);
        // Shifts the origin so the circle drawn at (x, y) lands at (x + textWidth/2, y + radius +
        // margin); with width 40, radius 3 and margin 5 its center is 20 px right of x and 8 px
        // below the baseline. textWidth / 2 uses integer division.
        canvas.translate(textWidth / 2, pointRadius + pointMarginTop);
        canvas.drawCircle(x, (float) y, pointRadius, paint);
        // Resets the shared paint so the color, stroke and style set here do not carry into later
        // drawing.
        paint.reset();
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the span does not enlarge the line to make room for the dot.
        textWidth = (int) paint.measureText(text, start, end);
        return textWidth;
    }
}
