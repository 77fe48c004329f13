/*
 * Base for expandable tree nodes. It keeps the expanded flag and child list that IExpandable asks
 * for and adds checks that tolerate a null child list.
 */
package com.dalrotia.practice.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelBase;

import java.util.List;

/**
 * 可展开的目录节点（练习册目录的一、二级）
 */
public abstract class EAbstractExpandableItem<T> extends ExerciseDetailLevelBase implements IExpandable<T> {
    /**
     * False until setExpanded(true), so a new node starts collapsed.
     */
    public boolean mExpandable = false;
    public List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public T getSubItem(int position) {
        // Returns null when there are no children or the position is at or past the end: with 2
        // children, position 2 gives null.
        return hasSubItem() && position < mSubItems.size() ? mSubItems.get(position) : null;
    }
}
