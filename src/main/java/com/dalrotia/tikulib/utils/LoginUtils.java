/*
 * Caches the logged-in user's UserInfoBean in a static field, backed by Sputils under
 * LOGIN_USER_INFO so it survives restarts. Every getter and setter goes through getLoginUser,
 * which loads the bean from storage on first use. Getters return an empty string when no user is
 * stored. Each save method changes one field on the cached bean, then writes the whole bean back
 * through saveLoginUserInfo so memory and storage stay in step; it does nothing when no user is
 * logged in. clearLoginUserInfo drops both copies.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.dalrotia.tikulib.userinfo.UserInfoBean;

import java.io.Serializable;

public class LoginUtils {
    /**
     * Storage key under which the whole serialized UserInfoBean is kept.
     */
    public static final String LOGIN_USER_INFO = "login_user_info";
    /**
     * In-memory copy of the stored bean; null means either not loaded yet or no user stored.
     * Within this class it is written only by getLoginUser, saveLoginUserInfo and
     * clearLoginUserInfo.
     */
    public static UserInfoBean loginUser = null;

    public static void clearLoginUserInfo() {
        // getLoginUser loads from storage first if needed, so a user that is stored but not yet
        // cached is still removed; with nothing stored this is a no-op.
        if (getLoginUser() != null) {
            Sputils.remove(LOGIN_USER_INFO);
            loginUser = null;
        }
    }

    /**
     * Like the other plain getters, this returns "" rather than null when no user is stored;
     * otherwise the bean's own value is passed through unchanged.
     */
    @CheckResult
    @Nullable
    public static String getAuthCode() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getAuth_code();
        }
        return "";
    }


    /**
     * Display name with phone numbers masked. A nickname that PhoneNumberUtils accepts as a phone
     * number goes through getHidePhone. An empty nickname falls back to the masked login phone.
     * Any other nickname is returned as is.
     */
    @CheckResult
    @Nullable
    public static String getLoginLiveNickName() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            String nickName = userInfoBean.getNickname();
            if (!TextUtils.isEmpty(nickName)) {
                if (PhoneNumberUtils.checkPhoneNumber(nickName)) {
                    return userInfoBean.getHidePhone(nickName);
                }
                return userInfoBean.getNickname();
            } else {
                return userInfoBean.getHidePhone(getLoginPhone());
            }
        }
        return "";
    }

    /**
     * Unlike getLoginLiveNickName, this falls back to the raw, unmasked phone when the nickname is
     * empty.
     */
    @CheckResult
    @Nullable
    public static String getLoginNickName() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
                return userInfoBean.getNickname();
            } else {
                return userInfoBean.getPhone();
            }
        }
        return "";
    }

    @CheckResult
    @Nullable
    public static String getLoginPhone() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getPhone();
        }
        return "";
    }

    /**
     * Lazy load: when nothing is cached, it reads LOGIN_USER_INFO from Sputils and keeps the value
     * only if it is a UserInfoBean. If the stored value is missing or of another type, the field
     * stays null and the next call reads storage again.
     */
    public static UserInfoBean getLoginUser() {
        if (loginUser == null) {
            Serializable obj = Sputils.getSerializableData(LOGIN_USER_INFO);
            if (obj instanceof UserInfoBean) {
                loginUser = (UserInfoBean) obj;
            }
        }
        return loginUser;
    }

    @CheckResult
    @Nullable
    public static String getLoginUserHead() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getAvatar();
        }
        return "";
    }

    @CheckResult
    public static String getLoginUserId() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getUser_id();
        }
        return "";
    }
    @CheckResult
    @Nullable
    public static String getSsoId(){
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getSso_id();
        }
        return "";
    }

    @CheckResult
    public static String getToken() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getToken();
        }
        return "";
    }
    public static String getUserExamArea() {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            return user.getExam_area();
        }
        return "";
    }

    public static String getUserExamId() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getExam_id();
        }
        return "";
    }

    public static String getUserExamType() {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            return user.getExam_type();
        }
        return "";
    }

    @CheckResult
    @Nullable
    public static String getYoukeCode() {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getCode();
        }
        return "";
    }
    @CheckResult
    @Nullable
    public static String getYoukeNewAuthCode(){
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            return userInfoBean.getYou_ke_new_auth_code();
        }
        return "";
    }
    /**
     * All save methods below follow this pattern: update one field on the cached bean, then
     * persist the full bean. Without a logged-in user the value is silently dropped.
     */
    public static void saveAppToken(String str) {
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            userInfoBean.setToken(str);
            saveLoginUserInfo(userInfoBean);
        }
    }

    public static void saveAuthCode(String str) {

        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            userInfoBean.setAuth_code(str);
            saveLoginUserInfo(userInfoBean);
        }
    }

    /**
     * Replaces the cached bean and persists it in one step. A null argument is ignored, so logging
     * out goes through clearLoginUserInfo instead.
     */
    public static void saveLoginUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            loginUser = userInfoBean;
            Sputils.putData(LOGIN_USER_INFO, userInfoBean);
        }
    }

    public static void saveSsoId(String id){
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            userInfoBean.setSso_id(id);
            saveLoginUserInfo(userInfoBean);
        }
    }
    public static void saveUserExamArea(String str) {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            user.setExam_area(str);
            saveLoginUserInfo(user);
        }
    }

    public static void saveUserExamId(String examId) {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            user.setExam_id(examId);
            saveLoginUserInfo(user);
        }
    }

    public static void saveUserExamType(String str) {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            user.setExam_type(str);
            saveLoginUserInfo(user);
        }
    }

    public static void saveUserNickName(String nickName) {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            user.setNickname(nickName);
            saveLoginUserInfo(user);
        }
    }

    public static void saveUserQQNickName(String qqNickName) {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            user.setQq_nickname(qqNickName);
            saveLoginUserInfo(user);
        }
    }

    public static void saveUserWeiboNickName(String weiboNickName) {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            user.setWeibo_nickname(weiboNickName);
            saveLoginUserInfo(user);
        }
    }

    public static void saveUserWeixinNickName(String weixinNickName) {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            user.setWeixin_nickname(weixinNickName);
            saveLoginUserInfo(user);
        }
    }

    public static void saveYouKeNewAuthCode(String youKeNewAuthCode){
        UserInfoBean userInfoBean = getLoginUser();
        if (userInfoBean != null) {
            userInfoBean.setYou_ke_new_auth_code(youKeNewAuthCode);
            saveLoginUserInfo(userInfoBean);
        }
    }

    public static void setUserHead(String str) {
        UserInfoBean user = getLoginUser();
        if (user != null) {
            user.setAvatar(str);
            saveLoginUserInfo(user);
        }
    }
}
