/*
 * Posts a JSON body to the study base URL's self-help list path, with the sso gateway token as a
 * header. A parsed SelfHelpClassesListBean goes to the view as loaded data, and an ApiException
 * goes to it as an api error.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.SelfHelpClassesListBean;
import com.google.gson.Gson;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 自助开课：按订单流水号和业务 id 取可选的开课时段
 */
public class SelfHelpPresenter extends BasePresenter4<IOnlineView> {

    public SelfHelpPresenter(IOnlineView view) {
        super(view);
    }

    public void getSelfHelpList(String token, String systemOrderNum, int businessId) {
        // The builder keeps insertion order, so the JSON fields appear in the order added.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", DateUtils2.now());
        builder.add("system_order_num", systemOrderNum);
        // Sent as a string: business id 12 becomes "12" in the JSON.
        builder.add("business_id", String.valueOf(businessId));
        PostRequest request = SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.SELF_HELP_LIST)
                .headers("x-dalrotia-sso-gateway-token", token)
                .upJson(new Gson().toJson(builder.build().getParams()));
        // The subscriber is handed to addSubscription from BasePresenter4.
        addSubscription(request.execute(SelfHelpClassesListBean.class)
                .subscribeWith(new BaseSubscriber<SelfHelpClassesListBean>() {
                    @Override
                    public void onNext(SelfHelpClassesListBean bean) {
                        super.onNext(bean);
                        // A result is dropped unless the view is still attached when it arrives.
                        if (isViewAttached()) {
                            view.onDataLoaded(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors are likewise dropped once the view has detached.
                        if (isViewAttached()) {
                            view.onApiError(e);
                        }
                    }
                }));
    }
}
