package com.dalrotia.onlinesdk.examinfo.bean

import java.io.Serializable

/** 学分成绩中的一科：grades 小于 0 表示未录入；is_pass 0/3 未确定 1 通过 2 未通过 */
data class ListBean(var id: String? = null, var subject_name: String? = null, var grades: Float = -1f, var credit: String? = null, var is_pass: Int = 0, var remark: String = "") : Serializable
