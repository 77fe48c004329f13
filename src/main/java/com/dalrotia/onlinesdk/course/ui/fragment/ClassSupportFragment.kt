/*
 * Shows support-service course items that expand and collapse, filtered by a label and sort chosen
 * by the parent page and re-ordered by a sort popup. showStudyServerDetailInfo stores the loaded
 * items in the server list; refreshSupportPage stores the label and sort ids; filterSort turns
 * these into displayList, which the adapter shows. The popup sets sortMode and calls
 * filterSortList, which re-sorts sourceList. The server list, sourceList and displayList are
 * shared by these methods, and supportAdapter must be built in initView before any refresh runs.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.supporting.F2FCourseSupportAdapter
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.app.NewIIPManager
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean
import com.dalrotia.onlinesdk.course.bean.IIPServerPackageList
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import com.dalrotia.onlinesdk.course.ui.PreviewClassSortView
import kotlinx.android.synthetic.main.fragment_course_support.*
import unnamed.LessonStatusManager
import unnamed.PageType
import unnamed.ServiceNavigator
import unnamed.isLockIngLesson

/**
 * 助学
 *
 */
class ClassSupportFragment : CourseBaseServerFragment() {

    /**
     * lateinit and set in initView; filterSort, filterSortList and showLoadingPage all use it, so
     * calling them earlier throws.
     */
    lateinit var supportAdapter: F2FCourseSupportAdapter

    /**
     * Only 1 and 2 reorder anything in filterSortList; with 0, filterSort gives displayList to the
     * adapter unchanged.
     */
    private var sortMode = 0 // 0 筛选;1正序 2倒序;

    /**
     * labelId 1 selects courseTypeLive and 2 selects courseTypeVideo; sortId 1 and 2 become "0"
     * and "1"; any other value of either becomes "-1", meaning no filter.
     */
    private var labelId: Int = 0
    private var sortId: Int = 0

    /**
     * Created lazily and then reused, so getServerList always returns the same list, which holds
     * the full unfiltered data.
     */
    private val serverListDelegate = lazy { arrayListOf<MultiItemEntity>() }
    private fun getServerList(): ArrayList<MultiItemEntity> {
        return serverListDelegate.value

    }

    /**
     * displayList is what onItemClick4 reads by adapter position, so it must match the adapter's
     * data; sourceList is the filtered set that filterSortList re-sorts.
     */
    private var displayList: MutableList<MultiItemEntity> = mutableListOf()
    private var sourceList: MutableList<MultiItemEntity> = mutableListOf()

    /**
     * Rebuilds displayList from sourceList. It keeps only the IIPServerPackageList headers, sorts
     * them by startTimeLong, then re-adds the children of expanded headers. filterSort refills
     * sourceList: the whole list without a label or sort, else what filterUtil.filter puts in it.
     */
    private fun filterSortList() {
        displayList.clear()

        displayList.addAll(sourceList)

        val tList = mutableListOf<MultiItemEntity>()

        //只支持正序和倒序，没有分级结构
        displayList.forEach {
            if (it is IIPServerPackageList) {
                    tList.add(it)

            }
        }
        // Children are dropped here and re-added below after their own header, so each header
        // keeps its children when headers move. For example, [A, a1, B] with A expanded becomes
        // [A, B]; if B starts earlier, mode 1 gives [B, A], then [B, A, a1].
        displayList = tList

        // Any other sortMode keeps the header order of sourceList.
        when {
            sortMode == 1 -> {
                if (displayList.size > 1) {
                    displayList.sortWith(compareBy { (it as IIPServerPackageList).startTimeLong })
                }
            }
            sortMode == 2 -> {
                if (displayList.size > 1) {
                    displayList.sortWith(compareByDescending { (it as IIPServerPackageList).startTimeLong })
                }
            }
        }

        //重新拼装数据到列表
        val list: MutableList<MultiItemEntity> = ArrayList()
        for (item in displayList) {
            list.add(item)

            // Type 3 is the header row; children are added only when the header is expanded.
            if (item.getItemType() == 3) {
                if (item is IIPServerPackageList && item.hasSubItem()) {
                    if (item.isExpanded()) {
                        val levelArrayList = item.subItems
                        list.addAll(levelArrayList)
                    }
                }
            }
        }
        displayList = list

        supportAdapter.setNewData(displayList)//筛选刷新
    }

    val courseTypeLive = "6";
    val courseTypeVideo = "2";

    /**
     * Builds displayList from the server list for the current labelId and sortId. It marks the
     * last child of each group, updates the sort bar and the empty text, and then shows the
     * result, sorted through filterSortList when sortMode is 1 or 2.
     */
    private fun filterSort() {
        displayList.clear()

        var mType = "-1"
        when (labelId) {
            1 -> mType = courseTypeLive
            2 -> mType = courseTypeVideo
        }
        var mSort = "-1"
        when (sortId) {
            1 -> mSort = "0"
            2 -> mSort = "1"

        }
        // With no filter, every header and child is collapsed, so the full list starts folded.
        // Both displayList and sourceList then receive all items.
        if (mType == "-1" && mSort == "-1") {
            for (itemList in getServerList()) {
                if (itemList is IIPServerPackageList) {
                    itemList.setExpanded(false)
                }
                if (itemList is IIPChildrenBean) {
                    itemList.setExpanded(false)
                }
            }
            displayList.addAll(getServerList())
            sourceList.clear()
            sourceList.addAll(getServerList())

        } else {
            sourceList.clear()
            // sourceList is cleared before the call and passed in for filterUtil.filter to fill;
            // the list it returns becomes displayList.
            val originList = filterUtil.filter(getServerList(), mType, mSort, sourceList)
            displayList = originList
        }


        //标注title下的(子级)item是否为最后一个 item
        for (item: MultiItemEntity in displayList) {
            if (item.getItemType() == 3) {

                if (item is IIPServerPackageList && item.hasSubItem()) {

                    // The flag is cleared on every child first, so that only the final sub item of
                    // each group ends up marked.
                    val list: MutableList<MultiItemEntity> = item.subItems;
                    for (i in list.indices) {
                        (list[i] as? IIPChildrenBean)?.let {
                            it.setLastItem(false)
                        }
                    }

                    item.subItems[item.subItems.size - 1].let {
                        if (it is IIPChildrenBean) {
                            it.setLastItem(true)
                        }
                    }
                }
            }
        }

        // The sort bar appears only for the live label (labelId 1) when there is data. While
        // sortMode is 0 its text resets to the default title; otherwise the chosen sort title
        // stays.
        if (displayList.isNotEmpty() && labelId == 1) {
            fl_layout_sort.visibility = View.VISIBLE
            if (sortMode == 0) {
                tv_preview_sort.text = getString(R.string.preview_class_sort)
            }
        } else {
            fl_layout_sort.visibility = View.GONE
        }

        if (displayList.isEmpty()) {
            resetEmptyText(getString(R.string.preview_no_data))
        }

        // sortMode is not reset when the label changes, so a chosen order is applied again to new
        // filter results.
        if (sortMode == 0) {
            supportAdapter.setNewData(displayList)//筛选刷新
        } else {
            filterSortList()
        }
    }


    /**
     * Clears the stored data and gives the empty list to the adapter, so the empty view shows the
     * loading text.
     */
    override fun showLoadingPage() {
        getServerList().clear()
        resetEmptyText(getString(R.string.home_work_data_loading))
        supportAdapter.setNewData(getServerList())
    }

    override fun getLayoutId(): Int = R.layout.fragment_course_support

    override fun initView() {
        initEmptyView()

        filter_class_sort_fragment.setPageType(true)

        tv_preview_sort.bindFilterView(filter_class_sort_fragment)
        filter_class_sort_fragment.
        setSortListener(object : PreviewClassSortView.OnSortSelectListener{
            // Stores the chosen mode and re-sorts the current sourceList without filtering again.
            override fun onSortSelected(mode: Int, title: String) {
                tv_preview_sort.text = title
                sortMode = mode // 0 筛选; 1正序;2倒序;
                filterSortList()
            }
            override fun onSortDismissed() {
               tv_preview_sort.resetState()
            }
        })


        // The adapter starts on the server list itself; later refreshes replace its data with
        // displayList through setNewData.
        supportAdapter = F2FCourseSupportAdapter(getServerList())
        rcy_course_support_list.layoutManager =
            LinearLayoutManager(mContext)
        rcy_course_support_list.adapter = supportAdapter

        // Child-view clicks and whole-row clicks both go to onItemClick4.
        supportAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemClick4(position)
        }
        supportAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick4(position)
        }

        if (supportAdapter.emptyView == null) {
            supportAdapter.emptyView = emptyLayout
        }

    }


    /**
     * Handles a tap by reading displayList at the adapter position.
     */
    fun onItemClick4(position: Int) {
        val item: MultiItemEntity = displayList[position] as MultiItemEntity
        when (item.getItemType()) {
            // For a header, the adapter expands or collapses the group in place, with animation
            // turned off.
            3 -> {

                if(item is IIPServerPackageList){
                    if (item.isExpanded()) {//收起
                        supportAdapter.collapse(position, false)
                    } else {//展开
                        supportAdapter.expand(position, false)
                    }
                }

            }
            // For lesson types 11, 7 and 13, locked lessons are ignored. Otherwise the order info
            // is loaded through a callback, bound to the item, and the lesson click is handled
            // with the full server list passed along.
            11, 7, 13 -> {
                if (item is IIPChildrenBean) {
                    if (item.isLockIngLesson()) {
                        return
                    }

                    NewIIPManager.getCurrentInstance().getLessonOrderInfo(PageType.current(), item, object: NewIIPManager.PackageInfoLessonInfo {
                        override fun onLessonInfoLoaded(info: LessonOrderInfo?) {
                            LessonStatusManager.instance!!.bindLessonInfoWithItem(item, info)
                            LessonStatusManager.instance!!.doOnClickIIpItem(
                                _mActivity,
                                item,
                                getServerList()
                            )
                        }
                    })
                }
            }
            5 -> {
                if (item is IIPChildrenBean) {
                    if (item.isLockIngLesson()){
                        return
                    }
                    // A missing service id falls back to "0".
                    ServiceNavigator.openServiceDetail(mContext, item.getService_id() ?: "0")
                }
            }
        }
    }


    /**
     * Shows the no-data text only when nothing is loaded, so a failed refresh leaves items that
     * are already shown in place.
     */
    override fun showNetError() {
        if (getServerList().isEmpty()) {
            resetEmptyText(getString(R.string.preview_no_data))
        }
    }

    /**
     * Called by the parent page with the new label and sort ids; the list is filtered again right
     * away.
     */
    override fun refreshSupportPage(labelId: Int, sortId: Int) {
        this.labelId = labelId
        this.sortId = sortId
        filterSort()
    }

    /**
     * Replaces the stored data. An empty result only sets the no-data text and skips filterSort.
     */
    override fun showStudyServerDetailInfo(serverData: java.util.ArrayList<MultiItemEntity>) {
        getServerList().clear()
        getServerList().addAll(serverData)

        if (getServerList().isEmpty()) {
            resetEmptyText(getString(R.string.preview_no_data))
        } else {
            filterSort()
        }
    }

}
