package com.dalrotia.data.bean

import androidx.annotation.Keep

/** The category the navigation opens on. */
@Keep
data class DefaultChildren(
    var id: Int = 0,
    var title: String = "",
    var subTitle: String = "",
    var url: CommonUrlBean? = null
)
