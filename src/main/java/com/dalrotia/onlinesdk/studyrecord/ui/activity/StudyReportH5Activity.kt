/*
 * Shows a study report web page in a WebView and turns it into a shareable image. initData reads
 * the report title and URL from the launching intent. initView sets up the WebView, registers this
 * activity as the JsBridge5 callback exposed to the page as androidJS, and loads the report.
 * Bridge callbacks either open native detail screens or, through share, store the texts and QR
 * image URL used later. Tapping share asks for storage permission, loads the QR image, captures
 * the page, draws it into an off-screen share template, saves the result under DCIM and opens a
 * platform picker.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.live.ui.LiveAttendanceInfoActivity
import com.dalrotia.onlinesdk.share.M_SHARE_PLATFORM
import com.dalrotia.onlinesdk.studyrecord.bean.ShareWebBean

import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_study_report_h5.*

import unnamed.JsBridge5
import unnamed.FileUtils
import unnamed.JsonUtils
import unnamed.OnlineClassSDK
import unnamed.PermissionCallback
import unnamed.PermissionHelper
import unnamed.PermissionRationaleDialog2
import unnamed.ServiceNavigator
import unnamed.ShareActionNewBuilder
import unnamed.ShareInfo
import unnamed.ToastUtils3

/**
 * Implements JsBridge5.JsCallback so that calls made by the loaded page through the bridge land in
 * the overrides below.
 */
class StudyReportH5Activity : BaseNewActivity(), JsBridge5.JsCallback {
    /**
     * The four share fields stay null until the page calls share; fillShareView and the QR load
     * read them at share time.
     */
    private var shareTitle: String? = null
    private var shareContent: String? = null
    private var shareQr: String? = null
    private var shareNote: String? = null
    private var disposable: Disposable? = null
    /**
     * Name under which the bridge object is visible to the page's scripts, so the page must call
     * this exact name.
     */
    private val jsInterfaceName = "androidJS"
    private var studyReportUrl: String = ""   // 学习报告的URL
    private var studyReportPdfUrl: String = ""   // 学习报告的pdf URL
    private var studyReportName: String = ""   // 标题名字
    private var studyReportId: String = ""   // id
    private var fileName: String = ""
    override fun layoutId(): Int = R.layout.activity_study_report_h5

    /**
     * enableSlowWholeDocumentDraw must run before any WebView is created, which is why it comes
     * ahead of super.onCreate, where the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        /*开启webview绘制整个页面的功能，截图时才能截取完整页面*/
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)
    }
    override fun initData() {
        // Each extra is read into a non-null String field, so the launching intent is expected to
        // supply all four keys.
        studyReportName = intent.getStringExtra("study_report_name")
        studyReportPdfUrl = intent.getStringExtra("study_report_pdf_url")
        studyReportId = intent.getStringExtra("study_report_id")
        studyReportUrl = intent.getStringExtra("study_report_url")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        initShareView()
        // The title comes from initData, so initView relies on initData having already run.
        tv_title.text = studyReportName
        val webSettings: WebSettings = wv_view.settings
        webSettings.blockNetworkImage = false
        // 5.0以上允许加载混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //设置ua
        webSettings.userAgentString += "zaixianketang"
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.setAppCacheEnabled(false)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true) // 设置可以访问地理位置
        webSettings.loadWithOverviewMode = true // 自适应屏幕
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        /*文字缩放百分比*/
        webSettings.textZoom = 100
        // The report is always fetched from the network rather than the cache, so the page shows
        // current data.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.pluginState = WebSettings.PluginState.ON
        //加载js方法
        val jsBridge = JsBridge5()
        jsBridge.setOnJSClickListener(this)
        // The bridge is added before loadUrl so that scripts on the first page already see
        // androidJS.
        wv_view.addJavascriptInterface(jsBridge, jsInterfaceName)  // 传递页面参数到原生
        wv_view.loadUrl(studyReportUrl)

        wv_view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (web_view_progressbar != null) {
                    // The bar is hidden once loading reaches 100 and shown again with the new
                    // value whenever a later load reports less.
                    if (newProgress == 100) web_view_progressbar.visibility = View.GONE
                    else {
                        web_view_progressbar.visibility = View.VISIBLE
                        web_view_progressbar.progress = newProgress//设置进度值
                    }
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        wv_view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Makes sure images are allowed once the page is done, even if something turned
                // automatic image loading off.
                if (!wv_view.settings.loadsImagesAutomatically) wv_view.settings.loadsImagesAutomatically = true
                super.onPageFinished(view, url)
            }
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Cancelling rejects the load on any certificate error, so a page with a bad
                // certificate is not shown.
                handler.cancel()
            }
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true consumes the URL without loading it. That happens for an empty
                // URL and for any non-http scheme. Http and https links fall through to the
                // default handling and load in this WebView.
                if (TextUtils.isEmpty(url)) return true
                else return if (url.startsWith("http") || url.startsWith("https")) super.shouldOverrideUrlLoading(view, url)
                else true
            }
        }
        iv_back.setOnClickListener {
            onBackPressedSupport()
        }
        iv_share.setOnClickListener {
            // The share image is built only on tap, so it reflects whatever the page shows at that
            // moment.
            requestAndSaveShareImage()
        }
    }

    /**
     * Inflates the share template once with no parent; it is never attached to the window and is
     * measured and drawn by hand in fillShareView.
     */
    private fun initShareView() {
        shareReportView = LayoutInflater.from(context).inflate(R.layout.layout_share_report, null)
        ivShareImg = shareReportView?.findViewById(R.id.iv_share_img)
        ivShareQr = shareReportView?.findViewById(R.id.iv_share1_qr_code)
        tvShareTitle = shareReportView?.findViewById(R.id.tv_share_title)
        tvShareDesc = shareReportView?.findViewById(R.id.tv_share_desc)
        tvShareNote = shareReportView?.findViewById(R.id.tv_share_note)
    }

    /*打开直播*/
    override fun openLiveRoom(systemOrderNum: String?, businessId: String?, courseName: String?, startTime: String?, endTime: String?) {
        // The five open methods build the same five extras from the bridge arguments and differ
        // only in the target screen; this one opens LiveAttendanceInfoActivity.
        val intent = Intent(context, LiveAttendanceInfoActivity::class.java)
        intent.putExtra("system_order_num", systemOrderNum)
        intent.putExtra("business_id", businessId)
        intent.putExtra("start_time", startTime)
        intent.putExtra("end_time", endTime)
        intent.putExtra("courseName", courseName)
        startActivity(intent)
    }

    /*   打开直播出勤情况    */
    override fun openLiveClass(systemOrderNum: String?, businessId: String?, courseName: String, startTime: String?, endTime: String?) {
        val intent = Intent(context, LiveBroadcastAttendanceActivity::class.java)
        intent.putExtra("system_order_num", systemOrderNum)
        intent.putExtra("business_id", businessId)
        intent.putExtra("start_time", startTime)
        intent.putExtra("end_time", endTime)
        intent.putExtra("courseName", courseName)
        startActivity(intent)
    }

    /*    打开作业完成情况    */
    override fun openHomework(systemOrderNum: String?, businessId: String?, courseName: String, startTime: String?, endTime: String?) {
        val intent = Intent(context, OperationCompletionActivity::class.java)
        intent.putExtra("system_order_num", systemOrderNum)
        intent.putExtra("business_id", businessId)
        intent.putExtra("start_time", startTime)
        intent.putExtra("end_time", endTime)
        intent.putExtra("courseName", courseName)
        startActivity(intent)
    }

    /*    打开模考    */
    override fun openMock(systemOrderNum: String?, businessId: String?, courseName: String, startTime: String?, endTime: String?) {
        val intent = Intent(context, MockCompleteActivity::class.java)
        intent.putExtra("system_order_num", systemOrderNum)
        intent.putExtra("business_id", businessId)
        intent.putExtra("start_time", startTime)
        intent.putExtra("end_time", endTime)
        intent.putExtra("courseName", courseName)
        startActivity(intent)
    }

    /*   打开视频   */
    override fun openVideo(systemOrderNum: String?, businessId: String?, courseName: String, startTime: String?, endTime: String?) {
        val intent = Intent(context, VideoViewingActivity::class.java)
        intent.putExtra("system_order_num", systemOrderNum)
        intent.putExtra("business_id", businessId)
        intent.putExtra("start_time", startTime)
        intent.putExtra("end_time", endTime)
        intent.putExtra("courseName", courseName)
        startActivity(intent)
    }

    /*    回到首页    */
    override fun goHomework() {
        ServiceNavigator.navigateToHomeTab(context)
    }


    /**
     * Parses the JSON sent by the page into ShareWebBean and keeps its four share values for the
     * next share tap. A later call overwrites the earlier values.
     */
    override fun share(data: String?) {
        val shareWebBean = JsonUtils.parseJson(data, ShareWebBean::class.java)
        shareTitle = shareWebBean.share_title
        shareQr = shareWebBean.share_qr
        shareContent = shareWebBean.share_content
        shareNote = shareWebBean.share_note
    }

    private var shareReportView: View? = null
    private var ivShareImg: ImageView? = null
    private var ivShareQr: ImageView? = null
    private var tvShareTitle: TextView? = null
    private var tvShareDesc: TextView? = null
    private var tvShareNote: TextView? = null
    /**
     * 申请存储权限，通过后截取网页并生成分享图片保存分享
     */
    private fun requestAndSaveShareImage() {
        PermissionHelper.with(context).runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(PermissionRationaleDialog2())
                .onGranted(object : PermissionCallback<List<String>> {
                    override fun onAction(permissions: List<String>) {
                        // Permissions are checked again here, and only when they are all held does
                        // the capture run.
                        if (PermissionHelper.hasPermissions(context, permissions)) {
                            // doShare is a deferred step so the capture runs only after the QR
                            // load ends. It is called on success and on failure, so a missing or
                            // broken QR URL still produces a share image, just without the code.
                            val doShare = {
                                val captureWebViewBitmap = captureWebViewBitmap()
                                captureWebViewBitmap?.let {
                                    val filledBitmap = fillShareView(it)
                                    saveBitmapAndShare(filledBitmap)
                                }
                            }
                            // Glide delivers the bitmap asynchronously, so the QR image is set
                            // into the template before doShare reads the template.
                            Glide.with(this@StudyReportH5Activity).asBitmap().load(shareQr).into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    ivShareQr?.setImageBitmap(resource)
                                    doShare()
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    doShare()
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                        }
                    }
                }).start()
    }
    private fun captureWebViewBitmap(): Bitmap? {
        val picScale: Float = wv_view.getScale() //得到缩放的比例
        val webWidth: Int = wv_view.width
        val webHeight: Int = wv_view.getContentHeight()
        // Content height is zero before the page has rendered anything, and a zero-height bitmap
        // cannot be created, so there is nothing to capture.
        if (webHeight <= 0) return null   // 页面还没有内容，无可截取
        // Content height is in page units, so it is multiplied by the zoom scale and rounded to
        // view pixels; for example 1234 × 2.75 = 3393.5, plus 0.5 gives 3394. RGB_565 drops alpha
        // and uses half the memory of ARGB_8888, which matters for a long page.
        val bitmap: Bitmap = Bitmap.createBitmap(webWidth, (webHeight * picScale + 0.5).toInt(), Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Draws the whole document, not just the visible part, because onCreate turned on
        // whole-document drawing.
        wv_view.draw(canvas)
        return bitmap
    }

    /**
     * Copies the page capture and share texts into the detached template and renders it to a
     * bitmap. It relies on initShareView having filled shareReportView.
     */
    private fun fillShareView(webViewBitmap: Bitmap): Bitmap {
        ivShareImg?.setImageBitmap(webViewBitmap)
        tvShareTitle?.text = shareTitle
        tvShareDesc?.text = shareContent
        tvShareNote?.text = shareNote
        // UNSPECIFIED specs let the template take its natural size. Because it is not in a window,
        // measure and layout must be called by hand before draw, or it would report zero size and
        // draw nothing.
        shareReportView?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val width = shareReportView!!.measuredWidth
        val height = shareReportView!!.measuredHeight
        shareReportView?.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)  //width的宽和高是上面布局里面布局的宽高
        val canvas = Canvas(bitmap)
        shareReportView?.draw(canvas)
        return bitmap
    }

    private fun saveBitmapAndShare(bitmap: Bitmap) {
        try {
            // Writes into a share folder under a subfolder of the public DCIM directory, creating
            // the folders if needed.
            val rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
            val file = File(rootPath + "/pelvavex/", "share")
            if (!file.exists()) file.mkdirs()
            // The millisecond clock gives each capture its own name, so repeated shares do not
            // overwrite each other.
            val fileName = System.currentTimeMillis().toString() + ".jpg"    // 以当前时间作为文件的名字
            val imgFile = File(file, fileName)
            FileOutputStream(imgFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }

            val uri = Uri.fromFile(imgFile)
            // The scan broadcast asks the media scanner to index the new file so it appears in the
            // gallery.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            // This path is rebuilt from the same parts as imgFile. If writing throws, the catches
            // below only log it and no share sheet is shown.
            shareImage("$rootPath/pelvavex/share/$fileName", supportFragmentManager)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Shows a share picker only when the saved file exists, otherwise a toast.
     */
    private fun shareImage(shareContent: String, manager: FragmentManager) {
        //判断文件是否存在
        if (!TextUtils.isEmpty(shareContent) && FileUtils.isFileExists(shareContent)) {
            ShareActionNewBuilder()  //自定义分享的回调
                    .setSharePlatformListener(object : ShareActionNewBuilder.SharePlatformListener {
                        override fun onPlatformSelected(share_media: M_SHARE_PLATFORM) {
                            // The chosen platform and image path go to the host's
                            // onlineClassClickListener. When that listener is null, selecting a
                            // platform does nothing.
                            val shareParams = ShareInfo(2, share_media)
                            shareParams.setImagePath(shareContent)
                            OnlineClassSDK.instance.onlineClassClickListener?.openClassDetail(this@StudyReportH5Activity, shareParams)
                        }
                    })
                    .show(context, "分享至", M_SHARE_PLATFORM.SHARE_WEI_XIN, M_SHARE_PLATFORM.SHARE_WEI_XIN_CIRCLE,
                            M_SHARE_PLATFORM.SHARE_QQ, M_SHARE_PLATFORM.SHARE_SINA)
        } else ToastUtils3.showToast(getString(R.string.file_does_not_exist))
    }

    /**
     * These callbacks need no action on this screen and are left empty.
     */
    override fun adjustHeight() {

    }

    override fun goBack() {
        onBackPressedSupport()
    }

    override fun start() {

    }

    override fun doReLoginRefresh() {

    }

    override fun showNetError() {}
    override fun dismissCal() {}

    override fun onDestroy() {
        try {
            if (wv_view != null) {
                // The WebView is detached from its parent before destroy. JavaScript is turned
                // off, all WebStorage data for the app is deleted and history is cleared.
                val parent = wv_view.parent as ViewGroup
                parent.removeView(wv_view)
                wv_view.stopLoading()
                if (wv_view.settings != null) wv_view.settings.javaScriptEnabled = false
                WebStorage.getInstance().deleteAllData()
                wv_view.clearHistory()
                wv_view.removeAllViews()
                wv_view.visibility = View.GONE
                wv_view.destroy()
            }
        } catch (e: Exception) {

        } finally {
            // Any exception during teardown is swallowed, and finally makes sure super.onDestroy
            // still runs.
            super.onDestroy()
        }
    }
}
