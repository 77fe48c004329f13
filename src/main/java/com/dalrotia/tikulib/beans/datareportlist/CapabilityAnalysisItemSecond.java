/*
 * Middle row of the expandable list. It sits under a CapabilityAnalysisItemFirst and holds
 * CapabilityAnalysisItemThrred children through its base class. It keeps a title, a name, a
 * specific value, and user and total counts, and reports type 1 and level 1. Unlike the top row,
 * it has no total correct count and no progress fields.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.beans.MyAbstractExpandableItem;

/**
 * 二级adapter
 */

public class CapabilityAnalysisItemSecond extends MyAbstractExpandableItem<CapabilityAnalysisItemThrred> implements MultiItemEntity {

    //    用户做题数目
    public float userNum;
    //    用户正确数目
    public float userCorrectNum;
    //    总做题数
    public float totalNum;
    //    条目的位置
    public int itemPoistion;
    //    条目的名字
    public String title;
    //    用户专注度
    public String name;
    //    具体的值
    public float specificValue;

    /**
     * Type 1, between the top rows (0) and the leaf rows (2).
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Level 1, one step below CapabilityAnalysisItemFirst, whose level is 0.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    public void setTotalNum(float num) {
        this.totalNum = num;
    }

    public float getTotalNum() {
        return totalNum;
    }

    public void setUserNum(float num) {
        this.userNum = num;
    }

    public float getUserNum() {
        return userNum;
    }

    public void setUserCorrectNum(float correctNum) {
        this.userCorrectNum = correctNum;
    }

    public float getUserCorrectNum() {
        return userCorrectNum;
    }

    public void setItemPoistion(int position) {
        this.itemPoistion = position;
    }

    public int getItemPoistion() {
        return itemPoistion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getItemTitle() {
        return getTitle();
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSpecificValue(float value) {
        this.specificValue = value;
    }

    public float getSpecificValue() {
        return specificValue;
    }

    /**
     * Always returns 0 and ignores itemPoistion; use getItemPoistion for the stored value.
     */
    public int getItemPosition() {
        return 0;
    }
}
