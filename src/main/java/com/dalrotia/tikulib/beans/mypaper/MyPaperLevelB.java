/*
 * Second level of the paper category tree: expandable, with MyPaperLevelC children, item type 1
 * and level 1.
 */
package com.dalrotia.tikulib.beans.mypaper;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.beans.MyAbstractExpandableItem;

/**
 * 我的试卷分类：第2级
 */
public class MyPaperLevelB extends MyAbstractExpandableItem<MyPaperLevelC> implements MultiItemEntity {

    public String cate_id;
    public String name;
    public int count;
    public transient int itemPosition;
    /**
     * levelLast and isExpand exist only at runtime and are excluded from serialization by
     * transient.
     */
    public transient boolean levelLast;
    /**
     * isExpand is separate from the inherited mExpandable that isExpanded() reports, so setting
     * one leaves the other unchanged.
     */
    public transient boolean isExpand;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setLevelLast(boolean levelLast) {
        this.levelLast = levelLast;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
