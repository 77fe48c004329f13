/*
 * Builds its children in code: an icon and a text line that take turns in one slot above a
 * horizontal bar of 0 to 100. setImageResource shows the icon and hides the text, setProgressText
 * does the reverse, and setProgress only moves the bar. Each show() call restarts one shared hide
 * timer, so repeated calls during a gesture keep the overlay up.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Overlay shown over the player while a gesture changes brightness, volume (icon + bar) or the
 * seek position (time text + bar). show() makes it visible and it hides itself shortly after the
 * last change.
 */
public class VideoChangeLayout extends LinearLayout {

    private static final long HIDE_DELAY = 1000;

    public ImageView iconView;
    public TextView textView;
    public ProgressBar progressBar;

    /**
     * A single Runnable instance, so removeCallbacks in show() can find and cancel the pending
     * hide.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public VideoChangeLayout(Context context) {
        super(context);
        initViews();
    }

    public VideoChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(getContext());
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        // The text starts hidden, so until setProgressText is called only the icon and the bar
        // take space.
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 120 dp converted to pixels by screen density; at density 2.0 the bar is 240 px wide, and
        // the cast drops any fraction.
        int width = (int) (120 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
    }

    public void setProgressText(String text) {
        textView.setText(text);
        textView.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Cancelling before reposting leaves at most one pending hide; calls at 0 ms and 600 ms
        // hide the view at 1600 ms, not 1000 ms.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY);
    }
}
