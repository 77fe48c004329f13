/*
 * Subclasses get EventBus registration for their lifetime, a lazily built loading dialog and a
 * shared mapping of ApiException codes. They must supply doReLoginRefresh, which runs on the main
 * thread for each RefreshDataEvent, and showNetError.
 */
package com.dalrotia.onlinesdk.base

import android.app.Dialog
import android.os.Bundle
import unnamed.RefreshDataEvent as RefreshUIEvent
import kotlin_base.base.BaseActivity
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.easydialog.LoadingDialog
import unnamed.OnlineClassSDK

/**
 * 学习中心的新版页面：收 EventBus 事件，重新登录后刷新，统一处理接口异常（登录失效下线、断网）
 */
abstract class BaseNewActivity : BaseActivity() {

    /**
     * Built on first access only. It cannot be dismissed by touching outside and has its progress
     * indicator turned off.
     */
    val loadingDialog: Dialog by lazy {
        LoadingDialog.Builder(this).run {
            setCanceledOnTouchOutside(false)
            setMessage("正在加载")
            setProgressVisible(false).dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check prevents the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    open fun doRefreshData(refreshUIEvent: RefreshUIEvent) {
        // Open and only forwards the event, so a subclass can override it to change what the event
        // does.
        doReLoginRefresh()
    }

    /**
     * 1、2、4：登录失效，交给 SDK 下线；1009：断网。其他错误码由页面自己处理
     */
    fun handleApiException(apiException: ApiException) {
        when (apiException.code) {
            1, 2, 4 -> OnlineClassSDK.instance.onForceOffline()
            1009 -> showNetError()
        }
    }

    abstract fun doReLoginRefresh()

    abstract fun showNetError()
}
