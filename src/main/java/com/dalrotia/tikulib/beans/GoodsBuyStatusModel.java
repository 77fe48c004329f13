/*
 * Serializable purchase status of a goods item: its name, whether it has been bought and whether
 * it has specifications.
 */
package com.dalrotia.tikulib.beans;

import java.io.Serializable;

/**
 * 商品购买状态
 */
public class GoodsBuyStatusModel implements Serializable {

    public String goodsName;
    /**
     * Both flags are plain booleans and stay false until set.
     */
    public boolean haveBuy;
    public boolean hasSpecification;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public boolean isHaveBuy() {
        return haveBuy;
    }

    public void setHaveBuy(boolean haveBuy) {
        this.haveBuy = haveBuy;
    }

    public boolean isHasSpecification() {
        return hasSpecification;
    }

    public void setHasSpecification(boolean hasSpecification) {
        this.hasSpecification = hasSpecification;
    }
}
