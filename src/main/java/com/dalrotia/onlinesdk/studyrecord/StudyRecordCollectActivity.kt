/*
 * Shows two record pages, study records and browsing history, as tabs over a ViewPager. initView
 * sets the back arrow to close the screen, then builds the fragment list and matching tab titles,
 * which initViewPager passes to a shared pager adapter. Each tab gets a custom view from
 * item_custom_tab, and a selection listener restyles its tv_name text to mark the current tab.
 */
package com.dalrotia.onlinesdk.studyrecord

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.studyrecord.ui.fragment.BrowsingHistoryFragment
import com.dalrotia.onlinesdk.studyrecord.ui.fragment.StudyRecorderFragment
import common.base.IndexBaseFragmentViewPagerAdapter
import kotlin_base.base.BaseActivity
import kotlinx.android.synthetic.main.activity_history_record_layout.*
import me.yokeyword.fragmentation.SupportFragment
import com.google.android.material.tabs.TabLayout

class StudyRecordCollectActivity : BaseActivity() {

    /**
     * Holds the pages in tab order. The list is created lazily on first use, and initTabLayout
     * appends to it rather than replacing it.
     */
    private val homeFragments by lazy { ArrayList<SupportFragment>() }

    private fun initViewPager(fragments: ArrayList<SupportFragment>, tabs: ArrayList<String>) {
        fragment_container.adapter = IndexBaseFragmentViewPagerAdapter(supportFragmentManager, tabs, fragments)
        fragment_container.offscreenPageLimit = 0
        //给TabLayout设置模式为tablayout的一些属性设置 默认TabLayout.MODE_FIXEDMODE_FIXED  TabLayout.MODE_SCROLLABLE
        tl_main_home.tabMode = 1
        tl_main_home.setupWithViewPager(fragment_container)
        // The listener assumes every tab's custom view is a LinearLayout that contains tv_name.
        // The selected tab is set to 16sp dark text, and an unselected tab goes back to 15sp grey.
        tl_main_home.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView as LinearLayout
                val tv_tab = customView.findViewById<TextView>(R.id.tv_name)
                tv_tab.textSize = 16f
                tv_tab.setTextColor(Color.parseColor("#333333"))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView as LinearLayout
                val tv_tab = customView.findViewById<TextView>(R.id.tv_name)
                tv_tab.textSize = 15f
                tv_tab.setTextColor(Color.parseColor("#999999"))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        val inflate = LayoutInflater.from(context).inflate(com.dalrotia.onlinesdk.R.layout.item_custom_tab, null, false)
        inflate.findViewById<AppCompatTextView>(R.id.tv_name).text = "学习记录"
        // Passing true selects each new tab as it is added, so after both calls the second tab is
        // the selected one and the listener has already styled it.
        tl_main_home.addTab(tl_main_home.newTab().setCustomView(inflate), true)
        val inflate2 = LayoutInflater.from(context).inflate(com.dalrotia.onlinesdk.R.layout.item_custom_tab, null, false)
        inflate2.findViewById<AppCompatTextView>(R.id.tv_name).text = "浏览记录"
        tl_main_home.addTab(tl_main_home.newTab().setCustomView(inflate2), true)
        // Moves the pager back to the first page after the tabs are added, so the screen opens on
        // the study record page.
        fragment_container.setCurrentItem(0)
        fragment_container.isSelected = true
    }


    /**
     * 初始化分tab的fragment
     */
    private fun initTabLayout() {
        // Titles are added in the same order as the fragments below, so index 0 names the study
        // record page and index 1 the browsing history page.
        val tabs = ArrayList<String>()
        tabs.add("学习记录")
        tabs.add("浏览记录")
        homeFragments.add(StudyRecorderFragment())
        homeFragments.add(BrowsingHistoryFragment())
        initViewPager(homeFragments, tabs)
    }

    override fun layoutId(): Int {
        return R.layout.activity_history_record_layout
    }

    override fun initView() {
        iv_left.setOnClickListener {
            finish()
        }
        initTabLayout()
    }

    override fun initData() {

    }

    override fun start() {

    }
}
