/*
 * Holds a flag string, an infos message string and a PayDataBean payload in public fields, each
 * also reachable through a plain getter and setter; unlike the other wrapper beans here it
 * declares no toString.
 */
package com.pelvavex.module_order.bean;

public class AliPayBean {

    public String flag;
    public String infos;
    public PayDataBean data;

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

    public PayDataBean getData() {
        return data;
    }

    public void setData(PayDataBean data) {
        this.data = data;
    }

}
