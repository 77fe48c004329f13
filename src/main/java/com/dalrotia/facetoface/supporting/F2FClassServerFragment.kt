/*
 * Shows class support rows in a RecyclerView and turns taps on them into lesson, service or expand
 * actions. The base fragment's dataList is also the adapter's data, so both show methods refill it
 * in place and then pass it back through setNewData. initView sends both row clicks and child
 * clicks to onItemClick, which chooses an action by the item's type.
 */
package com.dalrotia.facetoface.supporting

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.app.NewIIPManager
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.IIPServerPackageList
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import unnamed.LessonStatusManager
import unnamed.PageType
import unnamed.ServiceNavigator
import unnamed.isLockIngLesson

class F2FClassServerFragment : F2FBaseServerFragment()  {

    /**
     * Created on first use around the shared dataList, with the base fragment's emptyLayout shown
     * whenever there are no rows.
     */
    private val adapter: F2FClassServerAdapter by lazy {
        F2FClassServerAdapter(dataList).apply {
            setEmptyView(emptyLayout)
        }
    }

    /**
     * Clearing the rows leaves only the empty view, whose text now reads as the loading message.
     */
    override fun showLoadingPage() {
        dataList.clear();
        val loadingStr = getString(R.string.home_work_data_loading);
        resetEmptyText(loadingStr);
        adapter.setNewData(dataList)
    }

    override fun showStudyServerDetailInfo(serverData: ArrayList<MultiItemEntity>) {
        dataList.clear()
        dataList.addAll(serverData)
        // Only an empty result changes the empty view's text; when rows exist the text stays as it
        // was.
        if (dataList.isEmpty()) {
            val noInfoStr = getString(R.string.home_work_no_info)
            resetEmptyText(noInfoStr)
        }
        adapter.setNewData(dataList)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_f2f_course_support
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rcy_course_support_list).layoutManager =
            LinearLayoutManager(mContext)

        requireView().findViewById<RecyclerView>(R.id.rcy_course_support_list).adapter =
            adapter


        // 添加点击事件
        adapter.setOnItemChildClickListener { _, _, position ->
            onItemClick(position)
        }

        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }


    }

    fun onItemClick(position: Int) {
        // The position indexes dataList directly, which matches the adapter's rows because both
        // use the same list.
        val item = dataList[position]
        when (item.itemType) {
            7, 11, 13 -> {
                if (item is IIPLessonBean.IIPListBean.IIPChildrenBean) {
                    if (item.isLockIngLesson()) return
                    // Locked lessons ignore the tap. Otherwise the order info is fetched first,
                    // and only when it arrives is it bound to the item and the click passed on
                    // with the activity and the whole list.
                    NewIIPManager.getCurrentInstance().getLessonOrderInfo(
                        PageType.current(),
                        item,
                        object : NewIIPManager.PackageInfoLessonInfo {
                            override fun onLessonInfoLoaded(info: LessonOrderInfo?) {
                                LessonStatusManager.instance!!.bindLessonInfoWithItem(item, info);
                                LessonStatusManager.instance!!
                                    .doOnClickIIpItem(_mActivity, item, dataList as ArrayList<MultiItemEntity>);
                            }
                        })
                }
            }

            5 -> {
                if (item is IIPLessonBean.IIPListBean.IIPChildrenBean) {
                    if (item.isLockIngLesson()) return
                    // A null service_id falls back to "0", so an unlocked type 5 row with no id
                    // still opens service "0".
                    ServiceNavigator.openService(mContext, item.service_id ?: "0")
                }
            }

            3 -> {
                if (item is IIPServerPackageList) {
                    // Toggles a package row: an expanded row collapses at its position and a
                    // collapsed one expands.
                    if (item.isExpanded) {
                        adapter.collapse(position, false, true)
                    } else {
                        adapter.expand(position, false, true)
                    }
                }
            }
        }
    }

}
