package com.dalrotia.onlinesdk.examinfo.bean

/** 课表中的一节：时间、课程名 */
data class TableDataItem(var time: String? = null, var name: String? = null)
