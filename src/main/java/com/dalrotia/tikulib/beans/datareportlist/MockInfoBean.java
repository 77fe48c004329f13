/*
 * Plain data holder for a position id and name, an item name, an is_position flag and a list of
 * MockBean records, with public fields and plain getters and setters that store and return
 * references with no checks.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import java.util.List;

public class MockInfoBean {
    public int is_position;
    public String item_name;
    /**
     * Null until setMock is called; the setter keeps the list it is given rather than a copy.
     */
    public List<MockBean> mock;
    public String position_name;
    public int user_position_id;

    public int getIs_position() {
        return is_position;
    }

    public String getItem_name() {
        return item_name;
    }

    public List<MockBean> getMock() {
        return mock;
    }

    public String getPosition_name() {
        return position_name;
    }

    public int getUser_position_id() {
        return user_position_id;
    }

    public void setIs_position(int is_position) {
        this.is_position = is_position;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setMock(List<MockBean> mock) {
        this.mock = mock;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public void setUser_position_id(int user_position_id) {
        this.user_position_id = user_position_id;
    }
}
