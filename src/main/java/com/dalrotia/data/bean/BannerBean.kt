package com.dalrotia.data.bean

import androidx.annotation.Keep

/**
 * The banner component: title row, loop speed (seconds), image height, text and indicator
 * placement (1 to 3), its "more" link and its slides.
 */
@Keep
data class BannerBean(
    var isVisible: Boolean = false,
    var title: String = "",
    var subtitle: String = "",
    var speed: Int = 3,
    var imgHeightSet: Int = 0,
    var imgShade: Int = 0,
    var slidePos: Int = 0,
    var fontColor: Int = 0,
    var fontHor: Int = 0,
    var fontVer: Int = 0,
    var slideHor: Int = 0,
    var moreSetting: MoreSetting = MoreSetting(),
    var items: ArrayList<Item>? = null
) {
    @Keep
    data class MoreSetting(
        var isVisibile: Boolean = false,
        var customText: String = "",
        var url: CommonUrlBean? = null
    )

    @Keep
    data class Item(
        var img: String = "",
        var name: String = "",
        var discription: String = "",
        var url: CommonUrlBean = CommonUrlBean()
    )
}
