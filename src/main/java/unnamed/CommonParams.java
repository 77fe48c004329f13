/*
 * Builds the request parameters shared by calls from two sources: the user from
 * SdkUtil.getUserInfo and the settings from SdkGlobals.getUiParams. If no settings are set, a
 * fresh SdkUiParams is used instead. getCommonParams caches the map in a static field on its first
 * call. Later changes to the user or the settings show up only after initParams runs again.
 */
package unnamed;

import com.dalrotia.commoncomponent.util.SdkUtil;

import java.util.HashMap;
import java.util.Map;

import landaria.bean.SdkUiParams;

/**
 * The parameters every component-sdk request carries: the user set through SdkUtil.setUserInfo and
 * the app settings of SdkGlobals.uiParams, signed with the app secret.
 */
public class CommonParams {
    private static Map<String, String> commonParams;

    /**
     * Never returns null, so the getters below read the fields of a fresh SdkUiParams instead of
     * throwing when no settings are set.
     */
    private static SdkUiParams ui() {
        SdkUiParams params = SdkGlobals.getUiParams();
        return params != null ? params : new SdkUiParams();
    }

    public static String getUserId() {
        return SdkUtil.getUserInfo().getUserId();
    }

    public static String getUserPhone() {
        return SdkUtil.getUserInfo().getUserPhone();
    }

    public static boolean isLoggedIn() {
        // A visitor counts as logged out, and so does a user whose id is empty.
        return !SdkUtil.getUserInfo().isVisitor() && !getUserId().isEmpty();
    }

    public static String getUserToken() {
        return ui().ssoToken;
    }

    public static String getClientId() {
        return ui().appid;
    }

    public static String getClientVersion() {
        return ui().version;
    }

    public static String getSignature() {
        // Signs appid + phone + app secret joined in that order. Changing the order or a part
        // changes the signature.
        return SignUtils.sign(getClientId() + getUserPhone() + ui().app_sercret);
    }

    /** Reads the current user and settings again. */
    public static void initParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", getClientId());
        params.put("user_id", getUserId());
        params.put("phone", getUserPhone());
        params.put("token", getUserToken());
        params.put("signature", getSignature());
        // Replaces the whole map instead of editing the old one, so a map handed out earlier keeps
        // its old values.
        commonParams = params;
    }

    public static Map<String, String> getCommonParams() {
        if (commonParams == null) {
            initParams();
        }
        return commonParams;
    }
}
