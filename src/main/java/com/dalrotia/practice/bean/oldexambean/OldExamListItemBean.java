/*
 * Describes one row of an exam paper list: the paper's identity and name, its score and
 * difficulty, progress and permission flags, download data, and the local view type that picks how
 * the row is drawn. It implements Serializable, so whole instances can go through Java
 * serialization, and every instance field travels with it, including viewType and viewTypeLocal.
 * State lives in public fields, and each getter or setter only reads or writes one field.
 */
package com.dalrotia.practice.bean.oldexambean;

import java.io.Serializable;

public class OldExamListItemBean implements Serializable {
    /**
     * Java serialization compares this value when reading an instance back. Changing it makes
     * instances serialized earlier fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = -7535146985848479038L;
    /**
     * record_id : 24107877
     * content : 2018行测-省考（广西-A卷-精行训证2018-07-25）
     * paper_id : 881830
     * name : 2018行测-省考（广西-A卷-精行训证2018）
     * score : 100.0
     * difficulty : 1
     * app_name : 行测
     * position : 1
     * deleteOrAdd : 0
     */

    public String record_id;
    public String content;
    public String name;
    /**
     * Score and difficulty are Strings although the sample shows 100.0 and 1, so any numeric use
     * needs parsing by the caller.
     */
    public String score;
    public String difficulty;
    public String app_name;
    public String record_sub_id;
    //pdf数量
    public String pdf_size;
    /**
     * Progress, show_status and the other int flags read 0 until set. For the enable flags
     * documented below, 0 means not allowed.
     */
    public int position;
    public int progress;
    public int show_status;
    //应用类型 1、绿色行测 2、笔试真题
    public int mock_type;
    //是否为手动录入的真题，false为手动录入的真题，true为其他
    public boolean isMyManualPdf;

    public int deleteOrAdd;
    //是否获取答案 0 不行 1 可以
    public int answer_enable;
    //是否支持下载 0 不行 1 可以
    public int download_enable;
    //是否可以继续试卷的作答 0 不行 1 可以
    public int is_show_finish;
    /**
     * 控制显示item
     * 1 书籍分割线
     * 0数据 不是分割线
     */
    public int viewTypeLocal;
    //继续录音用
    public Long id;
    public int mockId;
    /**
     * paper_id and mockId are ints while record_id and mockSubjectId are Strings, so ids must be
     * converted before they are compared across these fields.
     */
    public int paper_id;
    public String mockSubjectId;
    public String download_url;

    public int paper_pattern;
    public int last_question_id;
    // 0限免试卷 1破冰试卷 2其他
    public int examType;

    public int getAnswer_enable() {
        return answer_enable;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getContent() {
        return content;
    }

    public int getDeleteOrAdd() {
        return deleteOrAdd;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public int getDownload_enable() {
        return download_enable;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getExamType() {
        return examType;
    }

    /**
     * The id is a boxed Long, so unlike the int fields it may be null when no id was set. Unboxing
     * that result into a long would then throw NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public int getIs_show_finish() {
        return is_show_finish;
    }

    public int getLast_question_id() {
        return last_question_id;
    }

    public int getMockId() {
        return mockId;
    }

    public String getMockSubjectId() {
        return mockSubjectId;
    }

    public int getMock_type() {
        return mock_type;
    }

    public String getName() {
        return name;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public int getPosition() {
        return position;
    }

    public int getProgress() {
        return progress;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public String getScore() {
        return score;
    }

    public int getShow_status() {
        return show_status;
    }


    /**
     * Reads viewType, which is declared at the end of the class. Java lets methods use a field
     * declared later, so its position has no effect.
     */
    public int getViewType() {
        return viewType;
    }

    public int getViewTypeLocal() {
        return viewTypeLocal;
    }

    /**
     * The getter and setter drop the "is" prefix (isMyManualPdf / setMyManualPdf) while the field
     * keeps it, following JavaBean boolean naming.
     */
    public boolean isMyManualPdf() {
        return isMyManualPdf;
    }

    public void setAnswer_enable(int answer_enable) {
        this.answer_enable = answer_enable;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleteOrAdd(int deleteOrAdd) {
        this.deleteOrAdd = deleteOrAdd;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setDownload_enable(int download_enable) {
        this.download_enable = download_enable;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_show_finish(int is_show_finish) {
        this.is_show_finish = is_show_finish;
    }

    public void setLast_question_id(int last_question_id) {
        this.last_question_id = last_question_id;
    }

    public void setMockId(int mockId) {
        this.mockId = mockId;
    }

    public void setMockSubjectId(String mockSubjectId) {
        this.mockSubjectId = mockSubjectId;
    }

    public void setMock_type(int mock_type) {
        this.mock_type = mock_type;
    }

    public void setMyManualPdf(boolean myManualPdf) {
        isMyManualPdf = myManualPdf;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    /**
     * Sets the list row kind documented on the viewType field below. viewTypeLocal is a separate
     * field with its own values, and neither setter changes the other.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setViewTypeLocal(int viewTypeLocal) {
        this.viewTypeLocal = viewTypeLocal;
    }

    /**
     * 0默认
     * 1Banner
     * 2分割线
     * 3用于展示不同App下试题
     */
    public int viewType;
}
