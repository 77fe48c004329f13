/*
 * Holds a String cid and an int total_count, reachable as public fields or through the matching
 * getters and setters.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

public class WaitApplyBean {
    public String cid;
    public int total_count;
    public String getCid() {
        return cid;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    public int getTotal_count() {
        return total_count;
    }
    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
