/*
 * Picks a localized label for a course child node. module_type is checked before iIpReModuleType.
 * For question modules 4 and 5 the type string decides between homework and question, with the two
 * modules using opposite codes.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean

/**
 * 课程小节的类型标签，与服务包列表的标签一致：模块 22 与作业类为“作业”，4/5 其余为“题”，6 直播，9 互动，
 * 1 PDF，2 视频，7 PDF 课程包，其他为新增类型。
 */
fun getLessonTypeText(bean: IIPChildrenBean, context: Context): String {
    if (bean.module_type == 22) return context.getString(R.string.home_work)
    return context.getString(
        when (bean.iIpReModuleType) {
            // For module 4, type "1" is homework; any other value, null included, is a question.
            4 -> if (TextUtils.equals(bean.type, "1")) R.string.home_work else R.string.class_online_question
            // Module 5 flips the rule: only type "0" is homework.
            5 -> if (TextUtils.equals(bean.type, "0")) R.string.home_work else R.string.class_online_question
            6 -> R.string.class_online_live
            9 -> R.string.interact
            1 -> R.string.class_online_pdf
            2 -> R.string.class_online_video
            7 -> R.string.pdf_package
            else -> R.string.nwn_catalog_type_xinzeng
        }
    )
}
