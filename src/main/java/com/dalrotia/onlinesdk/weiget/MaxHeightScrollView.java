/*
 * A ScrollView capped at maxHeight: the constructor reads the cap from the mhsv_max_height
 * attribute, and each measure pass replaces the height spec it received with an AT_MOST spec of
 * that cap.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.dalrotia.onlinesdk.R;

import unnamed.ScreenUtils;

/**
 * 带有最大高度限制的ScrollView
 */
public class MaxHeightScrollView extends ScrollView {
    public final int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context,null);
    }
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // When the attribute is absent, the cap falls back to 300dp converted to pixels.
        maxHeight = a.getDimensionPixelSize(
                R.styleable.MaxHeightScrollView_mhsv_max_height,ScreenUtils.dp2px(300));
        a.recycle();
    }

    @Override
    public void onMeasure(int width, int height) {
        // With a 600px cap, 400px of content measures 400px, while 900px of content measures 600px
        // and scrolls.
        super.onMeasure(width,View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
