package com.dalrotia.cp_product.pick

import unnamed.PickItemData

/**
 * Selection of the category picker: one item selected per level (selecting an item clears its
 * siblings' and their children's selection); every listener hears each selection.
 */
class PickSelectHelper {
    private var depth = 1
    private var firstLevel: List<PickItemData> = listOf()
    private val listeners = mutableListOf<(PickItemData) -> Unit>()

    fun initData(depth: Int, firstLevel: List<PickItemData>) {
        this.depth = depth
        this.firstLevel = firstLevel
        firstLevel.forEach { it.reset() }
    }

    fun setOnSelectListener(listener: (PickItemData) -> Unit) {
        listeners.add(listener)
    }

    /** Columns before the last one get a divider. */
    fun needDivider(level: Int): Boolean = level < depth

    fun select(item: PickItemData) {
        (item.parent?.childList ?: firstLevel).forEach { if (it !== item) it.reset() }
        item.viewData.itemSelect.set(true)
        listeners.forEach { it(item) }
    }
}
