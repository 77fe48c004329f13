package com.dalrotia.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for scores and times in the display face: bold sans-serif, condensed where the
 * system has it.
 */
public class ImpactTextView extends AppCompatTextView {

    public ImpactTextView(Context context) {
        this(context, null);
    }

    public ImpactTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ImpactTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
