/*
 * Second step of changing the phone number: the user enters a new phone, requests a code for it,
 * then submits phone and code together. Both requests show the loading dialog through loadingState
 * and hide it first on every outcome. A success stores the returned login data, if any, through
 * AccountUtils and closes the screen; a refusal or error shows a toast and stays.
 */
package com.pelvavex.mini.view.setting

import android.view.View
import androidx.lifecycle.Observer
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.NewPhoneActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoadingDialog2
import unnamed.ToastUtils4

/**
 * 绑定新手机号: a code is sent to the new phone; with it the account moves to that phone and the
 * new login (token, user) is kept.
 */
class NewPhoneActivity : BaseActivity<NewPhoneActivityBinding>() {
    private val viewModel: NewPhoneViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.new_phone_activity

    override fun initView() {
        mBinding.viewModel = viewModel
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
                mBinding.codeView.startCountDown()
                // After a send succeeds, the countdown starts and focus goes to the code field, so
                // the user types the code next.
                mBinding.codeEdit.requestFocus()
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
        viewModel.updatePhone().asyncBindSingle(this).subscribe({
            viewModel.hideLoading()
            if (it.isSuccess) {
                // With null data nothing is saved, yet the success toast still shows and the
                // screen still closes.
                it.data?.let { info -> AccountUtils.saveLoginInfo(info) }
                ToastUtils4.showToast(this, "手机号修改成功")
                finish()
            } else {
                ToastUtils4.showToast(this, "手机号修改失败:" + it.msg)
            }
        }, {
            viewModel.hideLoading()
            ToastUtils4.showToast(this, "手机号修改失败:" + it.message)
        })
    }
}
