/*
 * Requests a course map with POST, sending the stored SSO gateway token as a header and the SSO
 * id, order number, type and business id as parameters. The reply is parsed into a
 * MatchingListBean and passed to the attached view together with the requested type. Errors go to
 * the view as a message and code, when a message exists, and always as an exception. The
 * subscription is registered with the base presenter, and every view call first checks that a view
 * is still attached.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.MatchingListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

public final class MatchingPresenter extends BasePresenter<IMatchingContract.View> implements IMatchingContract.Presenter {
    @Override
    public void matchingListData(@NotNull String systemOrderNum, @NotNull String type, int businessId) {
        // businessId is sent as a string parameter; the same type value is echoed back to the view
        // in onNext.
        Observer observer = ((PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/course/map").headers("x-dalrotia-sso-gateway-token", UserSession.getSsoGatewayToken()).params("sso_id", UserSession.getSsoId()).params("system_order_num", systemOrderNum).params("type", type).params("business_id", String.valueOf(businessId))).execute(MatchingListBean.class).subscribeWith(new BaseSubscriber<MatchingListBean>() {
            @Override
            public void onError(@NotNull ApiException e) {
                String message = e.getMessage();
                // A null message skips showErrorMessage, but showException below still runs.
                if (message != null) {
                    IMatchingContract.View rootView = MatchingPresenter.this.getMRootView();
                    if (rootView != null) {
                        rootView.showErrorMessage(message, e.getCode());
                    }
                }

                // The root view is used here as an IException, which is what receives the
                // ApiException.
                IException exceptionView = MatchingPresenter.this.getMRootView();
                if (exceptionView != null) {
                    exceptionView.showException(e);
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

            @Override
            public void onNext(@NotNull MatchingListBean matchingListBean) {
                super.onNext(matchingListBean);
                IMatchingContract.View rootView = MatchingPresenter.this.getMRootView();
                if (rootView != null) {
                    rootView.showMatchingList(matchingListBean, type);
                }

            }
        });
        // Registered with the base presenter so the request's subscription is tracked along with
        // the presenter's others.
        this.addSubscription((Disposable) observer);
    }
}
