/*
 * Leaf row of the expandable list. It does not extend the expandable base and holds no children.
 * It carries counts, a title, a name, a specific value, a category label id and a flag for the
 * last child. It reports type 2 and defines no getLevel.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 三级adapter
 */

public class CapabilityAnalysisItemThrred implements MultiItemEntity {

    //    用户做题数目
    public float userNum;
    //    用户正确数目
    public float userCorrectNum;
    //    总做题数
    public float totalNum;
    //    条目的位置
    public int thirdItemPoistion;
    //    条目的名字
    public String title;
    //    用户专注度
    public String name;
    //    具体的值
    public float specificValue;
    //    小分类labelid
    public String cateId;
    //    是否是最后一个条目
    public boolean lastPoistion;

    /**
     * Type 2, after the top rows (0) and middle rows (1); the value is constant.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    // 这个条目的位置
    public void setThirdItemPoistion(int position) {
        this.thirdItemPoistion = position;
    }

    public int getThirdItemPoistion() {
        return thirdItemPoistion;
    }

    public float getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(float num) {
        this.totalNum = num;
    }

    public float getUserNum() {
        return userNum;
    }

    public void setUserNum(float num) {
        this.userNum = num;
    }


    public float getUserCorrectNum() {
        return userCorrectNum;
    }

    public void setUserCorrectNum(float correctNum) {
        this.userCorrectNum = correctNum;
    }


    public String getTitle() {
        return title;
    }
    /**
     * Reads the field directly and returns the same value as getTitle.
     */
    public String getItemTitle()
    {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public float getSpecificValue() {
        return specificValue;
    }

    public void setSpecificValue(float value) {
        this.specificValue = value;
    }


    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    /**
     * Kept apart from thirdItemPoistion and never derived from it, so it must be set explicitly on
     * the last child.
     */
    public boolean isLastPoistion()
    {
        return lastPoistion;
    }
    public void setLastPoistion(boolean ischeck)
    {
        this.lastPoistion=ischeck;
    }

    /**
     * Always returns 0 and ignores thirdItemPoistion, which can be read only through
     * getThirdItemPoistion.
     */
    public int getItemPosition() {
        return 0;
    }
}
