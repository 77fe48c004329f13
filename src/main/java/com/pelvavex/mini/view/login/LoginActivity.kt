/*
 * Runs the login screen: phone plus verification-code login, a switch to password login, QQ and
 * WeChat authorization, and visitor login. Each action calls `startLoading`, subscribes to a
 * request from `LoginViewModel`, then hands the result to a success or error callback. Those
 * callbacks stop loading, show a toast, and on success save account data and may open
 * `MainActivity`. The `authState` observer starts the third-party login once authorization reports
 * 1. A delivered `EventLogin` finishes the screen, and mini-institution builds also check for
 * updates and show an update dialog.
 */
package com.pelvavex.mini.view.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.LoginActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.extens.autoDisposeFlowable
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.helper.extens.getLiveValue
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.CheckUpdateEntity
import com.pelvavex.mini.model.data.LoginInfo
import com.pelvavex.mini.model.data.UserInfoVo
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.login.viewmodel.LoginViewModel
import com.pelvavex.mini.view.main.MainActivity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.login_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.AppConfig
import unnamed.EventLogin
import unnamed.LoadingDialog2
import unnamed.SpUtils2
import unnamed.openWebPage
import unnamed.showToast
import unnamed.startActivity
import unnamed.startActivityWithBundle

class LoginActivity : BaseActivity<LoginActivityBinding>() {

    /**
     * Resolved through Koin on first access. Both `initView` and `loadData` use it, so whichever
     * runs first creates it.
     */
    private val mViewModel: LoginViewModel by lazy {
        getViewModel<LoginViewModel>()
    }

    /**
     * The `authState` observer is registered here, not in `initView`. The update check runs only
     * when `isMiniInstitution` is true.
     */
    override fun loadData(isRefresh: Boolean) {

        mViewModel.authState.observe(this, Observer {
            onAuthStateChanged(it)
        })

        if (AppConfig.INSTANCE.isMiniInstitution()) {
            observeUpdateCheck()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun initListener() {
    }

    override fun initView() {


        // Binds the view model into the layout so layout expressions can read its fields.
        mBinding.setViewModel(mViewModel)

        // A state of 0 shows the loading dialog; any other value, including null, dismisses it
        // (see `onLoadingStateChanged`).
        mViewModel.loadingState.observe(this, Observer {
            onLoadingStateChanged(it)
        })

        // The saved phone prefills mViewModel.phone, which backs the phone input.
        if (AccountUtils.getPhone().isNotEmpty()) {
            mViewModel.phone.set(AccountUtils.getPhone())
        }
    }

    @SingleClick
    fun doQQ(v: View) {
        // Returns early, after the toast and shake, unless the agreement flag is true.
        if (!checkAgreed()) return
        // Asks UMShareAPI for QQ user info and passes the result to `loginAuthListener`. The
        // platform reply comes back through the else branch of `onActivityResult`.
        UMShareAPI.get(this).getPlatformInfo(
            this,
            SHARE_MEDIA.QQ,
            mViewModel.loginAuthListener
        )
    }

    /**
     * Sends the current phone to the password screen under request code 250. `onActivityResult`
     * reads the phone back from the same extra key.
     */
    fun doSwitchPwd(v: View) {
        val intent = Intent(this, PwdLoginActivity::class.java)
        intent.putExtra("intent_extra_normal", mViewModel.phone.get())
        startActivityForResult(intent, 250)
    }


    @SingleClick
    fun doWechat(v: View) {
        if (!checkAgreed()) return
        UMShareAPI.get(this).getPlatformInfo(
            this,
            SHARE_MEDIA.WEIXIN,
            mViewModel.loginAuthListener
        )
    }

    @SingleClick
    fun doWeibo(v: View) {
        if (!checkAgreed()) return
        // Weibo only shows a not-yet-available toast, and only after the agreement check passes.
        showToast("暂未开放！请耐心等待～")
    }

    /**
     * Visitor login does not call `checkAgreed`. Errors only reset `loadingState` to -1.
     */
    fun goVisitor(view: View) {
        mViewModel.startLoading()
        mViewModel.visitorLogin().bindJsonSingle(this)
            .subscribe(
                {
                    onVisitorSuccess(it)
                },
                {
                    onAuthError(it)
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 250 is the password screen's reply. Every other code goes to UMShareAPI so the QQ
        // and WeChat authorization can finish.
        if (requestCode == 250){
            if (data != null){
                phoneET.setText(data.getStringExtra("intent_extra_normal"))
                val phone = phoneET.text.toString()
                //设置光标位置
                if (phone.isEmpty() || phone.length < 11) {
                    phoneET.requestFocus()
                    phoneET.setSelection(if (phone.isNotEmpty()) phone.length else 0)
                } else {
                    codeET.requestFocus()
                    codeET.setSelection(codeET.text.toString().length)
                }
            }
        }else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    fun onAgree(v: View) {
        val url =
            "https://app-assets.example/institution/protocol/agreement_web.html"
        openWebPage(url, title = "用户协议")
    }

    fun onBack(v: View) {
        // User type 0 reopens `MainActivity`, tagged with `TAG`, before finishing. Any other type
        // just finishes.
        if (AccountUtils.getUserType() == 0) {
            startActivityWithBundle(MainActivity::class.java, Bundle().apply {
                putString("intent_extra_from", TAG)
            })
            finish()
        } else {
            finish()
        }

    }

    @SingleClick
    fun onClickCode(view: View) {

        // Moves focus to the code field before the request so the code can be typed once it
        // arrives.
        codeET.requestFocus()
        mViewModel.startLoading()

        // Server-side failures come back as JSON and are handled in `onVerifyCodeSent`. Thrown
        // errors go to `onVerifyCodeError`.
        mViewModel.sendVerifyCode().asyncBindSingle(this)
            .subscribe(
                {
                    onVerifyCodeSent(it)
                },
                {
                    onVerifyCodeError(it)
                })

    }

    @SingleClick
    fun onClickLogin(view: View) {
        // Code login needs agreement; sending a code does not.
        if (!checkAgreed()) return

        mViewModel.startLoading()

        mViewModel.login().asyncBindSingle(this)
            .subscribe(
                {
                    onPasswordLoginSuccess(it)
                },
                {
                    onPasswordLoginError(it)
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: EventLogin) {
        if (AppConfig.INSTANCE.isMiniInstitution()) {
            startActivityWithBundle(MainActivity::class.java, Bundle().apply {
                putString("intent_extra_from", TAG)
            })
        }
        finish()
    }

    fun onPrivate(v: View) {
        val url =
            "https://app-assets.example/institution/protocol/private_web.html"
        openWebPage(url, title = "隐私协议")
    }



    /**
     * Saves the login info first, then starts `MainActivity` only when the App does not already
     * hold an instance. This method does not finish the activity itself.
     */
    private fun handleLoginInfo(info: LoginInfo) {

        //保存用户信息
        AccountUtils.saveLoginInfo(info)

        //不存在MainActivity实例时启动主页面
        val mainPage = App.getApp().isContainsActivity(MainActivity::class.java)
        if (!mainPage) {
            startActivityWithBundle(MainActivity::class.java, Bundle().apply {
                putString("intent_extra_from", TAG)
            })
        }
    }


    private fun checkAgreed(): Boolean {
        // 判断用户是否阅读并同意协议
        if (!mViewModel.isReaded.value!!) {
            showToast("请先阅读并同意用户与隐私协议！")
            val wobbleAnim = AnimationUtils.loadAnimation(this, R.anim.shake)
            mBinding.linearLayout.startAnimation(wobbleAnim)
            return false
        }
        return true
    }




    /**
     * 观察更新
     */
    private fun observeUpdateCheck() {
        // Each emitted update entity goes to `showUpdateDialog`. Errors go to `ignoreError`, whose
        // body is empty.
        mViewModel.checkUpdate().autoDisposeFlowable(this)
            .subscribe(
                {
                    showUpdateDialog(it)
                },
                {
                    ignoreError(it)
                })
    }

    private fun ignoreError(e: Throwable) {

    }

    private fun showUpdateDialog(entity: CheckUpdateEntity?) {
        if (entity != null) {
            // A forced update cannot be cancelled. `noAutoDismiss` keeps the dialog open after the
            // tap, relabels the button, and opens `downloadUrl` with `ACTION_VIEW`.
            if (entity.force) {
                //需要强更，点击跳转下载
                val dialog = MaterialDialog(this)
                    .title(R.string.title_update)
                    .message(text = "赶快更新试试吧～")
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .positiveButton(R.string.text_update) {
                        it.positiveButton(text = "正在更新")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(entity.downloadUrl)
                        startActivity(intent)
                    }
                dialog.noAutoDismiss()
                dialog.show()
            } else {

                // The optional dialog is skipped when the saved "later" version equals
                // `lastVersion`, compared case-sensitively. For example, saved "2.1" with
                // `lastVersion` "2.1" shows nothing, while "2.2" shows the dialog.
                val version = SpUtils2.getString("update_later_version", "")
                if (!version.equals(entity.lastVersion, ignoreCase = false)) {
                    MaterialDialog(this)
                        .title(R.string.title_update)
                        .message(text = "赶快更新试试吧～")
                        .cancelable(true)
                        .cancelOnTouchOutside(true)
                        .positiveButton(R.string.text_update) {
                            it.dismiss()
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(entity.downloadUrl)
                            startActivity(intent)
                        }
                        .negativeButton(R.string.text_update_cancel) {
                            it.dismiss()
                            // Remembers the declined version so the dialog is not shown again
                            // until `lastVersion` changes.
                            SpUtils2.put("update_later_version", entity.lastVersion)
                        }
                        .show()
                }
            }
        }
    }


    /**
     * 登陆过程loading状态处理
     */
    private fun onLoadingStateChanged(state: Int?) {
        // 0 means loading and every other state hides the dialog. That is why setting -1 in
        // `onAuthError` closes it.
        if (state == 0) {
            LoadingDialog2.show(this)
        } else {
            LoadingDialog2.dismiss()
        }
    }

    /**
     * 用户点击游客登陆回调
     */
    private fun onVisitorSuccess(json: BaseJson<UserInfoVo>) {
        // Saves the user info, opens `MainActivity`, then posts `EventLogin`, which `onLoginEvent`
        // handles by finishing this screen.
        mViewModel.stopLoading()
        LoadingDialog2.dismiss()
        val ret = json.data as UserInfoVo?
        AccountUtils.saveUserInfo(ret!!)
        startActivity(MainActivity::class.java)
        val event = EventLogin()
        EventBus.getDefault().post(event)
    }

    /**
     * 游客登陆失败回调
     */
    private fun onAuthError(e: Throwable) {
        // Setting -1 makes the `loadingState` observer dismiss the dialog. No toast is shown for
        // visitor failures.
        mViewModel.loadingState.setLiveValue(-1)
    }



    /**
     * 授权结果处理
     */
    private fun onAuthStateChanged(state: Int?) {

        var openStateStr: String? = null
        // States 3, 2, 1, -1 and -2 each map to a toast. Any other value, including null, shows
        // none.
        when {
            state == 3 -> openStateStr = "正在登录"
            state == 2 -> openStateStr = "开始授权"
            state == 1 -> openStateStr = "授权成功"
            state == -1 -> openStateStr = "授权失败"
            state == -2 -> openStateStr = "取消授权"
        }

        if (openStateStr != null) {
            showToast(openStateStr)
        }

        // Reads the live value rather than the parameter. Only 1, authorization success, starts
        // the third-party login.
        if (mViewModel.authState.getLiveValue() == 1) {

            mViewModel.startLoading()

            mViewModel.thirdLogin().asyncBindSingle(this)
                .subscribe(
                    {
                        onThirdPartyLoginSuccess(it)
                    },
                    {
                        onThirdPartyLoginError(it)
                    })
        }
    }

    /**
     * 第三方登陆成功回调
     */
    private fun onThirdPartyLoginSuccess(json: BaseJson<LoginInfo>) {
        mViewModel.stopLoading()
        LoadingDialog2.dismiss()
        // On success the login info is saved. Code 4016 means no phone is bound: `fromSource` and
        // `openId` are passed to `BindPhoneActivity`. Any other code ends with loading stopped and
        // no message.
        if (json.isSuccess()) {
            showToast("登录成功！")
            val data = json.data as LoginInfo?
            data?.let {
                handleLoginInfo(data)
            }
        } else if (json.code == 4016) {
            //未绑定手机
            showToast("未绑定手机号")
            val bundle = Bundle()
            bundle.putInt("intent_extra_from", mViewModel.third.fromSource)
            bundle.putString("intent_extra_normal", mViewModel.third.openId)
            startActivityWithBundle(BindPhoneActivity::class.java, bundle)
        }
    }


    /**
     * 第三方登陆失败回调
     */
    private fun onThirdPartyLoginError(e: Throwable) {
        mViewModel.stopLoading()
        showToast("登录失败:" + e.message)
    }

    /**
     * 发送验证码回调
     */
    private fun onVerifyCodeSent(json: BaseJson<String>) {
        mViewModel.stopLoading()
        // On success this clears the old code and starts `codeBtn`'s countdown. On failure it
        // shows the server's `msg`.
        if (json.isSuccess()) {
            showToast("验证码发送成功！")
            codeET.text.clear()
            codeBtn.startCountDown()
        } else {
            showToast("验证码发送失败:" + json.msg)
        }
    }

    /**
     * 发送验证码失败回调
     */
    private fun onVerifyCodeError(e: Throwable) {
        mViewModel.stopLoading()
        showToast("验证码发送失败！请重新发送:" + e.message)
    }


    /**
     * 登陆回调
     */
    private fun onPasswordLoginSuccess(json: BaseJson<LoginInfo>) {
        mViewModel.stopLoading()
        LoadingDialog2.dismiss()
        // A null `data` on success shows the toast but saves nothing and opens nothing.
        if (json.isSuccess()) {
            showToast("登录成功！")
            val data = json.data as LoginInfo?
            data?.let {
                handleLoginInfo(data)
            }
        } else {
            showToast("登录失败:" + json.msg)
        }
    }

    /**
     * 登陆失败回调
     */
    private fun onPasswordLoginError(e: Throwable) {
        mViewModel.stopLoading()
        showToast("登录失败:" + e.message)
    }

    companion object {

        /**
         * Passed as "intent_extra_from" whenever this screen opens `MainActivity`. `getTag`
         * exposes it to other classes.
         */
        private val TAG = "login"

        fun getTag(): String {
            return TAG
        }
    }


}
