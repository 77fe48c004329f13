/*
 * Posts a study-service detail request, turns the response into a flat list of MultiItemEntity
 * rows for the view, and filters such lists by module type and homework state. The request's JSON
 * body carries the user's sso id, the order number, type and business id, and the gateway token
 * goes in a header. Types 1, 2 and 3 read service packages, whose units and homework tasks are
 * attached as sub items. Any other type reads the children as lessons. The public filter methods
 * rely on the itemType codes these items carry: 3 for packages, 5 for lessons, 11 for tasks and 13
 * for units or simple lessons.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.IIPServerPackageList
import com.dalrotia.onlinesdk.course.bean.IIPServerParent
import com.dalrotia.onlinesdk.course.bean.IIPServerWorkPackage
import com.dalrotia.onlinesdk.course.mvp.contract.PreviewClassContract
import com.google.gson.Gson

import kotlin_base.base.BasePresenter

import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber

class F2FClassServerPresenter : BasePresenter<PreviewClassContract.View>(),
    PreviewClassContract.Presenter {

    override fun doRequestStudyServerDetail(order: String,type:Int,businessId:Int) {
        // Chooses the mapping branch: types 1 to 3 read list.service_list, and any other type (for
        // example 4) reads list.children.
        val isIIP = (type == 1  || type == 2 || type == 3)
        // The built params map is serialized by Gson into the JSON request body.
        val parmas = RequestParams.Builder()
            .add("sso_id", UserSession.getSsoUserId())
            .add("system_order_num", order)
            .add("type",type)
            .add("business_id",businessId)
        // The subscription is registered through addSubscription from BasePresenter.
        addSubscription(SmartHttp.post("${ApiPaths.studyBaseUrl}/api/v2/course/srv/info")
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .upJson(Gson().toJson(parmas.build().params))
            .execute(IIPServerParent::class.java)
            .map { t ->
                val list: ArrayList<MultiItemEntity> = arrayListOf()
                // When the response has no list, or the chosen source is null or empty, an empty
                // list still reaches onNext.
                if(t.list!=null) {
                    if(isIIP) {
                        if(t.list.service_list!=null && t.list.service_list.isNotEmpty()) {
                            list.addAll(addIIpChildServerList(t.list.service_list))
                        }
                    }else {
                        t.list.run {
                            if (children != null && children.isNotEmpty())
                                list.addAll(addIIpStudyPackageList(children))
                        }
                    }
                }
                return@map list
            }
            .subscribeWith(object : BaseSubscriber<ArrayList<MultiItemEntity>>() {
                // The view always gets showException, gets showError only when the exception has a
                // message, and always has its loading dismissed.
                override fun onError(e: ApiException) {
                    mRootView?.showException(e)
                    e.message?.run {
                        mRootView?.showError(this, e.code)
                    }
                    mRootView?.dismissLoading()
                }

                // Loading is dismissed here and also in onNext, so one successful response calls
                // dismissLoading twice.
                override fun onComplete() {
                    super.onComplete()
                    mRootView?.dismissLoading()
                }

                // Loading is shown when the subscription starts, before the request completes.
                override fun onStart() {
                    super.onStart()
                    mRootView?.showLoading()
                }

                override fun onNext(t: ArrayList<MultiItemEntity>) {
                    super.onNext(t)
                    mRootView?.showStudyServerDetailInfo(t)
                    mRootView?.dismissLoading()
                }
            }))

    }

    /**
     * Keeps only lessons of itemType 5 that have at least one child passing the state filter, and
     * drops every other item. For example, [lesson A with children x and y, where only y matches
     * "0", unit U] gives [a clone of A whose sub items are [y]]. An empty target returns a new
     * empty list.
     */
    fun getParentLessonFilterWork(target:ArrayList<MultiItemEntity>,workState:String):ArrayList<MultiItemEntity> {
        if(target.isEmpty()){
            return arrayListOf()
        }else{
            val filter:ArrayList<MultiItemEntity> = arrayListOf()
            target.forEach {
                if(it.itemType == 5 && it is IIPLessonBean.IIPListBean.IIPChildrenBean){
                    getLessonFilterNoShowChild(it,workState).run {
                        if(this.size>0){
                            // The filtered children go onto a clone, and the lesson held in target
                            // keeps its own sub items for later filter calls.
                            val lesson = it.clone()
                            // The cast holds because the itemType 5 branch of
                            // getLessonFilterNoShowChild adds only the lesson's own
                            // IIPChildrenBean children.
                            lesson.setSubItems(this as ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>)
                            filter.add(lesson)
                        }
                    }
                }
            }
            return filter
        }
    }

    /**
     * 列表2层
     *（此处为IIP的服务套餐数据格式）
     */
    private fun addIIpChildServerList(list:ArrayList<IIPServerPackageList>?):ArrayList<MultiItemEntity>{
        val mListData = arrayListOf<MultiItemEntity>()
        if (list.isNullOrEmpty())  return mListData
        list.forEach {
            // A fresh bean per package serves only as the parent reference and order-info source
            // for that package's units and tasks. Its module_type is set only when the package's
            // module_type string parses as an Int.
            val item = IIPLessonBean.IIPListBean.IIPChildrenBean()
            it.module_type.toIntOrNull()?.let { module ->
                item.module_type = module
            }
            parseServicePackageData(it,item)
            // A package is emitted only if parsing gave it at least one unit or homework task, so
            // empty packages vanish from the result.
            if (it.hasSubItem()){
                // The cast requires the last sub item to be an IIPChildrenBean. Marking it
                // isLastItem lets the row know it ends its package.
                val lastItem = it.subItems[it.subItems.size - 1] as IIPLessonBean.IIPListBean.IIPChildrenBean
                lastItem.isLastItem = true
                // The package itself becomes the row, not the helper bean built above.
                mListData.add(it)
            }
        }
        return mListData
    }

    /**
     * 章节课程数据：类型19且含服务信息的作为课程项，其余简单封装
     */
    private fun addIIpStudyPackageList(children:ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>?):ArrayList<MultiItemEntity>{
        val mListData = arrayListOf<MultiItemEntity>()
        if (!children.isNullOrEmpty()) {
            children.forEach {
                // Only module_type 19 with a non-empty service_info becomes a lesson row of
                // itemType 5. Every other child goes through addSimpleIIpLesson.
                if (it.module_type == 19 && !it.service_info.isNullOrEmpty()) {
                    it.itemType = 5
                    mListData.add(it)
                } else {
                    addSimpleIIpLesson(mListData, it)
                }
            }
        }
        return mListData
    }

    /**
     * 解析服务包数据结构
     */
    private fun parseServicePackageData(packageList: IIPServerPackageList,iipChildrenBean: IIPLessonBean.IIPListBean.IIPChildrenBean){
        // Units are added before any task, so within a package all unit rows come first in the sub
        // items.
        if (!packageList.unit_list.isNullOrEmpty()){ // 直接在这一级显示
            packageList.unit_list.forEach {
                it.itemType = 13 // 关联章节显示在同一级
                it.lessonOrderInfo = iipChildrenBean.lessonOrderInfo
                it.parentIIPChildrenBean = iipChildrenBean
                it.itemDataFrom = 1
                it.level = 1
                packageList.addSubItem(it)
            }
        }
        // service_package_list is iterated without a null check, unlike task_list.
        packageList.service_package_list.forEachIndexed { packageIndex, servicePackage ->
            servicePackage.task_list?.let { taskList ->
                taskList.forEachIndexed { index, task ->
                    if (task.iIpReModuleType == 4 || task.iIpReModuleType == 5) { // 作业任务
                        task.itemType = 11
                        task.lessonOrderInfo = iipChildrenBean.lessonOrderInfo
                        task.parentIIPChildrenBean = iipChildrenBean
                        task.level = 1
                        task.itemDataFrom = 1
                        // The flag is false only for the task at the last index of the last
                        // package's full task_list. If that task is not type 4 or 5, every added
                        // task keeps the line. With two packages and three tasks in the second,
                        // only packageIndex 1, index 2 gets false.
                        task.isShowPreLine = if (packageIndex == packageList.service_package_list.size - 1 && servicePackage.task_list.size - 1 == index) {
                            false
                        } else {
                            true
                        }
                        packageList.addSubItem(task)
                    }
                }
            }

        }
    }

    /**
     * 简单新增Iip封装数据
     */
    private fun addSimpleIIpLesson(list:ArrayList<MultiItemEntity>,lesson:IIPLessonBean.IIPListBean.IIPChildrenBean){
        // Marks the lesson as a level 7, itemType 13 row and appends it to the given list.
        lesson.run {
            level = 7
            itemType = 13
            lesson.itemDataFrom = 1
            list.add(this)
        }
    }

    /**获取直播或录播筛选后的数据【-1 全部】 */
    fun getParentLiveOrVideoLessonFilterWork(target: ArrayList<MultiItemEntity>, moduleType: String, workState: String, filterOrSortedLiveList: MutableList<MultiItemEntity>):ArrayList<MultiItemEntity> {
        if(target.isEmpty()){
            return arrayListOf()
        }else{
            val filterModuleTypeList = arrayListOf<MultiItemEntity>()
            target.forEach {
                if(it.itemType == 3 && it is IIPServerPackageList && (moduleType == "-1" || it.module_type == moduleType)){ // 过滤筛选“直播or录播”
                    filterModuleTypeList.add(it)
                }
            }
            if (workState == "-1"){ // 直播or录播 不区分未完成or已完成作业
                // filterOrSortedLiveList is appended to and never cleared here, so it receives
                // only the packages, without their sub items.
                filterOrSortedLiveList.addAll(filterModuleTypeList)
                val sortedLiveList = arrayListOf<MultiItemEntity>()
                filterModuleTypeList.forEach {
                    if (it.itemType == 3 && it is IIPServerPackageList) {
                        sortedLiveList.add(it)
                        if (it.hasSubItem() && it.isExpanded) { // 展开状态也添加子节点数据
                            sortedLiveList.addAll(it.subItems)
                        }
                    }
                }
                return sortedLiveList
            } else { // state为0【待完成作业】或者1【已完成作业】
                val filter:ArrayList<MultiItemEntity> = arrayListOf()
                filterModuleTypeList.forEach {
                    // This repeats the first-pass condition, so it is already true for every
                    // element here.
                    if(it.itemType == 3 && it is IIPServerPackageList && (moduleType == "-1" || it.module_type == moduleType)){
                        getLessonFilterNoShowChild(it,workState).run { // 进入服务包
                            if(this.size>0){
                                // The clone receives the filtered children as sub items and copies
                                // the original's service_package_list and unit_list references.
                                val lessonPackage = it.clone()
                                (lessonPackage as IIPServerPackageList).service_package_list = it.service_package_list
                                lessonPackage.unit_list = it.unit_list // 关联章节
                                // These children are the same objects held in the original
                                // package's sub items, so the reset and the mark below change the
                                // flags there too. If children [t1, t2, t3] filter to [t1, t2],
                                // then t2 becomes the last item.
                                this.forEach { child ->
                                    if(child is IIPLessonBean.IIPListBean.IIPChildrenBean){
                                        child.isLastItem = false
                                    }
                                }
                                (this.last() as? IIPLessonBean.IIPListBean.IIPChildrenBean)?.run { // 列表最后一项
                                    isLastItem = true
                                }
                                lessonPackage.setSubItems(this)
                                // The expansion state is copied so that an expanded package's
                                // filtered children are flattened into the returned rows below.
                                lessonPackage.isExpanded = it.isExpanded
                                filter.add(lessonPackage)
                            }
                        }
                    }
                }
                filterOrSortedLiveList.addAll(filter)
                val sortedLiveList = arrayListOf<MultiItemEntity>()
                filter.forEach {
                    sortedLiveList.add(it)
                    if (it.itemType == 3 && it is IIPServerPackageList) {
                        if (it.hasSubItem() && it.isExpanded) { // 展开状态也添加子节点数据
                            sortedLiveList.addAll(it.subItems)
                        }
                    }
                }
                return sortedLiveList
            }
        }
    }

    // 获取列表：作业列表筛选（待完成、已完成）
    fun getHomeWorkByState(target: ArrayList<MultiItemEntity>, workState: String):ArrayList<MultiItemEntity> {
        // Works on the flat row list: lessons of itemType 5 are checked by isWorkFinished, units
        // of itemType 13 by isRequireType, and all other rows are dropped.
        if(target.isEmpty()){
            return arrayListOf()
        }else{
            val filterHomeworkList = arrayListOf<MultiItemEntity>()
            target.forEach {
                if(it.itemType == 5 && it is IIPLessonBean.IIPListBean.IIPChildrenBean) { // 课程数据
                    // "-1" keeps every lesson, and any state other than "0" or "-1" keeps only
                    // finished lessons here. Service items below also treat "-1" as all.
                    when (workState) {
                        "-1" -> filterHomeworkList.add(it) // 全部
                        "0" -> { // 待完成作业
                            if(!it.isWorkFinished) {
                                filterHomeworkList.add(it)
                            }
                        }
                        else -> { // 已完成作业
                            if(it.isWorkFinished) {
                                filterHomeworkList.add(it)
                            }
                        }
                    }
                }else if(it.itemType == 13 && it is IIPLessonBean.IIPListBean.IIPChildrenBean) { // 服务包数据
                    // A type 13 row must also be a homework type, so "-1" still drops units that
                    // are not homework.
                    if((workState == "-1" || it.isRequireType(workState)) && it.isHomeWorkType()){
                        filterHomeworkList.add(it)
                    }
                }
            }
            return filterHomeworkList
        }
    }

    /**
     * 按作业状态筛选子节点（-1 为全部）
     * 列表3层
     */
    private fun getLessonFilterNoShowChild(entity: MultiItemEntity, s: String): java.util.ArrayList<MultiItemEntity> {
        val filterIIPLessonList = java.util.ArrayList<MultiItemEntity>()
        if (entity.itemType == 3 && entity is IIPServerPackageList && entity.hasSubItem()) {
            for (subItem: MultiItemEntity in entity.subItems) {
                // A work package is kept when at least one of its tasks matches, see hasStateWork.
                if (subItem is IIPServerWorkPackage && hasStateWork(subItem, s)) { // 服务套餐
                    filterIIPLessonList.add(subItem)
                }
                // Task rows of itemType 11 are kept when s is "-1" or they have the required
                // state.
                if (subItem.itemType == 11 && subItem is IIPLessonBean.IIPListBean.IIPChildrenBean && (s == "-1" || subItem.isRequireType(s))) {
                    filterIIPLessonList.add(subItem)
                }
            }
            return filterIIPLessonList
        } else if (entity.itemType == 5 && entity is IIPLessonBean.IIPListBean.IIPChildrenBean && entity.hasSubItem()) {
            for (subItem: IIPLessonBean.IIPListBean.IIPChildrenBean in entity.subItems) {
                // For "-1" every child is kept, and otherwise isRequireType(s) decides.
                if ((subItem is IIPLessonBean.IIPListBean.IIPChildrenBean && s == "-1") || subItem.isRequireType(s)) {
                    filterIIPLessonList.add(subItem)
                }
            }
            return filterIIPLessonList
        }
        return filterIIPLessonList
    }

    /**
     * 服务包中是否有【待完成(0)，已完成(1)】作业
     */
    private fun hasStateWork(servicePackage: IIPServerWorkPackage, state: String): Boolean {
        // Returns true at the first matching task. A null or empty task_list gives false, even for
        // "-1".
        servicePackage.task_list?.forEach {
            if ((state == "-1" || it.isRequireType(state))){
                return true
            }
        }
        return false
    }
}
