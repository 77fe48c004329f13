/*
 * Wraps a response of a flag string, an infos string and an OrderData payload, with getters,
 * setters and a toString that nests the payload's toString.
 */
package com.pelvavex.module_order.bean;

public class OrderBean {

    public String flag;
    public String infos;
    /**
     * Null until set; toString prints it through OrderData.toString, which in turn prints the
     * order list.
     */
    public OrderData data;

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

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
