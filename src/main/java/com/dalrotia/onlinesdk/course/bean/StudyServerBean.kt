package com.dalrotia.onlinesdk.course.bean

import java.io.Serializable

/**
 * srv[0] holds the course-support items and srv[1] the class-server items, as read by the checks
 * below.
 */
data class StudyServerBean(val map: List<SearchBean>,
                            val srv: List<List<Srv>>) : Serializable {

    /**
     * This is true when the second srv group has an item with show 1, or when map has any entry.
     */
    fun hasClassServer() = isClassServer() || map.isNotEmpty()
    /**
     * srv 第一组中是否有需要显示的项；
     */
    fun hasCourseSupport() = srv?.isNotEmpty() == true && srv[0].run {
        return@run isNotEmpty() && any { it.show == 1 }
    }

    /**
     * srv 第一组中是否有未读消息（count 大于 0）；
     */
    fun hasCourseSupportRedPoint() = srv?.isNotEmpty() == true && srv[0].run {
        return@run isNotEmpty() && any { it.count.toInt() > 0 }
    }

    /**
     * srv 第二组中是否有未读消息（count 大于 0）；
     */
    fun hasClassServerRedPoint() = srv?.isNotEmpty() == true && srv[1].run {
        return@run isNotEmpty() && any { it.count.toInt() > 0 }
    }

    /**
     * srv 第二组中是否有需要显示的项；
     */
    fun isClassServer() = srv?.isNotEmpty() == true && srv[1].run {
        return@run isNotEmpty() && any { it.show == 1 }

    }
}
