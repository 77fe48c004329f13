/*
 * Carries the context passed between practice screens: category id and three level names, record,
 * work, bc, practice, node and homework package ids, a category level, a task flag, a comment flag
 * and a source string. It is Serializable, and BookScoreReportArgument embeds it. getBookCateLevel
 * and getFromWhere turn null into an empty string. getExerCate builds a "level:id" key from the
 * level and the numeric category id.
 */
package com.dalrotia.practice.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * activity之间传递的参数
 */
public class DoBookArgument implements Serializable {

    /**
     * Defaults to 0, and getExerCate prints that 0 when the field is unset.
     */
    public int bookCateId;
    public String bookCate1Name;  //科目
    public String bookCate2Name;
    public String bookCate3Name;

    public String recordId;  //记录id

    public String workId;  //作业依赖的workid
    /**
     * The existing comment calls this a record id, as it does recordId; the two are separate
     * fields, and nothing here keeps them equal.
     */
    public String bc_id; //记录id
    public boolean isTask;//是否是来自作业


    public String practice_id;  //练习id
    public String nodeId;//节点id
    public String bookCateLevel;  //节点等级

    public boolean showComment;
    public String fromWhere; //来源

    public String  homework_pkg_id;

    public String getBc_id() {
        return bc_id;
    }

    public String getBookCate1Name() {
        return bookCate1Name;
    }

    public String getBookCate2Name() {
        return bookCate2Name;
    }

    public String getBookCate3Name() {
        return bookCate3Name;
    }

    public int getBookCateId() {
        return bookCateId;
    }

    public String getBookCateLevel() {
        // TextUtils.isEmpty treats null and "" alike, so this returns "" for either and never
        // returns null.
        return TextUtils.isEmpty(bookCateLevel) ? "" : bookCateLevel;
    }

    /**
     * Joins the level and the id with a colon. For example, level "2" and id 15 give "2:15"; an
     * unset level gives ":15"; an unset id gives "2:0".
     */
    public String getExerCate() {
        return getBookCateLevel() + ":" + bookCateId;
    }

    /**
     * Returns "" in place of null or an empty string, so callers can compare the result without a
     * null check.
     */
    public String getFromWhere() {
        return TextUtils.isEmpty(fromWhere) ? "" : fromWhere;
    }

    public String getHomework_pkg_id() {
        return homework_pkg_id;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getWorkId() {
        return workId;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public boolean isTask() {
        return isTask;
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setBookCate1Name(String bookCate1Name) {
        this.bookCate1Name = bookCate1Name;
    }

    public void setBookCate2Name(String bookCate2Name) {
        this.bookCate2Name = bookCate2Name;
    }

    public void setBookCate3Name(String bookCate3Name) {
        this.bookCate3Name = bookCate3Name;
    }

    public void setBookCateId(int bookCateId) {
        this.bookCateId = bookCateId;
    }

    public void setBookCateLevel(String bookCateLevel) {
        this.bookCateLevel = bookCateLevel;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setHomework_pkg_id(String homework_pkg_id) {
        this.homework_pkg_id = homework_pkg_id;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    /**
     * Writes the isTask field; the setter name drops the "is" prefix.
     */
    public void setTask(boolean task) {
        isTask = task;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
