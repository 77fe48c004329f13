package com.dalrotia.onlinesdk.examinfo.bean

/** 报考院校专业 */
data class BasicsInfoBean(
    var admission_number: String? = null, var admission_password: String? = null, var college_name: String? = null,
    var exam_require: String? = null, var exam_time: String? = null, var isAddExam: String? = null, var major_name: String? = null,
    var edu_type_name: String? = null, var province: String? = null, var residencePermit: String? = null, var schoolPropertyName: String = ""
)
