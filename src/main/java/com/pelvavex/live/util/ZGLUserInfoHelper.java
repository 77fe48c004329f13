/*
 * Holds the logged-in user's bean and a login flag in one shared instance. setUserInfo stores the
 * bean and sets the flag true only when the bean has a non-empty access_token. getToken returns
 * that token or null, and deleteUserInfo clears both.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.bean.ZGLUserBean;

public class ZGLUserInfoHelper {

    public static final ZGLUserInfoHelper userInfoHelper = new ZGLUserInfoHelper();
    public boolean isLogin;
    public ZGLUserBean mUserInfo;

    /**
     * 获取UserInfoHelper类的唯一实例
     */
    public static ZGLUserInfoHelper getInstance() {
        return userInfoHelper;
    }

    /**
     * A user counts as absent when no bean is stored or its access_token is null or empty.
     */
    private boolean isNull() {
        return mUserInfo == null || TextUtils.isEmpty(mUserInfo.access_token);
    }

    /***
     * 删除用户
     */
    public void deleteUserInfo(Context context) {
        mUserInfo = null;
        isLogin = false;
    }

    public String getToken() {
        if (isNull()) {
            return null;
        }
        return mUserInfo.access_token;
    }

    /***
     * 获取用户信息，没有返回null
     */
    public ZGLUserBean getUserInfo(Context context) {
        return mUserInfo;
    }

    /***
     *
     * 判断用户是否已经登录
     */
    public boolean isLogin() {
        return isLogin;
    }

    /***
     * 登录成功返回的用户信息保存
     * @param data 用户信息
     */
    public void setUserInfo(Context context, ZGLUserBean data) {
        this.mUserInfo = data;
        isLogin = !isNull();

    }
}
