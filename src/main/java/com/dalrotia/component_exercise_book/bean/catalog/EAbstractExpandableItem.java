package com.dalrotia.component_exercise_book.bean.catalog;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

/**
 * 可展开的目录节点（一、二级目录）
 */
public abstract class EAbstractExpandableItem<T> extends AbstractExpandableItem<T> {
}
