package com.pelvavex.module_order.view;

import com.pelvavex.module_order.bean.OrderDeatailBean;

import java.util.List;

/**
 * The order list screen as OrderPresenter fills it: the unpaid ("0"), paid ("1") and cancelled
 * ("4") orders, each list posted to the tab that shows it.
 */
public interface OrderView {
    void postAllOrders(List<OrderDeatailBean> unpaidOrders);

    void postPaidOrders(List<OrderDeatailBean> paidOrders);

    void postUnpaidOrders(List<OrderDeatailBean> cancelledOrders);
}
