/*
 * Sets up the Umeng analytics, sharing and push SDKs in two stages, chosen by the stored
 * "sp_agree_enter" flag. Before that flag is true, init only pre-initialises the SDK. Once it is
 * true, init runs the full setup: it registers for push, posts EventRegisterPush two seconds after
 * a device token arrives, and installs PushMessageHandler. That handler turns push extras into
 * EventBus events. The two flags in the object stop each stage from running more than once per
 * process.
 */
package com.pelvavex.mini.task

import android.app.Application
import android.content.Context
import android.util.Log
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.helper.utils.AccountUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import unnamed.AppDomainConfig
import unnamed.AssistEvent
import unnamed.EventMakeGroupSuccess
import unnamed.EventRegisterPush
import unnamed.EventShowSpot
import unnamed.PurchaseEvent
import unnamed.SpUtils2

object UmengManager {
    /**
     * Once set, any later init call made without consent returns early.
     */
    private var hasPreInit: Boolean = false
    /**
     * Once set, every later init call returns at once, whatever the consent flag says.
     */
    private var hasInit: Boolean = false
    private fun initUmeng(application: Application) {
        // Any domain other than this exact string, trailing slash included, selects the dev app
        // key.
        val appKey = if (AppDomainConfig.getAppDomain() != "https://class.example/") {
            application.getString(R.string.umeng_appkey_dev)
        } else {
            application.getString(R.string.umeng_appkey)
        }
        val umMsgKey = application.getString(R.string.umeng_msgkey)
        // The message secret passed here is used by the push agent that is registered further
        // down.
        UMConfigure.init(application, appKey,
                application.getString(R.string.umeng_channel),
                UMConfigure.DEVICE_TYPE_PHONE, umMsgKey)
        //自动页面采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        //统计进程信息
        UMConfigure.setProcessEvent(true)
        //日志不打印
        UMConfigure.setLogEnabled(false)

        /**
         * QQ、微信配置信息
         */
        PlatformConfig.setWeixin(application.getString(R.string.APP_ID_WX),
                application.getString(R.string.APP_WECHAT_SECRET))
        // The authority is the package name plus ".fileprovider", e.g. "com.pelvavex.mini" gives
        // "com.pelvavex.mini.fileprovider".
        PlatformConfig.setQQFileProvider(App.getApp().packageName + ".fileprovider")
        PlatformConfig.setWXFileProvider(App.getApp().packageName + ".fileprovider")
        Log.e("swc", "pack " + App.getApp().packageName + ".fileprovider" + "\"")
        /**
         * 微博配置信息
         */
        PlatformConfig.setSinaWeibo(application.getString(R.string.APP_KEY_WEIBO),
                application.getString(R.string.APP_SECRET_WEIBO),
                application.getString(R.string.REDIRECT_URL_WEIBO))
        val config = UMShareConfig()
        // Asks for authorisation whenever user info is fetched through the sharing API.
        config.isNeedAuthOnGetUserInfo = true
        UMShareAPI.get(application).setShareConfig(config)
        PlatformConfig.setQQZone(application.getString(R.string.APP_ID_QQ),
                application.getString(R.string.APP_KEY_QQ));

        /*
         * 注册推送服务
         */
        val instance = PushAgent.getInstance(application)
        // This package name is a fixed string, unlike the file provider authority above, which
        // comes from the running app's package name.
        instance.setResourcePackageName("com.pelvavex.mini")
        // 应用在前台时也显示通知
        instance.setNotificaitonOnForeground(true)
        //设置显示通知栏的消息条数
        instance.setDisplayNotificationNumber(2)
        //注册推送服务
        instance.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {    //    @param deviceToken 推送设备在友盟的唯一标识符
                //token存入sp
                SpUtils2.put("sp_device_token", deviceToken)
                // The event is posted from GlobalScope after 2000 ms, so the timing is not tied to
                // any screen's lifecycle.
                GlobalScope.async {
                    delay(2000)
                    EventBus.getDefault().post(EventRegisterPush())
                }

            }

            override fun onFailure(s: String, s1: String) {    //注册失败
            }
        })
        // Incoming notifications pass through this handler, which posts events before the default
        // display runs.
        instance.messageHandler = PushMessageHandler()
        // Uses the same WeChat app ID that was given to PlatformConfig, and stores the API on App.
        App.getApp().setApi(WXAPIFactory.createWXAPI(application,application.getString(R.string.APP_ID_WX)))
    }

    //预初始化umeng sdk
    private fun preInitUmeng(application: Application) {
        // Uses the same domain test as initUmeng, so both stages pick the same key.
        val appKey = if (AppDomainConfig.getAppDomain() != "https://class.example/") {
            application.getString(R.string.umeng_appkey_dev)
        } else {
            application.getString(R.string.umeng_appkey)
        }

        UMConfigure.preInit(application, appKey, application.getString(R.string.umeng_channel))
    }

    fun getHasInit(): Boolean = hasInit

    /**
     * Only hasInit blocks the consented branch, so a full init still runs after an earlier
     * pre-init. For example, a call before consent sets hasPreInit, and the first call after
     * consent runs initUmeng once.
     */
    fun init(context: Application){
        if (!SpUtils2.getBoolean("sp_agree_enter",false)){
            if (hasPreInit || hasInit){
                return
            }
            hasPreInit = true
            preInitUmeng(context)
        }else{
            if (hasInit){
                return
            }
            hasInit = true
            initUmeng(context)
        }
    }

    /**
     * 推送通知消息处理
     */
    class PushMessageHandler : UmengMessageHandler() {
        override fun dealWithNotificationMessage(ctx: Context?, msg: UMessage?) {
            if (msg != null) {
                /**
                 * hasRead小红点通知, orderNum拼团通知, assistId助力通知
                 */
                msg.extra?.let {
                    // The branches are checked in order, so a message carrying both hasRead and
                    // orderNum only posts EventShowSpot. The orderNum and assistId branches also
                    // need a login state of 1.
                    if (it.containsKey("hasRead")){
                        EventBus.getDefault().post(EventShowSpot())
                    }else if (msg.extra.containsKey("orderNum") && AccountUtils.getLoginState()==1){
                        EventBus.getDefault().post(EventMakeGroupSuccess(it.getValue("orderNum")))
                        // A missing courseId becomes an empty string, which skips the purchase
                        // event. A non-numeric value makes toInt throw.
                        val courseId = msg.extra["courseId"] ?: ""
                        if (courseId.isNotEmpty()){
                            EventBus.getDefault().post(PurchaseEvent(listOf(courseId.toInt()),5))
                        }

                    }else if (msg.extra.containsKey("assistId") && AccountUtils.getLoginState()==1){
                        // A non-numeric assistId makes toInt throw before the event is posted.
                        EventBus.getDefault().post(AssistEvent(assistId = it.getValue("assistId").toInt()))
                    }
                }
            }
            // Runs for every message, including null, so the base handler still shows the
            // notification after any events are posted.
            super.dealWithNotificationMessage(ctx, msg)
        }
    }

}
