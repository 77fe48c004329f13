/*
 * Logs into the NetEase IM service with ImManager's account and token and tracks its online status
 * through one shared instance. obserChatLoginStatus registers this object as the status observer.
 * onEvent retries login on the first status that won't auto-login, and on any later one posts
 * ExitRoomEvent. A LOGINED status enters the chat room. initStatus resets the flag so the next
 * such status retries again.
 */
package com.pelvavex.livingroom.utils

import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelvavex.itc_wx.live.moduler.ImManager
import org.greenrobot.eventbus.EventBus
import unnamed.AppLog
import unnamed.ExitRoomEvent

class ChatLoginUtil : Observer<StatusCode> {
    companion object {
        /**
         * The NONE mode takes no lock, so two threads touching it first at the same time could
         * each build an instance.
         */
        val mIntance by lazy(LazyThreadSafetyMode.NONE) { ChatLoginUtil() }
    }

    /**
     * 重复请求次数
     */
    private var requestNum = 0

    private var isFirstLoginIm = true

    /**
     * IM登录
     */
    fun loginIm() {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(ImManager.getAccid2(), ImManager.getToken2())).setCallback(
                object : RequestCallback<LoginInfo> {
                    override fun onSuccess(param: LoginInfo?) {
                        LogUtils.e("IM登录成功")
                    }

                    override fun onFailed(code: Int) {
                        LogUtils.e("IM登录失败")
                    }

                    override fun onException(exception: Throwable?) {
                        LogUtils.e("IM登录异常$exception")
                    }
                })
    }

    /**
     * im登录状态监控
     *
     * @param register 注册/注销
     */
    fun obserChatLoginStatus(register: Boolean) {
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(this, register)
    }

    /**
     * 重置im登录状态
     */
    fun initStatus() {
        requestNum = 0
        isFirstLoginIm = true
    }

    /**
     * 与IM服务器的连接状态
     */
    override fun onEvent(t: StatusCode?) {
        AppLog.debugDefault("Im当前状态$t")
        try {
            // A null status throws here, and the catch below logs it instead of crashing.
            if (t!!.wontAutoLogin()) {
                AppLog.debugDefault("Im当前状态$t")
                if (isFirstLoginIm) {
                    isFirstLoginIm = false
                    loginIm()
                } else {
                    EventBus.getDefault().post(ExitRoomEvent("账号在异地登陆(${t.value})"))
                }
            } else if (t == StatusCode.LOGINED) {
                // Clearing the flag on success means a later status that won't auto-login posts
                // ExitRoomEvent instead of retrying the login.
                isFirstLoginIm = false
                ImManager.getInstance().enterChatRoom()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("IM登录状态返回异常")
        }
    }
}
