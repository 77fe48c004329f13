/*
 * Serializable per-subject entry of an evaluation, shared by EstimateResponse and EvaluateExam.
 * Its field names mix camelCase and snake_case. Status and paper_pattern are plain int codes,
 * while the exam, paper, exam-paper and record ids are kept as strings.
 */
package com.dalrotia.tikulib.beans.evaluate;

import java.io.Serializable;

/**
 * 评估的科目
 */
public class Subject implements Serializable {

    public String name;
    public String examinName;
    /**
     * An int code whose meaning is not fixed by this class; it stays 0 until set.
     */
    public int status;
    /**
     * The subject score and total score are strings, unlike the int status, so they are shown as
     * received.
     */
    public String subjectScore;
    public String subjectTotalScore;
    public int paper_pattern;
    public boolean examHavePositionList;
    /**
     * examine_id, paperId, examine_paper_id and recordId are four separate string ids. Code must
     * choose the one its request needs, because paperId and examine_paper_id are distinct fields.
     */
    public String examine_id;
    public String paperId;
    public String examine_paper_id;
    public String recordId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExaminName() {
        return examinName;
    }

    public void setExaminName(String examinName) {
        this.examinName = examinName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubjectScore() {
        return subjectScore;
    }

    public void setSubjectScore(String subjectScore) {
        this.subjectScore = subjectScore;
    }

    public String getSubjectTotalScore() {
        return subjectTotalScore;
    }

    public void setSubjectTotalScore(String subjectTotalScore) {
        this.subjectTotalScore = subjectTotalScore;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public boolean isExamHavePositionList() {
        return examHavePositionList;
    }

    public void setExamHavePositionList(boolean examHavePositionList) {
        this.examHavePositionList = examHavePositionList;
    }

    public String getExamine_id() {
        return examine_id;
    }

    public void setExamine_id(String examine_id) {
        this.examine_id = examine_id;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getExamine_paper_id() {
        return examine_paper_id;
    }

    public void setExamine_paper_id(String examine_paper_id) {
        this.examine_paper_id = examine_paper_id;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
