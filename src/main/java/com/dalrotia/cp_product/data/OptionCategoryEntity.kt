package com.dalrotia.cp_product.data

/** Answer of the option-category request: the category tree and how deep it goes. */
class OptionCategoryEntity(var list: OptionCategoryList? = null)

class OptionCategoryList(
    var depth: Int = 1,
    var categoryList: List<CategoryEntry> = listOf()
)
