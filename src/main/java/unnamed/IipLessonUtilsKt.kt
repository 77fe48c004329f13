/*
 * Turns an IIPChildrenBean catalog item into a Lesson for playing or downloading, decides which
 * download or menu actions the item allows, and binds the item into a list row.
 * setIIPChildrenBeanInfo does the binding. While filling a view holder it calls the permission
 * checks (the isCanDownload functions and isCanSeeExercise), getUnCompleteWork and
 * setIIpLessonName. createLesson and createIIpLessonForDownload prefer download_info's URL over
 * download_url for video, and hand PDF sub-lists to covertLessonList or covertLessonPdfList. The
 * other functions keep loading dialogs away from finishing activities, show toasts, convert
 * between dp and px, load images with Glide and start or stop frame animations.
 */
@file:JvmName("IipLessonUtilsKt")

package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import com.dalrotia.onlinesdk.learningpackage.beans.jiangyi.HandoutDirDownloadArg
import com.dalrotia.onlinesdk.learningpackage.beans.jiangyi.PDFInfo2
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.dalrotia.onlinesdk.util.AppUtil
import com.dalrotia.onlinesdk.weiget.RearFirstLinearlayout

import java.text.SimpleDateFormat
import java.util.ArrayList

import lib_smart_http.exception.ApiException

/**
 * Dismisses the dialog only when it is showing. If the context is an Activity that is finishing or
 * destroyed, it returns without touching the dialog, because that activity's window may already be
 * gone. Contexts that are not an Activity skip this check.
 */
fun hideLoadingDialog(content: Context, loadingDialog: Dialog) {
    if (content is Activity) {
        if (content.isFinishing || content.isDestroyed) {
            return
        }
    }
    if (loadingDialog.isShowing) {
        loadingDialog.dismiss()
    }
}

/**
 *    显示dialog
 */
fun showLoadingDialog(content: Context, loadingDialog: Dialog) {
    // Uses the same Activity guard as hideLoadingDialog. The isShowing check keeps repeated calls
    // from showing the same dialog twice.
    if (content is Activity) {
        if (content.isFinishing || content.isDestroyed) {
            return
        }
    }
    if (!loadingDialog.isShowing) {
        loadingDialog.show()
    }
}

/**
 * Returns an empty string in three cases: the item is locked, task_total is null or not an
 * integer, or the completed count equals the total. Otherwise it returns "未完成" followed by
 * remaining/total. Example: task_total "5" with task_complete_total "2" gives "未完成3/5". A null or
 * non-numeric completed count counts as 0, so "5" with null gives "未完成5/5".
 */
fun IIPChildrenBean.getUnCompleteWork(): String {
    //1、显示 未完成（总数-已完成）/总数
    //2、如果已完成=总数，不显示
    //3、锁住的课，不显示
    if (isLockIng) {
        return ""
    }
    if (task_total != null && task_total.toIntOrNull() != null) {
        // The counts are compared after parsing, so "05" completed against a total of "5" counts
        // as equal and gives the empty result.
        if ((task_complete_total?.toIntOrNull() ?: 0) == (task_total?.toIntOrNull() ?: 0)) {
            return ""
        }
        return "未完成" + ((task_total?.toIntOrNull() ?: 0) - (task_complete_total?.toIntOrNull()
            ?: 0)) + "/" + task_total
    }
    return ""
}

/**
 * True only when all three hold: the item is not isOutIipLesson, download_enable is 1, and
 * pdf_info has at least one entry.
 */
fun IIPChildrenBean.isCanDownloadFdfPackage(): Boolean {
    return !isOutIipLesson && download_enable == 1
            && pdf_info != null && pdf_info!!.isNotEmpty()
}

/**
 * 是否可以下载
 * type = 1
 */
fun IIPChildrenBean.isCanDownloadFile(): Boolean {
    // Needs all three conditions: not isOutIipLesson, a non-empty url, and share_enable equal to
    // 1. Unlike the paper and PDF-package checks, it does not read download_enable.
    return !isOutIipLesson && !TextUtils.isEmpty(url)
            && share_enable == 1
}

/**
 * 是否可以下载试卷下载
 * type = 4
 */
fun IIPChildrenBean.isCanDownloadPaper(): Boolean {
    // When isShowWorkMenuButton is set, the result is true whatever the lock state, the
    // out-of-package flag or the url. The out-of-package, download_enable and url checks apply
    // only when that flag is off.
    return if (!isShowWorkMenuButton) {
        !isOutIipLesson
                && download_enable == 1
                && !TextUtils.isEmpty(url)
    } else {
        true
    }
}

/**
 * 是否可以下载，型视频
 * type = 2
 */
fun IIPChildrenBean.isCanDownloadVideo(): Boolean {
    // Items outside the package never qualify. Inside it, a non-null download_info decides on its
    // own. For example, download_info with an empty url gives false even when download_url is
    // filled. download_url is checked only when download_info is null.
    return if (!isOutIipLesson) {
        if (download_info != null) {
            //有新格式的下载地址   优先使用新格式
            !download_info!!.url.isNullOrEmpty()
        } else {
            //没有新格式的下载地址，使用老格式
            !TextUtils.isEmpty(download_url)
        }
    } else {
        false
    }
}

/**
 * type = 5
 */
fun IIPChildrenBean.isCanSeeExercise(): Boolean {
    // Returns isShowWorkMenuButton unchanged. The row binder uses it for the menu icon in the
    // branch commented as 多重批改.
    return isShowWorkMenuButton
}

/**
 * Has a side effect besides its result. For a locked item it shows a toast with lock_prompt, or
 * the iip_item_lock string when the prompt is empty, and then returns true. An unlocked item
 * returns false and shows no toast.
 */
fun IIPChildrenBean.isLockIngLesson(): Boolean {
    if (isLockIng) {
        if (!TextUtils.isEmpty(lock_prompt)) {
            ToastUtils5.show(lock_prompt)
        } else {
            ToastUtils5.show(OnlineClassSDK.getContext().getString(R.string.iip_item_lock))
        }
        return true
    } else {
        return false
    }
}

/**
 * Unlike the Context-based helper, this checks only isFinishing, not isDestroyed. It works on the
 * activity's own loadingDialog.
 */
fun BaseNewActivity.dismissLoadingDialog() {
    if (!isFinishing && loadingDialog.isShowing) {
        loadingDialog.dismiss()
    }
}

fun BaseNewActivity.showLoadingDialog() {
    if (!isFinishing && !loadingDialog.isShowing) {
        loadingDialog.show()
    }
}

/**
 * The finishing check goes through supportDelegate.activity, the fragment's host activity. The
 * dialog itself is the fragment's loadingDialog.
 */
fun BaseNewFragment.dismissLoadingDialog() {
    if (!supportDelegate.activity.isFinishing && loadingDialog.isShowing) {
        loadingDialog.dismiss()
    }
}

fun BaseNewFragment.showLoadingDialog() {
    if (!supportDelegate.activity.isFinishing && !loadingDialog.isShowing) {
        loadingDialog.show()
    }
}

/**
 * Uses the SDK-wide context from OnlineClassSDK, not a caller's context. It returns the Toast it
 * has just shown, so the caller can keep a reference to it.
 */
fun showToast(content: String): Toast {
    var toast = Toast.makeText(OnlineClassSDK.getContext(), content, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 *
 * @param pxValue px值
 * @return dp值
 */
fun View.px2dip(pxValue: Float): Int {
    // Divides by density, then adds 0.5 before truncating, which rounds positive values to the
    // nearest integer. Example: 31px at density 2.0 gives 15.5 + 0.5 = 16.0, which becomes 16.
    val scale = this.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 课时对象构建基础转换
 * @return Lesson
 */
fun IIPChildrenBean.createLesson(): Lesson {

    // Later steps branch on the lesson_type string that ModuleRouter.getLessonType derives from
    // iIpReModuleType and operator. lesson_id starts as name + url, so name "Unit 1" with url
    // "a.pdf" gives "Unit 1a.pdf". That id is replaced by indexId for types "0", "7", "3", "9" and
    // "20".
    val lesson = Lesson()
    lesson.lesson_id = name + url
    lesson.lesson_name = name
    lesson.fileSize = file_size
    lesson.setServerLesson(isServerLesson)
    lesson.workId = s_id
    lesson.lesson_type = ModuleRouter.getLessonType(iIpReModuleType, operator)
    if (TextUtils.equals(lesson.lesson_type, "0")) {
        //视频
        lesson.video_length = video_time
        lesson.url_download = download_url
        lesson.url_online = url
        lesson.lesson_id = indexId
        // When download_info is present it supplies media_id and videoKey. Its url replaces
        // download_url only when it is non-empty, so the download_url set just above stays as the
        // fallback.
        if (download_info != null) {
            lesson.media_id = download_info!!.id
            lesson.videoKey = download_info!!.key
            //有新格式的下载地址   优先使用新格式
            lesson.url_download = if (!download_info!!.url.isNullOrEmpty()) {
                download_info!!.url
            } else {
                //没有新格式的下载地址，使用老格式
                download_url
            }
        }
    } else {
        // Every type other than video downloads straight from url.
        lesson.url_download = url
    }
    // Type "7" items carry their PDFs as sub_files, built by covertLessonList from pdf_info. An
    // empty pdf_info gives an empty list, never null.
    if (TextUtils.equals(lesson.lesson_type, "7")) {
        val lessonOrderInfo = this.lessonOrderInfo
        val convertLessonList = covertLessonList(lessonOrderInfo)
        lesson.sub_files = convertLessonList
        lesson.lesson_id = indexId
    }


    if (TextUtils.equals(lesson.lesson_type, "9") || TextUtils.equals(
            lesson.lesson_type,
            "3"
        ) ||
        TextUtils.equals(lesson.lesson_type, "20")
    ) {
        // An is_playback of 1 sets offline_code to "1". Any other value leaves offline_code at the
        // Lesson default.
        if (is_playback == 1) {
            lesson.offline_code = "1"
        }

        lesson.lesson_id = indexId
        lesson.extend_xiaoyu = extend_xiaoyu
        // start_time and end_time are stored as strings, so a zero time becomes "0".
        lesson.start_time = start_time.toString()
        lesson.end_time = end_time.toString()
    }
    // download_enable and lessonOrderInfo are copied for every lesson type.
    lesson.downloadEnable = download_enable
    lesson.lessonOrderInfo = lessonOrderInfo
    return lesson
}

/** createLesson, keeping the lock state and lock prompt (a locked lesson is not played). */
fun IIPChildrenBean.createLessonWithLock(): Lesson {
    val lesson = createLesson()
    lesson.isLockIng = isLockIng
    lesson.lockTime = lock_prompt
    return lesson
}

/**
 * Takes density from the SDK-wide context. The formula (dp × density) + 0.5, truncated, rounds to
 * the nearest pixel. Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
 */
fun dip2px(dpValue: Float): Int {
    val scale = OnlineClassSDK.getContext().resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Uses the same formula as the top-level dip2px, but takes density from this view's resources
 * instead of the SDK context.
 */
fun View.dip2px(dpValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 加载远程网络图片
 *
 * @param url
 * @param context
 */
fun ImageView.loadUrl(url: String, context: Context) {
    // Glide ties the request to the given context. thumbnail(0.5f) first shows the same image at
    // half size, and crossFade fades the full image in over it.
    Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions().crossFade())
        .thumbnail(0.5f)
        .into(this)
}

/**
 * 加载远程网络图片,设置默认图片
 *
 * @param url
 * @param context
 */
fun ImageView.loadUrlWithDefault(url: String, context: Context, default: Int) {

    // Works like loadUrl, and also shows the drawable resource `default` as a placeholder until
    // the load finishes.
    Glide.with(context).load(url).placeholder(default).transition(DrawableTransitionOptions().crossFade()).thumbnail(0.5f)
        .into(this)
}

fun IIPChildrenBean.covertLessonList(
    lessonOrderInfo: LessonOrderInfo
): ArrayList<Lesson> {

    // Always returns a new list, which is empty when pdf_info is null or empty. Each entry becomes
    // a lesson of type "6" whose lesson_id and download URL are both the entry's url. Two entries
    // with the same url therefore get the same lesson_id. It attaches the lessonOrderInfo passed
    // in, not the receiver's.
    val lessons = ArrayList<Lesson>()
    if (pdf_info == null || pdf_info!!.isEmpty()) {
        return lessons
    }
    pdf_info?.forEach {
        val lesson = Lesson()
        lesson.lesson_id = it.url
        lesson.lesson_name = it.name
        lesson.fileSize = it.size.toString()
        lesson.url_download = it.url
        //pdf
        lesson.lesson_type = "6"
        lesson.iipPdfInfo = it
        val pdfInfo = PDFInfo2()
        pdfInfo.ID = it.id
        pdfInfo.name = it.name
        pdfInfo.size = it.size.toString()
        pdfInfo.url = it.url
        // extension holds the entry's id, name, size and url, serialized through PDFInfo2.toJson.
        // size is converted with toString both here and in fileSize.
        lesson.extension = pdfInfo.toJson()
        lesson.lessonOrderInfo = lessonOrderInfo
        lessons.add(lesson)
    }
    return lessons
}

fun IIPChildrenBean.covertLessonPdfList(
    listBean: ArrayList<IIPChildrenBean.PdfInfoBean>
): ArrayList<Lesson> {
    // Builds the same type "6" lessons as covertLessonList, with three differences. It reads from
    // listBean instead of pdf_info, it adds no PDFInfo2 extension, and it uses the receiver's
    // lessonOrderInfo instead of a parameter. An empty listBean returns an empty list at once.
    val lessons = ArrayList<Lesson>()

    if (ListUtils4.isEmpty(listBean)) {
        return lessons
    }
    listBean.forEach {
        val lesson = Lesson()
        lesson.lesson_id = it.url
        lesson.lesson_name = it.name
        lesson.fileSize = it.size.toString()
        lesson.url_download = it.url
        //pdf
        lesson.lesson_type = "6"
        lesson.iipPdfInfo = it
        // Each item is written into lessonOrderInfo.packagePdfInfo before that object is attached.
        // After the loop the field holds the last item of listBean.
        lessonOrderInfo.packagePdfInfo = it
        lesson.lessonOrderInfo = lessonOrderInfo
        lessons.add(lesson)
    }
    return lessons
}

/**
 * 是否可以下载，可回放直播 已结束
 * type = 6
 */
fun IIPChildrenBean.isCanDownloadLiveCourse(state: AppUtil.LivingState): Boolean {
    // The checks run in order and the first match wins. evaluation_flag 2, any non-null logs, or a
    // non-empty live_sub with an ended state (with or without replay) each return true before the
    // module check. After that, only module types 9 and 6 with operator other than 2 and inside
    // the package qualify, and then only in END_HAVE_REPLAY. Everything else returns false.
    if (evaluation_flag == 2) {
        return true
    }
    if (logs != null) {
        return true
    }
    if (!ListUtils4.isEmpty(live_sub) && (state == AppUtil.LivingState.END_HAVE_REPLAY || state == AppUtil.LivingState.END_NOT_HAVE_REPLAY)) {
        return true
    }
    if ((module_type == 9 || module_type == 6) && operator != 2 && !isOutIipLesson) { //过期并且有回放
        return state == AppUtil.LivingState.END_HAVE_REPLAY
    }
    return false
}

/**
 * 课时对象构建，下载管理使用
 * @return Lesson
 */
fun IIPChildrenBean.createIIpLessonForDownload(moduleType: Int): Lesson {

    // Maps moduleType to a lesson_type string: 1→"6", 2→"0", 4 and 5→"4", 7→"7", 9→"20", 6→"9".
    // Any other moduleType returns a Lesson with no fields set here. Every branch copies
    // evaluation_flag and logs.
    val lesson = Lesson()
    when (moduleType) {
        //pdf
        1 -> {
            lesson.lesson_id = indexId
            lesson.lesson_name = name
            lesson.fileSize = file_size
            lesson.lesson_type = "6"
            lesson.url_download = url
            lesson.lesson_evaluation_flag =
                    evaluation_flag
            lesson.logs = logs
        }

        //视频
        2 -> {
            lesson.lesson_id = indexId
            lesson.lesson_name = name
            lesson.fileSize = file_size
            lesson.url_download = download_url
            lesson.url_online = url
            lesson.video_length = video_time
            lesson.lesson_type = "0"
            lesson.lesson_evaluation_flag =
                    evaluation_flag
            lesson.logs = logs
            // Same download_info rule as createLesson: media_id and videoKey come from it, and its
            // url beats download_url only when non-empty.
            if (download_info != null) {
                lesson.media_id = download_info!!.id
                lesson.videoKey = download_info!!.key
                //有新格式的下载地址   优先使用新格式
                lesson.url_download = if (!download_info!!.url.isNullOrEmpty()) {
                    download_info!!.url
                } else {
                    //没有新格式的下载地址，使用老格式
                    download_url
                }
            }
        }

        4, 5 -> {
            lesson.lesson_id = indexId
            lesson.lesson_name = name
            lesson.fileSize = file_size
            lesson.url_download = url
            lesson.lesson_evaluation_flag =
                    evaluation_flag
            lesson.logs = logs
            lesson.lesson_type = "4"
            // correct_state is a string, and an empty or non-numeric value becomes 0. workId is
            // set only when isWorkLesson is true.
            lesson.correct_state = correct_state.toIntOrNull() ?: 0
            lesson.answer_enable =
                    answer_enable
            lesson.property =
                    property
            if (isWorkLesson) {
                lesson.workId = s_id
            }
        }

        7 -> { //pdf包
            // Builds a HandoutDirDownloadArg for the package. downloadId joins packageId and
            // menuId as text, so "12" and "34" give "1234", and that value becomes the lesson_id.
            // packageId is parsed to Int, with 0 for non-numeric input. sub_files come from
            // covertLessonPdfList over pdf_info.
            val convert = HandoutDirDownloadArg()
            val order = lessonOrderInfo
            convert.packageId = order.packageId.toIntOrNull() ?: 0
            convert.packageName = order.packageName
            convert.packageCover = order.packageUrl
            convert.downloadId = order.packageId + order.menuId
            convert.downloadName = name
            convert.jiangYiDirId = "$id"
            convert.jiangYiDirName = name
            convert.pdfInfos = pdf_info
            val convertLessonList: ArrayList<Lesson> = covertLessonPdfList(
                convert.pdfInfos
            )
            lesson.sub_files = convertLessonList
            lesson.lesson_name = convert.jiangYiDirName
            lesson.lesson_id = convert.downloadId
            lesson.lesson_type = "7"
            lesson.lesson_evaluation_flag =
                    evaluation_flag
            lesson.logs = logs
        }

        9 -> {
            lesson.lesson_type = "20"
            lesson.lesson_id = indexId
            lesson.extend_xiaoyu = extend_xiaoyu
            lesson.lesson_name = name
            lesson.room_id = room_id
            // livingState is computed once, when the lesson is created, so the lesson keeps the
            // state as of this call.
            lesson.livingState = AppUtil.getLivingState(this)
            lesson.lesson_evaluation_flag =
                    evaluation_flag
            lesson.logs = logs
            lesson.live_sub = live_sub
        }

        6 -> {
            lesson.lesson_type = "9"
            lesson.lesson_id = indexId
            lesson.extend_xiaoyu = extend_xiaoyu
            lesson.lesson_name = name
            lesson.lesson_evaluation_flag =
                    evaluation_flag
            lesson.logs = logs
            lesson.live_sub = live_sub
            lesson.room_id = room_id
            lesson.livingState = AppUtil.getLivingState(this)
        }
    }
    return lesson
}

/**
 * 课程对象转换
 * @return Lesson
 */
fun IIPChildrenBean.createIntoLesson(): Lesson {
    // Differs from createLesson in four ways. lesson_id is always indexId. For video,
    // download_info.url is used whenever download_info exists, with no fallback to download_url.
    // workId and the server-lesson flag are not set. The lock state and lock_prompt are copied, as
    // in createLessonWithLock.
    val lesson = Lesson()
    lesson.lesson_id = indexId
    lesson.lesson_name = name
    lesson.fileSize = file_size
    lesson.lesson_type = ModuleRouter.getLessonType(iIpReModuleType, operator)
    if (TextUtils.equals(
            lesson.lesson_type,
            "0"
        )
    ) {//视频
        lesson.video_length = video_time
        lesson.url_download = download_url
        lesson.url_online = url
        if (download_info != null) {
            lesson.media_id = download_info!!.id
            lesson.url_download = download_info!!.url
            lesson.videoKey = download_info!!.key
        }
    } else {
        lesson.url_download = url
    }
    if (TextUtils.equals(
            lesson.lesson_type,
            "7"
        )
    ) {
        val lessonOrderInfo = this.lessonOrderInfo
        val convertLessonList =
            covertLessonList(
                lessonOrderInfo
            )
        lesson.sub_files = convertLessonList
    }


    if (TextUtils.equals(
            lesson.lesson_type,
            "9"
        ) || TextUtils.equals(
            lesson.lesson_type,
            "3"
        ) ||
        TextUtils.equals(
            lesson.lesson_type,
            "20"
        )
    ) {
        if (is_playback == 1) {
            lesson.offline_code = "1"
        }
        lesson.extend_xiaoyu = extend_xiaoyu
        // Converts the times by string concatenation, which gives the same text as toString in
        // createLesson.
        lesson.start_time = "" + start_time
        lesson.end_time = "" + end_time
    }
    lesson.downloadEnable = download_enable
    lesson.lessonOrderInfo = lessonOrderInfo
    lesson.isLockIng = isLockIng
    lesson.lockTime = lock_prompt
    return lesson
}

fun ApiException.processApiException() {
    // Only codes 1, 2 and 4 call OnlineClassSDK.onForceOffline. Every other code is ignored.
    when (code) {
        1, 2, 4 -> {
            OnlineClassSDK.onForceOffline()
        }

        else -> {}
    }
}

/**
 * Precondition: animationId must give the ImageView an AnimationDrawable, or the cast throws
 * ClassCastException. When showing, it makes the view visible and starts the animation if it is
 * idle. When hiding, it stops the animation first and then sets the view to GONE.
 */
fun ImageView.startImageAnimal(animationId: Int, isVisible: Boolean) {
    setImageResource(animationId)
    val animationDrawable = drawable as AnimationDrawable
    if (isVisible) {
        visibility = View.VISIBLE
        if (!animationDrawable.isRunning) {
            //开始播放动画
            animationDrawable.start()
        }
    } else {
        if (animationDrawable.isRunning) {
            //结束播放动画
            animationDrawable.stop()
        }
        visibility = View.GONE
    }

}

/**
 * The text starts with name. For add-lesson items it appends a space and then a segment built from
 * name, with the add_lesson_done image when the live state has ended (with or without replay) and
 * add_lesson otherwise. Other items show only name.
 */
fun IIPChildrenBean.setIIpLessonName(name: String, nameTextView: TextView) {
    val b1 = SpanUtils2.create(name)
    val state = AppUtil.getLivingState(this)
    if (isAddLessonState) {  //new add lesson
        b1.appendText(" ")
        if (state == AppUtil.LivingState.END_HAVE_REPLAY || state == AppUtil.LivingState.END_NOT_HAVE_REPLAY) {
            b1.appendText(name)
                .setImageResource(R.drawable.add_lesson_done)
        } else {
            b1.appendText(name)
                .setImageResource(R.drawable.add_lesson)
        }
    }
    nameTextView.text = b1.build()
}

fun IIPChildrenBean.getTypeInfo(content: Context): CharSequence? {
    // Maps module_type to a label resource. Types 19 and 22 share home_work, and any value not
    // listed falls through to nwn_catalog_type_xinzeng. So despite the nullable return type, the
    // result is never null.
    return when (module_type) {
        2 -> {
            var video = content.getString(R.string.class_online_video)
            video
        }

        3 -> {
            var audio = content.getString(R.string.class_online_audio)
            audio
        }

        4 -> {
            val question = content.getString(R.string.class_online_paper)
            question
        }

        5 -> {
            val exercise = content.getString(R.string.class_online_question)
            exercise
        }

        1 -> {
            val pdf = content.getString(R.string.class_online_pdf)
            pdf
        }

        20 -> {
            val mockExam = content.getString(R.string.class_online_mock)
            mockExam
        }

        19 -> {
            val homework = content.getString(R.string.home_work)
            homework
        }

        22 -> {
            val multiWork = content.getString(R.string.home_work)
            multiWork

        }

        6 -> {
            val pdfPackage = content.getString(R.string.nwn_catalog_type_jiangyi)
            pdfPackage

        }

        else -> {
            content.getString(R.string.nwn_catalog_type_xinzeng)
        }
    }
}

/**
 * 绑定IIPChildrenBean数据
 */
fun BaseViewHolder.setIIPChildrenBeanInfo(mContext: Context, iipChildrenBean: IIPChildrenBean, showMenu:Boolean = true) {
    // Binds one catalog row in this order: name text and lock styling, then the completion badge,
    // then a branch on iIpReModuleType. That branch sets the type icon, a subtitle joined with the
    // item_line separator, and whether the menu icon shows. Branches 7, 19 and 20 and the fallback
    // register the menu click listener themselves and return early; all other branches reach the
    // final addOnClickListener. With showMenu false the menu icon stays hidden in every branch.
    val line = mContext.getString(R.string.item_line)
    val nameTextView = getView<TextView>(R.id.tv_iip_lesson_name)
    val name = iipChildrenBean.name
    iipChildrenBean.setIIpLessonName(name, nameTextView)
    // The lock state sets the name colour and the lock icon's visibility. The type icons below
    // also switch to their _lock variants.
    if (iipChildrenBean.isLockIng) {
        setTextColor(R.id.tv_iip_lesson_name, ContextCompat.getColor(mContext, R.color.text_black_99999))
        setGone(R.id.iv_iip_lesson_lock, true)
    } else {
        setTextColor(R.id.tv_iip_lesson_name, ContextCompat.getColor(mContext, R.color.common_black_333333))
        setGone(R.id.iv_iip_lesson_lock, false)
    }


    val state = AppUtil.getLivingState(iipChildrenBean)
    // LessonStatusManager.instance must be set before binding, or the !! throws. The label is
    // appended to the subtitle only when it is non-blank.
    val iipServerLabelInfo = LessonStatusManager.instance!!.getIIpServerLabelInfo(iipChildrenBean)

    val stringBuilder = StringBuilder()

    val fristltlNameIndex = getView<RearFirstLinearlayout>(R.id.ll_iip_lesson_name)
    val complete = getView<TextView>(R.id.tv_iip_lesson_name_work_complete)
    // The badge is skipped entirely when the layout has no completion view. rearFirst follows the
    // badge: it is on only when the server-lesson text is non-empty, always on for work lessons,
    // and off in the fallback case.
    if (complete != null) {
        //这段代码的主要作用是判断一个 bean 对象是否满足特定条件，然后根据不同情况设置完成文本框的显示状态和属性
        if (iipChildrenBean.isServerLesson && iipChildrenBean.service_info != null && iipChildrenBean.service_info!!.isNotEmpty() && iipChildrenBean.service_info!!.size > 0) {
            val unCompleteWorkText = iipChildrenBean.getUnCompleteWork()
            complete.visibility = if (unCompleteWorkText.isEmpty()) View.GONE else View.VISIBLE
            complete.text =
                    unCompleteWorkText
            fristltlNameIndex.rearFirst =
                    unCompleteWorkText.length > 0
        } else if (iipChildrenBean.isWorkLesson) {
            complete.visibility = View.VISIBLE
            fristltlNameIndex.rearFirst = true

            // Any correct_state other than 0 to 3 hides the badge, but leaves rearFirst set to
            // true.
            when (iipChildrenBean.correct_state.toInt()) {
                0 -> {  //未做
                    complete.text =
                        mContext.getString(R.string.home_work_undone)
                    complete.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.onlineclass_color_main
                        )
                    )
                    complete.setBackgroundResource(R.drawable.shape_bg_work_complete)
                }

                1 -> { //待批改
                    complete.text =
                        mContext.getString(R.string.home_work_wait_correct)
                    complete.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.f65d01
                        )
                    )
                    complete.setBackgroundResource(R.drawable.shape_bg_work_wait_do)
                }

                2 -> { //已批改
                    complete.text =
                        mContext.getString(R.string.home_work_finish)
                    complete.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.c517a51
                        )
                    )
                    complete.setBackgroundResource(R.drawable.shape_bg_work_has_done)
                }

                3 -> { //重做
                    complete.text =
                        mContext.getString(R.string.home_work_reject)
                    complete.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.onlineclass_color_main
                        )
                    )
                    complete.setBackgroundResource(R.drawable.shape_bg_work_redo)
                }

                else -> complete.visibility = View.GONE
            }
        } else {
            complete.visibility = View.GONE
            fristltlNameIndex.rearFirst = false
        }
    }
    when (iipChildrenBean.iIpReModuleType) {
        1 -> { //pdf
            setImageResource(
                R.id.iv_iip_lesson_type,
                if (iipChildrenBean.isLockIng) R.drawable.icon_file_lock else R.drawable.icon_file
            )

            stringBuilder.append(mContext.getString(R.string.class_online_pdf))
            // The size gets a literal "M" suffix, so file_size "2.5" appears after the separator
            // as "2.5M".
            if (iipChildrenBean.file_size != null && iipChildrenBean.file_size.isNotEmpty()) {
                stringBuilder.append(line)
                stringBuilder.append(iipChildrenBean.file_size)
                stringBuilder.append("M")
            }
            if (iipServerLabelInfo.isNotEmpty() && !iipServerLabelInfo.isBlank()) {  //服务包
                stringBuilder.append(line)
                stringBuilder.append(iipServerLabelInfo)
            }
            setText(R.id.tv_iip_lesson_type, stringBuilder.toString())
            setGone(R.id.iv_iip_lesson_menu, iipChildrenBean.isCanDownloadFile() && showMenu)
        }
        2 -> { //视频
            setImageResource(
                R.id.iv_iip_lesson_type,
                if (iipChildrenBean.isLockIng) R.drawable.icon_video_lock else R.drawable.icon_video
            )
            setText(R.id.tv_iip_lesson_type, mContext.getString(R.string.class_online_video))
            val video = mContext.getString(R.string.class_online_video)
            stringBuilder.append(video)
            // formatCount turns video_time into text, and a result of "0" counts as no duration
            // and is left out. The last-play percentage is skipped for add-lesson items and
            // whenever it comes back empty.
            val finishCount = AppUtil.formatCount(iipChildrenBean.video_time)
            if (finishCount != "0") {
                stringBuilder.append(line)
                stringBuilder.append(finishCount)
            }
            if (!iipChildrenBean.isAddLessonState) {
                val lastPlayPercentage =
                    LessonStatusManager.instance!!.getLastPlayPercentage(iipChildrenBean.indexId)
                if (lastPlayPercentage.isNotEmpty()) {
                    stringBuilder.append(line)
                    stringBuilder.append(lastPlayPercentage)
                }
            }
            if (iipServerLabelInfo.isNotEmpty() && !iipServerLabelInfo.isBlank()) {  //服务包
                stringBuilder.append(line)
                stringBuilder.append(iipServerLabelInfo)
            }
            setText(R.id.tv_iip_lesson_type, stringBuilder.toString())
            setGone(R.id.iv_iip_lesson_menu, iipChildrenBean.isCanDownloadVideo() && showMenu)
        }
        4 -> { //练习
            if (iipChildrenBean.isLockIng) {
                setImageResource(
                    R.id.iv_iip_lesson_type,
                    if (iipChildrenBean.isWorkLesson) R.drawable.icon_work_type_lock else R.drawable.icon_question_lock
                )
            } else {
                setImageResource(
                    R.id.iv_iip_lesson_type,
                    if (iipChildrenBean.isWorkLesson) R.drawable.icon_work_type else R.drawable.icon_question
                )
            }
            setGone(R.id.iv_iip_lesson_menu,  iipChildrenBean.isCanDownloadPaper() && showMenu)
            // Work lessons use workLabel and all others use the question label. The length checks
            // before each separator stop the subtitle from starting with a separator when
            // workLabel is empty.
            stringBuilder.append(if (iipChildrenBean.isWorkLesson) iipChildrenBean.workLabel else mContext.getString(R.string.class_online_question))
            if (iipServerLabelInfo.isNotEmpty() && !iipServerLabelInfo.isBlank()) {
                if (stringBuilder.length > 0) {
                    stringBuilder.append(line)
                }
                stringBuilder.append(iipServerLabelInfo)
            }
            if (iipChildrenBean.isWorkLesson) {
                if (iipChildrenBean.end_submit_time != null && iipChildrenBean.end_submit_time.isNotEmpty()) {
                    if (stringBuilder.length > 0) {
                        stringBuilder.append(line)
                    }
                    stringBuilder.append(iipChildrenBean.end_submit_time)
                    stringBuilder.append((mContext.getString(R.string.home_work_commit)))
                }
            }
            // The subtitle view shows only when something was collected; its text is set on the
            // next line.
            setGone(R.id.tv_iip_lesson_type, stringBuilder.isNotEmpty())
            setText(R.id.tv_iip_lesson_type, stringBuilder.toString())
        }
        5 -> { //多重批改
            if (iipChildrenBean.isLockIng) {
                setImageResource(
                    R.id.iv_iip_lesson_type,
                    if (iipChildrenBean.isWorkLesson) R.drawable.icon_work_type_lock else R.drawable.icon_question_lock
                )
            } else {
                setImageResource(
                    R.id.iv_iip_lesson_type,
                    if (iipChildrenBean.isWorkLesson) R.drawable.icon_work_type else R.drawable.icon_question
                )
            }
            // Same layout as the branch above, except the menu depends on isCanSeeExercise instead
            // of isCanDownloadPaper.
            setGone(R.id.iv_iip_lesson_menu, iipChildrenBean.isCanSeeExercise() && showMenu)
            stringBuilder.append(if (iipChildrenBean.isWorkLesson) iipChildrenBean.workLabel else mContext.getString(R.string.class_online_question))
            if (iipServerLabelInfo.isNotEmpty() && !iipServerLabelInfo.isBlank()) {
                if (stringBuilder.length > 0) {
                    stringBuilder.append(line)
                }
                stringBuilder.append(iipServerLabelInfo)
            }
            if (iipChildrenBean.isWorkLesson) {
                if (iipChildrenBean.end_submit_time != null && iipChildrenBean.end_submit_time.isNotEmpty()) {

                    if (stringBuilder.length > 0) {
                        stringBuilder.append(line)
                    }
                    stringBuilder.append(iipChildrenBean.end_submit_time)
                    stringBuilder.append((mContext.getString(R.string.home_work_commit)))
                }
            }
            setGone(R.id.tv_iip_lesson_type, stringBuilder.isNotEmpty())
            setText(R.id.tv_iip_lesson_type, stringBuilder.toString())
        }
        6, //回放直播 交互直播
        9 -> {//直播
            //回播直播显示回播 标记 其它的都显示交互直播
            if (state == AppUtil.LivingState.END_HAVE_REPLAY) {
                setImageResource(
                    R.id.iv_iip_lesson_type,
                    if (iipChildrenBean.isLockIng) R.drawable.icon_lesson_living_replay_lock else R.drawable.icon_lesson_living_replay
                )
                stringBuilder.append(mContext.getString(R.string.class_online_replay))
            } else {
                // Inside this shared branch, module_type (not iIpReModuleType) decides between the
                // interactive and the large live icon.
                if (iipChildrenBean.module_type == 9) {  //交互直播
                    setImageResource(
                        R.id.iv_iip_lesson_type,
                        if (iipChildrenBean.isLockIng) R.drawable.icon_lesson_living_lock else R.drawable.icon_lesson_living
                    )
                    stringBuilder.append(mContext.getString(R.string.interact))
                } else {  //大直播
                    setImageResource(
                        R.id.iv_iip_lesson_type,
                        if (iipChildrenBean.isLockIng) R.drawable.icon_big_live_lock else R.drawable.icon_big_live
                    )
                    stringBuilder.append(mContext.getString(R.string.class_online_live))
                }
            }
            var timeAndPlayBack = ""
            // The time range is added only when the state is valid and both timestamps are
            // non-zero. The start date and the start and end clock times fill the
            // nwn_catalog_type_living_time_point string.
            if (state != AppUtil.LivingState.INVALID  //时间有效的才添加 时间
                && iipChildrenBean.getStart_time() != 0L && iipChildrenBean.getEnd_time() != 0L
            ) {
                timeAndPlayBack = mContext.getString(
                    R.string.nwn_catalog_type_living_time_point,
                    DateTimeUtils.formatDateDot(iipChildrenBean.getStart_time()),
                    TimeFormatUtils2.formatTime(iipChildrenBean.getStart_time()),
                    TimeFormatUtils2.formatTime(iipChildrenBean.getEnd_time())
                )
            }

            // Two spaces are always appended, so timeAndPlayBack is never empty. The isBlank check
            // below drops it when neither a time nor a play percentage was added. Add-lesson items
            // and operator 2 get no percentage.
            if (!iipChildrenBean.isAddLessonState && iipChildrenBean.operator != 2) { //add lesson
                timeAndPlayBack += "  " + LessonStatusManager.instance!!.getLastPlayPercentage(iipChildrenBean.indexId)
            } else {
                timeAndPlayBack += "  "
            }

            if (timeAndPlayBack.isNotEmpty() && !timeAndPlayBack.isBlank()) {
                stringBuilder.append(line)
                stringBuilder.append(timeAndPlayBack)
            }

            if (iipServerLabelInfo.isNotEmpty() && !iipServerLabelInfo.isBlank()) {
                stringBuilder.append(line)
                stringBuilder.append(iipServerLabelInfo)
            }
            setText(R.id.tv_iip_lesson_type, stringBuilder.toString())
            setGone(
                R.id.iv_iip_lesson_menu,
                iipChildrenBean.isCanDownloadLiveCourse(state) && showMenu
            )
        }
        7 -> {  //pdf 讲义
            setImageResource(
                R.id.iv_iip_lesson_type,
                if (iipChildrenBean.isLockIng) R.drawable.icon_pdf_lock else R.drawable.icon_pdf
            )
            setGone(R.id.iv_iip_lesson_menu, iipChildrenBean.isCanDownloadFdfPackage() && showMenu)
            stringBuilder.append(mContext.getString(R.string.pdf_package))
            if (iipServerLabelInfo.isNotEmpty() && !iipServerLabelInfo.isBlank()) {
                stringBuilder.append(line)
                stringBuilder.append(iipServerLabelInfo)
            }
            setText(R.id.tv_iip_lesson_type, stringBuilder.toString())
            addOnClickListener(R.id.iv_iip_lesson_menu)
            return
        }

        19 ->{ //全科作业下面的作业项
            setImageResource(R.id.iv_iip_lesson_type,
                if (iipChildrenBean.isLockIng) R.drawable.icon_server_item_lock else R.drawable.icon_server_item
            )
            setText(R.id.tv_iip_lesson_type,  mContext.getString(R.string.work_package))
            setGone(R.id.iv_iip_lesson_menu, false)
            addOnClickListener(R.id.iv_iip_lesson_menu)
            return
        }

        20 -> { //模考考试
            setImageResource(
                R.id.iv_iip_lesson_type,
                if (iipChildrenBean.isLockIng) R.drawable.icon_mock_lock else R.drawable.icon_mock
            )
            setText(R.id.tv_iip_lesson_type, mContext.getString(R.string.class_online_mock))

            stringBuilder.append(mContext.getString(R.string.class_online_mock))
            // The times are in seconds and are multiplied by 1000 for DateUtils2.
            // formatStartEndTime supplies the end part, which shrinks to HH:mm when the
            // day-of-month matches.
            if (iipChildrenBean.getStart_time() != 0L && iipChildrenBean.getEnd_time() != 0L) {
                stringBuilder.append(line)
                stringBuilder.append(DateUtils2.formatDate(iipChildrenBean.getStart_time() * 1000, "yyyy.MM.dd HH:mm"))
                stringBuilder.append(" — ")
                stringBuilder.append(formatStartEndTime(iipChildrenBean.getStart_time(), iipChildrenBean.getEnd_time()))
            }
            setText(R.id.tv_iip_lesson_type, stringBuilder.toString())
            setGone(R.id.iv_iip_lesson_menu, false)
            addOnClickListener(R.id.iv_iip_lesson_menu)
            return
        }
        else -> {
            // Any other type gets the generic icon, the text "--" and no menu icon, but the click
            // listener is still registered.
            setImageResource(R.id.iv_iip_lesson_type, R.mipmap.ic_catalog_type_xinzeng)
            setText(R.id.tv_iip_lesson_type, "--") // 占位符
            setGone(R.id.iv_iip_lesson_menu, false)
            addOnClickListener(R.id.iv_iip_lesson_menu)
            return
        }
    }

    addOnClickListener(R.id.iv_iip_lesson_menu)
}

fun formatStartEndTime(startTime: Long, endTime: Long): String {
    // Both inputs are epoch seconds. Each is formatted as "dd" in the default time zone and the
    // two strings are compared. When they match, the end time shows as HH:mm; otherwise it shows
    // as MM.dd HH:mm.
    val format = SimpleDateFormat("dd")
    // 时间以秒为单位，按毫秒比较是否同一天
    if (format.format(startTime * 1000).equals(format.format(endTime * 1000))) {
        return DateUtils2.format(endTime * 1000, "HH:mm")
    }
    return DateUtils2.format(endTime * 1000, "MM.dd HH:mm")
}
