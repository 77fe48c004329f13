/*
 * Shows course support rows in a RecyclerView and reacts to taps on them by item type. The list
 * shown is the base fragment's dataList, which the adapter also holds, so showLoadingPage and
 * showStudyServerDetailInfo change it in place before calling setNewData. Row clicks and child
 * clicks both go to onItemClick once initView has wired them.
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

class F2FCourseSupportFragment : F2FBaseServerFragment() {

    /**
     * Built lazily on the shared dataList; the base fragment's emptyLayout appears whenever the
     * list has no rows.
     */
    private val adapter: F2FCourseSupportAdapter by lazy {
        F2FCourseSupportAdapter(dataList).apply {
            setEmptyView(emptyLayout)
        }
    }

    /**
     * With no rows left, the empty view is the only thing shown, and it carries the loading text.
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
        // The no-info text is set only for an empty result; a non-empty result keeps the previous
        // empty text.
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
        // Reading dataList at the adapter's position works because the adapter shows this same
        // list.
        val item = dataList[position]
        when (item.itemType) {
            7, 11, 13 -> {
                if (item is IIPLessonBean.IIPListBean.IIPChildrenBean) {
                    // Locked lessons return without action. For the others, the lesson order info
                    // is loaded for the current page type first; the callback binds it to the item
                    // and then hands the click, the activity and the full list to
                    // LessonStatusManager.
                    if (item.isLockIngLesson()) return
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
                    // When service_id is null, "0" is passed, so an unlocked type 5 row without an
                    // id opens service "0".
                    ServiceNavigator.openService(mContext, item.service_id ?: "0")
                }
            }

            3 -> {
                if (item is IIPServerPackageList) {
                    // A package row flips state on each tap: expanded rows collapse at their
                    // position, collapsed rows expand.
                    if (item.isExpanded) {
                        adapter.collapse(position, false)
                    } else {
                        adapter.expand(position, false)
                    }
                }
            }
        }
    }

}
