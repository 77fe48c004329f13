/*
 * Hosts two rank pages in a ViewPager under a horizontal row of labels, keeping the selected label
 * and the shown page in step by index. Tapping a label moves the pager, and each page change marks
 * only the matching label as selected. initView wires up the list and listeners, and
 * onLazyInitView then fills in the data, so labelAdapter must be assigned before initData or
 * resetPosition runs.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalrotia.facetoface.adapter.F2FLabel2Adapter
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.bean.CurrentBusinessLabelChildBean
import com.dalrotia.onlinesdk.course.ui.adapter.CommonFragmentPagerAdapter
import ui.wegit.OnlineClassEmptyLayout

class StudyRankAllFragment : BaseNewFragment() {
    /**
     * Two fixed labels whose order matches the page order built in initData: label 0 for the first
     * rank page, label 1 for the second.
     */
    private val labelDataLazy: Lazy<MutableList<CurrentBusinessLabelChildBean>> = lazy {
        mutableListOf(
            CurrentBusinessLabelChildBean(0, "勤奋榜", 0),
            CurrentBusinessLabelChildBean(0, "签到榜", 0)
        )
    }

    private lateinit var labelAdapter: F2FLabel2Adapter
    private val labelDataList: MutableList<CurrentBusinessLabelChildBean> by labelDataLazy
    private var mCurrentPosition = 0

    private fun initEmptyView() {
        requireView().findViewById<OnlineClassEmptyLayout>(R.id.empty_view).visibility = View.VISIBLE
        requireView().findViewById<ViewGroup>(R.id.view_page_list).visibility = View.GONE
        requireView().findViewById<ViewGroup>(R.id.rcy_course_support_label).visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_f2f_course_support_base
    }

    /**
     * Lazy, so repeated initData calls reuse the same two child fragment instances.
     */
    private val rankFragmentLazy: Lazy<StudyRankFragment> = lazy {
        StudyRankFragment()
    }

    private val rankFragment: StudyRankFragment by rankFragmentLazy

    private val liveSignInRankFragmentLazy: Lazy<LiveSignInRankFragment> = lazy {
        LiveSignInRankFragment()
    }

    private val liveSignInRankFragment: LiveSignInRankFragment by liveSignInRankFragmentLazy

    override fun initView() {
        labelAdapter = F2FLabel2Adapter(labelDataList)
        val labelLayoutManage = LinearLayoutManager(mContext)
        labelLayoutManage.orientation = LinearLayoutManager.HORIZONTAL
        with(requireView().findViewById<RecyclerView>(R.id.rcy_course_support_label)) {
            layoutManager = labelLayoutManage
            adapter = labelAdapter
        }

        // This only changes the page; the label highlight is updated afterwards by onPageSelected
        // through resetPosition.
        labelAdapter.setOnItemChildClickListener { adapter, view, position ->
            requireView().findViewById<ViewPager>(R.id.view_page_list).currentItem = position
        }

        requireView().findViewById<ViewPager>(R.id.view_page_list).run {
            // With two pages, a limit of 2 keeps both rank pages alive instead of recreating them
            // on swipe.
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    resetPosition(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    fun initData() {
        mCurrentPosition = 0
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(rankFragment)
        fragmentList.add(liveSignInRankFragment)
        // With no labels, the empty layout is shown and the pager and label row are hidden.
        if (labelDataList.isEmpty()) {
            initEmptyView()
        } else {
            // Label 0 is marked as selected directly here rather than relying on the page listener
            // to do it for the first page.
            labelDataList[mCurrentPosition].isSelected = true
            labelAdapter.setNewData(labelDataList)
            val adapter =
                CommonFragmentPagerAdapter(childFragmentManager, fragmentList)
            requireView().findViewById<ViewPager>(R.id.view_page_list).adapter = adapter
            requireView().findViewById<ViewPager>(R.id.view_page_list).currentItem = 0
        }
    }

    /**
     * Example: resetPosition(1) unselects label 0, selects label 1, stores 1 and redraws the label
     * row.
     */
    fun resetPosition(position: Int) {
        labelDataList.forEachIndexed { index, currentBusinessLabelChildBean ->
            currentBusinessLabelChildBean.isSelected = index == position
        }
        mCurrentPosition = position
        labelAdapter.notifyDataSetChanged()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initData()
    }

    /**
     * Nothing is done here on relogin or on a network error.
     */
    override fun doReLoginRefresh() {
    }

    override fun showNetError() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
