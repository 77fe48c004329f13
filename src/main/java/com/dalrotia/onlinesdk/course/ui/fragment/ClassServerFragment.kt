/*
 * Shows a face-to-face course's service list in a RecyclerView and handles taps on its rows.
 * Incoming data is kept in serverList as the master copy. refreshServerPage builds
 * filterOrSortedList from it for the chosen sort and hands that list to the adapter. Taps look up
 * their row in filterOrSortedList and act by itemType. initView must run first, because the
 * adapter it creates is used by every later call.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.supporting.F2FClassServerAdapter
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.app.NewIIPManager
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.IIPServerPackageList
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import kotlinx.android.synthetic.main.fragment_f2f_course_support.*
import unnamed.LessonStatusManager
import unnamed.PageType
import unnamed.ServiceNavigator
import unnamed.isLockIngLesson

/**
 * <H4>
 *     面授-课堂页面
 * </H4>
 * */
class ClassServerFragment : CourseBaseServerFragment() {

    /**
     * Created in initView; any call that reaches the adapter before then throws because the
     * property is still uninitialized.
     */
    lateinit var adapter: F2FClassServerAdapter

    /**
     * All items as received, never reordered here; the displayed list is rebuilt from it, and it
     * is passed whole to LessonStatusManager on lesson taps.
     */
    private val serverList: ArrayList<MultiItemEntity> by lazy { ArrayList<MultiItemEntity>() }

    /**
     * Last chosen sort, reapplied whenever new data arrives: 1 and 2 sort, any other value keeps
     * the received order.
     */
    var sortType: Int = 0

    /**
     * The list the adapter shows after refreshServerPage; click positions index into it.
     */
    var filterOrSortedList: MutableList<MultiItemEntity> = ArrayList()

    override fun showLoadingPage() {
        serverList.clear()
        resetEmptyText(getString(R.string.home_work_data_loading))
        adapter.setNewData(serverList)
    }

    override fun showStudyServerDetailInfo(serverData: ArrayList<MultiItemEntity>) {
        //这里数据也放一份，备用
        serverList.clear()
        // Refilling the same list instance keeps the adapter's reference to serverList valid.
        serverList.addAll(serverData)
        refreshServerPage(sortType, "")
    }

    override fun initView() {
        adapter = F2FClassServerAdapter(serverList)
        rcy_course_support_list.layoutManager = LinearLayoutManager(mContext)
        rcy_course_support_list.adapter = adapter
        // Child-view taps and whole-row taps both go to the same handler.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemClick(position)
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            onItemClick(position)
        }

        initEmptyView()
        // Sets the empty view only once, so a view already attached is kept.
        if (adapter.emptyView == null) {
            adapter.setEmptyView(emptyLayout)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_f2f_course_support
    }

    fun onItemClick(position: Int) {
        val iipOrigin = filterOrSortedList[position]
        when (iipOrigin.itemType) {
            // Type 5 opens the service page unless the lesson is locked; a missing service_id is
            // sent as "0".
            5 -> {
                if (iipOrigin is IIPLessonBean.IIPListBean.IIPChildrenBean) {
                    val iipItem = iipOrigin as IIPLessonBean.IIPListBean.IIPChildrenBean
                    if (iipItem.isLockIngLesson()) {
                        return
                    } else {
                        ServiceNavigator.navigate(mContext, iipItem.service_id ?: "0")
                    }
                }
            }

            // Types 7, 11 and 13 first load the lesson order info asynchronously; binding and
            // click handling happen only in the callback, and a locked lesson skips the request.
            7, 11, 13 -> {
                if (iipOrigin is IIPLessonBean.IIPListBean.IIPChildrenBean) {
                    val iipItem = iipOrigin as IIPLessonBean.IIPListBean.IIPChildrenBean
                    if (iipItem.isLockIngLesson()) return
                    //获取排课信息
                    NewIIPManager.getCurrentInstance()
                        .getLessonOrderInfo(PageType.value(), iipItem, object : NewIIPManager.PackageInfoLessonInfo {
                            override fun onLessonInfoLoaded(lessonOrderInfo: LessonOrderInfo?) {
                                LessonStatusManager.instance!!.bindLessonInfoWithItem(iipItem, lessonOrderInfo)
                                /***处理点击事件***/
                                LessonStatusManager.instance!!.doOnClickIIpItem(_mActivity, iipItem, serverList)
                            }
                        })
                }
            }

            // Type 3 is a package header; a tap toggles between expanded and collapsed.
            3 -> {
                if (iipOrigin is IIPServerPackageList) {
                    if (iipOrigin.isExpanded) {
                        adapter.collapse(position, false, true)
                    } else {
                        adapter.expand(position, false, true)
                    }
                }
            }
        }
    }

    override fun showNetError() {
        // The empty text changes only when nothing is loaded, so an error does not clear rows
        // already shown.
        if (serverList.isEmpty()) {
            resetEmptyText(getString(R.string.preview_no_data))
        }

    }

    override fun refreshServerPage(sortType: Int, title: String) {
        this.sortType = sortType
        if (serverList.isEmpty()) {
            filterOrSortedList.clear()
            adapter.setNewData(filterOrSortedList)
            resetEmptyText(getString(R.string.preview_no_data))
            return
        }
        // For example, sortType 2 gives flag "1", 1 gives "0", and 0 or any other value gives
        // "-1", which keeps the received order.
        val sortFlag = when (sortType) {
            2 -> "1"
            1 -> "0"
            else -> "-1"
        }
        filterOrSortedList.clear()
        if (sortFlag != "-1") {
            filterOrSortedList.addAll(getServerSorter().sortServerList(serverList, sortFlag))
        } else {
            // 恢复默认顺序时全部收起
            serverList.forEach {
                if (it is IIPServerPackageList) {
                    it.isExpanded = false
                }
                if (it is IIPLessonBean.IIPListBean.IIPChildrenBean) {
                    it.isExpanded = false
                }
            }
            filterOrSortedList.addAll(serverList)
        }
        adapter.setNewData(filterOrSortedList)
        // The sorter may return nothing even when serverList has items, so emptiness is checked
        // again.
        if (filterOrSortedList.isEmpty()) {
            resetEmptyText(getString(R.string.preview_no_data))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
