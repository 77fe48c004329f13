/*
 * Carries the arguments for opening a practice session: the practice id, a three-level category
 * given as names, an id and a level, the record id, task-related node and work ids, and two flags.
 * It implements Serializable, so every field must stay serializable; all current fields are
 * strings, ints or booleans. Both bean classes in this package fill one through their
 * getDoBookArgument methods.
 */
package com.dalrotia.component_exercise_book.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class DoBookArgument implements Serializable {

    public String bookCate1Name;
    public String bookCate2Name;
    public String bookCate3Name;
    public int bookCateId;
    /**
     * Read back through getBookCateLevel, which turns null into an empty string, and joined into
     * the key built by getExerCate.
     */
    public String bookCateLevel;

    // 题库 的id
    public String practice_id;
    // 由谁跳转的
    public String fromWhere;
    // 做题记录的id
    public String recordId;
    public boolean isTask;
    public boolean showComment;
    // 任务 做题 需求 特别字段
    public String nodeId;
    // 任务 做题 需求 特别字段
    public String workId;

    public String getBookCate1Name() {
        return bookCate1Name;
    }

    public void setBookCate1Name(String bookCate1Name) {
        this.bookCate1Name = bookCate1Name;
    }

    public String getBookCate2Name() {
        return bookCate2Name;
    }

    public void setBookCate2Name(String bookCate2Name) {
        this.bookCate2Name = bookCate2Name;
    }

    public String getBookCate3Name() {
        return bookCate3Name;
    }

    public void setBookCate3Name(String bookCate3Name) {
        this.bookCate3Name = bookCate3Name;
    }

    public int getBookCateId() {
        return bookCateId;
    }

    public void setBookCateId(int bookCateId) {
        this.bookCateId = bookCateId;
    }

    /**
     * Returns the level, or an empty string when the field is null or empty, so callers and
     * getExerCate never see null.
     */
    public String getBookCateLevel() {
        if (!TextUtils.isEmpty(bookCateLevel))
            return bookCateLevel;
        return "";
    }

    public void setBookCateLevel(String bookCateLevel) {
        this.bookCateLevel = bookCateLevel;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    /**
     * Joins the level and the category id with a colon: level "2" and id 15 give "2:15", and a
     * null or empty level with id 0 gives ":0", which is what the arguments built by the bean
     * classes produce.
     */
    public String getExerCate() {
        return getBookCateLevel()+":"+bookCateId;
    }

    /**
     * Same null-to-empty rule as getBookCateLevel.
     */
    public String getFromWhere() {
        if (!TextUtils.isEmpty(fromWhere)) return fromWhere;
        return "";
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public boolean isTask() {
        return isTask;
    }

    public void setTask(boolean task) {
        isTask = task;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }
}
