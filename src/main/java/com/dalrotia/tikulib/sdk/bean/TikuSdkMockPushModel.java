/*
 * Carries the fields of a push message as public fields with getters and setters: two int type
 * codes and three string ids for exam, paper and practice. Nothing here validates the ids or ties
 * any of them to the type codes.
 */
package com.dalrotia.tikulib.sdk.bean;

/**
 * Function : 题库sdk 全局的跳转推送消息结构
 */

public class TikuSdkMockPushModel {
    /**
     * Int code with no range check; it reads 0 when never set.
     */
    public int tiku_sdk_type;
    /**
     * 考试id
     */
    public String exam_id;
    public int jump_exam_type;
    /**
     * 模考id
     */
    public String paper_id;
    /**
     * 练习id
     */
    public String practice_id;

    public String getExam_id() {
        return exam_id;
    }

    public int getJump_exam_type() {
        return jump_exam_type;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public int getTiku_sdk_type() {
        return tiku_sdk_type;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setJump_exam_type(int jump_exam_type) {
        this.jump_exam_type = jump_exam_type;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setTiku_sdk_type(int tiku_sdk_type) {
        this.tiku_sdk_type = tiku_sdk_type;
    }
}
