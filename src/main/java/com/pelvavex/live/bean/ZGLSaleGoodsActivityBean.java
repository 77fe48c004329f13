/*
 * Goods activity details: title, start and end times, an indicator type and an hour count.
 */
package com.pelvavex.live.bean;

import java.io.Serializable;

/**
 * 商品活动
 */
public class ZGLSaleGoodsActivityBean implements Serializable {
    public String title;
    public String startTime;
    public String endTime;
    public int indicateType;
    public int hoursNumber;
}
