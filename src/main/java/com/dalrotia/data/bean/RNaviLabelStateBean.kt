package com.dalrotia.data.bean

import androidx.annotation.Keep

/** Answer of the filter-label state request: for each filter group, which label ids are open. */
@Keep
class RNaviLabelStateBean(var data: DataBean = DataBean()) {

    @Keep
    class DataBean(var list: MutableList<ListBeanX> = mutableListOf()) {

        @Keep
        class ListBeanX(var specifi_id: Int = 0, var list: MutableMap<String, Boolean> = mutableMapOf())
    }
}
