/*
 * Password login screen. The login handler calls the view model's login, shows a loading state
 * while it runs and, on success, saves the account info, opens the main screen if needed and
 * closes. The phone number moves between screens under the "intent_extra_normal" extra. It is read
 * at start, sent to and back from the forgot-password screen with request code 250, and returned
 * as the result on back. Observers on the view model's phone and loading state move focus between
 * the two fields and show or hide the loading dialog.
 */
package com.pelvavex.mini.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.PwdLoginActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.LoginInfo
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel
import com.pelvavex.mini.view.main.MainActivity
import kotlinx.android.synthetic.main.pwd_login_activity.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.LoadingDialog2
import unnamed.openWebPage
import unnamed.startActivityWithBundle
import unnamed.toast

class PwdLoginActivity : BaseActivity<PwdLoginActivityBinding>() {
    /**
     * Created on first access, so initView and every click handler share one instance.
     */
    private val mViewModel: PwdLoginViewModel by lazy { getViewModel<PwdLoginViewModel>() }

    override fun getLayoutId(): Int = R.layout.pwd_login_activity
    override fun loadData(isRefresh: Boolean) {}

    @SingleClick
    //点击登录
    fun doLogin(v: View) {
        mViewModel.showLoading()
        mViewModel.login()
            .asyncBindSingle(this)
            .subscribe(
                {
                    mViewModel.hideLoading()
                    // The dialog is closed directly as well as through hideLoading on this path.
                    LoadingDialog2.dismiss()
                    if (it.isSuccess) {
                        toast("登录成功！")
                        // A successful response with null data saves nothing, but the screen still
                        // finishes.
                        it.data?.let { info ->
                            loginSuccess(info)
                        }
                        finish()
                    } else {
                        toast("登录失败:${it.msg}")
                    }
                }, {
                    mViewModel.hideLoading()
                    toast("登录失败:${it.message}")
                }
            )
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        // Each phone change reruns the focus check; updateInputFocus reads the field's current
        // text and does not use the emitted value.
        mViewModel.phone.observe(this, Observer {
            updateInputFocus(this, it)
        })
        phoneET.setText(intent.getStringExtra("intent_extra_normal"))
        mViewModel.loadingState.observe(this, Observer {
            toggleLoading(this, it)
        })
    }

    //忘记密码点击
    fun doForgetPwd(v: View) {
        val intent = Intent()
        intent.setClass(this, ForgetPwdActivity::class.java)
        intent.putExtra("intent_extra_normal", mViewModel.phone.value)
        // 250 is the code onActivityResult matches to restore the phone number.
        startActivityForResult(intent, 250)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 250) {
            data?.let {
                phoneET.setText(it.getStringExtra("intent_extra_normal"))
                val phoneStr = phoneET.text.toString()
                // Fewer than 11 characters keeps focus on the phone field with the cursor at its
                // end. For example, "1381234" (7 chars) stays there, while an 11-digit number
                // moves focus to the password field. The isEmpty test is already covered by the
                // length check.
                if (phoneStr.isEmpty() || phoneStr.length < 11) {
                    phoneET.requestFocus()
                    phoneET.setSelection(if (phoneStr.isNotEmpty()) phoneStr.length else 0)
                } else {
                    passwdET.requestFocus()
                    passwdET.setSelection(passwdET.text.toString().length)
                }
            }
        }
    }

    //同意选择协义
    fun onAgree(v: View) {
        openWebPage("https://protocol.example/institution/protocol/agreement_web.html", title = "用户协议")
    }

    fun onBack(v: View) {
        onBackPressed()
    }

    override fun onBackPressedSupport() {
        val intent = Intent()
        intent.putExtra("intent_extra_normal", mViewModel.phone.value)
        // 250 is sent as the result code rather than RESULT_OK, so the caller must match that
        // value.
        setResult(250,intent)
        finish()
    }

    fun onPrivate(v: View) {
        openWebPage("https://protocol.example/institution/protocol/private_web.html", title = "隐私协议")
    }

    companion object {

        @JvmStatic
        private fun updateInputFocus(activity: PwdLoginActivity, s: String?) {
            val phoneStr = activity.phoneET.text.toString()
            if (phoneStr.isEmpty() || phoneStr.length < 11) {
                activity.phoneET.requestFocus()
                activity.phoneET.setSelection(if (phoneStr.isNotEmpty()) phoneStr.length else 0)
            } else {
                activity.passwdET.requestFocus()
            }
        }

        // 0 shows the loading dialog, any other value hides it
        @JvmStatic
        private fun toggleLoading(activity: PwdLoginActivity, integer: Int?) {
            // Both null and any nonzero value dismiss the dialog: 1 hides it, 0 shows it.
            if (integer == null || integer != 0) {
                LoadingDialog2.dismiss()
            } else {
                LoadingDialog2.show(activity)
            }
        }
    }

    private fun loginSuccess(info: LoginInfo) {
        AccountUtils.saveLoginInfo(info)
        // MainActivity is only started when it is not in the app's activity list; otherwise
        // finishing this screen leads back to the existing one.
        if (!App.getApp().isContainsActivity(MainActivity::class.java)) {
            val bundle = Bundle()
            bundle.putString("intent_extra_from", LoginActivity.getTag())
            startActivityWithBundle(MainActivity::class.java, bundle)
        }
    }

}
