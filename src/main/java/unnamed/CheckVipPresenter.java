package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.dalrotia.onlinesdk.mine.VipDetailBean;

import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\u0006H\u0016\u00a8\u0006\b"}, d2 = {"Lcom/dalrotia/onlinesdk/mine/CheckVipPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/mine/CheckVipContract$View;", "Lcom/dalrotia/onlinesdk/mine/CheckVipContract$Presenter;", "()V", "alertVip2Sv", "", "checkVip", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class CheckVipPresenter extends BasePresenter<CheckVipContract.View> implements CheckVipContract.Presenter {
    @Override
    public void checkVip() {
        addSubscription((Disposable) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/check/member").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("userId", UserSession.getUserId()).params("phone", UserSession.getPhone()).execute(VipDetailBean.class).subscribeWith(new BaseSubscriber<VipDetailBean>() {

            @Override // io.reactivex.Observer, lib_smart_http.subsciber.BaseSubscriber
            public void onNext(@NotNull VipDetailBean vipDetailBean) {
                Intrinsics.checkParameterIsNotNull(vipDetailBean, "t");
                super.onNext(vipDetailBean);
                CheckVipContract.View mRootView = CheckVipPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showVipDetail(vipDetailBean);
                }
            }

            @Override // lib_smart_http.subsciber.BaseSubscriber
            public void onError(@Nullable ApiException apiException) {
            }
        }));
    }

    @Override
    public void sendVipAlert() {
        addSubscription((Disposable) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/member/alert").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("userId", UserSession.getUserId()).params("phone", UserSession.getPhone()).execute(String.class).subscribeWith(new AlertSubscriber()));
    }
}
