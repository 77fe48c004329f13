/*
 * Receives a page of orders, and the new details of an order after a change such as cancelling.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderListBean;

/**
 * 订单列表：收到一页订单；一个订单被改动（取消）后收到它的新详情
 */
public interface OrderListView extends BaseCallback {

    void showOrderList(OrderListBean list);

    void onOrderDetail(OrderDetailBean detail);
}
