package com.pelvavex.mini.view.main

import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.MainActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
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
}
