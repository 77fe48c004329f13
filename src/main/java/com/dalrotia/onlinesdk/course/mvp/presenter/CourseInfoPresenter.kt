/*
 * Builds and sends the course-detail screen's network requests and turns their results into calls
 * on the attached view. Each request goes through SmartHttp with the session token header, and
 * every subscription is registered with addSubscription. doSearchCourse is the main path: it
 * stores the cache flag and business id, then zips the course detail, live lessons and
 * official-account check. requestCourseDetail's map step fills the presenter's private fields as a
 * side effect. The zip's onNext then copies those fields into a ParamBean for the view, so those
 * fields hold whatever the latest detail response set.
 */
package com.dalrotia.onlinesdk.course.mvp.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.course.bean.AddGroupBean
import com.dalrotia.onlinesdk.course.bean.BusinessBean
import com.dalrotia.onlinesdk.course.bean.ClassBeforeDoBean
import com.dalrotia.onlinesdk.course.bean.CourseChildBeanOnlyPackageBean
import com.dalrotia.onlinesdk.course.bean.CourseInfoBean
import com.dalrotia.onlinesdk.course.bean.CourseInfoCataLog
import com.dalrotia.onlinesdk.course.bean.CurrentBusinessLabelListBean
import com.dalrotia.onlinesdk.course.bean.PackageListBean
import com.dalrotia.onlinesdk.course.bean.ParamBean
import com.dalrotia.onlinesdk.course.bean.SearchBean
import com.dalrotia.onlinesdk.course.bean.StudyServerBean
import com.dalrotia.onlinesdk.course.study.bean.OfficialAccountBean
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.functions.Function3

import java.util.ArrayList

import kotlin_base.base.BasePresenter

import lib_smart_http.callback.SmartCallback
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber

import org.json.JSONObject

import unnamed.ApiPaths
import unnamed.CourseInfoContract
import unnamed.DateUtils
import unnamed.ListUtils4
import unnamed.RequestParams
import unnamed.SmartHttp
import unnamed.UserSession

class CourseInfoPresenter : BasePresenter<CourseInfoContract.View>(), CourseInfoContract.Presenter {

    /**
     * Posts business_id and system_sn as a JSON body; success goes to showCompulsory and an
     * ApiException goes to showException.
     */
    override fun getCompulsory(businessId: Int, systemSn: String?) {
        val requestParams = RequestParams.Builder()
        requestParams.put("business_id", businessId.toString())
        requestParams.put("system_sn", systemSn)
        val mRequestBody = requestParams.build()
        val subscribeWith = SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v2/home/compulsory")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(Gson().toJson(mRequestBody.params)).execute(ClassBeforeDoBean::class.java)
                .subscribeWith(object : BaseSubscriber<ClassBeforeDoBean>() {
                    override fun onError(e: ApiException) {
                        mRootView?.showException(e)
                    }

                    override fun onNext(t: ClassBeforeDoBean) {
                        super.onNext(t)
                        mRootView?.showCompulsory(t)
                    }
                })
        addSubscription(subscribeWith)
    }

    /**
     * 获取当前业务标签列表
     */
    override fun getClassDetail(businessId: Int) {
        // Sends the date-time, content type and token as headers, and the sso id and business id
        // as query parameters.
        val subscribeWith = SmartHttp.get(ApiPaths.STUDY_BASE_URL + "/api/v3/msh/class/detail")
                .headers("pelvavex-dateTime", DateUtils.getDateTime())
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId())
                .params("bc_id", businessId.toString())
                .execute(CurrentBusinessLabelListBean::class.java).subscribeWith(object : BaseSubscriber<CurrentBusinessLabelListBean>() {
                    override fun onNext(t: CurrentBusinessLabelListBean) {
                        super.onNext(t)
                        mRootView?.showF2FBusinessLabels(t)
                    }

                    // The error callback is empty, so a failed request produces no view callback
                    // at all.
                    override fun onError(e: ApiException?) {

                    }
                })
        addSubscription(subscribeWith)
    }

    /**
     * The server's reply is taken as a raw String so that the code field can be read directly
     * instead of through a bean.
     */
    override fun addStudentNotice(businessId: Int) {
        val subscribeWith = SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v2/user/addStuNotice")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("business_id", businessId.toString())
                .execute(String::class.java)
                .subscribeWith(object : BaseSubscriber<String>() {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        val codeStr = JSONObject(t)
                        // Only a code of 0 reaches noticeSuccess; any other code ends without a
                        // view callback.
                        if (codeStr.getInt("code") == 0) {
                            mRootView?.noticeSuccess()
                        }
                    }

                    override fun onError(e: ApiException?) {

                    }

                })
        addSubscription(subscribeWith)
    }

    /**
     * 提交跳过必修课
     */
    override fun addSkipCompulsory(businessId: Int, systemSn: String) {
        val requestParams = RequestParams.Builder()
        requestParams.put("business_id", businessId.toString())
        requestParams.put("system_sn", systemSn)
        val params = requestParams.build()
        // The response is parsed as Any and there is no onNext, so a success reaches the view
        // through no callback; only errors are reported.
        val subscribeWith = SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v2/user/addSkipCompulsory")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(Gson().toJson(params.params)).execute(Any::class.java)
                .subscribeWith(object : BaseSubscriber<Any>() {
                    override fun onError(e: ApiException) {
                        mRootView?.showException(e)
                    }

                })
        addSubscription(subscribeWith)
    }

    override fun doSearchCourse(order: String, nocache: Int, defaultItemIndex: Int, businessId: Int, showLoading: Boolean) {
        val requestParams = RequestParams.Builder()
        requestParams.put("sso_id", UserSession.getSsoUserId())
        requestParams.put("system_order_num", order)
        requestParams.put("no_cache", nocache)
        if (businessId != -1) {
            requestParams.put("business_id", businessId)
        }
        // These two fields must be set before requestCourseDetail is called, because that method
        // reads them, not its own arguments, when it builds its request body.
        searchNoCache = nocache
        searchBusinessId = businessId
        val courseInfo = requestCourseDetail(order)
        val courseLive = requestCourseLive(order)
        // Zip emits only once all three requests have each emitted, and an error from any of them
        // goes to onError. The combiner stores the live lessons and the official-account result in
        // fields and passes the catalogue list through.
        val subscribeWith = Observable.zip(courseInfo, courseLive, checkFollowOfficialAccount(), object : Function3<ArrayList<MultiItemEntity>, ArrayList<Lesson>, OfficialAccountBean, ArrayList<MultiItemEntity>> {
            override fun apply(t1: ArrayList<MultiItemEntity>, t2: ArrayList<Lesson>, t3: OfficialAccountBean): ArrayList<MultiItemEntity> {
                // The live list is cleared and refilled rather than replaced, so it always holds
                // only the latest response's lessons.
                allLiveList.clear()
                allLiveList.addAll(t2)
                officialAccountBean = t3
                return t1
            }
        }).subscribeWith(object : BaseSubscriber<ArrayList<MultiItemEntity>>() {
            override fun onError(e: ApiException) {
                mRootView?.dismissLoading()
                mRootView?.showException(e)
                // A null error message is sent as an empty string together with the error code.
                mRootView?.showError(e.message ?: "", e.code)
            }

            override fun onNext(t: ArrayList<MultiItemEntity>) {
                super.onNext(t)
                mRootView?.run {
                    // An explicit index wins; otherwise a non-empty picture selects item 1, else
                    // item 0. For example, index -1 with picture "a.jpg" gives 1, and index -1
                    // with an empty picture gives 0.
                    val defaultItem = when {
                        defaultItemIndex != -1 -> defaultItemIndex
                        this@CourseInfoPresenter.picture.isNotEmpty() -> 1
                        else -> 0
                    }
                    // The fields copied here were filled by requestCourseDetail's map step, which
                    // runs before zip can emit. That ordering is also what lets the lateinit
                    // srvList and addGroups be read without throwing.
                    val paramBean = ParamBean().apply {
                        showTeacher = this@CourseInfoPresenter.showTeacher
                        picture = this@CourseInfoPresenter.picture
                        courseIntroduction = this@CourseInfoPresenter.courseIntroduction
                        this.defaultItem = defaultItem
                        showReport = this@CourseInfoPresenter.showReport
                        businessList = this@CourseInfoPresenter.businessList
                        srvList = this@CourseInfoPresenter.srvList
                        jumpGoodsDetail = this@CourseInfoPresenter.isJumpGoodsDetail
                        spu_id = this@CourseInfoPresenter.spuId
                        // The qualified name is needed here to read the presenter's businessId
                        // field, which holds the id from the detail response. Without it, the
                        // method's businessId parameter would be used.
                        setmBusinessId(this@CourseInfoPresenter.businessId)
                        goodsPriId = this@CourseInfoPresenter.goodsPriId
                        shareText = this@CourseInfoPresenter.shareText
                        createdAt = this@CourseInfoPresenter.createdAt
                        allowRepeatBuy = this@CourseInfoPresenter.allowRepeatBuy
                        allowRepeatText = this@CourseInfoPresenter.allowRepeatText
                        orderByGoods = this@CourseInfoPresenter.orderByGoods
                        add_group = this@CourseInfoPresenter.addGroups
                        add_group_remind = this@CourseInfoPresenter.addGroupRemind
                        im_class_teacher = this@CourseInfoPresenter.imClassTeacher
                        im_question_teacher = this@CourseInfoPresenter.imQuestionTeacher
                        goodsShareURL = this@CourseInfoPresenter.goodsShareURL
                        showGiveCourse = this@CourseInfoPresenter.showGiveCourse
                        showRanking = this@CourseInfoPresenter.showRanking
                        goodName = this@CourseInfoPresenter.orderName
                        orderNum = order
                        priceBuy = this@CourseInfoPresenter.sellPrice
                    }
                    showAllCourseList(t, allLiveList, searchList, redDot, officialAccountBean, paramBean)
                    showCourseInfo(orderName, orderRemark)
                    dismissLoading()
                }
            }

            // The loading indicator is shown when the subscription starts, before any request
            // completes, and only when showLoading is true.
            override fun onStart() {
                super.onStart()
                // 加载数据
                if (showLoading) {
                    mRootView?.showLoading()
                }
            }
        })
        addSubscription(subscribeWith)
    }

    /**
     * Set in doSearchCourse's zip combiner and passed to showAllCourseList; it stays null until
     * the first combined result arrives.
     */
    private var officialAccountBean: OfficialAccountBean? = null
    /**
     * Defaults match the meaning used by requestCourseDetail: no_cache 0, and business id -1,
     * which leaves business_id out of the request.
     */
    private var searchNoCache = 0
    private var searchBusinessId = -1
    /**
     * 判断用户是否关注微信公众号
     */
    fun checkFollowOfficialAccount(): Observable<OfficialAccountBean> {
        // The date-time and content type are put into the JSON body alongside sso_id, not sent as
        // headers. The returned Observable is subscribed by the zip in doSearchCourse.
        val requestParams = RequestParams.Builder()
        requestParams.put("pelvavex-dateTime", DateUtils.getDateTime())
        requestParams.put("Content-Type", "application/json; charset=utf-8")
        requestParams.put("sso_id", UserSession.getSsoUserId())
        val mRequestBody = requestParams.build()
        return SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v2/user/check/follow")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(Gson().toJson(mRequestBody.params)).execute(OfficialAccountBean::class.java)
    }

    /**
     * 是否显示名师教学老师
     */
    private var showTeacher = false
    /**
     * 是否显示学情报告
     */
    private var showReport = false
    /**
     * 当前课程对应的SRVList
     */
    private lateinit var srvList: StudyServerBean
    /**
     * This field and the ones below it are overwritten on each detail response and are read only
     * when the ParamBean is built.
     */
    private var goodsPriId: String? = null
    private var createdAt: String? = null
    /**
     * 是否允许重复购买
     */
    private var allowRepeatBuy: String? = null
    /**
     * 不允许重复购买时的提示语
     */
    private var allowRepeatText: String? = null
    /**
     * 当前课程，所有商品的信息
     */
    private var orderByGoods: ArrayList<CourseInfoBean.ShopList>? = null

    /**
     * im是否开启 默认关闭
     */
    private var imClassTeacher = 0
    /**
     * Copied from im_question_teacher in the detail response; 0 is the default until a response
     * arrives.
     */
    private var imQuestionTeacher = 0

    /**
     * 添加绑定老师群
     */
    private lateinit var addGroups: AddGroupBean
    /**
     * 加群提醒
     */
    private var addGroupRemind = 1

    /**
     * 商品的分享地址
     */
    private var goodsShareURL = ""

    /**
     * 是否显示加赠
     */
    private var showGiveCourse = false
    /**
     * 是否显示班级排名
     */
    private var showRanking = false
    //============= 商品详情数据 ==============
    private val allCourseInfoList: ArrayList<MultiItemEntity> by lazy {
        //目录、商品
        ArrayList<MultiItemEntity>()
    }
    /**
     * Written by requestCourseDetail's map and passed to showCourseInfo after the combined result
     * arrives.
     */
    private var orderName: String? = ""
    private var sellPrice = ""
    private var picture = ""
    private var courseIntroduction = ""
    private var orderRemark: String? = ""
    /**
     * Only updated when the response has both a config and a search list; otherwise the previous
     * value stays.
     */
    private var redDot: String? = ""
    /**
     * Holds the business id from the detail response, which is separate from the business id
     * argument stored in searchBusinessId.
     */
    private var businessId: Int = -1
    /**
     * Starts as "0", but a null value from the response sets it to an empty string.
     */
    private var isJumpGoodsDetail = "0"
    private var spuId = ""
    // 分享需要文案
    private var shareText = ""

    /**
     * Cleared and refilled on each detail response, and passed to showAllCourseList by reference.
     */
    private val searchList: ArrayList<SearchBean> by lazy {
        ArrayList<SearchBean>()
    }
    //============= 直播列表数据 ================
    private val allLiveList: ArrayList<Lesson> by lazy {
        //直播列表
        ArrayList<Lesson>()
    }
    /**
     * Cleared on each detail response and refilled only when the response's business list is
     * non-null.
     */
    private val businessList: ArrayList<BusinessBean> by lazy {
        //业务列表
        ArrayList<BusinessBean>()
    }
    /**
     * 课程详情
     */
    private fun requestCourseDetail(orderSn: String): Observable<ArrayList<MultiItemEntity>> {
        // The cache flag and business id come from the fields set by doSearchCourse, with
        // business_id sent only when it is not -1.
        val requestParams = RequestParams.Builder()
        requestParams.put("sso_id", UserSession.getSsoUserId())
        requestParams.put("system_order_num", orderSn)
        requestParams.put("no_cache", searchNoCache)
        if (searchBusinessId != -1) {
            requestParams.put("business_id", searchBusinessId)
        }
        val request =
                SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v3/home/course/detail")
                        .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
        val mRequestBody = requestParams.build()
        // The map runs when the zip subscribes, and its result is always the same
        // allCourseInfoList instance. Any holder of the previous list sees it cleared and rebuilt
        // on the next response.
        val subscribeWith = request.upJson(Gson().toJson(mRequestBody.params))
                .execute(CourseInfoBean::class.java).map { t ->
                    orderName = t.getOrder_name()
                    orderRemark = t.getOpen_course_remark()
                    // All three lists are cleared before being refilled, so entries from the
                    // previous response never carry over.
                    allCourseInfoList.clear()
                    searchList.clear()
                    businessList.clear()
                    t.config?.run {
                        if (t.config != null && t.config.search != null) {
                            searchList.addAll(t.config.search)
                            redDot = t.config.red_dot
                        }
                    }
                    t.business?.run {
                        businessList.addAll(t.business)
                    }
                    showTeacher = t.im == 1
                    showReport = t.report == 1
                    picture = t.picture
                    courseIntroduction = t.courseIntroduction ?: ""
                    businessId = t.business_id
                    isJumpGoodsDetail = t.isJumpGoodsDetail ?: ""
                    goodsPriId = t.goodsPriId
                    shareText = t.shareText
                    createdAt = t.createdAt
                    allowRepeatBuy = t.allowRepeatBuy
                    allowRepeatText = t.allowRepeatText
                    orderByGoods = t.orderByGoods
                    srvList = t.srv_list
                    spuId = t.spu_id ?: ""
                    imClassTeacher = t.im_class_teacher
                    imQuestionTeacher = t.im_question_teacher
                    addGroups = t.add_group
                    addGroupRemind = t.add_group_remind
                    goodsShareURL = t.goodsShareURL
                    showRanking = t.is_show_ranking == 1
                    showGiveCourse = t.isGiveCourse == 1
                    // The sell price is stored as text through toString.
                    sellPrice = t.sellPrice.toString()
                    t.run {
                        // 没有目录
                        if (ListUtils4.isEmpty(t.list)) {
                            // The labelled return exits the map lambda with the list, not the
                            // enclosing function.
                            return@map allCourseInfoList
                        }
                        val list = t.list
                        list.forEach {
                            val rootPathList = it.list
                            //隐藏没有子目录的根目录
                            if (rootPathList.isNullOrEmpty()) {
                                // Root entries without children are skipped entirely, and
                                // return@forEach here acts like a continue.
                                return@forEach
                            } else {
                                if (!it.path.isNullOrEmpty()) {
                                    // A catalogue header is added only for a root entry that has a
                                    // non-empty path; its children are still added when the path
                                    // is empty.
                                    allCourseInfoList.add(CourseInfoCataLog(it.path))
                                }
                                val it2 = it.list
                                it2.forEach {
                                    val packageList = it.list
                                    //子目录下只有套餐
                                    if (!packageList.isNullOrEmpty() && it.list.size == 1
                                            && it.list[0].isStudyPackageBean()) {
                                        val packageBean = it.list[0]
                                        // Each package is given the order number, its parent's
                                        // coding and a reference to its parent child entry before
                                        // it is added.
                                        packageBean.order = orderSn
                                        packageBean.coding = it.coding
                                        packageBean.parentCourseChildBean = it
                                        allCourseInfoList.add(
                                                CourseChildBeanOnlyPackageBean(it, packageBean)
                                        )
                                        return@forEach
                                    }
                                    if (!packageList.isNullOrEmpty()) {
                                        it.list.forEach { packageBean: PackageListBean ->
                                            //业务需求字段
                                            packageBean.order = orderSn
                                            packageBean.coding = it.coding
                                            //设置父目录
                                            packageBean.parentCourseChildBean = it
                                            //设置套餐数据
                                            it.addSubItem(packageBean)
                                        }
                                        allCourseInfoList.add(it)
                                        return@forEach
                                    }
                                    // A child with no packages is added on its own.
                                    allCourseInfoList.add(it)
                                }
                            }
                        }
                        return@map allCourseInfoList
                    }
                }
        return subscribeWith
    }

    /**
     * 课程直播
     */
    private fun requestCourseLive(orderSn: String)
            : Observable<ArrayList<Lesson>> {
        // Unlike the detail request, no cache flag or business id is sent here.
        val requestParams = RequestParams.Builder()
        requestParams.put("sso_id", UserSession.getSsoUserId())
        requestParams.put("system_order_num", orderSn)
        val request =
                SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v2/course/live")
                        .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
        val mRequestBody = requestParams.build()
        val subscribeWith = request.upJson(Gson().toJson(mRequestBody.params))
                .execute(object : SmartCallback<ArrayList<Lesson>>(object : TypeToken<ArrayList<Lesson>>() {}.type) {})
        return subscribeWith
    }

    /**
     * 绑定用户与微信的唯一关系
     */
    fun addUser2WeChat() {
        // Sends the login name as the phone query parameter; the response string is never read.
        val request =
                SmartHttp.get(ApiPaths.STUDY_BASE_URL + "/api/v2/user/add_wechat_unique_relation")
                        .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
        val subscribeWith = request
                .params("phone", UserSession.getLoginName())
                .execute(String::class.java)
                .subscribeWith(object : BaseSubscriber<String>() {
                    // Errors are ignored, so the view is never told whether the binding succeeded.
                    override fun onError(e: ApiException?) {

                    }

                })
        addSubscription(subscribeWith)
    }

    /**
     * 添加进群提醒
     */
    fun requestAddGroupRemind(systemSn: String) {
        val request =
                SmartHttp.get(ApiPaths.STUDY_BASE_URL + "/api/v2/user/addGroupRemind")
                        .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
        // The date-time and content type travel as query parameters here, together with the sso id
        // and system_sn.
        val subscribeWith = request
                .params("pelvavex-dateTime", DateUtils.getDateTime())
                .params("Content-Type", "application/json; charset=utf-8")
                .params("sso_id", UserSession.getSsoUserId())
                .params("system_sn", systemSn)
                .execute(String::class.java)
                .subscribeWith(object : BaseSubscriber<String>() {
                    // The error callback is empty and there is no onNext, so the view receives no
                    // callback for either outcome.
                    override fun onError(e: ApiException?) {

                    }

                })
        addSubscription(subscribeWith)
    }
}
