/*
 * Serves as the single entry point of an online-class SDK. initOnlineClass wires up caching, the
 * shared HTTP client with its common parameters and GET interceptor, downloads, network-state
 * observing, the live and IM SDKs and EventBus; it must run first, because most state sits in
 * lateinit fields. saveUserIntoSDK then stores the logged-in user and runs the per-user setup in
 * initOnlineClassData, and loginOutOnlineClass tears that user state down again. Events from other
 * modules arrive through EventBus subscriptions and SDK callbacks. They become activity launches,
 * or go to the host app through the optional OnlineClassClickListener and UserStatusListener.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dalrotia.exercise.constant.ClassOnlineEventType
import com.dalrotia.homework.bean.HomeWorkBean
import com.dalrotia.onlinesdk.course.study.bean.BusinessUrlBean
import com.dalrotia.onlinesdk.course.ui.activity.VideoPlayActivity
import com.dalrotia.onlinesdk.dynamic.services.AudioPlayActivity
import com.dalrotia.onlinesdk.learningpackage.net.NwnHttpConstants
import com.dalrotia.onlinesdk.login.bean.User
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.dalrotia.onlinesdk.old.rong.TeacherInfoItemDB
import com.dalrotia.onlinesdk.studyrecord.UploadStudyReceiver
import com.pelvavex.course.SDKUtil
import com.pelvavex.live.imcs.OIMCSSDK
import com.pelvavex.live.imcs.OIMCallback
import com.pelvavex.live.imcs.bean.OIMUserInfo
import com.pelvavex.live.imcs.util.ZGLIMConstants
import com.pelvavex.live.imcskit.OIMCSKitSDK
import com.pelvavex.live.util.PelvavexLiveSDK
import com.pelvavex.live.util.ZGLLogUtils

import common.receiver.NetStateReceiver
import common.utils.NetUtils

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

import kotlin.properties.Delegates

import lib_smart_http.model.HttpParams

import okhttp3.Interceptor
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object OnlineClassSDK {
    const val TAG = "OnlineClassSDK"
    /**
     * These lateinit fields are set only in initOnlineClass. Reading them earlier throws
     * UninitializedPropertyAccessException, and checkInitSuccess tests only appContext.
     */
    lateinit var onlineClassParams:OnlineClassParams
    lateinit var appContext: Application
    private lateinit var localBroadcastManager: LocalBroadcastManager
    private var userStatusListener:UserStatusListener? = null
    /**
     * Stays null until the host registers one. Every forward through it uses ?., so clicks, pay
     * results and mini-program jumps are silently dropped while it is unset.
     */
    var onlineClassClickListener:OnlineClassClickListener? = null

    /** The SDK itself, for callers that reach it as OnlineClassSDK.instance. */
    @JvmField
    val instance: OnlineClassSDK = this

    /**
     * The public var above already generates a JVM setter named setOnlineClassClickListener with
     * the same parameter type. This JVM name avoids that platform declaration clash, so Java
     * callers see registerOnlineClassClickListener.
     */
    @JvmName("registerOnlineClassClickListener")
    fun setOnlineClassClickListener(listener: OnlineClassClickListener) {
        onlineClassClickListener = listener
    }
    /**
     * Delegates.notNull throws IllegalStateException if this is read before initOnlineClass
     * assigns it. initOnlineClassData reads it, so that method must not run first.
     */
    var isDebug: Boolean by Delegates.notNull()
    var homeworkBean: HomeWorkBean? = null

    fun getContext(): Context {
        return appContext
    }

    fun getLocalBroadcastManager(): LocalBroadcastManager {
        return localBroadcastManager
    }

    //true线上环境 false预览环境
    fun isServerOnline(): Boolean {
        return ApiPaths.isProductionServer()
    }

    val zhiChiLogOffH5Url: String
        get() = onlineClassParams.getZhiChiLogOffH5Url()

    fun getConfig(): OnlineClassParams = onlineClassParams

    /**
     * Only appContext is checked, so a true result means initOnlineClass got at least past its
     * third assignment.
     */
    fun checkInitSuccess(): Boolean {
        return this::appContext.isInitialized
    }



    //false预览环境 true线上环境
    fun changeServer(changeToOnline: Boolean) {
        ApiPaths.switchEnvironment(changeToOnline)
    }

    /**
     * The ticket_source goes into the shared SmartHttp params only when it is non-empty. A null or
     * empty value leaves any earlier value in place. The user must be saved before
     * initOnlineClassData, because the download directory there comes from
     * LessonFileUtils.getUserDir.
     */
    fun saveUserIntoSDK(user: User) {
        UserSession.saveUser(user)
        if (!user.ticket_source.isNullOrEmpty()) {
            val http = SmartHttp.getInstance()
            http.params.put("ticket_source", user.ticket_source)
        }
        initOnlineClassData()
    }

    /**
     * Runs the per-user setup after a user is saved. The token is fetched only when the SDK is
     * enabled in the params. Cached dynamic data is cleared, the IM unread-count and user-info
     * callbacks are attached, and both download managers are initialised against appContext.
     */
    fun initOnlineClassData() {
        if (onlineClassParams.isSdkEnabled) {
            LearnPackageNavigator.getInstance().fetchToken(null)
        }
        DynamicDataManager.getInstance().clear()


        OIMCSSDK.getInstance().setOnUnreadMsgCountChangedListener(UnreadCountListener)
        OIMCSSDK.getInstance().setUserInfoProvider(UserInfoProvider())
        DebugLog.setLogEnabled(isDebug)

        ZgDownloadManager.getInstance().init(appContext)
        DownloadConfig.getInstance().setDownloadDir(LessonFileUtils.getUserDir())

        VideoDownloadManager.getInstance().init(appContext)
    }

    /**
     * 关闭掉所有页面，清除掉用户数据
     */
    fun loginOutOnlineClass() {
        UserSession.clearUser()
        ImUserManager.getInstance().logout()
        ImUserManager.getInstance().clearAllCache()
        ActivityStack.getInstance().finishAll()
        SDKUtil.getInstance().logout()
        PelvavexLiveSDK.logout()
    }

    /**
     * Only the host listener, if one is set, and the live SDK are told. The saved user session is
     * not cleared here.
     */
    fun onForceOffline() {
        userStatusListener?.onForceOffline()
        PelvavexLiveSDK.logout()
    }

    /**
     * Has no effect at all when no UserStatusListener has been set.
     */
    fun onUserTokenExpired() {
        userStatusListener?.onUserTokenExpired()
    }


    fun refreshCurrentUIData() {
        EventBus.getDefault().post(RefreshDataEvent())
    }

    /**设置RxJava错误输出 */
    private fun setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(ErrorLogConsumer)
    }

    /**
     * EventBus delivers this only after initOnlineClass registers the object. The handler acts on
     * two event types and ignores the rest. A video-analysis error opens VideoPlayActivity on the
     * event's URL. A token timeout is treated as a forced offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProcessLoginOut(event: DownloadEvent) {
        //解析下载链接错误 跳转视频播放
        if (event.type == ClassOnlineEventType.ERROR_VIDEO_ANALYSIS.value) {
            val intent = Intent(appContext, VideoPlayActivity::class.java)
            val lesson = Lesson()
            lesson.lesson_id = ""
            lesson.url_online = event.url
            intent.putExtra("video_info", lesson)
            // The launch uses the Application context, not an Activity. Android then requires
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
        } else if (event.type == ClassOnlineEventType.TOKEN_OUT_TIME.value) {
            //过期了
            Log.d("zh__ssss", "imAppManager -->onLineClassSDK")
            onForceOffline()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playerAudioOrVideo(event: EditPlayVideoEvent) {
        // Type 1 opens the audio player with name and URL. Type 0 opens the video player, but only
        // when the URL is non-null. Any other type, for example 2, does nothing.
        when (event.getType()) {
            1 -> {
                val intent = Intent(getContext(), AudioPlayActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("AUDIO_NAME", event.getAudioName())
                intent.putExtra("AUDIO_URL", event.getUrl())
                getContext().startActivity(intent)
            }
            0 -> {
                val url: String? = event.getUrl()
                if (url != null) {
                    val intent = Intent(getContext(), VideoPlayActivity::class.java)
                    val lesson = Lesson()
                    lesson.url_online = url
                    intent.putExtra("video_info", lesson)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    getContext().startActivity(intent)
                }
            }
        }
    }

    fun setUserStatusListener(listener: UserStatusListener){
        this.userStatusListener=listener
    }

    /**
     * Call this once from Application start, before any other member. The order matters.
     * onlineClassParams and appContext are assigned before AppChannel, AppInitializer and
     * LocalBroadcastManager use them, and SmartHttp.init runs before its instance is configured.
     */
    fun initOnlineClass(app: Application,isDebug: Boolean,onlineParams: OnlineClassParams) {
        CacheManager.init(app)
        this.onlineClassParams=onlineParams
        this.appContext = app
        this.isDebug = isDebug
        this.localBroadcastManager = LocalBroadcastManager.getInstance(appContext)
        AppChannel.setChannel(onlineClassParams.channel)
        DebugLog.setLogEnabled(isDebug)
        if (onlineClassParams.isSdkEnabled) {
            AppInitializer.init(appContext, isDebug,onlineClassParams)
        }

        // These parameters are attached to the shared SmartHttp client through setParams. The same
        // server_version value, 102, is also appended to every GET request by
        // ServerVersionInterceptor.
        val httpParams = HttpParams()
        httpParams.put("pelvavex-dateTime", DateUtils2.getDateTime());
        httpParams.put("appversion", "6.1.1");
        httpParams.put("appsystem", "Android");
        httpParams.put("app_id", onlineClassParams.appId);
        httpParams.put("bundle_id", appContext.getPackageName());
        httpParams.put("server_version", "102");
        //变更在线课堂API base url
        SmartHttp.init(appContext);
        SmartHttp.getInstance()
            .setBaseUrl(NwnHttpConstants.APP_LEARN_BASE_URL)
            .setUrl(onlineClassParams.baseUrl,true)
            .setAppSecret(onlineClassParams.appSecret)
            .setAppKey(onlineClassParams.appKey)
            .addInterceptor(ServerVersionInterceptor())
            .setParams(httpParams);

        // Custom certificates are set only in debug builds.
        if (isDebug) {
            SmartHttp.getInstance().setCertificates();
        }
        ZhichiSessionProvider.init(appContext, onlineClassParams.sessionUserId, "");

        //下载相关
        DownloadConfig.getInstance().init(appContext, onlineClassParams.studyBaseUrl, "");
        StudyRecordManager2.getInstance().init(appContext);
        LessonDownloadManager.getInstance().destroy();
        //网络状态监听
        NetStateReceiver.registerNetworkStateReceiver(appContext);
        setRxJavaErrorHandler();

        PelvavexLiveSDK.init(appContext,isDebug)
        PelvavexLiveSDK.setOnH5PayListener(H5PayListener)
        PelvavexLiveSDK.setOnJumpMiniProgramListener(MiniProgramJumpListener)
        //添加网络状态监听
        NetStateReceiver.registerObserver(observer);
        //其他注册操作
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.android.new.studysync.video.list")
        intentFilter.addAction("com.android.iip.studysync")
        // The receiver is unregistered before it is registered. Calling initOnlineClass again
        // therefore leaves it registered only once, rather than receiving each broadcast twice.
        localBroadcastManager.unregisterReceiver(uploadStudyReceiver)
        localBroadcastManager.registerReceiver(uploadStudyReceiver, intentFilter)

        // EventBus throws if the same subscriber is registered twice. This check makes repeated
        // initialisation harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        DynamicDataManager.init(appContext)
        //im初始化
        OIMCSSDK.init(appContext, OnlineClassSDK.isDebug, false, if (OnlineClassSDK.isDebug) "YOUR_DEBUG_IM_APP_ID" else "YOUR_IM_APP_ID", if (OnlineClassSDK.isDebug) "YOUR_DEBUG_IM_APP_KEY" else "YOUR_IM_APP_KEY")
        OIMCSKitSDK.init(appContext)
    }

    private object MiniProgramJumpListener: PelvavexLiveSDK.OnJumpMiniProgramListener {

        /**
         * goodsId is passed as the name argument and linkUrl as the path argument of
         * openMiniProgram.
         */
        override fun onJumpMiniProgram(linkUrl: String?, goodsId: String?) {
            onlineClassClickListener?.openMiniProgram(
                appContext,
                goodsId!!,
                linkUrl!!
            )
        }
    }


    private object H5PayListener: PelvavexLiveSDK.OnH5PayListener {

        /**
         * Passes the finished order id on to the host so that it can open its order page.
         */
        override fun onPayComplete(orderId:String?) {
            onlineClassClickListener?.openPayOrder(
                appContext,
                orderId!!
            )
        }
    }
    interface UserStatusListener {
        fun onForceOffline()
        fun onUserTokenExpired()
    }

    /**
     * 在线课堂点击监听接口
     */
    interface OnlineClassClickListener {
        fun openWebUrl(context: Context,url: String)

        fun openOnlineClass(context: Context)

        //课堂关闭
        fun onClassClose()

        fun openClassDetail(activity: Activity,shareInfo: ShareInfo)

        //跳转课程详情
        fun openCourseDetail(context: Context,id: String, i: String,app: String)

        //跳转直播
        fun openLiveRoom(context: Context,id: String, roomId: String)

        //跳转支付详情页
        fun openPayOrder(context: Context,orderId: String)

        //跳转作业
        fun openHomework(context: Context)

        //退出课堂
        fun onOnlineClassExit()

        fun openPayResult(context: Context)

        //打开小程序
        fun openMiniProgram(
            context: Context,
            name: String,
            path: String
        )

        fun openBusinessUrl(context: Context, businessUrl: BusinessUrlBean)

        //班级动态：宿主的作业入口打开动态页
        fun openDynamic(context: Context) = openHomework(context)

    }
    /**
     * Created together with the object, so it already exists when initOnlineClass unregisters and
     * registers it.
     */
    private val uploadStudyReceiver:UploadStudyReceiver = UploadStudyReceiver()

    /**
     * Every reconnect first refreshes the study video list. On a non-WiFi connection and on
     * disconnect, startWaitNetTasks is called. Only on WiFi are waiting tasks resumed with
     * resumeWaitNetTasks.
     */
    private var observer:NetChangeObserver = object : NetChangeObserver {
        override fun onNetConnected(type: NetUtils.NetType) {
            StudyRecordHelper.notifyVideoListChanged()
            if (type != NetUtils.NetType.WIFI) {
                LessonDownloadManager.getInstance().startWaitNetTasks()
            } else {
                LessonDownloadManager.getInstance().resumeWaitNetTasks()
            }
        }

        override fun onNetDisConnect() {
            LessonDownloadManager.getInstance().startWaitNetTasks()
        }
    }

    //添加服务器版本号
    private class ServerVersionInterceptor : Interceptor {
        /**
         * Only GET requests are rewritten, because other methods carry no query string here. For
         * example, GET /list?page=1 goes out as /list?page=1&server_version=102. POST requests
         * pass through unchanged.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            if ("GET" == request.method) {
                val newUrl = request.url!!.newBuilder()
                    .addQueryParameter("server_version", "102")
                    .build()

                request = request.newBuilder().url(newUrl).build()
            }

            return chain.proceed(request)
        }
    }

    private object UnreadCountListener:OIMCallback.OnUnreadMsgCountChangedListener {

        /**
         * Every change in the IM unread count is logged and re-posted on EventBus as a CountEvent,
         * so screens can subscribe without touching the IM SDK.
         */
        override fun onCountChanged(count: Int) {
            ZGLLogUtils.e(TAG, "onCountChanged $count")
            EventBus.getDefault().post(CountEvent(count))
        }

    }

    private class UserInfoProvider : OIMCallback.OnUserInfoProvider {
        /**
         * Always returns null, so this lookup never supplies user info.
         */
        override fun getUserInfoPm(accountId: String?, imUserId: String?): OIMUserInfo? {
            return null
        }

        /**
         * The lookup has two paths. An id equal to ZGLIMConstants.USER_ID is answered from the
         * logged-in IM user as a STUDENT; the name falls back to username when it is empty. Any
         * other id needs a groupId and a matching database row. Null or empty ids, and rows that
         * are missing, give null.
         */
        override fun getUserInfoCs(userId: String?, groupId: String?): OIMUserInfo? {
            if (userId.isNullOrEmpty()) {
                return null
            }
            val entity = ImUserManager.getInstance().userInfo
            if (userId == ZGLIMConstants.USER_ID) {
                if (entity == null) {
                    return null
                }
                val name = if (entity.name.isNullOrEmpty()) entity.username else entity.name
                val avatar = entity.avatar
                return OIMUserInfo(
                    userId,
                    "",
                    name,
                    avatar,
                    OIMUserInfo.OIMCSRoleEnum.STUDENT
                )
            }
            if (groupId.isNullOrEmpty()) {
                return null
            }
            val entity2: TeacherInfoItemDB? =
                ImUserManager.getInstance().findUserFromDb(userId, groupId)
            return if (entity2 !== null) {
                val userInfo = OIMUserInfo(
                    entity2.user_id,
                    entity2.im_group_id.toString(),
                    entity2.name,
                    entity2.avatar,
                    when {
                        (entity2.role_type == 1) -> {
                            OIMUserInfo.OIMCSRoleEnum.HOST
                        }
                        (entity2.role_type == 2) -> {
                            OIMUserInfo.OIMCSRoleEnum.AQ
                        }
                        else -> {
                            OIMUserInfo.OIMCSRoleEnum.TEACHER
                        }
                    }
                )
                userInfo.remark = entity2.remark;
                userInfo.userClass = entity2.class_name;
                userInfo.userDesc = entity2.ansInfo;
                userInfo
            } else null
        }
    }

    private object ErrorLogConsumer:Consumer<Throwable>{
        /**
         * Installed as the global RxJava error handler. Undeliverable errors are only printed
         * here, instead of being passed on to the thread's uncaught-exception handler.
         */
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }

    }
}
