/*
 * One row of a position score report: an id, a signed flag, a score and the user's score, each
 * reached through plain accessors.
 */
package com.dalrotia.practice.bean.evaluate;

import java.io.Serializable;

/**
 * 标准的职位估分报告---list
 */
public class EstimateQuestionReportListBean implements Serializable{

    /**
     * id : 5023
     * is_signed : 1
     * score : 60
     * user_score : 71.5
     */
    public static final long serialVersionUID = 3177543933441989468L;
    public int id;
    /**
     * is_signed is kept as an int, such as the sample value 1, not as a boolean.
     */
    public int is_signed;
    public int score;
    /**
     * user_score is a String holding fractional text such as 71.5, while score is an int such as
     * 60. Parse user_score before comparing the two.
     */
    public String user_score;

    public int getId() {
        return id;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public int getScore() {
        return score;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }
}
