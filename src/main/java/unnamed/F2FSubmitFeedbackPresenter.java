/*
 * Posts a feedback JSON body with the session token and drives the view's loading state around the
 * request. Loading shows before the request goes out and is dismissed on both success and error.
 * The response is parsed as a plain Object and otherwise ignored, so its arrival alone signals
 * success.
 */
package unnamed;

import kotlin_base.base.BasePresenter;
import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 提交面授评价（评价内容为 JSON）
 */
public final class F2FSubmitFeedbackPresenter extends BasePresenter<IF2FSubmitFeedbackContract.View> implements IF2FSubmitFeedbackContract.Presenter {

    @Override
    public void submitFeedback(String json) {
        // With no attached view the request is still sent; only the loading indicator is skipped.
        if (getMRootView() != null) {
            getMRootView().showLoading();
        }
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/f2f/feedback/submit")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json)
                .execute(Object.class)
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // Each view call sits under a null check because the view can detach while
                        // the request is pending.
                        if (getMRootView() != null) {
                            getMRootView().dismissLoading();
                            getMRootView().showException(e);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (getMRootView() != null) {
                            getMRootView().dismissLoading();
                            getMRootView().showSubmitSuccess();
                        }
                    }
                }));
    }
}
