/*
 * Draws one colour swatch as a filled circle centred in a view that asks for 36 dp square, with an
 * optional light grey ring around it. Each setter stores its value and calls invalidate, so the
 * next onDraw uses it.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * One colour of the editor's colour selector: a filled dot of the colour (a colour resource id),
 * larger when checked; a light colour gets a grey outline so it shows on a light background.
 */
public class EditColorSelectorItem extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int paintColor = Color.BLACK;
    private boolean checked;
    private boolean drawCircle;

    public EditColorSelectorItem(Context context) {
        this(context, null);
    }

    public EditColorSelectorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the context right
     * away.
     */
    public void setPaintColor(int colorRes) {
        paintColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIsChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setDrawCircle(boolean drawCircle) {
        this.drawCircle = drawCircle;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 36 dp request unless the parent sets an exact or smaller bound; at
        // density 3.0 the request is 108 px.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking the smaller half-side keeps the circle inside a view that is not square.
        float radius = Math.min(cx, cy);
        // A checked dot leaves a 2 px margin and an unchecked one uses 70% of the radius, so a
        // radius of 54 gives 52 or 37.8.
        float dot = checked ? radius - 2 : radius * 0.7f;
        paint.setColor(paintColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, dot, paint);
        // The ring uses the same radius as the fill and is drawn after it, so it outlines the dot.
        // The paint's colour and style are set again at the start of every draw.
        if (drawCircle) {
            paint.setColor(Color.LTGRAY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            canvas.drawCircle(cx, cy, dot, paint);
        }
    }
}
