/*
 * Carries a service package response and turns its nested course list into an expandable tree.
 */
package com.dalrotia.facetoface.bean

import com.dalrotia.onlinesdk.course.bean.IIPLessonBean

/** 面授服务包：名称、闯关提示、闯关进度、课程树（service_info 为下级） */
data class F2FServerPackageBean(
    var name: String? = null,
    var alertname: String? = null,
    var through: Through? = null,
    var list: List<IIPLessonBean.IIPListBean.IIPChildrenBean>? = null
) {
    /** 闯关进度：当前小节、已完成数、总数 */
    data class Through(var current: IIPLessonBean.IIPListBean.IIPChildrenBean? = null, var finish_num: Int = 0, var total: Int = 0)

    /** 自 level 起逐层标出层级：有下级的为分组行（0），其余为课程行（1） */
    fun resetDataInfo(level: Int, items: List<IIPLessonBean.IIPListBean.IIPChildrenBean>?) {
        items?.forEach {
            it.level = level
            val children = it.service_info
            if (children.isNullOrEmpty()) {
                it.itemType = 1
            } else {
                it.itemType = 0
                // Each child gets a back-link to its parent before recursing, so one call on the
                // top list links the whole tree.
                children.forEach { child -> child.parentIIPChildrenBean = it }
                it.subItems = children
                // Depth grows by one per level: called with 0, top rows get 0, their children 1,
                // grandchildren 2.
                resetDataInfo(level + 1, children)
            }
        }
    }
}
