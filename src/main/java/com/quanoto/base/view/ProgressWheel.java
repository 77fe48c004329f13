/*
 * An indeterminate ProgressBar. Both constructors end in the two-argument one, which turns on
 * indeterminate mode so the bar spins without a progress value.
 */
package com.quanoto.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning wheel shown while something loads.
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
