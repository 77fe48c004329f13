/*
 * Loads credential configuration for a given type from the study service's files config endpoint
 * and reports it to the certificate search view. The session token goes in a header, the request
 * parameters carry the session's SSO user id and the type, and the response is parsed by a
 * CredentialConverter built from CredentialTypeToken's generic type. On success the view shows the
 * certificate and then hides loading. On failure it hides loading, shows the exception and then a
 * fixed no-data message.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.CredentialBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

public final class SearchCertificatePresenter extends BasePresenter<CertificateSearchContract.View> implements CertificateSearchContract.Presenter {

    @Override
    public void loadCredentialConfig(int type) {
        Observer observer = SmartHttp.get(ApiPaths.STUDY_BASE_URL + "/api/v1/files/config")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("pelvavex-dateTime", DateUtils2.getDateTime())
                .params("Content-Type", "application/json; charset=utf-8")
                .params("sso_id", UserSession.getSsoUserId())
                .params("type", String.valueOf(type))
                .execute(new CredentialConverter(new CredentialTypeToken().getType()))
                .subscribeWith(new BaseSubscriber<CredentialBean>() {
                    @Override
                    public void onError(@NotNull ApiException e) {
                        // The root view is read again before each call, so each step is skipped on
                        // its own when no view is present.
                        CertificateSearchContract.View rootView = SearchCertificatePresenter.this.getMRootView();
                        if (rootView != null) {
                            rootView.dismissLoading();
                        }
                        CertificateSearchContract.View errorView = SearchCertificatePresenter.this.getMRootView();
                        if (errorView != null) {
                            errorView.showException(e);
                        }
                        CertificateSearchContract.View messageView = SearchCertificatePresenter.this.getMRootView();
                        if (messageView != null) {
                            // Every error, whatever its cause, ends with this same no-data text
                            // and code 0.
                            messageView.showError("暂无相关数据", 0);
                        }
                    }

                    @Override
                    public void onNext(@NotNull CredentialBean t) {
                        super.onNext(t);
                        CertificateSearchContract.View rootView = SearchCertificatePresenter.this.getMRootView();
                        if (rootView != null) {
                            rootView.showCertificate(t);
                        }
                        CertificateSearchContract.View loadingView = SearchCertificatePresenter.this.getMRootView();
                        if (loadingView != null) {
                            loadingView.dismissLoading();
                        }
                    }
                });
        // The subscriber returned by subscribeWith is cast to Disposable and added to the
        // presenter's subscriptions.
        addSubscription((Disposable) observer);
    }
}
