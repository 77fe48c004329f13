/*
 * Kotlin object of entry points, most marked @JvmStatic so Java calls them on the class. They open
 * online class screens, build its fragments, post a refresh event and log the host user in. Login
 * is asynchronous: the request goes out through SmartHttp, the reply is turned into a User and
 * saved into OnlineClassSDK, and only then does the caller's NetResponse hear of it. The other
 * methods are one-shot launches that keep no state.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.sobot.chat.api.model.Information
import com.dalrotia.onlinesdk.login.bean.LoginUserInfo
import com.dalrotia.onlinesdk.login.bean.User
import com.dalrotia.onlinesdk.course.app.LiveCourseManager
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import com.dalrotia.onlinesdk.course.study.ui.fragment.StudyMainFragment
import com.dalrotia.onlinesdk.course.ui.activity.CourseInfoActivity
import com.dalrotia.onlinesdk.dynamic.fragment.NewDynamicFragment
import com.dalrotia.onlinesdk.mine.address_manager.ui.AddressManagerActivity
import com.dalrotia.onlinesdk.mine.download_manager.ui.activity.DownLoadManagerActivityBase
import com.dalrotia.onlinesdk.mine.order_manager.OrderManagerH5Activity
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import org.greenrobot.eventbus.EventBus

/**
 * 宿主调用在线课堂的入口：学习主页、课程信息页、刷新课程。
 */
object OnlineClassSdkManager {

    /** 登录等请求的回调 */
    interface NetResponse<T> {
        fun onSuccess(bean: T)
        fun onError(code: Int, msg: String?)
        fun showLoading()
        fun hideLoading()
    }

    /**
     * 宿主拿到 SSO token 后登录在线课堂：在登录服务器上用 token 登录，得到在线课堂用户，
     * 存入 SDK（随后取 IM token、登录 IM）。
     */
    @SuppressLint("CheckResult")
    fun doLoginOnlineClass(app: Application, token: String, appId: String, secret: String, callback: NetResponse<User>) {
        // The token, app id and secret are sent as a JSON body built from these parameters.
        val builder = RequestParams.Builder()
        builder.add("token", token)
        builder.add("app_id", appId)
        builder.add("app_secret", secret)
        SmartHttp.post(ApiPaths.loginBaseUrl + ApiPaths.LOGIN)
            .upJson(Gson().toJson(builder.build().getParams()))
            .execute(LoginUserInfo::class.java)
            .subscribeWith(object : BaseSubscriber<LoginUserInfo>() {
                override fun onStart() {
                    super.onStart()
                    // Loading shows once the subscription starts, before the request goes out.
                    callback.showLoading()
                }

                override fun onError(e: ApiException?) {
                    callback.hideLoading()
                    // Loading is hidden before the error is reported; a null exception is reported
                    // as code -1 with a null message.
                    callback.onError(e?.code ?: -1, e?.message)
                }

                override fun onNext(t: LoginUserInfo) {
                    super.onNext(t)
                    val user = UserConverter().toUser(t)
                    // The user is saved into the SDK before the callback runs, so onSuccess can
                    // already rely on the user the SDK has stored.
                    OnlineClassSDK.instance.saveUserIntoSDK(user)
                    callback.hideLoading()
                    callback.onSuccess(user)
                }
            })
    }

    /** 学习主页；loadInActivity 为 true 时不显示标题栏 */
    @JvmStatic
    fun getStudyMainFragment(loadInActivity: Boolean): StudyMainFragment {
        return StudyMainFragment(loadInActivity)
    }

    /** 班级动态页；loadInActivity 为 true 时不显示标题栏 */
    @JvmStatic
    fun getDynamicFragment(loadInActivity: Boolean): Fragment {
        return NewDynamicFragment(loadInActivity)
    }

    /** 订单的课程信息页 */
    @JvmStatic
    fun startCourseInfo(context: Context, shopOrder: String, shopName: String?, extras: Bundle?) {
        val intent = Intent(context, CourseInfoActivity::class.java)
        intent.putExtra("shop_order", shopOrder)
        intent.putExtra("shop_name", shopName)
        // Extras are added after the two fixed keys, so an extras entry named shop_order or
        // shop_name replaces them.
        if (extras != null) intent.putExtras(extras)
        context.startActivity(intent)
    }

    /** 课程模块（课程包、目录、订单、编码）：进入它的直播课，如学习主页的今日直播课（编码换得直播间） */
    @JvmStatic
    fun openCourseModule(context: Context, packageId: String?, menuId: String?, orderNum: String, coding: String?, fromHome: Boolean) {
        val info = LessonOrderInfo().apply { setPackageId(packageId); setMenuId(menuId); setOrderId(orderNum); setCoding(coding); setOther(LessonOrderInfo.Other()) }
        // The context is cast to Activity, so calling this with a non-Activity context throws
        // ClassCastException.
        LiveCourseManager.getInstance().onPlayPelvavexLiveCourse(context as Activity, 1, 0, info)
    }

    /** 智齿客服；from 为入口（3：注销页），客服会话不区分入口 */
    @JvmStatic
    fun startZhiChiSdk(context: Context, from: Int) {
        // Opens the chat with an empty Information.
        ZhichiSessionProvider.startChat(context, Information())
    }

    /** 课程有变化，通知学习主页重新加载 */
    @JvmStatic
    fun refreshCourseData() {
        // A plain post, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(RefreshMainCourse())
    }

    /** 订单（课程服务 H5：订单列表） */
    @JvmStatic
    fun openCourseSupportH5(context: Context) {
        // The fragment is passed by class name, so renaming or moving that class breaks this call
        // without any compile error.
        OrderManagerH5Activity.start5(context, "com.dalrotia.onlinesdk.course.ui.fragment.CourseSupportFragment")
    }

    /** 下载管理 */
    @JvmStatic
    fun startDownloadManagerActivity(context: Context) {
        DownLoadManagerActivityBase.start4(context)
    }

    /** 收货地址管理 */
    @JvmStatic
    fun startAddressManagerActivity(context: Context) {
        context.startActivity(Intent(context, AddressManagerActivity::class.java))
    }
}
