/*
 * Carries the data for one paper or module: its ids, titles, difficulty, timing values, PDF size
 * and download address, plus a list of blocks with done and total counts. The outer class and its
 * nested ListBean both implement Serializable, so an instance can go through Java serialization as
 * long as the concrete list it holds is serializable too. Every field is public and can also be
 * reached through a getter and setter that store or return the value unchanged.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, the runtime derives one from the class structure, so
 * adding, removing or retyping a field changes that id and instances serialized earlier no longer
 * deserialize.
 */
public class PagerModuleResponseBean implements Serializable {

    public List<ListBean> list;
    public String paperId;
    public String type;
    public int paper_pattern;
    public String title;
    public String recordId;
    public String mock_sub_title;
    public String mock_subject_title;
    public String difficulty; //难度
    public int duration;
    public String pdf_size;
    /**
     * currentTime, duration and consumetime are separate int fields; the class never derives one
     * from another.
     */
    public int currentTime;
    public String mock_subject_id;
    /**
     * record_sub_id is held next to recordId as its own String, and nothing here checks that the
     * two belong together.
     */
    public String record_sub_id; //记录id,记录分卷id
    public String mock_title;
    //是否需要跳转到真题试卷报告页面(1 是 0 否)
    public int content_status;

    public String content; //继续训练的分卷名称

    public String cdn_download_url;

    public int consumetime;

    public int getConsumetime() {
        return consumetime;
    }

    public void setConsumetime(int consumetime) {
        this.consumetime = consumetime;
    }

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored int without checking it, so values other than 1 and 0 pass through
     * unchanged.
     */
    public int getContent_status() {
        return content_status;
    }

    public void setContent_status(int content_status) {
        this.content_status = content_status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getMock_sub_title() {
        return mock_sub_title;
    }

    public void setMock_sub_title(String mock_sub_title) {
        this.mock_sub_title = mock_sub_title;
    }

    public String getMock_subject_title() {
        return mock_subject_title;
    }

    public void setMock_subject_title(String mock_subject_title) {
        this.mock_subject_title = mock_subject_title;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }

    public String getMock_title() {
        return mock_title;
    }

    public void setMock_title(String mock_title) {
        this.mock_title = mock_title;
    }

    /**
     * One block, given by id and name, with two counters; no relation between them is enforced, so
     * doneCount can exceed totalCount or either can be negative.
     */
    public static class ListBean implements Serializable {

        public String blockId;
        public int doneCount;
        public String name;
        public int totalCount;

        public String getBlockId() {
            return blockId;
        }

        public void setBlockId(String blockId) {
            this.blockId = blockId;
        }

        public int getDoneCount() {
            return doneCount;
        }

        public void setDoneCount(int doneCount) {
            this.doneCount = doneCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
