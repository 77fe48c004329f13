/*
 * Keeps the signed-in user's fields as strings in a named preferences file through SPUtils. login
 * writes all five, logout clears the file, and each getter returns an empty string for a missing
 * value.
 */
package com.pelvavex.itc_wx.core.account;

import com.blankj.utilcode.util.SPUtils;

/**
 * The SDK's logged-in user, kept in its own preferences: user name, phone, session id (sid),
 * access token and avatar.
 */
public class AccountUtil {

    private static final String SP_NAME = "itc_wx_account";

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public static void login(String userName, String phone, String sid, String accessToken, String img) {
        sp().put("userName", userName);
        sp().put("phone", phone);
        sp().put("sid", sid);
        sp().put("accessToken", accessToken);
        sp().put("img", img);
    }

    public static void logout() {
        sp().clear();
    }

    public static boolean isLogin() {
        // Logged in means a non-empty stored user name, so a login with an empty name still reads
        // as logged out.
        return !getUserName().isEmpty();
    }

    public static String getUserName() {
        return sp().getString("userName", "");
    }

    public static String getNickName() {
        // No separate nickname is stored; this returns the user name.
        return getUserName();
    }

    public static String getPhone() {
        return sp().getString("phone", "");
    }

    public static String getSid() {
        return sp().getString("sid", "");
    }

    public static void setSid(String sid) {
        sp().put("sid", sid);
    }

    public static String getImg() {
        return sp().getString("img", "");
    }
}
