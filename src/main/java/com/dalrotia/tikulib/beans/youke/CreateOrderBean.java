/*
 * Holds the result of creating an order: the order number order_sn and the int flag is_need_pay,
 * read and written through plain accessors.
 */
package com.dalrotia.tikulib.beans.youke;

public class CreateOrderBean {

    public int is_need_pay;
    public String order_sn;

    public int getIs_need_pay() {
        return is_need_pay;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setIs_need_pay(int is_need_pay) {
        this.is_need_pay = is_need_pay;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
