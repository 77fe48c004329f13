package com.dalrotia.data.bean

import androidx.annotation.Keep

/** The customer-service setting id for the user's region. */
@Keep
data class XiaoNSettingIDBean(
    var code: Int = 0,
    var msg: String = "",
    var data: Data = Data()
) {
    @Keep
    data class Data(var settingId: String = "")
}
