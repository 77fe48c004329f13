/*
 * Collects one order's logistics address, code, title, ids, price, package flag, handout_status,
 * reject list and is_handout, all set at once by its only constructor. Because a constructor is
 * declared, Java supplies no no-argument one. Only handout_status, rejectdata and is_handout have
 * setters; the other fields change only through direct assignment.
 */
package com.pelvavex.module_order.bean;

import java.util.List;

public class OrderDeatailBean {
    public String logisticsAddress;
    //订单号
    public String orderCode;
    //课程名称
    public String courseTitle;
    //订单id
    public String orderID;
    //课程ID
    public String courseID;
    // 实付款
    public String price;
    public boolean isPackage;
    //发货状态
    public String handout_status;
    //驳回原因
    public List<RejectData> rejectdata;
    public String is_handout;

    /**
     * Arguments are assigned in the listed order; passing two Strings in swapped positions still
     * compiles and stores them in the wrong fields.
     */
    public OrderDeatailBean(String logisticsAddress, String orderCode, String courseTitle, String orderID, String courseID, String price, boolean isPackage,String handout_status,List<RejectData> rejectdata,String is_handout) {
        this.logisticsAddress = logisticsAddress;
        this.orderCode = orderCode;
        this.courseTitle = courseTitle;
        this.orderID = orderID;
        this.courseID = courseID;
        this.price = price;
        this.isPackage = isPackage;
        this.handout_status=handout_status;
        this.rejectdata = rejectdata;
        this.is_handout = is_handout;
    }

    public String getIs_handout() {
        return is_handout;
    }

    public void setIs_handout(String is_handout) {
        this.is_handout = is_handout;
    }

    public String getLogisticsAddress() {
        return logisticsAddress;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getPrice() {
        return price;
    }

    /**
     * A field and a method may share the name isPackage in Java; this getter returns the boolean
     * field.
     */
    public boolean isPackage() {
        return isPackage;
    }
public String getHandout_status(){
        return  handout_status;
}
public void setHandout_status(String handout_status){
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
        // Only the first seven fields are printed; handout_status, rejectdata and is_handout never
        // appear in this output.
        return "OrderDeatailBean{" +
                "logisticsAddress='" + logisticsAddress + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", courseTitle='" + courseTitle + '\'' +
                ", orderID='" + orderID + '\'' +
                ", courseID='" + courseID + '\'' +
                ", price='" + price + '\'' +
                ", isPackage=" + isPackage +
                '}';
    }
}
