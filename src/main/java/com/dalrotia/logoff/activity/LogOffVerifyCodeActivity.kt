/*
 * Drives the account log-off verification screen: on load it asks the presenter to send a code to
 * the user's phone, which is shown masked. When the presenter confirms the send, a 60-second
 * countdown disables the resend button. A completed code goes to the presenter's log-off call, and
 * results come back through the View callbacks. The countdown timer is the only shared state and
 * is cleared in onDestroy.
 */
package com.dalrotia.logoff.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.weiget.VerifyCodeView
import kotlinx.android.synthetic.main.activity_log_off_verify_code.*
import lib_smart_http.exception.ApiException
import unnamed.AccountHelper
import unnamed.ILogOffContract
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog
import unnamed.LogOffPresenter
import unnamed.ToastUtils

class LogOffVerifyCodeActivity : BaseNewActivity(), ILogOffContract.View {
    private val presenter by lazy { LogOffPresenter() }
    private var countDownTimer: CountDownTimer? = null

    init {
        // Attaching during construction forces the lazy presenter to be created before any
        // lifecycle callback uses it.
        presenter.attachView(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_log_off_verify_code
    }

    override fun initData() {
        sendVerifyCode()
    }

    override fun initView() {
        iv_back.setOnClickListener { finish() }
        tv_send_verify_code.setOnClickListener { sendVerifyCode() }
        val user_phone = AccountHelper.getUserPhone()
        tv_user_phone.text = "发送至 +86 ${maskPhone(user_phone)}"

        tv_verify_code.setOnCodeFinishListener(object : VerifyCodeView.OnCodeFinishListener {
            override fun onComplete(view: View?, code: String) {
                // Runs once the code view reports a complete code, which goes straight to the
                // log-off request with no local check.
                presenter.logOff(code)
            }

            override fun onTextChange(view: View?, content: String?) {
            }
        })
    }

    // Replaces the characters at positions 3..6 with '*'; returns an empty string for short or empty input.
    private fun maskPhone(phone: String): String {
        val masked = StringBuilder()
        if (TextUtils.isEmpty(phone) || phone.length <= 6) return masked.toString()
        for (index in phone.indices) {
            val c = phone[index]
            // For example, 13812345678 becomes 138****5678, keeping indices 0..2 and index 7
            // onward.
            if (index < 3 || index > 6) {
                masked.append(c)
            } else {
                masked.append('*')
            }
        }
        return masked.toString()
    }

    private fun sendVerifyCode() {
        presenter.sendVerify()
    }


    private fun startCountDown() {
        // The timer is built once and reused, so a later resend restarts the same 60-second
        // countdown.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(60000, 1000) {
                @SuppressLint("DefaultLocale")
                override fun onTick(p0: Long) {
                    tv_send_verify_code.isEnabled = false
                    tv_send_verify_code.alpha = 0.5f
                    // With 59000 ms left this shows the code label followed by (59), and the
                    // disabled button blocks a resend mid-countdown.
                    tv_send_verify_code.text = String.format("%s%s%d%s", resources.getString(R.string.getcode), "(", p0 / 1000, ")")
                }

                override fun onFinish() {
                    tv_send_verify_code.isEnabled = true
                    tv_send_verify_code.text = getText(R.string.getcode)
                    tv_send_verify_code.alpha = 1f
                }
            }
        }
        countDownTimer?.start()
    }

    override fun showCourseStatusError(msg: String) {
    }

    override fun showCourseStatus(courseStatus: Int) {
    }

    override fun showLogOffErr(msg: String) {
        tv_verify_code_error.text = msg
    }

    override fun showSendVerifyCodeErr(msg: String) {
        ToastUtils.show(msg)
    }

    override fun verifyCodeSuccess() {
        ToastUtils.show(getString(R.string.code_has_send))
        // The countdown starts only after a confirmed send, so a failed send leaves the button
        // usable.
        startCountDown()
    }

    override fun start() {
    }

    override fun logOffSuccess() {
        startActivity(Intent(getContext(), LogOffSuccessActivity::class.java))
    }

    override fun showNetError() {
    }

    override fun doReLoginRefresh() {
    }

    override fun showException(apiException: ApiException) {
        // The loading dialog is closed first so it does not stay over the screen while the error
        // is handled.
        dismissLoading()
        handleApiException(apiException)
    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            // Cancelling stops later ticks from writing to the views of a destroyed activity.
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }
}
