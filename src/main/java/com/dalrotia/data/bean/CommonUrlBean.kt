package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Where a component item links to: link_type/internal_link/jump_type pick the kind of page, the
 * other fields carry its ids.
 */
@Keep
data class CommonUrlBean(
    var goods_shop_id: Int = 0,
    var id: Int = 0,
    var internal_link: Int = 0,
    var jump_type: Int = 0,
    var link_content: String? = "",
    var link_type: Int = 0,
    var spu_id: String? = "",
    var link_articel: String? = "",
    var link_goods19: String? = "",
    var link_wxgoods: String? = "",
    var page_id: String? = "",
    var page_type: String? = "",
    var shop_id: String? = "",
    var station_id: String? = "",
    var title: String? = ""
) : Serializable
