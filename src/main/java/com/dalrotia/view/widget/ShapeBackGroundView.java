/*
 * Builds a LinearLayout whose background is a shape drawable made by ShapeDrawableUtils.create
 * from XML-set normal and pressed colors, start colors, corner radius, optional stroke and shape
 * type. The constructor reads the attributes and then calls updateBackground. Each color setter
 * changes fields and rebuilds the whole drawable through updateBackground, which also makes the
 * view clickable and applies the stored gravity.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dalrotia.common.R;

import unnamed.DensityUtils;
import unnamed.LogUtils2;
import unnamed.ShapeDrawableUtils;

public class ShapeBackGroundView extends LinearLayout {

    public int normalColor;
    public int pressColor;
    public int radius;
    public int backType;
    public int startColor;
    public int pressStartColor;
    public int strokeWidth;
    public int strokeColor;
    public boolean pressState = false;
    public boolean translateState = false;
    public int gravity = Gravity.CENTER;

    public ShapeBackGroundView(Context context) {
        this(context, null);
    }

    public ShapeBackGroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ShapeBackGroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeBackGroundView);

        try {
            normalColor = typedArray.getColor(R.styleable.ShapeBackGroundView_shapeNormalColor, getResources().getColor(R.color.common_c6494fe));
            pressColor = typedArray.getColor(R.styleable.ShapeBackGroundView_shapePressColor, getResources().getColor(R.color.common_c6494fe));
            radius = (int) typedArray.getDimension(R.styleable.ShapeBackGroundView_shapeRadius, DensityUtils.dpToPx(context,5));
            backType = typedArray.getInt(R.styleable.ShapeBackGroundView_shapeBackType, 0);
            startColor = typedArray.getColor(R.styleable.ShapeBackGroundView_shapeStartColor, getResources().getColor(R.color.common_c6494fe));
            pressStartColor = typedArray.getColor(R.styleable.ShapeBackGroundView_shapePressStartColor, getResources().getColor(R.color.common_c6494fe));
            // When the stroke is off, the width becomes 0 and the stroke color copies the fill
            // color read just above, so no border shows.
            boolean stroke = typedArray.getBoolean(R.styleable.ShapeBackGroundView_shapeShowStork, false);
            if (stroke) {
                strokeWidth = (int) typedArray.getDimension(R.styleable.ShapeBackGroundView_shapeStork, DensityUtils.dpToPx(context, 1));
                strokeColor = typedArray.getColor(R.styleable.ShapeBackGroundView_shapeStorkColor, getResources().getColor(R.color.common_c6494fe));
            }else {
                strokeWidth = 0;
                strokeColor = normalColor;
            }
            pressState = typedArray.getBoolean(R.styleable.ShapeBackGroundView_shapeShowPressState, false);
            translateState= typedArray.getBoolean(R.styleable.ShapeBackGroundView_shapeTranslateState, false);

        } catch (Exception e) {
            LogUtils2.log("ShapeBackGroundView初始化失败");
        }
        typedArray.recycle();
        updateBackground();
    }

    public void updateBackground() {
        // The view is made clickable on every rebuild so it receives presses.
        setClickable(true);
        // A transparent layout forces the fill to 0, the fully transparent ARGB value, and
        // overwrites the field, so any later normal color is also replaced by 0 on rebuild.
        if (translateState) {
            normalColor = 0;
        }
        setBackground(ShapeDrawableUtils.create(normalColor, pressColor, startColor, pressStartColor, radius, strokeWidth, strokeColor, pressState, backType));
        // The stored gravity is applied only here, so setShapeGravity only takes effect on the
        // next rebuild.
        setGravity(gravity);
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
     * 颜色和边框的颜色
     *
     * @param normalColor
     * @param strokeColor
     */
    public void setColors(int normalColor, int strokeColor) {
        this.normalColor = normalColor;
        this.strokeColor = strokeColor;
        updateBackground();
    }

    /**
     * 居中方式
     * @param gravity
     */
    public void setShapeGravity(int gravity) {
        // Only stores the value; it takes effect the next time updateBackground runs, e.g. through
        // setNormalColor.
        this.gravity=gravity;
    }
}
