package com.dalrotia.onlinesdk.examinfo.bean

/** 一天的考试安排 */
data class ScheduleBean(var date: String? = null, var list: ArrayList<TableDataItemGroup> = ArrayList())
