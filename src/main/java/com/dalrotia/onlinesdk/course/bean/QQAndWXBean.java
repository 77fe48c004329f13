/*
 * Holds the fields of QQBean and WXBean together in one Serializable object, so it can be put into
 * an Intent or Bundle. Its accessors only store and return values.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;

/**
 * 功能：聊天配置信息
 */

public class QQAndWXBean implements Serializable {

    public String cid;
    public String name;
    public String key;
    public String qq;
    public String button_name;

    /**
     * qr_link is the one field here that WXBean also has and QQBean lacks.
     */
    public String qr_link;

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

    public String getQr_link() {
        return qr_link;
    }

    public void setQr_link(String qr_link) {
        this.qr_link = qr_link;
    }
}
