/*
 * Holds one order's details: id and code, payment fee, type and time, order time and status,
 * receiver name, phone and address, course and coupon prices, and a list of Courses. Every value
 * but the list is a String, each field has a getter and setter, and toString prints all thirteen
 * fields, with the courses rendered through Courses.toString.
 */
package com.pelvavex.module_order.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean {

    public String order_id;
    public String order_code;
    /**
     * pay_fee, course_price and coupon_price are separate Strings and nothing here checks how they
     * relate; any total has to be computed by the caller after parsing.
     */
    public String pay_fee;
    public String pay_type;
    public String order_time;
    public String pay_time;
    public String order_status;
    public String receive_name;
    public String receive_phone;
    public String receive_address;
    public String course_price;
    public String coupon_price;
    /**
     * Each Courses entry may carry its own course_package_list, so this field can hold two levels
     * of nesting.
     */
    public List<Courses> courses;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public List<Courses> getCourses() {
        return courses;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setCourses(List<Courses> courses) {
        this.courses = courses;
    }

    @Override
    public String toString() {
        // Receiver name, phone and address are part of this output, so logging the bean writes
        // them out too.
        return "OrderDetailBean{" +
                "order_id='" + order_id + '\'' +
                ", order_code='" + order_code + '\'' +
                ", pay_fee='" + pay_fee + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", order_time='" + order_time + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", order_status='" + order_status + '\'' +
                ", receive_name='" + receive_name + '\'' +
                ", receive_phone='" + receive_phone + '\'' +
                ", receive_address='" + receive_address + '\'' +
                ", course_price='" + course_price + '\'' +
                ", coupon_price='" + coupon_price + '\'' +
                ", courses=" + courses +
                '}';
    }
}
