package com.dalrotia.onlinesdk.examinfo.bean

/** 报考意向 */
data class IntentionBean(var id: String? = null, var province: String? = null, var exam_time: String? = null, var admission_number: String? = null)
