/*
 * Reads the signed-in user's phone, SSO id and token from UserSession. The phone becomes an empty
 * string when there is no user info or the user has no phone.
 */
package unnamed;

import com.dalrotia.onlinesdk.login.bean.User;

/**
 * 当前登录学员的手机号、SSO id 和登录凭证（token），未登录时为空串
 */
public class AccountHelper {

    public static String getUserPhone() {
        User.UserInfo info = UserSession.getUserInfo();
        return info == null || info.getPhone() == null ? "" : info.getPhone();
    }

    public static String getUserSSoId() {
        return UserSession.getSsoUserId();
    }

    public static String getUserTicket() {
        return UserSession.getToken();
    }
}
