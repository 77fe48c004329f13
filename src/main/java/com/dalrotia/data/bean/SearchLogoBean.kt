/*
 * A logo shown beside a search box: name, image and link.
 */
package com.dalrotia.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SearchLogoBean(
    var name: String = "",
    var img: String = "",
    var url: CommonUrlBean = CommonUrlBean()
) : Serializable
