package unnamed;

import com.dalrotia.onlinesdk.course.bean.F2FBusinessBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0018\u0010\f\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\bH\u0016J8\u0010\u0010\u001a\u00020\u00062\u0006\u0010\u0011\u001a\u00020\b2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0012\u001a\u00020\u000e2\u0006\u0010\u0013\u001a\u00020\u000e2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\u0014\u001a\u00020\u0015H\u0016\u00a8\u0006\u0016", d2 = {"Lcom/dalrotia/facetoface/presenter/F2FSwitchClassPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/facetoface/presenter/contract/IF2FSwitchClassContract$View;", "Lcom/dalrotia/facetoface/presenter/contract/IF2FSwitchClassContract$Presenter;", "()V", "getBusinessCourseList", "", "type", "", "getSwitchBusinessCourse", "f2FBusinessBean", "Lcom/dalrotia/onlinesdk/course/bean/F2FBusinessBean;", "postEnterClass", "businessId", "", "uniqKey", "postHideClass", "uniqueId", "action", "position", "isLeaning", "", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class F2FSwitchClassPresenter extends BasePresenter<F2FClassContract.View> implements F2FClassContract.Presenter {
    @Override
    public void getSwitchBusinessCourse(@NotNull final F2FBusinessBean f2FBusinessBean) {
        Observer subscribeWith = ((PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/businessCourse")
                .headers("pelvavex-dateTime", DateUtils2.getDateTime())
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoId())
                .params("uniqKey", f2FBusinessBean.getUniq_key())).execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onError(@Nullable ApiException apiException) {
                F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.dismissLoading();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showLoading();
                }
            }

            @Override
            public void onNext(@NotNull String t) {
                try {
                    super.onNext(t);
                    F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                    if (mRootView != null) {
                        mRootView.dismissLoading();
                    }
                    JSONObject jSONObject = new JSONObject(t);
                    int i = jSONObject.getInt("code");
                    jSONObject.getString("msg");
                    if (i == 0) {
                        F2FClassContract.View mRootView2 = F2FSwitchClassPresenter.this.getMRootView();
                        if (mRootView2 != null) {
                            mRootView2.onSwitchBusinessCourseSuccess(f2FBusinessBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        addSubscription((Disposable) subscribeWith);
    }

    @Override
    public void postEnterClass(int businessId, @NotNull String uniqKey) {
        Observer subscribeWith = ((PostRequest) ((PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/msh/class/enter")
                .headers("pelvavex-dateTime", DateUtils2.getDateTime())
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoId())
                .params("bcId", String.valueOf(businessId))).params("uniqKey", uniqKey)).execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onError(@Nullable ApiException apiException) {
                F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.dismissLoading();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showLoading();
                }
            }

            @Override
            public void onNext(@NotNull String t) {
                try {
                    super.onNext(t);
                    F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                    if (mRootView != null) {
                        mRootView.dismissLoading();
                    }
                    JSONObject jSONObject = new JSONObject(t);
                    int i = jSONObject.getInt("code");
                    jSONObject.getString("msg");
                    if (i == 0) {
                        F2FClassContract.View mRootView2 = F2FSwitchClassPresenter.this.getMRootView();
                        if (mRootView2 != null) {
                            mRootView2.onEnterClassSuccess();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        addSubscription((Disposable) subscribeWith);
    }

    @Override
    public void getBusinessCourseList(@NotNull String type) {
        Observer subscribeWith = ((GetRequest) SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v3/businessCourse/list")
                .headers("pelvavex-dateTime", DateUtils2.getDateTime())
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoId())
                .params("type", type))
                .execute(new BusinessCourseListCallback(new BusinessCourseListType().getType())).subscribeWith(new BaseSubscriber<List<F2FBusinessBean>>() {
            @Override
            public void onError(@Nullable ApiException apiException) {
                F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.dismissLoading();
                }
            }

            @Override
            public void onNext(@NotNull List<F2FBusinessBean> t) {
                super.onNext(t);
                F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showBusinessCourseList(t);
                }
            }
        });
        addSubscription((Disposable) subscribeWith);
    }

    @Override
    public void postHideClass(@NotNull String uniqueId, final int businessId, final int action, final int position, @NotNull final F2FBusinessBean f2FBusinessBean, final boolean isLeaning) {
        Observer subscribeWith = ((PostRequest) ((PostRequest) ((PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/class/collect")
                .headers("pelvavex-dateTime", DateUtils2.getDateTime())
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoId())
                .params("uniqueId", uniqueId)).params("bcId", String.valueOf(businessId))).params("action", String.valueOf(action))).execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onError(@Nullable ApiException apiException) {
                F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.dismissLoading();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showLoading();
                }
            }

            @Override
            public void onNext(@NotNull String t) {
                try {
                    super.onNext(t);
                    F2FClassContract.View mRootView = F2FSwitchClassPresenter.this.getMRootView();
                    if (mRootView != null) {
                        mRootView.dismissLoading();
                    }
                    JSONObject jSONObject = new JSONObject(t);
                    int i = jSONObject.getInt("code");
                    jSONObject.getString("msg");
                    if (i == 0) {
                        F2FClassContract.View mRootView2 = F2FSwitchClassPresenter.this.getMRootView();
                        if (mRootView2 != null) {
                            mRootView2.onHideClassSuccess(position, f2FBusinessBean, isLeaning);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        addSubscription((Disposable) subscribeWith);
    }

    // rethrows a checked parse error without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
