/*
 * Shows a refreshable list of handouts for the order and business id passed in the launching
 * intent, and lets the user open one or download several. A pull-to-refresh asks the presenter for
 * data, and start() triggers the first one. The presenter answers through the view callbacks, and
 * showHandouts copies the result into the one list the adapter was built on. The download button
 * turns that same list into Lesson objects for a bottom sheet, whose listener passes them to
 * DownloadPdfManager and closes the sheet when the download finishes or fails. Tapping a row
 * builds a PDFLesson and opens it.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.app.DownloadPdfManager
import com.dalrotia.onlinesdk.course.bean.Handout
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.PDFLesson
import com.dalrotia.onlinesdk.course.ui.PdfListBottomSheet
import com.dalrotia.onlinesdk.course.ui.adapter.PdfListAdapter
import com.dalrotia.onlinesdk.learningpackage.beans.jiangyi.PDFInfo2
import com.dalrotia.onlinesdk.old.bean.Lesson
import kotlinx.android.synthetic.main.activity_pdf_list_layout.*
import lib_smart_http.exception.ApiException
import ui.wegit.SimpleItemDecorationNoChild
import unnamed.JsonUtils as GsonUtil
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import unnamed.PdfListContract
import unnamed.PdfLessonOpener
import unnamed.PdfListPresenter

class PDFListActivity : BaseNewActivity(), PdfListContract.PdfListView {
    /**
     * Read once on first use; null if the intent has no "shop_order" extra.
     */
    private val orderLazy = lazy {
        intent.getStringExtra("shop_order")
    }
    private val readOrder by orderLazy

    private val businessIdLazy = lazy {
        // Falls back to -1 when the extra is absent.
        intent.getIntExtra("business_id", -1)
    }
    private val readBusinessId by businessIdLazy

    private val presenterLazy = lazy {
        PdfListPresenter()
    }
    private val readPresenter by presenterLazy

    /**
     * The adapter keeps this exact instance, so it must be refilled in place rather than replaced.
     */
    private val pdfListLazy = lazy {
        ArrayList<Handout>()
    }
    private val readPdfList by pdfListLazy

    private val pdfListAdapterLazy = lazy { PdfListAdapter(readPdfList) }
    private val readPdfListAdapter by pdfListAdapterLazy

    /**
     * Runs during construction, before any lifecycle callback, so the presenter is created and
     * bound to this view before any refresh can reach it.
     */
    init {
        readPresenter.attachView(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_pdf_list_layout
    }

    override fun initView() {
        toolbar_online_pdf_list.setBackClickListener(View.OnClickListener {
            finish()
        })
        toolbar_online_pdf_list.run {
            setBackClickListener(View.OnClickListener {
                finish()
            })
            setTitleTextSize(16F)
            setTitleTextColor(R.color.common_black_333333)
            setOtherImageRes(R.drawable.icon_toolbar_download)
            // Converts the handouts listed at tap time; with none loaded, showDownloadDialog
            // returns without showing anything.
            setOtherClickListener(View.OnClickListener {
                val lessonList = convertHandoutToLesson(readPdfList)
                showDownloadDialog(lessonList)
            })
        }

        // Each pull, including the automatic one from start(), reloads through the presenter;
        // readOrder!! throws if the launching intent had no "shop_order" extra.
        srf_refresh.setOnRefreshListener(OnRefreshListener {
            readPresenter.onError(readOrder!!, readBusinessId)
        })
        rv_list.run {
            layoutManager = LinearLayoutManager(this@PDFListActivity.context)
            addItemDecoration(SimpleItemDecorationNoChild(this@PDFListActivity))
            adapter = readPdfListAdapter
        }
        // index lines up with readPdfList because the adapter was built on that list.
        readPdfListAdapter.setOnItemClickListener { _, _, index ->
            val handout = readPdfList[index]
            seekHandout(handout)
        }
    }

    override fun initData() {

    }

    override fun start() {
        // Fires the refresh listener set in initView, so the first load takes the same path as a
        // manual pull.
        srf_refresh.autoRefresh()
    }

    private fun showDownloadDialog(list: ArrayList<Lesson>) {
        if (list.isEmpty()) {
            return
        }
        // Runs when the sheet requests a download with the lessons it passes back; done and error
        // close the sheet, while cancel leaves it open.
        val downloadListener = object : PdfListBottomSheet.DownloadListener2 {
            override fun onDownload(list: ArrayList<Lesson>) {
                val downloadStateListener = object : DownloadPdfManager.DownloadStateListener {
                    override fun downloadError() {
                        dismissDownloadDialog()
                    }

                    override fun downloadCancel() {
                    }

                    override fun downloadDone() {
                        dismissDownloadDialog()
                    }
                }
                val dm = DownloadPdfManager.getInstance(this@PDFListActivity)
                dm.downloadPdfListFile(
                        list,
                        downloadStateListener
                )
            }
        }
        // The sheet is built only on the first call, with the lessons passed then; later calls
        // show that same instance.
        if (bottomSheetBuilder == null) {
            bottomSheetBuilder = PdfListBottomSheet.PdfListBottomSheetBuilder(this)
                    .addLessons(list)
                    .setDownloadListener(downloadListener)
                    .setTitle("下载电子讲义")

                    .create()
        }
        bottomSheetBuilder?.show()
    }

    private var bottomSheetBuilder: PdfListBottomSheet.PdfListBottomSheetBuilder? = null

    private fun dismissDownloadDialog() {
        bottomSheetBuilder?.dismiss()
    }

    /**
     * Maps each handout to a Lesson in the same order. For example, a handout of type 1 with id 42
     * becomes lesson_type "1002" and lesson_id "42", and every other type becomes "6".
     */
    private fun convertHandoutToLesson(list: ArrayList<Handout>): ArrayList<Lesson> {

        val lessonList = ArrayList<Lesson>()
        list.forEach {
            val lesson = Lesson()
            if (it.getType() == 1) {
                lesson.lesson_type = "1002"
            } else {
                lesson.lesson_type = "6"

            }
            lesson.lesson_name = it.getName()

            lesson.lesson_id = it.getId().toString()
            lesson.fileSize = it.getSize()

            lesson.lessonOrderInfo = it.getLessonInfo()

            lesson.pdfPackageID = it.getPackage_id().toString()
            lesson.pdfPackageName = it.getPack_name()
            lesson.url_download = it.getUrl()

            lesson.downloadEnable = it.getDownload_enable()

            // The same id, name, size and url are also stored as JSON in the lesson's extension.
            val pdfInfo2 = PDFInfo2()
            pdfInfo2.setID(it.getId().toString())
            pdfInfo2.setName(it.getName())
            pdfInfo2.setSize(it.getSize())
            pdfInfo2.setUrl(it.getUrl())

            lesson.setExtension(GsonUtil.toJson(pdfInfo2))
            lessonList.add(lesson)
        }
        return lessonList
    }

    /**
     * pdfType is always "6" here whatever the handout type, unlike the conversion used for
     * downloads.
     */
    private fun seekHandout(handout: Handout) {
        val pdfLesson = PDFLesson()
        pdfLesson.pdfName = handout.getName()

        pdfLesson.pdfUrl = handout.getUrl()
        pdfLesson.pdfType = "6"
        pdfLesson.canDownload = handout.getDownload_enable()
        pdfLesson.lessonOrderInfo = handout.getLessonInfo()
        // Attaches the handout's own file details to the order info that travels with the lesson.
        pdfLesson.lessonOrderInfo.packagePdfInfo = IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean().apply {
            this.id = handout.getId().toString()
            this.name = handout.getName()
            this.size = handout.getSize()
            this.url = handout.getUrl()
        }
        PdfLessonOpener.open(context, pdfLesson, null)
    }

    override fun showNetError() {
        // Only the empty view changes; the refresh indicator is left to dismissLoading or
        // showError.
        empty_view_list.setShowType(1)
    }

    override fun doReLoginRefresh() {
        srf_refresh.autoRefresh()
    }

    /**
     * Only ends the refresh animation; msg and errorCode are not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        srf_refresh.finishRefresh()
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {
        srf_refresh.finishRefresh()
    }



    /**
     * Cleared and refilled in place so the adapter, which holds this same list, sees the new rows.
     */
    override fun showHandouts(courseList: ArrayList<Handout>) {
        readPdfList.clear()
        readPdfList.addAll(courseList)
        readPdfListAdapter.notifyDataSetChanged()

        // An empty result switches the empty view to type 3; a non-empty one does not change it.
        if (readPdfList.isEmpty()) {
            empty_view_list.setShowType(3)
        }
    }

    override fun showException(apiException: ApiException) {
        handleApiException(apiException)
    }


}
