package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with an icon above it, both centred: the editor's text-style buttons.
 */
public class TextDrawableCenter extends AppCompatTextView {

    public TextDrawableCenter(Context context) {
        this(context, null);
    }

    public TextDrawableCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setImageTop(int drawableRes) {
        setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }
}
