/*
 * Gates entry on a one-time privacy consent: loadData reads the sp_agree_enter flag and either
 * enters at once or shows the consent dialog. Agreeing stores the flag, runs the app's SDK setup
 * and enters; refusing finishes this activity. enter routes by login state and always finishes the
 * splash.
 */
package com.pelvavex.mini.view.splash

import android.app.Dialog
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.DialogPermissionBinding
import com.pelvavex.mini.databinding.SplashActivityBinding
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.main.MainActivity
import com.pelvavex.mini.view.splash.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.SpUtils2

/**
 * 启动页：首次进入先同意隐私政策（sp_agree_enter），再进入主页或登录。
 */
class SplashActivity : BaseActivity<SplashActivityBinding>() {

    private val mViewModel: SplashViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
        if (SpUtils2.instance.getBoolean("sp_agree_enter", false)) {
            enter()
        } else {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        val dialogBinding = DialogPermissionBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        // Not cancelable, so back or an outside tap cannot dismiss it without a choice.
        dialog.setCancelable(false)
        dialogBinding.welcomeTV.text = "欢迎使用"
        dialogBinding.contentTV.text =
            "请您务必审慎阅读、充分理解《用户协议》和《隐私政策》各条款。我们会收集您的设备信息、手机号等用于登录、学习记录与推送服务。点击“同意”即表示您已阅读并同意上述协议。"
        dialogBinding.okBTN.setOnClickListener {
            // The flag is saved before entering, so later launches skip the dialog; initSdk runs
            // right after consent is given.
            SpUtils2.instance.putBoolean("sp_agree_enter", true)
            App.getApp().initSdk()
            dialog.dismiss()
            enter()
        }
        dialogBinding.refuseBTN.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    private fun enter() {
        if (AccountUtils.isLogin()) {
            startActivity(android.content.Intent(this, MainActivity::class.java))
        } else {
            ActivityLauncher.INSTANCE.openLoginOrTransition(this)
        }
        // Finishing removes the splash from the back stack on either route.
        finish()
    }
}
