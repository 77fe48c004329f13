/*
 * Draws a square view with a filled diagonal band running from the top-right corner to the
 * bottom-left corner, and a label rotated 45 degrees counterclockwise over it. The constructor
 * reads text size, colors and band width from XML attributes into two paints. onMeasure forces
 * height to equal width. onDraw fills the band, then drawText asks calculateXY for a position and
 * pivot after refitText shrinks the text to fit the view width.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalrotia.tikulib.R;

public class BiasTextView extends AppCompatTextView {

    public static final int ROTATE_ANGLE = 45;

    public float mTextSize = 20;
    public int mTextColor;
    public int mBackgroundColor;
    /**
     * Width of the band measured along the top and left edges, in pixels once read as a dimension.
     */
    public float mLength = 90;

    public String mText = "第999次";

    /**
     * Floor for refitText's shrinking loop.
     */
    public float mMinTextSize = 5;
    public Paint mPaint;
    public TextPaint mTextPaint;


    public BiasTextView(Context context) {
        this(context, null);
    }

    public BiasTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BiasTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BiasTextView);
        mTextSize = typedArray.getDimension(R.styleable.BiasTextView_biasTextSize, mTextSize);
        //默认使用主题颜色
        mTextColor = typedArray.getColor(R.styleable.BiasTextView_biasTextColor, getResources().getColor(R.color.tikusdk_color_main));
        //默认使用红色背景
        mBackgroundColor = typedArray.getColor(R.styleable.BiasTextView_biasBackgroundColor, getResources().getColor(R.color.tikusdk_red_bg));
        mLength = typedArray.getDimension(R.styleable.BiasTextView_biasLength, mLength);
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mPaint.setAntiAlias(true);
        mPaint.setColor(mBackgroundColor);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // 斜向色带：右上角到左下角，宽度为 mLength
        Path path = new Path();
        int width = getWidth();
        int height = getHeight();

        path.moveTo(width, 0);

        path.lineTo(0, height);

        // With width=height=200 and mLength=90 the band's corners are (200,0), (0,200), (0,110)
        // and (110,0).
        path.lineTo(0, height - mLength);

        path.lineTo(width - mLength, 0);

        path.close();

        canvas.drawPath(path, mPaint);
        // Saving first confines the rotation that drawText applies, so restore returns the canvas
        // to its unrotated state.
        canvas.save();
        drawText(canvas);
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        // Shrinks the area by half the band width, moving the centre toward the top-left. A 200px
        // canvas with mLength 90 gives 155.
        int viewWidth = (int) (canvas.getWidth() - mLength/2);
        int viewHeight = (int) (canvas.getHeight() - mLength/2);

        float[] xy = calculateXY(canvas, viewWidth, viewHeight);
        float x = xy[0];
        float y = xy[1];
        float px = xy[2];
        float py = xy[3];
        float degrees = xy[4];
        canvas.rotate(degrees, px, py);
        canvas.drawText(mText, x, y, mTextPaint);
    }

    /*获取文字指定直角三角形，根据最短边居中显示*/
    private float[] calculateXY(Canvas canvas, int viewWidth, int viewHeight) {
        float[] target = new float[5];
        Rect displayBounds = new Rect(0, 0, viewWidth, viewHeight);
        RectF textBounds = new RectF(displayBounds); // copy

        refitText(mText, getWidth());
        // Measured after refitText, so the box reflects the shrunken text size.
        textBounds.right = mTextPaint.measureText(mText, 0, mText.length());
        textBounds.bottom = mTextPaint.descent() - mTextPaint.ascent();
        // position the text, centered:
        textBounds.left += (displayBounds.width() - textBounds.right) / 2;
        textBounds.top += (displayBounds.height() - textBounds.bottom) / 2;

        float x = textBounds.left;
        if (x < 0) {
            x = 0; // ignore the left border
        }
        // Ascent is negative, so subtracting it moves the baseline down from the box top.
        float y = textBounds.top - mTextPaint.ascent(); // compensate the top/ascent padding
        // Integer division truncates: 155 gives a pivot of 77, not 77.5.
        float px = viewWidth / 2;
        float py = viewHeight / 2;
        // The negative angle tilts the text to run from bottom-left to top-right, along the band.
        float degrees = -ROTATE_ANGLE;
        target[0] = x;
        target[1] = y;
        target[2] = px;
        target[3] = py;
        target[4] = degrees;
        //实时计算文字块大小
        refitText(mText, getWidth());
        return target;
    }

    // 重新计算字体大小
    private void refitText(String text, int textWidth) {
        // Before layout the width is 0, so the paint keeps whatever size it last had.
        if (textWidth > 0) {
            int availableTextWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
            float trySize = mTextSize;
            mTextPaint.setTextSize(trySize);
            // Steps down 1px at a time but breaks before applying mMinTextSize. Starting at 20
            // with a floor of 5, the smallest size actually set is 6.
            while ((trySize > mMinTextSize) && (mTextPaint.measureText(text) > availableTextWidth)) {
                trySize = trySize - 1;
                if (trySize <= mMinTextSize) {

                    break;
                }
                mTextPaint.setTextSize(trySize);
            }
        }
    }

    /*设置自定义文字*/
    public void setBiasText(String text) {
        mText = text;
        // postInvalidate lets the label be changed from a non-UI thread.
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置为正方形
        int width = getMeasuredWidth();
        // The height spec is ignored; the square follows the measured width.
        setMeasuredDimension(width, getMeasuredWidth());
    }


}
