/*
 * Bundles what a score-report or progress screen receives: record, work and question ids, an
 * embedded DoBookArgument, category, level and stage numbers, task and origin values, and display
 * flags. Because it is Serializable and holds a DoBookArgument, which is Serializable too, the
 * whole bundle can be written out in one piece. Most fields default to zero, false or null.
 * is_check starts at 1, and getSubmit_time turns a null time into an empty string.
 */
package com.dalrotia.practice.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课程进度和学习报告传递的参数
 */

public class BookScoreReportArgument implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
     * changing this value makes data written before the change fail to deserialize.
     */
    public static final long serialVersionUID = 6003730368135662046L;

    public String recordId;
    public String workId;
    public ArrayList<String> questionIds;

    /**
     * Holds a whole DoBookArgument, which is also Serializable, so it is written and read along
     * with this object.
     */
    public DoBookArgument doBookArgument;

    public int bookCateId;
    public int itemLevel;
    public int stage;
    public boolean isTask;
    public int skipFrom;
    /**
     * The raw field may be null; getSubmit_time shields callers from that, but direct field access
     * does not.
     */
    public String submit_time;

    /**
     * The explicit 0L matches the Java default for long.
     */
    public long timeMills = 0L;
    /**
     * Starts at 1, unlike the other ints here, so an argument that never calls setIs_check still
     * has the answer-analysis flag on.
     */
    public int is_check = 1; //是否显示答案解析

    public boolean hideContinuePracticeBtn = false; //是否隐藏 再次练习  按钮
    public boolean showComment;

    public int getBookCateId() {
        return bookCateId;
    }

    public DoBookArgument getDoBookArgument() {
        return doBookArgument;
    }

    public int getIs_check() {
        return is_check;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    public ArrayList<String> getQuestionIds() {
        return questionIds;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getSkipFrom() {
        return skipFrom;
    }

    public int getStage() {
        return stage;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this returns "" in either case and the
     * stored string otherwise; callers never get null.
     */
    public String getSubmit_time() {
        return TextUtils.isEmpty(submit_time) ? "" : submit_time;
    }

    public long getTimeMills() {
        return timeMills;
    }

    public String getWorkId() {
        return workId;
    }

    public boolean isHideContinuePracticeBtn() {
        return hideContinuePracticeBtn;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public boolean isTask() {
        return isTask;
    }

    public void setBookCateId(int bookCateId) {
        this.bookCateId = bookCateId;
    }

    public void setDoBookArgument(DoBookArgument doBookArgument) {
        this.doBookArgument = doBookArgument;
    }

    public void setHideContinuePracticeBtn(boolean hideContinuePracticeBtn) {
        this.hideContinuePracticeBtn = hideContinuePracticeBtn;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }

    public void setQuestionIds(ArrayList<String> questionIds) {
        this.questionIds = questionIds;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setSkipFrom(int skipFrom) {
        this.skipFrom = skipFrom;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    /**
     * Writes the isTask field; the setter name drops the "is" prefix.
     */
    public void setTask(boolean task) {
        isTask = task;
    }

    public void setTimeMills(long timeMills) {
        this.timeMills = timeMills;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
