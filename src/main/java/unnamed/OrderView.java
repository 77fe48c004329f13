/*
 * Order list callbacks plus a detail callback that defaults to doing nothing.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;

/**
 * 订单页：列表的回调，加上订单详情（只有详情页用到）
 */
public interface OrderView extends OrderListView {

    default void showOrderDetail(OrderDetailBean detail) {
    }
}
