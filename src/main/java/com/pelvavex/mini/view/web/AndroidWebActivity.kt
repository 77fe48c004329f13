/*
 * Shows one web page in a WebView. initView binds the view model, puts the intent's title into the
 * title bar and prepares the WebView. loadData loads the url taken from the intent, and back walks
 * the WebView's own history before it leaves the page.
 */
package com.pelvavex.mini.view.web

import android.webkit.WebViewClient
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.AndroidWebActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.web.viewmodel.WebViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher

/**
 * A plain WebView page (the privacy policy and the user agreement): url in "intent_extra_normal",
 * the title under ActivityLauncher.EXTRA_TITLE.
 */
class AndroidWebActivity : BaseActivity<AndroidWebActivityBinding>() {
    private val mViewModel: WebViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.android_web_activity

    override fun initView() {
        mBinding.webViewModel = mViewModel
        mBinding.titleBar.setTitleText(getIntentExtra(ActivityLauncher.EXTRA_TITLE, ""))
        mBinding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        mBinding.webView.webViewClient = WebViewClient()
    }

    override fun loadData(isRefresh: Boolean) {
        mBinding.webView.loadUrl(getIntentExtra("intent_extra_normal", ""))
    }

    /**
     * Each back press pops one page of the WebView's history; the activity's normal back runs only
     * when there is nothing left to go back to.
     */
    override fun onBackPressedSupport() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }
}
