package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.data.bean.CurrentUserInfo;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.SSOUser;
import com.pelvavex.mini.model.data.SsoInfo;
import com.pelvavex.mini.model.data.UserInfoVo;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;

import ui.util.Utils;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmStatic;

@Metadata(
        d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\u0014B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0007J\u0018\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\u00042\b\u0010\r\u001a\u0004\u0018\u00010\u000eJ\u000e\u0010\u000f\u001a\u00020\n2\u0006\u0010\u0010\u001a\u00020\u0011J\b\u0010\u0012\u001a\u00020\nH\u0007J\u0006\u0010\u0013\u001a\u00020\bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"},
        d2 = {"Lcom/pelvavex/mini/utils/OnlineClassLoginManager;", "Lorg/koin/core/KoinComponent;", "()V", "TAG", "", "disposable", "Lio/reactivex/disposables/Disposable;", "logining", "", "login", "", "loginOMCMS", "telPhone", "listener", "Lcom/pelvavex/mini/utils/OnlineClassLoginManager$OMCMSLoginListener;", "loginOnlineClass", "info", "Lcom/pelvavex/mini/model/data/SsoInfo;", "logout", "needLogin", "OMCMSLoginListener", "app_institutionRelease"},
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public final class SsoLoginManager implements KoinComponent {
    @NotNull
    public static final String TAG = "OnlineClassLoginManager";
    @NotNull
    public static final SsoLoginManager INSTANCE = new SsoLoginManager();
    @Nullable
    public static final Disposable disposable = null;
    public static boolean logining;

    public static final void setLoggingIn(boolean loggingIn) {
        logining = loggingIn;
    }

    @JvmStatic
    public static final void login() {
        if (logining) {
            return;
        }
        UserInfoVo userInfo = AccountUtils.INSTANCE.getUserInfo();
        if (userInfo != null) {
            SsoLoginManager manager = INSTANCE;
            String ssoToken = userInfo.getSsoToken();
            String omcmsUserId = userInfo.getOmcmsUserId();
            String telphone = userInfo.getTelphone();
            Intrinsics.checkNotNull(telphone);
            SSOUser user = new SSOUser(omcmsUserId, telphone);
            manager.loginOnlineClass(new SsoInfo(ssoToken, user));
        }
    }

    @JvmStatic
    public static final void logout() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        logining = false;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final boolean needLogin() {
        return TextUtils.isEmpty(UserSession.getToken());
    }

    public final void loginOnlineClass(@NotNull SsoInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        SdkUtil.setUserInfo(new CurrentUserInfo(info.getUser().getId(), info.getUser().getUsername(), false));
        OnlineClassSdkManager sdkManager = OnlineClassSdkManager.INSTANCE;
        Application application = Utils.getApp();
        Intrinsics.checkNotNullExpressionValue(application, "getApp()");
        sdkManager.doLoginOnlineClass(application, info.getToken(), "YOUR_APP_ID", "YOUR_APP_SECRET", new OnlineLoginCallback());
    }

    public final void loginOMCMS(@NotNull String telPhone, @Nullable LoginListener listener) {
        Intrinsics.checkNotNullParameter(telPhone, "telPhone");
        SdkUtil.getSSOInfo(telPhone, new SsoInfoCallback(listener));
    }

    @Metadata(
            d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J*\u0010\u0002\u001a\u00020\u00032\b\b\u0002\u0010\u0004\u001a\u00020\u00052\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u00072\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\u0007H&\u00a8\u0006\t"},
            d2 = {"Lcom/pelvavex/mini/utils/OnlineClassLoginManager$OMCMSLoginListener;", "", "loginCode", "", "code", "", "msg", "", "omcmsId", "app_institutionRelease"},
            k = 1,
            mv = {1, 5, 1},
            xi = 48
    )
    public interface LoginListener {
        void loginCode(int code, @Nullable String msg, @Nullable String omcmsId);

        final class DefaultImpls {
            // Fills in the default arguments selected by the bit mask
            public static void loginCode$default(LoginListener listener, int code, String msg, String omcmsId, int mask, Object handler) {
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loginCode");
                }
                listener.loginCode((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? null : omcmsId);
            }
        }
    }
}
