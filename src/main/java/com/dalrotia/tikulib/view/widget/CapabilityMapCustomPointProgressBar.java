/*
 * Draws a fixed-width rounded grey track at the right edge of the view, with two gradient dots
 * placed at percentage positions along it and each dot's number printed beside it. setCircle
 * parses the two values and requests a redraw. onDraw then draws the track and passes control to
 * drawCircle. If either value is the -1 sentinel left by a failed parse, onDraw draws only a
 * placeholder string instead. One anti-aliased Paint is shared by the track, dots and labels, so
 * each step sets its color and clears its shader before drawing.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;

import unnamed.DensityUtil;

/**
 * desc   :能力值打点进度条
 */
public class CapabilityMapCustomPointProgressBar extends View {

    public final String TAG = CapabilityMapCustomPointProgressBar.class.getSimpleName();

    public RectF mRectF;
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Track height; half of it is also the corner radius in onDraw, so both ends are fully
     * rounded.
     */
    public int height = DensityUtil.dp2px(10); //创建矩形的高度
    public int radius = DensityUtil.dp2px(5); //圆点的半径

    public int width = DensityUtil.dp2px(160); //创建矩形的宽度

    /**
     * Dot positions as a percentage of width, e.g. 38 puts the dot 38% along the track; these
     * defaults show until setCircle runs, and -1 means no data.
     */
    public int circle1 = 38;
    public int circle2 = 79;
    public TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Paint.FontMetrics metrics = new Paint.FontMetrics();
    public LinearGradient shader ;
    public int textSize = DensityUtil.sp2px(9);
    /**
     * Field initializers run after the super constructor, so getContext() already works here; each
     * pair is the start and end color of one dot's gradient.
     */
    public int[] SECTION_COLORS1 = {getContext().getResources().getColor(R.color.cffaf8b)
            , getContext().getResources().getColor(R.color.cff7b52)};

    public int[] SECTION_COLORS2 = {getContext().getResources().getColor(R.color.tikusdk_e56f5c)
            , getContext().getResources().getColor(R.color.tikusdk_color_main)};


    public CapabilityMapCustomPointProgressBar(Context context) {
        super(context);
        mPaint.setTextSize(textSize);
        // Fills metrics once, for the 9sp size just set; every label baseline reuses these values,
        // and changing textSize later would not update them.
        mPaint.getFontMetrics(metrics);
        mTextPaint.setTextSize(DensityUtil.sp2px(12));
    }

    public CapabilityMapCustomPointProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(textSize);
        mPaint.getFontMetrics(metrics);
        mTextPaint.setTextSize(DensityUtil.sp2px(12));
    }

    public CapabilityMapCustomPointProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(textSize);
        mPaint.getFontMetrics(metrics);
        mTextPaint.setTextSize(DensityUtil.sp2px(12));
    }

    /**
     * 先画圆角矩形背景，再画两个圆点及其数值；无数据时画提示文本
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Moves the origin so the track ends at the view's right edge, e.g. a 600px view and a
        // 480px track make drawing start at x = 120.
        canvas.translate(getWidth() - width, 0);

        if (circle2 == -1 || circle1 == -1) {
            //暂无数据
            mTextPaint.setColor(getContext().getResources().getColor(R.color.c7d829a));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // ascent is negative and descent positive, so subtracting this half-sum from the
            // center moves the baseline down and centers the text vertically, e.g. ascent -27 and
            // descent 7 give -10, so the baseline sits at height/2 + 10.
            float textBasicline = (metrics.ascent + metrics.descent) / 2;

            // With CENTER alignment, drawing at x = textWidth / 2 puts the text's left edge at the
            // track's left edge.
            float textWidth = mTextPaint.measureText(getContext().getString(R.string.ability_value_empty_tip));
            //定义了文本的基准
            canvas.drawText(getContext().getString(R.string.ability_value_empty_tip), textWidth / 2, (getHeight() / 2) - textBasicline, mTextPaint);

            return;
        }

        mPaint.setColor(getContext().getResources().getColor(R.color.cf2f2f2));

        //矩形
        mRectF = new RectF(0, (getHeight() / 2) - height / 2,
                width, (getHeight() / 2) - height / 2 + height);
        canvas.drawRoundRect(mRectF, height / 2, height / 2, mPaint); //第二个参数是x半径，第三个参数是y半径

        // Dots and labels come after the track so they are painted over it.
        drawCircle(canvas);
    }


    /**
     * Places each dot at width / 100 × value, vertically centered, e.g. a 480px track and value 38
     * give x = 182.4. The first label goes above the track unless the two dots are closer than one
     * diameter, in which case it drops below the track so the labels don't collide. The second
     * label always sits above the track.
     */
    private void drawCircle(Canvas canvas) {
        //左边绘制
        //圆点
        float circle1X = width / 100f * circle1;//圆点的X坐标
        float circle1Y = getHeight() / 2;//圆点的Y坐标
        //圆点颜色
        mPaint.setColor(getContext().getResources().getColor(R.color.cff764c));
        //坐标过小时取半径，保证圆点完整显示
        if (circle1X - radius <= 0) {
            // Keeps the first dot inside the left end: with circle1 = 0, circle1X is 0 and becomes
            // radius, so the circle just touches x = 0.
            circle1X = radius;
        }
        // The gradient runs diagonally across the dot's bounding square, from its top-left to its
        // bottom-right corner.
        shader = new LinearGradient(circle1X - radius, circle1Y - radius, circle1X + radius, circle1Y + radius, SECTION_COLORS1, null, Shader.TileMode.MIRROR);
        mPaint.setShader(shader);

        canvas.drawCircle(circle1X, circle1Y, radius, mPaint);

        // Clears the shader so the label that follows is drawn in the plain color and not with the
        // gradient.
        mPaint.setShader(null);
        //文字
        mPaint.setColor(getContext().getResources().getColor(R.color.cff764c));
        // The same negative half-sum as in onDraw; adding it to the dot's x moves the left-aligned
        // label start a little to the left of the dot's center.
        float textBasicline = (metrics.ascent + metrics.descent) / 2;

        float circle2X = width / 100f * circle2;//圆点的X坐标
        float circle2Y = getHeight() / 2;//圆点的Y坐标
        // Same left-end clamp as the first dot, applied before the overlap test so the test
        // compares the final positions.
        if (circle2X - radius <= 0) {
            circle2X = radius;
        }
        //判断圆点离右边圆点距离是否小于直径，是就将文本放到下面。
        if (Math.abs(circle1X - circle2X) < radius * 2) {
            //画文本
            canvas.drawText(String.valueOf(circle1), textBasicline + circle1X, getHeight() / 2 + height / 2 + DensityUtil.sp2px(3) + textSize, mPaint); // 文字的初始坐标

        } else {
            //画文本
            canvas.drawText(String.valueOf(circle1), textBasicline + circle1X, getHeight() / 2 - height / 2 - DensityUtil.sp2px(3), mPaint); // 文字的初始坐标

        }

        mPaint.setColor(getContext().getResources().getColor(R.color.tikusdk_color_main));


        shader = new LinearGradient(circle2X - radius, circle2Y - radius, circle2X + radius, circle2Y + radius, SECTION_COLORS2, null, Shader.TileMode.MIRROR);
        mPaint.setShader(shader);

        canvas.drawCircle(circle2X, circle2Y, radius, mPaint);

        mPaint.setShader(null);

        mPaint.setColor(getContext().getResources().getColor(R.color.tikusdk_color_main));

        float textBasicline2 = (metrics.ascent + metrics.descent) / 2;
        //画文本
        canvas.drawText(String.valueOf(circle2), textBasicline2 + circle2X, getHeight() / 2 - height / 2 - DensityUtil.sp2px(3), mPaint); // 文字的初始坐标
    }


    /**
     * Each value is parsed on its own; a null or non-integer string becomes -1, which makes the
     * next onDraw show the placeholder instead of the dots.
     */
    public void setCircle(String a, String b) {
        try {
            circle1 = Integer.parseInt(a);
        } catch (Exception e) {
            circle1 = -1;
        }
        try {
            circle2 = Integer.parseInt(b);
        } catch (Exception e) {
            circle2 = -1;
        }
        invalidate();
    }
}
