package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/** The lives of one day: the day's label (e.g. "3月5日") and its lives. */
@Keep
data class OneDayLive(
    var date: String = "",
    var live_info: ArrayList<LiveBean> = arrayListOf()
) : Serializable
