/*
 * Lets the user start deleting their account, with the next step depending on a status the
 * presenter reports. The presenter is attached at construction, and initData asks it for the
 * status. Its reply goes to showCourseStatus, which stores the value and sets the tip and button
 * text. A tap on the row then opens either the verification-code screen or customer service. Only
 * the loading, status and exception callbacks do anything; the other contract callbacks are empty.
 */
package com.dalrotia.logoff.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.ui.activity.WebsActivity
import lib_smart_http.exception.ApiException
import unnamed.ILogOffContract
import unnamed.LogOffPresenter
import unnamed.OnlineClassSDK
import unnamed.OnlineClassSdkManager
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

class LogOffActivity : BaseNewActivity(), ILogOffContract.View {

    /**
     * Lazy, but first touched in the init block, so the presenter exists and holds this view
     * before any overridden callback can run.
     */
    private val logOffPresenter by lazy { LogOffPresenter() }

    init {
        logOffPresenter.attachView(this)
    }

    // 0: account can be logged off directly, 1: customer service has to do it
    private var courseStatus = 0


    override fun layoutId(): Int {
        return R.layout.activity_log_off
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.rl_log_off).setOnClickListener {
            // courseStatus stays 0 until the presenter replies, so a tap before then opens the
            // verification screen; any value other than 0 or 1 makes the tap do nothing.
            when (courseStatus) {
                0 -> startActivity(Intent(context, LogOffVerifyCodeActivity::class.java))
                1 -> {
                    // A null or empty URL falls back to the support SDK with from = 3; otherwise
                    // the web screen receives the URL under the "url" extra.
                    if (TextUtils.isEmpty(OnlineClassSDK.instance.zhiChiLogOffH5Url)) {
                        OnlineClassSdkManager.startZhiChiSdk(context, from = 3)
                    } else {
                        val intent = Intent(context, WebsActivity::class.java)
                        intent.putExtra("url", OnlineClassSDK.instance.zhiChiLogOffH5Url)
                        startActivity(intent)
                    }
                }
            }
        }
    }


    override fun showLoading() {
        showLoadingDialog()
    }

    override fun start() {
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun doReLoginRefresh() {
    }

    override fun initData() {
        logOffPresenter.getValidCourseStatus()
    }

    override fun showNetError() {
    }

    override fun showSendVerifyCodeErr(msg: String) {
    }


    override fun showCourseStatus(courseStatus: Int) {
        // Stored first so that later taps are routed by the latest status.
        this.courseStatus = courseStatus
        when (courseStatus) {
            0 -> {
                findViewById<TextView>(R.id.tv_log_off_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_log_off_btn).text = "确认注销"
            }

            1 -> {
                findViewById<TextView>(R.id.tv_log_off_tip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_log_off_btn).text = "联系客服老师注销账户"
            }
        }
    }

    override fun showCourseStatusError(msg: String) {
    }

    override fun showLogOffErr(msg: String) {
    }

    override fun logOffSuccess() {
    }

    override fun showError(msg: String, errorCode: Int) {
    }


    /**
     * Also clears the loading dialog, so a failed request does not leave it on screen.
     */
    override fun showException(apiException: ApiException) {
        handleApiException(apiException)
        dismissLoadingDialog()
    }

    override fun verifyCodeSuccess() {
    }


}
