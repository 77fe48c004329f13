/*
 * Serializable bean for the content of a manual marking: lists of marked images, comment texts and
 * video comments, together with the question id, the question score and a record id. The lists are
 * not initialised, so each stays null until a setter or deserialization fills it.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;
import java.util.List;

/**
 * 名称：手动批改的内容
 */

public class ManualCorrectContentBean implements Serializable {

    public List<String> correct_img_result;                // 批改的图片
    public List<CorrectTextResultBean> correct_text_result; // 老师写的评语
    /**
     * An int here, while the other beans in this package hold question_id as a String, so
     * comparing across them needs a conversion.
     */
    public int question_id;
    /**
     * Kept as a String; it must be parsed before any arithmetic, and parsing fails on null or
     * non-numeric text.
     */
    public String question_score;                          // 题目分数
    public int record_id;
    public List<String> correct_video_result;              // 老师的视频评语

    public List<String> getCorrect_img_result() {
        return correct_img_result;
    }

    public List<CorrectTextResultBean> getCorrect_text_result() {
        return correct_text_result;
    }

    public List<String> getCorrect_video_result() {
        return correct_video_result;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getQuestion_score() {
        return question_score;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setCorrect_img_result(List<String> correct_img_result) {
        this.correct_img_result = correct_img_result;
    }

    public void setCorrect_text_result(List<CorrectTextResultBean> correct_text_result) {
        this.correct_text_result = correct_text_result;
    }

    public void setCorrect_video_result(List<String> correct_video_result) {
        this.correct_video_result = correct_video_result;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_score(String question_score) {
        this.question_score = question_score;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }
}
