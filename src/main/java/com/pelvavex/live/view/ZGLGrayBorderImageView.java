/*
 * Draws the image normally, then strokes a 2 px gray rectangle along the canvas clip bounds to
 * frame the image.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvavex.live.R;

public class ZGLGrayBorderImageView extends AppCompatImageView {

    public int mBorderColor;
    public Paint mBorderPaint;

    public ZGLGrayBorderImageView(Context context) {
        super(context);
        init(context);
    }

    public ZGLGrayBorderImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLGrayBorderImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBorderColor = getResources().getColor(R.color.color_99999a);
        mBorderPaint = new Paint();
        mBorderPaint.setColor(mBorderColor);
        // A stroke is centered on the rectangle edge, so when the clip matches the view only the
        // inner half of the line shows.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the border lies on top of the image.
        canvas.drawRect(canvas.getClipBounds(), mBorderPaint);
    }
}
