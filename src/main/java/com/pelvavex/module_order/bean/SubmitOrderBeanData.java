/*
 * Holds an order_code and a param string, with getters, setters and a toString that prints both
 * quoted, where a null value shows as null.
 */
package com.pelvavex.module_order.bean;

public class SubmitOrderBeanData {

    public String order_code;
    public String param;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "SubmitOrderBeanData{" +
                "order_code='" + order_code + '\'' +
                ", param='" + param + '\'' +
                '}';
    }
}
