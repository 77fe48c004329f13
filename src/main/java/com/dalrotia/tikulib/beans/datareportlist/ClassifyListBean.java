/*
 * Serializable row of the data-report classification list. It holds a title and reports a fixed
 * item type to the multi-type adapter.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 数据报告分类条目
 */
public class ClassifyListBean implements Serializable, MultiItemEntity {

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** ClassifyListAdapter.CLASSIFY_ITEM_TYPE: one row type. */
    @Override
    public int getItemType() {
        return 0;
    }
}
