/*
 * Calls ZGLSmallClassCallManager.getPicLiveBitmap on the main thread right away on start, then
 * every 5 seconds until stopTimer.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 图片推流：定时截取本地画面上传
 */
public class ZGLPicLiveTimer {
    public static final long PERIOD = 5000L;
    public final Context mContext;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            ZGLSmallClassCallManager.getInstance(mContext).getPicLiveBitmap();
            // The task reschedules itself, so removeCallbacks in stopTimer is the only thing that
            // ends the loop.
            mHandler.postDelayed(this, PERIOD);
        }
    };

    public ZGLPicLiveTimer(Context context) {
        this.mContext = context;
    }

    public void startTimer() {
        // Removing pending runs first keeps a second start from running two chains.
        stopTimer();
        mHandler.post(mTask);
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mTask);
    }
}
