package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.F2FClassManagerBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;
import kotlin_base.base.IBaseView;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J \u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\nH\u0016\u00a8\u0006\f", d2 = {"Lcom/dalrotia/facetoface/presenter/F2FClassManagerPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/facetoface/presenter/contract/IF2FClassManagerContract$View;", "Lcom/dalrotia/facetoface/presenter/contract/IF2FClassManagerContract$Presenter;", "()V", "getListInfo", "", "systemOrder", "", "businessId", "", "requestType", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class F2FClassManagerPresenter extends BasePresenter<IF2FClassManagerContract.View> implements IF2FClassManagerContract.Presenter {
    @Override
    public void getListInfo(@NotNull String systemOrder, int businessId, int requestType) {
        Observer observer = ((PostRequest) ((PostRequest) ((PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/course/f2f/im").headers("pelvavex-dateTime", DateUtils2.getCurrentDateTime()).headers("Content-Type", "application/json; charset=utf-8").headers("x-dalrotia-sso-gateway-token", UserSession.getGatewayToken()).params("sso_id", UserSession.getSsoId()).params("system_order_num", systemOrder)).params("business_id", String.valueOf(businessId))).params("type", String.valueOf(requestType))).execute(F2FClassManagerBean.class).subscribeWith(new BaseSubscriber<F2FClassManagerBean>() {
            @Override
            public void onError(@NotNull ApiException exception) {
                String message = exception.getMessage();
                if (message != null) {
                    IF2FClassManagerContract.View mRootView = getMRootView();
                    if (mRootView != null) {
                        mRootView.showErrorMessage(message, exception.getCode());
                    }
                }
                IException exceptionView = getMRootView();
                if (exceptionView != null) {
                    exceptionView.handleException(exception);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onStart() {
                super.onStart();
                IBaseView mRootView = getMRootView();
                if (mRootView != null) {
                    mRootView.showLoading();
                }
            }

            @Override
            public void onNext(@NotNull F2FClassManagerBean bean) {
                super.onNext(bean);
                IBaseView loadingView = getMRootView();
                if (loadingView != null) {
                    loadingView.dismissLoading();
                }
                IF2FClassManagerContract.View mRootView = getMRootView();
                if (mRootView != null) {
                    mRootView.showListInfo(bean);
                }
            }
        });
        addSubscription((Disposable) observer);
    }
}
