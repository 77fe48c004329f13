package com.dalrotia.cp_live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A live card: its content raised over a shadow. */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
