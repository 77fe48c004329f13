/*
 * Shows a user's purchased courses as an expandable tree in a RecyclerView, made of courses,
 * course packages, catalogs and lesson leaves, and opens the matching screen when a lesson is
 * tapped. The course list arrives through an EventBus event. Package lessons are requested lazily
 * from IIPLessonPresenter, whose callback attaches them under the tapped node and expands it.
 * Every list change mutates courseInfoList in place, because the adapter is built over that same
 * list, and the three preExpend fields remember the last expanded node per level so it can be
 * collapsed before another opens. A scroll listener rebuilds a breadcrumb bar (ll_level) from the
 * first fully visible row, and one Handler schedules delayed study-record refreshes that lifecycle
 * callbacks cancel.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.homework.bean.HomeWorkDetailBean
import com.dalrotia.homework.bean.HomeWorkRejectInfo
import com.dalrotia.homework.widget.RejectReasonDialog
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.app.NewIIPManager
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.app.ExerciseManager
import com.dalrotia.onlinesdk.course.app.LiveCourseManager
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.dalrotia.onlinesdk.course.bean.CourseChildBeanOnlyPackageBean
import com.dalrotia.onlinesdk.course.bean.CourseInfoBean.CourseRootBean.CourseChildBean
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean
import com.dalrotia.onlinesdk.course.bean.PDFLesson
import com.dalrotia.onlinesdk.course.bean.PackageListBean
import com.dalrotia.onlinesdk.course.mvp.presenter.IIPLessonPresenter
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity
import com.dalrotia.onlinesdk.course.ui.adapter.OnlineCourseAdapter
import com.dalrotia.onlinesdk.course.util.CenterLayoutManager
import com.dalrotia.onlinesdk.course.util.OnlineCourseItemDecoration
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

import unnamed.CourseListEvent as CourseListEventVideo
import unnamed.ServiceNavigator
import unnamed.CoursePackageEvent
import unnamed.HomeWorkDetailContract
import unnamed.HomeWorkDetailPresenter
import unnamed.LearnPackageNavigator
import unnamed.IIPLessonContract
import unnamed.LessonStatusManager
import unnamed.PdfLessonOpener
import unnamed.CourseInfoRefreshEvent as RefreshCourseInfoEvent
import com.dalrotia.outerevent.RefreshNwnList
import unnamed.ToastHelper
import unnamed.isLockIngLesson
import unnamed.showToast
import unnamed.createIIpLessonForDownload
import unnamed.createLessonWithLock

/**
 * order is sent with every lesson and study-record request; the fragment is also the view for both
 * presenters it creates, so their callbacks land in the override methods below.
 */
public class OnlineCourseVideoFragment(var order: String) :
    BaseNewFragment(),
    IIPLessonContract.View,
    HomeWorkDetailContract.View {
    //滑动监听时候 当前一级位置
    private var firstLevelPosition: Int = 0
    //滑动监听时候 当前二级位置
    private var secondLevelPosition: Int = 0
    //滑动监听时候 当前三级位置
    private var thirdLevelPosition: Int = 0
    //当前屏幕宽度
    private var width: Int = 0
    /**
     * Set to the lesson leaf just before doOnClickIIpItem opens it; service taps and expand-only
     * taps leave it unchanged.
     */
    var clickItem: IIPLessonBean.IIPListBean.IIPChildrenBean? = null
    /**
     * True when the list shows one study package's lessons directly instead of the course tree. It
     * is passed with every lesson request, makes showAllIIpLessonDataList replace the whole list,
     * and keeps the breadcrumb hidden while no catalog is expanded.
     */
    private var isOnlyIIpData: Boolean = false
    /**
     * Assigned in initView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var centerLayoutManager: CenterLayoutManager
    //第一个完全展示的Item
    private var firstPosition: Int = 0
    //上一次展开的课程
    private var preExpendPosition: Int = -1
    //上一次展开的课程包
    private var preExpendStudyPackagePosition: Int = -1
    //上次 展开的课程目录
    private var preExpendIIPCateLogPosition: Int = -1
    //滑动监听时候 一级名称
    private var firstLevelName: String = ""
    //滑动监听时候 二级名称
    private var secondLevelName: String = ""
    //滑动监听时候 三级名称
    private var thirdLevelName: String = ""
    // 驳回理由弹窗
    private val rejectDialog by lazy {
        // Lazy so that mContext is read only on first display, after the fragment has a context.
        RejectReasonDialog(mContext).apply {
            setKnowClickListener()
        }
    }
    /**
     * Presenter for homework details; only its reject-info request is made here, and
     * showRejectReason is the view method that displays such a message.
     */
    private val workDetail by lazy {
        HomeWorkDetailPresenter()
    }
    //是否是第一次加载
    private var isFirstInto = true
    /**
     * One Handler carries every delayed task of the fragment, so removeCallbacksAndMessages(null)
     * in onResume, onSupportInvisible and onDestroyView cancels pending record refreshes and
     * auto-scrolls alike.
     */
    private val mainHandler by lazy {
        Handler()
    }
    /**
     * Built over courseInfoList itself, so clear, addAll, expand and collapse all act on the rows
     * the adapter shows; reassigning courseInfoList instead of mutating it would detach it from
     * the adapter.
     */
    val courseAdapter by lazy {
        OnlineCourseAdapter(courseInfoList, false)
    }

    /**
     * Flat list of every visible row. Expanding a node inserts its sub items right after it and
     * collapsing removes them, so the positions of all later rows shift with each toggle.
     */
    var courseInfoList = ArrayList<MultiItemEntity>()
    override fun getLayoutId(): Int = R.layout.fragment_root_course_layout

    /**
     * Presenter for lesson lists and study records, called with order on each request.
     */
    private val iipLessonPresenter by lazy {
        IIPLessonPresenter()
    }


    /**
     * Fragment re-creation by the framework uses the no-argument constructor; order is then
     * restored from the saved instance state in onCreate.
     */
    constructor() : this("")

    /**
     *初始化
     */
    init {
        // Attaching in init means both presenters hold this view from construction, before any
        // lifecycle callback runs.
        iipLessonPresenter.attachView(this)
        workDetail.attachView(this)
    }


    /***
     *自动定位的方法
     */
    private fun autoCenterInScreen() {
        //查找当前播放的课节
        val positionMessage = LessonStatusManager.instance!!.firstRecordBean?.let { LessonStatusManager.instance!!.findIIPBeanByCourseRecord(courseInfoList, it) }
        // positionMessage is the lesson leaf that matches the first study record; it is null when
        // firstRecordBean is null or the lookup returns null, and then nothing is expanded or
        // scrolled.
        if (positionMessage != null) {
            // A leaf under a catalog is not a row until that catalog is expanded, so the parent is
            // expanded first and its index kept as the open catalog.
            if (positionMessage.parentIIPChildrenBean != null) {
                /**
                 *说明上一级是目录
                 */
                if (positionMessage.parentIIPChildrenBean.itemType == 4) {
                    //获取到上一层级目录的数据
                    val index =
                        courseInfoList.indexOf(positionMessage.parentIIPChildrenBean)
                    //直接展开目录数据 不需要刷新数据
                    courseAdapter.expand(index, false, true)
                    //记录前一个展开的Iip目录
                    preExpendIIPCateLogPosition = index
                }
            }
            // The index is looked up inside the delayed task, after the expansion has inserted the
            // leaf, and a missing leaf (-1) leaves the list where it is. Example: a catalog at row
            // 6 with the leaf as its third child puts the leaf at row 9.
            mainHandler.postDelayed({
                val index = courseInfoList.indexOf(positionMessage)
                if (index != -1) {
                    centerLayoutManager.scrollToPosition(index)
                }
            }, 200)
        }
    }


    /**
     * 判断当前列表中是否有展开的课程目录
     */
    private fun isHasIIpCateLog(): Boolean {
        // Only type-4 catalog nodes count; an expanded course or package does not make this true.
        var courseExpend = false
        for (multiItemEntity in courseInfoList) {
            if (multiItemEntity.itemType == 4 && multiItemEntity is IIPLessonBean.IIPListBean.IIPChildrenBean && multiItemEntity.isExpanded) {
                courseExpend = true
                break
            }
        }
        return courseExpend

    }

    /**
     * 判断列表中是否只有一个只含课程包的课程，是则直接加载该课程包的数据
     */
    private fun isOnlyOneCourseAndExpend(checkData: ArrayList<MultiItemEntity>): Boolean {
        // Only types 15 and 2 are summed, and the sum equals 15 only for exactly one type-15 entry
        // with no type-2 entry. One entry of each type gives 17, and two type-15 entries give 30;
        // both return false.
        var typeSum = 0
        for (entity in checkData) {
            if (entity.itemType != 15 && entity.itemType != 2) {
                continue
            }
            typeSum += entity.itemType
        }
        if (typeSum != 15) {
            return false
        }
        // If several wrappers were present the last one would win, but the sum check above already
        // allows only one.
        var packageBean: PackageListBean? = null
        var courseChildBean: CourseChildBean? = null
        for (entity in checkData) {
            if (entity is CourseChildBeanOnlyPackageBean) {
                courseChildBean = entity.courseChildBean
                packageBean = entity.packageListBean
            }
        }
        // Falls back to the normal tree when the package is not a study package or has expired.
        if (packageBean != null) {
            if (!packageBean.isStudyPackageBean) {
                return false
            }
            if (packageBean.isExpired) {
                return false
            }
            // The flag is set before the request so it travels with it. courseInfoList stays empty
            // here, because the caller adds the event list only when this returns false; the
            // lessons later fill it in showAllIIpLessonDataList.
            isOnlyIIpData = true
            iipLessonPresenter.doSearchIIpLesson(order, packageBean, false, isOnlyIIpData)
            // Announces the course and package that are being shown directly.
            EventBus.getDefault().post(CoursePackageEvent(courseChildBean, packageBean))
            ll_level.visibility = View.GONE
            return true
        }
        return false
    }

    /**
     * 更新标题名称 如果是一级标题 position 返回的是数据的position，二级返回的是 ITEM的itemposition
     */
    private fun updateLevelNames(firstVisibleItemPosition: Int) {

        // Receives the first completely visible row, so -1 (no row fully visible) and positions
        // past the end are ignored.
        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < courseInfoList.size) {

            val firs = courseInfoList[firstVisibleItemPosition.coerceIn(courseInfoList.indices)]
            // itemCount holds the adapter view type of the row, not a count; 4 marks a catalog
            // row.
            val itemCount = courseAdapter.getItemViewType(firstVisibleItemPosition)
            // A course row sets the first breadcrumb level and, if expanded, shows only the course
            // name.
            if (firs is CourseChildBean) {
                firstLevelPosition = firstVisibleItemPosition

                firstLevelName = firs.name
                if (firs.isExpanded) {

                    showTipName(firs.name, "", "", firstLevelPosition, -1, -1)

                }
            } else if (firs is PackageListBean) {
                secondLevelPosition = firstVisibleItemPosition
                // A package row resolves its parent course to fill the first level; that course's
                // tagPosition becomes the first-level position passed to the breadcrumb.
                val one = LessonStatusManager.instance!!.findCourseBeanByPackageBean(courseInfoList, firs)
                if (one != null) {
                    firstLevelPosition = one.tagPosition
                    firstLevelName = one.name
                    if (firs.isExpanded) {

                        showTipName(one.name, "", "", firstLevelPosition, -1, -1)
                    }
                }

            } else if (firs is CourseChildBeanOnlyPackageBean) {

                firstLevelPosition = firstVisibleItemPosition
                firstLevelName = firs.courseChildBean.name
                if (firs.isExpanded) {
                    showTipName(firs.courseChildBean.name, "", "", firstLevelPosition, -1, -1)


                }

            } else if (firs is IIPChildrenBean) {


                // A named catalog row fills the third level and reuses the first and second names
                // left by earlier scrolls; it shows all three levels only when expanded.
                if (!TextUtils.isEmpty(firs.name) && itemCount == 4) {

                    thirdLevelPosition = firstVisibleItemPosition

                    thirdLevelName=firs.name
                    if (firs.isExpanded) {

                        showTipName(firstLevelName, secondLevelName, firs.name, firstLevelPosition, secondLevelPosition, thirdLevelPosition)
                    }else{
                        showTipName(firstLevelName, secondLevelName, "", firstLevelPosition, secondLevelPosition, -1)
                    }
                }



                // Walks up from the lesson row to its package and from the package to its course.
                // Each showTipName call replaces the bar's tags, so when several run for one row
                // the last one executed decides what is shown. For an expanded row whose package
                // and course are both found, that is the course name alone.
                val one = LessonStatusManager.instance!!.findPackageBeanByIIPBean(courseInfoList, firs)
                if (one != null) {

                    // 二级游标
                    secondLevelPosition = one.tagPosition
                    secondLevelName = one.name

                    if (firs.isExpanded) {
                        showTipName(firstLevelName, one.name, "", firstLevelPosition, secondLevelPosition, -1)
                    }else{

                        showTipName(firstLevelName, "", "", firstLevelPosition, -1, -1)


                    }



                    val two = LessonStatusManager.instance!!.findCourseBeanByPackageBean(courseInfoList, one)
                    if (two != null) {
                        firstLevelPosition = two.tagPosition
                        firstLevelName = two.name

                        if (firs.isExpanded) {
                            showTipName(two.name, "", "", firstLevelPosition, -1, -1)
                        }
                    }

                }


            }
        }
    }

    private fun showTipName(
            name1: String?, name2: String?,name3: String?, postion1: Int, postion2: Int, postion3: Int

    ) {
        // All three names empty means nothing to show, so the bar is hidden and keeps its old
        // tags.
        if ((TextUtils.isEmpty(name1)) && (TextUtils.isEmpty(name2)) && (TextUtils.isEmpty(name3))  ) {


            ll_level.visibility = View.GONE

            return
        }
        // The bar becomes visible only once the list has scrolled past row 0. At firstPosition 0
        // or -1 it stays hidden, but its tags are still updated.
        val first = firstPosition
        if (first !=0 && -1!=first) {
            ll_level.visibility = View.VISIBLE
        } else {
            ll_level.visibility = View.GONE
        }
        // Empty levels come with position -1; width is the screen width measured in initView.
        ll_level.setTags(
                name1, name2, name3,postion1, postion2,postion3, width
        )
    }


    /**
     * 显示空布局
     */
    private fun showEmpty() {
        // Switches the empty view to its no-data state; the list itself is not touched.
        empty_view.setShowType(3)
    }


    /**
     * 刷新列表
     */
    override fun allCourseStudyRecord() {
        // Redraws every row from the beans already in courseInfoList; nothing is reloaded here.
        courseAdapter.notifyDataSetChanged()
    }


    /**
     * 关闭加载框
     */
    override fun dismissLoading() {
        dismissLoadingDialog(loadingDialog)
    }

    override fun initView() {
        // Screen width in pixels, handed to the breadcrumb with each tag update.
        width = activity?.windowManager?.defaultDisplay?.width!!
        //设置适配器
        centerLayoutManager = CenterLayoutManager(context)
        rc_list.layoutManager = centerLayoutManager
        rc_list.addItemDecoration(OnlineCourseItemDecoration(context))
        rc_list.adapter = courseAdapter
        // Dispatches on the itemType of the tapped row. Before expanding, the previously open node
        // of the same level is collapsed, which can remove rows and shift the clicked node, so its
        // index is looked up again with indexOf.
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = courseInfoList[position]
            when ((item as MultiItemEntity).itemType) {
                2 -> {//课程信息
                    val courseInfo = item as CourseChildBean
                    // Any expired_flag other than 1 is treated as expired and blocks expansion.
                    if (courseInfo.expired_flag != 1) {
                        //过期
                        ToastHelper.show(getString(R.string.lesson_our_time))
                        return@setOnItemClickListener
                    }


                    // A course without sub items has no content yet, so only a toast is shown.
                    if (!courseInfo.hasSubItem()) {
                        ToastHelper.show(getString(R.string.lesson_doing))
                        return@setOnItemClickListener
                    } else {


                        if (courseInfo.isExpanded) {
                            preExpendPosition = -1
                            adapter.collapse(position, false, true)
                        } else {

                            // Collapsing first can remove rows above this course, so its index is
                            // looked up again instead of reusing position. Example: with the
                            // previous course at row 1 showing 4 children, a course tapped at row
                            // 7 sits at index 3 after the collapse.
                            collapseAllCourseChildBean(preExpendPosition)
                            val index = courseInfoList.indexOf(courseInfo)
                            adapter.expand(index, false, true)
                            centerLayoutManager.scrollToPosition(index)
                            preExpendPosition = index
                        }
                    }


                }
                3 -> {
                    //课程包的条目点击之后请求网络数据
                    val packageListBean = item as PackageListBean
                    // Packages with a special interaction type navigate elsewhere instead of
                    // expanding.
                    if (this.handlePackageInteraction(packageListBean)) return@setOnItemClickListener
                    val count = packageListBean.level_count
                    // A level_count of 0 means the package has no levels, so no request is made.
                    if (count == 0) {
                        //没有数据
                        ToastHelper.show(getString(R.string.lesson_doing))
                        return@setOnItemClickListener
                    }
                    // On the first tap a package's lessons are fetched. The expansion happens
                    // later in showAllIIpLessonDataList, which records
                    // preExpendStudyPackagePosition again.
                    if (!packageListBean.hasSubItem()) { //获取课程信息
                        collapseAllCourseChildBean(preExpendStudyPackagePosition)
                        val index = courseInfoList.indexOf(packageListBean)
                        iipLessonPresenter.doSearchIIpLesson(order, packageListBean, false, isOnlyIIpData)
                        preExpendStudyPackagePosition = index

                    } else {
                        if (packageListBean.isExpanded) {
                            preExpendStudyPackagePosition = -1
                            adapter.collapse(position, false, true)
                        } else {
                            collapseAllCourseChildBean(preExpendStudyPackagePosition)
                            val index = courseInfoList.indexOf(packageListBean)
                            adapter.expand(index, false, true)
                            centerLayoutManager.scrollToPosition(index)
                            preExpendStudyPackagePosition = index
                        }
                    }
                    // Redraws all rows after either branch; for a fetch this runs before any
                    // lessons arrive.
                    courseAdapter.notifyDataSetChanged()

                }

                4 -> {
                    //课程包下面的目录被点击
                    val iipCateLog = item as AbstractExpandableItem<*>

                    // Catalogs keep their own remembered position, so toggling a catalog never
                    // collapses the open package or course.
                    if (iipCateLog.isExpanded) {
                        preExpendIIPCateLogPosition = -1
                        adapter.collapse(position, false, true)
                    } else {
                        collapseAllCourseChildBean(preExpendIIPCateLogPosition)
                        val index = courseInfoList.indexOf(item)
                        adapter.expand(index, false, true)
                        preExpendIIPCateLogPosition = index
                    }

                }
                5 -> {
                    //课程列表里面的RV叶子节点被点击
                    val iipItem = item as IIPChildrenBean
                    // Locked lessons ignore taps.
                    if (iipItem.isLockIngLesson()) {
                        return@setOnItemClickListener
                    }
                    // An add-lesson row that has order info opens booking instead of the lesson;
                    // without order info it falls through to the normal open.
                    if (iipItem.isAddLessonState) {
                        val orderInfo = iipItem.lessonOrderInfo
                        if (null != orderInfo) {

                            MakeAnAppointmentActivity.start(
                                    context,
                                    iipItem.leaf_coding,
                                    orderInfo.orderId,
                                    iipItem.default_appointment_package_id,
                                    orderInfo.packageUrl
                            )
                            return@setOnItemClickListener
                        }
                    }

                    doOnClickIIpItem(iipItem, position)

                }
                15 -> {
                    //没有课程时候  课程也是包的形式
                    val packageBean =
                            courseInfoList[position] as CourseChildBeanOnlyPackageBean
                    // The wrapper's course carries the expiry flag, while the package inside it
                    // decides the interaction type, the level count and which lessons are fetched.
                    if (packageBean.courseChildBean.expired_flag != 1) {
                        //过期
                        ToastHelper.show(getString(R.string.lesson_our_time))
                        return@setOnItemClickListener
                    }
                    if (this.handlePackageInteraction(packageBean.packageListBean)) return@setOnItemClickListener
                    val count = packageBean.packageListBean.level_count
                    if (count == 0) {//没有数据
                        ToastHelper.show(getString(R.string.lesson_doing))
                        return@setOnItemClickListener
                    }
                    if (!packageBean.hasSubItem()) { //获取课程信息
                        collapseAllCourseChildBean(preExpendPosition)
                        val index = courseInfoList.indexOf(packageBean)
                        // The wrapper is passed last so the response is attached and expanded
                        // under the wrapper row rather than the bare package; preExpendPosition is
                        // used because the wrapper sits at course level.
                        iipLessonPresenter.doSearchIIpLesson(order, packageBean.packageListBean, false, isOnlyIIpData, packageBean)
                        preExpendPosition = index
                    } else {
                        if (packageBean.isExpanded) {
                            preExpendPosition = -1
                            adapter.collapse(position, false, true)
                        } else {
                            collapseAllCourseChildBean(preExpendPosition)
                            val index = courseInfoList.indexOf(packageBean)
                            adapter.expand(index, false, true)
                            preExpendPosition = index

                            centerLayoutManager.scrollToPosition(index)
                        }
                    }
                    courseAdapter.notifyDataSetChanged()

                }
                // Leaves of a directly shown package go straight to the open logic, without the
                // booking check used for type-5 rows.
                7 -> {
                    //单课程包的课节
                    doOnClickIIpItem(courseInfoList[position] as IIPLessonBean.IIPListBean.IIPChildrenBean, position)
                }
            }

        }

        //子类item被点击事件的监听
        courseAdapter.onIIpChildItemClickListener = object :
            OnlineCourseAdapter.OnIIpChildItemClickListener {
            // Both adapter callbacks reuse doOnClickIIpItem, one with the tapped child and one
            // with its parent node.
            override fun onIIpChildLessonItemClick(
                parent: IIPLessonBean.IIPListBean.IIPChildrenBean,
                click: IIPLessonBean.IIPListBean.IIPChildrenBean,
                position: Int
            ) {
                doOnClickIIpItem(click, position)
            }

            override fun onIIpItemClickVideoOrLiveLesson(
                parent: IIPLessonBean.IIPListBean.IIPChildrenBean,
                position: Int
            ) {
                doOnClickIIpItem(parent, position)
            }

            // Menu taps inside nested child lists open the same action sheet as the row menu
            // button.
            override fun onChildItemMenuClick(
                baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
                mView: View,
                mData: IIPLessonBean.IIPListBean.IIPChildrenBean
            ) {
                handleIIpOperation(mData)
            }
        }

        // Taps on child views are routed by view id in doClickChildMenuListener.
        courseAdapter.setOnItemChildClickListener { adapter, view, position ->
            doClickChildMenuListener(view, position)
        }

        rc_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //只有课程包数据且没有展开的目录时不显示顶部层级
                if (isOnlyIIpData && !isHasIIpCateLog()) {
                    ll_level.visibility = View.GONE
                    return
                }


                // A value of -1 means no row is fully visible; updateLevelNames ignores it and the
                // bar is hidden.
                firstPosition = centerLayoutManager.findFirstCompletelyVisibleItemPosition()

                if (firstPosition ==0 || -1 ==firstPosition) {
                    ll_level.visibility = View.GONE
                }

                updateLevelNames(firstPosition)

            }
        })


        // Each tag tap carries the row stored for that level. A first tag at row 0 scrolls to the
        // very top with offset 0, and every other row scrolls with the offset that
        // centerLayoutManager computes for it.
        ll_level.setOnTagTextClickListener(object : TopLinearLayout.OnTagTextClickListener {
            override fun onFirstTagClick(tagPosition: Int) {
                if (tagPosition == 0) {
                    centerLayoutManager.scrollToPositionWithOffset(tagPosition, 0)
                } else {
                    val top=centerLayoutManager.getScrollOffset(tagPosition)
                    centerLayoutManager.scrollToPositionWithOffset(tagPosition, top)
                }

            }

            override fun onSecondTagClick(tagPosition: Int) {
                val top=centerLayoutManager.getScrollOffset(tagPosition)
                centerLayoutManager.scrollToPositionWithOffset(tagPosition, top)
            }

            override fun onThirdTagClick(tagPosition: Int) {
                val top=centerLayoutManager.getScrollOffset(tagPosition)
                centerLayoutManager.scrollToPositionWithOffset(tagPosition, top)
            }


        })

    }

    //先清空之前的数据，然后赋值一份数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseOrderEvent(event: CourseListEventVideo) {
        // Rebuilds from scratch: the expansion memory is reset to -1 because all old positions
        // refer to the previous list.
        courseInfoList.clear()
        isOnlyIIpData = false
        preExpendPosition = -1
        preExpendIIPCateLogPosition = -1
        preExpendStudyPackagePosition = -1
        // When the event holds a single package-only course, that package's lessons are requested
        // instead of showing the tree; otherwise the event list is shown, or the empty view if the
        // list is empty.
        if (!isOnlyOneCourseAndExpend(event.courseList)) {
            courseInfoList.addAll(event.courseList)
            if (courseInfoList.isEmpty()) {
                showEmpty()
            } else {
                empty_view.hide()
            }
        }
        courseAdapter.notifyDataSetChanged()
        //自动播放下一个
        val result = LessonStatusManager.instance!!.firstRecordBean?.let { LessonStatusManager.instance!!.findPackageBeanByCourseRecord(courseInfoList, it) }
        if (result != null) {

            if (result.courseAndPackage != null) {
                // In direct-package mode the list is still empty here, so indexOf gives -1 and
                // nothing more is requested.
                val index = courseInfoList.indexOf(result.courseAndPackage)
                if (index == -1) return
                // The wrapper is passed so the response expands the course-level wrapper row.
                iipLessonPresenter.doSearchIIpLesson(order, result, true, isOnlyIIpData, result.courseAndPackage)
            } else {
                //我们再这里判断是纯粹课程包
                if (result.parentCourseChildBean != null) {
                    //特殊的课程只显示课程包的数据
                    if (courseInfoList.indexOf(result.parentCourseChildBean) != -1) {
                        // Requested only while the parent course is one of the rows shown.
                        iipLessonPresenter.doSearchIIpLesson(order, result, true, isOnlyIIpData)
                    }
                }
            }

        }
    }


    override fun showException(apiException: ApiException) {

        processNetException(apiException)

    }

    override fun showLoading() {
        showLoadingDialog(loadingDialog)
    }


    /**
     *显示网络错误
     */
    override fun showNetError() {
        empty_view.setShowType(1)
    }

    override fun doReLoginRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending refreshes and auto-scrolls so they do not reach the views after those are
        // gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores order after the framework recreates the fragment with the no-argument
        // constructor; a missing key leaves the current value.
        savedInstanceState?.getString("order")?.let { order = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("order", order)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Redraws once the fragment first becomes visible, using whatever rows were filled before.
        courseAdapter.notifyDataSetChanged()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshNwnList) {
        // Refreshes study records 3 seconds after the event; an earlier pending refresh is not
        // cancelled, so a burst of events sends several requests.
        mainHandler.postDelayed({ iipLessonPresenter.doRequestCourseRecord(order) }, 3000)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCourseInfoEvent(event: RefreshCourseInfoEvent) {
        courseAdapter.notifyDataSetChanged()
        // Redraws at once with the current beans, then asks for fresh records 2 seconds later.
        mainHandler.postDelayed({ iipLessonPresenter.doRequestCourseRecord(order) }, 2000)
    }


    override fun onResume() {
        super.onResume()
        // Clearing first leaves only the new refresh pending from this path, and it runs 3 seconds
        // after each resume; a pending auto-scroll is dropped as well.
        mainHandler.removeCallbacksAndMessages(null)
        sendUpdateMessage()
    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Stops pending work while the fragment is hidden; onResume schedules a new refresh.
        mainHandler.removeCallbacksAndMessages(null)
    }


    private fun sendUpdateMessage() {
        mainHandler.postDelayed({ iipLessonPresenter.doRequestCourseRecord(order) }, 3000)
    }


    //关闭上一次展开的条目
    private fun collapseAllCourseChildBean(position: Int) {

        // -1 means nothing of that level is open; otherwise the stored position is collapsed as it
        // is.
        if (position == -1) return

        courseAdapter.collapse(position, false, true)

    }

    private fun doDownloadPackageInfo(
        subs: MutableList<IIPChildrenBean>,
        packageBean: PackageListBean
    ) {
        val builder = LessonBottomSheet.LessonBottomListSheetBuilder(context)
        // The sheet title comes from the package's order info.
        builder.setTitle(packageBean.lessonOrderInfo.packageName)
            .addLessons(
                LessonStatusManager.instance!!
                    .convertLessonsByIIPBean(ArrayList<IIPChildrenBean>().apply {
                        // Flattens one level: a catalog node contributes its sub items in its
                        // place, and other nodes are added as they are. Example: [lesson A,
                        // catalog holding B and C, lesson D] becomes [A, B, C, D].
                        for (child in subs) {
                            //目录节点取其子节点
                            if (child.itemType == 4) {
                                addAll(child.subItems)
                                continue
                            }
                            add(child)
                        }
                    })
            )
            .show()
    }

    /**
     * position 这里传递位置是为了位置定位
     */
    private fun doOnClickIIpItem(
        j: IIPChildrenBean,
        position: Int
    ) {
        //过期的直接提示
        if (j.isLockIngLesson()) {
            // Locked lessons open nothing.
            return
        }

        var item = j


        // Order of checks: service labels first, then services, then the module screen. A negative
        // position skips both service checks and goes straight to opening.
        if (position >= 0 && null != item.service_label_info && item.service_label_info.isNotEmpty()) {
            expandOrCollapseItem(item, position)
            return
        }
        if (position >= 0 && null != item.service_info && item.service_info.isNotEmpty()) {
            openServiceInfo(item)
            return
        }
        clickItem = item
        // Module types not listed below open nothing, although clickItem is already set.
        when (item.iIpReModuleType) {
            2 -> {//上课视频
                // The tapped lesson, built with its lock state, starts playback, and the playlist
                // is converted from every row in courseInfoList.
                CoursePlayVideoActivity.launchWithLessons(mContext, item.createLessonWithLock(), LessonStatusManager.instance!!.convertThePackageVideoListToLesson(courseInfoList))
            }
            4 -> {//课后作业
                ExerciseManager.getInstance()
                    .goToPaperInfoActivity(supportDelegate.activity,
                        item)
            }
            5 -> {//测试
                ExerciseManager.getInstance()
                    .jumpToTestActivity(supportDelegate.activity,
                        item)
            }
            1 -> {//讲义
                // Handouts open as a PDF built from the lesson's name, url and order info, with
                // canDownload set to 0.
                val pdf = PDFLesson()
                pdf.pdfName = item.name
                pdf.pdfUrl = item.url
                pdf.pdfType = "6"
                pdf.canDownload = 0
                pdf.lessonOrderInfo=item.lessonOrderInfo
                context?.let {
                    PdfLessonOpener.openPdf(it, pdf, null)
                }
            }

            7 -> {//直播
                LearnPackageNavigator.getInstance().openIipPdf(supportDelegate.activity, item)
            }

            // Module types 6 and 9 are handled the same way: operator 1 goes through the on-demand
            // check and 2 to live entry, while any other operator value does nothing.
            6 -> {
                when (j.operator) {
                    1 -> { //点播
                        LiveCourseManager.getInstance()
                                .checkPelvavexLiveCourse(supportDelegate.activity,
                                        j, j.module_type)
                    }
                    2 -> {//直播
                        LiveCourseManager.getInstance()
                                .live19Course(supportDelegate.activity,
                                        j)
                    }
                }

            }
            9 -> {
                when (j.operator) {
                    1 -> { //点播
                        LiveCourseManager.getInstance()
                                .checkPelvavexLiveCourse(supportDelegate.activity,
                                        j, j.module_type)
                    }
                    2 -> {//直播
                        LiveCourseManager.getInstance()
                                .live19Course(supportDelegate.activity,
                                        j)
                    }
                }

            }
        }
    }

    private fun handlePackageInteraction(packageInfo: PackageListBean): Boolean {
        // Returns true when it has navigated away, which tells the click handler to stop.
        val interactionType = packageInfo.interaction_type

        when (interactionType) {
            1 -> {
                // 直接跳转到课程
                if (packageInfo.course_type == "2") {
                    val intent = Intent()

                    intent.putExtra("courseId", packageInfo.cos_id)
                    intent.putExtra("courseType", "3")
                    intent.putExtra("course_order_info", packageInfo.lessonOrderInfo)
                    intent.putExtra("courseName", packageInfo.name)
                    intent.putExtra("courseURL", packageInfo.img)
                    intent.setClass(mContext, AllLessonActivity::class.java)
                    mContext.startActivity(intent)
                    return true
                }
            }
            2 -> {
                // 跳转预约

                MakeAnAppointmentActivity.start(
                    context,
                    packageInfo.coding,
                    packageInfo.order,
                    packageInfo.id.toString(),
                    packageInfo.img
                )
                return true
            }
        }

        return false
    }

    /**
     * 显示错误信息
     * @param msg
     */
    override fun showError(msg: String, errorCode: Int) {
        showToast(msg)
    }

    override fun showRejectReason(bean: HomeWorkRejectInfo) {
        rejectDialog.setMessage(bean.msg)
        rejectDialog.show()
    }

    override fun showWorkDetail(detailBean: HomeWorkDetailBean) {

    }


    override fun showAllIIpLessonDataList(iipLessonData: ArrayList<IIPChildrenBean>, name: String, img: String, packageBean: PackageListBean,isAuto:Boolean,courseChild: CourseChildBeanOnlyPackageBean?) {

        // An empty response is ignored, so a tapped package stays collapsed with no message.
        if (iipLessonData.isEmpty()) return
        //课程详情跳转进来 完成
        if (isOnlyIIpData) {
            /**
             * 展开数据
             */
            courseInfoList.clear()
            // Direct-package mode: the lesson list becomes the whole list, replacing the tree.
            courseInfoList.addAll(iipLessonData)
            courseAdapter.notifyDataSetChanged()
            autoCenterInScreen()
        } else {

            //其余两种情况 已购课程点击进来  和 课程包点击 ， 先要判断childBean层级是哪一个
            //如果传递了这个课程是已购课程进来的
            if (courseChild!=null){


                // Sub items are added only once, so repeated responses for the same node do not
                // duplicate rows.
                if (!courseChild.hasSubItem()) {
                    for (data in iipLessonData) {
                        courseChild.addSubItem(data)
                    }
                }

                // courseAdapter.data is the same list as courseInfoList, so this index matches the
                // positions used elsewhere.
                val index = courseAdapter.data.indexOf(courseChild)

                if (index != -1) {

                    // Expands with animation; the whole list is notified again below.
                    courseAdapter.expand(index, true, true)
                    preExpendPosition = index

                }
            }else{
                //课程包的数据进来
                if (!packageBean.hasSubItem()) {
                    for (data in iipLessonData) {
                        packageBean.addSubItem(data)
                    }
                }

                val index = courseAdapter.data.indexOf(packageBean)

                if (index != -1) {
                    courseAdapter.expand(index, true, true)
                    preExpendStudyPackagePosition = index
                }

            }



            courseAdapter.notifyDataSetChanged()
            //自动播放 直接定位
            if (isAuto){
                autoCenterInScreen()
            }

        }

    }


    /**
     * 课节菜单操作
     */
    private fun handleIIpOperation(b: IIPChildrenBean) {

        // Locked lessons get no action sheet.
        if (b.isLockIngLesson()) {
            return
        }
        // The sheet receives a lesson built for download from the module type. The listener
        // handles only the three homework actions, and other ids do nothing.
        LearnPackageNavigator.getInstance().openLesson(mContext, b.createIIpLessonForDownload(b.iIpReModuleType), b.lessonOrderInfo, object : LearnPackageNavigator.LessonActionListener {
            override fun onSelected(context: Context, lesson: Lesson, action: Int) {
                //查看批复 查看驳回 重做
                if (action == R.id.ll_work_see_reply) {//查看批复
                    ServiceNavigator.openWorkReply(
                        context,
                        b.t_id, b.s_id, if (b.module_type == 4) 1 else 0, b.record_id, b.is_correct, Integer.parseInt(b.correct_state)
                    )

                } else if (action == R.id.ll_work_see_reject) {// 查看驳回
                    // Only starts the request; showRejectReason is the view method that fills and
                    // shows rejectDialog.
                    workDetail.loadRejectInfo(b.s_id)
                } else if (action == R.id.ll_work_see_redo) { //重做
                    if (b.iIpReModuleType == 5) { //测试
                        // Redo opens an exercise for tests (type 5) and a paper for homework (type
                        // 4); a non-numeric is_force counts as 0.
                        NewIIPManager.getCurrentInstance().toDoExercise(
                                b.lessonOrderInfo, "", b.t_id, b.record_id, b.paper_pattern, false, context
                        )
                    } else if (b.iIpReModuleType == 4) {//作业
                        NewIIPManager.getCurrentInstance().toDoPaper(b.lessonOrderInfo,
                            b.paper_pattern,
                            context,
                            b.answer_enable,
                            b.t_id,
                            b.name,
                            "",
                            b.download_enable,
                            b.end_submit_time,
                            b.is_force.toIntOrNull() ?: 0
                        )

                    }
                }
            }

        })

    }

    private fun doClickChildMenuListener(
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.iv_iip_lesson_menu -> {
                // Opens the same action sheet as nested child menus.
                handleIIpOperation(courseInfoList[position] as IIPChildrenBean)

            }
            R.id.rl_course_package_download -> {
                // Downloads list only packages whose lessons are already loaded; a package not yet
                // fetched does nothing.
                if (courseInfoList[position] is PackageListBean) {
                    //第一层级课程包
                    val model = courseInfoList[position] as PackageListBean
                    val list = model.subItems
                    if (!list.isNullOrEmpty()) {
                        doDownloadPackageInfo(list, model)
                    }
                } else if (courseInfoList[position] is CourseChildBeanOnlyPackageBean) {
                    //只含课程包的课程
                    val model = courseInfoList[position] as CourseChildBeanOnlyPackageBean
                    val list = model.subItems
                    if (!list.isNullOrEmpty()) {
                        doDownloadPackageInfo(list, model.packageListBean)
                    }
                }
            }
            R.id.rl_iip_open_expend -> {
                //扩展操作目录
                val iIpItem = courseInfoList[position] as IIPLessonBean.IIPListBean.IIPChildrenBean
                // Toggles the catalog without updating preExpendIIPCateLogPosition.
                expandOrCollapseItem(iIpItem, position)
            }
        }

    }

    /**
     * A node without sub items, or a locked one, does nothing; the toggle updates no remembered
     * position.
     */
    private fun expandOrCollapseItem(item: IIPChildrenBean, position: Int) {
        //过期了就不让点击
        if (!(item.hasSubItem()) || item.isLockIngLesson()) {
            return
        }
        if (item.isExpanded) {
            //已经展开了 直接关闭
            courseAdapter.collapse(position, false, true)

        } else {
            //展开
            courseAdapter.expand(position, false, true)

        }
    }

    private fun openServiceInfo(item: IIPChildrenBean) {

        // Without a service_id nothing opens.
        item.service_id?.let {

            ServiceNavigator.openService(mContext, it)
        }
    }

    //同步更新列表中对应节点的状态
    fun downloadIIpChildRen(item: IIPChildrenBean) {
        // Finds the node matching the menu id, s_id and both type fields anywhere in the list and
        // copies the two status fields onto it; the list is redrawn even when nothing matched.
        var iipChildBean = NewIIPManager.getCurrentInstance().findOneIIpChildren(
                courseInfoList,
                item.menu_id.toString(),
                item.s_id,
                item.iipCourseType,
                item.parentIIPChildrenBeanType
        )
        iipChildBean?.let {
            it.show_status = item.show_status
            it.correct_state = item.correct_state
        }

        // A full redraw, because the matched node may sit at any depth of the flat list.
        courseAdapter.notifyDataSetChanged()
    }
}
