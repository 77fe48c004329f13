/*
 * Shows search results as a two-page ViewPager with a tab indicator above it. initView attaches
 * the adapter, a page listener and the indicator, and loadData then fills the adapter's fragment
 * list with a video page and a column list page. mCurrentFragment follows the selected page, and
 * pause, replay and reload act on it. clearFragments detaches and empties those pages, so loadData
 * can build them again.
 */
package com.pelvavex.mini.view.search

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.SearchResultFragmentBinding
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.column.ColumnListFragment
import com.pelvavex.mini.view.search.viewmodel.SearchResultViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ActivityLauncher
import unnamed.DensityUtil

class SearchResultFragment : BaseFragment<SearchResultFragmentBinding>() {
    private val mViewModel by lazy { getViewModel<SearchResultViewModel>() }
    private val mPagerAdapter by lazy { SearchResultPagerAdapter(childFragmentManager) }

    private var mCurrentFragment: Fragment? = null

    companion object {
        private val tabTitles = arrayOf("视频", "栏目")
    }

    override fun isAutoUmeng(): Boolean {
        return false
    }

    /**
     * Removes every page from childFragmentManager before emptying the adapter's list, so no
     * detached page stays attached. notifyDataSetChanged runs even when the list was already
     * empty.
     */
    fun clearFragments() {
        if (mPagerAdapter.fragments.isNotEmpty()) {
            childFragmentManager.beginTransaction().apply {
                mPagerAdapter.fragments.forEach {
                    remove(it)
                }
                commit()
            }
            // The removal runs at once here, so the fragments are gone from the manager before the
            // list that names them is cleared.
            childFragmentManager.executePendingTransactions()
            mPagerAdapter.fragments.clear()
        }
        mPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Acts only when the selected page is a SearchVideoFragment; on the column page it does
     * nothing.
     */
    fun pause() {
        val fragment = mCurrentFragment as? SearchVideoFragment
        fragment?.pause3()
    }

    fun replay() {
        val fragment = mCurrentFragment as? SearchVideoFragment
        fragment?.play()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context).apply {
                    normalColor = context.resources.getColor(R.color.color_indicator_normal)
                    selectedColor = context.resources.getColor(R.color.color_theme)
                    textSize = 17f
                    text = tabTitles[position]
                    gravity = Gravity.CENTER_HORIZONTAL
                    // Tapping a tab moves the pager, and onPageSelected then updates
                    // mCurrentFragment.
                    setOnClickListener {
                        mBinding.viewPager.currentItem = position
                    }
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setColors(context.resources.getColor(R.color.color_theme))
                    lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                    yOffset = DensityUtil.dp2px(activityContext, 7f).toFloat()
                    roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                }
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Links the indicator to the pager so it follows scrolling and page selection.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.search_result_fragment
    }

    /**
     * The order of the adds sets the page positions: 0 is video and 1 is column, which must match
     * tabTitles. Each call appends, so the list grows unless clearFragments ran first; isRefresh
     * is not read.
     */
    override fun loadData(isRefresh: Boolean) {
        mPagerAdapter.fragments.add(SearchVideoFragment())
        // 栏目
        mPagerAdapter.fragments.add(ColumnListFragment().also {
            it.isPrepared = true
            val bundle = Bundle()
            bundle.putInt(ActivityLauncher.EXTRA_SECTION_ID, 2)
            it.arguments = bundle
        })
        mPagerAdapter.notifyDataSetChanged()
        // The pager starts at page 0, so the video page is treated as current until onPageSelected
        // fires.
        mCurrentFragment = mPagerAdapter.fragments.get(0)
    }

    /**
     * Passes true only to the selected page, so with the video page selected it gets reload(true)
     * and the column page gets reload(false); the now argument is not read.
     */
    override fun reload(now: Boolean) {
        mPagerAdapter.fragments.forEach {
            (it as? BaseFragment<*>)?.reload(it == mCurrentFragment)
        }
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.viewPager.adapter = mPagerAdapter
        mBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The position indexes the adapter's list directly, so the list must hold a page
                // for each position the pager shows.
                mCurrentFragment = mPagerAdapter.fragments.get(position)
            }
        })
        initMagicIndicator()
        // Set here so onHiddenChanged reloads only once the views and adapter are in place.
        hasLoadOnce = true
    }

    /**
     * Hiding pauses the video page; showing the fragment again reloads the pages.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            pause()
        else if (hasLoadOnce)
            reload(true)

    }
}
