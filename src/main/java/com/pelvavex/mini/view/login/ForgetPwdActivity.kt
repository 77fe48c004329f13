/*
 * Runs a forgot-password screen that checks a phone number and verification code before opening
 * the new-password screen. The activity binds a view model and shows or hides a loading dialog as
 * the view model's loading value changes. Each change of the phone value moves focus between the
 * phone and code fields. The companion functions send or check the code through a request bound to
 * the activity with asyncBindSingle and route each outcome to a toast, a countdown or the next
 * screen. Going back hands the current phone number to the caller.
 */
package com.pelvavex.mini.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ForgetPwdActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.login.viewmodel.ForgetPwdViewModel
import com.pelvavex.mini.view.widget.CommonTitleBar
import kotlinx.android.synthetic.main.forget_pwd_activity.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoadingDialog2
import unnamed.startActivityWithBundle
import unnamed.toast

/**
 * 忘记密码视图
 */
class ForgetPwdActivity : BaseActivity<ForgetPwdActivityBinding>() {
    private val mViewModel: ForgetPwdViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.forget_pwd_activity

    override fun initView() {
        mBinding.viewModel = mViewModel
        // View.VISIBLE shows the dialog and any other value hides it.
        mViewModel.loading.observe(this, Observer {
            if (it == View.VISIBLE) {
                LoadingDialog2.show(this)
            } else {
                LoadingDialog2.hide()
            }
        })
        // Every phone change re-runs the focus logic, which reads the field's own text.
        mViewModel.phone.observe(this, Observer {
            onPhoneTextChanged(this,it)
        })
        // Prefills the phone field from the caller's extra, stored under the same key that is
        // returned on back.
        phoneET.setText(intent.getStringExtra("intent_extra_normal"))
        titleBar.setTitleCallBack(object : CommonTitleBar.TitleBarCallBack() {
            override fun onClickLeft() {
                this@ForgetPwdActivity.onBackPressed()
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
    }

    @SingleClick
    fun onClickCode(view: View) {
       sendVerifyCode(this,view)
    }

    @SingleClick
    fun onClickOk(view: View) {
        verifyCode(this,view)
    }

    /**
     * Returns the current phone under the key the screen was started with, so the caller can
     * prefill its own field, with result code 250.
     */
    override fun onBackPressedSupport() {
        val intent = Intent()
        intent.putExtra("intent_extra_normal", mViewModel.phone.value)
        setResult(250, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun verifyCode(activity: ForgetPwdActivity, view: View) {
            // 修改密码动作验证
            activity.mViewModel.checkCode().asyncBindSingle(activity)
                    .subscribe({ data ->
                        onVerifyResult(activity,data)
                    }, { throwable ->
                        onVerifyError(activity,throwable)
                    })
        }

        @JvmStatic
        fun sendVerifyCode(activity: ForgetPwdActivity, view: View) {
            // 发送验证码到手机上
            activity.codeET.requestFocus()
            // Loading starts before the request, and both the success and error handlers stop it.
            activity.mViewModel.startLoading()

            activity.mViewModel.sendCode()
                    .asyncBindSingle(activity)
                    .subscribe({ data ->
                        onSendCodeResult(activity,data)
                    }, { throwable ->
                        onSendCodeError(activity,throwable)
                    })
        }

        /**
         * On success the phone goes under "intent_extra_from" and the code under
         * "intent_extra_normal", so the key that carried the phone on entry now carries the code.
         */
        private fun onVerifyResult(activity: ForgetPwdActivity, data: BaseJson<*>) {
            if (data.isSuccess) {
                // 启动修改页面
                val bundle = Bundle()
                bundle.putString("intent_extra_from", activity.mViewModel.phone.value)
                bundle.putString("intent_extra_normal", activity.mViewModel.code.get())
                activity.startActivityWithBundle(NewPwdActivity::class.java,bundle)
            } else {
                activity.toast("验证码验证失败:" + data.msg)
            }
        }

        private fun onVerifyError(activity: ForgetPwdActivity, throwable: Throwable) {
            activity.toast("验证码验证失败:" + throwable.message)
        }


        private fun onSendCodeResult(activity: ForgetPwdActivity, data: BaseJson<*>) {
            activity.mViewModel.stopLoading()
            if (data.isSuccess) {
                activity.toast("验证码发送成功！")
                // The resend countdown starts only when the server reports success, not on error
                // or failure.
                activity.codeBtn.startCountDown()
            } else {
                activity.toast("验证码发送失败:" + data.msg)
            }
        }

        private fun onSendCodeError(activity: ForgetPwdActivity, throwable: Throwable) {
            activity.mViewModel.stopLoading()
            activity.toast("验证码发送失败！请重新发送:" + throwable.message)
        }

        @JvmStatic
        fun onPhoneTextChanged(activity: ForgetPwdActivity, s: String?) {
            // An 11-digit entry moves focus to the code field. A 10-character entry keeps focus on
            // the phone field, with the cursor at index 10.
            if (!activity.phoneET.text.toString().isEmpty() && activity.phoneET.text.toString().length >= 11) {
                activity.codeET.requestFocus()
            } else {
                activity.phoneET.requestFocus()
                // Puts the cursor at the end of the text, which is 0 when the field is empty.
                activity.phoneET.setSelection(if (activity.phoneET.text.toString().isEmpty()) 0 else activity.phoneET.text.toString().length)
            }
        }
    }
}
