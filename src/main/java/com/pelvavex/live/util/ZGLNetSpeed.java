/*
 * Computes download speed in KB/s from the difference in received bytes between two calls. The
 * first call only records a sample and returns "0".
 */
package com.pelvavex.live.util;

import android.net.TrafficStats;

/**
 * 下行网速：两次取样之间本应用收到的字节数
 */
public class ZGLNetSpeed {
    public long mLastBytes = -1;
    public long mLastTime;

    /**
     * @return KB/s
     */
    public String getNetSpeed(int uid) {
        long bytes = TrafficStats.getUidRxBytes(uid);
        // Falls back to the device-wide byte count when per-uid statistics are unsupported.
        if (bytes == TrafficStats.UNSUPPORTED) {
            bytes = TrafficStats.getTotalRxBytes();
        }
        long now = System.currentTimeMillis();
        long speed = 0;
        if (mLastBytes >= 0 && now > mLastTime && bytes >= mLastBytes) {
            // For example, 512,000 bytes over 2000 ms gives 512000 * 1000 / 2000 / 1024 = 250. A
            // counter that went down, or no elapsed time, yields 0.
            speed = (bytes - mLastBytes) * 1000 / (now - mLastTime) / 1024;
        }
        mLastBytes = bytes;
        mLastTime = now;
        return String.valueOf(speed);
    }
}
