package com.dalrotia.cp_live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row of a live's category labels, laid out side by side. */
public class LabelLinearLayout extends LinearLayout {

    public LabelLinearLayout(Context context) {
        this(context, null);
    }

    public LabelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
