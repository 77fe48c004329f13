/*
 * Shows a two-tab screen whose pages are QidaCollectFragment instances held in a ViewPager, with a
 * MagicIndicator tab strip kept in step with it. initView attaches the pager adapter, a
 * page-change listener and the tab navigator. loadData fills the adapter's fragment list and
 * notifies it. The second fragment is marked with an argument and a prepared flag. An intent extra
 * of 1 makes the screen open on the second tab.
 */
package com.pelvavex.mini.view.mine

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.CollectActivityBinding
import com.pelvavex.mini.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel
import com.pelvavex.mini.view.widget.BoldTransitionPagerTitleView
import com.pelvavex.mini.view.widget.DrawablePagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectActivity : BaseActivity<CollectActivityBinding>() {


    /**
     * Assigned only in onPageSelected, so it stays null until that callback fires.
     */
    private var mCurrentFragment: Fragment? = null

    private val mViewModel: QidaCollectViewModel by viewModel()

    companion object{
        // Sets the navigator's tab count, and getTitleView indexes it by position, so it has to
        // match the two fragments added in loadData.
        private val tabTitles = arrayOf("微课","图书")
    }

    private val mType by lazy {
        // Defaults to 0 when the extra is absent, and only the value 1 changes anything: it
        // selects the second page after loading.
        getIntentExtra<Int>("intent_extra_from",0)
    }

    private val mPagerAdapter by lazy {
        object : AbstractPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Casts the stored entry, so position has to be below fragments.size, which is 2
                // once loadData has run.
                return fragments[position] as Fragment
            }
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = BoldTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#444444")
                simplePagerTitleView.selectedColor = context.resources.getColor(R.color.black)
                simplePagerTitleView.textSize = 18F
                simplePagerTitleView.text = tabTitles[position]
                simplePagerTitleView.gravity = Gravity.CENTER
                // Tapping a title moves the pager, and ViewPagerHelper.bind below carries pager
                // scrolling back to the indicator.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = position}
                // The badge view is what the navigator receives, with the styled title placed
                // inside it.
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return DrawablePagerIndicator(context,R.drawable.ic_choose)
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun loadData(isRefresh: Boolean) {
        // The first tab's fragment gets no arguments, while the second tab's fragment below is
        // distinguished by its Bundle.
        mPagerAdapter.fragments.add(QidaCollectFragment())

        // Second tab: collected books
        val bookCollectFragment: QidaCollectFragment = QidaCollectFragment()
        val args = Bundle()
        // Passes 2 under this key, and QidaCollectFragment reads the value on its side.
        args.putInt("intent_extra_normal", 2)
        bookCollectFragment.arguments = args
        bookCollectFragment.isPrepared = true
        mPagerAdapter.fragments.add(bookCollectFragment)
        // Runs before currentItem is set, so the pager already knows about both pages when asked
        // to jump to index 1.
        mPagerAdapter.notifyDataSetChanged()
        if(mType == 1){
            binding.viewPager.currentItem = 1
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.viewModel = mViewModel
        binding.viewPager.adapter = mPagerAdapter
        // Only records the selected fragment, and the other two callbacks are left empty.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                mCurrentFragment = mPagerAdapter.fragments[position] as Fragment?
            }

        })
        // Runs after the adapter is attached, because ViewPagerHelper.bind needs the pager that
        // the indicator follows.
        initMagicIndicator()
    }

    override fun getLayoutId(): Int {
        return R.layout.collect_activity
    }
}
