package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/** The today-live component: its title, whether "more" shows, the more-list type and the days. */
@Keep
data class TodayLiveBean(
    var title: String? = "",
    var more: Int = 0,
    var show_type: Int = 0,
    var list: ArrayList<OneDayLive> = arrayListOf()
) : Serializable
