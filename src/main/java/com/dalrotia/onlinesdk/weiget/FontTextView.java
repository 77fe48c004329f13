/*
 * A text view that forwards both standard constructors to ImpactTextView, so its font and drawing
 * come wholly from that parent.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalrotia.view.widget.ImpactTextView;

/**
 * 学习报告里的数字（时长、天数、课节、出勤），用数字字体显示
 */
public class FontTextView extends ImpactTextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
