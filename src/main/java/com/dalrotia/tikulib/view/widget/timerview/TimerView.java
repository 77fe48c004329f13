/*
 * A vertical layout that shows an exam clock counting up or down once per second. setConfig copies
 * a DynamicConfig into fields, and start() schedules a TimerTask on a java.util.Timer that changes
 * totalStartTime off the UI thread. Each tick posts a message that mHandler handles by redrawing
 * the text and firing listeners when the count equals stopTime or realPaperArrivedTime. pauseTime
 * and continueTime only toggle a flag that the task checks, while destoryTime stops the timer for
 * good, which detaching from the window also does.
 */
package com.dalrotia.tikulib.view.widget.timerview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 试卷计时view，支持正向计时和倒计时
 */

public class TimerView extends LinearLayout {

    public TextView tvCountdownTotal; //总的倒计时布局
    public ImageView topTimeImg;
    public ImageView bottomTimeImg;
    public OnTimeCountDownListener onTimeCountDownListener;
    public OnRealPaperArrivedListener onRealPaperArrivedListener;

    /**
     * Kept volatile so that readers on the UI thread (the handler and getTotalCount) see the timer
     * thread's writes, while writers lock on the view.
     */
    public volatile int totalStartTime;//整个试卷的时间
    public int stopTime = 0;//计时器停止的时间
    public int realPaperArrivedTime = 0;

    public Timer totalTimer;
    public boolean isCountDown = false;//是否倒计时  默认是正向计时
    public boolean showSecond = false;//是否显示秒
    /**
     * While this is true the task still runs every second but leaves the count alone and posts
     * nothing.
     */
    public boolean isPause = false;

    /**
     * 整个试卷的计时器
     */
    public TimerTask totalTimerTask;
    public final int UPDATE_TOTAL = 2002;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the view, normally the main thread, where changing tvCountdownTotal is allowed.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_TOTAL) {
                tvCountdownTotal.setText(getStringTime(totalStartTime));
                // These are exact-equality checks against the value read when the message is
                // handled. When counting down from 3 with stopTime 0, the display shows 2, 1, 0
                // and timeOver fires on the 0. A count that jumps past the target never fires.
                if (totalStartTime == stopTime) {
                    if (onTimeCountDownListener != null) {
                        onTimeCountDownListener.timeOver();
                    }
                }
                if (totalStartTime == realPaperArrivedTime) {
                    if (onRealPaperArrivedListener != null) {
                        onRealPaperArrivedListener.realPaperOver();
                    }
                }
            }
        }
    };

    public void setOnRealPaperArrivedListener(OnRealPaperArrivedListener onRealPaperArrivedListener) {
        this.onRealPaperArrivedListener = onRealPaperArrivedListener;
    }

    public interface OnRealPaperArrivedListener {
        void realPaperOver();
    }

    public interface OnTimeCountDownListener {
        void timeOver();
    }

    public TimerView(Context context) {
        super(context);
        initDefault(context);
    }

    public TimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefault(context);
    }

    public TimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefault(context);
    }

    /**
     * Every constructor comes through here. The layout is inflated into this view, and the Timer
     * is created once; it can only run tasks until destoryTime cancels it.
     */
    private void initDefault(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.layout_view_timer_coutdonw_view, this);
        tvCountdownTotal = itemView.findViewById(R.id.tv_countdown_total);
        topTimeImg = itemView.findViewById(R.id.top_arc_img);
        bottomTimeImg = itemView.findViewById(R.id.bottom_arc_img);
        totalTimer = new Timer();
    }


    /**
     * 获取解析完成的倒计时时间
     */
    private String getStringTime(int cnt) {
        String timeS;
        // With showSecond, 3725 becomes 01:02:05 and 125 becomes 02:05. Without it, minutes are
        // not wrapped into hours, so 3725 becomes 62:05.
        if (showSecond) {
            int hour = cnt / 3600;
            int min = cnt % 3600 / 60;
            int second = cnt % 60;
            if (hour == 0) {
                timeS = String.format(Locale.CHINA, "%02d:%02d", min, second);
            } else {
                timeS = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
            }
        } else {
            int min = cnt / 60;
            int second = cnt % 60;
            timeS = String.format(Locale.CHINA, "%02d:%02d", min, second);
        }
        return timeS;

    }

    private void startTotalTimer() {
        // The null check makes repeated start() calls schedule only one task. The delay of 0 makes
        // the first tick run at once, so the count moves by one right after start.
        if (totalTimerTask == null) {
            totalTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (!isPause) {
                        // Locking on the view pairs with setTotalCount, so a value set there is
                        // not lost between the read and the write of this step.
                        synchronized (TimerView.this) {
                            if (isCountDown) {
                                // A finished countdown sends no further updates.
                                if (totalStartTime <= 0) {
                                    return;
                                }
                                totalStartTime--;
                            } else {
                                totalStartTime++;
                            }

                            // Counting down cannot reach here below 0. Counting up, this resets a
                            // negative start to 0 on the first tick, so -5 goes to 0 and not -4.
                            if (totalStartTime <= 0) {
                                totalStartTime = 0;
                            }
                        }
                        // The message carries no value; the handler reads totalStartTime when it
                        // runs.
                        mHandler.sendEmptyMessage(UPDATE_TOTAL);
                    }
                }
            };
            totalTimer.schedule(totalTimerTask, 0, 1000);
        }
    }

    // 默认值: isCountDown是false  showSecond 是false  totalStartTime是0  stopTime 是0  realPaperArrivedTime 是0
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destoryTime();
    }


    /**
     * 继续计时
     */
    public void continueTime() {
        isPause = false;
    }

    /**
     * This also drops any queued display updates. The cancelled Timer accepts no new tasks, so the
     * count cannot be resumed on this view afterwards.
     */
    public void destoryTime() {
        if (totalTimerTask != null) {
            totalTimerTask.cancel();
        }
        totalTimer.cancel();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 暂停
     */
    public void pauseTime() {
        isPause = true;
    }

    /**
     * 倒计时还是正向计时..
     *
     * @param config
     */
    public void setConfig(DynamicConfig config) {
        // This only copies values and neither starts nor restarts the task. A running task picks
        // up the new direction and count on its next tick.
        isCountDown = config.isCountDown();
        showSecond = config.isShowSecond();
        totalStartTime = config.getTotalStartTime();
        stopTime = config.getStopTime();
        realPaperArrivedTime = config.getRealPaperTime();
    }


    /**
     * 设置上下两张图片的可见性
     */
    public void setImgGone(int visibility) {
        topTimeImg.setVisibility(visibility);
        bottomTimeImg.setVisibility(visibility);
    }


    public void start() {
        startTotalTimer();
    }

    public void setOnTimeCountDownListener(OnTimeCountDownListener onTimeCountDownListener) {
        this.onTimeCountDownListener = onTimeCountDownListener;
    }

    /**
     * 设置时间颜色和大小
     */
    public void setTimerColorAndSize(int color, int sp) {
        // The color goes through UIUtils.getColor first, and setTextSize reads sp as scaled
        // pixels.
        tvCountdownTotal.setTextColor(UIUtils.getColor(color));
        tvCountdownTotal.setTextSize(sp);
    }

    /**
     * 设置当前计时的时间
     */
    public void setTotalCount(int totalCount) {
        // Taking the same lock as the tick keeps a tick in progress from overwriting the new
        // value. The display shows it only after the next tick.
        synchronized (this) {
            this.totalStartTime = totalCount;
        }
    }

    /**
     * 获取当前的计时器的时间
     */
    public int getTotalCount() {
        // This reads without the lock and relies on volatile for the latest count.
        return totalStartTime;
    }
}
