/*
 * Builds the study home screen, where a single RecyclerView shows header rows followed by the
 * course rows of whichever course category is selected, with a three-tab strip kept in step with
 * scrolling. A pull-to-refresh (or autoRefresh) calls refreshData, which fires many HomePresenter
 * and CheckVipPresenter loads; the presenters answer through the HomeContract and CheckVipContract
 * view callbacks below, which fill the cached lists and the adapter. shopListLazy is the adapter's
 * backing list. The all, collect and archive lists are cached separately, and curSelectTag decides
 * which cache is copied into it. Callbacks use view!!, so they must only arrive while the
 * fragment's view exists. EventBus events and IM state observers also update the badge, the chat
 * icon and trigger delayed refreshes.
 */
package com.dalrotia.onlinesdk.course.study.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.adapter.AllCourseHomeAdapter
import com.dalrotia.facetoface.view.swipemenulayoutlibrary.SwipeMenuLayout
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.bean.F2FBusinessBean
import com.dalrotia.onlinesdk.course.study.bean.BusinessClassBean
import com.dalrotia.onlinesdk.course.study.bean.BusinessUrlBean
import com.dalrotia.onlinesdk.course.study.bean.HomeHeaderBean
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder
import com.dalrotia.onlinesdk.course.study.bean.StudyPlatform
import com.dalrotia.onlinesdk.course.study.bean.StudyReport
import com.dalrotia.onlinesdk.course.study.ui.activity.DialogCourseServerActivity
import com.dalrotia.onlinesdk.course.study.ui.adapter.StudyHomeAdapter
import com.dalrotia.onlinesdk.course.study.view.StudyInfoView
import com.dalrotia.onlinesdk.course.ui.adapter.CourseChildAdapter
import com.dalrotia.tikulib.learningpackage.activitys.NwnCaptureActivity
import com.dalrotia.onlinesdk.mine.VipDetailBean
import com.dalrotia.onlinesdk.mine.order_manager.ui.MailBookActivity
import com.dalrotia.onlinesdk.old.bean.CourseChild
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.dalrotia.onlinesdk.old.bean.NewCourse
import com.dalrotia.onlinesdk.old.ui.EmptyActivity
import com.dalrotia.onlinesdk.studyrecord.StudyRecordCollectActivity
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean
import com.dalrotia.onlinesdk.studyrecord.ui.activity.StudyReportActivity
import com.pelvavex.course_details.listenners.AppBarStateChangeListener
import com.dalrotia.onlinesdk.util.TopSmoothScroller
import com.dalrotia.onlinesdk.util.VipDataManager
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog
import com.dalrotia.onlinesdkold.oldline.ui.AllLessonActivity
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import lib_smart_http.cache.model.CacheMode
import lib_smart_http.exception.ApiException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ui.BadgeView
import com.google.android.material.tabs.TabLayout
import ui.wegit.BottomSheetDialogListView
import ui.wegit.SimpleItemDecoration as HomeItemDecoration
import ui.wegit.SpringBackBottomSheetDialog

import unnamed.CheckVipContract
import unnamed.CheckVipPresenter
import unnamed.CourseOrderNavigator
import unnamed.HomeContract
import unnamed.HomePresenter
import unnamed.ImAppManager
import unnamed.CountEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import unnamed.OnlineClassSDK
import unnamed.PermissionRationale
import unnamed.PermissionHelper as PermissionUtil
import unnamed.PlaySource
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.RefreshMainCourse
import unnamed.CacheManager
import unnamed.TimeUtils
import unnamed.ToastHelper
import unnamed.ToastUtils
import unnamed.StudyRecordManager

/**
 * 学习主页
 */
@SuppressLint("InflateParams")
class StudyMainFragment(private var loadInActivity: Boolean) : BaseNewFragment(), HomeContract.View,
    ImAppManager.ImStateObserver, CheckVipContract.View {

    /**
     * No-argument constructor that defaults loadInActivity to false, so the fragment can be
     * created without arguments and keeps its status-bar-offset title bar.
     */
    constructor() : this(false)

    /**
     * autoRefresh fires the OnRefreshListener set in initView, so a re-login reloads everything
     * through refreshData; the fragment's view must exist.
     */
    override fun doReLoginRefresh() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_home).autoRefresh()
    }

    /**
     * Set by showBusinessUrl; while false the app bar listener leaves the VIP and floating buttons
     * alone.
     */
    private var isVipFlatVisibility = false

    /**
     * The swipe row whose menu triggered the last changeOrderState call; collectGoneSuccess closes
     * its menu after a successful change.
     */
    private var collectLayout: SwipeMenuLayout? = null
    private var sheetDialog: SpringBackBottomSheetDialog? = null
    private var vipDialog: SimpleAlertDialog? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Last RecyclerView scroll state from the scroll listener; tab selection only scrolls the list
     * while this is 0 (idle), so tab changes made during a drag or fling do not jump the list.
     */
    private var scrollState = 0
    /**
     * VIP business link from showBusinessUrl; both the VIP dialog image and the VIP floating
     * button do nothing while it is null.
     */
    private var urlBean: BusinessUrlBean? = null
    /**
     * Subscription of the one-second timer started by a RefreshMainCourse event, kept so onDestroy
     * can dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Selected course category: 1 all, 2 collected, 3 archived, matching switchTab and the
     * child-click ids. The list callbacks rebuild the visible rows only when their category
     * matches.
     */
    private var curSelectTag = 1
    /**
     * Created lazily but forced in init, where it is attached to this view.
     */
    private val checkVipPresenterLazy : CheckVipPresenter by lazy {
        CheckVipPresenter()
    }

    private val homePresenterLazy : HomePresenter by lazy {
        HomePresenter()
    }

    /**
     * Adapter over shopListLazy. Its row callbacks send order state changes to the presenter,
     * which later answers through collectGoneSuccess. Action "1" collects, "2" archives, and "0"
     * restores, passing the row's previous state as preState.
     */
    private val studyHomeAdapterLazy: StudyHomeAdapter by lazy {
        StudyHomeAdapter(shopListLazy, object: AllCourseHomeAdapter.ClickAllCourseData {
            override fun onItemDelete(item: NewShopOrder.NewShopOrderBean) {
                // expired_flag 0 only shows a toast; any other value opens the order with -1 as
                // the third argument.
                if (item.expired_flag == 0) {
                    ToastUtils.show(getString(R.string.lesson_our_time))
                } else {
                    context?.let {
                        CourseOrderNavigator.open(
                            it,
                            item.system_order_num,
                            -1
                        )
                    }
                }
            }

            override fun onGoneClick(item: NewShopOrder.NewShopOrderBean, sm: SwipeMenuLayout) {
                homePresenterLazy.changeOrderState(
                    item.system_order_num,
                    "2",
                    "0",
                    item
                )
                // Remembered so the swipe menu can be closed once the presenter reports success.
                collectLayout = sm
            }

            override fun onCollectClick(item: NewShopOrder.NewShopOrderBean, sm: SwipeMenuLayout) {
                homePresenterLazy.changeOrderState(
                    item.system_order_num,
                    "1",
                    "0",
                    item
                )
                collectLayout = sm
            }

            override fun onStateClick(item: NewShopOrder.NewShopOrderBean, sm: SwipeMenuLayout, preState: String) {
                homePresenterLazy.changeOrderState(
                    item.system_order_num,
                    "0",
                    preState,
                    item
                )
                collectLayout = sm
            }

            override fun onCourseClick(item: NewCourse) {
                showCourseDialog(item.list, item.course_name)
            }
        }).apply {
            // Lets the adapter ask for a reload of one section by key; the presenter is given an
            // empty string and -1 for the other two arguments.
            this.updateDynamic = object : StudyHomeAdapter.UpdateDynamic {
                override fun onUpdate(key: String) {
                    homePresenterLazy.loadByKey(key, "", -1)
                }
            }
        }}

    /**
     * Backing list of the home RecyclerView. It holds the header rows added in initView, followed
     * by the rows of the selected category. Every change here needs a notify on the adapter, since
     * the adapter reads this list directly.
     */
    private val shopListLazy : ArrayList<MultiItemEntity> by lazy {
        ArrayList<MultiItemEntity>()
    }

    //收藏课程列表
    private val shopCollectOrderListLazy : ArrayList<MultiItemEntity> by lazy {
        ArrayList<MultiItemEntity>()
    }

    //归档课程列表
    private val shopGoneOrderListLazy : ArrayList<MultiItemEntity> by lazy {
        ArrayList<MultiItemEntity>()
    }

    //所有课程列表
    private val shopAllUIOrderListLazy : ArrayList<MultiItemEntity> by lazy {
        ArrayList<MultiItemEntity>()
    }

    //学习服务列表
    private val businessClassesListLazy : ArrayList<BusinessClassBean> by lazy {
        ArrayList<BusinessClassBean>()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so both presenter
     * delegates must stay declared above this block. Attaching here means presenter callbacks may
     * use the view methods once loads start.
     */
    init {
        homePresenterLazy.attachView(this)
        checkVipPresenterLazy.attachView(this)
    }

    /**
     * Tab views are inflated without a parent. Their label text is what onTabSelected compares to
     * choose a scroll position, so renaming a label here needs the same change there.
     */
    private val tabLastCourseLayoutLazy : View by lazy {
        val llLastCourseUI = LayoutInflater.from(mContext).inflate(R.layout.item_custom_tab, null, false)
        val textLastCourseTv = llLastCourseUI.findViewById<AppCompatTextView>(R.id.tv_name)
        textLastCourseTv.text = "近期课程"
        llLastCourseUI
    }

    private val tabCalendarLayoutLazy : View by lazy {
        val calendarLayout = LayoutInflater.from(mContext).inflate(R.layout.item_custom_tab, null, false)
        val textCalendarTv = calendarLayout.findViewById<AppCompatTextView>(R.id.tv_name)
        textCalendarTv.text = "学习平台"
        calendarLayout
    }

    private val tabCourseLayoutLazy : View by lazy {
        val courseLayout = LayoutInflater.from(mContext).inflate(R.layout.item_custom_tab, null, false)
        val textCourseTv = courseLayout.findViewById<AppCompatTextView>(R.id.tv_name)
        textCourseTv.text = "我的课程"
        courseLayout
    }

    /**
     * Reads the fragment's view, so the three tab properties may only be first touched after the
     * view is created, as initView does.
     */
    private val lastTabLazy : TabLayout.Tab by lazy {
        view!!.findViewById<TabLayout>(R.id.tab_course_ui)
            .newTab().setCustomView(tabLastCourseLayoutLazy)
    }

    private val tabCalendarLazy : TabLayout.Tab by lazy {
        view!!.findViewById<TabLayout>(R.id.tab_course_ui)
            .newTab().setCustomView(tabCalendarLayoutLazy)
    }

    private val tabCourseLazy : TabLayout.Tab by lazy {
        view!!.findViewById<TabLayout>(R.id.tab_course_ui)
            .newTab().setCustomView(tabCourseLayoutLazy)
    }

    private val topSmoothScrollerLazy : TopSmoothScroller by lazy {
        TopSmoothScroller(mContext)
    }

    private val listenerLazy  : TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only custom tab views that are LinearLayouts get styling; a null custom view is
                // skipped.
                val tabView = tab.getCustomView() as LinearLayout?
                tabView?.run {
                    val tv_name = findViewById<TextView>(R.id.tv_name)
                    // The selected label is drawn at 16dp in a darker color, and onTabUnselected
                    // restores 14dp and a lighter color.
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
                    tv_name.setTextColor(Color.parseColor("#333333"))
                    if (scrollState == 0){
                        // Maps the label to an adapter position and puts that row at the top with
                        // zero offset. For example, selecting the third tab scrolls position 2 to
                        // the top. Positions 0 to 2 are header rows that initView adds first.
                        if (tv_name.text == "近期课程") {
                            topSmoothScrollerLazy.targetPosition = 0
                            layoutManager.scrollToPositionWithOffset(0,0)
                        }else if (tv_name.text == "学习平台") {
                            topSmoothScrollerLazy.targetPosition = 1
                            layoutManager.scrollToPositionWithOffset(1,0)
                        } else if (tv_name.text == "我的课程") {
                            topSmoothScrollerLazy.targetPosition = 2
                            layoutManager.scrollToPositionWithOffset(2,0)
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }


            /**
             * Resets the style of the tab losing selection so only one label looks active.
             */
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.getCustomView() as LinearLayout?
                tabView?.run {
                    val tv_name = findViewById<TextView>(R.id.tv_name)
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
                    tv_name.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
    }


    //移除课程列表相关条目（含空数据提示）
    private fun removeSpecialItems() {
        // Removes through the iterator so the list can shrink while it is being walked without a
        // ConcurrentModificationException.
        val multiItemEntitys = shopListLazy.iterator()
        while (multiItemEntitys.hasNext()){
            val entity = multiItemEntitys.next()
            // Drops every row whose itemType is 1, 2, 7, 8 or 9 and keeps the rest. Callers then
            // append the rows of the newly chosen category.
            if (entity.itemType == 1
                || entity.itemType == 2
                || entity.itemType == 7
                || entity.itemType == 8
                || entity.itemType == 9){
                multiItemEntitys.remove()
                continue
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun requestCameraPermission(){
        PermissionUtil.with(this)
            .runtime()
            .permission(Manifest.permission.CAMERA)
            .rationale(PermissionRationale())
            .onGranted {
                //去扫描界面
                val intent = Intent(supportDelegate.activity, NwnCaptureActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                supportDelegate.activity.startActivity(intent)
            }
            .onDenied { permissions ->
                if(PermissionUtil.hasAlwaysDeniedPermission(supportDelegate.activity, permissions)){
                    showSettingDialog(supportDelegate.activity, permissions, 102)
                }
            }
            .start()
    }

    /**
     * Shows a VIP alert that an outside touch cannot dismiss. Its close icon dismisses it, and its
     * image opens urlBean through the SDK click listener when both are set. The presenter is then
     * told that the alert was sent.
     */
    private fun showVipDialog(){
        vipDialog = SimpleAlertDialog.Builder(activity)
            .setContentViewLayout(R.layout.dialog_vip)
            .setOnClickListener2(R.id.iv_vip_close) {
                vipDialog?.dismissIfAlive()
            }
            .setOnClickListener2(R.id.iv_vip) {
                context?.let { cxt ->
                    urlBean?.let { bean ->
                        OnlineClassSDK.onlineClassClickListener?.openBusinessUrl(cxt, bean)
                    }
                }
            }
            .setCancelOnTouchOutside(false)
            .build()
        vipDialog?.showIfAlive()

        checkVipPresenterLazy.sendVipAlert()
    }

    /**
     * Ends the pull-to-refresh animation started by autoRefresh or a user pull.
     */
    override fun dismissLoading() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_home).finishRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_study_main_layout
    }

    @SuppressLint("InflateParams")
    override fun initView() {
        if (loadInActivity){
            view!!.findViewById<RelativeLayout>(R.id.rl_title_bar).visibility = View.GONE
        }else{
            view!!.findViewById<RelativeLayout>(R.id.rl_title_bar).visibility = View.VISIBLE
            val statusBarHeight1: Int = ImmersionBar.getStatusBarHeight(this.mContext as Activity)
            val params: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(
                    -1,
                    -2
                )
            params.topMargin = statusBarHeight1
            view!!.findViewById<RelativeLayout>(R.id.rl_title_bar).layoutParams = params
        }


        // layoutManager is lateinit and read by the tab and scroll listeners, so it must be set
        // here before they can fire.
        layoutManager = LinearLayoutManager(mContext)
        view!!.findViewById<RecyclerView>(R.id.rc_home_layout).adapter = studyHomeAdapterLazy
        view!!.findViewById<RecyclerView>(R.id.rc_home_layout).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.rc_home_layout).addItemDecoration(
            HomeItemDecoration(
                context, R.color.white,
                R.dimen.size_15
            )
        )

        // Mode 1 is TabLayout's fixed mode, so the three tabs share the strip's width.
        view!!.findViewById<TabLayout>(R.id.tab_course_ui).setTabMode(1)
        view!!.findViewById<TabLayout>(R.id.tab_course_ui).addTab(lastTabLazy)
        view!!.findViewById<TabLayout>(R.id.tab_course_ui).addTab(tabCalendarLazy)
        view!!.findViewById<TabLayout>(R.id.tab_course_ui).addTab(tabCourseLazy)
        view!!.findViewById<TabLayout>(R.id.tab_course_ui).addOnTabSelectedListener(listenerLazy)
        // Four header rows sit at the top of the list before any course rows; the tab positions 0
        // to 2 scroll among these.
        shopListLazy.add(HomeHeaderBean(3))
        shopListLazy.add(HomeHeaderBean(4))
        shopListLazy.add(HomeHeaderBean(5))
        shopListLazy.add(HomeHeaderBean(6))

        view!!.findViewById<ImageView>(R.id.tv_study_report).setOnClickListener {
            startActivity(Intent(context, StudyReportActivity::class.java))
        }
        studyHomeAdapterLazy.notifyDataSetChanged()

        //咨询消息逻辑
        val instance = ImAppManager.getInstance()
        // If the chat icon is missing from the layout, initView returns here, and none of the
        // listeners set below are installed.
        if (instance.isImUser()) {
            if (view?.findViewById<ImageView>(R.id.v_un_read_message) == null) return
            view!!.findViewById<ImageView>(R.id.v_un_read_message).visibility = View.VISIBLE
        } else {
            if (view?.findViewById<ImageView>(R.id.v_un_read_message) == null) return
            view!!.findViewById<ImageView>(R.id.v_un_read_message).visibility = View.GONE
        }
        //咨询消息按钮点击
        view!!.findViewById<ImageView>(R.id.v_un_read_message).setOnClickListener {
            ImAppManager.getInstance().openChat(context)
        }

        view!!.findViewById<ImageView>(R.id.iv_scan_view).setOnClickListener {
            requestCameraPermission()
        }

        // Every refresh, user pull or autoRefresh, goes through refreshData.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_home).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })

        view!!.findViewById<RecyclerView>(R.id.rc_home_layout).isNestedScrollingEnabled = true
        view!!.findViewById<RecyclerView>(R.id.rc_home_layout).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // When scrolling changes state, it selects the tab matching the first fully visible
            // row, capped at 2. For example, row 5 selects tab 2. When no row is fully visible,
            // the position is -1, getTabAt returns null, and nothing is selected. Selecting a
            // different tab at idle then snaps that tab's row to the top.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                val findFirstVisibleItemPosition: Int =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                //如果滑动到第三个位置之后，tab位置默认为2
                var position: Int = findFirstVisibleItemPosition
                if (findFirstVisibleItemPosition > 2) {
                    position = 2
                } 
                //选中
                val tab = view!!.findViewById<TabLayout>(R.id.tab_course_ui).getTabAt(position)
                tab?.select()

            }
        })

        studyHomeAdapterLazy.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The position indexes shopListLazy because that list backs the adapter. A course
                // row opens its lesson sheet, and an order row behaves like onItemDelete above.
                if (shopListLazy.isEmpty()) return
                if (shopListLazy[position] is NewCourse) {
                    val course: NewCourse = shopListLazy[position] as NewCourse
                    showCourseDialog(course.list, course.course_name)
                } else if (shopListLazy[position] is NewShopOrder.NewShopOrderBean) {
                    val shopOrderBean: NewShopOrder.NewShopOrderBean = shopListLazy[position] as NewShopOrder.NewShopOrderBean
                    if (shopOrderBean.expired_flag == 0) {
                        ToastUtils.show(getString(R.string.lesson_our_time))
                    } else {
                        context?.let {
                            CourseOrderNavigator.open(
                                it,
                                shopOrderBean.system_order_num,
                                -1
                            )
                        }
                    }
                }
            }
        })


        //课程分类切换点击事件
        studyHomeAdapterLazy.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            // Switches the visible course category and then updates the adapter's
            // selected-category styling. Only the "all" category reloads from the network; the
            // other two reuse their caches.
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (shopListLazy.isEmpty()) return
                when (view.id) {
                    R.id.tv_f2f_all_course -> {
                        switchTab(1)
                        studyHomeAdapterLazy.setSelectCourseUIByTag(1)
                    }
                    R.id.tv_f2f_collect_course -> {
                        switchTab(2)
                        studyHomeAdapterLazy.setSelectCourseUIByTag(2)
                    }

                    R.id.tv_f2f_gone_course -> {
                        switchTab(3)
                        studyHomeAdapterLazy.setSelectCourseUIByTag(3)
                    }
                }
            }
        })

        //学习记录进入
        view!!.findViewById<TextView>(R.id.tv_study_report_into).setOnClickListener {
          startActivity(Intent(context, StudyRecordCollectActivity::class.java))
        }

        //悬浮按钮
        view!!.findViewById<ImageView>(R.id.iv_flat_btn).setOnClickListener {
            val intent = Intent(context, DialogCourseServerActivity::class.java)
            intent.putExtra("business_classes", businessClassesListLazy)
            startActivity(intent)
        }

        //标题栏展开收起监听
        view!!.findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (isVipFlatVisibility){
                    when (state) {
                        State.EXPANDED -> {
                            view!!.findViewById<RelativeLayout>(R.id.rl_vip_btn).visibility = View.VISIBLE
                            view!!.findViewById<ImageView>(R.id.iv_flat_btn).visibility = View.VISIBLE
                            view!!.findViewById<ImageView>(R.id.iv_flat_btn).alpha = 1.0f
                            view!!.findViewById<ImageView>(R.id.iv_vip_flat_btn).alpha = 1.0f
                        }
                        State.COLLAPSED -> {
                            view!!.findViewById<RelativeLayout>(R.id.rl_vip_btn).visibility = View.GONE
                            view!!.findViewById<ImageView>(R.id.iv_flat_btn).visibility = View.GONE
                        }
                        State.IDLE -> {
                            view!!.findViewById<ImageView>(R.id.iv_vip_flat_btn).alpha = 0.5f
                            view!!.findViewById<ImageView>(R.id.iv_flat_btn).alpha = 0.5f
                        }
                        else -> {
                        }
                    }
                }

            }
        })

        // Same action as the VIP dialog's image: it needs both a context and urlBean.
        view!!.findViewById<ImageView>(R.id.iv_vip_flat_btn).setOnClickListener {
            context?.let { cxt ->
                urlBean?.let { bean ->
                    OnlineClassSDK.onlineClassClickListener?.openBusinessUrl(cxt, bean)
                }
            }
        }
    }

    /**
     * Badge text for the unread order count. Above 99 shows "99+", 1 to 99 shows the number (for
     * example 7 shows "7"), and 0 or less passes null. The raw count also goes to the adapter.
     * EventBus tells this method apart from the other onCourseOrderEvent by its parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseOrderEvent(event: CountEvent) {
        val totalCount = event.getCount()
        if (totalCount > 99) {
            view!!.findViewById<BadgeView>(R.id.bv_icon_main_study).setBadgeText("99+")
        } else if (totalCount > 0) {
            view!!.findViewById<BadgeView>(R.id.bv_icon_main_study).setBadgeText("" + totalCount)
        } else {
            view!!.findViewById<BadgeView>(R.id.bv_icon_main_study).setBadgeText(null)
        }

        studyHomeAdapterLazy.changeMessage(totalCount)
    }

    /**
     * Registers for IM state changes, which arrive through updateIsImUser; onDestroy removes the
     * observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ImAppManager.getInstance() != null) {
            ImAppManager.getInstance().addObserver(this)
        }
    }


    /**
     * First data load: autoRefresh triggers the refresh listener and so refreshData, once the
     * fragment is first shown.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_home)
            .autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The Handler uses the main thread's looper. Three seconds after resuming, if the shared
        // flag set elsewhere is true, it reloads the study record and clears the flag so the
        // reload happens once.
        val handler = Handler()
        handler.postDelayed({
            val isBuy = CacheManager.getInstance().getBoolean("need_refresh_study", false)
            if (isBuy) {
                homePresenterLazy.loadStudyRecord()
                CacheManager.getInstance().putBoolean("need_refresh_study", false)
            }
        }, 3000)

        homePresenterLazy.loadStudyPlatform(1)
    }

    /**
     * Starts every home load in parallel, and the presenter answers through the callbacks below in
     * any order. The VIP check runs only between 18:30 and 22:00. The collected ("1") and archived
     * ("2") lists use the same action codes as changeOrderState.
     */
    fun refreshData() {
        if (TimeUtils.isNowBetween("18:30", "22:00")) {
            checkVipPresenterLazy.checkVip()
        }
        homePresenterLazy.loadBusinessUrl()
        homePresenterLazy.loadBusinessClasses()
        homePresenterLazy.loadStudyRecord()
        homePresenterLazy.loadStudyReport()

        homePresenterLazy.loadAllShopList(CacheMode.CACHEANDREMOTEDISTINCT, 86400L)

        homePresenterLazy.loadStudyPlatform(0)


        //收藏课程
        homePresenterLazy.loadShopListByAction(CacheMode.CACHEANDREMOTEDISTINCT, 86400L,"1")

        //归档课程
        homePresenterLazy.loadShopListByAction(CacheMode.CACHEANDREMOTEDISTINCT, 86400L,"2")

        //消息
        ImAppManager.getInstance().refreshImState()
    }

    /**
     * 弹出课程dialog
     */
    private fun showCourseDialog(data: List<NewCourse.ListBeanX>, title: String) {
        // Only one course sheet is kept: a showing one is dismissed before a new dialog replaces
        // the reference.
        if (sheetDialog != null && sheetDialog!!.isShowing) {
            sheetDialog!!.dismiss()
        }
        sheetDialog = SpringBackBottomSheetDialog(mContext)
        val rootView: View =
            LayoutInflater.from(context).inflate(R.layout.course_pop_list_layout, null, false)

        val view = rootView.findViewById<BottomSheetDialogListView>(R.id.popup_list_two)
        // The header title is set only for a non-empty name, so an empty title leaves the layout's
        // default text.
        if (!TextUtils.isEmpty(title)) {
            val courseTv: TextView = rootView.findViewById(R.id.tv_header_course_name)
            courseTv.text = title
        }
        val courses = convertCourses(data)
        bindCourseList(view, courses)
        sheetDialog!!.setContentView(rootView)
        view.bindBottomSheetDialog(rootView)
        // Passes -1 as the spring-back limit before showing the sheet.
        sheetDialog!!.addSpringBackDisLimit(-1)
        sheetDialog!!.show()
    }

    /**
     * 切换tab
     */
    private fun switchTab(type: Int) {
        // Each branch clears the previous category's rows and then appends the cached rows or an
        // empty-state row, for example HomeHeaderBean(8) when nothing is collected. Only the "all"
        // branch also reloads from the presenter. curSelectTag changes only after the rebuild, so
        // a list callback delivered during this call still sees the old category.
        when (type) {
            1 -> {
                removeSpecialItems()
                if (shopAllUIOrderListLazy.isEmpty()) {
                    //全部
                    shopListLazy.add(HomeHeaderBean(7))
                } else {
                    shopListLazy.addAll(
                        shopAllUIOrderListLazy
                    )
                }
                studyHomeAdapterLazy.notifyDataSetChanged()
                homePresenterLazy.loadAllShopList(CacheMode.CACHEANDREMOTEDISTINCT, 86400L)
            }
            2 -> {
                removeSpecialItems()
                if (shopCollectOrderListLazy.isEmpty()) {
                    //收藏无内容显示
                    shopListLazy.add(HomeHeaderBean(8))
                } else {
                    shopListLazy.addAll(
                        shopCollectOrderListLazy
                    )
                }
                studyHomeAdapterLazy.notifyDataSetChanged()
            }
            3 -> {
                removeSpecialItems()
                if (shopGoneOrderListLazy.isEmpty()) {
                    //归档无内容显示
                    shopListLazy.add(HomeHeaderBean(9))
                } else {
                    shopListLazy.addAll(
                        shopGoneOrderListLazy
                    )
                }
                studyHomeAdapterLazy.notifyDataSetChanged()
            }
        }
        curSelectTag = type
    }

    /*------------------------------------------dialog:课程列表------------------------------------------*/
    //data convert
    private fun convertCourses(data: List<NewCourse.ListBeanX>?): List<MultiItemEntity> {
        // Null or empty input gives an empty list, so the sheet still opens with no rows.
        val listData: MutableList<MultiItemEntity> = ArrayList()
        if (data != null && data.isNotEmpty()) {
            listData.addAll(flattenCourses(data))
        }
        return listData
    }

    /**
     * 打平课程列表
     */
    private fun flattenCourses(data: List<NewCourse.ListBeanX>): List<MultiItemEntity> {
        // Flattens groups into sheet rows. Each group adds a header CourseChild named after a
        // non-empty sub_title, then its children, then an empty CourseChild footer only if it has
        // children. For example, group A with sub_title "X" and two children, plus group B with
        // neither, gives [header X, child, child, footer].
        val enities: MutableList<MultiItemEntity> = ArrayList()
        if (data.isEmpty()) return enities
        for (entity in data) {
            if (!TextUtils.isEmpty(entity.sub_title)) {
                val headEntity = CourseChild()
                headEntity.course_name = entity.sub_title
                enities.add(headEntity)
            }
            if (entity.list != null && entity.list.size > 0) {
                enities.addAll(entity.list)
                //添加footer
                enities.add(CourseChild())
            }
        }
        return enities
    }

    /**
     * Like the collect and archive lists, this always stores the fetched list but rebuilds the
     * visible rows only while its tab (curSelectTag 1) is selected.
     */
    override fun showAllShopList(shopList: ArrayList<MultiItemEntity>) {
        shopAllUIOrderListLazy.clear()
        shopAllUIOrderListLazy.addAll(shopList)
        if (curSelectTag != 1) return
        // The old rows are removed before appending, so repeated callbacks do not duplicate course
        // rows.
        removeSpecialItems()
        if (shopAllUIOrderListLazy.isEmpty()) {
            //全部无内容显示
            shopListLazy.add(HomeHeaderBean(7))
        } else {
            shopListLazy.addAll(shopAllUIOrderListLazy)
        }
        studyHomeAdapterLazy.notifyDataSetChanged()
    }

    /**
     * Hides the floating service button when there are no classes. The cached list is replaced
     * rather than appended, so the service screen sees only the latest classes.
     */
    override fun showBusinessClasses(t: ArrayList<BusinessClassBean>) {
        if (t.isEmpty()) {
            view!!.findViewById<ImageView>(R.id.iv_flat_btn).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.iv_flat_btn).visibility = View.VISIBLE
        }
        if (businessClassesListLazy.isNotEmpty()) businessClassesListLazy.clear()
        businessClassesListLazy.addAll(t)
    }

    /**
     * An empty list hides the platform section. Otherwise the first ten entries (indices 0 to 9)
     * fill the first icon list and the rest fill the second; for example, 13 entries split 10 and
     * 3.
     */
    override fun showStudyPlatformData(platformData: ArrayList<StudyPlatform>) {
        //学习平台
        if (platformData.isNotEmpty()) {
            studyHomeAdapterLazy.iconListOne.clear()
            studyHomeAdapterLazy.iconListTwo.clear()

            var index = 0
            for (studyPlatform in platformData) {
                if (index <= 9) studyHomeAdapterLazy.iconListOne.add(studyPlatform)
                else studyHomeAdapterLazy.iconListTwo.add(studyPlatform)
                index++
            }

            if (studyHomeAdapterLazy.iconListOne.isNotEmpty()
                || studyHomeAdapterLazy.iconListTwo.isNotEmpty()) {
                studyHomeAdapterLazy.initStudyPlatform()
            }
        } else {
            studyHomeAdapterLazy.hideStudyPlatform()
        }

    }

    /**
     * Stops IM callbacks and cancels a pending delayed refresh so neither reaches a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImAppManager.getInstance().removeObserver(this)

        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * Each sheet gets its own adapter over the flattened rows, and clicks resolve rows by position
     * in that same list.
     */
    private fun bindCourseList(
        listView: BottomSheetDialogListView,
        listData: List<MultiItemEntity>?
    ) {
        val adapter = CourseChildAdapter(listData)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter

        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                if (listData == null) return
                // Positions past the end of the list are ignored.
                if (position > listData.size - 1) return
                if (listData[position] is CourseChild) {
                    val child: CourseChild = listData[position] as CourseChild
                    // Checks run in order and the first match wins: papertype "1" opens the mail
                    // book screen, live_type "1" opens EmptyActivity with the course name, and
                    // itemType 1 opens the lesson list with the course id, type, name and purchase
                    // flag.
                    if (TextUtils.equals(
                            child.papertype,
                            "1"
                        )
                    ) {
                        val intent = Intent(
                            context,
                            MailBookActivity::class.java
                        )
                        startActivity(intent)
                        return
                    }
                    if (TextUtils.equals(
                            child.live_type,
                            "1"
                        )
                    ) {
                        val intent = Intent(
                            context,
                            EmptyActivity::class.java
                        )
                        intent.putExtra("courseName", child.course_name)
                        startActivity(intent)
                        return
                    }
                    if (child.itemType == 1) {
                        //直接跳转到小课列表页
                        val intent = Intent()
                        intent.putExtra("courseId", child.course_id)
                        intent.putExtra("courseType", child.course_type)
                        intent.putExtra("courseName", child.course_name)
                        intent.putExtra("isbuy", child.is_buy)
                        intent.setClass(mContext, AllLessonActivity::class.java)
                        mContext.startActivity(intent)
                    }
                }
            }
        })
    }


    /**
     * The map is copied into a new HashMap before being handed to the adapter, and the day strings
     * go to the adapter's painter. Then the day lessons are redrawn.
     */
    override fun showDayTimeListAndLesson(
        strings: List<String>,
        hashMap: HashMap<String, List<Lesson>>
    ) {
        //近期课程初始化数据
        studyHomeAdapterLazy.liveDataMap = HashMap(hashMap)
        studyHomeAdapterLazy.painter.setPointList(strings)
        studyHomeAdapterLazy.refreshDayLessons()
    }

    /**
     * Action "1" updates the collected cache and "2" the archived cache; other actions are
     * ignored. Like showAllShopList, the visible rows are rebuilt only when that category is
     * selected (2 or 3).
     */
    override fun showCollectGoneShopList(shopList: ArrayList<MultiItemEntity>, action: String) {
        if (action == "1"){
            shopCollectOrderListLazy.clear()
            shopCollectOrderListLazy.addAll(shopList)

            if (curSelectTag == 2) {
                removeSpecialItems()
                if (shopCollectOrderListLazy.isEmpty()) {
                    //收藏无内容显示
                    shopListLazy.add(HomeHeaderBean(8))
                } else {
                    shopListLazy.addAll(
                        shopCollectOrderListLazy
                    )
                }
                studyHomeAdapterLazy.notifyDataSetChanged()

            }

        }else if (action == "2"){
            shopGoneOrderListLazy.clear()
            shopGoneOrderListLazy.addAll(shopList)

            if (curSelectTag == 3) {
                removeSpecialItems()
                if (shopGoneOrderListLazy.isEmpty()) {
                    //归档无内容显示
                    shopListLazy.add(HomeHeaderBean(9))
                } else {
                    shopListLazy.addAll(
                        shopGoneOrderListLazy
                    )
                }
                studyHomeAdapterLazy.notifyDataSetChanged()
            }
        }
    }

    /**
     * preAction is the state before the change. When it is "0", collecting reloads the collected
     * list, while archiving reloads the archived list and removes the row. When it was "1", the
     * row is removed only while viewing collected items, and the collected list is reloaded. When
     * it was "2", the row is removed and the archived list is reloaded. In every success case the
     * item records the new action, the list redraws and the swipe menu closes. Failure only shows
     * a toast.
     */
    override fun collectGoneSuccess(
        success: Boolean,
        action: String,
        preAction: String,
        item: NewShopOrder.NewShopOrderBean
    ) {
        if (success) {

            if (preAction == "0"){

                if (action == "1") {
                    //刷新收藏
                    homePresenterLazy.loadShopListByAction(CacheMode.NO_CACHE, 0L, "1")
                } else if (action == "2") {
                    //移除
                    homePresenterLazy.loadShopListByAction(CacheMode.NO_CACHE, 0L, "2")
                    studyHomeAdapterLazy.remove(studyHomeAdapterLazy.data.indexOf(item))
                }
            }else if (preAction == "1"){

                if (curSelectTag == 2) {
                    //移除
                    studyHomeAdapterLazy.remove(studyHomeAdapterLazy.data.indexOf(item))
                }
                //刷新收藏
                homePresenterLazy.loadShopListByAction(CacheMode.NO_CACHE, 0L, "1")
            }else if (preAction == "2"){

                //移除
                studyHomeAdapterLazy.remove(studyHomeAdapterLazy.data.indexOf(item))
                //刷新归档
                homePresenterLazy.loadShopListByAction(CacheMode.NO_CACHE, 0L, "2")

            }
            item.actionState = action
            studyHomeAdapterLazy.notifyDataSetChanged()
            collectLayout?.closeMenu()
        } else {

            ToastHelper.showShortToast("操作失败")
        }
    }

    override fun showBusinessUrl(url: BusinessUrlBean?) {
        // The link is also stored globally through VipDataManager. A null link hides the VIP
        // button and turns off the app bar handling that would show it again.
        VipDataManager.instance.setVipData(url)
        urlBean = url
        if (urlBean != null) {
            isVipFlatVisibility = true
            view!!.findViewById<RelativeLayout>(R.id.rl_vip_btn).visibility = View.VISIBLE
        } else {
            isVipFlatVisibility = false
            view!!.findViewById<RelativeLayout>(R.id.rl_vip_btn).visibility = View.GONE
        }
    }

    /**
     * Network exceptions are handled by the base fragment's processNetException.
     */
    override fun showException(ne: ApiException) {
        processNetException(ne)
    }

    /**
     * Fills the three stat cards with total study time, finished courseware and finished homework,
     * each with its title and unit.
     */
    override fun showStudyReport(studyReport: StudyReport) {
        view!!.findViewById<StudyInfoView>(R.id.study_hour)
            .setBigNum(studyReport.study_report.total_study_time.toString() + "")
        view!!.findViewById<StudyInfoView>(R.id.study_hour).setTitle("学习总时长")
        view!!.findViewById<StudyInfoView>(R.id.study_hour).setTotalNum("小时")
        view!!.findViewById<StudyInfoView>(R.id.study_lesson)
            .setBigNum(studyReport.study_report.course_ware_finished.toString() + "")
        view!!.findViewById<StudyInfoView>(R.id.study_lesson).setTitle("课件学习进度")
        view!!.findViewById<StudyInfoView>(R.id.study_lesson).setTotalNum("个")
        view!!.findViewById<StudyInfoView>(R.id.study_work)
            .setBigNum(studyReport.study_report.homework_finished.toString() + "")
        view!!.findViewById<StudyInfoView>(R.id.study_work).setTitle("作业完成进度")
        view!!.findViewById<StudyInfoView>(R.id.study_work).setTotalNum("个")
    }

    /**
     * IM observer callback that shows or hides the chat icon. It uses ?. so a callback after the
     * view is gone does nothing.
     */
    override fun updateIsImUser(isIm: Boolean) {
        view?.findViewById<ImageView>(R.id.v_un_read_message)?.visibility =
            if (isIm) View.VISIBLE else View.GONE
    }

    override fun updateStudyPlatformData(updateSuccess: Boolean) {
    }

    /**
     * An error only ends the refresh animation; the rows already shown stay as they were.
     */
    override fun showError(msg: String, errorCode: Int) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_home).finishRefresh()
    }

    override fun showLoading() {

    }

    override fun showNetError() {
    }

    /**
     * Result of checkVip: the VIP dialog opens only when the response asks for an alert.
     */
    override fun showVipDetail(t: VipDetailBean) {
        if (t.isNeedAlert) {
            showVipDialog()
        }
    }

    override fun showCurrentBusiness(t: F2FBusinessBean) {

    }

    /**
     * A non-empty unit name enables the resume controls and makes both the name and the card start
     * that record. An empty name disables the controls but leaves the previous text, background
     * and click handlers in place.
     */
    override fun showFirstStudyRecord(studyRecord: StudyBean.StudyRecordList.StudyRecordListItem) {
        if (studyRecord.unit_name.isNotEmpty()) {
            view!!.findViewById<LinearLayout>(R.id.sl_pre_play)
                .setBackgroundResource(R.drawable.shape_4_line)
            view!!.findViewById<TextView>(R.id.tv_resume_play).isEnabled = true
            view!!.findViewById<Button>(R.id.iv_resume_play).isEnabled = true
            view!!.findViewById<TextView>(R.id.tv_video_playing_name).text = studyRecord.unit_name
            view!!.findViewById<TextView>(R.id.tv_video_playing_name)
                .setOnClickListener { playStudyRecord(studyRecord) }

            view!!.findViewById<LinearLayout>(R.id.sl_pre_play)
                .setOnClickListener { playStudyRecord(studyRecord) }
        } else {
            view!!.findViewById<TextView>(R.id.tv_resume_play).isEnabled = false
            view!!.findViewById<Button>(R.id.iv_resume_play).isEnabled = false
        }
    }

    /**
     * The play source type is set to 3 before the study record manager starts playback.
     */
    private fun playStudyRecord(item: StudyBean.StudyRecordList.StudyRecordListItem) {
        PlaySource.setType(3)
        StudyRecordManager.getInstance().startStudy(supportDelegate.activity, item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseOrderEvent(event: RefreshMainCourse) {
        // Waits one second and then refreshes on the main thread, but only if the list view still
        // exists. The subscription is stored so onDestroy can dispose it. Errors are ignored.
        Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    //页面视图仍存在时刷新
                    if (view?.findViewById<RecyclerView>(R.id.rc_home_layout) != null) {
                        refreshData()
                    }
                }
            })
    }
}
