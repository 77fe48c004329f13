package com.dalrotia.data.bean

import androidx.annotation.Keep

/**
 * The home navigation: without a global navigation the page ids lead straight to one page.
 */
@Keep
data class RNavigationDataBean(
    var exam_id: Int = 0,
    var shop_id: Int = 0,
    var station_id: Int = 0,
    var page_id: Int = 0,
    var has_globalNav: Boolean = false,
    var globalNav: GlobalNav = GlobalNav()
)
