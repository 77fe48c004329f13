/*
 * Small-class timer state. Each status getter matches one exact code, so an unknown code makes all
 * three false. isUp is true only for direction 1, so any other value reads as counting down.
 */
package com.pelvavex.live.bean;

/**
 * 小班课计时
 */
public class ZGLScCountDownBean {
    public int status;//0:无效 1:计时中 2:停止
    public int direction;//1:正计时 0:倒计时
    public long duration;//毫秒
    public long server_time;

    public boolean isInvalid() {
        return status == 0;
    }

    public boolean isOn() {
        return status == 1;
    }

    public boolean isOff() {
        return status == 2;
    }

    public boolean isUp() {
        return direction == 1;
    }

    public long getDurationTime() {
        return duration;
    }

    public long getServerTime() {
        return server_time;
    }
}
