package com.dalrotia.cp_navigation.filter.bean

/**
 * A group of the navigation filter (one row of the dialog): its title, hint and labels.
 */
class FilterItemBean {
    var id: Int = 0
    var level: Int = 0
    var specifi_id: Int = 0
    var titleName: String = ""
    var subTitleName: String = ""
    val childrenFilter: MutableList<LabelBean> = mutableListOf()
}
