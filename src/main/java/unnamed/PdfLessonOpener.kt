package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalrotia.onlinesdk.course.bean.PDFLesson
import com.dalrotia.onlinesdk.course.ui.activity.PdfShowActivity
import com.dalrotia.onlinesdk.course.ui.activity.SelfHelpClassesActivity
import com.dalrotia.onlinesdk.mine.agreement_manager.ui.activity.AgreementInfoActivity
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.dalrotia.onlinesdk.studyrecord.StudyRecordCollectActivity
import com.dalrotia.onlinesdk.studyrecord.ui.activity.StudyReportH5JavaActivity

/**
 * Opens the study centre's pages: a handout or lesson PDF, an order's course info, a study report,
 * the collection, self-service class opening, agreements, a fragment page by class name, and the
 * WeChat group of a goods (through the host app's mini program).
 */
object PdfLessonOpener {

    /** PdfShowActivity shows the handout when pdfLesson is given, otherwise the lesson's PDF. */
    @JvmStatic
    fun open(context: Context, pdfLesson: PDFLesson?, lesson: Lesson?) {
        val bundle = Bundle()
        bundle.putSerializable("pdf_lesson", pdfLesson)
        bundle.putSerializable("lesson", lesson)
        context.startActivity(Intent(context, PdfShowActivity::class.java).putExtras(bundle))
    }

    @JvmStatic
    fun openPdf(context: Context, pdfLesson: PDFLesson?, lesson: Lesson?) = open(context, pdfLesson, lesson)

    @JvmStatic
    fun openLesson(context: Context, pdfLesson: PDFLesson?, lesson: Lesson?) = open(context, pdfLesson, lesson)

    /** The course info page of an order (business id -1: none). */
    @JvmStatic
    fun open(context: Context, systemOrder: String?, businessId: Int) = CourseOrderNavigator.open(context, systemOrder, businessId)

    @JvmStatic
    fun openLesson(context: Context, systemOrder: String?, businessId: Int) = open(context, systemOrder, businessId)

    /** As above, with the business id as the class's coding string. */
    @JvmStatic
    fun openLesson(context: Context, systemOrder: String?, coding: String?) = open(context, systemOrder, coding?.toIntOrNull() ?: -1)

    @JvmStatic
    fun openReport(context: Context, url: String?) {
        context.startActivity(Intent(context, StudyReportH5JavaActivity::class.java).putExtra("study_report_url", url))
    }

    @JvmStatic
    fun openCollection(context: Context) {
        context.startActivity(Intent(context, StudyRecordCollectActivity::class.java))
    }

    @JvmStatic
    fun openSelfStudy(context: Context, systemOrder: String?) {
        context.startActivity(Intent(context, SelfHelpClassesActivity::class.java).putExtra("system_order_num", systemOrder))
    }

    @JvmStatic
    fun openAgreement(context: Context) {
        context.startActivity(Intent(context, AgreementInfoActivity::class.java))
    }

    @JvmStatic
    fun openFragmentPage(context: Context, title: String?, fragmentClassName: String) {
        context.startActivity(Intent(context, FragmentPageActivity::class.java)
            .putExtra("title", title).putExtra("fragment", fragmentClassName))
    }

    @JvmStatic
    fun openQrLink(context: Context, goodsPriId: String, qrLink: String) {
        OnlineClassSDK.onlineClassClickListener?.openMiniProgram(context, goodsPriId, qrLink)
    }
}
