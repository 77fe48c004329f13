package com.dalrotia.cp_search

/**
 * What a search bar shows: its hint (name) and where it sits (namePos 1 = left), the logo beside it
 * (shown when logoHid is 1), whether recommendations show, where goods come from, the hot keys,
 * and the object reported when the bar is tapped. id -1000 means no search bar.
 */
class SearchEntity {
    var id: Int = -1000
    var name: String? = ""
    var namePos: Int = 0
    var logoHid: Int = 0
    var logoUrl: String = ""
    var s_rec_show: Int = 0
    var s_goods_from: Int = 0
    var s_key: ArrayList<String>? = null
    var urlObj: Any? = null
}
