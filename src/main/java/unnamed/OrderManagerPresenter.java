/*
 * Fetches the authorisation the order H5 page needs with one GET carrying the gateway token. The
 * returned OrderH5AuthBean goes to the view only while one is attached.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderH5AuthBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 订单 H5 页的授权（H5 地址与授权码）
 */
public class OrderManagerPresenter extends BasePresenter4<OrderManagerH5View> {

    public OrderManagerPresenter(OrderManagerH5View view) {
        super(view);
    }

    public void loadOrderAuth(String token) {
        addDisposable(SmartHttp.get(ApiPaths.studyBaseUrl + ApiPaths.ORDER_AUTH)
                .headers("x-dalrotia-sso-gateway-token", token)
                .execute(OrderH5AuthBean.class)
                .subscribeWith(new BaseSubscriber<OrderH5AuthBean>() {
                    // A failed request calls nothing on the view; only a successful reply reaches
                    // onOrderAuthLoaded.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onNext(OrderH5AuthBean bean) {
                        super.onNext(bean);
                        if (isViewAttached()) {
                            getView().onOrderAuthLoaded(bean);
                        }
                    }
                }));
    }
}
