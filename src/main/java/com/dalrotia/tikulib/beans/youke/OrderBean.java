/*
 * Carries one order's summary: goods, order identifiers, creation time, price, time range, chapter
 * count and a numeric status. Every field is public and can also be reached through a getter and
 * setter pair. No method checks or converts a value.
 */
package com.dalrotia.tikulib.beans.youke;

public class OrderBean {

    public String goods_id;
    public String goods_name;
    public String order_sn;
    public String order_id;
    public String create_time;
    /**
     * Price and the other number-like values are kept as strings, so a caller must parse them
     * before any arithmetic or comparison.
     */
    public String price;
    public String time_section;
    public String chapter_num;
    /**
     * This is the only primitive field, so it reads 0 until set, while the string fields start as
     * null.
     */
    public int order_status;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime_section() {
        return time_section;
    }

    public void setTime_section(String time_section) {
        this.time_section = time_section;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }
}
