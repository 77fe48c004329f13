package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderH5AuthBean;

/**
 * 订单 H5 页：取到登录授权后拼出 H5 地址
 */
public interface OrderManagerH5View {
    void onOrderAuthLoaded(OrderH5AuthBean orderH5AuthBean);
}
