/*
 * A list of MockTrackingBean records plus a separate total count. total is stored as given and is
 * not computed from list.size(), so the two can differ.
 */
package com.dalrotia.tikulib.beans;

import java.util.List;

public class MockTrackingDataBean {

    public int total;
    public List<MockTrackingBean> list;

    public List<MockTrackingBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<MockTrackingBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
