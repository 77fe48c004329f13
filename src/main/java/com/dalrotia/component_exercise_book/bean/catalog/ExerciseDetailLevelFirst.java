/*
 * First-level catalog node, an expandable item whose children are ExerciseDetailLevelSecond nodes.
 * It carries the node's counts, id, practice and record ids, and its position and last-study
 * flags. It reports item type 0 and level 0 through MultiItemEntity. From these fields it builds a
 * BookScoreReportArgument for the node's report and a DoBookArgument for doing its questions.
 * getIsShowLastStudy checks the direct children so that the last-study mark is not shown here when
 * a child carries it.
 */
package com.dalrotia.component_exercise_book.bean.catalog;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.component_exercise_book.bean.DoBookArgument;

import java.io.Serializable;

/**
 * 一级目录
 */
public class ExerciseDetailLevelFirst extends EAbstractExpandableItem<ExerciseDetailLevelSecond> implements MultiItemEntity, Serializable {

    public String kpoint_rate;

    public String name;

    public String type;

    public String practice_id;

    public int total_count;

    public int done_count;

    public int question_type;

    public int correct_count;
    /*每个条目所占的位置*/
    public int itemPosition;

    public boolean lastPosition;

    public boolean firstPos;

    public boolean isDone;

    public boolean lastStudy;

    public int id;

    public int is_last_study;

    /**
     * 是否展示批注图标
     */
    public int is_show_comment;

    public int totalFirstNum;

    public int rate_trend;

    public String recordId;

    /**
     * View type key for first-level rows; second-level nodes return 1, so an adapter keyed on item
     * type can tell the two levels apart.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Expansion depth 0; the second level returns 1.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * A numbering separate from getLevel: first-level nodes report 2 here and second-level nodes
     * 3. This is the value getReportArgument stores as the report's itemLevel.
     */
    public int itemLevel() {
        return 2;
    }

    public String getItemTitle() {
        return name;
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
     * Returns at least 1 without changing the field: 0 or -3 read as 1, and 4 stays 4.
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

    public boolean isLastPosition() {
        return lastPosition;
    }

    public boolean isFirstPos() {
        return firstPos;
    }

    public boolean isDone() {
        return isDone;
    }

    public int getTotalFirstNum() {
        return totalFirstNum;
    }

    public boolean isLastStudy() {
        return lastStudy;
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
     * Only is_show_comment 1 gives true; both argument builders pass this on as their showComment.
     */
    public boolean showComment() {
        return is_show_comment == 1;
    }

    /**
     * Builds a new argument on each call from this node: record id, comment flag, node id as
     * bookCateId, itemLevel 2 and stage 1. questionIds is left null and every other field keeps
     * its default.
     */
    public BookScoreReportArgument getReportArgument() {
        BookScoreReportArgument bookScoreReportArgument = new BookScoreReportArgument();
        bookScoreReportArgument.setRecordId(getRecordId());
        bookScoreReportArgument.setShowComment(showComment());
        bookScoreReportArgument.setQuestionIds(null);
        bookScoreReportArgument.setBookCateId(getId());
        bookScoreReportArgument.setItemLevel(itemLevel());
        bookScoreReportArgument.setStage(1);
        return bookScoreReportArgument;
    }

    /**
     * For a first-level node, its own name is the level-1 name and the level-2 and level-3 names
     * are empty strings. The level comes from type, and the numeric id is passed both as
     * bookCateId and as text for nodeId, e.g. id 57 gives nodeId "57".
     */
    public DoBookArgument getBookArgument() {
        DoBookArgument doBookArgument = new DoBookArgument();
        doBookArgument.setPractice_id(getPractice_id());
        doBookArgument.setBookCateId(getId());
        doBookArgument.setBookCateLevel(getType());
        doBookArgument.setBookCate1Name(getName());
        doBookArgument.setBookCate2Name("");
        doBookArgument.setShowComment(showComment());
        doBookArgument.setBookCate3Name("");
        doBookArgument.setRecordId(getRecordId());
        doBookArgument.setNodeId(String.valueOf(getId()));
        return doBookArgument;
    }

    /**
     * True only when this node is marked (is_last_study 1) and no direct child is marked. A marked
     * node whose children are marked 0 and 1 gives false; with children 0 and 0, or with none, it
     * gives true. An unmarked node gives false whatever its children are.
     */
    public boolean getIsShowLastStudy() {
        if (is_last_study == 1) {
            //子节点中有上次学习的节点时，不在本节点显示
            if (hasSubItem()) {
                for (ExerciseDetailLevelSecond exerciseDetailLevelSecond : getSubItems()) {
                    if (exerciseDetailLevelSecond.getIs_last_study() == 1) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public void setLastStudy(boolean lastStudy) {
        this.lastStudy = lastStudy;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setTotalFirstNum(int totalFirstNum) {
        this.totalFirstNum = totalFirstNum;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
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

    public void setLastPosition(boolean lastPosition) {
        this.lastPosition = lastPosition;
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
