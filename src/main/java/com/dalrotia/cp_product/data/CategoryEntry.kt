package com.dalrotia.cp_product.data

/**
 * An exam category of the option picker: whether it can be added to the user's tabs, whether it
 * already is, and its sub-categories.
 */
class CategoryEntry(
    var id: Int = 0,
    var name: String = "",
    var level: Int = 1,
    var canAdd: Boolean = false,
    var alreadyAdd: Boolean = false,
    var children: List<CategoryEntry>? = null
) {
    val hasChildren: Boolean
        get() = !children.isNullOrEmpty()
}
