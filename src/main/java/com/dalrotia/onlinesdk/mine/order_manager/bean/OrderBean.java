/*
 * Data for one entry in the order list, held in public fields with plain getters and setters and
 * no logic. Snake_case fields such as order_id and display_sn sit beside camelCase ones such as
 * goodsName and payMoney. Any name-based mapping must match each spelling exactly.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

/**
 * 描述: 订单列表的实体类
 */
public class OrderBean {
    public String order_type;
    public int order_id;
    /**
     * isNeedAddress is an int, not a boolean, and this class gives its values no meaning.
     */
    public int isNeedAddress;
    public int status;
    public String display_sn;
    public String display_name;
    public int orderSource;
    public String goodsName;
    public String systemSn;
    /**
     * Amounts are kept as String, so any sum or comparison needs parsing first, and the text keeps
     * whatever formatting it was stored with.
     */
    public String payMoney;/*实付总金额*/
    public String cargoName;/*商品名称*/
    /**
     * sn, display_sn and systemSn are three separate strings; none is derived from another here.
     */
    public String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSystemSn() {
        return systemSn;
    }

    public void setSystemSn(String systemSn) {
        this.systemSn = systemSn;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public int getIsNeedAddress() {
        return isNeedAddress;
    }

    public void setIsNeedAddress(int isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getDisplay_sn() {
        return display_sn;
    }

    public void setDisplay_sn(String display_sn) {
        this.display_sn = display_sn;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
