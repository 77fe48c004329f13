/*
 * Bundles ids, positions, flags and download details for a question analysis: paper, record, work,
 * goods, correction, mock and exam ids, a start position and part, a question count, several
 * booleans for correction and mock modes, a submit time, a list of wrong items and a JSON address.
 * Every field is public and also has a getter and setter, so values may be set either way. The
 * class is Serializable, so every non-transient field, including the lists, must hold serializable
 * objects for the whole argument to be written out.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionAnalysisArgument implements Serializable{
    public String paperId;
    public String recordId;
    public String recordSubId;
    public String workId;
    public String pay_goods_spu_id;
    public String manual_correct_id;
    public String nativeExamId;
    /**
     * beginPosition, showPartId and questionCount are ints and read as 0 when never set.
     */
    public int beginPosition;
    public int showPartId;
    public int questionCount;
    public boolean paperCorrect;   //批改状态
    public String originId;
    public String pay_good_id;
    /**
     * origin is an int code, while originId beside it is a String id; the two are set separately.
     */
    public int origin;
    public String mock_unit_id;
    public boolean isZuoyeCorrectStatusFinish;     //从作业批改切换到报告（批改结束）
    public boolean isEvaluate;
    public boolean isManualCorrectMock;            //人工批改套模考
    public boolean isManualCorrectOnePaper;        //人工批改单套卷
    /**
     * Any other value, including the default 0, means the paper is not of that kind.
     */
    public int paper_release;                      //==1为模拟预测套卷
    /**
     * Declared as List, so serialization works only if the list actually assigned here is itself
     * serializable.
     */
    public List<String> enabled_type;
    public int sold_num;//销量
    /**
     * An int here, whereas ShenLunMockPhotoArgument keeps its mock_id as a String.
     */
    public int mock_id;//模拟考id;

    // 下载资料需要的
    public String download_url;
    public String download_name;
    public String download_size;
    public long submit_time;
    /**
     * Carries the same label as the boolean paperCorrect but is an int, so it can hold more than
     * two states; nothing links the two fields.
     */
    public int correctStatus;//批改状态
    public boolean isQuweiMock;
    /**
     * ScoreReportWrongItem is Serializable, so a list of them stays serializable with this
     * argument.
     */
    public ArrayList<ScoreReportWrongItem> items;
    public String jsonUrl;

    public int getBeginPosition() {
        return beginPosition;
    }

    public int getCorrectStatus() {
        return correctStatus;
    }

    public String getDownload_name() {
        return download_name;
    }

    public String getDownload_size() {
        return download_size;
    }

    public String getDownload_url() {
        return download_url;
    }

    public List<String> getEnabled_type() {
        return enabled_type;
    }

    public ArrayList<ScoreReportWrongItem> getItems() {
        return items;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getManual_correct_id() {
        return manual_correct_id;
    }

    public int getMock_id() {
        return mock_id;
    }

    public String getMock_unit_id() {
        return mock_unit_id;
    }

    public String getNativeExamId() {
        return nativeExamId;
    }

    public int getOrigin() {
        return origin;
    }

    public String getOriginId() {
        return originId;
    }

    public String getPaperId() {
        return paperId;
    }

    public int getPaper_release() {
        return paper_release;
    }

    public String getPay_good_id() {
        return pay_good_id;
    }

    public String getPay_goods_spu_id() {
        return pay_goods_spu_id;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordSubId() {
        return recordSubId;
    }

    public int getShowPartId() {
        return showPartId;
    }

    public int getSold_num() {
        return sold_num;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public String getWorkId() {
        return workId;
    }

    /**
     * Boolean fields named with an is prefix have getters named after the field, such as
     * isEvaluate(), while their setters drop the prefix, such as setEvaluate().
     */
    public boolean isEvaluate() {
        return isEvaluate;
    }

    public boolean isManualCorrectMock() {
        return isManualCorrectMock;
    }

    public boolean isManualCorrectOnePaper() {
        return isManualCorrectOnePaper;
    }

    /**
     * Reads paperCorrect, the one boolean flag here whose field has no is prefix.
     */
    public boolean isPaperCorrect() {
        return paperCorrect;
    }

    public boolean isQuweiMock() {
        return isQuweiMock;
    }

    public boolean isZuoyeCorrectStatusFinish() {
        return isZuoyeCorrectStatusFinish;
    }

    public void setBeginPosition(int beginPosition) {
        this.beginPosition = beginPosition;
    }

    public void setCorrectStatus(int correctStatus) {
        this.correctStatus = correctStatus;
    }

    public void setDownload_name(String download_name) {
        this.download_name = download_name;
    }

    public void setDownload_size(String download_size) {
        this.download_size = download_size;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setEnabled_type(List<String> enabled_type) {
        this.enabled_type = enabled_type;
    }

    /**
     * The parameter drops the is prefix, but the assignment still goes to the isEvaluate field.
     */
    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setItems(ArrayList<ScoreReportWrongItem> items) {
        this.items = items;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void setManualCorrectMock(boolean manualCorrectMock) {
        isManualCorrectMock = manualCorrectMock;
    }

    public void setManualCorrectOnePaper(boolean manualCorrectOnePaper) {
        isManualCorrectOnePaper = manualCorrectOnePaper;
    }

    public void setManual_correct_id(String manual_correct_id) {
        this.manual_correct_id = manual_correct_id;
    }

    public void setMock_id(int mock_id) {
        this.mock_id = mock_id;
    }

    public void setMock_unit_id(String mock_unit_id) {
        this.mock_unit_id = mock_unit_id;
    }

    public void setNativeExamId(String nativeExamId) {
        this.nativeExamId = nativeExamId;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public void setPaperCorrect(boolean paperCorrect) {
        this.paperCorrect = paperCorrect;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaper_release(int paper_release) {
        this.paper_release = paper_release;
    }

    public void setPay_good_id(String pay_good_id) {
        this.pay_good_id = pay_good_id;
    }

    public void setPay_goods_spu_id(String pay_goods_spu_id) {
        this.pay_goods_spu_id = pay_goods_spu_id;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuweiMock(boolean quweiMock) {
        isQuweiMock = quweiMock;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordSubId(String recordSubId) {
        this.recordSubId = recordSubId;
    }

    public void setShowPartId(int showPartId) {
        this.showPartId = showPartId;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setZuoyeCorrectStatusFinish(boolean zuoyeCorrectStatusFinish) {
        isZuoyeCorrectStatusFinish = zuoyeCorrectStatusFinish;
    }
}
