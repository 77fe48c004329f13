/*
 * Shows a homework list split into three tabs (all, undone, done), each a HomeWorkFragment, and
 * loads its data through a HomeWorkPresenter that calls back into this activity. A pull-to-refresh
 * or a new filter label asks for the list with the current tag and status. The presenter answers
 * through showWorkHomeList, which hands the data to all three fragments and then asks for the old
 * list, which arrives through showHomeWorkOldList. Opening the filter or sort dropdown closes the
 * other one. Event bus events only set a flag, and the next onResume reloads from it.
 */
package com.dalrotia.homework.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.dalrotia.homework.bean.HomeWorkBean
import com.dalrotia.homework.bean.HomeWorkTag
import com.dalrotia.homework.bean.OldDataBean
import com.dalrotia.homework.constant.HomeWorkSortType
import com.dalrotia.homework.constant.StatusPigai
import com.dalrotia.homework.contract.HomeWorkContract
import com.dalrotia.homework.event.RefreshHomeWorkList
import com.dalrotia.homework.fragment.HomeWorkFragment
import unnamed.HomeWorkPresenter
import com.dalrotia.homework.widget.HomeWorkFilterView
import com.dalrotia.homework.widget.HomeWorkSortView
import com.dalrotia.homework.widget.WorkHomeFilterButton
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.outerevent.RefreshNwnList
import com.dalrotia.outerevent.TRefreshAllExercise
import kotlinx.android.synthetic.main.home_work_activity_layout.*
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Gets presenter results through the HomeWorkContract.View callbacks; initView attaches this
 * activity to the presenter.
 */
class HomeWorkActivity : BaseNewActivity(), HomeWorkContract.View, View.OnClickListener {


    /**
     * These values are also the positions in homeWorkFragments and the arguments given to
     * newInstance, so their order must match the fragment list.
     */
    companion object {
        const val TAB_ALL = 0
        const val TAB_UNDONE = 1
        const val TAB_DONE = 2
    }

    /**
     * The tab now on screen; switchTab hides this one when showing a new tab.
     */
    private var lastIndex: Int = TAB_ALL
    private var selectedTab: Int = TAB_ALL
    /**
     * Set from the "form_web" extra in initData. When initView finds it true, the undone tab opens
     * first with the end-time sort.
     */
    var pageFormWeb: Boolean = false

    /**
     * Set by the event bus handlers and cleared in onResume, so several events before a resume
     * cause only one reload.
     */
    private var needRefreshList: Boolean = false
    private val homeworkPresenter: HomeWorkPresenter by lazy { HomeWorkPresenter() }
    /**
     * The current filter, sent with every list request; only the filter label callback changes it.
     */
    private var tagId: String = ""
    private var labelStatus: StatusPigai = StatusPigai.STATUS_UNLIMITED
    /**
     * Built in init, so the list exists before initView loads the fragments; the order is all,
     * undone, done.
     */
    private var homeWorkFragments = ArrayList<HomeWorkFragment>()

    private var newDataList: MutableList<HomeWorkBean> = ArrayList()

    init {
        homeWorkFragments.add(HomeWorkFragment.newInstance(0))
        homeWorkFragments.add(HomeWorkFragment.newInstance(1))
        homeWorkFragments.add(HomeWorkFragment.newInstance(2))
    }

    //恢复tab切换按钮颜色
    private fun resetTabColor() {
        tv_all_work.setTextColor(ContextCompat.getColor(this, R.color.common_black_333333))
        tv_all_work_un_done.setTextColor(ContextCompat.getColor(this, R.color.common_black_333333))
        tv_all_work_done.setTextColor(ContextCompat.getColor(this, R.color.common_black_333333))
    }

    override fun dismissLoading() {
        refresh_home_work.finishRefresh()

    }

    /**
     * autoRefresh fires the OnRefreshListener, which reloads the list; false loads the tags
     * without opening the filter popup.
     */
    override fun doReLoginRefresh() {
        refresh_home_work.autoRefresh()
        homeworkPresenter.doGetHomeWorkTag(false)
    }

    override fun initData() {
        pageFormWeb = intent.extras?.getBoolean("form_web") ?: false
        // The list fetch starts through the refresh listener set in initView, not by a direct call
        // here.
        refresh_home_work.autoRefresh()
        homeworkPresenter.doGetHomeWorkTag(false)

    }

    override fun initView() {
        homeworkPresenter.attachView(this)
        if (pageFormWeb) {
            resetTabColor()
            selectedTab = TAB_UNDONE
            lastIndex = TAB_UNDONE
            tv_all_work_un_done.setTextColor(ContextCompat.getColor(this, R.color.onlineclass_color_main))
            // All three fragments are attached at once, and TAB_UNDONE is the one shown; the
            // others stay hidden until switchTab.
            supportDelegate.loadMultipleRootFragment(R.id.viewpager_home_work, TAB_UNDONE, homeWorkFragments[TAB_ALL], homeWorkFragments[TAB_UNDONE], homeWorkFragments[TAB_DONE])
            // The sort view and every fragment get the same default, so the sort shown matches the
            // real list order.
            sort_label.setDefaultSortLabel()
            for (item in homeWorkFragments) {
                item.filterSortDefault(HomeWorkSortType.END_TIME_POSITIVE)
            }
        } else {
            supportDelegate.loadMultipleRootFragment(R.id.viewpager_home_work, TAB_ALL, homeWorkFragments[TAB_ALL], homeWorkFragments[TAB_UNDONE], homeWorkFragments[TAB_DONE])
        }
        refresh_home_work.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                homeworkPresenter.doGetHomeWorkList(tagId, labelStatus)
            }
        })
        filter_label.setLabelChangeListener(object : HomeWorkFilterView.OnLabelChangeListener {
            // The parameter shadows the field, so the this@HomeWorkActivity qualifier is needed to
            // store it before the fetch.
            override fun onLabelChanged(labelId : String, labelStatus: StatusPigai) {
                this@HomeWorkActivity.tagId = labelId
                this@HomeWorkActivity.labelStatus = labelStatus
                homeworkPresenter.doGetHomeWorkList(this@HomeWorkActivity.tagId, this@HomeWorkActivity.labelStatus)
            }

            override fun onDismiss() {
                tv_filter_work_home.collapse()
            }
        })
        tv_filter_work_home.setDropDownClickListener(object : WorkHomeFilterButton.OnDropDownClickListener {
            override fun onExpand() {
                //收起排序弹窗
                if (tv_filter_work_sort.isExpanded()) {
                    tv_filter_work_sort.collapse()
                    sort_label.hideView()
                }
                //展开筛选弹窗
                if (!filter_label.isLabelListEmpty()) {
                    filter_label.showView()
                } else {
                    homeworkPresenter.doGetHomeWorkTag(true)
                }
            }

            override fun onCollapse() {
                filter_label.hideView()
            }

        })
        tv_filter_work_sort.setDropDownClickListener(object : WorkHomeFilterButton.OnDropDownClickListener {
            override fun onExpand() {
                //收起筛选弹窗
                if (tv_filter_work_home.isExpanded()) {
                    filter_label.dismiss()
                }
                //展开排序弹窗
                sort_label.showView()
            }

            override fun onCollapse() {
                sort_label.hideView()
            }

        })

        // sort 排序条件 监听
        sort_label.setSortListener(object : HomeWorkSortView.OnSortSelectListener {
            // Every fragment is sorted, not just the visible one, so switching tabs keeps the same
            // order.
            override fun onSortSelected(sortType: HomeWorkSortType) {
                for (item in homeWorkFragments) {
                    item.filterSortStatusData(sortType)
                }
            }

            override fun onSortDismissed() {
                tv_filter_work_sort.collapse()
            }

        })
        iv_back.setOnClickListener {
            finish()
        }
        tv_title.text = getString(R.string.work_home_string)

        // tab 切换监听
        tv_all_work.setOnClickListener(this)
        tv_all_work_un_done.setOnClickListener(this)
        tv_all_work_done.setOnClickListener(this)

    }

    override fun layoutId(): Int {
        return R.layout.home_work_activity_layout
    }


    /**
     * Resets all colours, then highlights the tapped tab. Example: tapping done while on all calls
     * switchTab(2, 0), which shows fragment 2, hides fragment 0 and sets lastIndex to 2.
     */
    override fun onClick(v: View?) {
        resetTabColor()
        when (v?.id) {
            R.id.tv_all_work -> {
                selectedTab = TAB_ALL
                tv_all_work.setTextColor(ContextCompat.getColor(this, R.color.onlineclass_color_main))
            }
            R.id.tv_all_work_un_done -> {
                selectedTab = TAB_UNDONE
                tv_all_work_un_done.setTextColor(ContextCompat.getColor(this, R.color.onlineclass_color_main))
            }
            R.id.tv_all_work_done -> {
                selectedTab = TAB_DONE
                tv_all_work_done.setTextColor(ContextCompat.getColor(this, R.color.onlineclass_color_main))
            }
        }
        switchTab(selectedTab, lastIndex)
        //如果筛选弹框展示，收起筛选弹框
        if (tv_filter_work_home.isExpanded()) {
            filter_label.dismiss()
        }
        //如果排序弹框展示，收起排序弹框
        if (tv_filter_work_sort.isExpanded()) {
            tv_filter_work_sort.collapse()
            sort_label.hideView()
        }

    }

    /**
     * Nothing is fetched here; the reload waits for onResume, so events received in the background
     * only mark the list as stale.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(nwnEvent: RefreshHomeWorkList) {
        needRefreshList = true
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshExerciseEvent(exerciseEvent: TRefreshAllExercise) {
        needRefreshList = true
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshNwn(nwnEvent: RefreshNwnList) {
        needRefreshList = true
    }

    override fun onResume() {
        super.onResume()
        if (needRefreshList) {
            // The flag is cleared before the requests, so a later event still sets it again for
            // the next resume.
            needRefreshList = false
            homeworkPresenter.doGetHomeWorkList(tagId, labelStatus)
            homeworkPresenter.doGetHomeWorkTag(false)
        }
    }

    /**
     * The same old list and tagId go to every fragment.
     */
    override fun showHomeWorkOldList(tagId: String, dataList: MutableList<OldDataBean>) {
        for (item in homeWorkFragments) {
            item.setOldBeans(tagId, dataList)
        }
    }

    private fun switchTab(index: Int, old: Int) {
        // Indices come from the TAB constants, 0 to 2; anything out of range is ignored and
        // lastIndex stays unchanged.
        if(index >= homeWorkFragments.size || old >= homeWorkFragments.size){
            return
        }
        supportDelegate.showHideFragment(homeWorkFragments[index], homeWorkFragments[old])
        lastIndex = index
    }

    /**
     * Stops the refresh spinner, gives the new list to all fragments, then requests the old list
     * for the same tagId, so old data always follows new data.
     */
    override fun showWorkHomeList(tagId: String, dataList: MutableList<HomeWorkBean>) {
        refresh_home_work.finishRefresh()
        newDataList = dataList
        for (item in homeWorkFragments) {
            item.setNewData(dataList)
        }
        homeworkPresenter.doGetOldWorkList(tagId)
    }

    override fun showWorkHomeTags(needOpenTags: Boolean, dataList: MutableList<HomeWorkTag>) {
        // The label list is always replaced; the popup opens only when the request came from
        // expanding the filter.
        filter_label.setLabelList(dataList)
        if (needOpenTags) {
            filter_label.showView()
        }
    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun showNetError() {
    }

    override fun showException(apiException: ApiException) {
        // Stops the spinner before handing off to handleApiException, so a failed refresh does not
        // leave it running.
        refresh_home_work.finishRefresh()
        handleApiException(apiException)
    }

    override fun showLoading() {
    }

    override fun start() {
    }


}
