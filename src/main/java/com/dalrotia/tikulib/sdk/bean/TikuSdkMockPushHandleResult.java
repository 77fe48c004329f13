package com.dalrotia.tikulib.sdk.bean;

/**
 * Function : 题库sdk 考试推送。针对某个考试来处理的结果。
 */

public enum TikuSdkMockPushHandleResult {
    /**
     * 收到推送的考试，用户没有添加这个考试
     */
    ADD_SWITCH_OPEN_MOCK,
    /**
     * 收到推送的考试，用户有添加这个考试，但是和当前考试不一致
     */
    SWITCH_OPEN_MOCK,
    /**
     * 收到推送的考试，用户有添加这个考试，和当前考试一致，跳转到模考
     */
    OPEN_MOCK
}
