/*
 * Top row of a three-level expandable list. It carries a title, user and overall question and
 * correct counts, and user and average progress values. It holds CapabilityAnalysisItemSecond
 * children through its expandable base class. getItemType and getLevel both return 0, which sets
 * it apart from the second-level rows (1) and the third-level rows (2).
 */
package com.dalrotia.tikulib.beans.datareportlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.beans.MyAbstractExpandableItem;

/**
 * 一级adapter的数据
 */

public class CapabilityAnalysisItemFirst extends MyAbstractExpandableItem<CapabilityAnalysisItemSecond> implements MultiItemEntity {

    //    用户做题数目
    public float userNum;
    //    用户正确数目
    public float userCorrectNum;
    //    总做题数
    public float totalNum;
    //    总正确数
    public float totalCorrectNum;
    //    条目的位置
    public int itemPoistion;
    //    条目的名字
    public String title;
    //    用户正确率
    public float userProgress;
    //    平均正确率
    public float totalProgress;

    /**
     * The type is 0 whatever the field values are.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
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

    public void setTotalCorrectNum(float correctNum) {
        this.totalCorrectNum = correctNum;
    }

    public float getTotalCorrectNum() {
        return totalCorrectNum;
    }


    public void setUserCorrectNum(float correctNum) {
        this.userCorrectNum = correctNum;
    }

    public float getUserCorrectNum() {
        return userCorrectNum;
    }

    public void setUserProgress(float progress) {
        this.userProgress = progress;
    }

    public float getUserProgress() {
        return userProgress;
    }
    public void setTotalProgress(float progress) {
        this.totalProgress = progress;
    }

    public float getTotalProgress() {
        return totalProgress;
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

    public String getItemTitle()
    {
        return getTitle();
    }

    /**
     * Always returns 0 and ignores itemPoistion; the stored position can be read only through
     * getItemPoistion.
     */
    public int getItemPosition() {
        return 0;
    }
}
