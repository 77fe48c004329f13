/*
 * Wraps a TitleView built in code in a FrameLayout at full width and a fixed height of 48dp,
 * computed as 48 * density + 0.5 and truncated (132px at density 2.75), and exposes it through
 * getTitleView.
 */
package com.quanoto.titleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a TitleView below the status bar height padding.
 */
public class TitleViewCompatible extends FrameLayout {

    public TitleView mTitleView;

    public TitleViewCompatible(Context context) {
        this(context, null);
    }

    public TitleViewCompatible(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleView = new TitleView(context);
        int height = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public TitleView getTitleView() {
        return mTitleView;
    }
}
