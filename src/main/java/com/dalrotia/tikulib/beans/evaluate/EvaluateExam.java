/*
 * Display copy of one evaluation exam whose camelCase fields match EstimateResponse's snake_case
 * ones, so list code works through getters instead of raw response fields. It reuses
 * EstimateResponse's nested ExamInfo and Position and the shared Subject list. Because it is
 * Serializable, it can travel in an Intent or Bundle.
 */
package com.dalrotia.tikulib.beans.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * 评估考试（列表展示用，由 EstimateResponse 转换而来）
 */
public class EvaluateExam implements Serializable {

    public String examineId;
    public String name;
    public String desc;
    public String average;
    /**
     * Average, top score and defeat stay strings, so they are shown as given with no number
     * parsing.
     */
    public String max;
    public String defeat;
    /**
     * Rank is the only int statistic, and it also reads 0 when it was never set.
     */
    public int rank;
    /**
     * The exam's score and total score are strings and are kept separate from the per-subject
     * scores in subjects.
     */
    public String score;
    public String totalScore;
    public List<Subject> subjects;
    /**
     * Has the same ExamInfo type as the response, so a converted value can be assigned directly
     * without copying fields.
     */
    public EstimateResponse.ExamInfo areaInfo;
    public EstimateResponse.Position position;
    /**
     * These are the counterparts of same_position_compare, show_report and has_explain in
     * EstimateResponse, and each stays false until set.
     */
    public boolean samePositionCompare;
    public boolean showReport;
    public boolean hasExplain;
    /**
     * Counterpart of explain_url; it stays null until set.
     */
    public String explainUrl;

    public String getExamineId() {
        return examineId;
    }

    public void setExamineId(String examineId) {
        this.examineId = examineId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getDefeat() {
        return defeat;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public EstimateResponse.ExamInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(EstimateResponse.ExamInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public EstimateResponse.Position getPosition() {
        return position;
    }

    public void setPosition(EstimateResponse.Position position) {
        this.position = position;
    }

    public boolean isSamePositionCompare() {
        return samePositionCompare;
    }

    public void setSamePositionCompare(boolean samePositionCompare) {
        this.samePositionCompare = samePositionCompare;
    }

    public boolean isShowReport() {
        return showReport;
    }

    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }

    public boolean isHasExplain() {
        return hasExplain;
    }

    public void setHasExplain(boolean hasExplain) {
        this.hasExplain = hasExplain;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }
}
