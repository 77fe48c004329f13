/*
 * Serializable bean that wraps one manual marking: the mode as a string, the nested
 * ManualCorrectContentBean with the marking details, and the teacher's whole-number score.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

/**
 * 名称：手动批改信息
 */

public class ManualCorrectListBean implements Serializable {
    public String manual_comment_mode;                                  // 手动批改的模式
    /**
     * Not created by default; it stays null until it is set, so callers must check for null before
     * reading its fields.
     */
    public ManualCorrectContentBean manual_correct_content;             // 手动批改的内容
    public int manual_set_score;                                        // 老师判分

    public String getManual_comment_mode() {
        return manual_comment_mode;
    }

    public ManualCorrectContentBean getManual_correct_content() {
        return manual_correct_content;
    }

    public int getManual_set_score() {
        return manual_set_score;
    }

    public void setManual_comment_mode(String manual_comment_mode) {
        this.manual_comment_mode = manual_comment_mode;
    }

    public void setManual_correct_content(ManualCorrectContentBean manual_correct_content) {
        this.manual_correct_content = manual_correct_content;
    }

    public void setManual_set_score(int manual_set_score) {
        this.manual_set_score = manual_set_score;
    }
}
