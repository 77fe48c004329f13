package com.dalrotia.practice.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

/**
 * 可展开的目录节点（练习册目录的一、二级）
 */
public abstract class EAbstractExpandableItem<T> extends AbstractExpandableItem<T> {
}
