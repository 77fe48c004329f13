/*
 * Custom view that draws a background bitmap with a circular progress arc over it. Styled
 * attributes supply radius, stroke width and colors, and a radius of -1 marks the radius as unset.
 * Paints are built once in the constructor, onDraw derives the geometry from the view's size on
 * each pass, and setProgress stores the value and schedules a redraw.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalrotia.onlinesdk.R;

public class FloatingMusicView extends View {
    public int maxProgress = 100;
    /**
     * 当前进度
     */
    public int progress;
    /**
     * Radius of the progress arc, derived from radius and strokeWidth in readAttributes or from
     * the bitmap width in onDraw.
     */
    public float arcRadius;

    public float reservedFloat;
    public float textHeight;
    public int reservedIntA;
    public int reservedIntB;
    public int reservedIntC;
    /**
     * 画笔
     */
    public Paint circlePaint;
    public Paint progressPaint;
    public Paint textPaint;
    public Paint backgroundPaint;

    /**
     * 圆形颜色
     */
    public int circleColor;

    /**
     * 圆环颜色
     */
    public int ringColor;
    /**
     * 圆环背景颜色
     */
    public int ringBgColor;

    /**
     * 半径
     */
    public float radius;
    /**
     * 圆环的宽度
     */
    public float strokeWidth;


    public int centerY;

    public int centerX;

    /**
     * Only this two-argument constructor exists, so the view can only be created with an
     * AttributeSet, as it is when inflated from XML.
     */
    public FloatingMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性和默认值
        readAttributes(context, attrs);
        // 初始化画笔
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TasksCompletedView,
                        0, 0);
        // -1 is the sentinel for no radius attribute; both readAttributes and onDraw test for it.
        radius = mTypedArray
                .getDimension(R.styleable.TasksCompletedView_radius,
                        -1);
        strokeWidth = mTypedArray.getDimension(
                R.styleable.TasksCompletedView_strokeWidth, 10);
        circleColor = mTypedArray.getColor(
                R.styleable.TasksCompletedView_circleColor, 0xFFFFFFFF);
        ringColor = mTypedArray.getColor(
                R.styleable.TasksCompletedView_ringColor, 0xFFFFFFFF);
        ringBgColor = mTypedArray.getColor(
                R.styleable.TasksCompletedView_ringBgColor, 0xFFFFFFFF);
        mTypedArray.recycle();

        if (radius != -1) {
            // The arc sits on the middle of the stroke outside the circle, e.g. radius 40 and
            // stroke 10 give an arcRadius of 45.
            arcRadius = radius + strokeWidth / 2;
        }
    }

    private void initPaints() {

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        // 设置画笔的颜色
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.STROKE);

        //背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        // 设置画笔的颜色
        backgroundPaint.setColor(ringBgColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);


        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ringColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ringColor);

        // With no radius attribute, the text size stays at the Paint default until onDraw sets it.
        if (radius != -1) {
            textPaint.setTextSize(radius / 2);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Rounded up to a whole pixel from ascent to descent, using whatever text size the paint
        // has at this point.
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);


    }

    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed on every draw, so a change in size moves the centre without any extra
        // handling.
        centerX = getWidth() / 2;
        // 获取圆心的y坐标
        centerY = getHeight() / 2;


        Bitmap bitmapA = BitmapFactory.decodeResource(getResources(), R.drawable.dynamic_floating_play_background);

        /**
         * 未设置半径时按背景图计算
         */
        if (radius == -1) {
            radius = bitmapA.getWidth() / 2;
            textPaint.setTextSize(bitmapA.getWidth() / 2);
            // For example, a 96px-wide bitmap with stroke 10 gives radius 48, text size 48 and
            // arcRadius 48 - 20 = 28.
            arcRadius = radius - 2 * strokeWidth;
        }


        canvas.drawBitmap(bitmapA, centerX / 2 - radius / 2 + 5, centerY / 2 - radius / 2 - 5,
                textPaint);
        /**
         * 画进度圆弧 ，总共360度
         */
        if (progress > 0) {
            RectF oval = new RectF();
            oval.left = centerX - arcRadius;
            oval.top = centerY - arcRadius - 5;
            oval.right = centerX - arcRadius + 5 + arcRadius * 2;
            oval.bottom = centerY - arcRadius + arcRadius * 2;

            // The sweep starts at -90 degrees, the top, and runs clockwise in proportion to
            // progress; 25 of 100 sweeps 90 degrees.
            canvas.drawArc(oval, -90, ((float) progress / maxProgress) * 360, false, progressPaint);  //根据进度画圆弧

        }

    }

    /**
     * postInvalidate lets callers off the UI thread trigger a redraw; the value is stored as
     * given, with no clamping to the 0..maxProgress range.
     */
    public void setProgress(int makeRead) {
        progress = makeRead;
        postInvalidate();
    }



}
