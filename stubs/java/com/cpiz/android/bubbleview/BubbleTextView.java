// Stand-in for BubbleView (com.cpiz.android.bubbleview), not served by Maven Central: only the members this app calls.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView on a rounded dark bubble. */
public class BubbleTextView extends TextView implements BubbleStyle {
    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(4 * density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        int p = (int) (8 * density);
        setPadding(p, p, p, p);
    }
}
