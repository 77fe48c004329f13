/*
 * First level of the paper category tree: an expandable node with MyPaperLevelB children that
 * reports item type 0 and level 0 to the expandable adapter.
 */
package com.dalrotia.tikulib.beans.mypaper;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.beans.MyAbstractExpandableItem;

/**
 * 我的试卷分类：第1级
 */
public class MyPaperLevelA extends MyAbstractExpandableItem<MyPaperLevelB> implements MultiItemEntity {

    public String cate_id;
    public String name;
    public int count;
    /**
     * Being transient keeps the adapter position out of serialization, so it exists only at
     * runtime.
     */
    public transient int itemPosition;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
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
}
