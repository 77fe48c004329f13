/*
 * Serializable order record, so it can travel in extras; the getters return the fields as stored,
 * with start_time unconverted.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;

/**
 * 面授班级关联的一个订单：名称、订单号、开始时间（秒）
 */
public class ShopOrderInfo implements Serializable {
    public String name;
    public String system_order_num;
    /**
     * Multiply by 1000 before passing it to millisecond-based date APIs.
     */
    public long start_time;

    public String getName() {
        return name;
    }

    public String getSystem_order_num() {
        return system_order_num;
    }

    public long getStart_time() {
        return start_time;
    }
}
