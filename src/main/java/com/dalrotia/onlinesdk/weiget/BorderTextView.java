/*
 * Text view that, after its normal drawing, paints a one-pixel line along its bottom edge in the
 * colour given by borderColor.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 底部有一条线的textview
 */
public class BorderTextView extends AppCompatTextView {

    /**
     * Parsed on every draw by Color.parseColor, so it must stay a colour string that method
     * accepts, or draw throws.
     */
    public String borderColor = "#e9ebec";

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor(borderColor));

        // Using getHeight() - 1 keeps the line on the last pixel row inside the view's bounds; a
        // 48px-high view draws at y = 47.
        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, paint);
    }
}
