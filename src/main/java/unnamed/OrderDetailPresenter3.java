/*
 * Drives an order detail view through two POST calls to the study base URL. Both calls send a JSON
 * content type and the caller's token as a gateway header. loadOrderDetail fetches an order by
 * systemSn and order type and passes its subscription to addDisposable. submitAddress attaches an
 * address and a consignee remark to an order through a callback that is not registered that way.
 * In both calls, start shows loading; success shows content and then hands over the order bean;
 * errors go first to onApiError and then to showError with the message. Every callback checks
 * isViewAttached before touching the view.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 订单详情
 */
public class OrderDetailPresenter3 extends BasePresenter4<OrderDetailView> {

    public OrderDetailPresenter3(OrderDetailView view) {
        super(view);
    }

    /**
     * 加载订单详情
     */
    public void loadOrderDetail(String systemSn, String token, String orderType) {
        // The subscription is handed to addDisposable, unlike the request in submitAddress.
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/order/detail")
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("systemSn", systemSn)
                .params("order_type", orderType)
                .execute(OrderDetailBean.class).subscribeWith(new BaseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (!isViewAttached()) return;
                        getView().onApiError(apiException);
                        getView().showError(apiException.getMessage());
                    }

                    @Override
                    public void onStart() {
                        // The super call runs before the attach check, so the base subscriber's
                        // handling happens even when the view is gone.
                        super.onStart();
                        if (!isViewAttached()) return;
                        getView().showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Nothing runs after the check; loading is ended only by showContent or
                        // showError.
                        if (!isViewAttached()) return;
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        super.onNext(orderDetailBean);
                        if (!isViewAttached()) return;
                        getView().showContent();
                        getView().showOrderDetail(orderDetailBean);
                    }
                })
        );
    }

    /**
     * 挂接物流地址
     */
    public void submitAddress(String addressId, String systemSn, String consigneeRemark, String token) {
        // The request result is not kept or passed to addDisposable, so this call is not tied to
        // the presenter's disposables.
        SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/order/address/add")
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("systemSn", systemSn)
                .params("addressId", addressId)
                .params("consigneeRemark", consigneeRemark)
                .execute(new HttpCallback<OrderDetailBean>() {
                    @Override
                    public void onStart() {
                        if (!isViewAttached()) return;
                        getView().showLoading();
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (!isViewAttached()) return;
                        getView().onApiError(apiException);
                        getView().showError(apiException.getMessage());
                    }

                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean) {
                        if (!isViewAttached()) return;
                        getView().showContent();
                        getView().onOrderSubmitted(orderDetailBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
