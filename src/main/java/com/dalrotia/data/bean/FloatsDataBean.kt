package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A floating button of a page: its images closed (img_up) and open (img_down), its type (2 opens a
 * list of items, any other is a single bar) and its items with their links.
 */
@Keep
data class FloatsDataBean(
    var id: Int = 0,
    var type: Int = 0,
    var img_up: String = "",
    var img_down: String = "",
    var items: ArrayList<FloatItemBean> = arrayListOf()
) : Serializable

@Keep
data class FloatItemBean(
    var id: Int = 0,
    var name: String = "",
    var img: String = "",
    var url: CommonUrlBean = CommonUrlBean()
) : Serializable
