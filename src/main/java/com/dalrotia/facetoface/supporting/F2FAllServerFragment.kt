/*
 * Shows a horizontal strip of labels above a ViewPager, with one label and one page for each Srv
 * entry whose show is 1. Tapping a label moves the pager, and each page change marks that entry as
 * selected. setLabelDataList stores the list and onLazyInitView passes it to refreshDataInfo, so
 * the list must be set before lazy init or nothing is shown. Page fragments are cached by type in
 * fragmentMap and reused across refreshes. When no entry is shown, an empty view replaces the
 * pager.
 */
package com.dalrotia.facetoface.supporting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.bean.Srv
import com.dalrotia.onlinesdk.course.ui.adapter.CommonFragmentPagerAdapter
import kotlinx.android.synthetic.main.fragment_f2f_course_support_base.*

class F2FAllServerFragment : BaseNewFragment() {

    // The same list instance backs labelAdapter, so refreshDataInfo clears and refills it in place
    // rather than replacing it.
    private var dataList = mutableListOf<Srv>()
    private var currentPosition = 0
    private val labelAdapter by lazy { F2FLabelAdapter(dataList) }
    private var labelDataList: List<Srv>? = null
    // Holds at most one fragment per type. A newly created fragment overwrites the earlier one for
    // its type.
    private val fragmentMap: HashMap<Int, F2FBaseServerFragment> =
        HashMap<Int, F2FBaseServerFragment>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_f2f_course_support_base
    }


    override fun initView() {
        rcy_course_support_label.run {
            layoutManager = run {
                val gridLayoutManager = LinearLayoutManager(this@F2FAllServerFragment.mContext)
                gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                gridLayoutManager
            }

            adapter = labelAdapter
        }

        // The pager's onPageSelected then calls resetPosition, so the label highlight follows the
        // tap.
        labelAdapter.setOnItemChildClickListener { _, _, position ->
            view_page_list.currentItem = position
        }


        view_page_list.run {
            // Keeps up to five pages on each side of the current one alive, so switching between
            // nearby labels does not recreate their pages.
            offscreenPageLimit = 5
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    resetPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }

        //初始化显示
        empty_view.setCustomImg(R.mipmap.ic_work_home_empty)
        empty_view.setNoDataContent(getString(R.string.home_work_no_info))
        empty_view.setShowType(3)

    }


    // Sets only the entry at position as selected, so position 2 of four entries gives false,
    // false, true, false. A position outside the list leaves every entry unselected.
    fun resetPosition(position: Int) {
        dataList.forEachIndexed { index, srv ->
            srv.isSelected = index == position
        }
        currentPosition = position
        labelAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新数据
     */
    fun refreshDataInfo(data: List<Srv>?) {
        // A null list leaves the current labels and pages untouched.
        if (null == data) return
        // Resetting to 0 matches the pager's first page, which is set at the end of this method.
        this.currentPosition = 0
        dataList.clear()
        val fragments = arrayListOf<Fragment>()
        data.forEach {
            if (it.show == 1) {
                dataList.add(it)
                // If two shown entries share a type, the later one gets its own new fragment.
                if (fragmentMap.containsKey(it.type) && !fragments.contains(fragmentMap[it.type]!!)) {
                    // Reuses the cached fragment for this type unless this rebuild already holds
                    // it. For example, shown types [1, 4] on a second refresh reuse both cached
                    // pages.
                    fragments.add(fragmentMap[it.type]!!)
                } else {
                    F2FBaseServerFragment.newInstance(it.type).let { fragment ->
                        fragments.add(fragment)
                        fragmentMap[it.type] = fragment
                    }
                }
            }
        }
        if (dataList.isEmpty()) {
            scroll_empty.visibility = View.VISIBLE
            empty_view.visibility = View.VISIBLE
            view_page_list.visibility = View.GONE
        } else {
            scroll_empty.visibility = View.GONE
            empty_view.visibility = View.GONE
            view_page_list.visibility = View.VISIBLE
            // Only the first entry is set here. The flags on the other entries are not changed.
            dataList[currentPosition].isSelected = true
            labelAdapter.setNewData(dataList)
            view_page_list.run {
                // Pages are added in the same order as dataList, so label index i always opens
                // page i.
                adapter = CommonFragmentPagerAdapter(childFragmentManager, fragments)
                currentItem = 0
            }
        }
    }

    fun setLabelDataList(data: List<Srv>) {
        this.labelDataList = data
    }

    override fun showNetError() {

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        refreshDataInfo(labelDataList)
    }


    override fun doReLoginRefresh() {

    }

}
