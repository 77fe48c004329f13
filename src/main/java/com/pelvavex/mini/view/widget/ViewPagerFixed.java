package com.pelvavex.mini.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's pager (home_fragment.xml): the shared ViewPagerFixed, which ignores the
 * "pointerIndex out of range" errors multi-touch raises.
 */
public class ViewPagerFixed extends com.dalrotia.view.widget.ViewPagerFixed {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
