/*
 * Holds one question's answer state: its id, pager position, block and subject names, number,
 * type, form, user and correct answers, timing and flags. Eight int constants name status codes
 * for undone, done, correct and incorrect, each with a flagged variant. Several accessors use
 * camelCase names (getQuestionId, getSubject1, getIsHf) for snake_case fields, so field access and
 * accessor calls name the same data differently.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * 题目的作答信息
 */
public class AnswerAnalysis implements Serializable{

    /**
     * Each *_AND_FLAG code is its unflagged partner plus 1, so the low bit marks the flag: for 5,
     * 5 & 1 is 1 (flagged) and 5 - 1 is 4 (STATUS_CORRECT).
     */
    public static final int STATUS_UNDO = 0;  //未做
    public static final int STATUS_UNDO_AND_FLAG = 1;  //未做+标记
    public static final int STATUS_DO = 2;  //已做
    public static final int STATUS_DO_AND_FLAG = 3;  //已做+标记
    public static final int STATUS_CORRECT = 4;  //答对
    public static final int STATUS_CORRECT_AND_FLAG = 5;  //答对+标记
    public static final int STATUS_INCORRECT = 6;  //答错
    public static final int STATUS_INCORRECT_AND_FLAG = 7;  //答错+标记


    public String question_id;
    /**
     * Plain int with default 0, so an unset bean reports the first page.
     */
    public int positionInViewPager;

    public String blockName;//部分
    public String subject_1;//科目1
    public String subject_2;//科目2
    public String subject_3;//科目3
    public String question_number;  //题号
    public int type;
    /**
     * setStatus stores any int; nothing here limits it to the STATUS_ codes above.
     */
    public int status;
    /**
     * An int rather than a boolean, so any meaning beyond 0 and non-zero lies with the code that
     * sets it.
     */
    public int is_correct;
    public int answered;//是否已作答
    public String user_answer;
    public String correct_answer;
    public int form;

    /**
     * A long with default 0; this class sets no unit.
     */
    public long duration;


    public int is_hf;   //是否属于本服
    public int is_signed;//是否标星
    public boolean materialAnalysis;  //是否是资料组内分析
    public boolean first_has_answer;  //当前题作答之前是否有答案


    public int getAnswered() {
        return answered;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public long getDuration() {
        return duration;
    }

    public int getForm() {
        return form;
    }

    /**
     * getIsHf and setIsHf read and write is_hf; the accessor names drop the underscore.
     */
    public int getIsHf() {
        return is_hf;
    }

    public int getIsSigned() {
        return is_signed;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getPositionInViewPager() {
        return positionInViewPager;
    }


    /**
     * Returns the question_id field; the accessor name is camelCase while the field is snake_case.
     */
    public String getQuestionId() {
        return question_id;
    }

    public String getQuestionNumber() {
        return question_number;
    }

    public int getStatus() {
        return status;
    }

    /**
     * getSubject1, getSubject2 and getSubject3 return subject_1, subject_2 and subject_3 in that
     * order.
     */
    public String getSubject1() {
        return subject_1;
    }

    public String getSubject2() {
        return subject_2;
    }

    public String getSubject3() {
        return subject_3;
    }

    public int getType() {
        return type;
    }

    public String getUserAnswer() {
        return user_answer;
    }

    public boolean isFirst_has_answer() {
        return first_has_answer;
    }

    public boolean isMaterialAnalysis() {
        return materialAnalysis;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFirst_has_answer(boolean first_has_answer) {
        this.first_has_answer = first_has_answer;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public void setIsHf(int is_hf) {
        this.is_hf = is_hf;
    }

    public void setIsSigned(int is_signed) {
        this.is_signed = is_signed;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public void setMaterialAnalysis(boolean materialAnalysis) {
        this.materialAnalysis = materialAnalysis;
    }

    public void setPositionInViewPager(int positionInViewPager) {
        this.positionInViewPager = positionInViewPager;
    }

    public void setQuestionId(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestionNumber(String question_number) {
        this.question_number = question_number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject1(String subject_1) {
        this.subject_1 = subject_1;
    }

    public void setSubject2(String subject_2) {
        this.subject_2 = subject_2;
    }

    public void setSubject3(String subject_3) {
        this.subject_3 = subject_3;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAnswer(String user_answer) {
        this.user_answer = user_answer;
    }
}
