/*
 * Data for one course row in the mail book list: cid, two titles, supply time and an int status,
 * exposed through public fields and getters and setters.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

/**
 * 描述: 课程list的实体
 */
public class MailBookListBean {
    public String cid;
    public String leaf_title;
    public String supply_time;
    public int status;
    /**
     * app_show_title is stored apart from leaf_title; this class does not choose between them.
     */
    public String app_show_title;

    public String getApp_show_title() {
        return app_show_title;
    }

    public void setApp_show_title(String app_show_title) {
        this.app_show_title = app_show_title;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLeaf_title() {
        return leaf_title;
    }

    public void setLeaf_title(String leaf_title) {
        this.leaf_title = leaf_title;
    }

    public String getSupply_time() {
        return supply_time;
    }

    public void setSupply_time(String supply_time) {
        this.supply_time = supply_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
