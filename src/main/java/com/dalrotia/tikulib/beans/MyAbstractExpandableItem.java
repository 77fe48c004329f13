/*
 * Base for expandable list nodes used with BaseQuickAdapter. It holds the expanded flag and the
 * child list that the adapter reads when it expands or collapses a node.
 */
package com.dalrotia.tikulib.beans;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的列表节点；子节点随接口数据一起解析（subItems）
 */
public abstract class MyAbstractExpandableItem<T> implements IExpandable<T> {

    /**
     * Being transient keeps the expanded flag out of serialization, so every node starts
     * collapsed.
     */
    public transient boolean mExpandable = false;

    public List<T> subItems;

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
        return subItems;
    }

    public void setSubItems(List<T> list) {
        subItems = list;
    }

    public boolean hasSubItem() {
        // A null list and an empty list both count as having no children.
        return subItems != null && subItems.size() > 0;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }
}
