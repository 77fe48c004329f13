/*
 * Builds the Q&A screen in code, a tab bar over a pager with two pages: index 0 shows unanswered
 * questions and index 1 shows answered ones, with tab labels from titles.
 */
package com.dalrotia.onlinesdk.qa.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalrotia.onlinesdk.qa.fragment.AnswerDoNotFragment
import com.dalrotia.onlinesdk.qa.fragment.AnswerDoneFragment
import com.google.android.material.tabs.TabLayout
import me.yokeyword.fragmentation.SupportActivity

/**
 * 我的答疑：待解答 / 已解答两页。
 */
class QAActivity : SupportActivity() {

    private val titles = arrayOf("待解答", "已解答")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "答疑"
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val tabs = TabLayout(this)
        val pager = ViewPager(this)
        // FragmentPagerAdapter places its pages in the pager by view id, so a view built in code
        // needs a generated id.
        pager.id = View.generateViewId()
        root.addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Zero height with weight 1 lets the pager fill the space below the tabs.
        root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // A new fragment is created only when the manager has no page stored for that
            // position.
            override fun getItem(position: Int): Fragment =
                if (position == 0) AnswerDoNotFragment() else AnswerDoneFragment()

            override fun getCount() = titles.size

            override fun getPageTitle(position: Int) = titles[position]
        }
        // Creates one tab per page from getPageTitle and keeps tabs and pager in step.
        tabs.setupWithViewPager(pager)
    }
}
