package com.dalrotia.data.bean

import androidx.annotation.Keep

/** One category of the navigation, with its sub-categories unless it is a leaf. */
@Keep
data class Children(
    var id: Int = 0,
    var name: String = "",
    var depth: Int = 1,
    var isLeaf: Boolean = true,
    var url: CommonUrlBean? = null,
    var children: MutableList<Children> = mutableListOf()
)
