/*
 * A screen where the user enters a new password, which the view model holds through the layout
 * binding. onClickOk sends it with the phone and code taken from the intent extras. A loading
 * dialog covers the request. The screen finishes on success; on failure it stays open with the
 * message, so the user can try again.
 */
package com.pelvavex.mini.view.login

import android.view.View
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.NewPwdActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.login.viewmodel.NewPwdViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoadingDialog2
import unnamed.toast

/**
 * 设置新密码: the second step of a forgotten password. The phone ("intent_extra_from") and the
 * checked code ("intent_extra_normal") come from ForgetPwdActivity; the new password is sent with them.
 */
class NewPwdActivity : BaseActivity<NewPwdActivityBinding>() {
    private val mViewModel: NewPwdViewModel by viewModel()
    /**
     * The two extras are read lazily, on the first click, when the intent is already set.
     */
    private val phone by lazy { getIntentExtra("intent_extra_from", "") }
    private val code by lazy { getIntentExtra("intent_extra_normal", "") }

    override fun getLayoutId(): Int = R.layout.new_pwd_activity

    override fun initView() {
        mBinding.viewModel = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
    }

    @SingleClick
    fun onClickOk(view: View) {
        // Each of the two callbacks below dismisses this dialog, whichever way the request ends.
        LoadingDialog2.show(this)
        mViewModel.resetPassword(phone, code).asyncBindSingle(this)
            .subscribe({
                LoadingDialog2.dismiss()
                // An unsuccessful response is a refusal shown with the server's msg; the second
                // callback covers the request itself failing, with the exception's message.
                if (it.isSuccess) {
                    toast("密码修改成功，请重新登录")
                    finish()
                } else {
                    toast("密码修改失败:" + it.msg)
                }
            }, {
                LoadingDialog2.dismiss()
                toast("密码修改失败:" + it.message)
            })
    }
}
