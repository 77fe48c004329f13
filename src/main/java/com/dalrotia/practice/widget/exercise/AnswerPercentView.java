/*
 * Draws a half-circle gauge: a background arc over the top half of a circle, a gradient-filled cap
 * inside it, and, when progress is positive, a colored arc from the left end with a round knob at
 * its tip. Attributes are read first and the paints are built from them. onSizeChanged derives the
 * center and radius from the width, onMeasure sets the height from the width, and onDraw combines
 * them all.
 */
package com.dalrotia.practice.widget.exercise;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dalrotia.exercise.R;

public class AnswerPercentView extends View {

    public Paint bgPaint;
    public Paint usedPaint;
    public Paint knobOuterPaint;
    public Paint knobInnerPaint;
    public Paint gradientPaint;


    public float radius;//圆弧半径
    public float strokeWidth;//圆弧线宽
    public float strokeCircleWidth;//旋钮线宽


    public int bgArcColor;
    public int usedArcColor;

    public int centerX;
    public int centerY;

    /**
     * Read as 0..1 and turned into a sweep by multiplying by 180, so 0.5 gives 90 degrees.
     */
    public float progressPercent;//所占圆弧的百分比 0...1
    public int padding=20;
    public int gradientInset=16;
    public Context context;

    public void setShowProgressPercent(float progressPercent) {
        this.progressPercent = progressPercent;
        // postInvalidate lets this be called off the UI thread, and the redraw then runs on the UI
        // thread.
        postInvalidate();
    }

    public AnswerPercentView(Context context) {
        this(context, null);
    }

    public AnswerPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;


        // 读取配置参数
        readAttributes(context, attrs);

        // Must follow readAttributes, because each paint copies the stroke widths and colors just
        // read. Changing those fields later does not reach the paints.
        initPaints();

    }

    private void initPaints() {

        padding=dpToPx(10);
        gradientInset=dpToPx(16);


        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgArcColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        usedPaint = new Paint();
        usedPaint.setAntiAlias(true);
        usedPaint.setColor(usedArcColor);
        usedPaint.setStyle(Paint.Style.STROKE);
        usedPaint.setStrokeWidth(strokeWidth);
        usedPaint.setStrokeCap(Paint.Cap.ROUND);


        knobInnerPaint = new Paint();
        knobInnerPaint.setAntiAlias(true);
        knobInnerPaint.setColor(usedArcColor);
        knobInnerPaint.setStyle(Paint.Style.STROKE);
        knobInnerPaint.setStrokeWidth(strokeWidth / 2);
        knobInnerPaint.setStrokeCap(Paint.Cap.ROUND);


        knobOuterPaint = new Paint();
        knobOuterPaint.setAntiAlias(true);
        knobOuterPaint.setColor(Color.WHITE);
        knobOuterPaint.setStyle(Paint.Style.STROKE);
        knobOuterPaint.setStrokeWidth(strokeCircleWidth / 2);
        knobOuterPaint.setStrokeCap(Paint.Cap.ROUND);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setColor(Color.WHITE);
        gradientPaint.setStyle(Paint.Style.FILL);

    }

    private int dpToPx(float dp) {
        final float scale = this.context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28px.
        return  (int) (dp * scale + 0.5f);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AnswerPercentView, 0, 0);

        //线宽
        strokeWidth = typedArray.getDimension(R.styleable.AnswerPercentView_strokeWidth, 12f);
        strokeCircleWidth = typedArray.getDimension(R.styleable.AnswerPercentView_strokeCircleWidth, 12f);

        // 弧形的颜色
        bgArcColor = typedArray.getColor(R.styleable.AnswerPercentView_bgArcColor,
                Color.WHITE);
        // 已用弧形的颜色
        usedArcColor = typedArray.getColor(R.styleable.AnswerPercentView_usedArcColor,
                0XFFFF3D3B);

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The bounding square is inset by half the stroke plus padding, so the stroke stays inside
        // the view and its center falls on (centerX, centerY).
        float left = strokeWidth / 2 + padding;
        float top = strokeWidth / 2 + padding;
        float right = left + radius * 2;
        float bottom = top + radius * 2;
        final RectF roundRect = new RectF();
        roundRect.left = left;
        roundRect.top = top;
        roundRect.right = right;
        roundRect.bottom = bottom;

        // A start of -180 with a sweep of 180 runs clockwise from 9 o'clock through 12 to 3, which
        // is the upper half only.
        canvas.drawArc(roundRect, -180, 180, false, bgPaint);

        RectF gradientRect = new RectF();
        gradientRect.left = left + gradientInset;
        gradientRect.top = top + gradientInset;
        gradientRect.right = right - gradientInset;
        // The bottom is not inset, so this oval is narrower by 2*inset but shorter by only one
        // inset. Filled without its center, it forms the upper half-oval cap.
        gradientRect.bottom = bottom;

        //设置渐变色
        Shader gradientShader = new LinearGradient(0, top+gradientInset, 0, bottom-gradientInset, Color.parseColor("#88D7FFE9"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradientShader);
        canvas.drawArc(gradientRect, -180, 180, false, gradientPaint);

        //进度
        if (progressPercent > 0) {
            // Truncated to whole degrees: 0.25 gives 45, and 0.999 gives 179.
            int angle = (int) (progressPercent * 180);
            canvas.drawArc(roundRect, -180, angle, false, usedPaint);

            //旋钮
            //x1 = x0+R*cos(α)
            //y1 = y0+R*sin(α)
            int x1, y1;
            double radiusAngle = Math.toRadians((double) angle);
            // These offsets are negated when drawn because the arc starts at 9 o'clock. At 90
            // degrees x1 is 0 and y1 is the radius, so the knob sits at the arc's top.
            x1 = (int) (radius * Math.cos(radiusAngle));
            y1 = (int) (radius * Math.sin(radiusAngle));


            canvas.save();
            canvas.translate(centerX, centerY);
            // With both widths at 12px, the white ring has radius 6 and stroke 6, spanning 3 to 9.
            // The colored circle spans 0 to 6, which leaves a solid dot inside a white rim out to
            // 9.
            canvas.drawCircle(-x1, -y1, strokeCircleWidth / 2, knobOuterPaint);
            canvas.drawCircle(-x1, -y1, strokeWidth / 4, knobInnerPaint);
            canvas.restore();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = getMeasuredWidth();
        // Ignores the height spec: at 300px wide and density 2 the height becomes 150 + 40 =
        // 190px.
        setMeasuredDimension(maxWidth,maxWidth/2+dpToPx(20));



    }




    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //整体中心点
        centerX = getWidth() / 2;
        // The circle's center lies on the chord of the visible half, half the width down from the
        // top.
        centerY = centerX;
        // For a width of 600, a stroke of 12 and padding of 30, the radius is 300 - 6 - 30 = 264.
        // onDraw depends on this having run first, since radius starts at 0.
        radius = centerX - strokeWidth / 2 - padding;


    }
}
