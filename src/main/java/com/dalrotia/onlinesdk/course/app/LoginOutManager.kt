/*
 * Shows a shared loading dialog while logging in again with given credentials, and maps some API
 * error codes to a forced offline. reLoginOnlineClass subscribes to the re-login request. onStart
 * builds and shows a fresh dialog on the current activity, and onNext or onError dismisses it. On
 * success the response becomes a saved user, and a token fetch starts.
 */
package com.dalrotia.onlinesdk.course.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import com.dalrotia.onlinesdk.login.bean.LoginUserInfo
import com.dalrotia.onlinesdk.login.bean.User
import com.dalrotia.onlinesdk.login.model.LoginModel
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import ui.easydialog.LoadingDialog
import unnamed.ActivityStack
import unnamed.LearnPackageNavigator
import unnamed.OnlineClassSDK
import unnamed.UserConverter
import unnamed.UserSession

object LoginOutManager {
    private val loginModel: LoginModel by lazy { LoginModel() }
    /**
     * The one dialog used by the login helpers; it is replaced on each re-login start and never
     * reset to null.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Only codes 1, 2 and 4 force the SDK offline; any other code is ignored.
     */
    fun processApiException(e: ApiException) {
        when (e.code) {
            1, 2, 4 -> {
                OnlineClassSDK.onForceOffline()
            }
            else -> {

            }
        }
    }

    /**
     * Returns at once when the dialog is null or already showing, so repeated calls never show it
     * twice.
     */
    fun  showLoadingDialog(loadingDialog: Dialog?) {
        if (loadingDialog == null || loadingDialog.isShowing) {
            return
        }
        loadingDialog.show()
    }

    /**
     * Without an activity this yields null, which the show and dismiss helpers then skip.
     */
    private fun createLoadingDialog(activity: Activity?) : Dialog? {
        return if (activity == null) {
            null
        } else {
            val builder : LoadingDialog.Builder = LoadingDialog.Builder(activity)
            builder.setCanceledOnTouchOutside(false)
            builder.setMessage("正在加载")
            builder.setProgressVisible(false).dialog
        }
    }

    fun dismissLoadingDialog(loadingDialog: Dialog?) {
        if (loadingDialog == null || !loadingDialog.isShowing) {
            return
        }
        loadingDialog.dismiss()
    }

    private fun showLoginLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(ActivityStack.getInstance().currentActivity())
        } else {
            loadingDialog!!.dismiss()
            loadingDialog = createLoadingDialog(ActivityStack.getInstance().currentActivity())
        }
        showLoadingDialog(loadingDialog)
    }

    private fun dismissLoginLoadingDialog() {
        loadingDialog?.let {
            dismissLoadingDialog(it)
        }
    }

    @SuppressLint("CheckResult")
    fun reLoginOnlineClass(userId: String, password: String) {
        loginModel.reLogin(userId, password).subscribeWith(object : BaseSubscriber<LoginUserInfo>() {
            // An error just closes the dialog; the exception goes no further.
            override fun onError(e: ApiException?) {
                dismissLoginLoadingDialog()
            }

            override fun onStart() {
                super.onStart()
                showLoginLoadingDialog()
            }

            override fun onNext(t: LoginUserInfo) {
                super.onNext(t)
                val user: User = UserConverter().toUser(t)
                // The saved user takes the password already held by UserSession, not the password
                // argument.
                user.password = UserSession.getPassword()
                UserSession.saveUser(user)
                LearnPackageNavigator.getInstance().fetchToken(null)
                dismissLoginLoadingDialog()
            }
        })
    }
}
