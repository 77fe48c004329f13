package com.dalrotia.data.bean

import androidx.annotation.Keep

/** Answer of the nearby-campus request: the campuses, nearest first. */
@Keep
class MoreSchoolDataBean(var code: Int = 0, var msg: String = "", var data: DataBean = DataBean()) {

    @Keep
    class DataBean(var list: MutableList<ListBean> = mutableListOf()) {

        /** A campus: its name, distance from the user, address, phone numbers (comma separated), consult link and place. */
        @Keep
        class ListBean(
            var school: String = "",
            var distance: String = "",
            var address: String = "",
            var phone: String = "",
            var consult_url: String = "",
            var latitude: Double = 0.0,
            var longitude: Double = 0.0
        )
    }
}
