/*
 * Gathers the ids for one corrected answer: record, question, paper and exam entries, and the
 * correcting user. It also holds a flag for hiding the tip text and loose type and origin values.
 * Fields are public and mirrored by getters and setters, so both routes read and write the same
 * state.
 */
package com.dalrotia.practice.bean.mycorrect;

public class MyCorrectUsableParamBean {

    /**
     * 答题记录id
     */
    public String record_id;
    /**
     * 题目id
     */
    public String question_id;
    /**
     * The paper and exam ids use camelCase while the record, question and correcting-user ids use
     * snake_case. Keep each spelling when editing, since the getter and setter names follow it.
     */
    public String paperId;
    public String nativeExamId;
    public String mockId;
    public String examId;
    /**
     * 纠错用户id
     */
    public String right_id;
    /**
     * 是否隐藏提示语 默认值为 false
     */
    public boolean correct_tip_hidden;

    public String type;

    /**
     * Origin is a primitive int, so an unset origin reads as 0 rather than null, unlike the String
     * fields.
     */
    public int origin;

    public String getExamId() {
        return examId;
    }

    public String getMockId() {
        return mockId;
    }

    public String getNativeExamId() {
        return nativeExamId;
    }

    public int getOrigin() {
        return origin;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRight_id() {
        return right_id;
    }

    public String getType() {
        return type;
    }

    public boolean isCorrect_tip_hidden() {
        return correct_tip_hidden;
    }

    public void setCorrect_tip_hidden(boolean correct_tip_hidden) {
        this.correct_tip_hidden = correct_tip_hidden;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setMockId(String mockId) {
        this.mockId = mockId;
    }

    public void setNativeExamId(String nativeExamId) {
        this.nativeExamId = nativeExamId;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRight_id(String right_id) {
        this.right_id = right_id;
    }

    public void setType(String type) {
        this.type = type;
    }

}
