/*
 * Queues lesson PDF downloads for a selection of lessons. On a new thread, the selection is
 * filtered: lessons that are not downloadable, already stored locally, or already have a download
 * task are dropped. Each remaining lesson is then wrapped in a download record. On the main
 * thread, the records are queued at once on Wi‑Fi; on any other network type, a confirmation
 * dialog is shown first. The listener then gets downloadDone after queuing, downloadCancel if the
 * dialog is cancelled, or downloadError on failure. A single shared instance reuses one lazily
 * built dialog builder.
 */
package com.dalrotia.onlinesdk.course.app

import android.annotation.SuppressLint
import android.content.Context
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.dalrotia.onlinesdk.util.AppUtil
import com.dalrotia.onlinesdk.weiget.AppCommonDialog
import common.utils.NetUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import unnamed.DownloadRecord as LessonDownload
import unnamed.LessonDownloadManager
import unnamed.LessonFileUtils
import unnamed.ListUtils4
import unnamed.showToast

class DownloadPdfManager private constructor(private val mContext: Context) {

    /**
     * The builder is created on first use with the context passed to the first getInstance call,
     * and the same builder is reused for every later dialog.
     */
    private val dialogBuilder: AppCommonDialog.AppCommonDialogBuilder by lazy {
        AppCommonDialog.AppCommonDialogBuilder(mContext)
    }

    companion object {
        @Volatile
        private var instance: DownloadPdfManager? = null

        /**
         * 获取单例
         */
        fun getInstance(mContext: Context): DownloadPdfManager {
            // Double-checked locking with the @Volatile field creates one instance. The context
            // given on any later call is ignored.
            return instance ?: synchronized(this) {
                instance ?: DownloadPdfManager(mContext).also { instance = it }
            }
        }
    }

    /**
     * 运营商网络下的确认对话框
     */
    private fun showNetDialog(videoRecordList: ArrayList<LessonDownload>, stateListener: DownloadStateListener) {
        dialogBuilder.setTitle("当前为运营商网络，是否要继续下载?")
            .setMessage("")
            .setCancelOnTouchOutside(true)
            .setClickListener(object : AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener {
                // OK queues the records and reports downloadDone before closing the dialog. Cancel
                // closes it and reports downloadCancel without queuing anything.
                override fun onClickOk() {
                    addDownloadManager(videoRecordList)
                    stateListener.downloadDone()
                    dialogBuilder.dismissDialog()
                }

                override fun onClickCancel() {
                    dialogBuilder.dismissDialog()
                    stateListener.downloadCancel()
                }

            })
            .build()
            .show2()

    }


    /**
     * 下载列表
     */
    fun downloadPdfListFile(pdfList: ArrayList<Lesson>, downloadListener: DownloadStateListener) {
        downloadInBackTask(pdfList, downloadListener)
    }


    /**
     * Builds one record per lesson, in input order, copying the lesson, its record_id and its
     * lessonOrderInfo.
     */
    private fun downloadLessons(recordsList: ArrayList<Lesson>): ArrayList<LessonDownload> {
        val lessonDownloads = ArrayList<LessonDownload>()
        for (info in recordsList) {
            val download = LessonDownload()
            download.setLesson(info)
            download.setRecordId(info.record_id)
            download.setLessonOrderInfo(info.lessonOrderInfo)
            lessonDownloads.add(download)
        }
        return lessonDownloads
    }


    /**
     *下载在后台进行
     */
    @SuppressLint("CheckResult")
    fun downloadInBackTask(lessons: ArrayList<Lesson>, downloadListener: DownloadStateListener) {

        // The filtering runs on a fresh thread. The observable always emits exactly one list,
        // which may be empty, and then completes.
        Observable.create<ArrayList<LessonDownload>> { emitter ->
            val downloadList = getCanDownloadLessons(lessons)

            val recordsList = ArrayList<LessonDownload>()
            // For example, if three lessons are selected and one is already stored locally, two
            // records are emitted.
            if (!ListUtils4.isEmpty(downloadList)) {
                recordsList.clear()
                recordsList.addAll(this.downloadLessons(downloadList))
            }
            emitter.onNext(recordsList)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : BaseSubscriber<ArrayList<LessonDownload>>() {

                override fun onNext(result: ArrayList<LessonDownload>) {
                    super.onNext(result)
                    // Any network type other than NetType.WIFI asks for confirmation before
                    // queuing.
                    if (NetUtils.getNetType(mContext) != NetUtils.NetType.WIFI) {
                        showNetDialog(result, downloadListener)
                    } else {
                        // An empty result still goes through addDownloadManager, so the "added"
                        // toast and downloadDone are also issued when nothing new was queued.
                        addDownloadManager(result)
                        downloadListener.downloadDone()
                    }
                }

                // A failure reported to the subscriber ends in downloadError, and no records are
                // queued.
                override fun onError(e: ApiException) {
                    downloadListener.downloadError()
                }


            })
    }

    /**
     * 可下载的课程
     */
    private fun getCanDownloadLessons(selectList: List<Lesson>): ArrayList<Lesson> {
        val downloadLessonList = ArrayList<Lesson>()

        // An empty selection returns the empty list straight away, without querying the download
        // manager.
        if (ListUtils4.isEmpty(selectList))
            return downloadLessonList

        for (lesson in selectList) {
            // 不可下载时，跳过
            if (AppUtil.isNotDownloadable(lesson)) {
                continue
            }

            // 本地已存在下载文件时，跳过
            if (LessonFileUtils.isLessonReady(lesson)) {
                continue
            }

            // 正在下载期间的任务，跳过
            val task = LessonDownloadManager.getInstance().getTask(lesson.lesson_id)
            if (task != null) {
                continue
            }
            downloadLessonList.add(lesson)
        }
        return downloadLessonList
    }

    /**
     * 添加任务到管理器中
     */
    private fun addDownloadManager(videoRecordList: ArrayList<LessonDownload>) {
        // Adds the records to LessonDownloadManager's queue, then shows the has_add_download
        // string as a toast.
        LessonDownloadManager.getInstance().addTasksToQueue(videoRecordList)
        val tip = mContext.getString(R.string.has_add_download)
        showToast(tip)
    }

    /**
     * Callbacks for downloadInBackTask, all delivered on the main thread.
     */
    interface DownloadStateListener {
        fun downloadError()

        fun downloadDone()
        fun downloadCancel()

    }


}
