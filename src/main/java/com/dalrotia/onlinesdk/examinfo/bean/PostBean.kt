package com.dalrotia.onlinesdk.examinfo.bean

/** 报考岗位 */
data class PostBean(
    var id: String? = null, var province: String? = null, var examination: String? = null, var position: String? = null,
    var code: String? = null, var employ_number: String? = null, var admission_number: String? = null,
    var interview_admission_number: String? = null, var exam_time: String? = null, var interview_exam_time: String? = null
)
