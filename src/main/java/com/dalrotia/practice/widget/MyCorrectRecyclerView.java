/*
 * Caps a RecyclerView's measured height at maxHeight. The cap is built from two style attributes:
 * a ratio and an absolute dimension. init combines them with the screen height. onMeasure then
 * lowers the height spec to the cap, keeps its mode and measures as usual.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;

import unnamed.DisplayUtils;

public class MyCorrectRecyclerView extends RecyclerView {

    /**
     * Default share of the screen height used for the cap when the layout sets no ratio.
     */
    public static final float DEFAULT_HEIGHT_RATIO = 0.6f;
    /**
     * A zero dimension means none was given, which makes init use the ratio alone.
     */
    public static final float DEFAULT_HEIGHT_DIMEN = 0;

    public float heightRatio = DEFAULT_HEIGHT_RATIO;
    public float maxHeight = DEFAULT_HEIGHT_DIMEN;

    public MyCorrectRecyclerView(Context context) {
        super(context);
        init();
    }

    public MyCorrectRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so the cap uses the configured values; the one-argument
        // constructor skips this and uses both defaults.
        readStyleAttributes(context, attrs);
        init();
    }

    public MyCorrectRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
        init();
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        // Reads the MaxHeightLinearlayoutView styleable attributes, sharing their names with that
        // view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearlayoutView);
        heightRatio = typedArray.getFloat(R.styleable.MaxHeightLinearlayoutView_mhv_HeightRatio, DEFAULT_HEIGHT_RATIO);
        maxHeight = typedArray.getDimension(R.styleable.MaxHeightLinearlayoutView_mhv_HeightDimen, DEFAULT_HEIGHT_DIMEN);
        typedArray.recycle();
    }

    private void init() {
        // Example with a 2000 px screen and ratio 0.6: dimension 0 gives a cap of 1200, dimension
        // 1500 gives min(1500, 1200) = 1200, and dimension 800 gives 800.
        if (maxHeight <= 0) {
            maxHeight = heightRatio * DisplayUtils.getScreenHeight();
        } else {
            maxHeight = Math.min(maxHeight, heightRatio * DisplayUtils.getScreenHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //super.onMeasure限制最大高度
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // In all three modes a size above the cap becomes (int) maxHeight, which drops any
        // fraction (1200.6 → 1200). A size at or below the cap passes through unchanged.
        if (mode == MeasureSpec.EXACTLY) {
            height = height > maxHeight ? Integer.valueOf((int) maxHeight) : height;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = height > maxHeight ? Integer.valueOf((int) maxHeight) : height;
        }
        if (mode == MeasureSpec.AT_MOST) {
            height = height > maxHeight ? Integer.valueOf((int) maxHeight) : height;
        }


        // The original mode is kept. Under EXACTLY the view is measured at exactly the capped
        // height; under AT_MOST the cap becomes the upper bound given to the layout manager.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
