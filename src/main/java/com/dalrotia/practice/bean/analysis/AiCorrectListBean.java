/*
 * Top-level holder of AI correction results: a score string, an allow flag and a list of
 * AiCorrectContentBean entries, each carrying its own part_id.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;
import java.util.List;

public class AiCorrectListBean implements Serializable {
    /**
     * The score is a String, so a caller must parse it before comparing or adding scores.
     */
    public String ai_user_score;//ai评分
    public int allow_ai_correct;//1 允许批改 0,停止AI批改
    /**
     * Null until set, so callers should check before iterating.
     */
    public List<AiCorrectContentBean> ai_correct_content;

    public List<AiCorrectContentBean> getAi_correct_content() {
        return ai_correct_content;
    }

    public String getAi_user_score() {
        return ai_user_score;
    }

    public int getAllow_ai_correct() {
        return allow_ai_correct;
    }

    public void setAi_correct_content(List<AiCorrectContentBean> ai_correct_content) {
        this.ai_correct_content = ai_correct_content;
    }

    public void setAi_user_score(String ai_user_score) {
        this.ai_user_score = ai_user_score;
    }

    public void setAllow_ai_correct(int allow_ai_correct) {
        this.allow_ai_correct = allow_ai_correct;
    }
}
