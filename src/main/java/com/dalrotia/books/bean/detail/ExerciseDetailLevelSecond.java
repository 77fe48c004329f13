/*
 * Represents the middle level of the exercise tree: its children are ExerciseDetialLevelThird
 * items, and it reports item type 1 and level 1. Its firstName and name are copied into the
 * DoBookArgument as the first and second category names. The last-study marker shows only when
 * this node is flagged and none of its children are. Fields are public and mostly exposed through
 * plain accessors.
 */
package com.dalrotia.books.bean.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.EAbstractExpandableItem;

import java.io.Serializable;

public class ExerciseDetailLevelSecond extends EAbstractExpandableItem<ExerciseDetialLevelThird> implements MultiItemEntity , Serializable {

    /**
     * Set only through setFirstName or the public field; nothing in this class derives it, so
     * until it is assigned it stays null and getBookArgument passes null as the first category
     * name.
     */
    public String firstName;
    public int id;
    public String name;
    public String type;
    public String recordId;
    public int correct_count;
    public String kpoint_rate;
    public int is_show_comment;  //题目是否显示评语 1显示 0不显示
    public int rate_trend;
    public boolean isDone;
    public int is_last_study;
    public int itemPosition;
    public boolean lastStudy;
    /**
     * Boolean flag with only a getter and a setter here; nothing in this class reads it.
     */
    public boolean lastLast;

    /**
     * The third category name is always empty, and the second is this item's own name. The node id
     * is String.valueOf(id), so 7 becomes "7".
     */
    public DoBookArgument getBookArgument(){
        DoBookArgument argument = new DoBookArgument();
        argument.setPractice_id(getPractice_id());
        argument.setBookCateId(getId());
        argument.setBookCateLevel(getType());
        argument.setBookCate1Name(getFirstName());
        argument.setBookCate2Name(getName());
        argument.setBookCate3Name("");
        argument.setShowComment(showComment());
        argument.setRecordId(getRecordId());
        argument.setNodeId(String.valueOf(getId()));
        return argument;
    }



    public int getCorrect_count() {
        return correct_count;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public boolean getIsDone() {
        return isDone;
    }

    /**
     * Same rule as the first level, applied to third-level children. A flag of 1 with any child
     * flagged 1 gives false, and a flag of 1 with no children or with all children at 0 gives
     * true. Any other flag gives false.
     */
    public boolean getIsShowLastStudy() {
        if(is_last_study == 1){
            if(hasSubItem()){
                // The children are iterated only after hasSubItem() returns true, and the loop
                // returns at the first flagged child.
                for (ExerciseDetialLevelThird item: getSubItems()){
                    if(item.getIs_last_study() == 1){
                        return false;
                    }
                }
                return true;
            }else{
                return true;
            }
        }else{
            return false;
        }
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

    public String getType() {
        return type;
    }

    public boolean isLastLast() {
        return lastLast;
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

    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    public void setIs_last_study(int is_last_study) {
        this.is_last_study = is_last_study;
    }

    public void setIs_show_comment(int is_show_comment) {
        this.is_show_comment = is_show_comment;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setKpoint_rate(String kpoint_rate) {
        this.kpoint_rate = kpoint_rate;
    }

    public void setLastLast(boolean lastLast) {
        this.lastLast = lastLast;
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

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean showComment() {
        // Only 1 turns comments on; any other stored value, including the default 0, turns them
        // off.
        return is_show_comment == 1;
    }

    @Override
    public int itemLevel() {
        // Fixed at 3, one more than the first level's 2.
        return 3;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        // Depth 1, one below the top level's 0.
        return 1;
    }
}
