/*
 * Serializable bean for a teacher's marking of one subjective answer: a remark, attached files,
 * canvas drawings, an int score and the question id. All five fields are read and written through
 * plain accessors.
 */
package com.dalrotia.practice.bean.analysis;

import com.dalrotia.practice.bean.AccessoriesFileBean;

import java.io.Serializable;
import java.util.List;

/**
 * 主观题答题卡：老师批改的内容
 */
public class HomeworkCorrectBean implements Serializable{

    public String remark;      // 老师批注
    public List<AccessoriesFileBean> appendant;  // 老师批阅的附件
    public List<AccessoriesFileBean> canvas_info;  // 老师画板上批阅的内容
    /**
     * An int, so the score can only be a whole number; compare ManualCorrectContentBean, which
     * keeps its question score as a String.
     */
    public int correct_score;   // 老师判分
    public String question_id;  // 问题ID

    public List<AccessoriesFileBean> getAppendant() {
        return appendant;
    }

    /**
     * The camel-case accessor pair getCanvasInfo and setCanvasInfo is backed by the field
     * canvas_info, so code that serializes by property name sees canvasInfo while code that uses
     * field names sees canvas_info.
     */
    public List<AccessoriesFileBean> getCanvasInfo() {
        return canvas_info;
    }

    public int getCorrect_score() {
        return correct_score;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setAppendant(List<AccessoriesFileBean> appendant) {
        this.appendant = appendant;
    }

    public void setCanvasInfo(List<AccessoriesFileBean> canvas_info) {
        this.canvas_info = canvas_info;
    }

    public void setCorrect_score(int correct_score) {
        this.correct_score = correct_score;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
