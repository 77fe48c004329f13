package com.dalrotia.data.bean

import androidx.annotation.Keep

/** The cube (grid of image links) component: title row, height, and its pages of links. */
@Keep
data class CubeBean(
    var isVisible: Boolean = false,
    var title: String = "",
    var subtitle: String = "",
    var imgHeightSet: Int = 0,
    var slideHor: Int = 0,
    var items: ArrayList<Item> = arrayListOf()
) {
    @Keep
    data class Item(
        var pageRows: Int = 0,
        var pageColumns: Int = 0,
        var imgWidth: Int = 0,
        var imgHeight: Int = 0,
        var children: ArrayList<Child>? = null
    )

    @Keep
    data class Child(
        var img: String = "",
        var url: CommonUrlBean = CommonUrlBean()
    )
}
