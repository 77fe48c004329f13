/*
 * A list row whose adapter view type is its mutable uiType.
 */
package com.dalrotia.onlinesdk.course.study.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeHeaderBean(
    var uiType: Int
) : MultiItemEntity {
    override fun getItemType(): Int = uiType
}
