/*
 * First step of changing the phone number: the user asks for a code sent to the phone on the
 * account, then submits it for checking. Both requests show a loading dialog through loadingState
 * and hide it first on every outcome. A passed check replaces this screen with NewPhoneActivity;
 * anything else shows a toast and leaves the user here to retry.
 */
package com.pelvavex.mini.view.setting

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ModifyPhoneActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.setting.viewmodel.ModifyPhoneViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoadingDialog2
import unnamed.ToastUtils4

/**
 * 修改手机号, first step: the code sent to the current phone is checked, then NewPhoneActivity
 * takes the new phone.
 */
class ModifyPhoneActivity : BaseActivity<ModifyPhoneActivityBinding>() {
    private val viewModel: ModifyPhoneViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.modify_phone_activity

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.userInfo = AccountUtils.getUserInfo()
        viewModel.loadingState.observe(this, Observer {
            // loadingState 0 shows the dialog; any other value dismisses it.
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
                // The countdown starts only when the server accepted the send; focus then moves to
                // phoneEdit, the field the code is typed into.
                mBinding.codeView.startCountDown()
                mBinding.phoneEdit.requestFocus()
            } else {
                // A refused send shows the server's msg; a failed request, below, shows the
                // exception message instead.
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
        viewModel.checkCode().asyncBindSingle(this).subscribe({
            viewModel.hideLoading()
            if (it.isSuccess) {
                startActivity(Intent(this, NewPhoneActivity::class.java))
                // Finishing means back from the new-phone step skips this one.
                finish()
            } else {
                ToastUtils4.showToast(this, "验证码验证失败:" + it.msg)
            }
        }, {
            viewModel.hideLoading()
            ToastUtils4.showToast(this, "验证码验证失败:" + it.message)
        })
    }
}
