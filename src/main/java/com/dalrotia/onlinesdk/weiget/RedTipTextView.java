/*
 * A TextView that can draw a filled red dot in its top-right corner, on top of its normal text.
 * Whether the dot shows is held in tipState. That value is read from the redTipsVisibility XML
 * attribute and changed through the overridden setVisibility, which also triggers a redraw. Only
 * STATE_DOT makes onDraw paint anything extra.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrotia.onlinesdk.R;

/**
 * RED_TIPS  红点
 */

public class RedTipTextView extends AppCompatTextView {
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_DOT = 1;
    public static final int STATE_NUMBER = 2;
    /**
     * Starts as STATE_HIDDEN unless the XML attribute says otherwise.
     */
    public int tipState = STATE_HIDDEN;

    public RedTipTextView(Context context) {
        super(context);
        loadAttributes(null);
    }

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public RedTipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    public void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().
                    obtainStyledAttributes(attrs, R.styleable.RedTipTextView);
            tipState = array.getInt(R.styleable.RedTipTextView_redTipsVisibility, STATE_HIDDEN);
            array.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first so the dot lands on top of it.
        super.onDraw(canvas);
        // 绘制红点
        if (tipState == STATE_DOT) {
            // The dot size comes from the right padding. With padding 10 the radius is 5 and the
            // centre is at (width - 5, 5), so the dot fills the top of the padding strip. Integer
            // division drops odd halves.
            int width = getWidth();
            int stroke = getPaddingRight();
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setAntiAlias(true);  //消除锯齿
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            //前两个参数是中心点的x坐标和y坐标
            canvas.drawCircle(width - getPaddingRight() / 2,
                    stroke / 2,
                    stroke / 2,
                    paint);
        }
    }

    @Override
    public void setVisibility(int visible) {
        // Treats the argument as a tip state (0, 1 or 2) rather than a View visibility. The
        // superclass is not called, so the view's own visibility is unchanged. Values other than
        // STATE_DOT draw no dot.
        this.tipState = visible;
        invalidate();
    }


}
