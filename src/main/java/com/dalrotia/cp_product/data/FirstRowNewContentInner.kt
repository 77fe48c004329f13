package com.dalrotia.cp_product.data

/**
 * A category node of the first row's category picker; children null for a leaf.
 */
data class FirstRowNewContentInner(
    var children: MutableList<FirstRowNewContentInner>? = null,
    val id: Int = 0,
    val has_child: Int = 0,
    val name: String = ""
) {
    fun hasChild(): Boolean = has_child == 1
}
