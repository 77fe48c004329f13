/*
 * Issues three HTTP requests for a DynamicView and routes their results to it: the moment feed, an
 * SSO link for a report URL, and the orders of a business class. Each request sends the gateway
 * token header and the session's SSO id. Each returned Disposable is handed to addDisposable so
 * the base presenter keeps it. Results arrive through anonymous BaseSubscriber subclasses, which
 * call back into getView().
 */
package unnamed;

import androidx.annotation.NonNull;

import com.dalrotia.onlinesdk.dynamic.bean.BusinessOrderList;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean;
import com.dalrotia.onlinesdk.login.bean.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.text.StringsKt;

import lib_smart_http.cache.model.CacheMode;
import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.subsciber.BaseSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description   : presenter
 * 1.获取动态列表
 * 2.获取报告sso登录链接
 * 3.获取业务订单
 */
public class DynamicPresenter extends BasePresenter4<DynamicView> {

    public DynamicPresenter(DynamicView view) {
        super(view);
    }


    /**
     * 动态列表
     * //cacheMode 缓存模式 cacheTime 缓存时间 user 用户 isRefresh 是否刷新 module_id 模块ID
     *
     */
    public void loadMoments(CacheMode cacheMode, long cacheTime, User user,
                            boolean isRefresh, String latestTime, String oldestTime, int isFeature, int module_id) {
        // is_fresh is 1 for a refresh and 2 for any other load; for example, isRefresh false sends
        // 2.
        int isFresh = 1;
        if (!isRefresh) {
            isFresh = 2;
        }
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("is_fresh", isFresh);
        builder.put("latest_time", latestTime);
        builder.put("oldest_time", oldestTime);
        builder.put("user_name", user.getUser_name());
        builder.put("module_id", module_id);
        // tag_id carries the isFeature argument.
        builder.put("tag_id", isFeature);
        builder.put("sso_id", UserSession.getSsoId());
        Gson gson = new Gson();
        // The parameters are serialized into one JSON body for upJson, not sent as form fields.
        String json = gson.toJson(builder.build().getParams());
        // The cache key is prefixed with the user name, so cached feeds of different users get
        // separate keys. cacheMode and cacheTime control how that cache is used.
        Disposable subscribe = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/moment")
                .cacheMode(cacheMode)
                .cacheTime(cacheTime)
                .cacheDiskConverter(new GsonConverter())
                .cacheKey(user.getUser_name() + "/api/v1/moment")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json)
                .execute(DynamicBean.class)
                .subscribeWith(new BaseSubscriber<DynamicBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code and message are joined with no separator; code 500 with message "x"
                        // shows "500x". The exception itself then goes to onApiError.
                        getView().showError(e.getCode() + e.getMessage());
                        getView().onApiError(e);
                    }

                    @Override
                    public void onNext(DynamicBean moments) {
                        super.onNext(moments);
                        // A result that arrives after the view has detached is dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                                        // Both branches pass the same moments; only the flag given
                                        // to showDynamic differs.
                                        if (isRefresh) {
                            getView().showDynamic(moments, true);
                        } else {
                            getView().showDynamic(moments, false);
                        }
                    }
                });
        addDisposable(subscribe);
    }

    /**
     * 获取sso链接
     */
    public void loadSsoUrl(String url) {
        // The report url is sent as a form parameter together with the SSO id. The response is
        // read as a raw String and parsed below.
        Disposable subscribe = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/studyreport/get_sso_url")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("sso_id", UserSession.getSsoId())
                .params("url", url)
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    // A failure is shown as a toast; the view gets no call.
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils5.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        super.onNext(s);
                        JSONObject object = null;
                        try {
                            object = new JSONObject(s);
                            // A body without a "data" string throws JSONException; it is
                            // shown as a toast, and showError2 is not called.
                            String data = object.getString("data");
                            // The extracted data string is delivered through showError2.
                            getView().showError2(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils5.show(e.getMessage());
                        }
                    }
                });
        addDisposable(subscribe);
    }

    /**
     * businessId is final so the anonymous subscriber can still read it when the response arrives.
     */
    public void loadBusinessOrders(final String businessId) {
        // A GET whose result the ResultTypeToken unwraps from ApiResult into
        // List<BusinessOrderList>, using the list's generic Type captured by the TypeToken.
        Disposable subscribe = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v2/user/business_class/orders")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoId())
                .params("business_id", businessId)
                .execute(new ResultTypeToken<ApiResult<List<BusinessOrderList>>, List<BusinessOrderList>>(new TypeToken<List<BusinessOrderList>>() {
                }.getType()) {
                })
                .subscribeWith(new BaseSubscriber<List<BusinessOrderList>>() {

                    @Override
                    public void onNext(@NonNull List<BusinessOrderList> result) {
                        super.onNext(result);
                        // Only the first order is used; an empty list opens nothing. A missing
                        // or non-numeric business id is passed as "", which the views open as -1.
                        if (result.isEmpty()) {
                            return;
                        }
                        // For example, businessId "12" is passed on as "12", while "abc" or null
                        // becomes "".
                        getView().showDialog(result.get(0).getSystem_order(),
                                businessId != null && StringsKt.toIntOrNull(businessId) != null ? businessId : "");
                    }

                    @Override
                    public void onComplete() {
                        // Completion and start add nothing beyond the base class.
                        super.onComplete();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    // A failure is shown as a toast, and no dialog opens.
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils5.show(e.getMessage());
                    }
                });
        // Kept like the other two requests, so the presenter holds all three subscriptions.
        addDisposable(subscribe);
    }
}
