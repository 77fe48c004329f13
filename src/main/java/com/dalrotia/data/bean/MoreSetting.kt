package com.dalrotia.data.bean

import androidx.annotation.Keep

/** A component's "more" link: whether it shows, its text, style and where it opens. */
@Keep
data class MoreSetting(
    var visible: Boolean = false,
    var customText: String? = "",
    var styleType: Int = 0,
    var fontsize: Float = 0f,
    var url: CommonUrlBean = CommonUrlBean()
)
