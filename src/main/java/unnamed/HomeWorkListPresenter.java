package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.studyrecord.bean.CourseHomeWorkBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@dn5(bv = {1, 0, 3}, d1 = {"\u0000(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005¢\u0006\u0002\u0010\u0004J \u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000bH\u0016¨\u0006\f"}, d2 = {"Lcom/dalrotia/onlinesdk/studyrecord/presenter/OperaCompletePresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/studyrecord/iview/IOperaCompleteContract$View;", "Lcom/dalrotia/onlinesdk/studyrecord/iview/IOperaCompleteContract$Presenter;", "()V", "getHomeWorkList", "", "systemOrder", "", "businessId", "isDone", "", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class HomeWorkListPresenter extends BasePresenter<OperaCompleteContract.View2> implements OperaCompleteContract.Presenter {

    @Override
    public void submitOpera(@NotNull String systemOrder, @NotNull String businessId, int isDone) {
        iy5.e(systemOrder, "systemOrder");
        iy5.e(businessId, "businessId");

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", DateUtils2.getDateTime());
        builder.add("Content-Type", "application/json; charset=utf-8");
        builder.add("system_order_num", systemOrder);
        if (!TextUtils.isEmpty(businessId)) {
            builder.add("business_id", businessId);
        }
        builder.add("is_done", String.valueOf(isDone));
        String paramsJson = new Gson().toJson(builder.build().getParams());


        Observer<CourseHomeWorkBean> v = SmartHttp.post(ApiPaths.looksBaseUrl + "/api/v2/course/homework/list")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(paramsJson)
                .execute(CourseHomeWorkBean.class)
                .subscribeWith(new BaseSubscriber<CourseHomeWorkBean>() {

                    @Override
                    public void onNext(@NotNull CourseHomeWorkBean t) {
                        super.onNext(t);
                        OperaCompleteContract.View2 mRootView2 = getMRootView();
                        if (mRootView2 != null) {
                            mRootView2.dismissLoading();
                        }

                        OperaCompleteContract.View2 mRootView = getMRootView();
                        if (mRootView != null) {
                            mRootView.showHomeWork(t);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        OperaCompleteContract.View2 mRootView = getMRootView();
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onError(@Nullable ApiException e) {
                        if (e != null) {
                            String message = e.getMessage();
                            if (message != null) {
                                int code = e.getCode();
                                OperaCompleteContract.View2 mRootView = getMRootView();
                                if (mRootView != null) {
                                    iy5.d(message, "it");
                                    mRootView.showError(message, code);
                                }
                            }
                        }
                        OperaCompleteContract.View2 mRootView = getMRootView();
                        if (mRootView != null) {
                            mRootView.dismissLoading();
                        }

                        if (e != null) {
                            OperaCompleteContract.View2 mRootView2 = getMRootView();
                            if (mRootView2 != null) {
                                mRootView2.showException(e);
                            }
                        }
                    }
                });
        iy5.d(v, "SmartHttp.post(Api.STUDY\u2026    }\n\n                })");
        addSubscription((Disposable) v);
    }
}
