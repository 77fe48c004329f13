/*
 * Turns course-list entities into Lesson lists and finds the course, package and IIP items that
 * match a study record or a LessonOrderInfo. It also formats progress and label text and routes a
 * tap on an IIP item to the matching screen. The finders walk a flat ArrayList<MultiItemEntity> of
 * adapter entities, go one level down into sub items, and match on package id plus menu id
 * compared as text. Study progress comes from StudyRecordManager2 and is read fresh on every call.
 * The only stored field is the update-tip dialog, held while showUpdateTipDialog runs, and the one
 * instance comes from the companion.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.app.ExerciseManager
import com.dalrotia.onlinesdk.course.app.LiveCourseManager
import com.dalrotia.onlinesdk.course.bean.CourseChildBeanOnlyPackageBean
import com.dalrotia.onlinesdk.course.bean.CourseInfoBean
import com.dalrotia.onlinesdk.course.bean.CourseInfoBean.CourseRootBean.CourseChildBean
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean
import com.dalrotia.onlinesdk.course.bean.IIPServerPackageList
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import com.dalrotia.onlinesdk.course.bean.PDFLesson
import com.dalrotia.onlinesdk.course.bean.PackageListBean
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog

/**
 * The constructor is private, so the shared instance comes from the companion's instance property
 * or from getOrCreateInstance.
 */
class LessonStatusManager private constructor() {
      /**
       * True only when a first study record exists, its package id equals the bean's package id,
       * and its menu id as text equals the bean's menu id as text. The record is fetched again
       * through firstRecordBean on each call.
       */
      fun isLastPlayVideoIIPBean(iipChildrenBean: IIPListBean.IIPChildrenBean): Boolean {
        val bean: StudyHistoryBean? = firstRecordBean
        return bean != null && bean.getPackageId() == iipChildrenBean.getPackage_id() && iipChildrenBean.getMenu_id()
            .toString() == bean.getMenuId().toString()
    }

    /**
     * Linear search of one sub-item list. It returns the first bean whose order-info package id
     * equals info's package id as text and whose menu id text equals info's menu id. It returns
     * null when the list is null, empty or has no match.
     */
    private fun findIIPBeanInListByLessonOrderInfo(
        list: ArrayList<IIPListBean.IIPChildrenBean>?,
        info: LessonOrderInfo
    ): IIPListBean.IIPChildrenBean? {
        if (list == null || list.isEmpty()) {
            return null
        }
        for (iipChildrenBean: IIPListBean.IIPChildrenBean in list) {
            val lessonOrderInfo: LessonOrderInfo = iipChildrenBean.getLessonOrderInfo()
            // Both ids are compared as text, so a package id of "07" does not match "7". The
            // bean's menu id is turned into text before the comparison.
            if (lessonOrderInfo.getPackageId() == info.getPackageId().toString() && TextUtils.equals(
                    iipChildrenBean.getMenu_id().toString(),
                    info.getMenuId()
                )
            ) {
                return iipChildrenBean
            }
        }
        return null
    }

    //获取第一条学习记录
    val firstRecordBean: StudyHistoryBean?
        get() = StudyRecordManager2.getInstance().getFirstRecord()

    //将课表中的视频课节转换为lesson
    fun convertThePackageVideoListToLesson(courseList: ArrayList<MultiItemEntity>): ArrayList<Lesson> {
        // Builds the video playlist that doOnClickIIpItem hands to the player. Lessons come out in
        // list order and each is made with createLessonWithLock. An entry whose type text does not
        // parse as a number counts as -1 and is never taken.
        val list: ArrayList<Lesson> = ArrayList<Lesson>()
        if (courseList.isEmpty()) return list
        for (multiItemEntity: MultiItemEntity? in courseList) {
            // For item type 5, video children inside the first sub item's server package data are
            // added first, and only then is the entry itself checked, so children come before
            // their parent in the result.
            if (multiItemEntity is IIPListBean.IIPChildrenBean && multiItemEntity.getItemType() == 5) {
                if (!multiItemEntity.getService_label_info()
                        .isNullOrEmpty() && !multiItemEntity.getSubItems()
                        .isNullOrEmpty() && !multiItemEntity.getSubItems()
                        .get(0).getServerPackageData().isNullOrEmpty()
                ) {
                    for (entity: MultiItemEntity? in multiItemEntity.getSubItems()
                        .get(0).getServerPackageData()) {
                        if (entity is IIPListBean.IIPChildrenBean) {
                            val childrenBean: IIPListBean.IIPChildrenBean =
                                entity as IIPListBean.IIPChildrenBean
                            if (childrenBean.getModule_type() == 2 || (childrenBean.getType()
                                    .toIntOrNull() ?: -1) == 2
                            ) {
                                list.add(childrenBean.createLessonWithLock())
                            }
                        }
                    }
                }
                // Because && binds tighter than ||, this reads: module type 2, or else a server
                // lesson with no service info whose type is 2.
                if ((multiItemEntity as IIPChildrenBean).getModule_type() == 2 || (multiItemEntity as IIPChildrenBean).isServerLesson() && (multiItemEntity as IIPChildrenBean).getService_info() == null && ((multiItemEntity as IIPChildrenBean).getType()
                        .toIntOrNull() ?: -1) == 2
                ) {
                    list.add((multiItemEntity as IIPChildrenBean).createLessonWithLock())
                }
            }
            // Server package lists add only those sub items that are server lessons of type 2.
            if (multiItemEntity is IIPServerPackageList) {
                if ((multiItemEntity as IIPServerPackageList).hasSubItem()) {
                    for (entity: MultiItemEntity? in (multiItemEntity as IIPServerPackageList).getSubItems()) {
                        if (entity is IIPListBean.IIPChildrenBean) {
                            if ((entity as IIPChildrenBean).isServerLesson() && ((entity as IIPChildrenBean).getType()
                                    .toIntOrNull() ?: -1) == 2
                            ) {
                                list.add((entity as IIPChildrenBean).createLessonWithLock())
                            }
                        }
                    }
                }
            }
            // Item type 13 entries are taken on their own. A type-5 entry cannot match here, so
            // this branch and the type-5 branch never add the same entry twice.
            if (multiItemEntity is IIPListBean.IIPChildrenBean) {
                if ((multiItemEntity as IIPChildrenBean).getItemType() == 13 && (multiItemEntity as IIPChildrenBean).isServerLesson() && ((multiItemEntity as IIPChildrenBean).getType()
                        .toIntOrNull() ?: -1) == 2
                ) {
                    list.add((multiItemEntity as IIPChildrenBean).createLessonWithLock())
                }
            }
        }
        return list
    }

    /**
     * Finds the IIP bean a study record points to. For item type 4 with sub items, the sub items
     * are searched before the entry itself, so a matching child wins over its parent. Only one
     * level of nesting is examined, and the first match in list order is returned, else null.
     */
    fun findIIPBeanByCourseRecord(
        courseList: ArrayList<MultiItemEntity>,
        courseRecordBean: StudyHistoryBean
    ): IIPListBean.IIPChildrenBean? {
        if (courseList.isEmpty()) return null
        for (entity: MultiItemEntity? in courseList) {
            if (entity is IIPListBean.IIPChildrenBean) {
                val childrenBean: IIPListBean.IIPChildrenBean =
                    entity as IIPListBean.IIPChildrenBean
                if (childrenBean.getItemType() == 4 && childrenBean.hasSubItem()) {
                    // The cast assumes the sub items of a type-4 entry are IIPChildrenBean objects
                    // held in an ArrayList; any other list type fails the cast.
                    val list: IIPListBean.IIPChildrenBean? = findIIPBeanInListByCourseRecord(
                        childrenBean.getSubItems() as ArrayList<IIPListBean.IIPChildrenBean>, courseRecordBean
                    )
                    if (list != null) {
                        return list
                    }
                }
                val lessonOrderInfo: LessonOrderInfo = childrenBean.getLessonOrderInfo()
                // Uses the same rule as findIIPBeanInListByCourseRecord: package id and menu id,
                // both compared as text.
                if (lessonOrderInfo.getPackageId() == courseRecordBean.getPackageId().toString() && TextUtils.equals(
                        childrenBean.getMenu_id().toString(), courseRecordBean.getMenuId()
                    )
                ) {
                    return childrenBean
                }
            }
        }
        return null
    }

    /**
     * Searches one sub-item list for the bean whose package id and menu id match the record. A
     * null, empty or unmatched list gives null.
     */
    private fun findIIPBeanInListByCourseRecord(
        list: ArrayList<IIPListBean.IIPChildrenBean>?,
        bean: StudyHistoryBean
    ): IIPListBean.IIPChildrenBean? {
        if (list == null || list.isEmpty()) return null
        for (iipChildrenBean: IIPListBean.IIPChildrenBean in list) {
            val lessonOrderInfo: LessonOrderInfo = iipChildrenBean.getLessonOrderInfo()
            if (lessonOrderInfo.getPackageId() == bean.getPackageId().toString() && TextUtils.equals(
                    iipChildrenBean.getMenu_id().toString(),
                    bean.getMenuId()
                )
            ) {
                return iipChildrenBean
            }
        }
        return null
    }

    //添加目录
    private fun addCatalog(s: String): Lesson {
        // Builds a title-only Lesson that convertLessonsByIIPBean uses as a section header. Only
        // the name and the lesson type "1002" are set.
        val lesson: Lesson = Lesson()
        lesson.setLesson_name(s)
        lesson.setLesson_type("1002")
        return lesson
    }

    //根据lesson info 查找
    fun findIIPBeanByLessonOrderInfo(
        courseList: ArrayList<MultiItemEntity>,
        info: LessonOrderInfo?
    ): IIPListBean.IIPChildrenBean? {
        // Same walk as findIIPBeanByCourseRecord, but keyed by a LessonOrderInfo. A null info
        // returns null before any scanning.
        if (courseList.isEmpty()) return null
        if (info == null) return null
        for (entity: MultiItemEntity? in courseList) {
            if (entity is IIPListBean.IIPChildrenBean) {
                val childrenBean: IIPListBean.IIPChildrenBean =
                    entity as IIPListBean.IIPChildrenBean
                if (childrenBean.getItemType() == 4 && childrenBean.hasSubItem()) {
                    val list: IIPListBean.IIPChildrenBean? = findIIPBeanInListByLessonOrderInfo(
                        childrenBean.getSubItems() as ArrayList<IIPListBean.IIPChildrenBean>, info
                    )
                    if (list != null) {
                        return list
                    }
                }
                val lessonOrderInfo: LessonOrderInfo = childrenBean.getLessonOrderInfo()
                if (lessonOrderInfo.getPackageId() == info.getPackageId().toString() && TextUtils.equals(
                        childrenBean.getMenu_id().toString(),
                        info.getMenuId()
                    )
                ) {
                    return childrenBean
                }
            }
        }
        return null
    }

    /**
     * Finds the package a study record belongs to and skips expired packages, so a record whose
     * only matching package has expired gives null. Course entries are searched through their sub
     * items and single-package entries through their wrapped package. The first unexpired match in
     * list order is returned.
     */
    fun findPackageBeanByCourseRecord(
        courseList: ArrayList<MultiItemEntity>,
        courseRecordBean: StudyHistoryBean
    ): PackageListBean? {
        if (courseList.isEmpty()) return null
        for (entity: MultiItemEntity? in courseList) {
            if (entity is CourseInfoBean.CourseRootBean.CourseChildBean) {
                val courseChildBean: CourseChildBean = entity as CourseChildBean
                if (!courseChildBean.getSubItems().isNullOrEmpty()) {
                    for (bean: PackageListBean in courseChildBean.getSubItems()) {
                        val lessonOrderInfo: LessonOrderInfo = bean.getLessonOrderInfo()
                        // Only the package id is compared here; the record's menu id plays no
                        // part.
                        if (lessonOrderInfo.getPackageId() == courseRecordBean.getPackageId().toString()
                            && !bean.isExpired()
                        ) {
                            return bean
                        }
                    }
                }
            }
            if (entity is CourseChildBeanOnlyPackageBean) {
                val courseChildBeanOnlyPackageBean: CourseChildBeanOnlyPackageBean =
                    entity as CourseChildBeanOnlyPackageBean
                val lessonOrderInfo: LessonOrderInfo =
                    courseChildBeanOnlyPackageBean.getPackageListBean().getLessonOrderInfo()
                if (lessonOrderInfo.getPackageId() == courseRecordBean.getPackageId().toString()
                    && !courseChildBeanOnlyPackageBean.getPackageListBean()
                        .isExpired()
                ) {
                    return courseChildBeanOnlyPackageBean.getPackageListBean()
                }
            }
        }
        return null
    }

    /**
     * Unlike most finders here, this one keeps scanning after a hit. Every matching package gets
     * its index stored through setTagPosition, and the last match is returned. A match is judged
     * by == against the bean's own package, and packages without sub items are passed over.
     * Example: matches at indices 2 and 6 return the package at 6, tagged with 6.
     */
    fun findPackageBeanByIIPBean(
        courseList: ArrayList<MultiItemEntity>,
        iipChildrenBean: IIPListBean.IIPChildrenBean
    ): PackageListBean? {
        if (courseList.isEmpty()) return null
        var target: PackageListBean? = null
        for (i in courseList.indices) {
            val entity: MultiItemEntity = courseList.get(i)
            if (entity is PackageListBean) {
                val packageListBean: PackageListBean = entity as PackageListBean
                if (!packageListBean.getSubItems()
                        .isNullOrEmpty() && entity == iipChildrenBean.getPackageListBean()
                ) {
                    packageListBean.setTagPosition(i)
                    target = packageListBean
                }
            }
        }
        return target
    }

    /**
     * Matches on numeric id: the info's package id text is parsed to Int, so "07" matches id 7,
     * while text that does not parse gives null and matches nothing. Course entries are searched
     * through getList() rather than getSubItems(). Expiry is not checked, and the first match
     * wins.
     */
    fun findPackageListBeanByLessonOrderInfo(
        courseList: ArrayList<MultiItemEntity>,
        info: LessonOrderInfo?
    ): PackageListBean? {
        if (courseList.isEmpty()) return null
        if (info == null) return null
        for (entity: MultiItemEntity? in courseList) {
            if (entity is CourseInfoBean.CourseRootBean.CourseChildBean) {
                val courseChildBean: CourseChildBean = entity as CourseChildBean
                if (courseChildBean.getList().isNotEmpty()) {
                    for (bean: PackageListBean in courseChildBean.getList()) {
                        val packageListBeanId: Int = bean.getId()
                        val infoPackageId: Int? = info.getPackageId().toIntOrNull()
                        if (packageListBeanId == infoPackageId) {
                            return bean
                        }
                    }
                }
            }
            if (entity is CourseChildBeanOnlyPackageBean) {
                val courseChildBeanOnlyPackageBean: CourseChildBeanOnlyPackageBean =
                    entity as CourseChildBeanOnlyPackageBean
                val packageListBeanId: Int =
                    courseChildBeanOnlyPackageBean.getPackageListBean().getId()
                val infoPackageId: Int? = info.getPackageId().toIntOrNull()
                if (packageListBeanId == infoPackageId) {
                    return courseChildBeanOnlyPackageBean.getPackageListBean()
                }
            }
        }
        return null
    }

    /**
     * Returns the course entry whose sub items contain the package, judged by contains. As in
     * findPackageBeanByIIPBean, all entries are scanned, each match is tagged with its index, and
     * the last one is returned.
     */
    fun findCourseBeanByPackageBean(
        courseList: ArrayList<MultiItemEntity>,
        packageBean: PackageListBean
    ): CourseInfoBean.CourseRootBean.CourseChildBean? {
        if (courseList.isEmpty()) return null
        var target: CourseChildBean? = null
        for (i in courseList.indices) {
            val entity: MultiItemEntity = courseList.get(i)
            if (entity is CourseChildBean) {
                val courseChildBean: CourseChildBean = entity as CourseChildBean
                if (!courseChildBean.getSubItems()
                        .isNullOrEmpty() && courseChildBean.getSubItems().contains(packageBean)
                ) {
                    courseChildBean.setTagPosition(i)
                    target = courseChildBean
                }
            }
        }
        return target
    }

    //将IIP课节列表转换为lesson列表，目录转换为标题项
    fun convertLessonsByIIPBean(iipData: ArrayList<IIPListBean.IIPChildrenBean>): ArrayList<Lesson> {
        // Flattens IIP data into lessons for display. Item type 4 becomes a header through
        // addCatalog when it has a name, item type 5 becomes one or more lessons, and every other
        // item type is dropped. Lessons here come from createLesson, not createLessonWithLock, and
        // locked type-5 entries are skipped. A null element in iipData throws at the !!.
        val list: ArrayList<Lesson> = ArrayList<Lesson>()
        if (iipData.isEmpty()) {
            return list
        }
        for (childrenBean: IIPListBean.IIPChildrenBean? in iipData) {
            if (childrenBean!!.getItemType() == 4) {
                if (!TextUtils.isEmpty(childrenBean!!.getName())) {
                    list.add(addCatalog(childrenBean!!.getName()))
                }
            } else if (childrenBean!!.getItemType() == 5) {
                if (childrenBean!!.isLockIng()) continue
                // A module-19 entry with sub items is replaced by its children; the entry itself
                // adds no lesson.
                if (childrenBean!!.getModule_type() == 19 && childrenBean!!.hasSubItem()) {
                    // subItem 也要增加进来
                    for (child: IIPListBean.IIPChildrenBean in childrenBean!!.getSubItems()) {
                        list.add(child.createLesson())
                    }
                } else {
                    // An entry with label info and sub items takes its lessons from its first sub
                    // item's server package data, keeping items of type 11 or 13. If that data is
                    // null, the entry adds nothing.
                    if (childrenBean!!.getService_label_info() != null && childrenBean!!.hasSubItem()) {
                        if (childrenBean!!.getSubItems()
                                .get(0).getServerPackageData() != null
                        ) {
                            for (multiItemEntity: MultiItemEntity in childrenBean!!.getSubItems()
                                .get(0).getServerPackageData()) {
                                // The cast assumes that items of these two types are
                                // IIPChildrenBean.
                                if (multiItemEntity.getItemType() == 11 || multiItemEntity.getItemType() == 13) {
                                    list.add(
                                        (multiItemEntity as IIPChildrenBean).createLesson()
                                    )
                                }
                            }
                        }
                    } else {
                        list.add(childrenBean.createLesson())
                    }
                }
            }
        }
        return list
    }

    /**
     * Returns a progress label built from the stored percent, e.g. the prefix followed by "45%"
     * when the stored value is "45". With no record, or a percent of exactly "0", it returns an
     * empty string; a stored "0.0" still yields a label.
     */
    fun getLastPlayPercentage(lessonId: String): String {
        val studyHistoryBean = StudyRecordManager2.getInstance().getStudyRecord(lessonId)
        if (studyHistoryBean != null && studyHistoryBean.getPercent() != "0") {
            return "已学习" + studyHistoryBean.getPercent() + "%"
        } else {
            return ""
        }
    }

    /**
     * 用于获取Iip服务包的中模块类型
     */
    fun getIIpServerLessonModuleType(iipChildrenBean: IIPListBean.IIPChildrenBean): Int {
        // Maps the bean's type text to a module type through a fixed table. Several types share a
        // value: "1" and "8" both give 4, and "0" and "4" both give 5. Unlisted or non-numeric
        // types give -1.
        when (iipChildrenBean.getType().toIntOrNull() ?: -1) {
            0 -> return 5

            1, 8 -> return 4

            2 -> return 2

            3 -> return 1

            4 -> return 5

            6 -> return 6

            7 -> return 7

            20 -> return 20

            21 -> return 21

            22 -> return 22

            else -> return -1
        }
    }

    /**
     * Returns the saved playback position for the lesson, or 0 when there is no record or the
     * stored position is not a whole number. For example, "12000" gives 12000L and "12.5" gives 0.
     */
    fun getLastPlayCurrent(lessonId: String): Long {
        val studyHistoryBean = StudyRecordManager2.getInstance().getStudyRecord(lessonId)
        var current: Long = 0
        if (studyHistoryBean != null) {
            try {
                val position: Long? = studyHistoryBean.getCurrent_position().toLongOrNull()
                if (position != null) {
                    current = position
                }
            } catch (e: NumberFormatException) {
                // 解析失败时保持为0
            }
        }
        return current
    }

    /**
     * Builds the label for a module-19 IIP item that is not from a server list, is not a work
     * lesson and has no parent; every other bean gets an empty string. The service type and
     * service label numbers are each mapped to a name. Unknown numbers map to an empty name, and
     * non-numeric text leaves the name null.
     */
    fun getIIpServerLabelInfo(iipChildrenBean: IIPListBean.IIPChildrenBean): String {
        if (iipChildrenBean.isFromServerList()) return ""

        if (iipChildrenBean.getModule_type() != 19) return ""

        if (iipChildrenBean.isWorkLesson()) return ""

        if (iipChildrenBean.getParentIIPChildrenBean() != null) return ""

        var serviceTypeName: String? = null
        val serviceType: Number? = iipChildrenBean.getService_type().toIntOrNull()
        if (serviceType != null) {
            when (serviceType.toInt()) {
                1 -> serviceTypeName = "课堂资料"
                2 -> serviceTypeName = "班级资料"
                3 -> serviceTypeName = "班级资料"
                else -> serviceTypeName = ""
            }
        }
        var serviceLabelName: String? = null
        val serviceLabel = iipChildrenBean.getService_label()
        val serviceLabelNumber = serviceLabel.toIntOrNull()
        if (serviceLabelNumber != null) {
            when (serviceLabelNumber.toInt()) {
                1 -> serviceLabelName = "课前预习"
                2 -> serviceLabelName = "课后作业"
                3 -> serviceLabelName = "课后检测"
                4 -> serviceLabelName = "作业练习"
                5 -> serviceLabelName = "模考校验"
                6 -> serviceLabelName = "学习资料"
                7 -> serviceLabelName = "专属资料"
                else -> serviceLabelName = ""
            }
        }
        // When both names have text, the result is the type name and the label name joined by a
        // hyphen, e.g. service type 1 with label 2.
        if (serviceTypeName != null && !serviceTypeName.isEmpty() && serviceLabelName != null && !serviceLabelName.isEmpty()) {
            return serviceTypeName + "-" + serviceLabelName
        } else if (serviceTypeName != null && !serviceTypeName.isEmpty() && serviceLabelName != null && !serviceLabelName.isEmpty()) {
            return ""
        } else {
            // Otherwise the type name is returned if it has text, else the label name, else an
            // empty string. For example, type 2 with label 9 returns the type name alone, and
            // unparsable type text with label 6 returns the label name alone.
            if (serviceTypeName == null || serviceTypeName.isEmpty()) {
                serviceTypeName = if (serviceLabelName == null) "" else serviceLabelName
            }
            return serviceTypeName
        }
    }

    //根据taskId查找服务包下标
    fun findPackagePositionByServerList(serverList: ArrayList<MultiItemEntity>, taskId: String): Int {
        // Returns the top-level index of the entry that holds the task. For a server package list,
        // any sub item whose service id equals taskId counts. For an IIP bean without sub items,
        // its own service id is checked; for one with sub items, only its children are checked. A
        // match inside the entry at index 2 returns 2, and no match returns -1.
        if (serverList.isEmpty()) return -1
        for (i in serverList.indices) {
            val multiItemEntity: MultiItemEntity = serverList.get(i)
            if (multiItemEntity is IIPServerPackageList) {
                for (child: MultiItemEntity in (multiItemEntity as IIPServerPackageList).getSubItems()) {
                    if (child is IIPChildrenBean) {
                        if ((child as IIPChildrenBean).getService_id() == taskId) return i
                    }
                }
            } else if (multiItemEntity is IIPChildrenBean) {
                if (multiItemEntity.getSubItems()
                        .isNullOrEmpty()
                ) {
                    if ((multiItemEntity as IIPChildrenBean).getService_id() == taskId) return i
                } else {
                    for (child: IIPListBean.IIPChildrenBean in multiItemEntity.getSubItems()) {
                        if (child.getService_id() == taskId) return i
                    }
                }
            }
        }
        return -1
    }

    //将一些呆你绑定到集合item中
    fun bindLessonInfoWithItem(iipChildrenBean: IIPListBean.IIPChildrenBean, info: LessonOrderInfo?) {
        // A null info leaves the bean untouched. Out-of-IIP lessons store the info through
        // setOutLessonLessonOrderInfo, and all other lessons through setLessonOrderInfo.
        if (info != null) {
            if (iipChildrenBean.isOutIipLesson()) {
                iipChildrenBean.setOutLessonLessonOrderInfo(info)
            } else {
                iipChildrenBean.setLessonOrderInfo(info)
            }
        }
    }

    /**
     * Opens the screen for a tapped IIP item, chosen by getIIpReModuleType. Any value without a
     * branch shows the update-tip dialog.
     */
    fun doOnClickIIpItem(context: Activity, item: IIPChildrenBean, serverList: ArrayList<MultiItemEntity>) {
        when (item.getIIpReModuleType()) {
            4 -> {
                ExerciseManager.getInstance().goToPaperInfoActivity(context, item)
            }

            2 -> {
                // The playlist is built from the whole serverList, and the tapped item, also
                // created with a lock, is passed as the starting lesson.
                val serverLessons: ArrayList<Lesson> = getOrCreateInstance().convertThePackageVideoListToLesson(serverList)
                CoursePlayVideoActivity.launchWithLessons(context, item.createLessonWithLock(), serverLessons)
            }
            1 -> {
                // Only the name, URL, download permission and order info are taken from the item,
                // and the PDF type is set to "6".
                val pdf: PDFLesson = PDFLesson()
                pdf.setPdfName(item.getName())
                pdf.setPdfUrl(item.getUrl())
                pdf.setPdfType("6")
                pdf.setCanDownload(item.getShare_enable())
                pdf.setLessonOrderInfo(item.getLessonOrderInfo())
                PdfLessonOpener.openPdf(context, pdf, null)
            }
            5 -> {
                ExerciseManager.getInstance().jumpToTestActivity(context, item)
            }
            7 -> {
                LearnPackageNavigator.getInstance().openIipPdf(context, item)
            }
            20 -> {
                val taskId: String
                // Module-19 items use t_id as the task id, and other items use their numeric id.
                if (item.getModule_type() == 19) taskId = item.getT_id()
                else taskId = item.getId().toString()
                // Without a simulate id, nothing is recorded and no screen opens.
                if (TextUtils.isEmpty(item.getSimulate_id())) return
                val info: LessonOrderInfo = item.getLessonOrderInfo()

                // The menu id is set to the same id as taskId before the action is recorded, and
                // recording happens before navigation.
                if (item.getModule_type() == 19) {
                    info.setMenuId(item.getT_id().toString())
                } else {
                    info.setMenuId(item.getId().toString())
                }
                StudyRecordHelper.recordAction(info, "1", "1", "0")
                ExerciseManager.getInstance().toMockDetail(context, item.getSimulate_id(), taskId)
            }
            6, 9 -> {
                // Operators 1 and 2 start different live-course flows; any other operator value
                // does nothing.
                if (item.getOperator() == 1) {
                    LiveCourseManager.getInstance().checkPelvavexLiveCourse(context, item, item.getModule_type())
                } else if (item.getOperator() == 2) {
                    LiveCourseManager.getInstance().live19Course(context, item)
                }
            }
            else ->                 // 暂不支持的类型，提示更新
                showUpdateTipDialog(context)
        }
    }

    private var updateTipDialog: SimpleAlertDialog? = null

    /**
     * The listener is created first so it can be passed to the builder, and it is given the built
     * dialog afterwards. The listener keeps its own reference, so a click can still dismiss the
     * dialog after the field is cleared.
     */
    private fun showUpdateTipDialog(activity: Activity) {
        // Each call builds a new dialog; the field only holds it until it is shown.
        val listener = UpdateTipClickListener()
        updateTipDialog = SimpleAlertDialog.Builder(activity)
            .setContentViewLayout(R.layout.dialog_update_tip)
            .setCancelOnTouchOutside(true)
            .setThemeResId(R.style.DialogStyle)
            .setOnClickListener2(R.id.tv_del, listener)
            .build()
        listener.dialog = updateTipDialog
        if (updateTipDialog != null) {
            updateTipDialog!!.show()
        }
        updateTipDialog = null
    }

    /**
     * Inner class that dismisses the dialog it was attached to.
     */
    private inner class UpdateTipClickListener : View.OnClickListener {
        /**
         * Null until showUpdateTipDialog assigns the built dialog; a click while it is null does
         * nothing.
         */
        var dialog: SimpleAlertDialog? = null

        override fun onClick(it: View) {
            if (dialog != null) {
                dialog!!.dismissIfAlive()
            }
        }
    }

    companion object {
        /**
         * Created on first read: the getter assigns a new instance through the default setter and
         * then returns the field. The setter is public, so assigning null makes the next read
         * create a fresh instance.
         */
        var instance: LessonStatusManager? = null
            get() {
                if (field == null) {
                    instance = LessonStatusManager()
                }
                return field
            }

        fun getOrCreateInstance(): LessonStatusManager {
            // The !! cannot fail, because reading instance runs the getter, which fills the field
            // first.
            return instance!!
        }
    }
}
