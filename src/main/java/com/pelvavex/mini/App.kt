/*
 * Application entry point that wires up the app's SDKs, dependency injection and activity tracking
 * at startup. `attachBaseContext` creates the lifecycle delegate first, and `onCreate` then uses
 * it, sets the static `instance` and starts Koin. The question-bank SDK, the online-class SDK and
 * `ServiceInitializer` start only through `initSdk`, which is gated on the stored consent flag and
 * runs at most once. `initOnline` sets up the online-class SDK and registers listeners that turn
 * its callbacks into logouts, navigation to `MainActivity` or other screens, share dialogs and
 * WeChat mini-program launches. The build environment decides sign keys, server choice and log
 * verbosity throughout.
 */
package com.pelvavex.mini

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dalrotia.exercise.share.SHARE_PLATFORM
import com.dalrotia.onlinesdk.course.study.bean.BusinessUrlBean
import com.dalrotia.onlinesdk.course.ui.activity.CourseInfoActivity
import com.dalrotia.onlinesdk.share.M_SHARE_PLATFORM
import com.dalrotia.tikulib.sdk.TikuSdkUtil
import com.pelvavex.course.SDKUtil
import com.pelvavex.itc_wx.coreframework.base.IApp
import com.pelvavex.itc_wx.coreframework.base.delegate.AppDelegate
import com.pelvavex.itc_wx.coreframework.base.delegate.AppLifecycle
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent
import com.pelvavex.mini.di.getThirdModule
import com.pelvavex.mini.di.getViewModelModule
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.view.dynamic.DynamicActivity
import com.pelvavex.mini.view.main.MainActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import unnamed.ActivityLauncher
import unnamed.AppDomainConfig
import unnamed.AppNavigator
import unnamed.AppPrefs
import unnamed.LogConfig
import unnamed.OnlineClassParams
import unnamed.OnlineClassSDK
import unnamed.Preconditions
import unnamed.SdkSessionManager
import unnamed.ServiceInitializer
import unnamed.ShareHelper
import unnamed.ShareInfo
import unnamed.ShareLiveCourseDialog
import unnamed.SpUtils2
import unnamed.ToastUtils4
import unnamed.TransitionHelper

/**
 * Also registers itself as the activity lifecycle callback, so the inherited activity list,
 * visible count and current activity stay in step with the activity stack.
 */
class App : BaseApplication(), Application.ActivityLifecycleCallbacks, IApp {
    /**
     * 应用级别的生命周期代理
     */
    private lateinit var mAppDelegate: AppLifecycle

    /**
     * Set by the first `initSdk` call that passes the consent check, so later calls return early
     * and the SDKs are not initialised twice.
     */
    private var hasInit = false

    /**
     * The delegate must exist before `onCreate`, which calls `mAppDelegate.onCreate`; creating it
     * here is what lets that `lateinit` field be read safely later.
     */
    override fun attachBaseContext(base: Context?) {
        this.mAppDelegate = AppDelegate(base!!);
        this.mAppDelegate.attachBaseContext(base);
        super.attachBaseContext(base)
    }

    /**
     * Does nothing until the `sp_agree_enter` preference is true, which defaults to false when
     * missing. `onCreate` calls it at startup, and because it is public it can be called again
     * later once the flag is set, with `hasInit` keeping the work to a single run.
     */
    fun initSdk(){
        if (!SpUtils2.instance.getBoolean("sp_agree_enter",false)){
            return
        }
        if (hasInit)return
        hasInit = true
        initTiKuSDK()
        initOnline()
        ServiceInitializer.init(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity != null) activityList.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Paired with the decrement in `onActivityStopped`: two activities started and one stopped
        // leaves the count at 1.
        mActivityShowCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Tracks the most recently resumed activity; pausing does not clear it.
        mCurrentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        mActivityShowCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (activity != null) activityList.remove(activity)
    }

    override fun onCreate() {
        // Assigned before `super.onCreate()` so that `getApp()` already works for anything that
        // runs during base-class or delegate setup.
        instance = this
        super.onCreate()
        mAppDelegate.onCreate(this)
        registerActivityLifecycleCallbacks(this)
        // Preferences are initialised before `initSdk` and before the Koin modules are loaded.
        AppPrefs.instance.init(getApp())
        initSdk()
        SDKUtil.getInstance().initSDK(false)
        //静态初始化底部加载更多数据
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "同学，已经到底了~"
        // Koin is started after the SDKs, so nothing inside `initSdk` can resolve Koin
        // dependencies.
        AccountUtils.registerUserInfoCallback(SdkSessionManager())
        startKoin {
            androidContext(getApp())
            modules(getViewModelModule())
            modules(getThirdModule())
            androidLogger()
        }
        // Runs after `initSdk`; if consent has not been given yet, the online-class SDK has not
        // been initialised at this point.
        setOnlineSdkContext()
    }

    override fun onTerminate() {
        super.onTerminate()
        mAppDelegate.onTerminate(this)
    }

    /**
     * Fails through `Preconditions` when the delegate does not implement `IApp`, instead of
     * letting the cast below throw a bare `ClassCastException`.
     */
    override fun getITC_WXAppComponent(): AppComponent {
        Preconditions.checkNotNull(
            mAppDelegate,
            "%s cannot be null",
            AppDelegate::class.java.name
        )
        Preconditions.checkArgument(
            mAppDelegate is IApp,
            "%s must be implements %s",
            mAppDelegate.javaClass.name,
            IApp::class.java.name
        )
        return (mAppDelegate as IApp).getITC_WXAppComponent()
    }

    private fun initOnline() {
        var lr = OnlineClassParams()
        lr.platformId = "600"
        lr.secret = "YOUR_ONLINE_CLASS_SECRET"
        lr.productId = "600"
        lr.channel = "zxtk"
        lr.clientType = "34"
        lr.isDebugMode = true
        lr.appId = this.getString(R.string.APP_ID_MI)
        lr.appKey = this.getString(R.string.APP_KEY_MI)
        lr.appName = "public-institution-app"
        // The sign key and the server flags below all depend on whether the environment string
        // equals `Official`; any other value selects the test key.
        lr.signKey = if (AppDomainConfig.getEnvironment() == "Official"){
            "YOUR_OFFICIAL_SIGN_KEY"
        }else{
            "YOUR_TEST_SIGN_KEY"
        }
        lr.sdkVersion = 26
        lr.isDebugMode = false
        // The second argument is true for every environment except `Official`, and `changeServer`
        // below receives the opposite value.
        OnlineClassSDK.instance.initOnlineClass(
            this,
            AppDomainConfig.getEnvironment() != "Official",
            lr
        )
        OnlineClassSDK.instance.changeServer(AppDomainConfig.getEnvironment() == "Official")
        //踢线回调
        OnlineClassSDK.instance.setUserStatusListener(object : OnlineClassSDK.UserStatusListener {
            override fun onForceOffline() {

                // Locks on `AccountUtils` so that overlapping callbacks run the clear-and-redirect
                // one at a time. A user id of 0 skips the block entirely, so the login screen is
                // not opened again.
                synchronized(AccountUtils) {
                    if (AccountUtils.getUserId() != 0) {
                        if (AccountUtils.isLogin()) {
                            AccountUtils.clearUserInfo()
                        }
                        intentToLogin()
                    }
                }
            }

            // Handled the same way as a forced logout: stored user info is cleared and the login
            // screen is opened.
            override fun onUserTokenExpired() {

                synchronized(AccountUtils) {
                    if (AccountUtils.getUserId() != 0) {
                        if (AccountUtils.isLogin()) {
                            AccountUtils.clearUserInfo()
                        }
                        intentToLogin()
                    }
                }
                //需要重新登录
            }
        })
        OnlineClassSDK.instance.setOnlineClassClickListener(object : OnlineClassSDK.OnlineClassClickListener {
            override fun openBusinessUrl(context: Context, businessUrlBean: BusinessUrlBean) {
            }

            override fun openOnlineClass(context: Context) {
            }

            override fun onOnlineClassExit() {
                try {

                    //答疑直播小窗退出调用
                    var context = this@App
                    var bundle = Bundle()
                    // Hands the recorded source page to `TransitionHelper` before `MainActivity`
                    // is started; any exception in this sequence is printed and swallowed.
                    TransitionHelper.open(
                        this@App,
                        ActivityLauncher.getFromPage(),
                        2
                    )
                    var intent = Intent(context, MainActivity::class.java)
                    intent.putExtras(bundle)
                    // The context is the Application, not an Activity, so `NEW_TASK` is required
                    // for `startActivity` to succeed from here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }

            override fun openLiveRoom(context: Context, orderId: String, spuId: String) {
            }

            override fun onClassClose() {
                try {
                    //课程详情退出调用
                    var context = this@App
                    var bundle = Bundle()
                    TransitionHelper.open(
                        this@App,
                        ActivityLauncher.getFromPage(),
                        2
                    )
                    var intent = Intent(context, MainActivity::class.java)
                    intent.putExtras(bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }

            override fun openWebUrl(context: Context, url: String) {
                AppNavigator.openWebViewWithParams(context, url, "", "")
            }

            override fun openPayResult(context: Context) {

                // Uses the same locked logout-and-login sequence as the session callbacks above.
                synchronized(AccountUtils) {
                    if (AccountUtils.getUserId() != 0) {
                        if (AccountUtils.isLogin()) {
                            AccountUtils.clearUserInfo()
                        }
                        intentToLogin()
                    }
                }
            }

            /**
             * 备选页面
             */
            override fun openPayOrder(context: Context, systemOrder: String) {
                // An empty order string falls back to the main screen. Otherwise the value may be
                // JSON: `{"sn":"A1"}` yields `A1`, while a plain `A1` fails to parse and is passed
                // through unchanged.
                if (TextUtils.isEmpty(systemOrder)) {
                    var intent = Intent(
                        context,
                        MainActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    var sn = systemOrder
                    try {
                        sn = JSONObject(systemOrder).getString("sn")
                    } catch (e: Exception) {
                    }
                    var intent = Intent(
                        context,
                        CourseInfoActivity::class.java
                    )
                    intent.putExtra("shop_order", sn)
                    // `business_id` is always -1 for orders opened from this callback.
                    intent.putExtra("business_id", -1)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

            /**
             * 课程分享
             */
            override fun openCourseDetail(
                context: Context,
                url: String,
                shareInfo: String,
                goodName: String
            ) {
                // An empty URL opens nothing.
                if (url.length == 0) {
                    return
                }
                var finalUrl: String?
                finalUrl = if (url.contains("?")) {
                    val sb = StringBuilder()
                    sb.append(url).append("&sf=sydw")
                    sb.toString()
                } else {
                    val sb = StringBuilder()
                    sb.append(url).append("?sf=sydw")
                    sb.toString()
                }
                try {
                    // The dialog needs an Activity. If the context is not one, or `show` fails,
                    // the exception is swallowed and no dialog appears.
                    var dialog = ShareLiveCourseDialog(context as Activity, finalUrl, goodName, shareInfo)
                    dialog.show()
                } catch (e: Exception) {
                }
            }

            /**
             * 我的作业
             */
            override fun openHomework(context: Context) {
                var intent = Intent(context, DynamicActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            override fun openClassDetail(context: Activity, shareInfo: ShareInfo) {
                // Type 0 shares through the `SHARE_MEDIA` mapping, type 1 passes the URL straight
                // through, and type 2 uses the `SHARE_PLATFORM` mapping. Any other type does
                // nothing, and a platform with no mapping shows a toast instead.
                when (shareInfo.shareType) {
                    0 -> {
                        var sharemedia = toShareMedia(shareInfo.platform)
                        if (sharemedia != null) {
                            ShareHelper.instance.shareMedia(
                                context,
                                sharemedia,
                                shareInfo.shareUrl,
                                shareInfo.shareTitle,
                                shareInfo.shareDesc
                            )
                        } else {
                            ToastUtils4.show(context, "不支持的分享类型")
                        }
                    }
                    1 -> {
                        //透传
                        if (shareInfo.shareUrl != null) {
                            ShareHelper.instance.shareUrl(
                                context,
                                shareInfo.shareUrl
                            )
                        }
                    }
                    2 -> {
                        var smedia = toSharePlatform(shareInfo.platform)
                        if (smedia != null) {
                            ShareHelper.instance.shareWithPlatform(
                                context,
                                smedia,
                                shareInfo.shareContent
                            )
                        } else {
                            ToastUtils4.show(context, "不支持的分享类型")
                        }
                    }
                }
            }

            /**
             * 跳转小程序
             * * @param context
             * * @param goodsPriId
             * * @param qrLink
             */
            override fun openMiniProgram(context: Context, goodsPriId: String, qrLink: String) {
                // Nothing happens unless the user is logged in and user info is present. The
                // mini-program path carries the user's id, phone number, goods id and QR link as
                // query parameters.
                if (AccountUtils.isLogin()) {
                    val vo = AccountUtils.getUserInfo()
                    if (vo != null) {
                        val api: IWXAPI =
                            WXAPIFactory.createWXAPI(context, this@App.getString(R.string.APP_ID_WX))
                        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                        req.path =
                            "pages/opencontact/opencontact?ssoId=" + vo.omcmsUserId + "&phone=" + vo.getTelphone()
                                .toString() + "&goodsId=" + goodsPriId + "&groupLinkImg=" + qrLink
                        // A value of 0 selects the release build of the mini program.
                        req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版
                        api.sendReq(req)
                    }
                }
            }


        })

        // Logging is verbose in every environment except `Official`.
        if (AppDomainConfig.getEnvironment() == "Official") {
            LogConfig.setDebug(false)
        } else {
            LogConfig.setDebug(true)
        }
    }

    /**
     * 课程分享渠道
     * @param platform
     */
    private fun toShareMedia(platform: M_SHARE_PLATFORM?): SHARE_MEDIA? {
        if (platform === M_SHARE_PLATFORM.SHARE_WEI_XIN) {
            return SHARE_MEDIA.WEIXIN
        } else if (platform === M_SHARE_PLATFORM.SHARE_WEI_XIN_CIRCLE) {
            return SHARE_MEDIA.WEIXIN_CIRCLE
        } else if (platform === M_SHARE_PLATFORM.SHARE_QQ) {
            return SHARE_MEDIA.QQ
        } else if (platform === M_SHARE_PLATFORM.SHARE_SINA) {
            return SHARE_MEDIA.SINA
        }
        return null
    }

    /**
     * Mirrors `toShareMedia` but produces the other share enum, used for share type 2.
     */
    private fun toSharePlatform(platform: M_SHARE_PLATFORM?): SHARE_PLATFORM? {
        if (platform === M_SHARE_PLATFORM.SHARE_WEI_XIN) {
            return SHARE_PLATFORM.WEIXIN
        } else if (platform === M_SHARE_PLATFORM.SHARE_WEI_XIN_CIRCLE) {
            return SHARE_PLATFORM.WEIXIN_CIRCLE
        } else if (platform === M_SHARE_PLATFORM.SHARE_QQ) {
            return SHARE_PLATFORM.QQ
        } else if (platform === M_SHARE_PLATFORM.SHARE_SINA) {
            return SHARE_PLATFORM.SINA
        }
        return null
    }

    //初始化tikusdk
    private fun initTiKuSDK() {
        // The flag is true in every non-`Official` environment, matching the online-class SDK
        // setup.
        TikuSdkUtil.initQuestion(this, AppDomainConfig.getEnvironment() != "Official")
        // Uses the same app name, environment-based sign key and version number 26 as the
        // online-class parameters.
        TikuSdkUtil.initSdkInfo("public-institution-app", if (AppDomainConfig.getEnvironment() == "Official"){
            "YOUR_OFFICIAL_SIGN_KEY"
        }else{
            "YOUR_TEST_SIGN_KEY"
        }, 26)
        // Hands question-bank navigation requests to `NaviListener`.
        TikuSdkUtil.setUserNaviListener(NaviListener())
    }

    /**
     * Uses reflection to write the application context into the field named `appContext` on the
     * online-class SDK's class. A missing field or an access failure is only printed.
     */
    fun setOnlineSdkContext() {
        try {
            val clazz = OnlineClassSDK.instance.javaClass
            var cacheField = clazz.getDeclaredField("appContext")
            cacheField.isAccessible = true
            cacheField[clazz] = getApplicationContext()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Null until `onCreate` runs; calling `getApp()` before then throws a
         * `NullPointerException` from `!!`.
         */
        var instance: App? = null
        fun getApp(): App {
            return instance!!
        }
    }

}
