/*
 * Fills the account-deletion notice with fixed texts and, on the apply click, opens
 * LogOffActivity, which carries on the rest of the flow. This screen does not finish itself, so
 * backing out of the log-off flow returns here.
 */
package com.pelvavex.mini.view.setting

import android.content.Intent
import android.view.View
import com.dalrotia.logoff.activity.LogOffActivity
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.DeleteAccountActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.setting.viewmodel.DeleteAccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 注销账号: what deleting the account means; applying goes on in the log-off flow (course check,
 * SMS code, removal).
 */
class DeleteAccountActivity : BaseActivity<DeleteAccountActivityBinding>() {
    private val viewModel: DeleteAccountViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.delete_account_activity

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.tipTV.text = "注销账号后，以下信息将被清空且无法找回"
        mBinding.tip2TV.text = "账号信息、学习记录、已购课程及权益"
        mBinding.tip3TV.text = "有未结束的课程时，需联系客服老师注销"
        mBinding.contentTV.text = "申请注销"
    }

    override fun loadData(isRefresh: Boolean) {
    }

    @SingleClick
    fun onClickApply(view: View) {
        startActivity(Intent(this, LogOffActivity::class.java))
    }
}
