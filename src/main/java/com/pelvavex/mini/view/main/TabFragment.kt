/*
 * Hosts a five-tab bottom bar and shows one child fragment at a time in a single container.
 * initView builds the fragment list, wires the clicks and picks the first tab from a saved
 * first-open flag. Every later change goes through selectTab, which gates positions 2 and 4 on
 * login, calls switchFragment to hide all children and show one, then repaints icons, text colours
 * and the status bar. currentPos is shared by the tab switcher, the play/pause helpers and
 * initImmersionBar, and stays -1 until the first switch.
 */
package com.pelvavex.mini.view.main

import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.onlinesdk.course.study.ui.fragment.StudyMainFragment
import com.dalrotia.tikulib.sdk.TikuSdkUtil
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.mini.BuildConfig
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.TabFragmentBinding
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.main.viewmodel.TabViewModel
import com.pelvavex.mini.view.mine.QidaMineFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.AppDomainConfig
import unnamed.ColorChangeEvent
import unnamed.JsInterfaceCallBackImpl
import unnamed.LoginEvent
import unnamed.OnlineClassSdkManager
import unnamed.SpUtils2
import unnamed.startActivity

class TabFragment : BaseFragment<TabFragmentBinding>(), View.OnClickListener {

    override fun isAutoUmeng(): Boolean {
        return false
    }

    private val viewModelLazy by viewModel<TabViewModel>()

    private val tabViewModel: TabViewModel
        get() = viewModelLazy

    /**
     * These three are assigned only in initFragments, so reloadHome, onBackPressed and
     * onRefreshLiveProductData throw UninitializedPropertyAccessException if they run before
     * initView.
     */
    private lateinit var homeFragment: HomeFragment
    private lateinit var mainFragment: MainFragment
    private lateinit var studyFragment: StudyMainFragment
    private lateinit var animation: Animation
    /**
     * pauseCurrentHome and playCurrentHome index fragments with this, so they may only be called
     * after a tab has been switched; at -1 the lookup throws.
     */
    private var currentPos = -1
    /**
     * List order defines the tab positions used by selectTab: 0 HomeFragment, 1 MainFragment, 2
     * StudyMainFragment, 3 QidaMineFragment, 4 the tiku fragment.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * Only read when position 0 is selected; 1 gives the white bar and any other value, including
     * this default 0, gives the black bar.
     */
    private var tabColorMode: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.tab_fragment
    }

    override fun initView() {
        mBinding.viewModel = tabViewModel
        // tab1Text is hidden only when the environment string equals "Official"; every other
        // environment shows it.
        mBinding.tab1Text.visibility = if (AppDomainConfig.getEnvironment() == "Official") View.GONE else View.VISIBLE
        //初始化fragment
        initFragments()
        //初始化BottomBar
        setupBottomBar()
        // A missing key reads as true, so a fresh install takes this branch.
        if(SpUtils2.instance.getBoolean("sp_first_open",true)){
            //mini新课
            mBinding.tab1Icon.setImageResource(R.drawable.ic_elective_selected)
            selectTab(1)
            // The flag is cleared only in the "mini" flavour, so other flavours open on position 1
            // on every launch.
            if (BuildConfig.FLAVOR == "mini") {
                SpUtils2.instance.putBoolean("sp_first_open", false)
            }
        }else{
            //mini首页
            mBinding.tab3Icon.setImageResource(R.drawable.ic_minutelesson_select)
            selectTab(0)
        }
    }

    override fun onSetup() {
    }

    override fun loadData(isRefresh: Boolean) {

    }

    /**
     * Sets the starting icons, registers this fragment as the click listener for five tab layouts
     * and loads the animation once, which onClick replays on tab3Icon.
     */
    private fun setupBottomBar() {
        mBinding.tab1Icon.setImageResource(R.drawable.ic_elective_selected)
        mBinding.tab3Icon.setImageResource(R.drawable.ic_minutelesson_normal)
        mBinding.tab4Icon.setImageResource(R.drawable.ic_study_normal)
        mBinding.tab2Icon.setImageResource(R.drawable.ic_mine_normal)
        mBinding.tab4Layout.setOnClickListener(this)
        mBinding.tab2Layout.setOnClickListener(this)
        mBinding.tab5Layout.setOnClickListener(this)
        mBinding.tab3Layout.setOnClickListener(this)
        mBinding.tab6Layout.setOnClickListener(this)
        animation = AnimationUtils.loadAnimation(activity, R.anim.anim_beforebig_aftersmall)

    }


    //初始化fragment
    private fun initFragments() {
        // The JS callback is set only when the fragment is attached; with no activity the step is
        // skipped.
        activity?.let { SdkUtil.setJSInterfaceCallBack(JsInterfaceCallBackImpl.instance.create(it)) }
        //===首页===//
        homeFragment = HomeFragment()
        //===公开课===//
        mainFragment = MainFragment()
        //===学习中心===//
        studyFragment = OnlineClassSdkManager.getStudyMainFragment(false)
        // Adding in this order is what ties each fragment to its position in selectTab and
        // switchFragment.
        fragments.add(homeFragment)
        fragments.add(mainFragment)
        fragments.add(studyFragment)
        //===个人中心===//
        fragments.add(QidaMineFragment())
        //===题库===//
        fragments.add(TikuSdkUtil.getTikuHomeFragment())
    }

    /**
     * Delegates to homeFragment whichever tab is visible.
     */
    fun reloadHome() {
        homeFragment.reload()
    }

    fun pauseCurrentHome() {
        // Acts only when the visible fragment is the HomeFragment at position 0; other tabs are
        // left alone.
        val f = fragments[currentPos]
        if (f is HomeFragment) {
            f.pause()
        }
    }

    fun playCurrentHome() {
        val f = fragments[currentPos]
        if (f is HomeFragment) {
            f.play()
        }
    }

    /**
     * Back presses go to homeFragment even when another tab is showing, and its result is passed
     * straight back.
     */
    override fun onBackPressed(): Boolean {
        return homeFragment.onBackPressed()
    }

    @SingleClick
    override fun onClick(v: View?) {
        super.onClick(v)
        // Each listed id maps to one position; a null view or any other id matches no branch and
        // does nothing. Only position 0 also replays the animation.
        when (v?.id) {
            R.id.minuteLessonLL -> {
                selectTab(0)
                mBinding.tab3Icon.startAnimation(animation)
            }
            R.id.electiveLL -> {
                selectTab(1)
            }
            R.id.studyLL -> {
                selectTab(2)
            }
            R.id.mineLL -> {
                selectTab(3)
            }
            R.id.tikuLL -> {
                selectTab(4)
            }
        }
    }

    /**
     *  选中栏
     */
    fun selectTab(pos: Int) {
        // Positions 2 and 4 need a logged-in account. Otherwise the login screen opens and the
        // method returns before switchFragment, so currentPos and the highlights stay unchanged;
        // with no activity nothing happens at all.
        if (pos == 2 || pos == 4) {
            if (!AccountUtils.isLogin()) {
                activity?.let {
                    ActivityLauncher.INSTANCE.openLoginOrTransition(
                        it
                    )
                }
                return
            }
        }
        // Each branch below first calls setTitleColor, which greys all texts and resets icons,
        // then marks the chosen tab. Example: pos 3 gives a white bar, all texts grey, then
        // tab2Icon selected and tab3Text blue.
        switchFragment(pos)
        when (pos) {
            0 -> {
                //首页
                setTitleColor(tabColorMode)
                mBinding.tab3Icon.setImageResource(R.drawable.ic_minutelesson_select)
                mBinding.tab4Text.setTextColor(resources.getColor(R.color.color_1E85FF))
            }
            1 -> {
                //公开课
                setTitleColor(1)
                mBinding.tab1Icon.setImageResource(R.drawable.ic_elective_selected)
                mBinding.tab2Text.setTextColor(resources.getColor(R.color.color_1E85FF))
                mBinding.tab3Icon.setImageResource(R.drawable.ic_minutelesson_normal)
                mBinding.tab4Icon.setImageResource(R.drawable.ic_study_normal)
                mBinding.tab2Icon.setImageResource(R.drawable.ic_mine_normal)
                mBinding.tab5Icon.setImageResource(R.drawable.ic_tiku_normal)

                // mImmersionBar is null until initImmersionBar runs; until then the status bar is
                // left untouched.
                if (mImmersionBar != null) {
                    mImmersionBar?.statusBarDarkFont(true, 0.2f)
                    mImmersionBar?.statusBarColor(R.color.white)
                    mImmersionBar?.fitsSystemWindows(true)
                }
            }
            2 -> {
                //学习中心
                setTitleColor(1)
                mBinding.tab4Icon.setImageResource(R.drawable.ic_study_selected)
                mBinding.tab5Text.setTextColor(resources.getColor(R.color.color_1E85FF))
                mBinding.tab1Icon.setImageResource(R.drawable.ic_elective_normal)
                mBinding.tab3Icon.setImageResource(R.drawable.ic_minutelesson_normal)
                mBinding.tab2Icon.setImageResource(R.drawable.ic_mine_normal)
                mBinding.tab5Icon.setImageResource(R.drawable.ic_tiku_normal)
                if (mImmersionBar != null) {
                    mImmersionBar?.statusBarDarkFont(true, 0.2f)
                    // Matches the currentPos == 2 branch of initImmersionBar, so study keeps a
                    // transparent status bar that draws under the system bar.
                    mImmersionBar?.statusBarColor(R.color.transparent)
                    mImmersionBar?.fitsSystemWindows(false)
                }
            }
            3 -> {
                //个人中心
                setTitleColor(1)
                mBinding.tab2Icon.setImageResource(R.drawable.ic_mine_selected)
                mBinding.tab3Text.setTextColor(resources.getColor(R.color.color_1E85FF))
                mBinding.tab4Icon.setImageResource(R.drawable.ic_study_normal)
                mBinding.tab1Icon.setImageResource(R.drawable.ic_elective_normal)
                mBinding.tab3Icon.setImageResource(R.drawable.ic_minutelesson_normal)
                mBinding.tab5Icon.setImageResource(R.drawable.ic_tiku_normal)

                if (mImmersionBar != null) {
                    mImmersionBar?.statusBarDarkFont(true, 0.2f)
                    mImmersionBar?.statusBarColor(R.color.white)
                    mImmersionBar?.fitsSystemWindows(true)
                }
            }
            4 -> {
                //题库
                setTitleColor(1)
                mBinding.tab2Icon.setImageResource(R.drawable.ic_mine_normal)
                mBinding.tab4Icon.setImageResource(R.drawable.ic_study_normal)
                mBinding.tab1Icon.setImageResource(R.drawable.ic_elective_normal)
                mBinding.tab3Icon.setImageResource(R.drawable.ic_minutelesson_normal)
                mBinding.tab5Icon.setImageResource(R.drawable.ic_tiku_selected)
                mBinding.tab6Text.setTextColor(resources.getColor(R.color.color_1E85FF))

                if (mImmersionBar != null) {
                    mImmersionBar?.statusBarDarkFont(true, 0.2f)
                    mImmersionBar?.statusBarColor(R.color.white)
                    mImmersionBar?.fitsSystemWindows(true)
                }
            }
        }
        // Applies the settings queued above; position 0 changes none, so it keeps whatever the
        // previous tab set.
        if (mImmersionBar != null) {
            mImmersionBar?.init()
        }
    }

    /**
     * Repaints the bar at once even if another tab is visible, since it does not check currentPos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckUpdateEvent(event: ColorChangeEvent) {
        // Storing the mode here is what lets a later return to position 0
        // restore it. tab4Text is then re-highlighted because the reset turned it grey.
        tabColorMode = event.currentPos
        setTitleColor(event.currentPos)
        mBinding.tab4Text.setTextColor(resources.getColor(R.color.color_1E85FF))
    }

    /**
     * 切换底栏配色：1 为白底，其余为黑底
     */
    private fun setTitleColor(position: Int) {
        // Both branches reset all five texts to grey; only the black branch also forces tab3Icon
        // to its selected image.
        if (position == 1) {
            mBinding.bottomBar.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.tab4Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab2Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab5Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab3Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab6Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab1Icon.setImageResource(R.drawable.ic_elective_normal)
            mBinding.tab4Icon.setImageResource(R.drawable.ic_study_normal)
            mBinding.tab2Icon.setImageResource(R.drawable.ic_mine_normal)
            mBinding.tab5Icon.setImageResource(R.drawable.ic_tiku_normal)
        } else {
            mBinding.bottomBar.setBackgroundColor(resources.getColor(R.color.black))
            mBinding.tab4Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab2Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab5Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab3Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab6Text.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.tab3Icon.setImageResource(R.drawable.ic_minutelesson_select)
            mBinding.tab1Icon.setImageResource(R.drawable.ic_elective_white)
            mBinding.tab4Icon.setImageResource(R.drawable.ic_study_white)
            mBinding.tab2Icon.setImageResource(R.drawable.ic_mine_white)
            mBinding.tab5Icon.setImageResource(R.drawable.ic_tiku_white)
        }
    }

    /**
     * 选择Fragment
     *
     * @param position 位置
     */
    private fun switchFragment(position: Int) {
        // The position is stored and published to the view model bound in initView before the
        // transaction is built.
        currentPos = position
        tabViewModel.selectedTab().set(currentPos)
        val transaction = childFragmentManager.beginTransaction()
        //隐藏所有的Fragment
        for (i in 0 until fragments.size) {
            transaction.hide(fragments[i])
        }
        if (!fragments[position].isAdded) {
            transaction.add(R.id.contentFL, fragments[position])
        }
        transaction.show(fragments[position])
        // Allows the commit after the host state is saved; such a transaction can be lost if that
        // state is later restored.
        transaction.commitAllowingStateLoss()


        // The host must be MainActivity, or the cast throws ClassCastException.
        if (position == 0) {
            (activity as MainActivity).setHomeShowing(true)
        } else {
            (activity as MainActivity).setHomeShowing(false)
        }
    }


    /**
     * Stops any running animation on four of the icons when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //动画销毁
        mBinding.tab3Icon.clearAnimation()
        mBinding.tab1Icon.clearAnimation()
        mBinding.tab4Icon.clearAnimation()
        mBinding.tab2Icon.clearAnimation()
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        isImmersionBarEnabled = true
        // Creates the bar object that selectTab later reuses; its status-bar settings depend on
        // currentPos, with 2 giving a transparent bar that does not fit system windows and any
        // other value giving a white one.
        mImmersionBar =
            ImmersionBar.with(this)
        mImmersionBar?.statusBarDarkFont(true, 0.2f)
        if (currentPos != 2) {
            mImmersionBar?.fitsSystemWindows(true)
            mImmersionBar?.statusBarColor(R.color.white)
        } else {
            mImmersionBar?.statusBarColor(R.color.transparent)
            mImmersionBar?.fitsSystemWindows(false)
        }
        mImmersionBar?.init()
    }

    /**
     * On login, the open-class navigation is reloaded and MainActivity is started again, but only
     * while the fragment is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLiveProductData(event: LoginEvent) {
        Log.e("TabFragment", "刷新数据")
        mainFragment.loadNavigation()
        if (activity != null) {
            startActivity<MainActivity>()
        }
    }


}
