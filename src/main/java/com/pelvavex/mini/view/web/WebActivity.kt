/*
 * Shows a web page, an HTML string or a remote document in an X5 BridgeWebView, chosen from intent
 * extras. initView registers this activity as the InterWebListener of the chrome and page clients,
 * so load progress and page titles come back through startProgress, hindProgressBar and showTitle.
 * It also marks pdf/doc/docx URLs as documents in the view model, and loadData, the title bar's
 * right button and back handling all read that flag. Link clicks go through MyX5WebViewClient to
 * overrideUrlLoading, which hands non-web schemes to other apps. For documents, the right button
 * downloads the file to a cache folder and shares it, and onDestroy deletes that file.
 */
package com.pelvavex.mini.view.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.dueeeke.videoplayer.exo.StorageUtils
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.WebActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.web.viewmodel.WebViewModel
import com.pelvavex.mini.view.widget.CommonTitleBar
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.BridgeWebView
import com.ycbjie.webviewlib.InterWebListener
import com.ycbjie.webviewlib.X5WebViewClient
import kotlinx.android.synthetic.main.web_activity.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File
import unnamed.DownloadListener
import com.liulishuo.filedownloader.BaseDownloadTask
import unnamed.Downloader
import unnamed.FileOpener
import unnamed.ActivityLauncher
import unnamed.LoadingDialog2
import unnamed.ShareDialog
import unnamed.ToastUtils4

class WebActivity : BaseActivity<WebActivityBinding>(),InterWebListener {

    /**
     * Each extra is read once, on first access, with an empty string passed as the default.
     */
    private val from by lazy { getIntentExtra("intent_extra_from","") as String }
    private val url by lazy { getIntentExtra("intent_extra_normal","") as String }

    /**
     * When this title is non-empty, showTitle ignores the titles that loaded pages report, so the
     * bar keeps this text.
     */
    private val title by lazy { getIntentExtra(ActivityLauncher.EXTRA_TITLE,"") as String }
    /**
     * HTML markup that is displayed only when url is empty, through loadDataWithBaseURL in
     * loadData.
     */
    private val content by lazy { getIntentExtra(ActivityLauncher.EXTRA_CONTENT,"") as String }

    private val viewModel by lazy {
        getViewModel<WebViewModel>()
    }

    /**
     * Where downloadFile saves the shared document. It stays empty until a share starts, and
     * onDestroy deletes files only when it is non-empty.
     */
    private var filePath: String = ""


    override fun getLayoutId(): Int {
        return R.layout.web_activity
    }

    override fun showErrorView(type: Int) {

    }

    override fun initView() {
        mBinding.viewModel = viewModel
        progressView.setColor(resources.getColor(R.color.color_theme))
        webView.settings.savePassword = false
        /**
         * 通过加载的html自动获取标题
         */
        webView.x5WebChromeClient.setWebListener(this)
        webView.x5WebViewClient.setWebListener(this)
        titleBar.setListener(object : CommonTitleBar.OnTitleBarClickListener{
            override fun onRightClick() {
                // For documents the right icon opens a two-entry share chooser, and the clicked
                // index (0 or 1) goes straight to downloadFile. For any other page the same button
                // closes the activity.
                if (viewModel.isDocument()){
                   ShareDialog(this@WebActivity,listener = { _: AdapterView<*>, _: View, position: Int, _: Long ->
                       ToastUtils4.show(this@WebActivity, "正在下载文件准备分享，请稍候～")
                       downloadFile(position)
                   }, shareTitles = listOf("微信", "QQ")).show()
                }else{
                    finish()
                }
            }

            override fun onRightTextClick() {

            }

            override fun onTitleClick() {

            }

            override fun onLeftClick() {
                onBackPressed()
            }
        })
        // This is a plain suffix test on the raw URL. "a/b.pdf" matches, but "a/b.pdf?x=1" does
        // not and loads as an ordinary page.
        if (url.endsWith("pdf") || url.endsWith("doc") || url.endsWith("docx")){
            titleBar.setRightIcon(resources.getDrawable(R.drawable.ic_top_share))
            viewModel.setDocument(true)
        }
    }

    /**
     * 下载文件后分享，position 为 0 时分享到微信，否则分享到QQ
     */
    private fun downloadFile(position: Int) {
        // The downloader is initialised again on every share request, before its builder is used.
        Downloader.init(App.getApp())
        val cacheDir = StorageUtils.getIndividualCacheDirectory(this@WebActivity,"file")
        filePath = "${cacheDir.path}/${url.split("/").last()}"
        LoadingDialog2.show(this@WebActivity)
        Downloader.getBuilder().url(url).path(filePath).listener(object : DownloadListener(){
            // The loading dialog closes on both completion and failure. Only completion shares the
            // file: index 0 goes to the first target, and anything else goes to the second.
            override fun onCompleted(task: BaseDownloadTask?) {
                LoadingDialog2.dismiss()
                if (position == 0) {
                    FileOpener.shareToWeChat(activityContext, File(filePath))
                } else {
                    FileOpener.shareToQQ(activityContext, File(filePath))
                }
            }
            override fun onFailed(task: BaseDownloadTask?) {
                super.onFailed(task)
                LoadingDialog2.dismiss()
            }
        }).start()
    }

    override fun onBackPressedSupport() {
        // Document views skip in-page history, so back leaves the activity directly.
        if (webView.canGoBack() && !viewModel.isDocument()) {//返回键退回
            webView.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // History is cleared and the view is detached from its parent before destroy() is called
        // on it.
        if (webView != null) {
            webView.clearHistory()
            val parent = webView.parent as ViewGroup
            parent.removeView(webView)
            mBinding.webView.destroy()
        }
        if (fileView != null) {
            fileView.stop()
        }
        // Deletes the downloaded file and, if present, a sibling file with a .temp suffix.
        if (filePath.isNotEmpty()){
            val file = File(filePath)
            if (file.exists()){
                file.delete()
            }
            val tempFile = File("$filePath.temp")
            if (tempFile.exists()){
                tempFile.delete()
            }
        }
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        if (webView != null) {
            // JavaScript is enabled only while the activity is in the foreground. onStop switches
            // it off again.
            webView.settings.javaScriptEnabled = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (webView != null) {
            webView.settings.javaScriptEnabled = false
        }
    }


    override fun startProgress(newProgress: Int) {
        progressView.setWebProgress(newProgress)
    }

    override fun hindProgressBar() {
        progressView.hide()
    }

    override fun showTitle(title: String?) {
        // this.title is the intent extra, and the parameter is the page's own title. The page
        // title fills the bar only when the extra is empty.
        if (TextUtils.isEmpty(this.title)){
            titleBar.setTitleText(title)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // Each call installs a new MyX5WebViewClient, so link clicks always go through
        // overrideUrlLoading.
        val webClient = MyX5WebViewClient(webView,this@WebActivity)
        webView.webViewClient = webClient
        titleBar.setTitleText(title)
        if (TextUtils.isEmpty(url)){
            // The base URL is null, so the HTML content is loaded without a page origin of its
            // own.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8",null);
        }else{
            if (viewModel.isDocument()){
                webView.settings.setAllowFileAccessFromFileURLs(true)
                webView.settings.setAllowUniversalAccessFromFileURLs(true)
                if (url.endsWith("pdf")){
                    // The document URL is Base64-encoded with DEFAULT flags and passed to the
                    // viewer as its file query parameter.
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=${Base64.encodeToString(url.toByteArray(charset("UTF-8")),Base64.DEFAULT)}")
                }else{
                    // Word documents go to an online office viewer, with the URL appended as its
                    // src parameter.
                    webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=${url}")
                }
            }else if(url.contains("release-files.example")){
                // The current time in milliseconds is appended as a query parameter, so each visit
                // requests a distinct URL.
                webView.loadUrl("${url}?time=${System.currentTimeMillis()}")
            }else{
                webView.loadUrl(url)
            }
        }
    }

    inner class MyX5WebViewClient(webView: BridgeWebView,context: Context) : X5WebViewClient(webView, context){

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Both overloads funnel into overrideUrlLoading, which returns true in every branch.
            // The view therefore never follows a link on its own.
            return overrideUrlLoading(url)
        }

        override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            return overrideUrlLoading(url)
        }

        override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
        ) {
            /**
             * 证书校验失败时不继续加载
             */
            sslErrorHandler?.cancel()
        }
    }

    fun overrideUrlLoading(url: String?):Boolean{
        // Branches are tested in order. Because of url!!, a null URL throws here. http(s) links
        // are not left to the view but are loaded explicitly by webView.loadUrl.
        return if (url!!.startsWith("tel:")) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            true
        } else if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith(
                        "mms:"
                ) || url.startsWith("mmsto:")
        ) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } else if (url.startsWith("mailto:")) {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
            true
        } else if (url.contains("alipays://platformapi")) { //支付宝支付
            if (checkAliPayInstalled()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                ToastUtils4.show(this, "未安装支付宝")
            }
            true
        } else if (url.startsWith("http")) {
            webView.loadUrl(url)
            true
        } else {
            // Any other scheme is passed to whichever app resolves it. A failure, such as no app
            // handling the scheme, is swallowed, and the link is still reported as handled.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
            }
            true
        }
    }

    /**
     * 判断支付宝客户端是否安装，安装的时候才能调支付宝
     *
     * @return 支付宝客户端是否安装
     */
    fun checkAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The client counts as installed when some activity resolves a VIEW intent for this scheme
        // URI.
        val componentName = intent.resolveActivity(packageManager)
        return componentName != null
    }

}
