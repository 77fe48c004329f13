/*
 * TextView that counts seconds on a java.util.Timer background thread and reports each tick to an
 * OnTickListener through a Handler; the view never sets its own text. pause and resume only flag
 * the timer task to skip ticks, reset zeroes the count, and stop cancels the Timer and drops
 * queued ticks.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

public class CountUpTextView extends AppCompatTextView {
    /**
     * Incremented on the timer thread; the listener receives whatever value count holds when the
     * message is handled, not when it was sent.
     */
    public long count = 0;//计数
    public boolean paused = false;
    public Timer timer = new Timer();
    public final static int MSG_TICK = 0x1;//定时任务
    public final static int TICK_INTERVAL = 1000;

    public CountUpTextView(Context context) {
        super(context);
    }

    public CountUpTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountUpTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重置
     */
    public void reset() {
        count = 0;
    }

    /**
     * 恢复
     */
    public void resume() {
        paused = false;
    }

    /**
     * 开始
     */
    public void start() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!paused) {
                    count++;
                    handler.sendEmptyMessage(MSG_TICK);
                }
            }
        };
        // The first tick fires at once, so count reaches 1 at start and then rises every 1000 ms;
        // after about 3 seconds the listener has seen 1, 2, 3, 4. Each call adds another task to
        // the same timer, and after stop a cancelled Timer rejects new tasks with
        // IllegalStateException.
        timer.schedule(timerTask, 0, TICK_INTERVAL);
    }

    /**
     * 停止
     */
    public void stop() {
        // Cancelling ends the timer thread, and removing pending messages keeps an already queued
        // tick from reaching the listener.
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The view leaving its window (its screen closed) ends the timer's thread with it.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Set on count listener.
     */
    public void setOnTickListener(OnTickListener listener) {
        tickListener = listener;
    }

    /**
     * 每秒钟的监听事件
     */
    public interface OnTickListener {

        /**
         * Called each second with count of seconds.
         *
         * @param timePass Count of seconds
         */
        void onTick(long timePass);
    }

    public OnTickListener tickListener;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TICK) {
                if (tickListener != null) {
                    tickListener.onTick(count);
                }
            }
        }

    };

    /**
     * 暂停
     */
    public void pause() {
        paused = true;
    }
}
