/*
 * Profile screen with a header, a title bar that fades in as the header scrolls away, and a
 * two-tab indicator bound to a ViewPager that holds the history and collection pages. A draw
 * listener records view heights, and these size the pager once so it fills the space under the
 * title bar and the indicator. The same heights set the scroll thresholds for the title bar's
 * alpha. loadData builds the indicator, the listeners and the pages, in that order. After that,
 * showing or hiding the fragment reloads the columns and passes page start, end and refresh to
 * whichever child is current.
 */
package com.pelvavex.mini.view.mine

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.MineFragmentBinding
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.mine.viewmodel.MineViewModel
import com.pelvavex.mini.view.setting.SettingActivity
import com.pelvavex.mini.view.widget.ScaleScrollView
import de.hdodenhof.circleimageview.CircleImageView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DensityUtils
import unnamed.UpdateChatPointEvent
import unnamed.startActivity

class MineFragment : BaseFragment<MineFragmentBinding>() {

    companion object {
        /**
         * The count and order of these titles must match fragmentList: index 0 is HistoryFragment
         * and index 1 is CollectFragment.
         */
        private val tabTitles = arrayOf("历史", "收藏")
    }

    /**
     * These heights are re-read on every draw, so the scroll listener always uses the latest
     * header and title bar sizes.
     */
    private var mHeaderHeight: Int = 0
    private var mTopHeight: Int = 0
    private var mScrollViewHeight: Int = 0

    private var mIndicatorHeight: Int = 0

    private var mPagerAdapter: FragmentPagerAdapter? = null

    /**
     * The draw listener fires on every frame, so this flag makes the pager height be set only once
     * instead of on each draw.
     */
    private var isLayoutViewPager = false


    //惰性加载注册的viewModel
    private val mViewModel: MineViewModel by viewModel()
    /**
     * Positions here must match viewPager.currentItem, because several methods index this list by
     * the current item.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    //就是，调整下viewpager的高度，使viewpager中的fragment能正常使用
    private fun dealWithViewPager() {
        if (!isLayoutViewPager) {
            isLayoutViewPager = true
            val layoutP = mBinding.viewPager.layoutParams
            // Example: a scroll view of 1800, a title bar of 150 and an indicator of 120 give a
            // pager of 1530, which fills the screen once the header has scrolled up under the
            // title bar.
            layoutP.height = mScrollViewHeight - mTopHeight - mIndicatorHeight
            mBinding.viewPager.layoutParams = layoutP
        }
    }

    private fun requestViewModelData() {
        // A successful response goes to onUserInfoLoaded and a failure goes to onRequestError.
        mViewModel.loadColumns().bindJsonSingle(this)
                .subscribe(this::onUserInfoLoaded, this::onRequestError)
    }

    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun isAutoUmeng(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        setImmersionBarEnabled(true)
        super.initImmersionBar()
        // titleBar pads the bar for the status bar, and 0.2f is the status bar alpha that
        // ImmersionBar applies when dark status icons are not supported.
        mImmersionBar?.titleBar(mBinding.titleBar)
                ?.statusBarDarkFont(true, 0.2f)
                ?.init()
    }

    override fun initView() {
        mBinding.apply {
            viewModel = mViewModel
            accountUtils = AccountUtils
            // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
            viewPager.offscreenPageLimit = 2
            viewPager.isFocusable = false
            magicIndicator.isFocusable = false
            // Measurement runs in a draw listener, because measured heights are only valid after
            // layout.
            headerContainer.viewTreeObserver.addOnDrawListener {
                onLayoutMeasured(this)
            }
            //处理滑动冲突
            mBinding.scrollView.setNestedScroll(true)
        }
    }

    private fun onLayoutMeasured(it: MineFragmentBinding) {
        mHeaderHeight = it.headerContainer.measuredHeight
        mTopHeight = it.titleBar.measuredHeight
        mScrollViewHeight = it.scrollView.measuredHeight

        mIndicatorHeight = it.magicIndicator.measuredHeight
        dealWithViewPager()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible it reloads the columns, posts UpdateChatPointEvent(1),
        // refreshes the current page and starts page tracking on it. onPageStart runs only if that
        // child's own lazy-load flag is set, while onPageEnd on hide runs regardless.
        if (!hidden) {
            requestViewModelData()
            EventBus.getDefault().post(UpdateChatPointEvent(1))

            refreshCurrentFragment()
            if (isLazyLoadEnabled) {
                val fragment = fragmentList[mBinding.viewPager.currentItem]
                when (fragment) {
                    is HistoryFragment -> if (fragment.isLazyLoadEnabled) {
                        fragment.onPageStart()
                    }
                    is CollectFragment -> if (fragment.isLazyLoadEnabled) {
                        fragment.onPageStart()
                    }
                }

            }
        } else {
            if (isLazyLoadEnabled) {
                val fragment = fragmentList[mBinding.viewPager.currentItem]
                when (fragment) {
                    is HistoryFragment -> fragment.onPageEnd()
                    is CollectFragment -> fragment.onPageEnd()
                }
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The pages are created in initData, after the indicator has been bound to the pager.
        initMagicIndicator(mBinding.magicIndicator)
        regListener()
        initData()
    }

    //刷新当前fragment的内容
    fun refreshCurrentFragment() {
        // Only the visible page is refreshed, and pullData(true) asks it to reload rather than
        // append.
        if (isLazyLoadEnabled) {
            val fragment = fragmentList[mBinding.viewPager.currentItem]
            when (fragment) {
                is HistoryFragment -> fragment.pullData(true)
                is CollectFragment -> fragment.pullData(true)
            }
        }
    }

    private fun initMagicIndicator(magic_indicator: MagicIndicator) {
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the tab titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each plain title is wrapped in a BadgePagerTitleView, so a badge can later be
                // attached to a tab.
                val pager = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.apply {
                    normalColor = context.resources.getColor(R.color.color_indicator_262628)
                    selectedColor = context.resources.getColor(R.color.color_theme)
                    textSize = 18f
                    text = tabTitles[index]
                    gravity = 1
                    // A tap changes the pager page, and the indicator follows through the
                    // ViewPagerHelper binding.
                    setOnClickListener { _ ->
                        mBinding.viewPager.currentItem = index
                    }
                }
                pager.innerPagerTitleView = simplePagerTitleView
                return pager
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.apply {
                    setColors(context.resources.getColor(R.color.color_theme))
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    yOffset = DensityUtils.toPxF(mContext, 7f)
                    roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                    mode = 1
                }
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // The binding forwards the pager's scroll and selection to the indicator, so the line and
        // the title colors follow swipes.
        ViewPagerHelper.bind(magic_indicator, mBinding.viewPager)
    }

    private fun initData() {
        fragmentList.add(HistoryFragment())
        // Only the collection page is marked isPrepared before it is added.
        var fragment = CollectFragment()
        fragment.isPrepared = true
        fragmentList.add(fragment)
        // The adapter hands out the existing instances from fragmentList, and it is attached to
        // childFragmentManager, so this fragment owns the pages.
        mPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

        }
        mBinding.viewPager.adapter = mPagerAdapter
        // This is set last, after the list and the adapter exist.
        lazyLoadEnabled = true

    }

    private fun regListener() {
        // The views are looked up through the fragment's root view, which must already exist when
        // loadData runs.
        view!!.findViewById<ImageView>(R.id.settingIV).setOnClickListener(this::onSettingClick)
        view!!.findViewById<CircleImageView>(R.id.iv_avatar).setOnClickListener(this::onAvatarClick)
        mBinding.scrollView.setOnScrollListener(object : ScaleScrollView.OnScrollListener {

            override fun onScroll(scrollY: Int) {
                // Example with a header of 600 and a title bar of 150. From scrollY 450 up,
                // needScroll is cleared and the bar is opaque. Between 300 and 449 the alpha rises
                // linearly: at 375, precent is (450-375)/150 = 0.5, so alpha is 0.5. Below 300 the
                // bar is fully transparent.
                if (scrollY >= mHeaderHeight - mTopHeight) {
                    mBinding.scrollView.needScroll = false
                } else {
                    mBinding.scrollView.needScroll = true
                }

                if (scrollY >= mHeaderHeight - mTopHeight) { //最大

                    mBinding.titleBar.alpha = 1f

                } else if (scrollY >= mHeaderHeight - mTopHeight * 2) { //这部分范围内动态改变透明度

                    val precent = (mHeaderHeight - mTopHeight - scrollY) * 1.0f / (1.0f * mTopHeight)
                    mBinding.titleBar.alpha = 1 - precent

                } else { //不展示

                    mBinding.titleBar.alpha = 0f
                }

            }
        })
    }

    private fun onSettingClick(it: View) {
        startActivity(SettingActivity::class.java)
    }

    private fun onAvatarClick(it: View) {
        startActivity(UserInfoActivity::class.java)
    }

    private fun onUserInfoLoaded(it: BaseJson<*>) {
        // The data must be a String or null. A null value leaves columns unchanged.
        var data = it.data as String?
        if (data != null) {
            mViewModel.columns.set(data)
        }

    }

    /**
     * Errors are ignored, so columns keeps whatever value it had before.
     */
    private fun onRequestError(it: Throwable) {

    }
}
