/*
 * Playback speed option pairing the numeric rate with its display text.
 */
package com.pelvavex.live.bean;

/**
 * 倍速
 */
public class ZGLSpeedRateBean {
    public float speedRateNo;
    public String speedRateDesc;

    public ZGLSpeedRateBean(float speedRateNo, String speedRateDesc) {
        this.speedRateNo = speedRateNo;
        this.speedRateDesc = speedRateDesc;
    }
}
