package com.dalrotia.cp_navigation.filter.bean

import androidx.databinding.ObservableBoolean

/**
 * A label of the navigation filter: which group (specifi_id) and level it belongs to, whether it
 * is open for choosing now, whether it is checked, and the sub-labels it opens.
 */
class LabelBean {
    var specifi_id: Int = 0
    var id: Int = 0
    var level: Int = 0
    var labelName: String = ""
    var position: Int = 0
    val isOpen = ObservableBoolean(true)
    var clickEnable: Boolean = true
    var isChecked: Boolean = false
    val childrenLabel: MutableList<FilterItemBean> = mutableListOf()
}
