/*
 * Hosts four child pages in a ViewPager with a tab bar from the magic indicator library. The feed
 * and the followed page are kept as fields, so the host can reset the feed, pause or resume
 * playback and pass Back to whichever of them is current. Tab index i selects page i, so tabTitles
 * and fragments must keep the same length and order. The adapter resumes only the selected page,
 * so BaseFragment's onResume work, the lazy load, runs only for the tab that is shown.
 */
package com.pelvavex.mini.view.main

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.HomeFragmentBinding
import com.pelvavex.mini.view.attention.AttentionFragment
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.category.CategoryFragment
import com.pelvavex.mini.view.main.viewmodel.HomeViewModel
import com.pelvavex.mini.view.mine.HistoryFragment
import com.pelvavex.mini.view.recommend.VideoFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher

/**
 * 首页：推荐短视频、关注、分类和观看历史四页；顶栏的图标（binding 的 imageView，点击交给 presenter）进搜索。
 */
class HomeFragment : BaseFragment<HomeFragmentBinding>() {

    private val mViewModel: HomeViewModel by viewModel()

    /**
     * The order must match fragments: index 2 is 分类 and CategoryFragment.
     */
    private val tabTitles = arrayOf("推荐", "关注", "分类", "历史")

    /**
     * Kept as a field, so reload, pause, play and onBackPressed reach the same instance that
     * getItem hands to the pager.
     */
    private val videoFragment = VideoFragment()

    private val attentionFragment = AttentionFragment()

    private val fragments = arrayListOf<Fragment>(videoFragment, attentionFragment, CategoryFragment(), HistoryFragment())

    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }

    override fun isAutoUmeng(): Boolean = false

    override fun initView() {
        mBinding.viewModel = mViewModel
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages that aren't selected stop at STARTED,
        // and only the selected one reaches onResume.
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
        }
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the four tabs evenly across the width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = context.resources.getColor(R.color.color_999999)
                titleView.selectedColor = context.resources.getColor(R.color.white)
                titleView.text = tabTitles[index]
                // A tab click moves the pager; swipes move the tabs back through
                // ViewPagerHelper.bind below.
                titleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.white))
                // The line is 3dp, converted to pixels for this screen's density.
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Connects the pager's scroll events to the indicator; without it the tabs and line
        // wouldn't follow swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun loadData(isRefresh: Boolean) {
    }

    /** The top bar's icon (the binding's imageView, bound to this presenter) opens the search. */
    override fun onClick(v: View?) {
        if (v == mBinding.imageView) {
            // If the fragment is no longer attached, activity is null and no search opens.
            activity?.let { ActivityLauncher.INSTANCE.openSearch(it) }
        }
    }

    /**
     * 重新加载推荐视频
     */
    fun reload() {
        // The feed is reset and the pager sent back to page 0, so the fresh feed is what the user
        // sees.
        videoFragment.resetFeed()
        mBinding.viewPager.currentItem = 0
    }

    fun pause() {
        // Only pages 0 and 1 play video; on the category or history page, pause and play do
        // nothing.
        if (mBinding.viewPager.currentItem == 0) {
            videoFragment.pausePlayback()
        } else if (mBinding.viewPager.currentItem == 1) {
            attentionFragment.pause()
        }
    }

    fun play() {
        if (mBinding.viewPager.currentItem == 0) {
            videoFragment.resumePlayback()
        } else if (mBinding.viewPager.currentItem == 1) {
            attentionFragment.play()
        }
    }

    override fun onBackPressed(): Boolean {
        // The && means the feed is asked only when it is the current page. If another page is
        // current or the feed declines, false goes back to the host to handle Back.
        return mBinding.viewPager.currentItem == 0 && videoFragment.onBackPressed()
    }
}
