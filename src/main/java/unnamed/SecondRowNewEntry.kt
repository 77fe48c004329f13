package unnamed

import com.dalrotia.cp_product.data.ItemTab

/**
 * The second row's tabs of a product component, with the id and request key they are sent under.
 */
data class SecondRowNewEntry(val id: Int = 0, val specifiName: String = "") {
    val items: MutableList<ItemTab> = mutableListOf()
}
