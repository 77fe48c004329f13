package com.dalrotia.onlinesdk.examinfo.bean

/** 院校（也用于专业）：编号、名称 */
data class ExamInfoCollegeBean(var id: String = "", var name: String = "")
