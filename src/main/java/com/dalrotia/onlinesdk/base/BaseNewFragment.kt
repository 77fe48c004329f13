/*
 * Base fragment that keeps itself registered on the default EventBus from onCreate to onDestroy.
 * When a RefreshDataEvent arrives on the main thread, it runs the subclass's doReLoginRefresh.
 * Each time it becomes visible, it writes fixed origin, channel and product values into AppConfig.
 * It also provides loading-dialog helpers, routes API error codes to a forced offline call or to
 * showNetError, and shows a permission dialog that leads to the settings screen.
 */
package com.dalrotia.onlinesdk.base

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.dalrotia.onlinesdk.R
import unnamed.RefreshDataEvent as RefreshUIEvent
import kotlin_base.base.BaseFragment
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.easydialog.LoadingDialog
import unnamed.OnlineClassSDK
import unnamed.PermissionHelper
import unnamed.PermissionNames
import unnamed.AppConfig

abstract class BaseNewFragment : BaseFragment() {

    /**
     * Resolved once on first access and then cached, so it keeps the activity seen at that moment.
     */
    val mContext: Context by lazy { supportDelegate.activity }

    /**
     * Built once on first use; it can't be dismissed by touching outside and its progress
     * indicator is hidden.
     */
    val loadingDialog: Dialog by lazy {
        LoadingDialog.Builder(context).run {
            setCanceledOnTouchOutside(false)
            setMessage("正在加载")
            setProgressVisible(false).dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reapplied on every onSupportVisible, so it overrides values set while another screen was
        // visible.
        AppConfig.setOrigin(3)
        AppConfig.setChannel(2)
        AppConfig.setProduct(3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    open fun doRefreshData(refreshUIEvent: RefreshUIEvent) {
        doReLoginRefresh()
    }

    /**
     * Works on the dialog passed in rather than the loadingDialog property; a null or
     * already-showing dialog is left alone.
     */
    fun showLoadingDialog(loadingDialog: Dialog?) {
        if (loadingDialog != null && !loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    fun dismissLoadingDialog(loadingDialog: Dialog?) {
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    fun processNetException(apiException: ApiException) {
        // Codes 1, 2 and 4 are handed to the SDK; 1009 shows the network error state
        when (apiException.code) {
            // Any code not listed here is ignored.
            1, 2, 4 ->
                OnlineClassSDK.instance.onForceOffline()
            1009 -> {
                showNetError()
            }
        }
    }

    abstract fun doReLoginRefresh()

    abstract fun showNetError()

    open fun setPermission(code: Int) {
        try {
            PermissionHelper
                    .with(this)
                    .runtime()
                    .setting()
                    .start(code)
        } catch (e: ActivityNotFoundException) {
            // no settings screen available to open
        }

    }

    open fun showSettingDialog(context: Context, permissions: List<String>, code: Int) {
        // Skips the dialog when there is no activity or it is finishing.
        if (supportDelegate.activity == null || supportDelegate.activity.isFinishing) return
        val lacksPermissions = PermissionNames.toNames(context, permissions)
        val message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", lacksPermissions))
        AlertDialog.Builder(context).run {
            setTitle(context.getString(R.string.permission_title))
            setMessage(message)
            // Confirming opens the settings screen with the same request code, then closes this
            // dialog.
            setPositiveButton(context.getText(R.string.confirm)) { dialogInterface, _ ->
                setPermission(code)
                dialogInterface.dismiss()
            }

            setNegativeButton(context.getString(R.string.cancel), DismissClickListener)
            show()

        }
    }


}
