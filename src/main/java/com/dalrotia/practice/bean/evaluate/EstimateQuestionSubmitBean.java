/*
 * Collects the data sent with a submission: an exam id, a paper id, a record id, a user id and a
 * list of SubmitQuestionsBean entries. Nothing is validated or filled in here.
 */
package com.dalrotia.practice.bean.evaluate;

import java.util.List;

/**
 * Estimate请求提交--实体类
 */
public class EstimateQuestionSubmitBean {


    /**
     * All four ids are Strings, so non-numeric ids fit without conversion. None of them is checked
     * for null or empty.
     */
    public String examine_id;
    public String examine_paper_id;
    public String record_id;
    public String user_id;
    /**
     * setQuestions stores the caller's list by reference, so later changes to that list show
     * through getQuestions.
     */
    public List<SubmitQuestionsBean> questions;

    public String getExamine_id() {
        return examine_id;
    }

    public String getExamine_paper_id() {
        return examine_paper_id;
    }

    public List<SubmitQuestionsBean> getQuestions() {
        return questions;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setExamine_id(String examine_id) {
        this.examine_id = examine_id;
    }

    public void setExamine_paper_id(String examine_paper_id) {
        this.examine_paper_id = examine_paper_id;
    }

    public void setQuestions(List<SubmitQuestionsBean> questions) {
        this.questions = questions;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
