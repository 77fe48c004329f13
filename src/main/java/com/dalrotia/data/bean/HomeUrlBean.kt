package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A link as the host opens it: the fields of a component link (CommonUrlBean), the goods link,
 * and whether it came from the navigation bar (nav).
 */
@Keep
data class HomeUrlBean(
    var goods_shop_id: Int = 0,
    var id: Int = 0,
    var internal_link: Int = 0,
    var jump_type: Int = 0,
    var link_content: String = "",
    var link_type: Int = 0,
    var spu_id: String? = "",
    var link_articel: String? = "",
    var link_goods: String? = "",
    var link_goods19: String? = "",
    var link_wxgoods: String = "",
    var page_id: String? = "",
    var page_type: String? = "",
    var shop_id: String? = "",
    var station_id: String? = "",
    var title: String? = "",
    var nav: Boolean = false
) : Serializable
