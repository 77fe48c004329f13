/*
 * Shows an optional icon and a formatted time that a main-thread Handler moves by one second per
 * tick, down or up as set in EDynamicConfig. start posts the first tick one second later. Each
 * tick changes totalCount, redraws the text, calls realPaperOver on an exact match with
 * realPaperTime, and then either stops with timeOver at stopTime or posts itself again. pauseTime
 * and destoryTime clear running and remove the pending tick. continueTime restarts only when the
 * clock is not running, and setConfig resets the count without starting anything.
 */
package com.ui.libui.timerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The answer-sheet clock: an icon and a time that counts down or up once a second, as its
 * EDynamicConfig says. Reports reaching the stop time (timeOver) and passing the real exam's
 * duration (realPaperOver).
 */
public class ETimerView extends LinearLayout {

    public interface OnTimeCountDownListener {
        void timeOver();
    }

    public interface OnRealPaperArrivedListener {
        void realPaperOver();
    }

    private final ImageView imageView;
    private final TextView timeView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The default config counts up from 0, shows seconds, and has no stop time or real-paper time.
     */
    private EDynamicConfig config = new EDynamicConfig.Builder().build();
    private int totalCount;
    private boolean running;
    /** Whether pauseTime stopped the clock (until continueTime or start). */
    public boolean isPause;
    private OnTimeCountDownListener timeCountDownListener;
    private OnRealPaperArrivedListener realPaperArrivedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after running has been cleared ends the chain without changing the
            // count.
            if (!running) {
                return;
            }
            totalCount += config.countDown ? -1 : 1;
            showTime();
            // This is an equality test, not a threshold. Counting down from 5400 with
            // realPaperTime 1800, the listener fires once, on the tick that reaches 1800; setting
            // the count past 1800 skips it.
            if (config.realPaperTime >= 0 && totalCount == config.realPaperTime && realPaperArrivedListener != null) {
                realPaperArrivedListener.realPaperOver();
            }
            // A countdown stops when the count reaches or drops below stopTime, and a count up
            // stops when it reaches or passes it; a stopTime of -1 never stops. For a countdown
            // starting at 3 with stop 0, the third tick shows 00:00:00, calls timeOver and posts
            // no further tick.
            if (config.stopTime >= 0 && (config.countDown ? totalCount <= config.stopTime : totalCount >= config.stopTime)) {
                running = false;
                if (timeCountDownListener != null) {
                    timeCountDownListener.timeOver();
                }
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    public ETimerView(Context context) {
        this(context, null);
    }

    public ETimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timeView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (4 * getResources().getDisplayMetrics().density);
        addView(timeView, params);
    }

    public void setConfig(EDynamicConfig config) {
        this.config = config;
        // Resets the count to the config's start value and shows it; whether the clock is running
        // does not change.
        this.totalCount = config.totalStartTime;
        showTime();
    }

    public void setOnTimeCountDownListener(OnTimeCountDownListener listener) {
        this.timeCountDownListener = listener;
    }

    public void setOnRealPaperArrivedListener(OnRealPaperArrivedListener listener) {
        this.realPaperArrivedListener = listener;
    }

    /** The current count in seconds (time left when counting down, time used when up). */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        showTime();
    }

    public void start() {
        // Removing any pending tick first keeps repeated start calls from running two tick chains,
        // which would move the clock two seconds per second.
        handler.removeCallbacks(tick);
        running = true;
        isPause = false;
        showTime();
        handler.postDelayed(tick, 1000);
    }

    public void pauseTime() {
        running = false;
        isPause = true;
        handler.removeCallbacks(tick);
    }

    public void continueTime() {
        // Restarting goes through start, so the first tick comes a full second later and the
        // second that was in progress at the pause begins again.
        if (!running) {
            start();
        }
    }

    public void destoryTime() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void setImgGone(int visibility) {
        imageView.setVisibility(visibility);
    }

    public void setImgRes(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    /** colorRes: a colour resource; sizeSp: the text size in sp. */
    public void setTimerColorAndSize(int colorRes, int sizeSp) {
        timeView.setTextColor(getResources().getColor(colorRes));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    private void showTime() {
        // Negative counts are shown as zero. For example, 3725 seconds shows as 01:02:05, or 01:02
        // when seconds are hidden.
        int seconds = Math.max(totalCount, 0);
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        if (config.showSecond) {
            timeView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds % 60));
        } else {
            timeView.setText(String.format(Locale.CHINA, "%02d:%02d", hours, minutes));
        }
    }
}
