package com.pelvavex.mini.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button drawn with a rounded outline in its stroke colour (the follow button of a column card). */
public class ButtonStyle extends AppCompatTextView {

    private final GradientDrawable outline = new GradientDrawable();

    public ButtonStyle(Context context) {
        this(context, null);
    }

    public ButtonStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setCornerRadius(getResources().getDisplayMetrics().density * 14);
        setBackground(outline);
    }

    public void setStroke_color(int color) {
        outline.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
    }
}
