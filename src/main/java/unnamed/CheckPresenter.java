package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.GiveNumBean;

import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\t"}, d2 = {"Lcom/dalrotia/onlinesdk/course/mvp/presenter/CheckPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/course/mvp/contract/CheckContract$View;", "Lcom/dalrotia/onlinesdk/course/mvp/contract/CheckContract$Presenter;", "()V", "getGiveNum", "", "systemOrderNum", "", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class CheckPresenter extends BasePresenter<CheckContract.View> implements CheckContract.Presenter {
    @Override
    public void getGiveNum(@NotNull String systemOrderNum) {
        Disposable subscribeWith = ((GetRequest) SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v3/home/course/getGiveCourseRQ").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("sso_id", UserSession.getSsoUserId()).params("system_order_num", systemOrderNum)).execute(GiveNumBean.class).subscribeWith(new BaseSubscriber<GiveNumBean>() {
            @Override
            public void onError(@NotNull ApiException e) {
                String message = e.getMessage();
                if (message != null) {
                    CheckContract.View rootView = CheckPresenter.this.getMRootView();
                    if (rootView != null) {
                        rootView.showErrorMessage(message, e.getCode());
                    }
                }
                IException exceptionView = CheckPresenter.this.getMRootView();
                if (exceptionView != null) {
                    exceptionView.onException(e);
                }
            }

            @Override
            public void onNext(@NotNull GiveNumBean giveNumBean) {
                super.onNext(giveNumBean);
                CheckContract.View rootView = CheckPresenter.this.getMRootView();
                if (rootView != null) {
                    rootView.showGiveNum(giveNumBean);
                }
            }
        });
        addSubscription(subscribeWith);
    }
}
