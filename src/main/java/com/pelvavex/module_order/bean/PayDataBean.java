package com.pelvavex.module_order.bean;

/**
 * The signed order string an Alipay payment of an order is started with.
 */
public class PayDataBean {
    public String param;

    public String getParam() {
        return param;
    }
}
