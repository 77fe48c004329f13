package com.dalrotia.exercise.constant;

/**
 * Types of the events the exercise screens send to the online-class host.
 */
public enum ClassOnlineEventType {
    /**
     * 试卷内下载
     */
    INNER_PAPER_DOWNLOAD(1),
    /**
     * 解析视频地址出错，转到视频播放
     */
    ERROR_VIDEO_ANALYSIS(2),
    /**
     * 登录过期
     */
    TOKEN_OUT_TIME(3);

    private final int value;

    ClassOnlineEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
