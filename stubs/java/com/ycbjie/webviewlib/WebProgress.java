// Stand-in for YCWebView (com.ycbjie.webviewlib), not served by Maven Central: only the members this app calls.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A thin horizontal bar showing page load progress (0-100). */
public class WebProgress extends ProgressBar {
    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setColor(int color) {
        setProgressTintList(android.content.res.ColorStateList.valueOf(color));
    }

    public void setWebProgress(int newProgress) {
        setVisibility(VISIBLE);
        setProgress(newProgress);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
