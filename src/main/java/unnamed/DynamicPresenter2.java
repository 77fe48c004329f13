/*
 * Fetches the class-dynamics tabs and their red dots with one GET. The caller's token goes in the
 * gateway header and the session's sso id goes in as a parameter. The parsed result goes to the
 * view's showTab, and a failure goes to its onApiError.
 */
package unnamed;

import com.dalrotia.onlinesdk.dynamic.bean.DynamicTabBean;

import io.reactivex.disposables.Disposable;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 班级动态的 tab（模块和各自的红点）：GET /api/v2/moment/module
 */
public class DynamicPresenter2 extends BasePresenter4<DynamicTabListener> {

    public DynamicPresenter2(DynamicTabListener view) {
        super(view);
    }

    public void requestTabs(String token) {
        Disposable subscribe = SmartHttp.get(ApiPaths.studyBaseUrl + ApiPaths.MOMENT_MODULE)
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("sso_id", UserSession.getSsoUserId())
                .execute(DynamicTabBean.class)
                .subscribeWith(new BaseSubscriber<DynamicTabBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The reply can arrive after the view has detached, so both callbacks
                        // check this first and otherwise drop the result.
                        if (isViewAttached()) {
                            getView().onApiError(e);
                        }
                    }

                    @Override
                    public void onNext(DynamicTabBean tabs) {
                        if (isViewAttached()) {
                            getView().showTab(tabs);
                        }
                    }
                });
        addDisposable(subscribe);
    }
}
