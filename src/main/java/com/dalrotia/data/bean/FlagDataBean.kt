package com.dalrotia.data.bean

import androidx.annotation.Keep

/** The flag (tabs of labels) component: title row, label look, and its groups of labels. */
@Keep
data class FlagDataBean(
    var isVisible: Boolean = false,
    var title: String = "",
    var titleFontSize: Int = 0,
    var labelFontSize: Int = 0,
    var labelColor: Int = 0,
    var labelLine: Int = 0,
    var styleType: Int = 0,
    var layouts: Int = 0,
    var childrenGroup: ArrayList<Group> = arrayListOf()
) {
    /** A tab: a single label (isLabelGroup 0) or a group of labels (1). */
    @Keep
    data class Group(
        var isLabelGroup: Int = 0,
        var name: String = "",
        var list: ArrayList<Node> = arrayListOf()
    )

    /** A label; content is the JSON of the components shown under it. */
    @Keep
    data class Node(
        var id: Int = 0,
        var name: String = "",
        var more_style: Int = 0,
        var content: Any? = null
    )
}
