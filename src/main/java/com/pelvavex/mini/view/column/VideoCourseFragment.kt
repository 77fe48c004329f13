/*
 * Shows one ChapterFragment per SectionBean from the arguments in a swipeable pager, with a tab
 * strip above it. loadData reads the section list, builds and registers the child fragments, and
 * only then builds the indicator. The indicator's tab count comes from the adapter's fragment
 * list, and its titles come from sectionList, so both must hold the same entries in the same
 * order. Each child gets this fragment as its Callback. Through canScroll, a child can lock or
 * unlock swiping here and optionally pass the state on to the hosting activity.
 */
package com.pelvavex.mini.view.column

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.VideoCourseFragmentBinding
import com.pelvavex.mini.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.mini.model.data.SectionBean
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.column.viewmodel.VideoCourseViewModel
import com.pelvavex.mini.view.widget.CustomViewPager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.Callback

/**
 * 章节视频
 */
class VideoCourseFragment : BaseFragment<VideoCourseFragmentBinding>() ,Callback{

    override fun isAutoUmeng(): Boolean = false

    override fun getLayoutId(): Int =R.layout.video_course_fragment

    private val mViewModel: VideoCourseViewModel by viewModel()

    /**
     * Pages are served by position straight from the adapter's fragments list. loadData fills that
     * list, then calls notifyDataSetChanged.
     */
    private val mPagerAdapter by lazy { object : AbstractPagerAdapter(childFragmentManager) {
        override fun getItem(pos: Int): Fragment = fragments[pos]
    } }

    /**
     * Set to the first page in loadData and updated on every page selection.
     */
    private var currentFragment: Fragment?=null

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count follows the fragment list, so there is one tab per page.
            override fun getCount(): Int = mPagerAdapter.fragments.size

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val titleView = BadgePagerTitleView(context)

                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = context.resources.getColor(R.color.color_indicator_normal);
                simplePagerTitleView.selectedColor = context.resources.getColor(R.color.color_theme);
                simplePagerTitleView.textSize = 16.0f
                // Reads the section at the same index as the page. This works because loadData
                // builds the fragments from sectionList in order before this navigator exists.
                simplePagerTitleView.text = sectionList!![position].title
                simplePagerTitleView.gravity = Gravity.CENTER_HORIZONTAL
                // Tapping a tab moves the pager to that page.
                simplePagerTitleView.setOnClickListener { mBinding.viewPager.currentItem = position }

                titleView.innerPagerTitleView = simplePagerTitleView
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.color_theme))
                // Sizes are given in dp and converted to pixels: a 2dp line, drawn 7dp from the
                // bottom edge.
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.yOffset = (UIUtil.dip2px(mContext, 7.0)).toFloat();
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator

        // Keeps the tab strip in step with the pager while swiping and on page changes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun loadData(isReset: Boolean) {
        // Only the first call builds the pages. Every later call returns here, whatever isReset
        // is.
        if (isLazyLoadEnabled) return
        isLazyLoadEnabled = true
        arguments?.let {
            // If the argument is missing or not a list, the cast yields null. Then no pages or
            // tabs are built.
            sectionList=it.getSerializable(ActivityLauncher.EXTRA_SHIPMENT_NUMBER) as? ArrayList<SectionBean>

            sectionList?.also { list ->

                list.forEachIndexed { index, sectionBean ->
                    val chapterFragment = ChapterFragment()
                    // Every page except the first is marked isPrepared. The first keeps its
                    // default.
                    if (index!=0){
                        chapterFragment.isPrepared=true
                    }
                    val bundle = Bundle()
                    bundle.putSerializable(ActivityLauncher.EXTRA_EMS_CODE, sectionBean)
                    chapterFragment.arguments = bundle
                    // Lets the chapter call back into canScroll on this fragment.
                    chapterFragment.setCallback(this@VideoCourseFragment)
                    mPagerAdapter.fragments.add(chapterFragment)
                }

                mPagerAdapter.notifyDataSetChanged()
                // Reading index 0 needs the list to hold at least one section.
                currentFragment=mPagerAdapter.fragments[0]
                initMagicIndicator()
            }
        }
    }
    /**
     * The sections read from the arguments; the tab titles are taken from this list.
     */
    private var sectionList: ArrayList<SectionBean>?=null


    override fun initView() {
        mBinding.viewModel=mViewModel
        mBinding.viewPager.adapter = mPagerAdapter

        // Only page selection is handled. Scroll callbacks are ignored.
        mBinding.viewPager.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
                currentFragment=mPagerAdapter.fragments[p0]
            }
        })
    }

    /**
     * can=true allows swiping in all directions and false blocks it. For example, canScroll(false,
     * true) locks the pager and then calls canScroll(false) on the activity. This happens only
     * when the activity is a BaseActivity.
     */
    override fun canScroll(can: Boolean, isUpdate:Boolean) {
        if (can){
            mBinding.viewPager.allowedSwipeDirection = CustomViewPager.SwipeDirection.all
        }else{
            mBinding.viewPager.allowedSwipeDirection = CustomViewPager.SwipeDirection.none
        }
        if (isUpdate) {
            val activity = activity
            if (activity != null && activity is BaseActivity<*>) {
                (activity as Callback).canScroll(can)
            }
        }
    }
}
