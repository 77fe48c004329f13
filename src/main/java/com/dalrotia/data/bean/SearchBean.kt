package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/** The search box of the navigation: its hint, whether it shows and the logos beside it. */
@Keep
data class SearchBean(
    var name: String = "",
    var topDisplay: Int = 0,
    var searchLogo: MutableList<SearchLogoBean> = mutableListOf()
) : Serializable
