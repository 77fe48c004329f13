/*
 * Builds the download menu's Lesson from a course child node, changing only the lesson type.
 */
package unnamed

import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean
import com.dalrotia.onlinesdk.old.bean.Lesson

/** 下载菜单用的课件：与 createLessonWithLock 相同，课件类型按给定的模块类型取 */
fun IIPChildrenBean.createLessonForDownload(moduleType: Int): Lesson {
    val lesson = createLessonWithLock()
    // The type comes from the given module type and this node's operator, replacing whatever
    // createLessonWithLock set.
    lesson.lesson_type = ModuleRouter.getLessonType(moduleType, operator)
    return lesson
}
