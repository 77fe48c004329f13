/*
 * Wraps a submit-order response whose flag is an int, unlike the String flag of the other wrapper
 * beans, plus an infos string and a SubmitOrderBeanData payload.
 */
package com.pelvavex.module_order.bean;

public class SubmitOrderBean {

    /**
     * An unset flag reads as 0, so 0 cannot be told apart from a missing value.
     */
    public int flag;
    public SubmitOrderBeanData data;
    public String infos;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public SubmitOrderBeanData getData() {
        return data;
    }

    public void setData(SubmitOrderBeanData data) {
        this.data = data;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        return "SubmitOrderBean{" +
                "flag=" + flag +
                ", data=" + data +
                ", infos='" + infos + '\'' +
                '}';
    }
}
