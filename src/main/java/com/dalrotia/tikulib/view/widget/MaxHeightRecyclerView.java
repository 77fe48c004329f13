/*
 * A RecyclerView whose measured height is limited by the maxHeight attribute read from XML;
 * without a positive value it measures normally.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;

public class MaxHeightRecyclerView extends RecyclerView {

    public int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        
    }

    private void initialize(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content. These come back negative
        // and, like the 0 default, turn the cap off in onMeasure.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        typedArray.recycle();
    }

    /**
     * With mMaxHeight at 400 px and content needing 1000 px, the list measures 400 px. The
     * Context-only constructor leaves mMaxHeight at 0, so heightSpec passes through unchanged.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 设置了最大高度时，高度不超过 mMaxHeight
        int finalHeight = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight,
                MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, finalHeight);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }
}
