/*
 * Sets or changes the password in two requests: a code is sent to the phone on the account, then
 * the code and the new password go together to the repository. Each request shows the loading
 * dialog via loadingState and hides it first on every outcome. On success the saved user is
 * updated to record that a password exists, and the screen closes. Failures show the server's msg
 * or the exception message and keep the screen open.
 */
package com.pelvavex.mini.view.setting

import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ModifyPwdActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.UserInfoVo
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoadingDialog2
import unnamed.ToastUtils4

/**
 * 修改密码 / 设置密码: a code is sent to the user's phone, then the new password goes with it.
 */
class ModifyPwdActivity : BaseActivity<ModifyPwdActivityBinding>() {
    private val viewModel: ModifyPwdViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.modify_pwd_activity

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.userInfo = AccountUtils.getUserInfo()
        viewModel.loadingState.observe(this, Observer {
            // 0 shows the dialog; any other value dismisses it.
            if (it == 0) LoadingDialog2.show(this) else LoadingDialog2.dismiss()
        })
    }

    override fun loadData(isRefresh: Boolean) {
    }

    @SingleClick
    fun onClickCode(view: View) {
        viewModel.showLoading()
        viewModel.sendCode().asyncBindSingle(this).subscribe({
            viewModel.hideLoading()
            if (it.isSuccess) {
                ToastUtils4.showToast(this, "验证码发送成功！")
                // The resend countdown starts only after the server accepts the send.
                mBinding.codeView.startCountDown()
                mBinding.phoneEdit.requestFocus()
            } else {
                ToastUtils4.showToast(this, "验证码发送失败:" + it.msg)
            }
        }, {
            viewModel.hideLoading()
            ToastUtils4.showToast(this, "验证码发送失败！请重新发送:" + it.message)
        })
    }

    @SingleClick
    fun onClickOk(view: View) {
        viewModel.showLoading()
        viewModel.modifyPwd().asyncBindSingle(this).subscribe({
            viewModel.hideLoading()
            if (it.isSuccess) {
                // the account now has a password: the settings page shows it at once
                AccountUtils.getUserInfo()?.let { user ->
                    val json = Gson().toJsonTree(user).asJsonObject.apply { addProperty("pwd", 1) }
                    // The user is turned into a JSON tree, gets pwd set to 1 and is read back as a
                    // new UserInfoVo, so its other serialized members carry over. With no saved
                    // user, nothing is updated.
                    AccountUtils.updateUserInfo(Gson().fromJson(json, UserInfoVo::class.java))
                }
                ToastUtils4.showToast(this, "密码修改成功")
                finish()
            } else {
                ToastUtils4.showToast(this, "密码修改失败:" + it.msg)
            }
        }, {
            viewModel.hideLoading()
            ToastUtils4.showToast(this, "密码修改失败:" + it.message)
        })
    }
}
