package com.dalrotia.data.bean

import androidx.annotation.Keep

/** The pop-up ad component: how often a day it may pop, and the page's dialog. */
@Keep
data class AdDetailBean(
    var popup_maxdaytimes: Int = 0,
    var page: Page = Page()
) {
    @Keep
    data class Page(
        var id: Int = 0,
        var popup_maxdaytimes: Int = 0,
        var dialog: Dialog? = null
    )

    @Keep
    data class Dialog(
        var id: Int = 0,
        var img: String = "",
        var popup_maxdaytimes: Int = 0,
        var url: Url = Url()
    )

    /** Where the ad links to; every field present, as the ad manager takes them. */
    @Keep
    data class Url(
        var goods_shop_id: Int = 0,
        var id: Int = 0,
        var internal_link: Int = 0,
        var jump_type: Int = 0,
        var link_content: String = "",
        var link_type: Int = 0,
        var spu_id: String = "",
        var link_articel: String = "",
        var link_goods19: String = "",
        var link_wxgoods: String = "",
        var page_id: String = "",
        var page_type: String = "",
        var shop_id: String = "",
        var station_id: String = "",
        var title: String = ""
    )
}
