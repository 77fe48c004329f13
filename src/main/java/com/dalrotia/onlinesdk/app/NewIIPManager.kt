/*
 * Turns a package catalog fetched over the network into a flat list of MultiItemEntity rows, and
 * opens the screen that matches a chosen row or homework entry. doSearchIIpLesson fills the shared
 * iipList and hands it to a NewIIpChildListInterface. intoIIpChildRenItemInfo chains that load
 * with findOneIIpChildren and doOnClickIIpItem, so it can open a single item directly. Homework
 * and service-package paths fetch a detail, pick the matching entry, and then branch on status,
 * work_type, paper_pattern or iIpReModuleType. Most practice paths write PracticeRecordStore
 * fields before a screen opens and then call StudyRecordHelper.recordAction. Results arrive
 * through listener callbacks rather than return values.
 */
package com.dalrotia.onlinesdk.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.common.widget.dialog.LoadingDialog
import com.dalrotia.homework.bean.HomeWorkDetail
import com.dalrotia.homework.bean.HomeWorkDetailBean
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.app.ExerciseManager
import com.dalrotia.onlinesdk.course.app.LiveCourseManager
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean
import com.dalrotia.onlinesdk.course.bean.IIPServerLabel
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import com.dalrotia.onlinesdk.course.bean.PDFLesson
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity
import com.dalrotia.onlinesdk.learningpackage.beans.IIPPackageInfo
import com.dalrotia.onlinesdk.learningpackage.net.NwnServices
import com.dalrotia.onlinesdk.util.AppUtil
import com.dalrotia.practice.bean.BookScoreReportArgument
import com.dalrotia.practice.bean.DoBookArgument
import com.dalrotia.practice.bean.DoPaperArgument
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument
import com.dalrotia.view.widget.CustomDialog
import com.google.gson.Gson
import common.utils.NetUtils
import kotlin_base.api.ApiResponse
import lib_smart_http.exception.ApiException
import lib_smart_http.exception.ServerException
import lib_smart_http.request.CustomRequest
import lib_smart_http.subsciber.BaseSubscriber
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppInitializer
import unnamed.ApiPaths
import unnamed.LessonStatusManager
import unnamed.DateUtils2
import com.dalrotia.tikulib.interfaces.CustomDialogInterface
import unnamed.createLessonWithLock
import unnamed.isLockIngLesson
import unnamed.processApiException
import unnamed.OnlineClassSDK
import unnamed.PageLauncher
import unnamed.PdfLessonOpener
import unnamed.PracticeNavigator
import unnamed.PracticeRecordStore
import unnamed.RequestParams
import unnamed.SignUtils
import unnamed.SmartHttp
import unnamed.StudyRecordHelper
import unnamed.StudyRecordManager2
import unnamed.ToastUtils3
import unnamed.ToastUtils5
import unnamed.AppConfig
import unnamed.UserSession
import java.util.ArrayList

/**
 * The private constructor means callers reach the one shared object through getInstance, so the
 * cached dialog and the shared iipList are common to every caller.
 */
class NewIIPManager private constructor() {
    /**
     * Cached dialog that showCustomDialog reuses. It is rebuilt whenever a different context asks
     * for it.
     */
    private var customDialog: CustomDialog? = null
    /**
     * Context that customDialog was built with. showCustomDialog compares it by identity to decide
     * whether the cached dialog can be reused.
     */
    private var customDialogContext: Context? = null
    /**
     * One list reused by every doSearchIIpLesson response. It is cleared in onNext before being
     * refilled, so a listener that keeps this reference sees its contents replaced by the next
     * load.
     */
    private val iipList: ArrayList<MultiItemEntity> by lazy {
        ArrayList<MultiItemEntity>()
    }

    companion object {
        /**
         * Set lazily by ensureInstance on the first getInstance call and kept in the companion
         * from then on.
         */
        private var instance: NewIIPManager? = null

        private fun setInstance(instance: NewIIPManager) {
            NewIIPManager.instance = instance
        }

        /**
         * Creates the object only when none exists yet, so every later call returns the same
         * instance. After the set step the result is non-null, which is why getInstance can use
         * !!.
         */
        private fun ensureInstance(): NewIIPManager? {
            if (instance == null) {
                setInstance(NewIIPManager())
            }

            return instance
        }


        /**
         * Entry point for callers. Each call returns the same object that ensureInstance created.
         */
        @JvmStatic
        fun getInstance(): NewIIPManager {
            return ensureInstance()!!
        }

        /** The same shared instance, as the lesson lists and fragments ask for it. */
        @JvmStatic
        fun getCurrentInstance(): NewIIPManager = getInstance()
    }

    /**
     * Callback used by the fetch helpers in this class. They call showLoading from onStart, then
     * either onSuccess or onError, and onComplete after either one.
     */
    interface NetWorkListener<T> {
        fun onSuccess(t: T)

        fun onError(e: ApiException)

        fun onComplete()

        fun showLoading()
    }

    /**
     * Receives the context and the shared row list once doSearchIIpLesson has built the catalog.
     * It is not called when the server answers with code 50001 or 50002, or when the request
     * fails.
     */
    interface NewIIpChildListInterface {
        fun onIIpListLoaded(
            mContext: Context,
            iipList: ArrayList<MultiItemEntity>
        )
    }

    /**
     * Receives the assembled LessonOrderInfo, or null when getLessonOrderInfo cannot build one.
     */
    interface PackageInfoLessonInfo {
        fun onLessonInfoLoaded(lessonOrderInfo: LessonOrderInfo?)
    }


    /**
     * Flattens the service labels of one child into display rows. For each label it adds a header
     * row, then each service package followed by its task rows, then the label's unit rows.
     * Separator rows go between packages (type 12) and between labels (type 14), never after the
     * last one. For example, label A with packages P1 and P2, followed by label B with unit U1,
     * gives: A, P1, tasks, line12, P2, tasks, line14, B, U1.
     */
    private fun buildLabelItems(bean: IIPChildrenBean): List<MultiItemEntity> {
        //服务label
        var i = 0
        val items = ArrayList<MultiItemEntity>()
        // The index i counts labels, so the type 14 separator can be skipped after the last label.
        for (label in bean.service_label_info) {
            val iip = IIPServerLabel()
            val iipServerLabelUIImp = iip.IIPServerLabelUIImp()
            iipServerLabelUIImp.service_name = label.service_name
            items.add(iipServerLabelUIImp)
            //服务label包列表
            label.service_package_list?.let { serviceList ->
                if (serviceList.isNotEmpty()) {
                    // The index ii counts packages inside the current label, so the type 12
                    // separator is left out after the last package.
                    var ii = 0
                    for (iipServerWorkPackage in serviceList) {

                        items.add(iipServerWorkPackage)//服务label包列表

                        //包列表作业列表
                        iipServerWorkPackage.task_list?.let { taskList ->
                            if (taskList.isNotEmpty()) {
                                for (iipServerWorkPackageWorkTask in taskList) {
                                    // Only tasks whose iIpReModuleType is 4 or 5 become rows, with
                                    // itemType 11. Other task kinds are left out. Each kept task
                                    // gets the parent's order info and a back link to the parent,
                                    // so a click on it can be routed later.
                                    if (iipServerWorkPackageWorkTask.iIpReModuleType == 4 || iipServerWorkPackageWorkTask.iIpReModuleType == 5) {
                                        iipServerWorkPackageWorkTask.itemType = 11
                                        iipServerWorkPackageWorkTask.lessonOrderInfo = bean.lessonOrderInfo
                                        iipServerWorkPackageWorkTask.parentIIPChildrenBean = bean
                                        items.add(iipServerWorkPackageWorkTask)
                                    }
                                }
                            }
                        }


                        // With a single package no separator is added. With three packages,
                        // separators follow the first and second (ii 0 and 1) but not the third.
                        if (label.service_package_list.size > 1) {
                            if (ii < label.service_package_list.size - 1) {
                                val iipServerLabelUILineImp =
                                    IIPServerLabel().IIPServerLabelUILineImp(12)
                                items.add(iipServerLabelUILineImp)
                            }
                        }

                        ii++
                    }
                }
            }


            //unit列表
            label.unit_list?.let { epcLessonList ->
                if (epcLessonList.isNotEmpty()) {
                    for (iipServerWorkPackageEPCTask in epcLessonList) {
                        // Unit rows get itemType 13 and carry the same order info and parent link
                        // as task rows.
                        iipServerWorkPackageEPCTask.itemType = 13
                        iipServerWorkPackageEPCTask.lessonOrderInfo =
                            bean.lessonOrderInfo
                        iipServerWorkPackageEPCTask.parentIIPChildrenBean = bean
                        items.add(iipServerWorkPackageEPCTask)
                    }
                }
            }


            // Same rule one level up: a separator after every label except the last. It is added
            // after that label's unit rows.
            if (bean.service_label_info.size > 1) {
                if (i < bean.service_label_info.size - 1) {
                    val iipServerLabelUIImp1 = IIPServerLabel()
                        .IIPServerLabelUILineImp(14)
                    items.add(iipServerLabelUIImp1)
                }
            }


            i++
        }


        return items
    }


    /**
     * Same lookup and open as showAllIIpLessonDataList, except that it passes hideShareButton as
     * true. Any PDF opened this way then gets canDownload 0, whatever share_enable says. If no
     * entry matches, nothing happens.
     */
    fun showAllIIpLessonDataListHideShareButton(
        context: Context,
        menuID: String,
        work_id: String,
        courseType: String,
        parentUnitType: String,
        iipList: ArrayList<MultiItemEntity>
    ) {
        val iipChildrenBean: IIPChildrenBean? =
            findOneIIpChildren(iipList, menuID, work_id, courseType, parentUnitType)

        iipChildrenBean?.let {
            doOnClickIIpItem(
                it,
                context,
                iipList,
                true
            )
        }
    }


    //返回子item数据列表
    private fun getServerOutIIPChildrenBeanList(mIIPChildrenBean: IIPChildrenBean): ArrayList<MultiItemEntity> {
        // Every entry of service_info receives the parent's outLessonLessonOrderInfo before being
        // returned. Entries opened from this list then carry the same order context as the parent.
        val orderInfo = mIIPChildrenBean.outLessonLessonOrderInfo

        val iipChildrenBeans: ArrayList<MultiItemEntity> = ArrayList<MultiItemEntity>()
        for (mutable in mIIPChildrenBean.service_info) {
            mutable.outLessonLessonOrderInfo = orderInfo
            iipChildrenBeans.add(mutable)
        }
        return iipChildrenBeans

    }


    /**
     * Sets the title, message and both buttons on the shared dialog and shows it if it is not
     * already visible. An empty left or right label falls back to a string resource. Both button
     * handlers dismiss the dialog before calling the interface, so leftClick and rightClick run
     * after it has closed. Returns the dialog that ends up showing, which may be a fresh one built
     * in the catch branch.
     */
    private fun showCustomDialog(
        context: Context,
        title: String?,
        msg: String?,
        leftBtn: String?,
        rightBtn: String?,
        customDialogInterface: CustomDialogInterface
    ): CustomDialog? {
        try {
            // One dialog is reused across calls from the same context, so the texts and listener
            // below replace the earlier ones.
            if (customDialog == null || customDialogContext !== context) {
                customDialog = CustomDialog(context)
                customDialogContext = context
            }
            // Both button texts use the module's main color. The resource is read from the
            // caller's context each time.
            customDialog!!.cancelView.setTextColor(
                context.resources.getColor(R.color.onlineclass_color_main)
            )
            customDialog!!.okView.setTextColor(
                context.resources.getColor(R.color.onlineclass_color_main)
            )
            customDialog!!.setTitleText(title)
            customDialog!!.setMessage(msg)
            customDialog!!.showAllButtons()
            customDialog!!.setCancelable(true)

            customDialog!!.setCancelButtonAndDismiss(
                if (TextUtils.isEmpty(leftBtn)) context.getString(R.string.exercise_str_delete) else leftBtn
            ) {
                customDialog!!.dismiss()

                customDialogInterface.leftClick()
            }

            customDialog!!.setOkButtonAndDismiss(
                if (TextUtils.isEmpty(rightBtn)) context.getString(R.string.exercise_str_cancel) else rightBtn,
                true
            ) {
                customDialog!!.dismiss()
                customDialogInterface.rightClick()
            }

            if (!customDialog!!.isShowing) {
                customDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            customDialog = CustomDialog(context)
            customDialogContext = context
            customDialog!!.show()
        }

        return customDialog
    }


    fun doProcessWork(
        context: Context,
        detailBean: HomeWorkDetail,
        lessonOrderInfo: LessonOrderInfo
    ) {
        PracticeRecordStore.getInstance().setPaperName(detailBean.homework_name)
        if (detailBean.work_type == 1) {
            getInstance()
                .toDoPaper(
                    lessonOrderInfo, detailBean.paper_pattern, context,
                    detailBean.answer_again_sign, detailBean.t_id, detailBean.homework_name, detailBean.work_id,
                    detailBean.allow_download, detailBean.homework_submit_at, detailBean.is_force
                )
        } else {
            if (detailBean.has_level == 1) {
                PracticeNavigator.openLevelPractice(
                    context, detailBean.t_id, "", detailBean.homework_name,
                    true, detailBean.work_id, detailBean.status
                )
                StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "0")
            } else {
                getInstance().toDoExercise(
                    lessonOrderInfo, detailBean.work_id,
                    detailBean.t_id, detailBean.answer_note_id, detailBean.paper_pattern,
                    true, context
                )
            }
        }
    }


    /**
     * Routes a homework entry by status. Status 1 or 2 opens a report: the paper report when
     * work_type is 1, the level screen when hasLevel(), otherwise the exercise report. Status 3
     * allows a retake only when answer_again_sign is 1, and otherwise does nothing. Any other
     * status stores work_type as the correct state and starts the work. A null entry shows a
     * not-found toast and stops.
     */
    fun gotoHomeWorkDetailItem(
        context: Context,
        homework: HomeWorkDetail?,
        lessonOrderInfo: LessonOrderInfo
    ) {

        if (homework == null) {
            ToastUtils5.show("未找到此作业")
            return
        }


        when (homework.status) {
            1, 2 -> {
                if (homework.work_type == 1) {
                    toPaperReportDetail(
                        context, lessonOrderInfo, homework.answer_again_sign,
                        homework.t_id, homework.homework_name, homework.work_id, homework.allow_download, homework.correct_way
                    )
                } else {
                    if (homework.hasLevel()) {
                        PracticeNavigator.openLevelPractice(
                            context, homework.t_id, "", homework.homework_name,
                            true, homework.work_id, homework.status
                        )
                        StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "0")
                    } else {
                        toExerciseReport(
                            lessonOrderInfo, homework.t_id, homework.answer_note_id, homework.work_id, homework.homework_name,
                            homework.paper_pattern, homework.status, true, context
                        )
                    }
                }
            }
            // With status 3 and answer_again_sign other than 1, no screen opens and no message is
            // shown.
            3 -> if (homework.answer_again_sign == 1) {
                confirmRetakeWork(context, homework, lessonOrderInfo)
            }
            else -> {
                PracticeRecordStore.getInstance().setCorrectState(homework.work_type)
                doProcessWork(context, homework, lessonOrderInfo)
            }
        }
    }

    // 重新作答前确认，work_type 为 1 时直接进入
    private fun confirmRetakeWork(
        context: Context,
        homework: HomeWorkDetail,
        lessonOrderInfo: LessonOrderInfo
    ) {
        // A paper (work_type 1) is reopened without asking. Other work types ask first through the
        // shared dialog, and only the right button continues to doProcessWork.
        if (homework.work_type == 1) {
            doProcessWork(context, homework, lessonOrderInfo)
        } else {
            showCustomDialog(
                context, "", "重新作答后，完成进度会被清零，是否重新作答吗？",
                "取消", "重新作答", object : CustomDialogInterface {
                    override fun leftClick() {
                        // The dialog's own handler has already dismissed it before leftClick runs,
                        // so this dismiss acts on a dialog that is already closed.
                        customDialog!!.dismiss()
                    }

                    override fun rightClick() {
                        doProcessWork(context, homework, lessonOrderInfo)
                    }
                })
        }
    }

    /**
     * Hands the exception to processApiException. This is how the 50001 and 50002 responses in
     * doSearchIIpLesson are reported.
     */
    private fun showException(e: ApiException) {
        e.processApiException()
    }

    /**
     * Only the message is toasted. The code argument is not used.
     */
    private fun showError(msg: String, code: Int) {
        ToastUtils5.show(msg)
    }

    /**
     * Finds the entry in the loaded list that matches the identifiers (see findOneIIpChildren) and
     * opens it with share settings taken from the entry. If nothing matches, nothing happens.
     */
    fun showAllIIpLessonDataList(
        context: Context,
        menuID: String,
        work_id: String,
        courseType: String,
        parentUnitType: String,
        iipList: ArrayList<MultiItemEntity>
    ) {

        val iipChildrenBean: IIPChildrenBean? =
            findOneIIpChildren(iipList, menuID, work_id, courseType, parentUnitType)

        iipChildrenBean?.let {
            doOnClickIIpItem(
                it,
                context,
                iipList,
                false
            )
        }


    }

    /**
     * Opens one catalog entry by its iIpReModuleType. 1 and 7 open PDFs, 2 opens the video player
     * with the whole list as its playlist, and 4 and 5 go to ExerciseManager. 6 and 9 start live
     * courses, and 20 opens a mock detail. Any other type, and any locked lesson, returns without
     * doing anything.
     */
    private fun doOnClickIIpItem(
        mIIPChildrenBean: IIPChildrenBean,
        mContext: Context,
        iipList: ArrayList<MultiItemEntity>,
        hideShareButton: Boolean
    ) {
        if (mIIPChildrenBean.isLockIngLesson()) {//是否锁课
            return
        }

        when (mIIPChildrenBean.iIpReModuleType) {//类型


            //pdf
            1 -> {
                val lesson = PDFLesson()
                lesson.pdfName = mIIPChildrenBean.name
                lesson.pdfUrl = mIIPChildrenBean.url
                // Both PDF branches tag the lesson with pdfType "6". When hideShareButton is true,
                // canDownload is forced to 0.
                lesson.pdfType = "6"
                if (hideShareButton) {
                    lesson.canDownload = 0
                } else {
                    lesson.canDownload = mIIPChildrenBean.share_enable
                }
                lesson.lessonOrderInfo = mIIPChildrenBean.lessonOrderInfo
                PdfLessonOpener.openPdf(mContext, lesson, null)
            }
            //播放视频
            2 ->
                CoursePlayVideoActivity.launchWithLessons(
                    mContext,
                    mIIPChildrenBean.createLessonWithLock(),
                    LessonStatusManager.instance!!
                        .convertThePackageVideoListToLesson(iipList)
                )
            4 -> ExerciseManager.getInstance().goToPaperInfoActivity(mContext, mIIPChildrenBean)
            5 -> ExerciseManager.getInstance().jumpToTestActivity(mContext, mIIPChildrenBean)

            //直播
            6, 9 -> {
                // For live types, operator 1 needs mContext to be an Activity because of the cast.
                // Operator 2 accepts any context. Any other operator value opens nothing.
                when (mIIPChildrenBean.operator) {
                    1 -> LiveCourseManager.getInstance()
                        .checkPelvavexLiveCourse(
                            mContext as Activity, mIIPChildrenBean,
                            mIIPChildrenBean.module_type
                        )
                    2 -> LiveCourseManager.getInstance().live19Course(
                        mContext,
                        mIIPChildrenBean
                    )
                }
            }
            7 -> {
                // Type 7 looks up its PDF among the entry's pdf_info by the id in its order info's
                // Other. When there is no match, or the order info or its Other is missing, it
                // shows the expired toast instead of opening anything.
                val pdf = findPdfFromIIPChildrenItem(mIIPChildrenBean)
                if (pdf == null) {
                    ToastUtils5.show(mContext.getString(R.string.has_expire))
                    return
                }
                val lesson1 = PDFLesson()
                lesson1.pdfName = pdf.name
                lesson1.pdfUrl = pdf.url
                lesson1.pdfType = "6"
                if (hideShareButton) {
                    lesson1.canDownload = 0
                } else {
                    lesson1.canDownload = mIIPChildrenBean.share_enable
                }
                lesson1.lessonOrderInfo = mIIPChildrenBean.lessonOrderInfo
                PdfLessonOpener.openPdf(mContext, lesson1, null)
            }
            20 -> {

                // Mock entries under module_type 19 use t_id as the paper id, and all others use
                // the numeric id. An empty simulate_id stops before the Activity cast and the
                // launch.
                val paperId: String = if (mIIPChildrenBean.module_type == 19) {
                    mIIPChildrenBean.t_id
                } else {
                    mIIPChildrenBean.id.toString()
                }
                if (TextUtils.isEmpty(mIIPChildrenBean.simulate_id)) {
                    return
                }
                ExerciseManager.getInstance().toMockDetail(
                    mContext as Activity,
                    mIIPChildrenBean.simulate_id, paperId
                )
            }
        }
    }

    /**
     * Stores the fetched package so that later getLessonOrderInfo calls can find it in
     * StudyRecordManager2 without a network request.
     */
    private fun savePackageInfo(packageInfo: IIPPackageInfo) {
        StudyRecordManager2.getInstance().savePackageInfo(packageInfo)
    }


    /**
     * Loads the catalog of a learning package and turns it into rows in iipList. Each titled group
     * becomes a type 4 row, followed by its children as type 5 rows. Children with module_type 19
     * gain their work tasks as sub items. Children with module_type 2, 6 or 9 gain one sub item
     * holding their label rows. The passed lessonOrderInfo is filled with package name, cover and
     * id, and the same object is shared by every child row.
     */
    @SuppressLint("CheckResult")
    fun doSearchIIpLesson(
        iipListener: NewIIpChildListInterface,
        order: String,
        packageId: Int,
        mContext: Context,
        lessonOrderInfo: LessonOrderInfo,
        showLoading: Boolean = true

    ) {//加载选课课程列表
        if (TextUtils.isEmpty(packageId.toString())) {
            return
        }

        // The dialog is built for every call, but it is only shown when showLoading is true and
        // the context is a live Activity.
        val loadingDialog = LoadingDialog(mContext)


        // The signature covers package_id and the login user id. A missing user id is signed as an
        // empty string.
        val map: HashMap<String, String> = HashMap()
        map["package_id"] = packageId.toString()
        map["user_id"] = AppInitializer.getLoginUserId() ?: ""
        val sign = SignUtils.sign(map)


        val retrofit = SmartHttp.custom().addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        val service = retrofit.create(NwnServices::class.java)


        val call = retrofit.call(
            service.getLearnPackageCatalog(
                packageId, AppInitializer.getLoginUserId(), sign, AppConfig.getAppId(),
                AppInitializer.getToken(), AppUtil.getSdkVersion(),
                AppConfig.getProduct(), UserSession.getSsoUserId(), order,
                "1,2,4,5,6,7,9,19", "1,2", 1
            )
        )

        call.subscribeWith(object :
            BaseSubscriber<ApiResponse<IIPLessonBean>>() {
            override fun onError(e: ApiException) {

                // The dialog is only touched while the context is an Activity that is not
                // finishing. Both the error path and the success path check this before
                // dismissing.
                if (!isDisposed && mContext is Activity && !mContext.isFinishing) {
                    loadingDialog.dismiss()
                }
                this@NewIIPManager.showError(e.message ?: "", e.code)
            }

            override fun onStart() {
                super.onStart()
                if (showLoading && mContext is Activity && !mContext.isFinishing) {
                    loadingDialog.show()
                }
            }

            override fun onNext(iipLessonBean: ApiResponse<IIPLessonBean>) {
                super.onNext(iipLessonBean)
                // The list is emptied before the code check. After a 50001 or 50002 response it
                // therefore stays empty, and the listener is not called.
                iipList.clear()
                // These two codes are turned into an ApiException with code 2 carrying the
                // server's msg and passed to showException. The method then returns after closing
                // the dialog.
                if (iipLessonBean.code == 50001 || iipLessonBean.code == 50002) {
                    val apiException = ApiException(
                        ServerException(
                            2,
                            iipLessonBean.msg
                        ), 2
                    )
                    this@NewIIPManager.showException(apiException)

                    if (!isDisposed && mContext is Activity && !mContext.isFinishing) {
                        loadingDialog.dismiss()
                    }
                    return
                }
                iipLessonBean.datas?.let { lessBeanList ->
                    lessonOrderInfo.packageName = lessBeanList.pack_name
                    lessonOrderInfo.packageUrl = lessBeanList.cover
                    lessonOrderInfo.packageId = packageId.toString()
                    lessBeanList.list?.map { item ->
                        val title = item.title
                        // A group with a null or empty title adds no header row, but its children
                        // are still added.
                        if (title != null && title.isNotEmpty()) {
                            val childrenBean = IIPChildrenBean()
                            childrenBean.itemType = 4
                            childrenBean.level = 4
                            childrenBean.name = item.title
                            iipList.add(childrenBean)
                        }

                        item.children?.forEach { iipChildBean ->
                            iipChildBean.itemType = 5
                            iipChildBean.level = 5
                            iipChildBean.package_id = packageId.toString()
                            iipChildBean.lessonOrderInfo = lessonOrderInfo
                            iipChildBean.setLessonOrderInfoOther(iipChildBean.bindLessonOrderInfoOther())
                            // When module_type is 19 but service_info is empty, nothing is
                            // attached. When module_type is 2, 6 or 9 but there is no label info,
                            // nothing is attached either. The child row itself is added in every
                            // case.
                            if (iipChildBean.module_type == 19 && !iipChildBean.service_info.isNullOrEmpty()) {
                                addWorkPackageIIpLesson(iipChildBean, iipChildBean.service_info)
                            } else if (iipChildBean.module_type == 2 ||
                                iipChildBean.module_type == 6 || iipChildBean.module_type == 9) {
                                if (!iipChildBean.service_label_info.isNullOrEmpty()) {
                                    // The sub item is a separate IIPChildrenBean built from the
                                    // child, with level 7 and itemType 8. Its serverPackageData
                                    // holds the flattened label rows.
                                    val serverChildChildBean = IIPChildrenBean(iipChildBean)

                                    serverChildChildBean.level = 7
                                    serverChildChildBean.itemType = 8

                                    val buildLabelItems = buildLabelItems(iipChildBean)

                                    // The cast succeeds because buildLabelItems builds and returns
                                    // an ArrayList.
                                    serverChildChildBean.serverPackageData =
                                        buildLabelItems as ArrayList<MultiItemEntity>

                                    iipChildBean.addSubItem(serverChildChildBean)
                                }
                            }
                            iipList.add(iipChildBean)

                        }
                    }
                }


                // Also reached when datas is null, in which case the listener gets the emptied
                // list.
                iipListener.onIIpListLoaded(mContext, iipList)
                if (!isDisposed && mContext is Activity && !mContext.isFinishing) {
                    loadingDialog.dismiss()
                }

            }

        })
    }


    /**
     * Search order depends on courseType. For "5", an entry with service_info is searched only
     * there, comparing s_id.toString() with work_id. An entry without it has its label packages'
     * task lists searched. Otherwise, parentUnitType "2", "6" or "9" searches each label's
     * unit_list by s_id. Any other parent type matches the entry's own menu_id against menuID. The
     * first match in list order wins, and non-IIPChildrenBean rows are skipped.
     */
    fun findOneIIpChildren(
        iipList: ArrayList<MultiItemEntity>, menuID: String,
        work_id: String, courseType: String, parentUnitType: String
    ): IIPChildrenBean? {
        if (iipList.isEmpty()) {
            return null
        }
        for (entity in iipList) {
            if (entity !is IIPChildrenBean) {
                continue
            }
            val mIIP = entity
            if (courseType == "5") {
                if (!mIIP.service_info.isNullOrEmpty()) {
                    for (mChild in mIIP.service_info) {
                        if (mChild.s_id.toString() == work_id) {
                            return mChild
                        }
                    }
                    // An entry whose service_info has no match is skipped entirely, so its
                    // service_label_info is never searched.
                    continue
                }


                mIIP.service_label_info?.let { mIIPServerLabelList ->
                    if (mIIPServerLabelList.isNotEmpty()) {
                        //服务label下包列表中的作业
                        for (iipServerLabel in mIIPServerLabelList) {

                            iipServerLabel.service_package_list?.let { iipServerPackageList ->
                                for (iipServerWorkPackage in iipServerPackageList) {

                                    iipServerWorkPackage.task_list?.let { iipServerWorkPackageList ->
                                        for (iipServerWorkPackageWorkTask in iipServerWorkPackageList) {
                                            if (iipServerWorkPackageWorkTask.s_id == work_id) {
                                                return iipServerWorkPackageWorkTask
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            } else {
                if (parentUnitType == "2" || parentUnitType == "6" || parentUnitType == "9") {
                    if (mIIP.service_label_info?.isNotEmpty() == true) {
                        for (mIIPServerService in mIIP.service_label_info) {
                            mIIPServerService.unit_list?.let { mIIPServerPackageData ->
                                for (mIIIPServerServiceItem in mIIPServerPackageData) {
                                    if (mIIIPServerServiceItem.s_id == work_id) {
                                        return mIIIPServerServiceItem
                                    }
                                }
                            }
                        }
                    }
                    // For these parent types the entry's own menu_id is never compared, even when
                    // no unit matches.
                    continue
                }


                if (mIIP.menu_id.toString() == menuID) {
                    return mIIP
                }
            }
        }
        return null
    }


    fun toDoPaper(
        lessonOrderInfo: LessonOrderInfo?, paper_pattern: Int,
        context: Context, answer_again_sign: Int, t_id: String, homework_name: String,
        work_id: String
        , allow_download: Int, homework_submit_at: String?, is_force: Int
    ) {

        // Uses empty serviceId and bcId, with redo allowed when answer_again_sign is 1.
        toDoPaper(
            lessonOrderInfo, paper_pattern,
            context, answer_again_sign, t_id, homework_name,
            work_id, allow_download, homework_submit_at, is_force, "", "",
            answer_again_sign == 1
        )
    }



    /**
     * Prepares PracticeRecordStore and opens a paper. paper_pattern 1 or 3 opens the force-submit
     * cover, with t_id parsed to an Int (0 when it is not numeric). Pattern 2 opens the ShenLun
     * notes page, which needs an Activity. Any other pattern only shows a not-supported toast. The
     * study action is recorded for every pattern whenever lessonOrderInfo is not null.
     */
    fun toDoPaper(
        lessonOrderInfo: LessonOrderInfo?, paper_pattern: Int,
        context: Context, answer_again_sign: Int, t_id: String, homework_name: String,
        work_id: String, allow_download: Int, homework_submit_at: String?, is_force: Int,
        serviceId: String, bcId: String, allowRedo: Boolean
    ) {
        if (paper_pattern == 1 || paper_pattern == 2 || paper_pattern == 3) {
            PracticeRecordStore.getInstance().setLessonType(1)
            // setShowStatus is called twice. The later call, based on allowRedo, decides the
            // stored value.
            PracticeRecordStore.getInstance().setShowStatus(if (answer_again_sign == 1) 1 else 0)
            PracticeRecordStore.getInstance().setExamIdValue(t_id)
            PracticeRecordStore.getInstance().setPaperName(homework_name)
            PracticeRecordStore.getInstance().setAppShow(homework_name)
            PracticeRecordStore.getInstance().setVersion("")
            PracticeRecordStore.getInstance().setShowStatus(if (allowRedo) 1 else 0)
            PracticeRecordStore.getInstance().setCoding(work_id)
            PracticeRecordStore.getInstance().setExtraInfo(work_id)
            PracticeRecordStore.getInstance().setPracticeId(serviceId)
            PracticeRecordStore.getInstance().setSubjectName(bcId)
            PracticeRecordStore.getInstance().setAnswerEnable(2)
            if (paper_pattern == 1 || paper_pattern == 3) {
                val paper = t_id.toIntOrNull()
                PageLauncher.openForceSubmitCoverActivity(
                    context, paper ?: 0, DateUtils2.parseTime(homework_submit_at ?: "0"), "",
                    is_force, work_id
                )
            } else {
                val shenLunNotesBeforeArgument = ShenLunNotesBeforeArgument()
                shenLunNotesBeforeArgument.paperId = t_id
                shenLunNotesBeforeArgument.paperNameReceivedFromOut = homework_name
                shenLunNotesBeforeArgument.submitTime =
                    DateUtils2.parseTime(homework_submit_at ?: "0")
                shenLunNotesBeforeArgument.setTeacherCorrect(true)
                shenLunNotesBeforeArgument.forceSubmit = is_force
                PageLauncher.openShenLunNotesBeforeWithWork(
                    context as Activity,
                    shenLunNotesBeforeArgument, work_id
                )
            }
        } else {
            ToastUtils3.showToast(
                context.getString(R.string.not_support)
            )
        }
        lessonOrderInfo?.let {
            StudyRecordHelper.recordAction(it, "1", "1", "0")
        }

    }


    fun toDoExercise(
        lessonOrderInfo: LessonOrderInfo?, work_id: String, t_id: String, answer_note_id: String,
        paper_pattern: Int, isTask: Boolean, context: Context
    ) {
        toDoExercise(
            lessonOrderInfo,
            work_id,
            t_id,
            answer_note_id,
            paper_pattern,
            "",
            isTask,
            context
        )
    }


    /**
     * Builds a DoBookArgument for the work. paper_pattern 1 opens the book practice, pattern 2
     * opens the subjective practice with a new empty DoPaperArgument, and any other value shows a
     * not-supported toast. The study action is recorded whenever lessonOrderInfo is not null, even
     * when no screen opened.
     */
    fun toDoExercise(
        lessonOrderInfo: LessonOrderInfo?, work_id: String,
        t_id: String
        , answer_note_id: String, paper_pattern: Int
        , homePackageId: String, isTask: Boolean, context: Context
    ) {
        PracticeRecordStore.getInstance().setCoding(work_id)
        val argument = DoBookArgument()
        argument.workId = work_id
        argument.homework_pkg_id = homePackageId
        argument.practice_id = t_id
        argument.bookCateId = 0
        argument.recordId = answer_note_id
        argument.fromWhere = "作业"
        argument.nodeId = "0"
        argument.bookCateLevel = ""
        argument.setTask(isTask)
        if (paper_pattern == 1) {
            PracticeNavigator.openDoBook(context, argument)
        } else if (paper_pattern == 2) {
            val reportArgument = BookScoreReportArgument()
            reportArgument.recordId = answer_note_id
            reportArgument.questionIds = null
            reportArgument.stage = 1
            reportArgument.setTask(isTask)
            reportArgument.doBookArgument = argument
            PageLauncher.openZhuGuanEBookPractice(
                context,
                argument, DoPaperArgument()
            )
        } else {
            ToastUtils5.show(context.getString(R.string.not_support))
        }
        lessonOrderInfo?.let {
            StudyRecordHelper.recordAction(it, "1", "1", "0")
        }


    }

    /**
     * Stores the work id and name, then opens the full score report for paper_pattern 1 or the
     * simple report for pattern 2. Other patterns open nothing, but the study action is still
     * recorded. The last report argument is 1 whenever status is not 1. For example, status 2
     * passes 1 and status 1 passes 0.
     */
    fun toExerciseReport(
        lessonOrderInfo: LessonOrderInfo, t_id: String, answer_note_id: String,
        work_id: String, homework_name: String, paper_pattern: Int, status: Int, isTask: Boolean, context: Context
    ) {
        val argument = DoBookArgument()
        argument.practice_id = t_id
        argument.bookCateId = 0
        argument.recordId = answer_note_id
        argument.fromWhere = homework_name
        argument.nodeId = "0"
        argument.bookCateLevel = ""
        argument.setTask(isTask)
        argument.workId = work_id
        PracticeRecordStore.getInstance().setCoding(work_id)
        PracticeRecordStore.getInstance().setExtraInfo(work_id)
        PracticeRecordStore.getInstance().setPaperName(homework_name)
        PracticeRecordStore.getInstance().setAppShow(homework_name)
        val bookArgument = BookScoreReportArgument()
        bookArgument.recordId = answer_note_id
        bookArgument.questionIds = null
        bookArgument.stage = 1
        bookArgument.setTask(isTask)
        bookArgument.workId = work_id
        bookArgument.doBookArgument = argument
        if (paper_pattern == 1) {
            PracticeNavigator.openScoreReport(context, bookArgument, if (status != 1) 1 else 0)
        } else if (paper_pattern == 2) {
            PracticeNavigator.openSimpleScoreReport(context, bookArgument, if (status != 1) 1 else 0)
        }
        StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "0")
    }


    /**
     * Uses empty serviceId and bcId, and allows a redo when answer_enable is 1.
     */
    fun toPaperReportDetail(
        context: Context, lessonOrderInfo: LessonOrderInfo, answer_enable: Int,
        t_id: String, homework_name: String, work_id: String,
        allow_download: Int, correct_way: Int
    ) {

        toPaperReportDetail(
            context,
            lessonOrderInfo, answer_enable, t_id,
            homework_name, work_id, allow_download, correct_way,
            "", "", answer_enable == 1
        )
    }



    fun toPaperReportDetail(
        context: Context, lessonOrderInfo: LessonOrderInfo, answer_enable: Int, t_id: String,
        homework_name: String, work_id: String,
        allow_download: Int
        , correct_way: Int, serviceId: String, bcId: String, allowRedo: Boolean
    ) {
        PracticeRecordStore.getInstance().setLessonType(1)
        PracticeRecordStore.getInstance().setShowStatus(if (answer_enable == 1) 1 else 0)
        PracticeRecordStore.getInstance().setExamIdValue(t_id)

        PracticeRecordStore.getInstance().setPaperName(homework_name)
        PracticeRecordStore.getInstance().setAppShow(homework_name)
        PracticeRecordStore.getInstance().setVersion("")
        PracticeRecordStore.getInstance().setCoding(work_id)

        PracticeRecordStore.getInstance().setShowStatus(if (allowRedo) 1 else 0)

        PracticeRecordStore.getInstance().setExtraInfo(work_id)
        PracticeRecordStore.getInstance().setPracticeId(serviceId)
        PracticeRecordStore.getInstance().setSubjectName(bcId)
        PracticeRecordStore.getInstance().setAnswerEnable(2)
        PageLauncher.openPaperReportFull(
            context, t_id, homework_name, 0, correct_way == 2, true,
            answer_enable, work_id
        )
        StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "0")
    }


    /**
     * 获取lessonOrderInfo
     */
    fun getLessonOrderInfo(
        order: String,
        iipChildrenBean: IIPChildrenBean, listener: PackageInfoLessonInfo
    ) {
        // Calls the listener exactly once, with null or a filled info. Outside lessons are built
        // at once from the bean with version "3" and module_type "19", and with iipCourseType "5"
        // for work lessons and "1" otherwise. An empty package_id yields null. Otherwise, a
        // package cached under package_id (parsed as a Long, 0 when not numeric) fills coding,
        // package fields and orderId. With no cached package, the package is fetched through
        // getPackageInfo.
        val info = LessonOrderInfo()
        info.version = "0"

        // The bean is used as the combined service only when isOutIipLesson is true. Otherwise
        // this stays null and the package paths below are taken.
        val combineLearnService: IIPChildrenBean? = if (iipChildrenBean.isOutIipLesson) iipChildrenBean else null

        if (combineLearnService != null) {
            val other = LessonOrderInfo.Other()
            other.module_type = combineLearnService.module_type.toString()
            other.homework_id = combineLearnService.service_id.toString()
            other.name = combineLearnService.name
            other.hw_course_id = combineLearnService.s_id
            other.hw_module_type = combineLearnService.iIpReModuleType.toString()
            info.other = other
            info.menuId = combineLearnService.s_id
            info.packageId = combineLearnService.service_id.toString()
            info.version = "3"
            info.module_type = 19.toString()
            info.iipCourseType = (if (combineLearnService.isWorkLesson) "5" else "1")

            listener.onLessonInfoLoaded(info)
            return
        }
        if (iipChildrenBean.package_id.isNullOrEmpty()) {
            listener.onLessonInfoLoaded(null)
            return
        }

        val packageInfo = StudyRecordManager2.getInstance()
            .getPackageInfo(iipChildrenBean.package_id.toLongOrNull() ?: 0L)

        // With no cached info, the package is fetched only when there is a service_id and a
        // network. Without them, or on a failed fetch, the listener gets null.
        if (packageInfo == null && !iipChildrenBean.service_id.isNullOrEmpty() && NetUtils.isNetworkConnected(OnlineClassSDK.getContext())) {
            val fetchPackageListener: NetWorkListener<IIPPackageInfo> = object : NetWorkListener<IIPPackageInfo> {
                override fun onSuccess(t: IIPPackageInfo) {
                    info.coding = t.leaf_coding
                    info.packageId = t.package_id.toString()
                    info.packageName = t.pack_name
                    info.packageUrl = t.cover
                    info.orderId = order
                    listener.onLessonInfoLoaded(info)
                }

                override fun onError(e: ApiException) {
                    listener.onLessonInfoLoaded(null)
                }

                override fun onComplete() {
                }

                override fun showLoading() {
                }
            }
            getPackageInfo(iipChildrenBean.service_id, fetchPackageListener)
            return
        }
        if (packageInfo != null) {
            info.coding = packageInfo.leaf_coding
            info.packageId = packageInfo.package_id.toString()
            info.packageName = packageInfo.pack_name
            info.packageUrl = packageInfo.cover
            info.orderId = order
            listener.onLessonInfoLoaded(info)
            return
        }
        listener.onLessonInfoLoaded(null)


    }

    //获取包数据
    @SuppressLint("CheckResult")
    fun getPackageInfo(service_id: String, listener: NetWorkListener<IIPPackageInfo>) {

        // Fetches a package by service_id and passes the datas part of the response to the
        // listener. On success, onSuccess runs before the package is saved, so a lookup made from
        // inside onSuccess does not yet see it in the store. onComplete runs last on both the
        // success and error paths.
        val retrofit: CustomRequest =
            SmartHttp.custom().addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        val service = retrofit.create(NwnServices::class.java)


        val call =
            retrofit.call(service.getPackageInfo(service_id, UserSession.getSsoUserId()))

        val packageInfoObservable = call.map { it.datas }
        packageInfoObservable.subscribeWith(object :
            BaseSubscriber<IIPPackageInfo>() {
            override fun onError(e: ApiException) {
                listener.onError(e)
                listener.onComplete()
            }

            override fun onNext(packageInfo: IIPPackageInfo) {
                super.onNext(packageInfo)
                listener.onSuccess(packageInfo)
                savePackageInfo(packageInfo)
                listener.onComplete()
            }


            override fun onStart() {
                super.onStart()
                listener.showLoading()
            }
        })
    }


    //获取服务包数据
    @SuppressLint("CheckResult")
    private fun getServerPackageInfo2(
        service_id: String,
        listener: NetWorkListener<IIPChildrenBean>
    ) {
        // Fetches a service package by service_id and passes the response's datas to the listener,
        // with onComplete after either outcome. Unlike getPackageInfo, nothing is saved.
        val retrofit = SmartHttp.custom().addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        val service = retrofit.create(NwnServices::class.java)


        val call = retrofit.call(service.getServerPackageInfo(service_id))

        val childrenDataObservable = call.map { it.datas }
        childrenDataObservable.subscribeWith(object : BaseSubscriber<IIPChildrenBean>() {
            override fun onError(e: ApiException) {
                listener.onError(e)
                listener.onComplete()
            }

            override fun onNext(t: IIPChildrenBean) {
                super.onNext(t)
                listener.onSuccess(t)
                listener.onComplete()
            }

            override fun onStart() {
                super.onStart()
                listener.showLoading()
            }
        })

    }

    /**
     * reified T lets the response be parsed with T::class.java. The body is the sso_id and
     * homework_package_id parameters sent as JSON, with the session token in the gateway header.
     * Callbacks follow the usual NetWorkListener order.
     */
    @SuppressLint("CheckResult")
    private inline fun <reified T> doGetWorkPackageInfo(packageId: String, callBack: NetWorkListener<T>) {
        val builder: RequestParams.Builder = RequestParams.Builder()
        builder.add("sso_id", UserSession.getSsoUserId())
        builder.add("homework_package_id", packageId)

        val observable = SmartHttp.post(
            ApiPaths.studyBaseUrl + "/api/v2/homework/detail"
        ).headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).upJson(
            Gson().toJson(
                builder.build().getParams()
            )
        )
            .execute(
                T::class.java
            )
        observable.subscribeWith(object : BaseSubscriber<T>() {
            override fun onError(e: ApiException) {
                callBack.onError(e)
                callBack.onComplete()
            }

            override fun onNext(t: T) {
                super.onNext(t)
                callBack.onSuccess(t)
                callBack.onComplete()
            }

            override fun onStart() {
                super.onStart()
                callBack.showLoading()
            }
        })
    }

    //获取作业包详情并进入对应作业
    fun getWorkInfo(
        context: Context,
        workPackageId: String,
        work_id: String,
        lessonOrderInfo: LessonOrderInfo
    ) {
        // Every outcome ends in gotoHomeWorkDetailItem. An empty list, no entry whose work_id
        // matches, or a failed request passes null, which shows the not-found toast. The return
        // inside forEach leaves onSuccess, so the first matching entry is the only one opened.
        doGetWorkPackageInfo(workPackageId, object : NetWorkListener<HomeWorkDetailBean> {
            override fun onSuccess(homeWorkDetailBean: HomeWorkDetailBean) {
                if (homeWorkDetailBean.list.isNullOrEmpty()) {
                    gotoHomeWorkDetailItem(
                        context,
                        null,
                        lessonOrderInfo
                    )
                    return
                }

                homeWorkDetailBean.list?.forEach {
                    if (it.work_id == work_id) {
                        gotoHomeWorkDetailItem(
                            context,
                            it,
                            lessonOrderInfo
                        )
                        return
                    }
                }

                gotoHomeWorkDetailItem(
                    context,
                    null,
                    lessonOrderInfo
                )
            }

            override fun showLoading() {
            }

            override fun onError(e: ApiException) {
                gotoHomeWorkDetailItem(
                    context,
                    null,
                    lessonOrderInfo
                )
            }

            override fun onComplete() {
            }
        })
    }


    /**
     * Fetches the service package, sets orderInfo on it, finds the entry whose s_id matches and
     * opens it with all of the package's service entries as the sibling list. A missing match or a
     * failed request does nothing.
     */
    fun getServerOutItemInfo(
        mContext: Context,
        service_id: String,
        s_id: String,
        orderInfo: LessonOrderInfo
    ) {

        getServerPackageInfo2(service_id, object : NetWorkListener<IIPChildrenBean> {
            override fun onSuccess(t: IIPChildrenBean) {

                // Set before the search, because findOutLessonServerItem copies this value onto
                // the matched entry.
                t.outLessonLessonOrderInfo = orderInfo


                findOutLessonServerItem(t, s_id)?.let {
                    doOnClickIIpItem(
                        it,
                        mContext,
                        getServerOutIIPChildrenBeanList(t),
                        false
                    )
                }


            }

            override fun showLoading() {

            }

            override fun onError(e: ApiException) {

            }

            override fun onComplete() {
            }
        })
    }


    /**
     * Returns the first entry in service_info whose s_id equals sId, after giving it the parent's
     * outLessonLessonOrderInfo. Returns null when service_info is null or empty, or when nothing
     * matches.
     */
    fun findOutLessonServerItem(
        t: IIPChildrenBean,
        sId: String
    ): IIPChildrenBean? {
        if (t.service_info.isNullOrEmpty()) {
            return null
        }
        for (mIIPChildrenBean in t.service_info) {
            if (mIIPChildrenBean.s_id == sId) {
                mIIPChildrenBean.outLessonLessonOrderInfo =
                    t.outLessonLessonOrderInfo
                return mIIPChildrenBean
            }
        }
        return null
    }




    /**
     * Opens one item inside a package without showing the list. It builds a LessonOrderInfo from
     * the identifiers with version "0" and an empty Other, then loads the catalog without a
     * loading dialog. Once the catalog arrives, it looks up unit_id or hw_course_id and opens the
     * match. A non-numeric package_id is sent as 0.
     */
    fun intoIIpChildRenItemInfo(
        context: Context,
        package_id: String,
        unit_id: String,
        unit_course_type: String,
        system_order: String,
        coding: String,
        hw_course_id: String,
        parentUnitType: String,
        forceHideShare: Boolean
    ) {
        val lessonOrderInfo = LessonOrderInfo()
        lessonOrderInfo.packageId = package_id
        lessonOrderInfo.menuId = unit_id
        lessonOrderInfo.iipCourseType = unit_course_type
        lessonOrderInfo.orderId = system_order
        lessonOrderInfo.coding = coding
        lessonOrderInfo.version = "0"
        val lessonOrderInfoOther = LessonOrderInfo.Other()
        lessonOrderInfo.other = lessonOrderInfoOther

        val callBack: NewIIpChildListInterface = object : NewIIpChildListInterface {
            override fun onIIpListLoaded(mContext: Context, iipList: ArrayList<MultiItemEntity>) {
                // forceHideShare picks the variant that opens PDFs with canDownload 0. Both
                // variants search with the same identifiers.
                if (forceHideShare) {
                    showAllIIpLessonDataListHideShareButton(
                        mContext, unit_id, hw_course_id, unit_course_type,
                        parentUnitType, iipList
                    )
                } else {
                    showAllIIpLessonDataList(
                        mContext, unit_id, hw_course_id, unit_course_type,
                        parentUnitType, iipList
                    )
                }
            }
        }

        doSearchIIpLesson(
            callBack, system_order, package_id.toIntOrNull() ?: 0,
            context, lessonOrderInfo, false
        )

    }


    /**
     * Attaches work tasks of iIpReModuleType 4 or 5 under a module_type 19 child as level 7 sub
     * items with itemType 7. They share the child's order info and link back to it. Other tasks
     * are not attached.
     */
    private fun addWorkPackageIIpLesson(
        iipChildBean: IIPChildrenBean,
        list: List<IIPChildrenBean>
    ) {
        for (chil in list) {
            if (chil.iIpReModuleType == 4 || chil.iIpReModuleType == 5) {
                chil.level = 7
                chil.itemType = 7
                chil.lessonOrderInfo = iipChildBean.lessonOrderInfo
                chil.parentIIPChildrenBean = iipChildBean
                iipChildBean.addSubItem(chil)
            }
        }
    }

    //找到pdf
    private fun findPdfFromIIPChildrenItem(currentItem: IIPChildrenBean): IIPChildrenBean.PdfInfoBean? {
        // Returns the pdf_info entry whose id equals the id stored in the item's order info Other.
        // A null order info, a null Other, an empty pdf_info or no match all give null, and
        // doOnClickIIpItem turns that null into the expired toast.
        val lessonOrderInfo = currentItem.lessonOrderInfo
        lessonOrderInfo?.let {
            val other = lessonOrderInfo.other
            other?.let {
                if (currentItem.pdf_info != null && !currentItem.pdf_info.isEmpty()) {
                    for (pdfInfoBean in currentItem.pdf_info) {
                        if (pdfInfoBean.id == other.id) {
                            return pdfInfoBean
                        }
                    }
                }
            }
        }
        return null
    }

}
