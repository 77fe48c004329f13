/*
 * Holds strings for courier_number, delivery_time and logistics_company, a list of strings, and
 * two boolean flags, and is Serializable so it can be passed whole.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import java.io.Serializable;
import java.util.List;

public class PartPostBean implements Serializable {
    public String courier_number;
    public String delivery_time;
    /**
     * When an instance is serialized, the list object held here must itself be Serializable, or
     * writing fails with NotSerializableException.
     */
    public List<String> list;
    public String logistics_company;
    /**
     * An instance built with new starts with shipped true, while show keeps the default false.
     */
    public boolean shipped = true;//是否已发货
    public boolean show;
    public String getCourier_number() {
        return courier_number;
    }

    public void setCourier_number(String courier_number) {
        this.courier_number = courier_number;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public boolean isShipped() {
        return shipped;
    }

    public void setShipped(boolean shipped) {
        this.shipped = shipped;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
