/*
 * Receives the result of the SSO lookup started by SsoLoginManager.loginOMCMS. On success it
 * stores the user's id and phone as the current user, starts the online class login and reports
 * code 0. On failure it reports code -1 with the message. A null listener gets no report, but the
 * success side effects still happen.
 */
package unnamed;

import com.dalrotia.commoncomponent.bean.SSOInfo;
import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.data.bean.CurrentUserInfo;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SsoInfoCallback implements SsoCallback {
    public final SsoLoginManager.LoginListener listener;

    public SsoInfoCallback(SsoLoginManager.LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(@NotNull SSOInfo ssoInfo) {
        Intrinsics.checkNotNullParameter(ssoInfo, "ssoInfo");
        String userId = ssoInfo.getUser_info().getUser_id();
        Intrinsics.checkNotNullExpressionValue(userId, "ssoInfo.user_info.user_id");
        String phone = ssoInfo.getUser_info().getPhone();
        Intrinsics.checkNotNullExpressionValue(phone, "ssoInfo.user_info.phone");
        SdkUtil.setUserInfo(new CurrentUserInfo(userId, phone, false));
        // Does nothing while a login is in progress or when AccountUtils has no user info.
        SsoLoginManager.login();
        if (this.listener != null) {
            // Code 0 reports success with the SSO user id as omcmsId; mask 2 defaults the message.
            SsoLoginManager.LoginListener.DefaultImpls.loginCode$default(this.listener, 0, null, userId, 2, null);
        }
    }

    @Override
    public void onFailed(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.listener != null) {
            // Mask 4 replaces omcmsId with null, so a failure reports -1, the message and no id.
            SsoLoginManager.LoginListener.DefaultImpls.loginCode$default(this.listener, -1, message, null, 4, null);
        }

    }
}
