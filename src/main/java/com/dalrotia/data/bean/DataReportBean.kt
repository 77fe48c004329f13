package com.dalrotia.data.bean

import androidx.annotation.Keep

/** The study data report component: its style and today's / total / days figures. */
@Keep
data class DataReportBean(
    var styleType: Int = 0,
    var info: DataReportInfoBean? = null
) {
    @Keep
    data class DataReportInfoBean(
        var today: Int = 0,
        var total: Int = 0,
        var study_days: Int = 0
    )
}
