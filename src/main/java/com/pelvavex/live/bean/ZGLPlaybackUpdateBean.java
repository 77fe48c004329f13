/*
 * Holds playback progress for one code: current and total seconds plus an online flag. The
 * constructor sets these values, and they are read through getters and toString.
 */
package com.pelvavex.live.bean;

public class ZGLPlaybackUpdateBean {

    public String code;

    public long currentSeconds;
    public long totalSeconds;
    public boolean isOnline;


    /**
     * The argument order puts isOnline before the two second counts, unlike the order of the
     * fields.
     */
    public ZGLPlaybackUpdateBean(String code, boolean isOnline, long currentSeconds, long totalSeconds) {
        this.code = code;
        this.isOnline = isOnline;
        this.currentSeconds = currentSeconds;
        this.totalSeconds = totalSeconds;
    }

    public String getCode() {
        return code;
    }

    public long getCurrentSeconds() {
        return currentSeconds;
    }

    public long getTotalSeconds() {
        return totalSeconds;
    }

    public boolean isOnline() {
        return isOnline;
    }

    @Override
    public String toString() {
        // Quotes the code, for example ZGLPlaybackUpdateBean{code='r1', isOnline=true,
        // currentSeconds=30, totalSeconds=600}.
        return "ZGLPlaybackUpdateBean{" +
                "code='" + code + '\'' +
                ", isOnline=" + isOnline +
                ", currentSeconds=" + currentSeconds +
                ", totalSeconds=" + totalSeconds +
                '}';
    }
}
