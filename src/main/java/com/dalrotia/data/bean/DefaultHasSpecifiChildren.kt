package com.dalrotia.data.bean

import androidx.annotation.Keep

/** The labels the navigation filter opens on, path being their names joined with "-". */
@Keep
data class DefaultHasSpecifiChildren(
    var path: String = "",
    var exam_id: String = "",
    var url: CommonUrlBean? = null
)
