/*
 * Leaf of the paper category tree: a category id, name and count with item type 2, and no children
 * since it does not extend the expandable base.
 */
package com.dalrotia.tikulib.beans.mypaper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 我的试卷分类：第3级
 */
public class MyPaperLevelC implements MultiItemEntity {

    public String cate_id;
    public String name;
    public int count;
    public transient int itemPosition;
    /**
     * Exists only at runtime, excluded from serialization like itemPosition, and false until set.
     */
    public transient boolean lastItem;

    @Override
    public int getItemType() {
        return 2;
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

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }
}
