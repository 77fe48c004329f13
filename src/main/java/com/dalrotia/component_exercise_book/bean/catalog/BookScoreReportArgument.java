/*
 * Serializable bundle of the values a score report is requested with: work and record ids, submit
 * time, comment and task flags, the catalog node's id and level, a stage and an optional
 * DoBookArgument. The catalog level classes in this package fill it through getReportArgument.
 * They set the record id, comment flag, node id, item level and stage 1, and leave questionIds
 * null. Every field is public, so direct writes and the setters change the same state.
 */
package com.dalrotia.component_exercise_book.bean.catalog;

import android.text.TextUtils;

import com.dalrotia.component_exercise_book.bean.DoBookArgument;

import java.io.Serializable;
import java.util.ArrayList;

public class BookScoreReportArgument implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the field layout stays compatible; a
     * different value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 6003730368135662046L;

    public long timeMills = 0L;

    public String workId;

    public String recordId;

    public String submit_time;

    public boolean showComment;

    /**
     * Starts at 1, unlike the other int fields, which stay 0 when not set.
     */
    public int is_check = 1;

    //标记是否来自任务列表的答题
    public boolean isTask;

    /**
     * 当前节点名称的层级
     */
    public int itemLevel;

    /**
     * May be null; both catalog level builders in this package set it to null explicitly.
     */
    public ArrayList<String> questionIds;

    /**
     * Both catalog level builders in this package set this to 1.
     */
    public int stage;

    public int bookCateId;

    /**
     * 跳转来源
     */
    public int skipFrom;

    /**
     * 是否隐藏继续练习的按钮
     */
    public boolean hideContinuePracticeBtn = false;

    /**
     * 做题需要的信息
     */
    public DoBookArgument doBookArgument;

    public boolean isShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public ArrayList<String> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(ArrayList<String> questionIds) {
        this.questionIds = questionIds;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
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

    public int getBookCateId() {
        return bookCateId;
    }

    public void setBookCateId(int bookCateId) {
        this.bookCateId = bookCateId;
    }

    public int getSkipFrom() {
        return skipFrom;
    }

    public void setSkipFrom(int skipFrom) {
        this.skipFrom = skipFrom;
    }

    public long getTimeMills() {
        return timeMills;
    }

    public void setTimeMills(long timeMills) {
        this.timeMills = timeMills;
    }

    /**
     * Never returns null: a null or empty submit_time yields "", and anything else is returned
     * unchanged, while the public field itself may still hold null.
     */
    public String getSubmit_time() {

        if (!TextUtils.isEmpty(submit_time)) {
            return submit_time;
        }
        return "";
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public boolean isHideContinuePracticeBtn() {
        return hideContinuePracticeBtn;
    }

    public void setHideContinuePracticeBtn(boolean hideContinuePracticeBtn) {
        this.hideContinuePracticeBtn = hideContinuePracticeBtn;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public DoBookArgument getDoBookArgument() {
        return doBookArgument;
    }

    public void setDoBookArgument(DoBookArgument doBookArgument) {
        this.doBookArgument = doBookArgument;
    }
}
