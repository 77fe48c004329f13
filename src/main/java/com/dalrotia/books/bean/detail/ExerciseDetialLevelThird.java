/*
 * Represents a leaf of the exercise tree. Unlike the upper levels it extends
 * ExerciseDetailLevelBase directly, so it inherits the unlock, progress and redo fields and the
 * report-argument builder. It supplies the base class hooks from its own fields, reports item type
 * 2, and builds a DoBookArgument that carries all three category names. It has no children, so its
 * last-study check depends only on its own flag.
 */
package com.dalrotia.books.bean.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.practice.bean.DoBookArgument;

import java.io.Serializable;

public class ExerciseDetialLevelThird extends ExerciseDetailLevelBase  implements MultiItemEntity , Serializable {

    public String firstName;
    public String secondName;
    public int id;
    public String name;
    public String type;
    /**
     * Backs itemLevel(), where the upper levels return a constant. It stays 0 until setItemLevel
     * is called, and the inherited getReportArgument then passes that value on.
     */
    public int itemLevel;
    public float importance;
    public String recordId;
    public int correct_count;
    public String kpoint_rate;
    public int is_show_comment;  //是否显示评语 1显示 0不显示
    public int rate_trend;
    public int is_last_study;
    public int itemPosition;
    public boolean lastStudy;
    /**
     * Has only a getter and a setter here; nothing in this class reads it.
     */
    public boolean lastPosition;

    public int getCorrect_count() {
        return correct_count;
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

    public boolean getIsShowLastStudy() {
        // With no children to inspect, the marker depends only on this item's flag being exactly
        // 1.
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

    public int getRate_trend() {
        return rate_trend;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getType() {
        return type;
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

    public void setRate_trend(int rate_trend) {
        this.rate_trend = rate_trend;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Fills all three category names from firstName, secondName and name, and any of them is null
     * if it was never set. The practice id comes from the inherited field, and the node id is the
     * id as text, so 15 gives "15".
     */
    public DoBookArgument getDoBookArgument(){
        DoBookArgument argument = new DoBookArgument();
        argument.setBookCateId(getId());
        argument.setPractice_id(getPractice_id());
        argument.setBookCateLevel(getType());
        argument.setBookCate1Name(getFirstName());
        argument.setBookCate2Name(getSecondName());
        argument.setBookCate3Name(getName());
        argument.setRecordId(getRecordId());
        argument.setShowComment(showComment());
        argument.setNodeId(String.valueOf(getId()));
        return argument;
    }
    /**
     * Also read by the inherited getReportArgument, so the same rule of 1 only controls both
     * arguments.
     */
    @Override
    public boolean showComment() {
        return is_show_comment == 1;
    }

    @Override
    public int itemLevel() {
        // Returns whatever setItemLevel stored rather than a fixed number.
        return itemLevel;
    }

    @Override
    public int getItemType() {
        // View type 2 marks this leaf level for multi-item adapters, after 0 and 1 for the upper
        // levels.
        return 2;
    }
}
