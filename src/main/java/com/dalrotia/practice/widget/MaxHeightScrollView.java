/*
 * Scroll view whose measured height is capped at a maximum read from the max_height attribute.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dalrotia.exercise.R;

public class MaxHeightScrollView extends ScrollView {
    public static final int DEFAULT_MAX_HEIGHT = 360;

    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // The default of 360 is in pixels, since getDimensionPixelSize returns its default value
        // unconverted.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_max_height,
                DEFAULT_MAX_HEIGHT);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with AT_MOST maxHeight. Shorter content wraps and
        // taller content scrolls, and the parent's own height limit is not consulted.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
