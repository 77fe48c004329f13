/*
 * Draws a horizontal progress bar: a rounded track in one color, a rounded left-to-right gradient
 * fill whose width follows the progress as a percentage, and the progress number as text. The
 * constructor reads style attributes into fields, then initDrawables builds the paint and
 * drawables from those fields, so changing a field later does not restyle the bar. onMeasure
 * caches the measured size into width and height, which onDraw uses for all geometry. setProgress
 * stores a whole number and requests a redraw.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.common.R;

import unnamed.DensityUtils;

public class ReportProgress extends View {
    public int width;
    public int height;
    public int normalColor;
    public int startColor;
    public int endColor;
    public Paint paint;//绘制文字
    /**
     * Read as a percentage of the width in onDraw; 0 is a separate layout case with no fill.
     */
    public int progress;
    public PaintDrawable backgroundDrawable;//背景视图
    public GradientDrawable progressDrawable;//前景视图
    public Rect progressRect;
    public Rect bounds;
    public Rect textBounds;
    public int textColor;
    public int textSize;
    public int textPadding;
    public int radius;

    public ReportProgress(@NonNull Context context) {
        this(context, null);
    }

    public ReportProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReportProgress);
        try {
            //获取颜色
            normalColor = array.getColor(R.styleable.ReportProgress_innerNormalColor, getResources().getColor(R.color.common_cededed));
            startColor = array.getColor(R.styleable.ReportProgress_outerStartColor, getResources().getColor(R.color.common_c9ac5ff));
            endColor = array.getColor(R.styleable.ReportProgress_outerStartColor, getResources().getColor(R.color.common_c6494fe));
            //获取圆角
            radius = (int) array.getDimension(R.styleable.ReportProgress_borderRadius, DensityUtils.dpToPx(context,5));
            //文字
            textSize = (int) array.getDimension(R.styleable.ReportProgress_progressTextSize, DensityUtils.dpToPx(context,9));
            textColor = array.getColor(R.styleable.ReportProgress_progressTextColor, 0xFFFFFFFF);
            textPadding = (int) array.getDimension(R.styleable.ReportProgress_progressTextPadding, DensityUtils.dpToPx(context,5));


        } catch (Exception e) {
        }
        // The typed array goes back to the system here and must not be read afterwards.
        array.recycle();
        // Must run after the attributes are read, because the paint and drawables copy the current
        // color, size and radius values.
        initDrawables();
    }

    private void initDrawables() {
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        bounds = new Rect();
        progressRect = new Rect();
        textBounds = new Rect();
        backgroundDrawable = new PaintDrawable(normalColor);
        backgroundDrawable.setCornerRadius(radius);
        // The gradient is stretched over progressRect, not over the whole bar, so the full
        // start-to-end range always spans the filled part only.
        progressDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        progressDrawable.setCornerRadius(radius);
        progressDrawable.setShape(GradientDrawable.RECTANGLE);
        progressDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }
    /*
    * 测量尺寸大小
    * */
    private int specifiedSize(int measure) {
        int result = 0;
        int mode = MeasureSpec.getMode(measure);
        int value = MeasureSpec.getSize(measure);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                result = value;
        }
        return result;
    }

    private int exactSize(int measure) {
        int result = 0;
        int mode = MeasureSpec.getMode(measure);
        int value = MeasureSpec.getSize(measure);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.EXACTLY:
                result = value;
        }
        return result;
    }
    /*
    * 绘制前面和后面
    * */

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        bounds.set(0, 0, width, height);
        backgroundDrawable.setBounds(bounds);
        backgroundDrawable.draw(canvas);
        //绘制文字
        String text = String.valueOf(progress);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        float x;
        float y;
        // With no progress no fill is drawn, so the label sits at the left padding in a dark color
        // that shows on the light track.
        if (progress == 0) {
            x = textPadding;
            // Integer arithmetic gives a baseline that roughly centers the text: height 20 and
            // text height 8 give 14.
            y = (height + textBounds.height()) / 2;
            paint.setColor(getResources().getColor(R.color.common_2a2e3d));
        } else {
            paint.setColor(textColor);

            int w;
            // Small values are drawn as 6% so the label has room, e.g. width 200 and progress 3
            // give a 12 px fill, while progress 50 gives 100 px.
            if (progress < 6) {
                w = width * 6 / 100;
            } else {
                // Multiplying before dividing avoids losing everything to integer division; values
                // above 100 make the fill wider than the view.
                w = progress * width / 100;
            }
            //绘制前景
            progressRect.set(0, 0, w, height);
            progressDrawable.setBounds(progressRect);
            progressDrawable.draw(canvas);
            // Right-aligns the label inside the fill: w 100, text width 14, padding 5 gives x 81.
            // When the fill is narrower than the text, x falls back to half the padding.
            x = w - textBounds.width() - textPadding;
            if (x <= 0)
                x = textPadding / 2;
            y = (height + textBounds.height()) / 2;
        }
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default View measuring uses the offered size for both AT_MOST and EXACTLY, so
        // wrap_content takes all the space the parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
    public void setProgress(double progress) {
        // The cast truncates toward zero, so 45.9 shows as 45.
        this.progress = (int) progress;
        invalidate();
    }


}
