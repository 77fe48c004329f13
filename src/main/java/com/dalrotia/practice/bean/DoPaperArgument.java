/*
 * Holds the parameters for working on a paper (做卷): mock, record, paper and exam identifiers,
 * timing values, display flags and download locations. Every field is public and also has a plain
 * getter and setter, so reading a field directly and calling its accessor give the same value. No
 * method validates, converts or derives anything, so whatever a caller stores is exactly what
 * later readers get. Each value starts at its Java default (null, 0 or false), except isForce,
 * which starts at 2. The class is marked Serializable so instances can go through Java
 * serialization.
 */
package com.dalrotia.practice.bean;

import com.dalrotia.constant.PaperQuestionsType;

import java.io.Serializable;

/**
 * 做卷相关参数
 */
public class DoPaperArgument implements Serializable{
    /**
     * mock_id and mockId are two separate fields with their own accessors, so setting one leaves
     * the other unchanged; callers must read the same one they wrote.
     */
    public String mock_id;
    public String workId;
    public String record_id;
    public String record_sub_id;
    public String paperId;
    public String paperName;
    public String app_name;
    public PaperQuestionsType paperQuestionsType;
    public String download_url;
    //这个是云刷题用做清屏统计用的id
    public String nativeExamId;
    public long hfjgDuration;
    /**
     * Like mock_id and mockId, mock_subject_id and mockSubjectId are stored separately, and
     * neither setter copies its value into the other field.
     */
    public String mock_subject_id;
    public String mockId;
    public String mockSubjectId;
    public String mockUnitId;
    public String blockId;
    /**
     * Read through isForm_zxing and written through setForm_zxing; it stays false unless that
     * setter or a direct assignment changes it.
     */
    public boolean form_zxing;
    /**是否展示解析0:限制解析 1:正常显示*/
    public int answer_enable;
    public int paperQuestionsTotalCount;
    public int duration;
    public int realPaperTime;
    /**
     * This is the only field with an initializer, so getIsForce returns 2 on a fresh instance,
     * while every other int field returns 0.
     */
    public int isForce = 2;
    /**信号记时开始时间*/
    public int startTime;
    /**信号记时截止时间*/
    public int endTime;
    /**来源*/
    public int orgin;

    public int paper_pattern;
    //pdf下载地址
    public String cdn_download_url;
    //pdf 大小
    public String pdf_size;
    public String paperTitle;
    //答题ID
    public String examine_paper_id;
    /**
     * This getter comes before the examine_id field it returns; declaration order has no effect on
     * Java fields, so it still returns the value stored there.
     */
    public String getExamine_id() {
        return examine_id;
    }
    //试卷ID
    public String examine_id;
    /**
     * Returns examine_paper_id, which is declared above examine_id even though its getter comes
     * second.
     */
    public String getExamine_paper_id() {
        return examine_paper_id;
    }
    public int getPaper_pattern() {
        return paper_pattern;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    public void setExamine_paper_id(String examine_paper_id) {
        this.examine_paper_id = examine_paper_id;
    }

    public void setExamine_id(String examine_id) {
        this.examine_id = examine_id;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }


    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public boolean isForm_zxing() {
        return form_zxing;
    }

    /**
     * The parameter is spelled from_zxing, but it is stored in the field form_zxing.
     */
    public void setForm_zxing(boolean from_zxing) {
        this.form_zxing = from_zxing;
    }

    public int getOrgin() {
        return orgin;
    }
    public void setOrgin(int orgin) {
        this.orgin = orgin;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public int getRealPaperTime() {
        return realPaperTime;
    }

    public void setRealPaperTime(int realPaperTime) {
        this.realPaperTime = realPaperTime;
    }
    public int getStartTime() {
        return startTime;
    }
    public int getEndTime() {
        return endTime;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }
    public int getAnswer_enable() {
        return answer_enable;
    }

    public void setAnswer_enable(int answer_enable) {
        this.answer_enable = answer_enable;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    /**
     * hfjgDuration is a long, while duration and realPaperTime are ints, so copying it into either
     * of those needs an explicit narrowing cast.
     */
    public long getHfjgDuration() {
        return hfjgDuration;
    }

    public void setHfjgDuration(long hfjgDuration) {
        this.hfjgDuration = hfjgDuration;
    }

    public String getNativeExamId() {
        return nativeExamId;
    }

    public void setNativeExamId(String nativeExamId) {
        this.nativeExamId = nativeExamId;
    }

    public String getMockSubjectId() {
        return mockSubjectId;
    }

    public void setMockSubjectId(String mockSubjectId) {
        this.mockSubjectId = mockSubjectId;
    }

    public String getMockUnitId() {
        return mockUnitId;
    }

    public void setMockUnitId(String mockUnitId) {
        this.mockUnitId = mockUnitId;
    }

    public String getMockId() {
        return mockId;
    }

    public void setMockId(String mockId) {
        this.mockId = mockId;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getMock_id() {
        return mock_id;
    }

    public void setMock_id(String mock_id) {
        this.mock_id = mock_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public PaperQuestionsType getPaperQuestionsType() {
        return paperQuestionsType;
    }

    public void setPaperQuestionsType(PaperQuestionsType paperQuestionsType) {
        this.paperQuestionsType = paperQuestionsType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * The total count is never computed from paper data here; it keeps whatever value the caller
     * passes, and it is 0 if never set.
     */
    public void setPaperQuestionsTotalCount(int paperQuestionsTotalCount) {
        this.paperQuestionsTotalCount = paperQuestionsTotalCount;
    }


    public int getPaperQuestionsTotalCount() {
        return paperQuestionsTotalCount;
    }

    /**
     * workId's getter comes last in the class, after its setter and the total-count accessors; it
     * returns null until setWorkId or a direct assignment stores a value.
     */
    public String getWorkId() {
        return workId;
    }
}
