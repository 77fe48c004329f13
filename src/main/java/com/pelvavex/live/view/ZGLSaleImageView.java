/*
 * Image view for a single product picture; only the constructor used for XML inflation turns on
 * bound adjustment and center-crop scaling, while the code-only constructor keeps ImageView
 * defaults.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 单品商品图片
 */
public class ZGLSaleImageView extends ImageView {

    public ZGLSaleImageView(Context context) {
        super(context);
    }

    public ZGLSaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
