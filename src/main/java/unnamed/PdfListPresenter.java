package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.Handout;
import com.dalrotia.onlinesdk.course.bean.PdfListBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kotlin_base.base.BasePresenter;
import kotlin_base.base.IBaseView;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.BaseBodyRequest;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016\u00a8\u0006\u000b", d2 = {"Lcom/dalrotia/onlinesdk/course/mvp/presenter/PdfListPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/course/mvp/contract/PDFListContract$View;", "Lcom/dalrotia/onlinesdk/course/mvp/contract/PDFListContract$Presenter;", "()V", "doSearchPdfList", "", "order", "", "businessId", "", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class PdfListPresenter extends BasePresenter<PdfListContract.PdfListView> implements PdfListContract.PdfListPresenter {
    @Override
    public void onError(@NotNull String order, int businessId) {
        Intrinsics.checkParameterIsNotNull(order, "order");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("sso_id", UserSession.getSsoUserId());
        builder.put("system_order_num", order);
        builder.put("business_id", businessId);
        BaseBodyRequest request = (PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/course/map/handout")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken());
        Gson gson = new Gson();
        RequestParams params = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(params, "builder.build()");
        Observer observer = ((PostRequest) request.upJson(gson.toJson(params.getParams()))).execute(PdfListBean.class).map(HandoutMapper.INSTANCE)
                .subscribeWith(new BaseSubscriber<ArrayList<Handout>>() {
            @Override
            public void onError(@NotNull ApiException e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                IBaseView mRootView = PdfListPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.dismissLoading();
                }
                IException exceptionView = PdfListPresenter.this.getMRootView();
                if (exceptionView != null) {
                    exceptionView.showException(e);
                }
            }

            @Override
            public void onNext(@NotNull ArrayList<Handout> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                super.onNext(t);
                PdfListContract.PdfListView mRootView = PdfListPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showHandouts(t);
                }
                IBaseView loadingView = PdfListPresenter.this.getMRootView();
                if (loadingView != null) {
                    loadingView.dismissLoading();
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observer, "SmartHttp.post(Api.STUDY\u2026    }\n\n                })");
        addSubscription((Disposable) observer);
    }
}
