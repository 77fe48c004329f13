package com.pelvavex.mini.view.login.viewmodel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.App;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CheckUpdateEntity;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.model.data.ThirdPartyLoginBean;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.viewmodel.BaseViewModel;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;


import org.jetbrains.annotations.NotNull;

import unnamed.AppConfig;
import unnamed.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import unnamed.NetworkUtils2;
import unnamed.SpUtils2;
import unnamed.UpdateRepo;

@Metadata(d1 = "\0p\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010-\u001a\u0004\u0018\u00010.2\u0006\u0010/\u001a\u00020.H\u0002J\u0010\u00100\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010.01H\u0007J\u0012\u0010\u0012\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00110201J\u0012\u00103\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002040201J\u0012\u00105\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002040201J\u0012\u00106\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002070201R(\u0010\u0007\u001a\u0010\u0012\f\u0012\n \n*\u0004\u0018\u00010\t0\t0\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u0017\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0011\u0010\u0014\u001a\u00020\u0015\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0016R\u0011\u0010\u0017\u001a\u00020\u0018\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0019R\u0017\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00180\b\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\fR\u001a\u0010\u001b\u001a\u00020\u001cX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u0017\u0010!\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010\u0013R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010$R\u001a\u0010%\u001a\u00020&X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b+\u0010,\u00a8\u00068", d2 = {"Lcom/pelvavex/mini/view/login/viewmodel/LoginViewModel;", "Lcom/pelvavex/mini/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/mini/model/repo/UserRepo;", "updateRepo", "Lcom/pelvavex/mini/model/repo/UpdateRepo;", "(Lcom/pelvavex/mini/model/repo/UserRepo;Lcom/pelvavex/mini/model/repo/UpdateRepo;)V", "authState", "Landroidx/lifecycle/MutableLiveData;", "", "kotlin.jvm.PlatformType", "getAuthState", "()Landroidx/lifecycle/MutableLiveData;", "setAuthState", "(Landroidx/lifecycle/MutableLiveData;)V", "code", "Landroidx/databinding/ObservableField;", "", "getCode", "()Landroidx/databinding/ObservableField;", "isFirstEnter", "Landroidx/databinding/ObservableBoolean;", "()Landroidx/databinding/ObservableBoolean;", "isNeedVisitor", "", "()Z", "isReaded", "loginAuthListener", "Lcom/umeng/socialize/UMAuthListener;", "getLoginAuthListener", "()Lcom/umeng/socialize/UMAuthListener;", "setLoginAuthListener", "(Lcom/umeng/socialize/UMAuthListener;)V", "phone", "getPhone", "getRepo", "()Lcom/pelvavex/mini/model/repo/UserRepo;", "third", "Lcom/pelvavex/mini/model/data/ThirdPartyLoginBean;", "getThird", "()Lcom/pelvavex/mini/model/data/ThirdPartyLoginBean;", "setThird", "(Lcom/pelvavex/mini/model/data/ThirdPartyLoginBean;)V", "getUpdateRepo", "()Lcom/pelvavex/mini/model/repo/UpdateRepo;", "analyzeVersionAndForce", "Lcom/pelvavex/mini/model/data/CheckUpdateEntity;", "entity", "checkUpdate", "Lio/reactivex/Single;", "Lcom/pelvavex/mini/model/data/BaseJson;", "login", "Lcom/pelvavex/mini/model/data/LoginInfo;", "thirdLogin", "visitorLogin", "Lcom/pelvavex/mini/model/data/UserInfoVo;", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LoginViewModel extends BaseViewModel {
    public ThirdPartyLoginBean third;
    @NotNull
    public final AuthRepository repo;
    @NotNull
    public final UpdateRepo updateRepo;
    @NotNull
    public MutableLiveData<Integer> authState;
    @NotNull
    public final ObservableBoolean isFirstEnter;
    @NotNull
    public final ObservableField<String> phone;
    @NotNull
    public final ObservableField<String> code;
    @NotNull
    public final MutableLiveData<Boolean> isReaded;
    public final boolean isNeedVisitor;
    @NotNull
    public UMAuthListener loginAuthListener;

    @SuppressLint({"CheckResult"})
    @NotNull
    public final Single<CheckUpdateEntity> checkUpdate() {
        Single<CheckUpdateEntity> single = this.updateRepo.checkUpdate().subscribeOn(Schedulers.io()).flatMap((it) -> {
            return toAnalyzedUpdate(this, it);
        }).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "updateRepo.checkUpdate().subscribeOn(Schedulers.io())\n            .flatMap { it ->\n                Single.just(analyzeVersionAndForce(it))\n            }.observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    public static final SingleSource<CheckUpdateEntity> toAnalyzedUpdate(LoginViewModel this$0, CheckUpdateEntity it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return Single.just(this$0.analyzeVersionAndForce(it));
    }

    // Returns the entity when the last version is newer than the installed one, flagged as forced
    // when the installed version is below the minimum version; otherwise null.
    private final CheckUpdateEntity analyzeVersionAndForce(CheckUpdateEntity it) {
        if (TextUtils.isEmpty(it.getDownloadUrl())) {
            return null;
        }
        String version2 = NetworkUtils2.getVersionName(App.Companion.getApp());
        List net = java.util.Arrays.asList(version2.split("\\."));
        List ret = java.util.Arrays.asList(it.getLastVersion().split("\\."));
        String version = it.getMinVersion();
        List size = java.util.Arrays.asList(version.split("\\."));
        if ((Integer.parseInt((String)ret.get(0)) > Integer.parseInt((String)net.get(0))) || Integer.parseInt((String)ret.get(0)) == Integer.parseInt((String)net.get(0)) && (Integer.parseInt((String)ret.get(1)) > Integer.parseInt((String)net.get(1)) || Integer.parseInt((String)ret.get(1)) == Integer.parseInt((String)net.get(1)) && Integer.parseInt((String)ret.get(2)) > Integer.parseInt((String)net.get(2)))) {
            it.setForce(!(Integer.parseInt((String)size.get(0)) <= Integer.parseInt((String)net.get(0)) && (Integer.parseInt((String)size.get(0)) != Integer.parseInt((String)net.get(0)) || Integer.parseInt((String)size.get(1)) <= Integer.parseInt((String)net.get(1)) && (Integer.parseInt((String)size.get(1)) != Integer.parseInt((String)net.get(1)) || Integer.parseInt((String)size.get(2)) <= Integer.parseInt((String)net.get(2))))));
            return it;
        } else {
            return null;
        }
    }

    @NotNull
    public final MutableLiveData<Integer> getAuthState() {
        return this.authState;
    }

    public final void setAuthState(@NotNull MutableLiveData<Integer> authState) {
        Intrinsics.checkNotNullParameter(authState, "<set-?>");
        this.authState = authState;
    }

    @NotNull
    public final ObservableField<String> getPhone() {
        return this.phone;
    }

    @NotNull
    public final UMAuthListener getLoginAuthListener() {
        return this.loginAuthListener;
    }

    public final void setLoginAuthListener(@NotNull UMAuthListener loginAuthListener) {
        Intrinsics.checkNotNullParameter(loginAuthListener, "<set-?>");
        this.loginAuthListener = loginAuthListener;
    }

    @NotNull
    public final ObservableField<String> getCode() {
        return this.code;
    }

    @NotNull
    public final AuthRepository getRepo() {
        return this.repo;
    }

    @NotNull
    public final ThirdPartyLoginBean getThird() {
            ThirdPartyLoginBean third = this.third;
            if (third == null) Intrinsics.throwUninitializedPropertyAccessException("third");
            return third;
    }

    public final void setThird(@NotNull ThirdPartyLoginBean third) {
        Intrinsics.checkNotNullParameter(third, "<set-?>");
            this.third = third;
    }

    @NotNull
    public final UpdateRepo getUpdateRepo() {
        return this.updateRepo;
    }

    @NotNull
    public final ObservableBoolean isFirstEnterState() {
        return this.isFirstEnter;
    }

    public final boolean isNeedVisitor() {
        return this.isNeedVisitor;
    }

    @NotNull
    public final MutableLiveData<Boolean> isReaded() {
        return this.isReaded;
    }

    @NotNull
    public final Single<BaseJson<LoginInfo>> login() {
        return this.repo.quickLogin(this.phone.get(), this.code.get());
    }

    @NotNull
    public final Single<BaseJson<LoginInfo>> thirdLogin() {
        return this.repo.thirdLogin(getThird());
    }

    @NotNull
    public final Single<BaseJson<String>> sendVerifyCode() {
        return this.repo.sendSmsCode(this.phone.get());
    }

    @NotNull
    public final Single<BaseJson<UserInfoVo>> visitorLogin() {
        return this.updateRepo.visitorLogin();
    }

    public LoginViewModel(@NotNull AuthRepository repo, @NotNull UpdateRepo updateRepo) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(updateRepo, "updateRepo");
        this.repo = repo;
        this.updateRepo = updateRepo;
        this.authState = new MutableLiveData(0);
        String it = SpUtils2.INSTANCE.getString("sp_current_user_id", "");
        this.isFirstEnter = new ObservableBoolean(it == null || it.length() == 0);
        this.code = new ObservableField();
        this.phone = new ObservableField();
        this.isReaded = new MutableLiveData(false);
        this.isNeedVisitor = AppConfig.INSTANCE.isMiniInstitution();
        this.loginAuthListener = new UMAuthListener() {
            @Override
            public void onStart(@NotNull SHARE_MEDIA platform) {
                Intrinsics.checkNotNullParameter(platform, "platform");
                LoginViewModel.this.getAuthState().postValue(2);
            }

            @Override
            public void onComplete(@NotNull SHARE_MEDIA platform, int action, @NotNull Map<String, String> map) {
                Intrinsics.checkNotNullParameter(platform, "platform");
                Intrinsics.checkNotNullParameter(map, "data");
                LoginViewModel.this.setThird(new ThirdPartyLoginBean());
                LoginViewModel.this.getThird().setOpenId(map.get("uid"));
                String name = map.get("name");
                String nickName = name == null ? null : (name.length() > 20 ? name.substring(0, 20) : name);
                LoginViewModel.this.getThird().setNickName(nickName == null ? "" : nickName);
                LoginViewModel.this.getThird().setHeadImg(map.get("iconurl"));
                String platformName = platform.toString();
                int fromSource = Intrinsics.areEqual(platformName, "QQ")?0:(Intrinsics.areEqual(platformName, "WEIXIN")?1:2);
                LoginViewModel.this.getThird().setFromSource(fromSource);
                LoginViewModel.this.getThird().setAddress(map.get("city"));
                LoginViewModel.this.getAuthState().postValue(1);
            }

            @Override
            public void onError(@NotNull SHARE_MEDIA platform, int action, @NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(platform, "platform");
                Intrinsics.checkNotNullParameter(throwable, "t");
                LoginViewModel.this.getAuthState().postValue(-1);
            }

            @Override
            public void onCancel(@NotNull SHARE_MEDIA platform, int action) {
                Intrinsics.checkNotNullParameter(platform, "platform");
                LoginViewModel.this.getAuthState().postValue(-2);
            }
        };
    }
}
