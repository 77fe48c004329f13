/*
 * Sends two JSON POST requests for the mock exam feature and passes the results to the attached
 * view. getMockList posts the current user id, has the reply parsed into a list of beans through
 * MockListResultType and MockListTypeToken, and hands either the list or the error to the view.
 * uploadMockRecord posts a mock id and lets ObjectSubscriber discard both the reply and any error.
 * Both methods register their subscriber with addSubscription, so the base presenter can dispose
 * of it.
 */
package unnamed;

import com.dalrotia.onlinesdk.mock.bean.ClassMockListBean;
import com.dalrotia.onlinesdk.mock.contract.ClassOnlineMockContract;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

/**
 * 直播MockTestPresenter类
 */
public final class ClassMockPresenter extends BasePresenter<ClassOnlineMockContract.View> implements ClassOnlineMockContract.Presenter{


    /**
     *   获取模考列表
     */
    @Override
    public void getMockList() {
        String userId = AppConfig.getUserId();
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("userId",userId);
        // The user id travels in a JSON body built from the params map, and the session token
        // travels in a gateway header.
        Observer<List<ClassMockListBean>> observer = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/simulate/list")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).upJson(new Gson().toJson(builder.build().getParams()))
                .execute(new MockListResultType(new MockListTypeToken().getType())).subscribeWith(new BaseSubscriber<List<ClassMockListBean>>() {
                    @Override
                    public void onError(@NotNull ApiException e) {
                        // The view may have been detached while the request was running, so it is
                        // fetched again here and checked for null before use.
                        ClassOnlineMockContract.View mRootView = getMRootView();
                        if (mRootView != null) {
                            mRootView.showException(e);
                        }
                    }

                    @Override
                    public void onNext(@NotNull List<ClassMockListBean> t) {
                        super.onNext(t);
                        ClassOnlineMockContract.View mRootView = getMRootView();
                        if (mRootView != null) {
                            mRootView.showMockList(t);
                        }
                    }
                });
        // subscribeWith returns the subscriber it was given, and the cast lets the presenter hold
        // it as a Disposable so it can cancel the request.
        addSubscription((Disposable) observer);
    }

    /**
     *   更新模考记录
     * @param mockId  模考id
     */
    @Override
    public void uploadMockRecord(@NotNull String mockId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("simulate_id",mockId);
        // The view is never told how this request ends: the reply is typed only as Object, and
        // ObjectSubscriber ignores errors.
        Observer<Object> observer = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/simulate/click")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(new ObjectResultType(new ObjectTypeToken().getType()))
                .subscribeWith(new ObjectSubscriber());
        addSubscription((Disposable) observer);
    }
}
