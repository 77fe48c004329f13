package com.dalrotia.data.bean

import androidx.annotation.Keep

/**
 * hasSpecifi: the navigation is a filter of labels (hasSpecifiChildren) rather than a list of
 * categories (children).
 */
@Keep
data class GlobalNav(
    var hasSpecifi: Boolean = false,
    var allow_sort: Int = 0,
    var children: MutableList<Children> = mutableListOf(),
    var hasSpecifiChildren: MutableList<HasSpecifiChildren> = mutableListOf(),
    var defaultChildren: DefaultChildren = DefaultChildren(),
    var defaultHasSpecifiChildren: DefaultHasSpecifiChildren = DefaultHasSpecifiChildren(),
    var topSearch: SearchBean = SearchBean()
)
