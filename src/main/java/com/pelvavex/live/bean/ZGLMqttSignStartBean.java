/*
 * Sign-in start message; isRoundOne also accepts 0 or negative rounds, so a missing round counts
 * as the first.
 */
package com.pelvavex.live.bean;

/**
 * 签到开始
 */
public class ZGLMqttSignStartBean {
    public int round;

    public boolean isRoundOne() {
        return round <= 1;
    }
}
