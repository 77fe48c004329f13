package com.dalrotia.cp_product.data

/**
 * A tab of the product list's second row: its id, shown name, and the ids sent when chosen.
 */
data class ItemTab(val id: Int = 0, val name: String = "", val ids: String = "")
