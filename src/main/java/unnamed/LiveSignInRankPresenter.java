/*
 * Loads a sign-in ranking and its rule for a business id over HTTP and passes the results to the
 * attached view. Each request sends the session token as a header, subscribes with an anonymous
 * subscriber, and hands the resulting Disposable to addSubscription. The view is fetched and
 * null-checked before every call, so callbacks that arrive after the view is gone do nothing. Only
 * the rank request drives the loading indicator and error display; the rule request updates the
 * view on success alone.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.LiveSignRankBean;
import com.dalrotia.onlinesdk.course.bean.LiveSignRankRuleBean;

import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveSignInRankPresenter extends BasePresenter<ILiveSignRankContract.View> implements ILiveSignRankContract.Presenter {

    /**
     * Kept as a string because it goes straight into the page_size query parameter.
     */
    @NotNull
    public final String pageSize = "10";

    @Override
    public void requestRank(int businessId) {
        // The rank request sends both bc_id and a fixed page_size of "10".
        Disposable subscription = SmartHttp.get((ApiPaths.studyBaseUrl + "/api/v3/signIn/rank"))
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("bc_id", String.valueOf(businessId))
                .params("page_size", getPageSize())
                .execute(LiveSignRankBean.class)
                .subscribeWith(new BaseSubscriber<LiveSignRankBean>() {
                    @Override
                    public void onError(@NotNull ApiException e) {
                        // On failure the view gets the raw exception first, then the loading
                        // indicator is dismissed, then showError runs with the message and code.
                        ILiveSignRankContract.View mRootView = LiveSignInRankPresenter.this.getMRootView();
                        if (mRootView != null) {
                            mRootView.showException(e);
                        }
                        ILiveSignRankContract.View mRootView2 = LiveSignInRankPresenter.this.getMRootView();
                        if (mRootView2 != null) {
                            mRootView2.dismissLoading();
                        }
                        // A null message skips only showError; showException and dismissLoading
                        // have already run.
                        String message = e.getMessage();
                        if (message != null) {
                            ILiveSignRankContract.View mRootView3 = LiveSignInRankPresenter.this.getMRootView();
                            if (mRootView3 != null) {
                                mRootView3.showError(message, e.getCode());
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        // Loading is shown when the subscription starts, so onNext or onError must
                        // dismiss it.
                        super.onStart();
                        ILiveSignRankContract.View mRootView = LiveSignInRankPresenter.this.getMRootView();
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onNext(@NotNull LiveSignRankBean t) {
                        // The indicator is dismissed before the data is delivered, so the view
                        // renders the ranking with loading already cleared.
                        super.onNext(t);
                        ILiveSignRankContract.View mRootView = LiveSignInRankPresenter.this.getMRootView();
                        if (mRootView != null) {
                            mRootView.dismissLoading();
                        }
                        ILiveSignRankContract.View mRootView2 = LiveSignInRankPresenter.this.getMRootView();
                        if (mRootView2 != null) {
                            mRootView2.onRankLoaded(t);
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void requestRule(int businessId) {
        // Unlike the rank request, no page size is sent.
        Disposable subscription = SmartHttp.get((ApiPaths.studyBaseUrl + "/api/v3/signIn/rule"))
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("bc_id", String.valueOf(businessId))
                .execute(LiveSignRankRuleBean.class)
                .subscribeWith(new BaseSubscriber<LiveSignRankRuleBean>() {
                    // This subscriber does not override onStart to show loading, so a failed rule
                    // load has nothing to dismiss and leaves the view unchanged.
                    @Override
                    public void onError(@Nullable ApiException e) {
                        // Errors while loading the rule are ignored.
                    }

                    @Override
                    public void onNext(@NotNull LiveSignRankRuleBean t) {
                        super.onNext(t);
                        ILiveSignRankContract.View mRootView = LiveSignInRankPresenter.this.getMRootView();
                        if (mRootView != null) {
                            mRootView.onRuleLoaded(t);
                        }
                    }
                });
        addSubscription(subscription);
    }

    @NotNull
    public final String getPageSize() {
        return pageSize;
    }

}
