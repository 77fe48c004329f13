package com.dalrotia.data.bean

import androidx.annotation.Keep

/** Answer of the area request: the provinces that have campuses, each with its cities. */
@Keep
class AreaBeanSer(var code: Int = 0, var msg: String = "", var data: DataBean = DataBean()) {

    @Keep
    class DataBean(var list: MutableList<ListBean> = mutableListOf()) {

        @Keep
        class ListBean(var province: String = "", var area: MutableList<String> = mutableListOf())
    }
}
