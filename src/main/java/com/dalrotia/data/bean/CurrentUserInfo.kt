package com.dalrotia.data.bean

import androidx.annotation.Keep

/**
 * The user the component sdk asks data for; a visitor has no account.
 */
@Keep
data class CurrentUserInfo @JvmOverloads constructor(
    var userId: String = "",
    var userPhone: String = "",
    var isVisitor: Boolean = true
)
