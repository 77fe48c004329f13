/*
 * Plain public-field holder with no logic; every field is a reference type, so a caller may leave
 * any of them null.
 */
package com.dalrotia.onlinesdk.push.bean;

/**
 * 推流页面参数
 */

public class PushParamsBean {

    /**
     * 讲次编号
     */
    public String menu_id;
    /**
     * 商品编号
     */
    public String package_id;
    /**
     * 系统订单id
     */
    public String system_order_num;
    /**
     * 班级编号
     */
    public String coding;
    public Integer type;
    /**
     * 项目id
     */
    public Integer business_id;
}
