/*
 * Holds a list of OrderBean entries together with two int values, total and has_book_status,
 * readable as fields or through getters.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import java.util.List;

public class OrderListBean {
    public int has_book_status;
    /**
     * total is stored apart from list, and nothing here keeps it equal to the list's size.
     */
    public int total;
    public List<OrderBean> list;
    public int getHas_book_status() {
        return has_book_status;
    }

    public void setHas_book_status(int has_book_status) {
        this.has_book_status = has_book_status;
    }
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

}
