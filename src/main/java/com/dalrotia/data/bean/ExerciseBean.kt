package com.dalrotia.data.bean

import androidx.annotation.Keep

/** The exercise books component: title row, style, the practice ids it lists and its "more" link. */
@Keep
data class ExerciseBean(
    var visible: Boolean = false,
    var title: String = "",
    var subtitle: String = "",
    var styleType: Int = 0,
    var practiceIDs: String = "",
    var moreSetting: MoreSetting = MoreSetting()
)
