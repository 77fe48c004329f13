package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A search box: its hint (name) and where it sits (namePos), whether it shows, its logos, whether
 * recommendations (s_rec_show) and the title show, where goods come from and the hot keys (s_key).
 */
@Keep
data class SearchBean(
    var name: String = "",
    var topDisplay: Int = 0,
    var searchLogo: MutableList<SearchLogoBean> = mutableListOf(),
    var id: Int = 0,
    var namePos: Int = 0,
    var logoHid: Int = 0,
    var logoUrl: String = "",
    var s_rec_show: Int = 0,
    var title_show: Int = 0,
    var s_goods_from: Int = 0,
    var s_key: ArrayList<String>? = null
) : Serializable
