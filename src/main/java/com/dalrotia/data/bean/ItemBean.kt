package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/** A product (goods) item a component shows: ids, name and whether it has specifications. */
@Keep
data class ItemBean(
    var id: Int = 0,
    var name: String? = "",
    var spu_id: String? = "",
    var goods_shop_id: Int = 0,
    var has_specification: Int = 0
) : Serializable
