package com.dalrotia.data.bean

import androidx.annotation.Keep

/** One label of a filter row; click_status tells whether it is chosen. */
@Keep
data class Child(
    var id: Int = 0,
    var specifi_id: Int = 0,
    var level: Int = 0,
    var name: String = "",
    var click_status: Boolean = false,
    var child: MutableList<Child> = mutableListOf()
)
