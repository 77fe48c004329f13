/*
 * Runs a one-click phone-number login screen: initView sets up the login SDK and starts a silent
 * number prefetch. A successful prefetch stamps currentTime and opens the SDK authorization page
 * through onePass, whose token oneKeyLogin posts to the view model. The isPrefetching flag links
 * prefetchNumber, onResume and onDestroy, so a resumed screen shows a loading dialog while a
 * prefetch is pending. isTimeOutNeedRetry is the shared recovery path: it closes the SDK page,
 * hides the blur layer and prefetches again. Prefetch errors, and token errors that are not
 * retries, fall back to LoginActivity and finish this screen.
 */
package com.pelvavex.mini.view.transition

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.JsonObject
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.TransitionActivityBinding
import com.pelvavex.mini.event.EventQuickBack
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.LoginInfo
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.login.LoginActivity
import com.pelvavex.mini.view.main.MainActivity
import com.pelvavex.mini.view.transition.viewmodel.TransitionViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

import unnamed.DensityUtil
import unnamed.LoadingDialog2
import unnamed.QidaConstants
import unnamed.showToast
import unnamed.startActivity
import unnamed.startActivityWithBundle

/**
 *  锚点  --- 一键登录
 */
class TransitionActivity : BaseActivity<TransitionActivityBinding>() {

    /**
     * Created through Koin on first access; initView touches it first by binding it to the layout.
     */
    private val mViewModel by lazy { getViewModel<TransitionViewModel>() }
    //一键登录SDK入口类
    private lateinit var login: QuickLogin
    //是否预取号中
    @Volatile
    var isPrefetching = false
    //预取号时间（单位：ms）
    var currentTime: Long = 0L


    override fun getLayoutId(): Int {
        return R.layout.transition_activity
    }

    /**
     * Order matters: the SDK instance, prefetch timeout and UI config are all set before
     * prefetchNumber, because a prefetch success goes straight into onePass, which shows the page
     * built from this config.
     */
    override fun initView() {
        mBinding.viewModel = mViewModel
        window.setBackgroundDrawableResource(R.color.white)
        //一键登录SDK初始化
        login = QuickLogin.getInstance(applicationContext, QidaConstants.BUSINESS_ID)
        //设置预取号超时时间
        login.setPrefetchNumberTimeout(10)
        //设置UI配置
        login.setUnifyUiConfig(getUiConfig())
        //隐式sdk预取号
        prefetchNumber()
    }

    override fun initListener() {
    }

    override fun loadData(isRefresh: Boolean) {
    }

    /**
     * Clearing the flag means a prefetch success arriving after destruction skips onePass, since
     * that callback only proceeds while isPrefetching is true.
     */
    override fun onDestroy() {
        isPrefetching = false
        super.onDestroy()
    }

    /**
     * Finishes this screen whenever an EventQuickBack is delivered, always on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventQuickBack(event: EventQuickBack) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reopens the loading dialog when the user returns while a prefetch is still in flight;
        // both prefetch callbacks dismiss it.
        if (isPrefetching) {
            LoadingDialog2.show(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The blur is started and resumed on every start and paused in onStop, so it only animates
        // while the screen is visible.
        mBinding.blurLayout.startBlur()
        mBinding.blurLayout.resumeBlur()
    }

    override fun onStop() {
        super.onStop()
        mBinding.blurLayout.pauseBlur()
    }

    //一键登录点击事件
    @SingleClick
    private fun oneKeyLogin(token: String?, accessCode: String?) {

        // The staleness check runs before any request: with a prefetch at t=0 and a token at
        // t=125000 ms, 125000 >= 120000, so the flow restarts and nothing is sent.
        if (isTimeOutNeedRetry()) {
            return
        }
        // Gson stores a null argument as a JSON null, so both keys are present even when the SDK
        // passed null.
        val jsonObject = JsonObject().apply {
            addProperty("token", token)
            addProperty("accessToken", accessCode)
        }
        // The first lambda handles a server response, the second a thrown error; each path
        // dismisses the loading dialog except the 450 retry case.
        mViewModel.oneKeyLogin(jsonObject).asyncBindSingle(this, 0L).subscribe({
            if (it.isSuccess) {
                LoadingDialog2.dismiss()
                showToast("登录成功！")
                // When data is null the SDK page is not closed here, but the activity still
                // finishes.
                it.data?.let { bean->
                    loginSuccess(bean)
                    login.quitActivity()
                }
                finish()

            } else {
                // A 450 code forces the retry path regardless of prefetch age; the loading dialog
                // stays up until the new prefetch's callback dismisses it.
                if (it.code == 450) {
                    // 关闭页面-唤起新页面
                    isTimeOutNeedRetry(true)
                } else {
                    LoadingDialog2.dismiss()
                    showToast("登录失败:${it.msg}")
                }
            }
        }, {
            LoadingDialog2.dismiss()
            showToast("登录失败:${it.message}")
        })

    }

    /**
     * Saves the login info first, then starts MainActivity only if the app does not already track
     * an instance, so no second main screen is stacked.
     */
    private fun loginSuccess(info: LoginInfo) {
        //存储登录信息
        AccountUtils.saveLoginInfo(info)
        //检查主页是否已创建
        if (!App.getApp().isContainsActivity(MainActivity::class.java)) {
            startActivityWithBundle(
                MainActivity::class.java,
                Bundle().apply {
                    // Marks the start as coming from the login flow by reusing LoginActivity's
                    // tag.
                    putString("intent_extra_from", LoginActivity.getTag())
                })
        }
    }

    /**
     * Returns true when it restarted the flow, either because isRetry is forced or because at
     * least 120000 ms (two minutes) have passed since the last successful prefetch; callers must
     * stop on true.
     */
    private fun isTimeOutNeedRetry(isRetry: Boolean = false): Boolean {
        if (isRetry || System.currentTimeMillis() - currentTime >= 120000L) {
            login.quitActivity()
            // The SDK page is closed and the blur hidden before the new prefetch, whose success
            // reopens the page through onePass.
            mBinding.blurLayout.visibility = View.GONE
            prefetchNumber() //失败再次预取号
            showToast("网络异常，请再试一次！")
            return true
        }
        return false
    }

    /**
     * 自定义授权页面样式
     */
    private fun getUiConfig(): UnifyUiConfig? {
        // Close button for the authorization page: a 20 dp square, vertically centered, 34 dp from
        // the left; its click handler is attached by addCustomView below.
        val backButton = ImageView(this).apply {
            setImageResource(R.drawable.ic_onepass_close)
            scaleType = ImageView.ScaleType.FIT_XY
            setBackgroundColor(Color.TRANSPARENT)

            layoutParams = RelativeLayout.LayoutParams(
                DensityUtil.dp2px(this@TransitionActivity, 20.0f),
                DensityUtil.dp2px(this@TransitionActivity, 20.0f)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.CENTER_VERTICAL)
                leftMargin = DensityUtil.dp2px(this@TransitionActivity, 34f)
            }
        }

        // Inflated without a parent, so explicit params are set: match-parent width, wrap-content
        // height, 320 dp top margin. Its other-login text opens LoginActivity, closes the SDK page
        // and finishes this screen.
        val customView = LayoutInflater.from(this).inflate(R.layout.other_login_layout, null)
        (customView as RelativeLayout).let {
            it.layoutParams = RelativeLayout.LayoutParams(-1, -2).apply {
                setMargins(0, DensityUtil.dp2px(this@TransitionActivity, 320.0f), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            it.findViewById<TextView>(R.id.text_otherLogin).setOnClickListener {
                startActivity(LoginActivity::class.java)
                login.quitActivity()
                finish()
            }
        }

        // The top offsets rise 60, 170, 200 and 250 from logo to masked number, slogan and login
        // button, so these elements stack in that order.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.WHITE) //状态栏颜色
            .setStatusBarDarkColor(true) //设置状态栏字体模式
            .setHideNavigation(true) //隐藏导航栏
            .setLogoIconName("ic_logo_login")
            .setLogoWidth(60)
            .setLogoHeight(60)
            .setLogoXOffset(0)
            .setLogoTopYOffset(60)
            .setHideLogo(false) // 是否隐藏logo
            //设置掩码号码的颜色、大小及位置
            .setMaskNumberColor(Color.parseColor("#252525"))
            .setMaskNumberDpSize(22)
            .setMaskNumberXOffset(0)
            .setMaskNumberTopYOffset(170)
            .setMaskNumberBottomYOffset(0)
            //设置slogan位置及相关属性
            .setSloganDpSize(12)
            .setSloganColor(Color.parseColor("#B2B2B2"))
            .setSloganXOffset(0)
            .setSloganTopYOffset(200)
            .setSloganBottomYOffset(0)
            //设置登录按钮相关属性
            .setLoginBtnText("本机号码一键登录")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("shape_onepass_login_bg")
            .setLoginBtnWidth(305)
            .setLoginBtnHeight(48)
            .setLoginBtnTextDpSize(16)
            .setLoginBtnXOffset(0)
            .setLoginBtnTopYOffset(250)
            .setLoginBtnBottomYOffset(0)
            //设置协议
            .setPrivacyTextStart("登录即同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://static.example/institution/protocol/agreement_web.html")
            .setProtocol2Text("《隐私条款》")
            .setProtocol2Link("https://static.example/institution/protocol/private_web.html")
            .setPrivacyTextColor(Color.parseColor("#888888"))
            .setPrivacyProtocolColor(Color.parseColor("#0055F7"))
            .setHidePrivacyCheckBox(false)


            .setPrivacyState(false) // 隐私条款默认不选中
            .setPrivacyTextEnd("")
            .setPrivacyXOffset(30)
            .setPrivacyMarginRight(20)
            .setPrivacyDpSize(12)
            .setPrivacyBottomYOffset(30)
            .setCheckedImageDrawable(getDrawable(R.drawable.ic_select_yes))
            .setUnCheckedImageDrawable(getDrawable(R.drawable.ic_select_no))
            .setPrivacyTextGravityCenter(false)

            //设置协议二次确认页信息
            .setProtocolPageNavTitle("中国移动认证服务条款", "中国联通认证服务条款", "天翼账号服务协议与隐私政策", "用户协议", "隐私条款")
            .setProtocolPageNavColor(Color.WHITE)
            .setProtocolPageNavHeight(50)
            .setProtocolPageNavTitleColor(Color.BLACK)
            .setProtocolPageNavTitleDpSize(18)
            .addCustomView(customView, "relative", 0, null)
            .addCustomView(backButton, "close_btn", 0) { _, _ ->
                login.quitActivity()
                // Closing the SDK page also finishes this screen, so no part of the flow stays
                // open behind it.
                finish()
            }
            .setClickEventListener { eventCode: Int, eventType: Int ->
                if (eventCode == 4 && eventType == 1) {
                    // For eventCode 4 with eventType 1 the loading dialog is shown on whichever
                    // activity is on top; the oneKeyLogin result handlers dismiss it.
                    LoadingDialog2.show(App.getApp().getTopActivity())
                }
            }
            .build(this)
    }

    /**
     * Opens the authorization page and waits for a token; on success both strings go to
     * oneKeyLogin as token and access code.
     */
    private fun onePass() {
        login.onePass(object : QuickLoginTokenListener {
            override fun onGetTokenSuccess(s: String?, s1: String?) {
                oneKeyLogin(s, s1)
            }

            override fun onGetTokenError(s: String?, s1: String?) {
                // A stale prefetch takes the retry path; otherwise the user is moved to
                // LoginActivity with no transition animation, and both the SDK page and this
                // screen close.
                if (!isTimeOutNeedRetry()) {
                    showToast("登录异常，请重新尝试或者使用验证码登录！")
                    LoadingDialog2.dismiss()
                    mBinding.blurLayout.visibility = View.GONE
                    startActivity(LoginActivity::class.java)
                    overridePendingTransition(0, 0)
                    login.quitActivity()
                    finish()
                }
            }
        })
    }

    /**
     * 预取号
     */
    private fun prefetchNumber() {
        // Set before the request, so onResume shows the loading dialog and the success callback
        // knows the result is still wanted.
        isPrefetching = true
        login.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(s: String?, s1: String?) {
                LoadingDialog2.dismiss()
                // Stamped on every success; this is the base of the 120000 ms staleness check in
                // isTimeOutNeedRetry.
                currentTime = System.currentTimeMillis()
                // The flag is cleared before onePass, so a later success callback, or one arriving
                // after onDestroy, opens nothing more.
                if (isPrefetching) {
                    isPrefetching = false
                    onePass()
                }
            }

            // Any prefetch error sends the user to LoginActivity without animation and finishes
            // this screen; unlike the token-error path, no retry is tried here.
            override fun onGetMobileNumberError(s: String?, s1: String?) {
                isPrefetching = false
                LoadingDialog2.dismiss()
                startActivity(LoginActivity::class.java)
                overridePendingTransition(0, 0)
                finish()
            }
        })
    }


}
