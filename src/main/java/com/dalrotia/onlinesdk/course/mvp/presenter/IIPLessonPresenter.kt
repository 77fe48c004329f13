/*
 * Loads a learning package's catalog and the user's course study records for a view, through
 * SmartHttp requests whose subscriptions are registered with addSubscription.
 * doRequestCourseRecord posts the SSO id and order number, stores each returned record through
 * saveRecordToDb, then tells the view to show all records. doSearchIIpLesson signs the package and
 * user ids and fetches the catalog. Its map step turns titled groups into level-4 headers with
 * level-5 lessons as sub-items, puts lessons of untitled groups straight into the shared iipList,
 * and attaches service work packages and service label data as deeper sub-items. The subscriber
 * then chooses loading, error or list display from the response code.
 */
package com.dalrotia.onlinesdk.course.mvp.presenter

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.course.app.IException
import com.dalrotia.onlinesdk.course.bean.CourseChildBeanOnlyPackageBean
import com.dalrotia.onlinesdk.course.bean.CourseRecordBean
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.IIPServerLabel
import com.dalrotia.onlinesdk.course.bean.PackageListBean
import com.dalrotia.onlinesdk.learningpackage.net.NwnServices
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean
import com.dalrotia.onlinesdk.util.AppUtil
import com.google.gson.Gson
import kotlin_base.api.ApiResponse
import kotlin_base.base.BasePresenter
import lib_smart_http.exception.ApiException
import lib_smart_http.exception.ServerException
import lib_smart_http.subsciber.BaseSubscriber
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiPaths
import unnamed.AppInitializer
import unnamed.DateUtils2
import unnamed.IIPLessonContract
import unnamed.SignUtils
import unnamed.RequestParams
import unnamed.SmartHttp
import unnamed.StudyRecordManager2
import unnamed.AppConfig
import unnamed.UserSession

class IIPLessonPresenter: BasePresenter<IIPLessonContract.View>(), IIPLessonContract.Presenter {

    /**
     * Flat result list filled during a search's map step. doSearchIIpLesson adds headers to it,
     * and the four-argument addIIPChildrenList adds lessons from untitled groups directly. It is
     * presenter state that each mapping reassigns.
     */
    private var iipList = ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>()

    /**
     * Assigned only when a catalog response has code 0 and non-null datas; as lateinit fields,
     * reading them before such a response throws.
     */
    private lateinit var packageName : String
    private lateinit var packageCover : String

    override fun doRequestCourseRecord(order: String) {
        // The map built here is serialized by Gson as the JSON body, while the gateway token
        // travels as a header.
        val list = RequestParams.Builder().apply {
            add("sso_id", UserSession.getSsoUserId())
            add("system_order_num", order)
        }.build().params


        val subscriber = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/course/record")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(Gson().toJson(list))
                .execute(CourseRecordBean::class.java)
                .map { courseRecord ->
                    courseRecord.record?.let { records ->
                        if (!records.isNullOrEmpty()) {
                            // Records are saved one at a time in response order. saveRecordToDb
                            // skips null records and those with index id -1, so a list in which
                            // every record is skipped still succeeds.
                            for ((index: Int, record: CourseRecordBean.RecordBean) in records.withIndex()) {
                                saveRecordToDb(record)
                            }
                        }
                    }
                    // Emits true whenever the body is mapped, even when record is null or empty,
                    // so allCourseStudyRecord runs after every successful request. Failures go to
                    // onError, which passes the ApiException to the view only if the view
                    // implements IException.
                    return@map true
                }
                .subscribeWith(object : BaseSubscriber<Boolean>() {

                    override fun onNext(result: Boolean) {
                        super.onNext(result)
                        mRootView?.allCourseStudyRecord()
                    }

                    override fun onError(e: ApiException) {
                        (mRootView as? IException)?.showException(e)
                    }

                })
        addSubscription(subscriber)

    }

    override fun doSearchIIpLesson(order: String,
                                   packageBean: PackageListBean,
                                   isAuto: Boolean,
                                   isOnlyIIpData: Boolean,
                                   childBeanOnlyPackageBean: CourseChildBeanOnlyPackageBean?) {
        // Returns before any request is made or loading is shown when the id's string form is
        // empty.
        if(TextUtils.isEmpty(packageBean.id.toString())){
            return
        }

        // The signature covers only package_id and user_id, with an empty string for user_id when
        // there is no login. The call itself receives the raw getLoginUserId value.
        val params = HashMap<String, String>()
        params["package_id"] = packageBean.id.toString()
        params["user_id"] = AppInitializer.getLoginUserId() ?: ""
        val sign = SignUtils.sign(params)

        // Builds a client with a Gson converter for each search, then creates the NwnServices
        // interface from it for the catalog call.
        val client = SmartHttp.custom()
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()

        val service = client.create(NwnServices::class.java)

        // Arguments are positional, so their order must match the parameter list of
        // getLearnPackageCatalog.
        val apiCall = service.getLearnPackageCatalog(
                packageBean.id,
                AppInitializer.getLoginUserId(),
                sign,
                AppConfig.getAppId(),
                AppInitializer.getToken(),
                AppUtil.getSdkVersion(),
                AppConfig.getProduct(),
                UserSession.getSsoUserId(),
                order,
                "1,2,4,5,6,7,9,19",
                "1,2",
                1
        )
        // Locals captured by this call's map and onNext lambdas, so onNext shows the name and
        // cover from its own response rather than from the shared fields.
        var searchPackageName = ""
        var searchPackageCover = ""
        val subscriber = client.call(apiCall)
                .map {

                    // iipList is replaced by a new list at the start of each mapping, so a
                    // repeated search never adds to the previous result, and an earlier response
                    // keeps its own list.
                    iipList = ArrayList()
                    // Every branch wraps iipList in a new ApiResponse with the server code and
                    // message, so onNext decides what to display from that code alone. Only code 0
                    // with qualifying groups fills the list.
                    when (it.code) {
                        5001, 5002 -> {
                            return@map ApiResponse<ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>>(it.code, it.msg, iipList)
                        }
                        0 -> {
                            // A null datas ends the mapping with the empty list, and onNext then
                            // shows the no-component error for code 0.
                            val iipLesson = it.datas ?: return@map ApiResponse<ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>>(it.code, it.msg, iipList)
                            // packageName and packageCover are set only on this branch, and copied
                            // for this search. onNext reads the copies only when the code is 0 and
                            // the list is not empty, so they are always assigned by then.
                            packageName = iipLesson.pack_name
                            packageCover = iipLesson.cover
                            searchPackageName = packageName
                            searchPackageCover = packageCover
                            if (iipLesson.list.isNullOrEmpty()) {
                                return@map ApiResponse<ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>>(it.code, it.msg, iipList)
                            }

                            // Groups are split by title. A titled group with lessons becomes one
                            // header whose lessons are its sub-items, an untitled group with
                            // lessons adds them straight to iipList, and groups without lessons
                            // are dropped. Example: titled group A with 2 lessons followed by an
                            // untitled group with 3 gives iipList = [A, l1, l2, l3], with A
                            // holding its own 2 lessons.
                            for(item in iipLesson.list){
                                if(!TextUtils.isEmpty(item.title) && !item.children.isNullOrEmpty()){
                                    val children = IIPLessonBean.IIPListBean.IIPChildrenBean()
                                    // With a child package bean the name is prefixed with that
                                    // package's name and '>', so package P and title T give "P>T".
                                    children.name = if(childBeanOnlyPackageBean != null) "${childBeanOnlyPackageBean.packageListBean.name}>${item.title}" else item.title
                                    children.itemType = 4
                                    children.level = 4
                                    // When isOnlyIIpData is false, the header links either to the
                                    // child package bean or, if that is null, to packageBean,
                                    // never to both.
                                    if (!isOnlyIIpData) {
                                        childBeanOnlyPackageBean?.let { children.courseChildBeanOnlyPackageBean = childBeanOnlyPackageBean }?: kotlin.run { children.packageListBean = packageBean }
                                    }
                                    addIIPChildrenList(children, item.children, packageBean, childBeanOnlyPackageBean, isOnlyIIpData)
                                    iipList.add(children)
                                }else if(TextUtils.isEmpty(item.title) && !item.children.isNullOrEmpty()){
                                    addIIPChildrenList(item.children, packageBean, childBeanOnlyPackageBean, isOnlyIIpData)
                                }
                            }
                            return@map ApiResponse<ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>>(it.code, it.msg, iipList)
                        }
                        else -> {
                            return@map ApiResponse<ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>>(it.code, it.msg, iipList)
                        }
                    }
                    }
                .subscribeWith(object : BaseSubscriber<ApiResponse<ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>>>() {

                    // Loading is shown when the subscription starts and is dismissed later by
                    // onNext or onError.
                    override fun onStart() {
                        super.onStart()
                        mRootView?.showLoading()
                    }

                    override fun onNext(iipLessonBean: ApiResponse<ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>>) {
                        super.onNext(iipLessonBean)
                        when (iipLessonBean.code) {

                            // For these codes, a view that implements IException receives a
                            // ServerException wrapped with code 2.
                            50001,50002 -> {
                                (mRootView as? IException)?.showException(
                                        ApiException(ServerException(2, iipLessonBean.msg), 2))
                                mRootView?.dismissLoading()
                            }
                            0 -> {
                                // Code 0 with an empty list, which includes a null datas or no
                                // qualifying groups, shows a fixed message with code 1002.
                                if (!iipLessonBean.datas.isNullOrEmpty()) {
                                    mRootView?.showAllIIpLessonDataList(iipLessonBean.datas!!,searchPackageName,searchPackageCover,packageBean,isAuto,childBeanOnlyPackageBean)
                                } else {
                                    mRootView?.showError("学习包暂无组件", 1002)
                                }
                            }else ->{
                            // Any other code passes the server's message and code to showError.
                            mRootView?.showError(iipLessonBean.msg,iipLessonBean.code)
                        }
                        }
                        // Runs after every branch, whatever the code.
                        mRootView?.dismissLoading()
                    }

                    // On failure, loading is dismissed and the exception message, or an empty
                    // string if it has none, is passed to showError with the exception's code.
                    override fun onError(e: ApiException) {
                        mRootView?.dismissLoading()
                        if (mRootView != null) {
                            mRootView?.showError(e.message ?: "", e.code)
                        }
                    }

                })
        addSubscription(subscriber)

    }

    /**
     * Turns one server record into a StudyHistoryBean. It reuses the stored history for the index
     * id if one exists, otherwise starts a new one keyed by that id, then overwrites package,
     * unit, time, positions, percentage and user before saving.
     */
    private fun saveRecordToDb(record: CourseRecordBean.RecordBean?) {
        // Null records and those whose index id prints as -1 are skipped without touching storage.
        if (record == null || TextUtils.equals(record.indexId.toString(), "-1")) {
            return
        }

        var history = StudyRecordManager2.getInstance().getHistory(record.indexId)
        if (history == null) {
            history = StudyHistoryBean().apply {
                lesson_id = record.indexId
            }
        }
        history.packageId = record.package_id
        history.menuId = record.unit_id
        // The record time is converted to a timestamp by DateUtils2 and stored in its string form.
        history.last_time = DateUtils2.toTimestamp(record.time).toString()
        history.current_position = record.current_position.toString()
        history.totalPosit = record.total_length.toString()
        // Every '%' is removed, so "45%" is stored as "45"; a value without one is kept as it is.
        history.percent = if (record.percentage.contains("%")) {
            record.percentage.replace("%", "", true)
        } else {
            record.percentage
        }
        // The owner is the session user name, not the SSO id used in the request.
        history.userId = UserSession.getUserName()
        StudyRecordManager2.getInstance().save(history)
    }

    /**
     * Handles lessons of an untitled group. Each lesson is marked level 5 and itemType 5, stamped
     * with the package id and order info, linked to its package, given any service sub-items, and
     * then appended to iipList itself.
     */
    private fun addIIPChildrenList(childrenBeans: List<IIPLessonBean.IIPListBean.IIPChildrenBean>,
                                   packageList: PackageListBean,
                                   bean: CourseChildBeanOnlyPackageBean?,
                                   isIntoIIpData: Boolean) {

        for((index: Int,childrenBean: IIPLessonBean.IIPListBean.IIPChildrenBean)in childrenBeans.withIndex()){
            childrenBean.itemType = 5
            childrenBean.level = 5
            childrenBean.package_id = packageList.id.toString()
            childrenBean.lessonOrderInfo = packageList.lessonOrderInfo
            if (!isIntoIIpData) {
                bean?.let { childrenBean.courseChildBeanOnlyPackageBean = bean } ?: kotlin.run { childrenBean.packageListBean = packageList }
            }
           // A server lesson with service_info gets its type-4 and type-5 work packages as
           // sub-items. Otherwise, module types 2, 6 and 9 that have service labels get one copied
           // bean (level 7, itemType 8) that carries the flattened label data.
           if (childrenBean.isServerLesson && !childrenBean.service_info.isNullOrEmpty()) {
               addWorkPackageIIpLesson(childrenBean, childrenBean.service_info)
           } else if (childrenBean.module_type == 2 || childrenBean.module_type == 6 || childrenBean.module_type == 9) {
                val hasServer = !childrenBean.service_label_info.isNullOrEmpty()

               if(hasServer){
                   val packageChildBean = IIPLessonBean.IIPListBean.IIPChildrenBean(childrenBean)
                   packageChildBean.level = 7
                   packageChildBean.itemType = 8
                   // The cast holds because parseServicePackageData builds and returns an
                   // ArrayList.
                   packageChildBean.serverPackageData = parseServicePackageData(childrenBean) as ArrayList<MultiItemEntity>
                   childrenBean.addSubItem(packageChildBean)
               }

            }
            iipList.add(childrenBean)
        }
    }

    /**
     * Applies the same per-lesson marking as the overload above, but each lesson also points to
     * the header as its parent and becomes a sub-item of that header rather than an entry in
     * iipList. Here the package or child-bean link is set after service sub-items are attached.
     */
    private fun addIIPChildrenList(iipChildrenBean: IIPLessonBean.IIPListBean.IIPChildrenBean,
                                   childrenBeans: List<IIPLessonBean.IIPListBean.IIPChildrenBean>,
                                   packageListBean: PackageListBean,
                                   bean: CourseChildBeanOnlyPackageBean?,
                                   isIntoIIpData: Boolean) {
        for ((index: Int,childrenBean: IIPLessonBean.IIPListBean.IIPChildrenBean) in childrenBeans.withIndex()) {
            childrenBean.itemType = 5
            childrenBean.level = 5
            childrenBean.package_id = packageListBean.id.toString()
            childrenBean.lessonOrderInfo = packageListBean.lessonOrderInfo
            childrenBean.parentIIPChildrenBean = iipChildrenBean

            if (childrenBean.isServerLesson && !childrenBean.service_info.isNullOrEmpty()) {
                addWorkPackageIIpLesson(childrenBean, childrenBean.service_info)
            } else if (childrenBean.module_type == 2 || childrenBean.module_type == 6 || childrenBean.module_type == 9) {
                val hasServer = !childrenBean.service_label_info.isNullOrEmpty()

                if(hasServer){
                    val packageChildBean = IIPLessonBean.IIPListBean.IIPChildrenBean(childrenBean)
                    packageChildBean.level = 7
                    packageChildBean.itemType = 8
                    packageChildBean.serverPackageData = parseServicePackageData(childrenBean) as ArrayList<MultiItemEntity>
                    childrenBean.addSubItem(packageChildBean)
                }

            }

            if (!isIntoIIpData) {
                bean?.let { childrenBean.courseChildBeanOnlyPackageBean = bean } ?: kotlin.run { childrenBean.packageListBean = packageListBean }
            }
            iipChildrenBean.addSubItem(childrenBean)
        }
    }

    /**
     * Attaches only the packages whose getIIpReModuleType is 4 or 5, as level-7, itemType-7
     * sub-items that copy the lesson's order info and point back to it. Other packages are neither
     * changed nor attached.
     */
    private fun addWorkPackageIIpLesson(firstRankIIpChildBean: IIPLessonBean.IIPListBean.IIPChildrenBean, packages: List<IIPLessonBean.IIPListBean.IIPChildrenBean>) {
        for (iipServerWorkPackage: IIPLessonBean.IIPListBean.IIPChildrenBean in packages) {
            if (iipServerWorkPackage.getIIpReModuleType() == 4 || iipServerWorkPackage.getIIpReModuleType() == 5) {
                iipServerWorkPackage.level = 7
                iipServerWorkPackage.itemType = 7
                iipServerWorkPackage.lessonOrderInfo = firstRankIIpChildBean.lessonOrderInfo
                iipServerWorkPackage.parentIIPChildrenBean = firstRankIIpChildBean

                firstRankIIpChildBean.addSubItem(iipServerWorkPackage)
            }

        }
    }

    // Flattens the service labels into list items, with separator line items between them
    private fun parseServicePackageData(iipChildrenBean: IIPLessonBean.IIPListBean.IIPChildrenBean): List<MultiItemEntity> {

        // Example: label 1 with units u1 and u2 and no packages, then label 2 with one package
        // whose tasks are t1 (type 4) and t2 (type 5), gives [name1, u1, line12, u2, line14,
        // name2, t1, line12, t2].
        val serverPackage = ArrayList<MultiItemEntity>()

        for ((index: Int, iipServerLabel: IIPServerLabel) in iipChildrenBean.service_label_info.withIndex()) {

            val serviceName = IIPServerLabel().IIPServerLabelUIImp()
            serviceName.service_name = iipServerLabel.service_name
            serverPackage.add(serviceName)

            if (!iipServerLabel.unit_list.isNullOrEmpty()) {
                for ((index,unitList: IIPLessonBean.IIPListBean.IIPChildrenBean) in iipServerLabel.unit_list.withIndex()) {

                    // Units become itemType 13 entries carrying the lesson's order info and
                    // parent. A line of value 12 separates consecutive units, with none after the
                    // last one.
                    unitList.itemType = 13
                    unitList.lessonOrderInfo = iipChildrenBean.lessonOrderInfo
                    unitList.parentIIPChildrenBean = iipChildrenBean

                    serverPackage.add(unitList)
                    if (index != iipServerLabel.unit_list.size - 1) {
                        serverPackage.add(IIPServerLabel().IIPServerLabelUILineImp(12))
                    }
                }
            }

            if (!iipServerLabel.service_package_list.isNullOrEmpty()) {

                // A line of value 15 separates the unit block from the task block only when the
                // label has both.
                if (!iipServerLabel.unit_list.isNullOrEmpty()) {
                    serverPackage.add(IIPServerLabel().IIPServerLabelUILineImp(15))
                }

                iipServerLabel.service_package_list.forEachIndexed { packageIndex, iipServerWorkPackage ->
                    if (!iipServerWorkPackage.task_list.isNullOrEmpty()) {
                        iipServerWorkPackage.task_list.forEachIndexed { taskIndex, iipChildrenBeanOnlyPackageBean ->
                            if (iipChildrenBeanOnlyPackageBean.getIIpReModuleType() == 4 || iipChildrenBeanOnlyPackageBean.getIIpReModuleType() == 5) {
                                iipChildrenBeanOnlyPackageBean.itemType = 11
                                iipChildrenBeanOnlyPackageBean.lessonOrderInfo = iipChildrenBean.lessonOrderInfo
                                iipChildrenBeanOnlyPackageBean.parentIIPChildrenBean = iipChildrenBean
                                iipChildrenBeanOnlyPackageBean.service_catalog_name = iipServerLabel.service_name
                                serverPackage.add(iipChildrenBeanOnlyPackageBean)
                                // A separator follows a shown task only when another shown task
                                // comes after it in this label.
                                if (iipServerWorkPackage.task_list.drop(taskIndex + 1).any { it.getIIpReModuleType() == 4 || it.getIIpReModuleType() == 5 }
                                        || iipServerLabel.service_package_list.drop(packageIndex + 1).any { p -> p.task_list?.any { it.getIIpReModuleType() == 4 || it.getIIpReModuleType() == 5 } == true }) {
                                    serverPackage.add(IIPServerLabel().IIPServerLabelUILineImp(12))
                                }
                            }
                        }
                    }
                }
            }
            // A line of value 14 follows every label except the last, so a single label gets none.
            if(iipChildrenBean.service_label_info.size>1){
                if(index < iipChildrenBean.service_label_info.size-1){
                    serverPackage.add(IIPServerLabel().IIPServerLabelUILineImp(14))
                }
            }

        }

        return serverPackage
    }
}
