package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/** Whether the user has bought an item, and the course (system sn) it opens once bought. */
@Keep
data class BuyStatus(
    var is_buy: Int = 0,
    var systemSn: String = ""
) : Serializable
