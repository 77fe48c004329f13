/*
 * Posts a status filter and the caller's gateway token to the study service's order list endpoint
 * and reports the outcome to an OrderListView. A non-null body shows the list, completion shows
 * content, and an error shows its message and then passes the ApiException on. The subscriber is
 * registered through addSubscription after it is created.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderListBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

public class OrderListPresenter extends BasePresenter4<OrderListView> {
    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    public void fetchOrders(String status, String token) {
        BaseSubscriber<OrderListBean> subscriber = SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v1/order/list")
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("status", status)
                .execute(OrderListBean.class)
                .subscribeWith(new BaseSubscriber<OrderListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every callback checks attachment first, so results arriving after the
                        // view detaches are dropped instead of reaching a missing view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError(e.getMessage());
                        getView().onApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showContent();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(OrderListBean t) {
                        super.onNext(t);
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null body is shown as the empty state rather than as an error.
                        if (t != null) {
                            getView().showOrderList(t);
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
        addSubscription(subscriber);
    }
}
