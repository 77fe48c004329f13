package com.dalrotia.data.bean

import androidx.annotation.Keep

/** One row of the navigation filter and its labels. */
@Keep
data class HasSpecifiChildren(
    var specifi_id: Int = 0,
    var specifi_name: String = "",
    var specifi_desc: String = "",
    var child: MutableList<Child> = mutableListOf()
)
