/*
 * Fetches the services of one service type in an order. The sso id, order number, type and
 * business id are sent as a JSON body with the session token, and the parsed MatchingListBean goes
 * to the attached MatchingListView.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.MatchingListBean;
import com.google.gson.Gson;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 订单某一服务类型的服务列表（POST /api/v2/course/srv：sso_id, system_order_num, type, business_id）
 */
public class MatchingListPresenter extends BasePresenter4<MatchingListView> {

    public MatchingListPresenter(MatchingListView view) {
        super(view);
    }

    public void getMatchingList(String systemOrderNum, String type, int businessId) {
        // RequestParams collects the four fields; Gson serializes their map into the upJson body.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("sso_id", UserSession.getSsoUserId());
        builder.add("system_order_num", systemOrderNum);
        builder.add("type", type);
        builder.add("business_id", businessId);
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.COURSE_SRV)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(MatchingListBean.class)
                .subscribeWith(new BaseSubscriber<MatchingListBean>() {
                    @Override
                    public void onNext(MatchingListBean bean) {
                        super.onNext(bean);
                        if (isViewAttached()) {
                            // The bean is passed on even when its list is empty. msg is always an
                            // empty string here, and this presenter never calls showEmpty.
                            getView().showMatchingList(bean, "");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Errors reach the view unchanged through onApiError.
                            getView().onApiError(e);
                        }
                    }
                }));
    }
}
