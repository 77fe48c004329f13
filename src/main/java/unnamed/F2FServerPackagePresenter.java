package unnamed;

import kotlin.Metadata;
import com.dalrotia.facetoface.bean.F2FServerPackageBean;
import com.dalrotia.homework.bean.HomeWorkRejectInfo;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.BaseBodyRequest;
import lib_smart_http.request.GetRequest;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0018\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\bH\u0016J\u0010\u0010\f\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u0018\u0010\u000f\u001a\u00020\u00062\u0006\u0010\u0010\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\bH\u0016\u00a8\u0006\u0011", d2 = {"Lcom/dalrotia/facetoface/presenter/F2FServerPackagePresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/facetoface/presenter/contract/IF2FServerPackageContract$View;", "Lcom/dalrotia/facetoface/presenter/contract/IF2FServerPackageContract$Presenter;", "()V", "getRejectReason", "", "workId", "", "getServerPackageInfo", "serviceId", "bcId", "handServiceInfo", "t", "Lcom/dalrotia/facetoface/bean/F2FServerPackageBean;", "recordPackageProgress", "menuId", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class F2FServerPackagePresenter extends BasePresenter<IF2FServerPackageContract.View> implements IF2FServerPackageContract.Presenter {
    
    @java.lang.Override()
    public void recordPackageProgress(@org.jetbrains.annotations.NotNull()
    java.lang.String menuId, @org.jetbrains.annotations.NotNull()
    java.lang.String serviceId) {
        Observer observer = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v3/msh/class/through")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getGatewayToken()).params("menuId", menuId).params("serviceId", serviceId)
                .execute(String.class).subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onError(@NotNull ApiException e) {
                        IF2FServerPackageContract.View mRootView = F2FServerPackagePresenter.this.getMRootView();
                        if (mRootView != null) {
                            mRootView.showError(e);
                        }
                    }
                });
        addSubscription((Disposable) observer);
    }
    
    /**
     * 获取服务包信息
     */
    @java.lang.Override()
    public void getServerPackageInfo(@org.jetbrains.annotations.NotNull()
    java.lang.String serviceId, @org.jetbrains.annotations.NotNull()
    java.lang.String bcId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("service_id", serviceId);
        builder.add("bcId", bcId);
        BaseBodyRequest request = (PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/msh/class/course")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getGatewayToken());
        Gson gson = new Gson();
        RequestParams params = builder.build();
        Observer observer = ((PostRequest) request.upJson(gson.toJson(params.getValues()))).execute(F2FServerPackageBean.class)
                .subscribeWith(new BaseSubscriber<F2FServerPackageBean>() {
                    @Override
                    public void onError(@NotNull ApiException e) {
                        IF2FServerPackageContract.View mRootView = F2FServerPackagePresenter.this.getMRootView();
                        if (mRootView != null) {
                            mRootView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(@NotNull F2FServerPackageBean t) {
                        super.onNext(t);
                        F2FServerPackagePresenter.this.handServiceInfo(t);
                    }
                });
        addSubscription((Disposable) observer);
    }
    
    /**
     * 获取作业被打回原因
     */
    @java.lang.Override()
    public void getRejectReason(@org.jetbrains.annotations.NotNull()
    java.lang.String workId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("sso_id", UserSession.getSsoId());
        builder.add("work_id", workId);
        BaseBodyRequest request = (PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/homework/work/reject/info")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getGatewayToken());
        Gson gson = new Gson();
        RequestParams params = builder.build();
        Observer observer = ((PostRequest) request.upJson(gson.toJson(params.getValues()))).execute(HomeWorkRejectInfo.class)
                .subscribeWith(new BaseSubscriber<HomeWorkRejectInfo>() {
                    @Override
                    public void onError(@NotNull ApiException e) {
                        IF2FServerPackageContract.View mRootView = F2FServerPackagePresenter.this.getMRootView();
                        if (mRootView != null) {
                            mRootView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(@NotNull HomeWorkRejectInfo t) {
                        super.onNext(t);
                        IF2FServerPackageContract.View mRootView = F2FServerPackagePresenter.this.getMRootView();
                        if (mRootView != null) {
                            mRootView.showRejectInfo(t);
                        }
                    }
                });
        addSubscription((Disposable) observer);
    }
    
    /**
     * 处理服务包的结构
     */
    private final void handServiceInfo(com.dalrotia.facetoface.bean.F2FServerPackageBean t) {
        String name = t.getName();
        if (t.getList() == null) {
            IF2FServerPackageContract.View mRootView = getMRootView();
            if (mRootView != null) {
                mRootView.showServerPackage(name, t);
            }
            return;
        }
        t.resetDataInfo(0, t.getList());
        IF2FServerPackageContract.View mRootView = getMRootView();
        if (mRootView != null) {
            mRootView.showServerPackage(t.getName(), t);
        }
    }
    
    public F2FServerPackagePresenter() {
        super();
    }
}
