package com.dalrotia.cp_navigation.filter.bean

/**
 * Which labels of one filter group (specifi_id) may be chosen now. When isRelyonStateMap is true,
 * a label is enabled only if labelStateMap holds true under its id; otherwise the label's own
 * isOpen decides.
 */
class NaviFilterNewStateBean(
    val specifi_id: Int,
    val isRelyonStateMap: Boolean,
    val labelStateMap: Map<String, Boolean>
)
