/*
 * One time slot of a day's timetable and its sessions.
 */
package com.dalrotia.onlinesdk.examinfo.bean

data class TableDataItemGroup(var time: String? = null, var list: ArrayList<TableDataItem> = ArrayList())
