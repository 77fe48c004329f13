package com.dalrotia.cp_product.data

/**
 * The first row's category picker: its category tree, the request key it is sent under, its title
 * and how many levels the tree has.
 */
data class FistRowNewConfig(
    val items: List<FirstRowNewContentInner> = listOf(),
    val id: Int = 0,
    val specifi_name: String = "",
    val name: String = "",
    val items_depth: Int = 1
)
