package com.pelvavex.mini.view.widget.indexBar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The letter index bar beside the province list (province_activity). No caller sets it up yet, so
 * it holds only the constructors the layout inflater calls.
 */
public class IndexBar extends View {
    public IndexBar(Context context) {
        super(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
