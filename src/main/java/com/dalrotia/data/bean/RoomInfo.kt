package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/** The course module a live room belongs to. */
@Keep
data class RoomInfo(
    var packageId: String = "",
    var menuId: Int = 0,
    var orderNum: String = "",
    var coding: String = ""
) : Serializable
