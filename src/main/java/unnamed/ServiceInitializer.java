package unnamed;

import android.app.Application;

import com.dalrotia.commoncomponent.util.SdkUtil;
import com.pelvavex.mini.BuildConfig;

import landaria.bean.SdkUiParams;

/**
 * Services started once the user has agreed to the privacy terms: the common-component SDK behind
 * the open-class home tab, whose user is the stored account when one logged in before.
 */
public final class ServiceInitializer {

    private ServiceInitializer() {
    }

    public static void init(Application application) {
        SdkUiParams params = new SdkUiParams();
        params.version = BuildConfig.VERSION_NAME;
        SdkUtil.initSdk(application, !"Official".equals(AppDomainConfig.getEnvironment()), params);
        // a user who logged in before: the SDK's user is the stored account (its sso id and phone), as a login sets it
        com.pelvavex.mini.model.data.UserInfoVo user = com.pelvavex.mini.helper.utils.AccountUtils.getUserInfo();
        if (com.pelvavex.mini.helper.utils.AccountUtils.isLogin() && user.getTelphone() != null) {
            SdkUtil.setUserInfo(new com.dalrotia.data.bean.CurrentUserInfo(String.valueOf(user.getOmcmsUserId()), user.getTelphone(), false));
        }
    }
}
