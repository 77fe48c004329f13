/*
 * Holds one third-level catalog entry: server fields for its id, name, type, counts and flags,
 * plus display state that the catalog fragment fills in from the parent entries (their names, this
 * entry's sibling index and count, the last-position and last-study marks, and the item level). It
 * is a MultiItemEntity, so a multi-type RecyclerView adapter can show it next to the other catalog
 * levels as item type 2. It is Serializable, so it can be put into an Android Bundle or Intent.
 * Two builder methods turn its fields into argument objects, one for starting practice and one for
 * opening a score report, and both read the comment flag through showComment.
 */
package com.dalrotia.component_exercise_book.bean.catalog;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.component_exercise_book.bean.DoBookArgument;

import java.io.Serializable;

public class ExerciseDetialLevelThird implements MultiItemEntity, Serializable {

   /**
    * Filled from the first-level and second-level entry names, so the argument from
    * getDoBookArgument can carry the names of all three levels.
    */
   public String firstName;
    public String secondName;
    /**
     * Set to true only for the last entry among its siblings.
     */
    public boolean lastPosition;
    public String name;
    public int id;
    public String type;
    public int question_type;
    /**
     * Display mark for the last-studied entry, set while the catalog is flattened; it is separate
     * from the raw integer is_last_study.
     */
    public boolean lastStudy;
    public String recordId;
    /**
     * Zero-based index among the third-level entries that share a parent.
     */
    public int itemPosition;
    public int total_count;//总数
    public int correct_count;
    public int done_count;
    /**
     * Integer flags where only 1 counts as true; see showComment and getIsShowLastStudy.
     */
    public int is_show_comment;
    public int is_last_study;
    public String practice_id;
    public String kpoint_rate;
    public float importance;
    public int rate_trend;
    /**
     * Number of third-level entries under the same second-level parent.
     */
    public int totalThirdNum;
    /**
     * Read back through getPackageLevel and passed to the report argument; the catalog fragment
     * sets it to 4.
     */
    public int itemLevel;

    public int getCorrect_count() {
        return correct_count;
    }

    /**
     * Builds the argument for starting practice on this entry: id is sent both as the category id
     * and, as a string, as the node id (id 57 gives node id "57"). The three level names come from
     * firstName, secondName and name, so they are only complete after the fragment has copied the
     * parent names down.
     */
    public DoBookArgument getDoBookArgument(){
        DoBookArgument argument = new DoBookArgument();
        argument.setPractice_id(getPractice_id());
        argument.setBookCateId(getId());
        argument.setBookCateLevel(getType());
        argument.setBookCate1Name(getFirstName());
        argument.setBookCate2Name(getSecondName());
        argument.setBookCate3Name(getName());
        argument.setRecordId(getRecordId());
        argument.setShowComment(showComment());
        argument.setNodeId(String.valueOf(getId()));
        return argument;
    }

    public int getDone_count() {
        return done_count;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public float getImportance() {
        return importance;
    }

    /**
     * True only when is_last_study is exactly 1; any other value, such as 0 or 2, gives false.
     */
    public boolean getIsShowLastStudy() {
        return is_last_study == 1;
    }

    public int getIs_last_study() {
        return is_last_study;
    }

    public int getIs_show_comment() {
        return is_show_comment;
    }

    public int getItemPosition() {
        return itemPosition;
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

    public int getPackageLevel() {
        return itemLevel;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public int getRate_trend() {
        return rate_trend;
    }

    public String getRecordId() {
        return recordId;
    }

    /**
     * Builds the score-report argument for this entry with no question ids and the stage fixed at
     * 1; the level it passes is itemLevel, not type.
     */
    public BookScoreReportArgument getReportArgument(){
        BookScoreReportArgument argument = new BookScoreReportArgument();
        argument.setRecordId(getRecordId());
        argument.setQuestionIds(null);
        argument.setShowComment(showComment());
        argument.setBookCateId(getId());
        argument.setItemLevel(getPackageLevel());
        argument.setStage(1);
        return argument;
    }

    public String getSecondName() {
        return secondName;
    }

    public int getTotalThirdNum() {
        return totalThirdNum;
    }

    public int getTotal_count() {
        // Never returns less than 1: a stored 0 or a negative count reads as 1, while 12 reads as
        // 12, so dividing by this value never divides by zero.
        return total_count>0?total_count:1;
    }

    public String getType() {
        return type;
    }

    @Override
    public int getItemType() {
        // Fixed type 2 tells the multi-type adapter that this item is a third-level entry.
        return 2;
    }

    public boolean isLastPosition() {
        return lastPosition;
    }

    public boolean isLastStudy() {
        return lastStudy;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImportance(float importance) {
        this.importance = importance;
    }

    public void setIs_last_study(int is_last_study) {
        this.is_last_study = is_last_study;
    }

    public void setIs_show_comment(int is_show_comment) {
        this.is_show_comment = is_show_comment;
    }

    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setKpoint_rate(String kpoint_rate) {
        this.kpoint_rate = kpoint_rate;
    }

    public void setLastPosition(boolean lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setLastStudy(boolean lastStudy) {
        this.lastStudy = lastStudy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setRate_trend(int rate_trend) {
        this.rate_trend = rate_trend;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setTotalThirdNum(int totalThirdNum) {
        this.totalThirdNum = totalThirdNum;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * True only when is_show_comment is exactly 1; both argument builders use it.
     */
    public boolean showComment() {
        return is_show_comment == 1;
    }
}
