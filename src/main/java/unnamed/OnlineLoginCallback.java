/*
 * Login callback for the online class that only mirrors the loading state into SsoLoginManager's
 * logging-in flag and ignores the result.
 */
package unnamed;

import com.dalrotia.onlinesdk.login.bean.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineLoginCallback implements OnlineClassSdkManager.NetResponse<User> {
    @Override
    public void onSuccess(@NotNull User bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onError(int code, @Nullable String msg) {
    }

    @Override
    public void showLoading() {
        // While this flag is true, SsoLoginManager.login returns at once without logging in.
        SsoLoginManager.setLoggingIn(true);
    }

    @Override
    public void hideLoading() {
        SsoLoginManager.setLoggingIn(false);
    }
}
