/*
 * Loads one order's details over HTTP and drives an OrderView through loading, content and error
 * states. fetchOrderDetail builds a JSON POST, executes it into an OrderDetailBean and registers
 * the subscription with addDisposable. Every callback first checks isViewAttached and does nothing
 * once the view is gone, so a late response never touches a detached view.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

public class OrderDetailPresenter2 extends BasePresenter4<OrderView> {

    public OrderDetailPresenter2(OrderView view) {
        super(view);
    }

    /**
     * The token goes in the gateway token header; order_sn is sent as the systemSn parameter and
     * order_type under its own name.
     */
    public void fetchOrderDetail(String order_sn, String token, String order_type) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/order/detail")
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("systemSn", order_sn)
                .params("order_type", order_type)
                .execute(OrderDetailBean.class)
                .subscribeWith(new BaseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (!OrderDetailPresenter2.this.isViewAttached()) return;
                        OrderDetailPresenter2.this.getView().showLoading();
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        super.onNext(orderDetailBean);
                        if (!OrderDetailPresenter2.this.isViewAttached()) return;
                        OrderDetailPresenter2.this.getView().showOrderDetail(orderDetailBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!OrderDetailPresenter2.this.isViewAttached()) return;
                        OrderDetailPresenter2.this.getView().showContent();
                    }

                    // The error reaches the view twice: once as the ApiException itself and once
                    // as its message for display.
                    @Override
                    public void onError(ApiException e) {
                        if (!OrderDetailPresenter2.this.isViewAttached()) return;
                        OrderDetailPresenter2.this.getView().onApiError(e);
                        OrderDetailPresenter2.this.getView().showError(e.getMessage());
                    }

                }));
    }

}
