/*
 * Serves as a hub: most clicks just open the matching screen, while the cache and logout actions
 * run here. The cache size is computed when the view is built and again after clearing, so the
 * label follows the directory's contents. Logging out ends in onLoggedOut, which clears the
 * account, posts EventLogin for subscribers and closes the screen.
 */
package com.pelvavex.mini.view.setting

import android.content.Intent
import android.text.format.Formatter
import android.view.View
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.SettingActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.setting.viewmodel.SettingViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EventLogin
import unnamed.toast

/**
 * 设置: the account (id, phone, whether a password is set; changing the password or phone),
 * third-party accounts, the cache, deleting the account, about, and logging out.
 */
class SettingActivity : BaseActivity<SettingActivityBinding>() {
    private val mViewModel: SettingViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.setting_activity

    override fun initView() {
        mBinding.viewModel = mViewModel
        showCacheSize()
    }

    override fun loadData(isRefresh: Boolean) {
    }

    private fun showCacheSize() {
        // Sums the lengths of every file under cacheDir at any depth; directories add nothing.
        // Formatter turns the byte count into a short localized size string.
        val size = cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        mBinding.cacheText.text = "清除缓存  " + Formatter.formatFileSize(this, size)
    }

    @SingleClick
    fun onClickModifyPwd(view: View) {
        startActivity(Intent(this, ModifyPwdActivity::class.java))
    }

    @SingleClick
    fun onClickModifyPhone(view: View) {
        startActivity(Intent(this, ModifyPhoneActivity::class.java))
    }

    @SingleClick
    fun onClickDeleteAccount(view: View) {
        startActivity(Intent(this, DeleteAccountActivity::class.java))
    }

    @SingleClick
    fun onClickAbout(view: View) {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    @SingleClick
    fun onClickThirdBind(view: View) {
        startActivity(Intent(this, ThirdBindActivity::class.java))
    }

    @SingleClick
    fun onClickClearCache(view: View) {
        // Deletes each entry inside cacheDir but keeps the directory itself; if listFiles returns
        // null, nothing is deleted. A file that cannot be removed still counts in the recomputed
        // size.
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        showCacheSize()
        toast("缓存已清除")
    }

    /** The server ends the session; the account is cleared here whatever it answers. */
    @SingleClick
    fun onClickLogout(view: View) {
        mViewModel.logout().asyncBindSingle(this).subscribe({ onLoggedOut() }, { onLoggedOut() })
    }

    private fun onLoggedOut() {
        // The account is cleared before EventLogin is posted, so subscribers reading the login
        // state see it logged out.
        AccountUtils.logout()
        EventBus.getDefault().post(EventLogin())
        finish()
    }
}
