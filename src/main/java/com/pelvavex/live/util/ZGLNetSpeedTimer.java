/*
 * Samples ZGLNetSpeed on a java.util.Timer background thread, first after mDelayTime and then
 * every mPeriodTime ms (both 1000 by default). Each result is posted to the handler as a message
 * with what set to NET_SPEED_TIMER_DEFAULT and the KB/s string as obj. The delay and period
 * setters only take effect if called before startSpeedTimer.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时取网速，以 what=101010、obj=KB/s 字符串发给 handler
 */
public class ZGLNetSpeedTimer {
    public static final int NET_SPEED_TIMER_DEFAULT = 101010;
    public final Context mContext;
    public final ZGLNetSpeed mNetSpeed;
    public final Handler mHandler;
    public long mDelayTime = 1000L;
    public long mPeriodTime = 1000L;
    public Timer mTimer;

    public ZGLNetSpeedTimer(Context context, ZGLNetSpeed netSpeed, Handler handler) {
        this.mContext = context;
        this.mNetSpeed = netSpeed;
        this.mHandler = handler;
    }

    public ZGLNetSpeedTimer setDelayTime(long delayTime) {
        this.mDelayTime = delayTime;
        return this;
    }

    public ZGLNetSpeedTimer setPeriodTime(long periodTime) {
        this.mPeriodTime = periodTime;
        return this;
    }

    public void startSpeedTimer() {
        // Cancelling any running timer first keeps a second start from leaving two timers posting.
        stopSpeedTimer();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                msg.what = NET_SPEED_TIMER_DEFAULT;
                // The uid is this app's own, so where per-uid statistics exist the speed counts
                // only this app's traffic.
                msg.obj = mNetSpeed.getNetSpeed(mContext.getApplicationInfo().uid);
                mHandler.sendMessage(msg);
            }
        }, mDelayTime, mPeriodTime);
    }

    public void stopSpeedTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why start always creates a new
            // one.
            mTimer.cancel();
            mTimer = null;
        }
    }
}
