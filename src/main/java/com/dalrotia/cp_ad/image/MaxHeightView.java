/*
 * A FrameLayout that limits its own measured height. The constructors read two optional
 * attributes, a height ratio and a pixel dimension. calculateMaxHeight then turns them into one
 * pixel cap based on the screen height. onMeasure rewrites the incoming height spec against that
 * cap before the normal FrameLayout measure runs.
 */
package com.dalrotia.cp_ad.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dalrotia.cp_ad.R;

/**
 * 基于FrameLayout但可以限制FrameLayout最大高度的容器
 */
public class MaxHeightView extends FrameLayout {

    public static final float DEFAULT_HEIGHT_RATIO = 0.6f;  // 默认屏幕高度的0.6倍

    public static final float DEFAULT_HEIGHT_DIMEN = 0;//默认的高度像素值

    public float heightRatio = DEFAULT_HEIGHT_RATIO;

    /**
     * Holds the attribute dimension at first; calculateMaxHeight then replaces it with the final
     * cap in pixels.
     */
    public float maxHeight = DEFAULT_HEIGHT_DIMEN;

    /**
     * No attributes are read here, so the cap is always 0.6 times the screen height.
     */
    public MaxHeightView(Context context) {
        super(context);
        calculateMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        calculateMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        calculateMaxHeight();
    }

    /**
     * 初始化属性，未定义高度比例时默认为0.6
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        // Loops only over the attributes actually set in XML; an attribute that is not set keeps
        // its default value.
        final int N = attributes.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = attributes.getIndex(i);
            if (attr == R.styleable.MaxHeightView_mhv_HeightRatio) {
                heightRatio = attributes.getFloat(attr, DEFAULT_HEIGHT_RATIO);
            } else if (attr == R.styleable.MaxHeightView_mhv_HeightDimen) {
                maxHeight = attributes.getDimension(attr, DEFAULT_HEIGHT_DIMEN);
            }
        }
        attributes.recycle();
    }

    private int getScreenHeight(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Read only during construction, so the cap does not follow later changes in display
        // height.
        return wm.getDefaultDisplay().getHeight();
    }

    private void calculateMaxHeight() {
        /**当我没有定义heightDimen时，maxHeight取heightratio*screenHeight 一般是0.6*屏幕高度*/
        if (maxHeight <= DEFAULT_HEIGHT_DIMEN) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else {
            /**当他大于0 就是定义过，取值应该跟是0.6*屏幕高度取小值 有一个上限*/
            maxHeight = Math.min(maxHeight, heightRatio * getScreenHeight(getContext()));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY and AT_MOST apply the same clamp and keep their mode; UNSPECIFIED becomes
        // AT_MOST maxHeight. An EXACTLY spec taller than maxHeight therefore becomes EXACTLY maxHeight.
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        if (mode == View.MeasureSpec.EXACTLY) {
            // The cast drops the fraction, so a cap of 1200.6 is applied as 1200.
            height = height <= maxHeight ? height : (int) maxHeight;
        }

        if (mode == View.MeasureSpec.UNSPECIFIED) {
            height = (int) maxHeight;
            // After this change the AT_MOST branch below also runs, but height already equals the
            // cap, so it changes nothing.
            mode = View.MeasureSpec.AT_MOST;
        }

        if (mode == View.MeasureSpec.AT_MOST) {
            height = height <= maxHeight ? height : (int) maxHeight;
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, mode));
    }

}
