package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;
import kotlin_base.base.IBaseView;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\u0006H\u0016\u00a8\u0006\u000b"}, d2 = {"Lcom/dalrotia/logoff/presenter/LogOffPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/logoff/contract/ILogOffContract$View;", "Lcom/dalrotia/logoff/contract/ILogOffContract$Presenter;", "()V", "getValidCourseStatus", "", "logOff", "verifyCode", "", "sendVerify", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class LogOffPresenter extends BasePresenter<ILogOffContract.View> implements ILogOffContract.Presenter {
    @Override
    public void getValidCourseStatus() {
        Observer observer = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v3/unsubscribe/getValidCourseStatus").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onError(@NotNull ApiException exception) {
                IException mRootView = LogOffPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showException(exception);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                IBaseView mRootView = LogOffPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showLoading();
                }
            }

            @Override
            public void onNext(@NotNull String t) {
                try {
                    super.onNext(t);
                    IBaseView mRootView = LogOffPresenter.this.getMRootView();
                    if (mRootView != null) {
                        mRootView.dismissLoading();
                    }
                    JSONObject object = new JSONObject(t);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 0) {
                        String data = object.getString("data");
                        int courseStatus = new JSONObject(data).getInt("course_status");
                        ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                        if (view != null) {
                            view.showCourseStatus(courseStatus);
                        }
                    } else {
                        ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                        if (view != null) {
                            view.showCourseStatusError(msg);
                        }
                    }
                } catch (Throwable throwable) {
                    ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                    if (view != null) {
                        view.showCourseStatusError(throwable.getMessage());
                    }
                }
            }

            // Rethrows checked JSON errors unchanged
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        addSubscription((Disposable) observer);
    }

    @Override
    public void sendVerify() {
        Observer observer = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/code/send").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onError(@NotNull ApiException exception) {
                IException mRootView = LogOffPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showException(exception);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                IBaseView mRootView = LogOffPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showLoading();
                }
            }

            @Override
            public void onNext(@NotNull String t) {
                try {
                    super.onNext(t);
                    IBaseView mRootView = LogOffPresenter.this.getMRootView();
                    if (mRootView != null) {
                        mRootView.dismissLoading();
                    }
                    JSONObject object = new JSONObject(t);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 0) {
                        ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                        if (view != null) {
                            view.verifyCodeSuccess();
                        }
                    } else {
                        ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                        if (view != null) {
                            view.showSendVerifyCodeErr(msg);
                        }
                    }
                } catch (Throwable throwable) {
                    ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                    if (view != null) {
                        view.showSendVerifyCodeErr(throwable.getMessage());
                    }
                }
            }

            // Rethrows checked JSON errors unchanged
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        addSubscription((Disposable) observer);
    }

    @Override
    public void logOff(@NotNull String verifyCode) {
        Observer observer = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/unsubscribe/remove").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("code", verifyCode).execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onError(@NotNull ApiException exception) {
                IException mRootView = LogOffPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showException(exception);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                IBaseView mRootView = LogOffPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showLoading();
                }
            }

            @Override
            public void onNext(@NotNull String t) {
                try {
                    super.onNext(t);
                    IBaseView mRootView = LogOffPresenter.this.getMRootView();
                    if (mRootView != null) {
                        mRootView.dismissLoading();
                    }
                    JSONObject object = new JSONObject(t);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 0) {
                        ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                        if (view != null) {
                            view.logOffSuccess();
                        }
                    } else {
                        ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                        if (view != null) {
                            view.showLogOffErr(msg);
                        }
                    }
                } catch (Throwable throwable) {
                    ILogOffContract.View view = LogOffPresenter.this.getMRootView();
                    if (view != null) {
                        view.showLogOffErr(throwable.getMessage());
                    }
                }
            }

            // Rethrows checked JSON errors unchanged
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        addSubscription((Disposable) observer);
    }
}
