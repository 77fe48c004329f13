/*
 * A selectable area node with nested child areas; parentPosition defaults to -1.
 */
package com.dalrotia.data.bean

import androidx.annotation.Keep

@Keep
data class AreaBean(
    var province: String = "",
    var isSlected:Boolean = false,
    var parentPosition:Int = -1,
    var childData:MutableList<AreaBean> = mutableListOf()
)
