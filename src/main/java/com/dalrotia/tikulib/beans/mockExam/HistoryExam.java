/*
 * Describes one past mock exam record. Gson reads it from JSON through the @SerializedName keys,
 * and it is also stored locally as an ObjectBox entity keyed by primaryKey. Every instance field
 * is a stored property, including viewType and position; HistoryExamCursor.put writes each one and
 * HistoryExam_ lists each one, so adding or renaming a field here needs both of those to match.
 * Fields without @SerializedName are read from the JSON key of the same name, such as rank.
 */
package com.dalrotia.tikulib.beans.mockExam;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

import io.objectbox.annotation.Id;

@Entity
public class HistoryExam implements Serializable {
    /**
     * 0 不需要补考  1 需要补考
     */
    @SerializedName("is_make_up")
    public int needMakeUp;
    /**
     * These are the values needMakeUp is compared against; the field itself is a plain int, so any
     * other number from the server is kept as is. Being static, the two constants are neither
     * stored nor part of the JSON form.
     */
    public static final int NOT_NEED_MAKE_UP = 0;
    public static final int NEED_MAKE_UP = 1;

    /**
     * The JSON key num maps here, while Java code and the store use the name totalPeople.
     */
    @SerializedName("num")
    public long totalPeople;
    @SerializedName("title")
    public String title;
    @SerializedName("score")
    public String score;
    @SerializedName("stage")
    public int stage;
    public String rank;
    @SerializedName("end")
    public long end;
    @SerializedName("mock_desc")
    public String desc;
    @SerializedName("begin")
    public long begin;
    @SerializedName("record_id")
    public String record_id;//答题卡记录id

    /**
     * mockId, mockPaperId and paperId are ints here, while the mock list response carries mock_id
     * as a String, so matching the two needs a conversion.
     */
    @SerializedName("mock_id")
    public int mockId;
    @SerializedName("mock_paper_id")
    public int mockPaperId;
    @SerializedName("paper_id")
    public int paperId;

    public String cdn_download_url;//试题pdf url

    public String pdf_size;//pdf文件大小

    public String mock_explain_url;//解析pdf url

    public String difficulty; //难度

    public int progress;//完成进度  0无记录 1有记录

    public long time_interval; //记录ID 大于0时表示做过的试卷所用时间 label

    public int is_done; //是否做过; 1:做过 0:未做；  label

    public int mock_type; //模考类型：1-发展性模考 2-覆盖式模考
    /**
     * 是否有统计报告 1:有 0:无
     */
    public int is_statis;
    /**促销模考（覆盖式模考）类型
     * 0:默认类型(0-9)
     * 1:试用
     * 2:正价
     * **/
    public int mock_category;

    /**
     * Null until the object is first put; the cursor then passes 0 as the key so the store assigns
     * one, and it sets the assigned id back here. Because it is a boxed Long, an unstored object
     * can be told apart from one that has a real id.
     */
    @Id
    public Long primaryKey;


    /**
     * HistoryExamCursor.put reads each property through these getters, and the store fills objects
     * back through the fields.
     */
    public long getBegin() {
        return begin;
    }

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public long getEnd() {
        return end;
    }

    public int getIs_done() {
        return is_done;
    }

    public int getIs_statis() {
        return is_statis;
    }

    public int getMockId() {
        return mockId;
    }

    public int getMockPaperId() {
        return mockPaperId;
    }

    public int getMock_category() {
        return mock_category;
    }

    public String getMock_explain_url() {
        return mock_explain_url;
    }

    public int getMock_type() {
        return mock_type;
    }

    public int getNeedMakeUp() {
        return needMakeUp;
    }

    public int getPaperId() {
        return paperId;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public int getPosition() {
        return position;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public int getProgress() {
        return progress;
    }

    public String getRank() {
        return rank;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getScore() {
        return score;
    }

    public int getStage() {
        return stage;
    }

    public long getTime_interval() {
        return time_interval;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalPeople() {
        return totalPeople;
    }

    public int getViewType() {
        return viewType;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public void setIs_statis(int is_statis) {
        this.is_statis = is_statis;
    }

    public void setMockId(int mockId) {
        this.mockId = mockId;
    }

    public void setMockPaperId(int mockPaperId) {
        this.mockPaperId = mockPaperId;
    }

    public void setMock_category(int mock_category) {
        this.mock_category = mock_category;
    }

    public void setMock_explain_url(String mock_explain_url) {
        this.mock_explain_url = mock_explain_url;
    }

    public void setMock_type(int mock_type) {
        this.mock_type = mock_type;
    }

    public void setNeedMakeUp(int needMakeUp) {
        this.needMakeUp = needMakeUp;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setTime_interval(long time_interval) {
        this.time_interval = time_interval;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPeople(long totalPeople) {
        this.totalPeople = totalPeople;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Both viewType and position are written by the cursor like the other fields, so their values
     * survive a save and a reload.
     */
    public int viewType;//界面布局

    public int position;//中间list的记录，只是记录一下用

}
