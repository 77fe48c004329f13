/*
 * Keeps the signed-in account in the "account" SPUtils preferences: the token and the last login
 * phone are stored as strings, and the user is stored as Gson JSON and mirrored in a LiveData that
 * is built lazily. Every read of the user goes through that LiveData, so getUserInfo, getUserId,
 * getUserType, getRule and isLogin reflect the last setUser call, while getToken reads the
 * preferences each time. saveLoginInfo, saveUserInfo and loginVisitor store the user and then tell
 * the registered callbacks with onUserInfoLoaded; clearUserInfo and logout remove the token and
 * user and call onUserInfoCleared.
 */
package com.pelvavex.mini.helper.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.pelvavex.mini.model.data.LoginInfo
import com.pelvavex.mini.model.data.UserInfoVo
import unnamed.UserInfoCallback

/**
 * The signed-in account: token and user kept in the "account" preferences, the user also in a
 * LiveData the screens observe. Registered callbacks hear when a user is loaded or cleared.
 */
object AccountUtils {

    private const val KEY_TOKEN = "sp_token"
    private const val KEY_USER = "sp_user_info"
    private const val KEY_PHONE = "sp_login_phone"

    private val callbacks = ArrayList<UserInfoCallback>()

    /**
     * Built on first access from the stored JSON: an absent or empty entry reads as "" and gives a
     * null user, so a fresh install starts signed out.
     */
    private val liveUser: MutableLiveData<UserInfoVo?> by lazy {
        MutableLiveData<UserInfoVo?>(
            prefs().getString(KEY_USER, "").takeIf { it.isNotEmpty() }
                ?.let { Gson().fromJson(it, UserInfoVo::class.java) })
    }

    private fun prefs(): SPUtils = SPUtils.getInstance("account")

    @JvmStatic
    fun getUserInfoLiveData(): MutableLiveData<UserInfoVo?> = liveUser

    @JvmStatic
    fun getUserInfo(): UserInfoVo? = liveUser.value

    @JvmStatic
    fun getUserId(): Int = getUserInfo()?.id ?: 0

    @JvmStatic
    fun getToken(): String = prefs().getString(KEY_TOKEN, "")

    /**
     * Needs both a non-empty token and a user, so a visitor stored by loginVisitor, who has a user
     * but no token, is not logged in.
     */
    @JvmStatic
    fun isLogin(): Boolean = getToken().isNotEmpty() && getUserInfo() != null

    /** 1 signed in, 0 not */
    @JvmStatic
    fun getLoginState(): Int = if (isLogin()) 1 else 0

    @JvmStatic
    fun getUserType(): Int = getUserInfo()?.userType ?: 0

    @JvmStatic
    fun getRule(): Int = getUserInfo()?.rule ?: 0

    /** phone of the last sign-in, to prefill the login screen */
    @JvmStatic
    fun getPhone(): String = prefs().getString(KEY_PHONE, "")

    @JvmStatic
    fun registerUserInfoCallback(callback: UserInfoCallback) {
        callbacks.add(callback)
    }

    @JvmStatic
    fun saveLoginInfo(info: LoginInfo) {
        // A null token is stored as "", which isLogin then reads as signed out.
        prefs().put(KEY_TOKEN, info.token ?: "")
        prefs().put(KEY_PHONE, info.userInfoVo?.telphone ?: "")
        info.userInfoVo?.let { saveUserInfo(it) }
    }

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfoVo) {
        updateUserInfo(userInfo)
        // Only this path and its callers notify the callbacks; updateUserInfo alone stores and
        // publishes the user silently.
        callbacks.forEach { it.onUserInfoLoaded(userInfo) }
    }

    @JvmStatic
    fun updateUserInfo(userInfo: UserInfoVo) {
        prefs().put(KEY_USER, Gson().toJson(userInfo))
        setUser(userInfo)
    }

    /** a visitor has a user but no token */
    @JvmStatic
    fun loginVisitor(userInfo: UserInfoVo) {
        prefs().remove(KEY_TOKEN)
        saveUserInfo(userInfo)
    }

    @JvmStatic
    fun clearUserInfo() {
        prefs().remove(KEY_TOKEN)
        prefs().remove(KEY_USER)
        setUser(null)
        callbacks.forEach { it.onUserInfoCleared() }
    }

    /**
     * LiveData.value may only be set on the main thread; from other threads postValue delivers it
     * later, so a getUserInfo call right after may still see the previous user.
     */
    private fun setUser(userInfo: UserInfoVo?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveUser.value = userInfo
        } else {
            liveUser.postValue(userInfo)
        }
    }

    @JvmStatic
    fun logout() {
        clearUserInfo()
    }
}
