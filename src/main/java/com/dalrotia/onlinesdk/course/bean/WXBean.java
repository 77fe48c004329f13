/*
 * Plain Serializable holder of cid, name, qr_link and button_name that also serves as a multi-type
 * list item. Its accessors only store and return values.
 */
package com.dalrotia.onlinesdk.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WXBean implements Serializable, MultiItemEntity {

    public String cid;
    public String name;
    public String qr_link;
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

    public String getQr_link() {
        return qr_link;
    }

    public void setQr_link(String qr_link) {
        this.qr_link = qr_link;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    @Override
    public int getItemType() {
        // Returns 1 for every instance, which sets it apart from QQBean's 0 and PackageListBean's
        // 3 in a shared adapter list.
        return 1;
    }
}
