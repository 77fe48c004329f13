package com.pelvavex.mini.view.main

import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.MainActivityBinding
import com.pelvavex.mini.model.data.HistoryEntity
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.main.viewmodel.MainViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EventHistory
import unnamed.TransitionHelper

/**
 * 主界面：承载底部五个标签的 TabFragment。
 */
class MainActivity : BaseActivity<MainActivityBinding>() {

    private lateinit var tabFragment: TabFragment

    /**
     * Whether the home tab is the one showing; back goes to the home page's own handling first.
     */
    private var isHomeShowing = false

    private val mainViewModel by viewModel<MainViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }

    override fun initView() {
        tabFragment = supportFragmentManager.findFragmentById(R.id.contentFL) as? TabFragment ?: TabFragment()
        if (!tabFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.contentFL, tabFragment).commitNow()
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // the online class asked to come back on one of the tabs
        val tab = TransitionHelper.takeTargetTab()
        if (tab >= 0) {
            tabFragment.selectTab(tab)
        }
    }

    fun setHomeShowing(showing: Boolean) {
        isHomeShowing = showing
    }

    override fun onBackPressedSupport() {
        if (isHomeShowing && tabFragment.onBackPressed()) {
            return
        }
        super.onBackPressedSupport()
    }

    /** A video played 3 s or more (CustomVideoView) is kept in the local history until the 历史 tab sends it up. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatched(event: EventHistory) {
        mainViewModel.insertHistory(HistoryEntity().apply {
            videoId = event.entity.video.id
            playTime = System.currentTimeMillis()
            duration = event.entity.currentPos
        })
    }
}
