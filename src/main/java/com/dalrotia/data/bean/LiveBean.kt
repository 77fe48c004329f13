/*
 * Holds one record's times, names, id lists and status flags as a serializable data class whose
 * fields all have defaults, and reduces the goods id list to a single id for callers.
 */
package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keeps the class and its snake_case member names from being removed or renamed by code shrinking.
 */
@Keep
data class LiveBean(
    var end_time: Long = 0,
    var id: Int = 0,
    var live_name: String? = "",
    var start_time: Long = 0,
    var area: ArrayList<String> = arrayListOf(),
    var category: ArrayList<String> = arrayListOf(),
    var price: ArrayList<Int> = arrayListOf(),
    var liveStatusText: String? = "",
    var liveStatus: Int = 0,
    var isFree: Boolean = false,
    var recommend_id: Int = 0,
    var room_id: String = "",
    var source_id: String = "",
    var goods_id: ArrayList<String> = arrayListOf(),//直播商品id
    var topping: Int = 0//是否置顶
) : Serializable {


    // First goods id, or "0" when there is none
    fun getGoodsId(): String {
        // Example: ["12", "7"] gives "12" and an empty list gives "0"; ids after the first are
        // ignored.
        return when (goods_id.isNullOrEmpty()) {
            true -> "0"
            false -> goods_id[0]
        }
    }
}
