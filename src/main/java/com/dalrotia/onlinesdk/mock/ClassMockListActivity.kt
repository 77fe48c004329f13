/*
 * Shows a list of mock exams loaded by the presenter and lets the user filter them by status and
 * sort them by start or end time. `initData` requests the list, and the presenter answers through
 * `showMockList`, which stores the result in `serverData`. `filterData` then rebuilds `filterList`
 * from `serverData`, and `sortData` reorders it and hands it to the adapter. `initView` must run
 * before any data arrives, since it creates the lateinit adapter that `sortData` uses.
 */
package com.dalrotia.onlinesdk.mock

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrotia.homework.constant.HomeWorkSortType
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.app.ExerciseManager
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import com.dalrotia.onlinesdk.mock.adapter.ClassMockListAdapter
import com.dalrotia.onlinesdk.mock.bean.ClassMockListBean
import com.dalrotia.onlinesdk.mock.contract.ClassOnlineMockContract
import unnamed.ClassMockPresenter
import com.dalrotia.onlinesdk.mock.widget.ClassOnlineMockSortView
import com.dalrotia.onlinesdk.mock.widget.MockFilterView

import kotlinx.android.synthetic.main.activity_class_mock_list.*

import lib_smart_http.exception.ApiException

import ui.wegit.OnlineClassEmptyLayout

import unnamed.StudyRecordHelper

class ClassMockListActivity : BaseNewActivity(), ClassOnlineMockContract.View {
    /**
     * Created on first use; `initView` attaches this activity as its view before any request is
     * made.
     */
    private val mockPresenter by lazy {
        ClassMockPresenter()
    }
    /**
     * `NONE` falls into the empty else branch of `sortData`, so the list keeps its filtered order.
     */
    private var currentSortType = HomeWorkSortType.NONE
    /**
     * Matches the position reported by the filter view: 0 keeps all, 1 not started, 2 in progress,
     * 3 ended; any other value leaves `filterList` empty.
     */
    private var filterType = 0
    private lateinit var adapter: ClassMockListAdapter
    /**
     * Replaced as a whole by `showMockList`, while `filterList` is only cleared and refilled, so
     * the adapter keeps the same list instance.
     */
    private var serverData = mutableListOf<ClassMockListBean>()
    private var filterList = mutableListOf<ClassMockListBean>()
    private var emptyLayout: OnlineClassEmptyLayout? =null
    override fun layoutId(): Int {
        return R.layout.activity_class_mock_list
    }
    override fun initView() {
        mockPresenter.attachView(this)
        adapter = ClassMockListAdapter(filterList)
        rc_class_online_mock_list.layoutManager=LinearLayoutManager(getContext())
        rc_class_online_mock_list.adapter=adapter
        iv_back.setOnClickListener { finish() }
        tv_title.text ="模考"
        tv_filter_work_sort.bindFilterView(view_mock_sort_view)
        mock_filter_view.setFilterListener(object : MockFilterView.FilterListener{
            override fun onFilterChanged(position: Int) {
                filterType = position
                filterData()
            }
        })
        view_mock_sort_view.setSortListener(object : ClassOnlineMockSortView.OnSortSelectListener{
            override fun onSortSelected(type: HomeWorkSortType) {
                currentSortType = type
                sortData()
            }
            override fun onDismiss() {
                tv_filter_work_sort.resetState()
            }
        })
        // `position` indexes `filterList`, which stays aligned with the adapter because `sortData`
        // always passes that same list to `setNewData`.
        adapter.setOnItemClickListener { adapter, _, position ->
              val  bean = filterList[position]
                //未读的话 调用已读接口
                 if (bean.is_new() == 1) {
                     // Only unread items are reported; clearing the flag locally and redrawing the
                     // row stops a repeat report on later clicks.
                     mockPresenter.uploadMockRecord(bean.getId().toString())
                     bean.set_new(0)
                     adapter.notifyItemChanged(position)
                    }
                // Defaults suit the `db_id` 1 case; the branch below overrides fields for either
                // source.
                lessonOrderInfo= LessonOrderInfo()
                     lessonOrderInfo.orderId = bean.getSystem_order()
                     lessonOrderInfo.coding = bean.getCid()
                     lessonOrderInfo.packageId = bean.getSource_id()
                     lessonOrderInfo.module_type = "20"
                     lessonOrderInfo.iipCourseType = "1"
                     lessonOrderInfo.version = "0"
                     lessonOrderInfo.menuId = bean.getId().toString()
                     // For example, `db_id` 2 blanks `orderId` and `coding`, takes `packageId`
                     // from the spk id and `menuId` from the service id, and sets version "3".
                     if (bean.getDb_id() == 1) {
                         if (bean.getModule_type() == 19) {
                         val other = LessonOrderInfo. Other()
                             other.module_type = "20"
                             other.name = bean.getSimulate_name()
                             other.homework_id = bean.getSpkId()
                             other.hw_course_id = bean.getServiceId()
                             other.hw_module_type = "20"
                             lessonOrderInfo.other = other
                        }
                         // Overwrites the "20" set above, so module type 19 ends up as "19" on the
                         // outer object and "20" only inside `other`.
                         lessonOrderInfo.module_type = bean.getModule_type().toString()
                         lessonOrderInfo.menuId = bean.getNew_menu_id()
                         lessonOrderInfo.version = "0"
                     } else {
                        lessonOrderInfo.orderId = ""
                        lessonOrderInfo.coding = ""
                        lessonOrderInfo.packageId = bean.getSpkId()
                        lessonOrderInfo.menuId = bean.getServiceId()
                        lessonOrderInfo.version = "3"
                     }
                     // Recorded before navigation, using the fully built order info.
                     StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "0")
                     ExerciseManager.getInstance().toMockDetail(this@ClassMockListActivity,
                         bean.getSimulate_id(),bean.getId().toString())

        }
        initEmptyView()
    }

    /**
     * Assigned in the click handler immediately before each read, so it is never read
     * uninitialised.
     */
    private lateinit var lessonOrderInfo: LessonOrderInfo
    /**
     * Always finishes with `sortData`, so changing the status filter keeps the chosen sort order.
     */
    private fun filterData() {
        filterList.clear()
        when (filterType) {
                0-> {
                // 全部
                filterList.addAll(serverData)
                 }
                1 -> {
                    // 未开始
                    filterList.addAll(serverData.filter { it.isNoStart() })
                }
            2 -> {
                // 进行中
                filterList.addAll(serverData.filter { it.isLoading() })
            }
            3 -> {
                // 已结束
                filterList.addAll(serverData.filter { it.isEnded() })
            }
        }
        sortData()
    }
    private fun initEmptyView() {
         // Inflated without a parent; the cast requires the root of this layout to be an
         // `OnlineClassEmptyLayout`.
         emptyLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_nodata_layout, null) as OnlineClassEmptyLayout
            emptyLayout!!.setCustomImg(R.mipmap.ic_work_home_empty)
             emptyLayout!!.setNoDataContent(getString(R.string.home_work_data_loading))
             emptyLayout!!.setShowType(3)
        // Attaches the empty view only when none is set yet.
        if ( adapter.emptyView == null) {
             adapter.emptyView = emptyLayout
        }
    }
    /**
     * The empty view first shows the loading text; this swaps in the no-data text once a load or
     * filter yields nothing.
     */
    private fun resetEmptyText() {
        emptyLayout?.setNoDataContent(getString(R.string.class_online_mock_no_data))
        emptyLayout?.updateTextViews()
    }
    /**
     * Sorts `filterList` in place with stable sorts, so items with equal times keep their filtered
     * order; for example, descending start times 5, 9, 7 become 9, 7, 5.
     */
    private fun sortData() {
         when (currentSortType) {
                HomeWorkSortType.TIME_POSITIVE -> {
                // 时间正序
                if (filterList.size > 1) {
                   filterList.sortBy { it.getStart_time() }
                   }
            }
            HomeWorkSortType.TIME_FLASHBACK ->{
                // 时间倒序
                if (filterList.size > 1) {
                       filterList.sortByDescending { it.getStart_time() }
                }
                }
            HomeWorkSortType.END_TIME_POSITIVE -> {
                // 结束时间正序
                if (filterList.size > 1) {
                    filterList.sortBy { it.getEnd_time() }
                   }
               }
            HomeWorkSortType.END_TIME_FLASHBACK ->{
                // 结束时间倒序
                if (filterList.size > 1) {
                    filterList.sortByDescending { it.getEnd_time() }
                   }
               }
            else -> {}
         }
        // Called even when the list is empty, so the adapter can show its empty view.
        adapter.setNewData(filterList)
        if (filterList.isEmpty()) {
               resetEmptyText()
           }
    }
    override fun initData() {
         // The presenter replies through `showMockList`.
         mockPresenter.getMockList()
    }
    override fun showMockList(dataList: MutableList<ClassMockListBean>) {
         // Kept by reference; every later filter change reads from this list.
         serverData = dataList
         filterData()
    }
    /**
     * These callbacks do nothing, so after a failed load the empty view keeps its loading text.
     */
    override fun start() {
    }
    override fun showLoading() {
    }
    override fun dismissLoading() {
    }
    override fun showNetError() {
    }
    override fun showError(msg: String, errorCode: Int) {
    }
    override fun doReLoginRefresh() {
    }
    override fun showException(apiException: ApiException) {
    }
}
