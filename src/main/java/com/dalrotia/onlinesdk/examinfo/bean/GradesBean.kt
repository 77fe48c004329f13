package com.dalrotia.onlinesdk.examinfo.bean

import java.io.Serializable

/** 成绩：cross_line/interview_is_pass/admission/is_pass 为编号；list 为学分成绩各科 */
data class GradesBean(
    var id: String = "", var exam_time: String? = null, var line_measurement: String? = null, var comment: String? = null,
    var professional: String? = null, var grades: String? = null, var ranking: String? = null, var cross_line: Int = 0,
    var interview_exam_time: String? = null, var interview_is_pass: Int = 0, var admission: Int = 0, var is_pass: Int = 0,
    var list: List<ListBean> = ArrayList(), var credit: String? = null, var credit_all: String? = null
) : Serializable
