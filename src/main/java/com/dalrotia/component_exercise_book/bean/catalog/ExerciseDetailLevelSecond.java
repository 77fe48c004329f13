/*
 * Second-level catalog node, an expandable item whose children are ExerciseDetialLevelThird nodes.
 * It mirrors the first-level node with item type 1, level 1 and itemLevel 3, and adds firstName,
 * which its DoBookArgument uses as the level-1 name beside its own name. Its report and question
 * arguments are built the same way from its own id, record id and comment flag. getIsShowLastStudy
 * checks its third-level children before showing its own last-study mark.
 */
package com.dalrotia.component_exercise_book.bean.catalog;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.component_exercise_book.bean.DoBookArgument;

import java.io.Serializable;

/**
 * 二级目录
 */
public class ExerciseDetailLevelSecond extends EAbstractExpandableItem<ExerciseDetialLevelThird> implements MultiItemEntity, Serializable {

    public String kpoint_rate;

    public String firstName;

    public String name;

    public String type;

    public String practice_id;

    public int total_count;

    public int done_count;

    public int question_type;

    public int correct_count;

    public int itemPosition;

    public int totalSecondNum;

    /**
     * 是否是第一个
     */
    public boolean firstPos;

    public boolean lastLast;

    public boolean isDone;

    public boolean lastStudy;

    public int id;

    //是否是学习到的节点
    public int is_last_study;

    /**
     * 是否展示批注图标
     */
    public int is_show_comment;

    public String recordId;

    public int rate_trend;

    /**
     * View type key 1 for second-level rows, against 0 for first-level ones.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Expansion depth 1, one below the first-level nodes' 0.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * Report numbering, distinct from getLevel: 3 here and 2 for first-level nodes;
     * getReportArgument copies it into itemLevel.
     */
    public int itemLevel() {
        return 3;
    }

    public String getItemTitle() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getKpoint_rate() {
        return kpoint_rate;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Clamps to at least 1 on read only; the stored total_count stays as set, e.g. 0 stays 0 but
     * reads as 1.
     */
    public int getTotal_count() {
        return total_count <= 0 ? 1 : total_count;
    }

    public int getDone_count() {
        return done_count;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public boolean isFirstPos() {
        return firstPos;
    }

    public boolean isLastLast() {
        return lastLast;
    }

    public boolean getIsDone() {
        return isDone;
    }

    /**
     * Shows the mark here only when is_last_study is 1 and no third-level child has is_last_study
     * 1. Children marked 0 and 1 give false, children 0 and 0 or no children give true, and an
     * unmarked node gives false regardless.
     */
    public boolean getIsShowLastStudy() {
        if (is_last_study == 1) {
            //子节点中有上次学习的节点时，不在本节点显示
            if (hasSubItem()) {
                for (ExerciseDetialLevelThird exerciseDetialLevelThird : getSubItems()) {
                    if (exerciseDetialLevelThird.getIs_last_study() == 1) {
                        return false;
                    }
                }
            }
            return true;
        } else
            return false;
    }

    public int getTotalSecondNum() {
        return totalSecondNum;
    }

    public int getId() {
        return id;
    }

    public int getIs_last_study() {
        return is_last_study;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public boolean isLastStudy() {
        return lastStudy;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getRate_trend() {
        return rate_trend;
    }

    public int getIs_show_comment() {
        return is_show_comment;
    }

    /**
     * Only is_show_comment 1 gives true; any other value passes false into both arguments.
     */
    public boolean showComment() {
        return is_show_comment == 1;
    }

    /**
     * Same construction as the first-level report argument but with itemLevel 3: record id,
     * comment flag, id as bookCateId, stage 1 and questionIds null, in a new object on each call.
     */
    public BookScoreReportArgument getReportArgument() {
        BookScoreReportArgument bookScoreReportArgument = new BookScoreReportArgument();
        bookScoreReportArgument.setRecordId(getRecordId());
        bookScoreReportArgument.setQuestionIds(null);
        bookScoreReportArgument.setBookCateId(getId());
        bookScoreReportArgument.setItemLevel(itemLevel());
        bookScoreReportArgument.setShowComment(showComment());
        bookScoreReportArgument.setStage(1);
        return bookScoreReportArgument;
    }

    /**
     * The level-1 name comes from firstName and the level-2 name from name, with the level-3 name
     * empty. getFirstName returns null when firstName was never set, and that null is passed on.
     * nodeId is the id as text, e.g. 12 gives "12".
     */
    public DoBookArgument getBookArgument() {
        DoBookArgument doBookArgument = new DoBookArgument();
        doBookArgument.setPractice_id(getPractice_id());
        doBookArgument.setBookCateId(getId());
        doBookArgument.setBookCateLevel(getType());

        doBookArgument.setBookCate1Name(getFirstName());
        doBookArgument.setBookCate2Name(getName());
        doBookArgument.setBookCate3Name("");
        doBookArgument.setShowComment(showComment());
        doBookArgument.setRecordId(getRecordId());
        doBookArgument.setNodeId(String.valueOf(getId()));
        return doBookArgument;
    }

    public void setLastStudy(boolean lastStudy) {
        this.lastStudy = lastStudy;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setTotalSecondNum(int totalSecondNum) {
        this.totalSecondNum = totalSecondNum;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setKpoint_rate(String kpoint_rate) {
        this.kpoint_rate = kpoint_rate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public void setFirstPos(boolean firstPos) {
        this.firstPos = firstPos;
    }

    public void setLastLast(boolean lastLast) {
        this.lastLast = lastLast;
    }

    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_last_study(int is_last_study) {
        this.is_last_study = is_last_study;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRate_trend(int rate_trend) {
        this.rate_trend = rate_trend;
    }

    public void setIs_show_comment(int is_show_comment) {
        this.is_show_comment = is_show_comment;
    }

    public void setType(String type) {
        this.type = type;
    }
}
