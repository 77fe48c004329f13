/*
 * Extends a TextView with a shape background from ShapeDrawableUtils and with centering of a
 * compound drawable together with its text. The constructor reads colors, radius, stroke, shape
 * type and flags from XML, then updateBackground builds the drawable and sets gravity to right or
 * center. Each setter changes fields and rebuilds through updateBackground. onDraw measures the
 * body formed by the text, one compound drawable and their gap, rewrites the padding so the
 * content area is just that body, and shifts the canvas so the body is centered before the normal
 * TextView drawing runs.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrotia.common.R;

import unnamed.DensityUtils;
import unnamed.ShapeDrawableUtils;

public class ShapeTextView extends AppCompatTextView {
    public int normalColor;
    public int startColor;
    public int pressStartColor;
    public int pressColor;
    public int radius;
    public int strokeWidth;
    public int strokeColor;
    public int shapeType;
    public boolean showPressState = false;
    public boolean translateState = false;
    public boolean alignRight = false;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        try {
            normalColor = typedArray.getColor(R.styleable.ShapeTextView_normalColor, getResources().getColor(R.color.common_c6494fe));
            startColor = typedArray.getColor(R.styleable.ShapeTextView_startColor, getResources().getColor(R.color.common_c6494fe));
            pressStartColor = typedArray.getColor(R.styleable.ShapeTextView_pressStartColor, getResources().getColor(R.color.common_c6494fe));
            pressColor = typedArray.getColor(R.styleable.ShapeTextView_pressColor, getResources().getColor(R.color.common_c6494fe));
            // The radius is read in pixels and truncated to an int; the fallback is 5 dp.
            radius = (int) typedArray.getDimension(R.styleable.ShapeTextView_radius, DensityUtils.dpToPx(context, 5));

            shapeType = typedArray.getInt(R.styleable.ShapeTextView_shapeType, 0);

            boolean stroke = false;
            // With no stroke the width is 0 and the stroke color copies normalColor, so no visible
            // border is drawn.
            stroke = typedArray.getBoolean(R.styleable.ShapeTextView_showStork, false);
            if (stroke) {
                strokeWidth = (int) typedArray.getDimension(R.styleable.ShapeTextView_stork, DensityUtils.dpToPx(context, 1));
                strokeColor = typedArray.getColor(R.styleable.ShapeTextView_storkColor, getResources().getColor(R.color.common_c6494fe));
            }else{
                strokeWidth=0;
                strokeColor=normalColor;
            }
            showPressState = typedArray.getBoolean(R.styleable.ShapeTextView_showPressState, false);
            translateState = typedArray.getBoolean(R.styleable.ShapeTextView_translateState, false);
            // Chooses right alignment over the default centering in updateBackground.
            alignRight = typedArray.getBoolean(R.styleable.ShapeTextView_textGravityRight, false);

        } catch (Exception e) {

        }
        typedArray.recycle();
        updateBackground();
    }

    public void updateBackground() {
        setClickable(true);
        // A transparent flag forces the fill to 0, the fully transparent color, and keeps it
        // there, since the field itself is overwritten.
        if(translateState){
            normalColor=0;
        }
        setBackgroundDrawable(ShapeDrawableUtils.create(normalColor, pressColor, startColor, pressStartColor, radius, strokeWidth, strokeColor, showPressState, shapeType));
        // Gravity is reset on every rebuild, so a gravity set from outside is replaced whenever a
        // setter calls updateBackground.
        if (alignRight) {
            setGravity(Gravity.RIGHT);
        }else {
            setGravity(Gravity.CENTER);

        }
    }

    /**
     * 改变普通时的颜色和圆角
     *
     * @param normalColor
     * @param radius
     */
    public void setColorAndRadius(int normalColor, int radius) {
        this.normalColor = normalColor;
        this.radius = radius;
        updateBackground();
    }

    /**
     * 改变普通时的颜色
     *
     * @param normalColor
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        updateBackground();
    }
    /**
     * 颜色、按下时的颜色和边框的颜色
     *
     * @param normalColor
     * @param pressColor
     * @param strokeColor
     */
    public void setColors(int normalColor, int pressColor, int strokeColor) {
        this.normalColor = normalColor;
        this.pressColor = pressColor;
        this.strokeColor = strokeColor;
        updateBackground();
    }
    /**
     * 文字颜色、颜色和边框的颜色
     *
     * @param textColor
     * @param normalColor
     * @param strokeColor
     */
    public void setTextAndStrokeColors(int textColor, int normalColor, int strokeColor) {
        // The text color is applied directly; only the background needs the rebuild below.
        setTextColor(textColor);
        this.normalColor = normalColor;
        this.strokeColor = strokeColor;
        updateBackground();
    }

    /**
     * 绘制drawable和text一体
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Compound drawables come in the order left, top, right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            //drawableLeft
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // Body width is text plus icon plus gap. For example, view width 200, text 60,
                // icon 20 and gap 8 give a body of 88: the right padding becomes 112 and the
                // canvas shifts by 56, centering icon and text together.
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableLeft.getIntrinsicWidth() + drawablePadding;
                setPadding(0, getPaddingTop(), (int) (getWidth() - bodyWidth), getPaddingBottom());
                canvas.translate((getWidth() - bodyWidth) / 2, 0);

            }
            //drawableTop
            Drawable drawableTop = drawables[1];
            if (drawableTop != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                // Body height is the text lines times the line height, plus the icon height and
                // gap; the bottom padding trims the content area to that height and the canvas
                // moves down by half of what remains.
                float bodyHeight = getLineCount() * getLineHeight() + drawableTop.getIntrinsicHeight() + drawablePadding;
                setPadding(getPaddingLeft(), 0, getPaddingRight(), (int) (getHeight() - bodyHeight));
                canvas.translate(0, (getHeight() - bodyHeight) / 2);

            }

            //drawableRight
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableRight.getIntrinsicWidth() + drawablePadding;
                // Same as the left case: the right padding narrows the content area to the body,
                // so the icon stays next to the text instead of at the view edge.
                setPadding(0, getPaddingTop(), (int) (getWidth() - bodyWidth), getPaddingBottom());
                canvas.translate((getWidth() - bodyWidth) / 2, 0);

            }

            //drawableBottom
            Drawable drawableBottom = drawables[3];
            // When several drawables are set, the canvas shifts add up, and each setPadding starts
            // from the padding an earlier branch left.
            if (drawableBottom != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyHeight = getLineCount() * getLineHeight() + drawableBottom.getIntrinsicHeight() + drawablePadding;
                setPadding(getPaddingLeft(), 0, getPaddingRight(), (int) (getHeight() - bodyHeight));
                canvas.translate(0, (getHeight() - bodyHeight) / 2);

            }
        }
        // Runs after the shifts, so both text and drawables are drawn in the moved coordinates.
        super.onDraw(canvas);

    }
}
