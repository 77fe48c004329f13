/*
 * Hosts a search screen that switches between a recommendation fragment and a result fragment
 * inside one container, driven by the search view's callbacks and the back key. switchTab is the
 * one path for changing pages: it records currentState, hides the current fragment, adds the
 * target on first use and then shows it. The shared searchText is cleared when the view is set up
 * and set to the query before the result page is shown.
 */
package com.pelvavex.mini.view.search

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.SearchActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.search.viewmodel.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.searchText

class SearchActivity: BaseActivity<SearchActivityBinding>() {
    companion object {
        const val STATE_RECOMMEND = 0//推荐页
        const val STATE_RESULT = 1//搜索结果页
    }

    override fun getLayoutId() = R.layout.search_activity

    override fun loadData(isRefresh: Boolean) {
        switchTab(STATE_RECOMMEND)
    }

    override fun initView() {
        // Resetting the top-level searchText means a new screen starts with no query.
        searchText = ""
        val binding = mBinding
        binding.viewModel = mViewModel
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init()
        binding.searchView.run {
            setOnClickSearch {
                searchText = it
                switchTab(STATE_RESULT)
            }
            setCancelBack{
                // Cancel on the result page returns to recommendations; on the recommendation page
                // the activity finishes only if the search view does not take the back action
                // itself.
                if (currentState == STATE_RESULT){
                    switchTab(STATE_RECOMMEND)
                }else if (!handleBackPressed()){
                    finish()
                }
            }

            // This only acts on the result page: the result fragment is paused while the search
            // box has focus and replayed when focus leaves.
            setFocusCallBacck { hasFocus ->
                if (currentState == STATE_RESULT){
                    val result = mCurrentFragment as? SearchResultFragment
                    result?.apply {
                        if (hasFocus){
                            pause()
                        }else{
                            replay()
                        }
                    }
                }
            }
        }

        binding.container.viewTreeObserver.run {
            addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    val valueHeight = binding.container.measuredHeight
                    binding.searchView.setContextHeight(valueHeight)
                    // The listener removes itself after the first layout, so the container's
                    // measured height reaches the search view only once.
                    binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private var mRecommendFragment: SearchRecommendFragment = SearchRecommendFragment()

    private var mSearchResultFragment: SearchResultFragment = SearchResultFragment()

    private var mCurrentFragment : Fragment? = null

    private val mViewModel by lazy { getViewModel<SearchViewModel>() }

    private var currentState = STATE_RECOMMEND

    fun switchTab(state: Int) {
        val target = if (state == STATE_RESULT) mSearchResultFragment else mRecommendFragment
        currentState = state
        if (target != mCurrentFragment) {
            supportFragmentManager.beginTransaction().run {
                mCurrentFragment?.let { hide(it) }
                // Adding only on first use keeps a fragment from being added twice; later switches
                // just hide and show it.
                if (!target.isAdded) {
                    add(R.id.container, target)
                }
                show(target)
                // This lets the switch go through even after the activity's state has been saved,
                // though the change can then be lost on restore.
                commitAllowingStateLoss()
            }
            mCurrentFragment = target
        }else{
            //状态没变化，已在当前页，结果页重新加载搜索结果
            (mCurrentFragment as? SearchResultFragment)?.reload(true)
        }
    }

    override fun onBackPressedSupport() {
        // The search view gets the back key first; the page changes or the activity finishes only
        // when it does not handle it.
        if (!binding.searchView.handleBackPressed()) {
            if (currentState == STATE_RESULT) {
                switchTab(STATE_RECOMMEND)
            }else {
                finish()
            }
        }
    }
}
