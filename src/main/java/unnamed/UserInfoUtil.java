package unnamed;

import com.dalrotia.commoncomponent.util.SdkUtil;

/**
 * The logged-in user as the components see it (from SdkUtil's current user info).
 */
public final class UserInfoUtil {

    /** The numeric user id, 0 for a visitor or an id that is not a number. */
    public static int getUserId() {
        try {
            return Integer.parseInt(SdkUtil.getUserInfo().getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getUserPhone() {
        return SdkUtil.getUserInfo().getUserPhone();
    }
}
