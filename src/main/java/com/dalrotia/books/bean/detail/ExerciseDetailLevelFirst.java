/*
 * Represents the top level of a three-level exercise tree whose children are
 * ExerciseDetailLevelSecond items. It reports item type 0 and level 0, and builds a DoBookArgument
 * that carries only its own name. It shows the last-study marker only when none of its children
 * carry it. Most members are plain accessors over public fields.
 */
package com.dalrotia.books.bean.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.EAbstractExpandableItem;

import java.io.Serializable;

/**
 * The generic argument fixes the sub item type, so getSubItems yields ExerciseDetailLevelSecond
 * objects.
 */
public class ExerciseDetailLevelFirst extends EAbstractExpandableItem<ExerciseDetailLevelSecond> implements MultiItemEntity, Serializable  {
    public int id;
    public String name;
    public String type;
    public String recordId;
    public int correct_count;
    public String kpoint_rate;
    public int is_show_comment;  //是否显示评语 1显示 0不显示
    public int rate_trend;
    public boolean isDone;
    public int is_last_study;
    public int itemPosition;
    public boolean lastStudy;

    /**
     * Fills only the first category name and sets the second and third to empty strings. The node
     * id is the numeric id as text, so id 42 gives node id "42".
     */
    public DoBookArgument getBookArgument(){
        DoBookArgument argument = new DoBookArgument();
        argument.setPractice_id(getPractice_id());
        argument.setBookCateId(getId());
        argument.setBookCateLevel(getType());
        argument.setBookCate1Name(getName());
        argument.setBookCate2Name("");
        argument.setShowComment(showComment());
        argument.setBookCate3Name("");
        argument.setRecordId(getRecordId());
        argument.setNodeId(String.valueOf(getId()));
        return argument;
    }



    public int getCorrect_count() {
        return correct_count;
    }

    public int getId() {
        return id;
    }

    /**
     * Shows the marker on this node only when is_last_study is 1 and no child has is_last_study 1.
     * For example, a node flagged 1 with children flagged 0 and 1 returns false, and with no
     * children or with all children at 0 it returns true. A node flagged 0 returns false whatever
     * its children hold.
     */
    public boolean getIsShowLastStudy() {
        if(is_last_study == 1){
            if(hasSubItem()){
                // Returns at the first flagged child, so later children are not checked.
                for (ExerciseDetailLevelSecond item: getSubItems()){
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

    /**
     * Returns the same name as getName.
     */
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

    public boolean isDone() {
        return isDone;
    }

    public boolean isLastStudy() {
        return lastStudy;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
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

    /**
     * Only the exact value 1 turns comments on; 0, 2 or any other value turns them off.
     */
    @Override
    public boolean showComment() {
        return is_show_comment == 1;
    }

    /**
     * Fixed at 2, while getLevel returns 0, so at this level the two numbers differ by two.
     */
    @Override
    public int itemLevel() {
        return 2;
    }

    /**
     * View type for multi-item adapters: 0 here, 1 for second-level items and 2 for third-level
     * items.
     */
    @Override
    public int getItemType() {
        return  0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
