/*
 * Reports the outcome of handling a pushed exam as the target exam id plus one
 * TikuSdkMockPushHandleResult value. Both start null and are filled through setters or the public
 * fields.
 */
package com.dalrotia.tikulib.sdk.event;

import com.dalrotia.tikulib.sdk.bean.TikuSdkMockPushHandleResult;

/**
 * Function : 题库sdk 全局处理考试推送后的结果事件
 */

public class TikuSdkMockPushAddAndSwitchExamEvent {
    public String targetExamId;
    //针对某个考试处理的最终类型
    public TikuSdkMockPushHandleResult optType;

    public TikuSdkMockPushHandleResult getOptType() {
        return optType;
    }

    public String getTargetExamId() {
        return targetExamId;
    }


    public void setOptType(TikuSdkMockPushHandleResult optType) {
        this.optType = optType;
    }

    public void setTargetExamId(String targetExamId) {
        this.targetExamId = targetExamId;
    }
}
