/*
 * Closes an unpaid order on the server and hands the order's new details to an OrderListView.
 * cancelOrder sends one POST with a JSON content type, the gateway token header, and the order
 * number and type as params, then passes the resulting subscription to addDisposable. It reports
 * either the returned OrderDetailBean or the error message, in each case only while a view is
 * still attached.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 取消（关闭）待付款订单，回来的是订单的新详情
 */
public class OrderCancelPresenter extends BasePresenter4<OrderListView> {

    public OrderCancelPresenter(OrderListView view) {
        super(view);
    }

    public void cancelOrder(String systemSn, String token, String orderType) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.ORDER_CLOSE)
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("systemSn", systemSn)
                .params("order_type", orderType)
                .execute(OrderDetailBean.class)
                .subscribeWith(new BaseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The attachment check stops a reply that arrives after the screen has
                        // gone from reaching it.
                        if (isViewAttached()) {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OrderDetailBean detail) {
                        super.onNext(detail);
                        if (isViewAttached()) {
                            getView().onOrderDetail(detail);
                        }
                    }
                }));
    }
}
