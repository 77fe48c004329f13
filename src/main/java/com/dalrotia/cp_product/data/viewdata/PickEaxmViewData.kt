package com.dalrotia.cp_product.data.viewdata

import android.view.View
import androidx.databinding.ObservableInt

/**
 * Visibility of the four level columns of the category picker; only the first shows at start.
 */
class PickEaxmViewData {
    val level1 = ObservableInt(View.VISIBLE)
    val level2 = ObservableInt(View.GONE)
    val level3 = ObservableInt(View.GONE)
    val level4 = ObservableInt(View.GONE)
}
