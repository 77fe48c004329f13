package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.qa.bean.QADetailBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\t", d2 = {"Lcom/dalrotia/onlinesdk/qa/presenter/QADetailPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/qa/contract/IQADetailContract$View;", "Lcom/dalrotia/onlinesdk/qa/contract/IQADetailContract$Presenter;", "()V", "getQADetail", "", "requestId", "", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class QADetailPresenter extends BasePresenter<IQADetailContract.View> implements IQADetailContract.Presenter
{
    @Override
    public void getQADetail(final int requestId) {
        final Observer observer = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v2/aq/getAskDetail").headers("pelvavex-dateTime", DateUtils2.getCurrentDateTime()).headers("Content-Type", "application/json; charset=utf-8").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("sso_id", UserSession.getSsoUserId()).params("request_id", String.valueOf(requestId)).execute(QADetailBean.class).subscribeWith(new BaseSubscriber<QADetailBean>(){
            @Override
            public void onError(@NotNull final ApiException ex) {
                Intrinsics.checkNotNullParameter(ex, "p0");
                final IException rootView = QADetailPresenter.this.getMRootView();
                if (rootView != null) {
                    rootView.showException(ex);
                }
                final String message = ex.getMessage();
                if (message != null) {
                    final IQADetailContract.View view = QADetailPresenter.this.getMRootView();
                    if (view != null) {
                        Intrinsics.checkNotNullExpressionValue(message, "it");
                        view.showErrorMessage(message, ex.getCode());
                    }
                }
            }
            
            @Override
            public void onComplete() {
                super.onComplete();
            }
            
            @Override
            public void onNext(@NotNull final QADetailBean qaDetailBean) {
                Intrinsics.checkNotNullParameter(qaDetailBean, "t");
                super.onNext(qaDetailBean);
                final IQADetailContract.View rootView = QADetailPresenter.this.getMRootView();
                if (rootView != null) {
                    rootView.showQADetail(qaDetailBean);
                }
            }
            
            @Override
            public void onStart() {
                super.onStart();
                final IQADetailContract.View rootView = QADetailPresenter.this.getMRootView();
                if (rootView != null) {
                    rootView.showLoading();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(observer, "SmartHttp.get(Api.STUDY_\u2026                       })");
        this.addSubscription((Disposable) observer);
    }
}
