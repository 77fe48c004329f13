/*
 * Shows a web page in a WebView. initView sets the title from the intent and enables JavaScript.
 * loadData, which the base runs once after initView, loads the URL extra. Back walks the WebView's
 * history before it closes the screen.
 */
package com.pelvavex.mini.view.help

import android.webkit.WebViewClient
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.HelpQaActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.help.viewmodel.HelpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher

/**
 * 帮助中心: the help questions page at "intent_extra_normal", titled by ActivityLauncher.EXTRA_TITLE.
 */
class HelpQAActivity : BaseActivity<HelpQaActivityBinding>() {
    private val mViewModel: HelpViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.help_qa_activity

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.titleBar.setTitleText(getIntentExtra(ActivityLauncher.EXTRA_TITLE, ""))
        mBinding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mBinding.webView.webViewClient = WebViewClient()
    }

    override fun loadData(isRefresh: Boolean) {
        mBinding.webView.loadUrl(getIntentExtra("intent_extra_normal", ""))
    }

    /**
     * Back steps to the previous page while the WebView has history; only when it has none does
     * the base close the screen.
     */
    override fun onBackPressedSupport() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }
}
