/*
 * Holds one page of orders: number, page and limit ints plus a list of Order_list entries, with
 * getters, setters and a toString that prints the list through each element's toString.
 */
package com.pelvavex.module_order.bean;

import java.util.List;

public class OrderData {

    /**
     * Ints default to 0 when never set, so a real 0 cannot be told apart from a missing value.
     */
    public int number;
    public int page;
    public int limit;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<Order_list> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<Order_list> order_list) {
        this.order_list = order_list;
    }

    /**
     * Declared after its accessors, which Java allows; the list is null until set.
     */
    public List<Order_list> order_list;

    @Override
    public String toString() {
        return "OrderData{" +
                "number=" + number +
                ", page=" + page +
                ", limit=" + limit +
                ", order_list=" + order_list +
                '}';
    }
}
