/*
 * Represents one row of an order list: ids, code, fee, status, times, pay type, course title and
 * id, expresslink, an is_package boolean, handout_status, a RejectData list and is_handout. Each
 * field has a getter and setter, and toString prints all fourteen. Its handout_status, rejectdata
 * and is_handout fields have the same types as the ones OrderDeatailBean's constructor takes.
 */
package com.pelvavex.module_order.bean;

import java.util.List;

public class Order_list {
    public String order_id;  //订单id
    public String order_code;  //订单号
    public String pay_fee;     //实付款
    /**
     * Status values are plain Strings; no set of allowed values is defined here.
     */
    public String order_status;//订单状态
    public String order_time;  //下单时间
    public String pay_time;    //支付时间
    public String pay_type;    //支付类型
    public String course_title;//课程标题
    public String course_id;   //课程id
    public String expresslink; //物流
    /**
     * A primitive boolean, so it defaults to false when never set; its getter is named
     * isIs_package, built from the is-prefix rule for booleans applied to the field name.
     */
    public boolean is_package; //是否是套餐
    public String handout_status;//发货状态
    /**
     * Null until set, and the setter keeps the caller's list reference.
     */
    public List<RejectData> rejectdata;
    public String is_handout; // 申请退款校验状态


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

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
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

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getIs_handout() {
        return is_handout;
    }

    public void setIs_handout(String is_handout) {
        this.is_handout = is_handout;
    }

    public String getExpresslink() {
        return expresslink;
    }

    public void setExpresslink(String expresslink) {
        this.expresslink = expresslink;
    }

    public boolean isIs_package() {
        return is_package;
    }

    public void setIs_package(boolean is_package) {
        this.is_package = is_package;
    }

    public String getHandout_status() {
        return handout_status;
    }

    public void setHandout_status(String handout_status) {
        this.handout_status = handout_status;
    }

    public List<RejectData> getRejectdata() {
        return rejectdata;
    }

    public void setRejectdata(List<RejectData> rejectdata) {
        this.rejectdata = rejectdata;
    }

    @Override
    public String toString() {
        // rejectdata prints through List.toString and so through each RejectData element's own
        // toString.
        return "Order_list{" +
                "order_id='" + order_id + '\'' +
                ", order_code='" + order_code + '\'' +
                ", pay_fee='" + pay_fee + '\'' +
                ", order_status='" + order_status + '\'' +
                ", order_time='" + order_time + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", course_title='" + course_title + '\'' +
                ", course_id='" + course_id + '\'' +
                ", expresslink='" + expresslink + '\'' +
                ", is_package=" + is_package +
                ", handout_status='" + handout_status + '\'' +
                ", rejectdata=" + rejectdata +
                ", is_handout='" + is_handout + '\'' +
                '}';
    }
}
