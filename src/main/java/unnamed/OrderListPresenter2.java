/*
 * Fetches the order list for a status and a token with a POST request and relays the outcome to an
 * OrderListView. The subscription is passed to the inherited addDisposable. Each callback checks
 * isAttached before touching the view, so results that arrive after the view detaches are dropped.
 * On success a non-null body goes to showOrderList and a null one to showEmpty, and completion
 * then calls showContent; an error calls showError followed by onApiError.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderListBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

public class OrderListPresenter2 extends BasePresenter4<OrderListView> {

    public OrderListPresenter2(OrderListView orderListActivity) {
        super(orderListActivity);
    }

    public void loadOrders(String status, String token) {
        // The endpoint path is appended to ApiPaths.studyBaseUrl, the token travels in a header
        // rather than as a parameter, and status is the only request parameter.
        PostRequest request= SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/order/list")
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("status", status);

        addDisposable(request.execute(OrderListBean.class)
                        .subscribeWith(new BaseSubscriber<OrderListBean>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                if (!OrderListPresenter2.this.isAttached())return;
                            }

                            @Override
                            public void onError(ApiException e) {
                                if (!OrderListPresenter2.this.isAttached()) return;
                                OrderListPresenter2.this.getView().showError(e.getMessage());
                                // showError receives only the message text; onApiError gets the
                                // whole ApiException for any further handling by the view.
                                OrderListPresenter2.this.getView().onApiError(e);
                            }

                            @Override
                            public void onNext(OrderListBean orderListBean) {
                                super.onNext(orderListBean);
                                if (!OrderListPresenter2.this.isAttached()) return;
                                if (orderListBean != null) {
                                    OrderListPresenter2.this.getView().showOrderList(orderListBean);
                                } else {
                                    OrderListPresenter2.this.getView().showEmpty();
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                if (!OrderListPresenter2.this.isAttached()) return;
                                OrderListPresenter2.this.getView().showContent();
                            }
                        })

        );
    }
}
