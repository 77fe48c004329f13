package com.dalrotia.cp_product.data;

/**
 * Answer of the buy-status query for one product.
 */
public class BuyStatusBean {
    public boolean isHaveBuy;
    public String systemSn;
    public double price;
    public String goodsId;
}
