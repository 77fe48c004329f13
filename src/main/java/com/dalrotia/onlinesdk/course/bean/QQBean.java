/*
 * Plain Serializable holder of cid, name, key, qq and button_name. It also acts as a list item for
 * BaseRecyclerViewAdapterHelper's multi-type adapters, and its accessors only store and return
 * values.
 */
package com.dalrotia.onlinesdk.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class QQBean implements Serializable, MultiItemEntity {

    public String cid;
    public String name;
    public String key;
    public String qq;
    public String button_name;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    @Override
    public int getItemType() {
        // Fixed type 0 for every instance; WXBean uses 1 and PackageListBean 3, so the adapter can
        // tell them apart in one list.
        return 0;
    }
}
