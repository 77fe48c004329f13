/*
 * Callbacks for showing an order's details and the order returned after submitting its address.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;

/**
 * 代发货订单页：订单详情，提交收货地址后的订单
 */
public interface OrderDetailView extends BaseCallback {

    void showOrderDetail(OrderDetailBean detail);

    void onOrderSubmitted(OrderDetailBean detail);
}
