/*
 * Wraps a response of a flag string, an infos string and an OrderDetailBean payload, with getters,
 * setters and a toString that nests the payload's own toString.
 */
package com.pelvavex.module_order.bean;

public class OrderDetailsBean {

    public String flag;
    public String infos;
    /**
     * Null until set; toString then prints data=null instead of the nested order details.
     */
    public OrderDetailBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public OrderDetailBean getData() {
        return data;
    }

    public void setData(OrderDetailBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderDetailsBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }


}
