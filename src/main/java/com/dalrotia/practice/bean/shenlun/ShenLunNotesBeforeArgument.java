/*
 * Carries the values needed before opening the notes screen: the correction flag, paper name,
 * record and paper ids, entry ids, answering start and end times, submit time, a forced-submit
 * marker and the paper state attribute. It implements Serializable so it can be passed whole. Its
 * fields are public, with plain getters and setters.
 */
package com.dalrotia.practice.bean.shenlun;

import java.io.Serializable;

/**
 * 描述：申论进入到note之前需要传入的
 */

public class ShenLunNotesBeforeArgument implements Serializable {
    /**
     * 老师批改结果页面
     */
    public boolean teacherCorrect;

    /**
     * 试卷名字 用于我的批改的显示
     */
    public String paperNameReceivedFromOut;
    /**
     * 记录id
     */
    public String recordId;

    /**
     * 提交时间
     */
    public long submitTime;

    /**
     * 批改的小分id：4(省申论)， 5(国申论)
     */
    public String paperId;
    /**
     * mockPaperId is an int while mockUnitId, mockSubjectId, mockId and nativeExamId are Strings,
     * so convert them before comparing across them.
     */
    public int mockPaperId;
    public String mockUnitId;
    /**
     * 入口科目id
     */
    public String mockSubjectId;

    /**
     * 入口id
     */
    public String mockId;

    /**
     * 入口id
     */
    public String nativeExamId;

    /**
     * 作答开始时间
     */
    public long startTime;

    /**
     * 作答结束时间
     */
    public long endTime;

    /**
     * 强制交卷
     * 1表示强制交卷
     *
     * 2表示非强制交卷
     */
    public int forceSubmit = 2;

    /**
     * 试卷属性：type表示状态 1答题中  2已交卷
     *
     * 已交卷状态时不可再次提交
     */
    public int attribute;

    /**
     * attribute reads 0 until set, which is neither the answering state (1) nor the submitted
     * state (2). A test for 2 alone therefore treats an unset instance as not submitted.
     */
    public int getAttribute() {
        return attribute;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * An instance built without calling setForceSubmit reads 2, the non-forced value, because of
     * the field initializer. Without that initializer the default would be 0, which matches
     * neither documented value.
     */
    public int getForceSubmit() {
        return forceSubmit;
    }

    public String getMockId() {
        return mockId;
    }

    public int getMockPaperId() {
        return mockPaperId;
    }

    public String getMockSubjectId() {
        return mockSubjectId;
    }

    public String getMockUnitId() {
        return mockUnitId;
    }

    public String getNativeExamId() {
        return nativeExamId;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperNameReceivedFromOut() {
        return paperNameReceivedFromOut;
    }

    public String getRecordId() {
        return recordId;
    }

    /**
     * startTime, endTime and submitTime are separate fields, and this class fills none of them
     * itself, so all three stay 0 until the caller sets them.
     */
    public long getStartTime() {
        return startTime;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public boolean isTeacherCorrect() {
        return teacherCorrect;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setForceSubmit(int forceSubmit) {
        this.forceSubmit = forceSubmit;
    }

    public void setMockId(String mockId) {
        this.mockId = mockId;
    }

    public void setMockPaperId(int mockPaperId) {
        this.mockPaperId = mockPaperId;
    }

    public void setMockSubjectId(String mockSubjectId) {
        this.mockSubjectId = mockSubjectId;
    }

    public void setMockUnitId(String mockUnitId) {
        this.mockUnitId = mockUnitId;
    }

    public void setNativeExamId(String nativeExamId) {
        this.nativeExamId = nativeExamId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperNameReceivedFromOut(String paperNameReceivedFromOut) {
        this.paperNameReceivedFromOut = paperNameReceivedFromOut;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setTeacherCorrect(boolean teacherCorrect) {
        this.teacherCorrect = teacherCorrect;
    }
}
