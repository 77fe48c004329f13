/*
 * Presenter that asks the study server for a user's business-class orders and hands the first
 * order's system order to the attached view. getOrderId sends a GET with the session token as a
 * header and the SSO user id and business id as parameters. It parses the body through
 * BusinessOrderListConverter and subscribes with a BaseSubscriber, and the resulting subscription
 * is registered through addSubscription.
 */
package unnamed;

import com.dalrotia.onlinesdk.dynamic.bean.BusinessOrderList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatPresenter extends BasePresenter<IChatContract.View> implements IChatContract.Presenter {

    @Override
    public void getOrderId(@Nullable final String businessId) {
        // subscribeWith returns the subscriber it was given, which is why the result can be cast
        // to Disposable further down.
        Observer subscribeWith = SmartHttp
                .get(ApiPaths.STUDY_BASE_URL + "/api/v2/user/business_class/orders")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId())
                .params("business_id", businessId)
                .execute(new BusinessOrderListConverter(new BusinessOrderListType().getType()))
                .subscribeWith(new BaseSubscriber<List<BusinessOrderList>>() {
                    @Override
                    public void onNext(@NotNull List<BusinessOrderList> t) {
                        super.onNext(t);

                        IChatContract.View mRootView = getMRootView();
                        // A detached (null) view or an empty list leaves the view untouched; only
                        // the first order is used, together with the businessId passed in.
                        if (mRootView != null && !t.isEmpty()) {
                            mRootView.showSystemOrder(t.get(0).getSystem_order(),businessId);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    // On failure nothing is passed on to the view.
                    @Override
                    public void onError(@NotNull ApiException e) {
                    }
                });

        addSubscription((Disposable) subscribeWith);
    }
}
