/*
 * Shows a multi-level course list in one RecyclerView, with course rows, package rows, combined
 * course-and-package rows and lesson rows, each of which expands in place to show its children.
 * Whole lists arrive through EventBus events. Lesson children arrive later through the lesson
 * presenter's callback, which adds them under their package row and expands it. Clicks pass
 * through one item-click switch keyed by item type, then to launchLesson, which picks a screen or
 * manager for each lesson module type. Several position fields remember the expanded row at each
 * level, so opening a row first collapses the previous one. A scroll listener keeps a breadcrumb
 * tag bar in step with the top visible row.
 */
package com.dalrotia.facetoface.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.adapter.F2FOnlineCourseAdapter
import com.dalrotia.homework.bean.HomeWorkDetailBean
import com.dalrotia.homework.bean.HomeWorkRejectInfo
import com.dalrotia.homework.widget.RejectReasonDialog
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.app.NewIIPManager
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.app.ExerciseManager
import com.dalrotia.onlinesdk.course.app.LiveCourseManager
import com.dalrotia.onlinesdk.course.bean.CourseChildBeanOnlyPackageBean
import com.dalrotia.onlinesdk.course.bean.CourseInfoBean
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.PDFLesson
import com.dalrotia.onlinesdk.course.bean.PackageListBean
import com.dalrotia.onlinesdk.course.mvp.presenter.IIPLessonPresenter
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity
import com.dalrotia.onlinesdk.course.util.CenterLayoutManager
import com.dalrotia.onlinesdk.course.util.F2FOnlineCourseItemDecoration
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.dalrotia.onlinesdk.order_course.ui.MakeAnAppointmentActivity
import com.dalrotia.onlinesdk.weiget.LessonBottomSheet
import com.dalrotia.onlinesdk.weiget.topbtn.TopLinearLayout
import com.dalrotia.onlinesdkold.oldline.ui.AllLessonActivity

import kotlinx.android.synthetic.main.fragment_root_course_layout.*

import lib_smart_http.exception.ApiException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CourseListEvent
import unnamed.HomeWorkDetailContract
import unnamed.HomeWorkDetailPresenter
import unnamed.HomeWorkFragmentPresenter
import unnamed.IIPLessonContract
import unnamed.LearnPackageNavigator
import unnamed.LessonStatusManager
import unnamed.CoursePackageEvent as PackageSelectedEvent
import unnamed.PageType
import unnamed.PdfLessonOpener
import unnamed.RefreshEvent3
import unnamed.ServiceNavigator
import unnamed.StudyRecordHelper
import unnamed.ToastUtil
import unnamed.createLessonForDownload
import unnamed.createLessonWithLock
import unnamed.isLockIngLesson
import unnamed.showToast

/**
 * Serves as the view for both the lesson presenter and the homework detail presenter, whose
 * callbacks below fill the list or show dialogs.
 */
class F2FOnlineCourseFragment : BaseNewFragment(), IIPLessonContract.View,
    HomeWorkDetailContract.View {
    /**
     * Left empty, so a re-login reloads nothing in this list.
     */
    override fun doReLoginRefresh() {
    }

    /**
     * Assigned in initView and then used by the click handlers, the scroll listener and the tag
     * bar, so none of them may run before initView.
     */
    private lateinit var centerLayoutManager: CenterLayoutManager
    /**
     * Display width read once in initView and passed to every setTags call on the tag bar.
     */
    private var width: Int = 0
    private var preExpendPosition: Int = -1// 当前展开项索引，用于互斥展开
    /**
     * Index of the expanded package row for type 3 clicks; the field below does the same for type
     * 4 lesson rows. Each is -1 when nothing at its level is open, and collapseCourseItem skips
     * -1.
     */
    private var preExpendIIPCateLogPosition: Int = -1
    //记录目录点击的Index
    private var preExpendStudyPackagePosition: Int = -1
    /**
     * Row indexes of the current first, second and third level items, recorded by
     * updateLevelByPosition and handed to the tag bar so that tapping a tag can scroll back to
     * that row.
     */
    private var firstLevelPosition = 0
    private var secondLevelPosition = 0
    private var thirdLevelPosition = 0

    /**
     * Level names shown in the tag bar. They persist between scroll events, so a lesson row can
     * reuse names recorded from rows scrolled past earlier.
     */
    private var firstLevelName = ""
    private var secondLevelName = ""
    private var thirdLevelName = ""

    /**
     * True when the list holds only one package's lessons, with no course or package rows above
     * them. It is set by handleSingleOnlyPackage, cleared by each course list event, and makes
     * showAllIIpLessonDataList replace the whole list.
     */
    private var isOnlyIIpData = false
    /**
     * Main-thread handler for the delayed item refresh; its queue is cleared when the view is
     * destroyed or the fragment becomes invisible.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Created on first access, which reads courseInfoList; every change made to that list below is
     * followed by a notify call on this adapter.
     */
    private val courseAdapter: F2FOnlineCourseAdapter by lazy {
        F2FOnlineCourseAdapter(courseInfoList, true)
    }
    /**
     * Flat list of rows. Expanding and collapsing change which rows sit where, so handlers look
     * items up again with indexOf instead of trusting an old position.
     */
    private var courseInfoList = ArrayList<MultiItemEntity>()
    private val iipLessonPresenter by lazy { IIPLessonPresenter() }
    private val workDetail by lazy { HomeWorkDetailPresenter() }

    /**
     * Runs at construction, so both lazy presenters are created and attached before any view
     * exists.
     */
    init {
        iipLessonPresenter.attachView(this)
        workDetail.attachView(this)
    }

    /**
     * Used only by openServiceDetail to mark an opened service's homework as read.
     */
    private val homeWorkFragmentPresenter by lazy { HomeWorkFragmentPresenter() }
    /**
     * First completely visible row from the last scroll; updateLevelTags reads it to keep the tag
     * bar hidden at the top of the list.
     */
    private var firstPosition: Int = 0


    override fun getLayoutId(): Int = com.dalrotia.onlinesdk.R.layout.fragment_root_course_layout

    /**
     * Binds the list, its click handlers, the scroll listener and the tag bar. It must run before
     * any event or presenter callback touches rc_list, ll_level or the adapter.
     */
    override fun initView() {
        width = activity?.windowManager?.defaultDisplay?.width!!

        centerLayoutManager = CenterLayoutManager(context)
        rc_list.layoutManager = centerLayoutManager
        rc_list.addItemDecoration(F2FOnlineCourseItemDecoration(context))
        rc_list.adapter = courseAdapter

        // Dispatches on the row's item type. Each branch casts the row to the bean class that type
        // uses, so a type and class that disagree throw ClassCastException.
        courseAdapter.onItemClickListener =
            OnItemClickListener { _, _, position ->
                when (courseInfoList[position].itemType) {
                    2 -> {
                        // Course row: only expired_flag 1 lets it open, and a course with no
                        // children shows a toast instead of expanding.
                        val courseChildBean =
                            courseInfoList[position] as CourseInfoBean.CourseRootBean.CourseChildBean
                        // 判断课程套餐的上课时间
                        if (courseChildBean.expired_flag != 1) {
                            ToastUtil.show(getString(com.dalrotia.onlinesdk.R.string.lesson_our_time))
                            return@OnItemClickListener
                        }
                        if (!courseChildBean.hasSubItem()) {
                            ToastUtil.show(getString(com.dalrotia.onlinesdk.R.string.lesson_doing))
                            return@OnItemClickListener
                        }
                        // Opening and closing keep at most one course row expanded, tracked
                        // through preExpendPosition.
                        if (courseChildBean.isExpanded) {
                            preExpendPosition = -1
                            courseAdapter.collapse(position, false, true)
                        } else {
                            // The previous row is collapsed first, which removes its children and
                            // can move the clicked row up; indexOf finds its new index. Example:
                            // row 1 is open with 3 children and row 6 is clicked; after the
                            // collapse the clicked row sits at 3 and is expanded there.
                            collapseCourseItem(preExpendPosition)
                            val expandIndex = courseInfoList.indexOf(courseChildBean)
                            courseAdapter.expand(expandIndex, false, true)
                            preExpendPosition = expandIndex
                            // 将展开项滚动到可见位置
                            centerLayoutManager.scrollToPosition(expandIndex)
                        }
                    }

                    // Lesson row with children: toggles in place and shares one open slot through
                    // preExpendStudyPackagePosition. Unlike the other levels, it does not scroll.
                    4 -> {
                        //记录目录点击的Index
                        val iipChildrenBean =
                            courseInfoList[position] as IIPLessonBean.IIPListBean.IIPChildrenBean
                        if (iipChildrenBean.isExpanded) {
                            preExpendStudyPackagePosition = -1
                            courseAdapter.collapse(position, false, true)
                        } else {
                            collapseCourseItem(preExpendStudyPackagePosition)
                            val expandIndex = courseInfoList.indexOf(iipChildrenBean)
                            courseAdapter.expand(expandIndex, false, true)
                            preExpendStudyPackagePosition = expandIndex
                        }
                    }

                    // Package row: handlePackageClick may navigate away first, and a package with
                    // zero levels shows a toast. Children not yet loaded trigger a presenter query
                    // whose callback expands the row.
                    3 -> {
                        val entity: PackageListBean = courseInfoList[position] as PackageListBean

                        if (handlePackageClick(entity)) {
                            return@OnItemClickListener
                        }

                        if (entity.level_count == 0) {
                            ToastUtil.show(getString(com.dalrotia.onlinesdk.R.string.lesson_doing))
                            return@OnItemClickListener
                        }

                        // No children yet: the previous package is collapsed and this index is
                        // saved now. The expand itself happens in showAllIIpLessonDataList once
                        // the query returns, and that callback overwrites the saved index with its
                        // own lookup.
                        if (!entity.hasSubItem()) {
                            collapseCourseItem(preExpendIIPCateLogPosition)
                            val indexOfPackage = courseInfoList.indexOf(entity)
                            iipLessonPresenter.doSearchIIpLesson(
                                PageType.getPageType(),
                                entity,
                                false,
                                isOnlyIIpData
                            )
                            preExpendIIPCateLogPosition = indexOfPackage
                        } else if (entity.isExpanded) {
                            preExpendIIPCateLogPosition = -1
                            // 子条目展开状态，直接收起，不再往下走
                            courseAdapter.collapse(position, false, true)
                        } else {
                            collapseCourseItem(preExpendIIPCateLogPosition)
                            val expandIndex = courseInfoList.indexOf(entity)
                            courseAdapter.expand(expandIndex, false, true)
                            preExpendIIPCateLogPosition = expandIndex
                            centerLayoutManager.scrollToPosition(expandIndex)
                        }
                    }


                    // Lesson row: a locked lesson ignores the click. A lesson in add-lesson state
                    // with order info opens booking; any other lesson falls through to
                    // launchLesson.
                    5 -> {
                        val iipChildrenBean =
                            courseInfoList[position] as IIPLessonBean.IIPListBean.IIPChildrenBean
                        if (iipChildrenBean.isLockIngLesson()) {
                            return@OnItemClickListener
                        }

                        if (iipChildrenBean.isAddLessonState) {
                            val lessonOrderInfo = iipChildrenBean.lessonOrderInfo
                            if (lessonOrderInfo != null) {
                                MakeAnAppointmentActivity.start(
                                    context,
                                    iipChildrenBean.leaf_coding,
                                    lessonOrderInfo.orderId,
                                    iipChildrenBean.default_appointment_package_id,
                                    lessonOrderInfo.packageUrl
                                )
                                return@OnItemClickListener
                            }
                        }

                        launchLesson(iipChildrenBean, position)
                    }

                    // Type 7 rows skip the booking check and go straight to launchLesson, which
                    // still applies its own lock check.
                    7 -> {
                        val childBean = courseInfoList[position] as IIPLessonBean.IIPListBean.IIPChildrenBean
                        launchLesson(childBean, position)
                    }

                    // Type 99 rows open as a lesson by their coding through PdfLessonOpener.
                    99 -> {
                        val courseChildBean = courseInfoList[position] as CourseInfoBean.CourseRootBean.CourseChildBean
                        PdfLessonOpener.openLesson(mContext, PageType.getPageType(), courseChildBean.coding)
                    }

                    // Combined row: checks the course's expired_flag, then applies the same
                    // package rules as type 3. It stores its open index in preExpendPosition, so
                    // combined rows and type 2 course rows exclude each other.
                    15 -> {
                        val onlyItem = courseInfoList[position] as CourseChildBeanOnlyPackageBean
                        if (onlyItem.courseChildBean.expired_flag != 1) {
                            ToastUtil.show(getString(com.dalrotia.onlinesdk.R.string.lesson_our_time))
                            return@OnItemClickListener
                        }

                        if (handlePackageClick(onlyItem.packageListBean)) {
                            return@OnItemClickListener
                        }

                        if (onlyItem.packageListBean.level_count == 0) {
                            ToastUtil.show(getString(com.dalrotia.onlinesdk.R.string.lesson_doing))
                            return@OnItemClickListener
                        }

                        // The query passes the combined row itself, so the callback adds children
                        // under it rather than under the plain package.
                        if (!onlyItem.hasSubItem()) {
                            collapseCourseItem(preExpendPosition)
                            val indexOfPackage = courseInfoList.indexOf(onlyItem)
                            iipLessonPresenter.doSearchIIpLesson(
                                PageType.getPageType(),
                                onlyItem.packageListBean,
                                false,
                                isOnlyIIpData,
                                onlyItem
                            )
                            preExpendPosition = indexOfPackage
                        } else if (onlyItem.isExpanded) {
                            preExpendPosition = -1
                            // 收起
                            courseAdapter.collapse(position, false, true)
                        } else {
                            collapseCourseItem(preExpendPosition)
                            val expandIndex = courseInfoList.indexOf(onlyItem)
                            courseAdapter.expand(expandIndex, false, true)
                            preExpendPosition = expandIndex
                            centerLayoutManager.scrollToPosition(expandIndex)
                        }
                        // 完成指定逻辑后，刷新

                        courseAdapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }

        // Callbacks from inside expanded lesson cards. Child and card clicks go through
        // launchLesson with the position the adapter passes, and the menu button opens the lesson
        // action sheet.
        courseAdapter.onIIpChildItemClickListener = object : F2FOnlineCourseAdapter.OnIIpChildItemClickListener {
            override fun onIIpChildClick(
                parent: IIPLessonBean.IIPListBean.IIPChildrenBean,
                click: IIPLessonBean.IIPListBean.IIPChildrenBean,
                childPosition: Int
            ) {
                launchLesson(click, childPosition)
            }

            override fun onIIpCardClick(parent: IIPLessonBean.IIPListBean.IIPChildrenBean, parentPosition: Int) {
                launchLesson(parent, parentPosition)
            }

            override fun onIIpLessonMenuClick(view1: BaseQuickAdapter<Any, BaseViewHolder>, view: View, data: IIPLessonBean.IIPListBean.IIPChildrenBean) {
                handleIIpLessonAction(data)
            }
        }

        // 子项菜单按钮
        courseAdapter.onItemChildClickListener = OnItemChildClickListener { _, view, position ->
            onChildClick(view, position)
        }

        // 完成首项一级标签的设置
        rc_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // In lesson-only mode the tag bar stays hidden until some type 4 lesson row is
            // expanded.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isOnlyIIpData && !hasExpandedIIpChild()) {
                    ll_level.visibility = View.GONE
                    return
                }

                // 首个完整可见项为顶部或无效时隐藏层级标签
                firstPosition = centerLayoutManager.findFirstCompletelyVisibleItemPosition()
                // NO_POSITION is -1 and 0 is the list top, and in both cases the bar hides. For
                // -1, updateLevelByPosition then does nothing; for 0 it still runs, but
                // updateLevelTags reads the same firstPosition and keeps the bar hidden.
                if (firstPosition == 0 || RecyclerView.NO_POSITION == firstPosition) {
                    ll_level.visibility = View.GONE
                }

                updateLevelByPosition(firstPosition)
            }
        })

        // Tapping a tag scrolls back to the row index stored for that level, using the layout
        // manager's offset for that row.
        ll_level.setOnTagTextClickListener(object : TopLinearLayout.OnTagTextClickListener {
            override fun onSecondTagClick(position: Int) {
                // 计算偏移
                val offset = centerLayoutManager.getScrollOffset(position)
                centerLayoutManager.scrollToPositionWithOffset(position, offset)
            }

            override fun onThirdTagClick(position: Int) {
                // 计算偏移
                val offset = centerLayoutManager.getScrollOffset(position)
                centerLayoutManager.scrollToPositionWithOffset(position, offset)
            }

            override fun onFirstTagClick(position: Int) {
                // The top row is pinned with zero offset instead of a computed one.
                if (position == 0) {
                    centerLayoutManager.scrollToPositionWithOffset(position, 0)
                } else {
                    val offset = centerLayoutManager.getScrollOffset(position)
                    centerLayoutManager.scrollToPositionWithOffset(position, offset)
                }
            }
        })
    }

    /**
     * Each new course list resets every expansion slot and lesson-only mode before loading,
     * because stored indexes refer to the old rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseOrderEvent(event: CourseListEvent) {
        courseInfoList.clear()
        isOnlyIIpData = false
        preExpendPosition = -1
        preExpendIIPCateLogPosition = -1
        preExpendStudyPackagePosition = -1

        // When handleSingleOnlyPackage returns true, the list stays cleared and the empty view is
        // left as it is; the rows arrive later through showAllIIpLessonDataList. Otherwise the
        // event's rows are copied in, and an empty list shows the empty state.
        if (!handleSingleOnlyPackage(event.courseList2)) {
            courseInfoList.addAll(event.courseList2)
            if (courseInfoList.isEmpty()) {
                showEmpty()
            } else {
                empty_view.hide()
            }
        }
        courseAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending delayed refresh so it cannot run after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        courseAdapter.notifyDataSetChanged()
    }

    /**
     * Waits 3000 ms, then copies status from the last launched lesson onto its row; nothing runs
     * if no lesson was launched. A new event does not cancel an earlier pending refresh, so both
     * run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent3) {
        // 延迟刷新最近点击的课程项状态
        mainHandler.postDelayed({ clickItem?.let { refreshIIpItem(it) } }, 3000)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Leaving the screen cancels the pending refresh as well.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        loading.visibility = View.GONE
    }

    /**
     * Called only when a course list event brings no rows.
     */
    private fun showEmpty() {
        empty_view.setShowType(3)
    }

    override fun showNetError() {
        empty_view.setShowType(1)
    }

    /**
     * Handles taps on buttons inside rows by view id: the lesson menu, the download button on
     * package and combined rows, and the expand toggle on lesson rows.
     */
    private fun onChildClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.iv_iip_lesson_menu -> {
                handleIIpLessonAction(courseInfoList[position] as IIPLessonBean.IIPListBean.IIPChildrenBean)
            }

            R.id.rl_course_package_download -> {
                // The download sheet opens only when the package already has loaded children;
                // before the first expand there is nothing to list.
                if (courseInfoList[position] is PackageListBean) {
                    val packageListBean = courseInfoList[position] as PackageListBean
                    if (packageListBean.subItems != null) {
                        if (packageListBean.subItems.isNotEmpty()) {
                            showLessonBottomSheet(
                                packageListBean.subItems,
                                packageListBean
                            )
                        }
                    }
                } else if (courseInfoList[position] is CourseChildBeanOnlyPackageBean) {
                    val onlyItem = courseInfoList[position] as CourseChildBeanOnlyPackageBean
                    if (onlyItem.subItems != null) {
                        if (onlyItem.subItems.isNotEmpty()) {
                            showLessonBottomSheet(
                                onlyItem.subItems,
                                onlyItem.packageListBean
                            )
                        }
                    }
                }
            }

            R.id.rl_iip_open_expend -> {
                toggleIIpExpand(courseInfoList[position] as IIPLessonBean.IIPListBean.IIPChildrenBean, position)
            }
        }
    }

    /**
     * Sets the three breadcrumb labels and the rows they scroll to, with -1 for levels not shown.
     */
    private fun updateLevelTags(
        first: String?,
        second: String?,
        third: String?,
        position1: Int,
        position2: Int,
        position3: Int
    ) {
        // All three names empty hides the bar; otherwise it is visible only when the top visible
        // row is past the first row.
        if (first.isNullOrEmpty() && second.isNullOrEmpty() && third.isNullOrEmpty()) {
            ll_level.visibility = View.GONE
            return
        }

        if (firstPosition == 0 || RecyclerView.NO_POSITION == firstPosition) {
            ll_level.visibility = View.GONE
        } else {
            ll_level.visibility = View.VISIBLE
        }
        ll_level.setTags(first, second, third, position1, position2, position3, width)
    }


    /**
     * Maps the top visible row to its chain of levels. A course row names level one, a package row
     * finds its course through LessonStatusManager, a combined row takes level one from its
     * course, and a lesson row walks up to its package and course. Out-of-range positions,
     * including -1, are ignored.
     */
    private fun updateLevelByPosition(position: Int) {
        if (position in 0 until courseInfoList.size) {
            val firstPositionItem = courseInfoList[position]
            // The adapter's view type is read separately because only type 4 lesson rows set the
            // third level.
            val itemType = courseAdapter.getItemViewType(position)

            when (firstPositionItem) {
                is CourseInfoBean.CourseRootBean.CourseChildBean -> {
                    firstLevelPosition = position
                    firstLevelName = firstPositionItem.name
                    // Tags update only when the row is expanded; a collapsed row still records its
                    // level for lesson rows scrolled to later.
                    if (firstPositionItem.isExpanded) {
                        updateLevelTags(
                            firstPositionItem.name,
                            "",
                            "",
                            firstLevelPosition,
                            -1,
                            -1
                        )
                    }
                }

                is PackageListBean -> {
                    secondLevelPosition = position
                    val course = LessonStatusManager.instance!!.findCourseBeanByPackageBean(courseInfoList, firstPositionItem)
                    course?.let {
                        firstLevelPosition = it.tagPosition
                        firstLevelName = it.name
                        if (firstPositionItem.isExpanded) {
                            updateLevelTags(it.name, "", "", firstLevelPosition, -1, -1)
                        }
                    }
                }

                is CourseChildBeanOnlyPackageBean -> {
                    firstLevelPosition = position
                    firstLevelName = firstPositionItem.courseChildBean.name
                    if (firstPositionItem.isExpanded) {
                        updateLevelTags(
                            firstPositionItem.courseChildBean.name,
                            "",
                            "",
                            firstLevelPosition,
                            -1,
                            -1
                        )
                    }
                }

                is IIPLessonBean.IIPListBean.IIPChildrenBean -> {
                    // A named type 4 row becomes level three. It shows all three levels when
                    // expanded, otherwise only the first two.
                    if (firstPositionItem.name.isNullOrEmpty().not() && itemType == 4) {
                        thirdLevelPosition = position
                        thirdLevelName = firstPositionItem.name

                        if (firstPositionItem.isExpanded) {
                            updateLevelTags(firstLevelName, secondLevelName, thirdLevelName, firstLevelPosition, secondLevelPosition, thirdLevelPosition)
                        } else {
                            updateLevelTags(firstLevelName, secondLevelName, "", firstLevelPosition, secondLevelPosition, -1)
                        }
                    }

                    // The updateLevelTags calls below run in order, and each replaces the bar's
                    // tags, so the last one to run decides what shows. With an expanded row and a
                    // found course, only the first-level name remains.
                    val packageBean = LessonStatusManager.instance!!.findPackageBeanByIIPBean(courseInfoList, firstPositionItem)
                    packageBean?.let {
                        secondLevelPosition = it.tagPosition
                        secondLevelName = it.name

                        if (firstPositionItem.isExpanded) {
                            updateLevelTags(firstLevelName, it.name, "", firstLevelPosition, secondLevelPosition, -1)
                        } else {
                            updateLevelTags(firstLevelName, "", "", firstLevelPosition, -1, -1)
                        }

                        val course = LessonStatusManager.instance!!.findCourseBeanByPackageBean(courseInfoList, it)
                        course?.let {
                            firstLevelPosition = it.tagPosition
                            firstLevelName = it.name
                            if (firstPositionItem.isExpanded) {
                                updateLevelTags(it.name, "", "", firstLevelPosition, -1, -1)
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Lists a package's lessons in a bottom sheet titled with the package name from its order
     * info.
     */
    private fun showLessonBottomSheet(
        subItems: MutableList<IIPLessonBean.IIPListBean.IIPChildrenBean>,
        packageListBean: PackageListBean
    ) {

        val materialDialogBuilder = LessonBottomSheet.LessonBottomListSheetBuilder(context)
            .setTitle(packageListBean.lessonOrderInfo.getPackageName())

        val list = ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>()
        // Flattens one level: a type 4 row contributes its own children instead of itself, and any
        // other row is added as it is. Example: [A (type 4 with B, C), D] gives [B, C, D].
        subItems.forEach {
            if (it.itemType == 4) {
                list.addAll(it.subItems)
            } else {
                list.add(it)
            }
        }

        materialDialogBuilder
            .addLessons(LessonStatusManager.instance!!.convertLessonsByIIPBean(list))
            .build().show()
    }

    /**
     * Opens a lesson, and the order of checks matters. A locked lesson stops first. Next, a
     * non-negative position with service labels toggles expansion, then one with service info
     * opens the service. Only past these checks is clickItem recorded for the delayed refresh and
     * the module type chosen. A negative position skips both service checks.
     */
    private fun launchLesson(
        item: IIPLessonBean.IIPListBean.IIPChildrenBean,
        listPosition: Int
    ) {
        if (item.isLockIngLesson()) {
            return
        }

        if (listPosition >= 0 && !item.service_label_info.isNullOrEmpty()) {
            toggleIIpExpand(item, listPosition)
            return
        }

        // 关联服务
        if (listPosition >= 0 && !item.service_info.isNullOrEmpty()) {
            openServiceDetail(item)
            return
        }


        clickItem = item
        when (item.iIpReModuleType) {
            1 -> {
                // Module 1 builds a PDF lesson from the row and opens it only while the fragment
                // still has a context.
                val lesson = PDFLesson()
                lesson.pdfName = item.name
                lesson.pdfUrl = item.url
                lesson.pdfType = "6"
                lesson.setCanDownload(item.share_enable)
                lesson.setLessonOrderInfo(item.lessonOrderInfo)
                val context = this.context
                if (context != null) {
                    PdfLessonOpener.openPdf(context, lesson, null)
                }

            }

            // Video lessons pass the clicked lesson plus the list's package videos converted to
            // lessons.
            2 -> {
                CoursePlayVideoActivity.launchWithLessons(
                    mContext,
                    item.createLessonWithLock(),
                    LessonStatusManager.instance!!
                        .convertThePackageVideoListToLesson(courseInfoList)
                )
            }

            // Module 4 opens the paper info screen and module 5 the test screen.
            4, 5 -> {
                if (item.iIpReModuleType == 4) {
                    ExerciseManager.getInstance().goToPaperInfoActivity(supportDelegate.activity, item)
                } else {
                    ExerciseManager.getInstance().jumpToTestActivity(supportDelegate.activity, item)
                }
            }

            7 -> {
                LearnPackageNavigator.getInstance().openIipPdf(supportDelegate.activity, item)
            }

            // Mock exam: needs a non-empty simulate_id, or nothing happens. When module_type is
            // 19, t_id serves as both id and menu id; otherwise the numeric id does. The menu id
            // is set on the order info before the study record is written.
            20 -> {
                val id = if (item.module_type == 19) item.t_id else item.id.toString()
                val paperId = item.simulate_id
                if (TextUtils.isEmpty(paperId)) {
                    return
                }

                item.lessonOrderInfo.setMenuId(if (item.module_type == 19) item.t_id.toString() else item.id.toString())

                StudyRecordHelper.recordAction(item.lessonOrderInfo, "1", "1", "0")
                ExerciseManager.getInstance().toMockDetail(supportDelegate.activity, paperId, id)
            }

            // Live lessons branch on operator 1 or 2; any other operator value does nothing.
            6, 9 -> {
                if (item.operator == 1) {
                    LiveCourseManager.getInstance().checkPelvavexLiveCourse(supportDelegate.activity, item, item.module_type)
                } else if (item.operator == 2) {
                    LiveCourseManager.getInstance().live19Course(supportDelegate.activity, item)
                }
            }
        }
    }

    /**
     * 处理套餐点击
     */
    private fun handlePackageClick(packageListBean: PackageListBean): Boolean {
        // Returns true when it started a screen, which tells the caller to stop; otherwise it
        // returns false and the caller goes on to expand or query.
        when (packageListBean.interaction_type) {
            1 -> {
                // Interaction type 1 navigates only when course_type is "2"; any other course type
                // falls through to false.
                if (packageListBean.course_type == "2") {
                    val intent = Intent().apply {
                        putExtra("courseId", packageListBean.cos_id)
                        putExtra("courseType", "3")
                        putExtra("course_order_info", packageListBean.lessonOrderInfo)
                        putExtra("courseName", packageListBean.name)
                        putExtra("courseURL", packageListBean.img)
                        setClass(mContext, AllLessonActivity::class.java)
                    }
                    mContext.startActivity(intent)
                    return true
                }
            }

            // Interaction type 2 always opens booking with the package's coding, order, id and
            // image.
            2 -> {
                MakeAnAppointmentActivity.start(
                    context, packageListBean.coding, packageListBean.order,
                    packageListBean.id.toString(), packageListBean.img
                )
                return true
            }
        }
        return false
    }

    override fun showError(msg: String, errorCode: Int) {
        showToast(msg)
    }

    /**
     * Built on the first reject reason and reused after that.
     */
    private val rejectDialog by lazy {
        RejectReasonDialog(mContext).apply {
            setKnowClickListener()
        }
    }


    override fun allCourseStudyRecord() {

    }

    override fun showRejectReason(bean: HomeWorkRejectInfo) {
        rejectDialog.setMessage(bean.msg)
        rejectDialog.show()
    }

    /**
     * 查询套餐下所有子课后回调
     * 将子课加入父item并展开，再刷新列表
     * @param iipData 子课列表
     * @param childBeanOnlyPackageBean 至尊包item，为空时使用packageBean
     */
    override fun showAllIIpLessonDataList(
        iipData: ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean>,
        packageName: String,
        cover: String,
        packageBean: PackageListBean,
        isAuto: Boolean,
        childBeanOnlyPackageBean: CourseChildBeanOnlyPackageBean?
    ) {
        // A null or empty result changes nothing, so the row stays collapsed.
        if (!iipData.isNullOrEmpty()) {
            // Lesson-only mode replaces the whole list with the returned lessons as top-level
            // rows.
            if (isOnlyIIpData) {
                courseInfoList.clear()
                courseInfoList.addAll(iipData)
                courseAdapter.notifyDataSetChanged()
                return
            }

            // childBeanOnlyPackageBean 不为空时展开至尊包
            if (childBeanOnlyPackageBean != null) {
                // Children are added only if none exist yet, so a repeated query does not
                // duplicate them.
                if (!childBeanOnlyPackageBean.hasSubItem()) {
                    for (child in iipData) {
                        childBeanOnlyPackageBean.addSubItem(child)
                    }
                }
                // The index is looked up in the adapter's data. A result of -1 means the row is no
                // longer in the list, for example after a new course list arrived, and then
                // nothing expands.
                val index = courseAdapter.data.indexOf(childBeanOnlyPackageBean)
                if (index != -1) {
                    courseAdapter.expand(index, true, true)
                    preExpendPosition = index
                }
            } else {
                // 普通套餐包
                if (!packageBean.hasSubItem()) {
                    for (child in iipData) {
                        packageBean.addSubItem(child)
                    }
                }
                val index = courseAdapter.data.indexOf(packageBean)
                if (index != -1) {
                    courseAdapter.expand(index, true, true)
                    preExpendIIPCateLogPosition = index
                }
            }
            courseAdapter.notifyDataSetChanged()
        }
    }

    override fun showException(apiException: ApiException) {
        this.processNetException(apiException)
    }

    /**
     * The last lesson launched through launchLesson's module dispatch, which onMessageEvent's
     * delayed refresh reads. It stays set after the list is replaced.
     */
    var clickItem: IIPLessonBean.IIPListBean.IIPChildrenBean? = null

    override fun showWorkDetail(detailBean: HomeWorkDetailBean) {
    }


    /**
     * 处理只有一个至尊包的情况，检查列表中是否只有一个CourseChildBeanOnlyPackageBean
     * @param list 课程列表
     * @return 是否只有一个至尊包
     */
    private fun handleSingleOnlyPackage(list: MutableList<MultiItemEntity>): Boolean {
        // 检查是否只有一个至尊包类型的item
        var onlyPackageCount = 0
        // Sums item types 15, 2 and 99 instead of counting the rows. Since 2s give even sums and
        // 99 alone exceeds 15, a total of exactly 15 means one type 15 row and no type 2 or 99
        // rows; [15] gives 15, [15, 2] gives 17 and [2, 2] gives 4.
        list.forEach {
            if (it.itemType == 15 ||
                it.itemType == 2 ||
                it.itemType == 99
            ) {
                onlyPackageCount += it.itemType
            }
        }


        if (onlyPackageCount == 15) {
            val findChildBean =
                list.lastOrNull { it is CourseChildBeanOnlyPackageBean } as CourseChildBeanOnlyPackageBean?
            val nowPackage = findChildBean?.packageListBean

            val courseChildBean = findChildBean?.courseChildBean
            nowPackage?.let {
                // Only a study package that is not expired enters lesson-only mode. It then
                // queries its lessons, posts the selection event and hides the tag bar, and the
                // caller leaves the list empty until the query returns.
                if (it.isStudyPackageBean) {
                    if (it.isExpired) {
                        return false
                    }

                    isOnlyIIpData = true
                    iipLessonPresenter.doSearchIIpLesson(
                        PageType.getPageType(),
                        it, false,
                        isOnlyIIpData
                    )

                    EventBus.getDefault().post(PackageSelectedEvent(courseChildBean, it))
                    ll_level.visibility = View.GONE
                    return true
                }
            }
        }

        return false
    }

    //-----辅助-----
    private fun collapseCourseItem(pos: Int) {
        // -1 marks that no row at this level is open.
        if (pos == -1) return
        courseAdapter.collapse(pos, false, true)
    }

    /**
     * True if any type 4 lesson row in the list is currently expanded.
     */
    private fun hasExpandedIIpChild(): Boolean {
        return courseInfoList.any {
            it.itemType == 4 &&
                    it is IIPLessonBean.IIPListBean.IIPChildrenBean && it.isExpanded
        }
    }



    /**
     * Rows without children, and locked rows, are left alone.
     */
    private fun toggleIIpExpand(child: IIPLessonBean.IIPListBean.IIPChildrenBean, position: Int) {
        if (!child.hasSubItem() || child.isLockIngLesson()) return
        if (child.isExpanded) {
            courseAdapter.collapse(position, false, true)
        } else {
            courseAdapter.expand(position, false, true)
        }
    }

    private fun openServiceDetail(child: IIPLessonBean.IIPListBean.IIPChildrenBean) {
        // A missing service id means no navigation and nothing marked read.
        val serviceId = child.service_id ?: return
        ServiceNavigator.openService(mContext, serviceId)
        homeWorkFragmentPresenter.markHomeworkRead(serviceId)
    }

    /**
     * Finds the row matching the given lesson by menu id, s_id and its types, then copies show and
     * correct state onto it. It redraws every row even when no match is found.
     */
    fun refreshIIpItem(child: IIPLessonBean.IIPListBean.IIPChildrenBean) {
        NewIIPManager.getCurrentInstance().findOneIIpChildren(
            courseInfoList,
            child.menu_id.toString(),
            child.s_id,
            child.iipCourseType,
            child.parentIIPChildrenBeanType
        )?.apply {
            this.show_status = child.show_status
            this.correct_state = child.correct_state
        }
        courseAdapter.notifyDataSetChanged()
    }




    /**
     * Opens the action sheet for a lesson unless it is locked; the chosen option's view id decides
     * the action.
     */
    private fun handleIIpLessonAction(iipLessonBean: IIPLessonBean.IIPListBean.IIPChildrenBean) {
        if (iipLessonBean.isLockIngLesson()) return
        LearnPackageNavigator.getInstance().openLesson(
            mContext,
            iipLessonBean.createLessonForDownload(iipLessonBean.iIpReModuleType),
            iipLessonBean.lessonOrderInfo,
            object : LearnPackageNavigator.LessonActionListener {
                override fun onSelected(context: Context, lesson: Lesson, index: Int) {
                    when (index) {
                        R.id.ll_work_see_reply -> {
                            val t_id: String = iipLessonBean.t_id
                            val s_id: String = iipLessonBean.s_id
                            // isMaterial is 1 for module_type 4 and 0 otherwise.
                            val isMaterial: Int = if (iipLessonBean.module_type == 4) 1 else 0
                            val recordId: String = iipLessonBean.record_id
                            val isCorrect: Int = iipLessonBean.is_correct
                            val correctState: String = iipLessonBean.correct_state

                            // correct_state must hold an integer string, since toInt throws on
                            // anything else.
                            ServiceNavigator.openWorkReply(
                                context,
                                t_id,
                                s_id,
                                isMaterial,
                                recordId,
                                isCorrect,
                                correctState.toInt()
                            )
                        }

                        // The reject option only starts a load by s_id on the homework detail
                        // presenter; showing the reason is left to that presenter's callbacks.
                        R.id.ll_work_see_reject -> {
                            val s_id: String = iipLessonBean.s_id
                            workDetail.loadDetail(s_id)
                        }

                        // Redo reopens module 5 as an exercise and module 4 as a paper, and other
                        // modules do nothing. A non-numeric is_force counts as 0.
                        R.id.ll_work_see_redo -> {
                            if (iipLessonBean.iIpReModuleType == 5) {
                                NewIIPManager.getCurrentInstance().toDoExercise(
                                    iipLessonBean.lessonOrderInfo,
                                    "", iipLessonBean.t_id,
                                    iipLessonBean.record_id, iipLessonBean.paper_pattern, false, context
                                )
                            } else if (iipLessonBean.iIpReModuleType == 4) {
                                NewIIPManager.getCurrentInstance().toDoPaper(
                                    iipLessonBean.lessonOrderInfo, iipLessonBean.paper_pattern,
                                    context, iipLessonBean.answer_enable, iipLessonBean.t_id, iipLessonBean.name, "",
                                    iipLessonBean.download_enable, iipLessonBean.end_submit_time,
                                    iipLessonBean.is_force.toIntOrNull() ?: 0
                                )
                            }
                        }
                    }
                }
            })
    }
}
