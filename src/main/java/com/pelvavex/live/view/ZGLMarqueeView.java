/*
 * Single-line TextView that scrolls overflowing text as an endless marquee. It always reports
 * itself as focused so the scroll keeps running.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯公告
 */
public class ZGLMarqueeView extends TextView {

    public ZGLMarqueeView(Context context) {
        this(context, null);
    }

    public ZGLMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only for a focused or selected view, so returning true keeps it
        // scrolling without real focus.
        return true;
    }
}
