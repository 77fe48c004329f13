/*
 * Holds a manual correction result: advice, evaluation, issue, merit and score as text, a download
 * url, and a list of answer sheet entries that each carry one correction image string. Both the
 * outer class and AnswerSheetBean implement Serializable, so a whole result can be written out.
 */
package com.dalrotia.practice.bean.shenlun;

import java.io.Serializable;
import java.util.List;

public class ManualCorrectResult implements Serializable {

    /**
     * advice❤ : --
     * evaluation❤ : 啊啊啊发顺丰撒的撒
     * issue❤ : 发撒的发的
     * merit❤ : 阿斯蒂芬是
     * score❤ : 0
     */

    public String advice;
    public String evaluation;
    public String issue;
    public String merit;
    /**
     * score is a String, so the sample value 0 arrives as text and needs parsing before any
     * arithmetic.
     */
    public String score;
    public String cdn_download_url;
    public List<AnswerSheetBean> answer_sheet;

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getMerit() {
        return merit;
    }

    public void setMerit(String merit) {
        this.merit = merit;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    /**
     * Returns the stored list itself, which is null when unset.
     */
    public List<AnswerSheetBean> getAnswer_sheet() {
        return answer_sheet;
    }

    public void setAnswer_sheet(List<AnswerSheetBean> answer_sheet) {
        this.answer_sheet = answer_sheet;
    }

    /**
     * This class must stay Serializable. Serializing a ManualCorrectResult writes every element of
     * answer_sheet, and a non-serializable element would raise NotSerializableException.
     */
    public static class AnswerSheetBean implements Serializable{

        public String correction_img;

        public String getCorrection_img() {
            return correction_img;
        }

        public void setCorrection_img(String correction_img) {
            this.correction_img = correction_img;
        }
    }
}
