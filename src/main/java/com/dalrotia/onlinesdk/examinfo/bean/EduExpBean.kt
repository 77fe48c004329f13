package com.dalrotia.onlinesdk.examinfo.bean

import java.io.Serializable

/** 教育经历：eduBackground/fullTime 为编号，eduBackGround/fullTime_2 为对应文字，time 为起止时间文字 */
data class EduExpBean(
    var start: String? = null, var end: String? = null, var time: String? = null,
    var school: String = "", var schoolName: String? = null, var major: String = "", var majorName: String? = null,
    var eduBackground: Int = 0, var eduBackGround: String? = null, var fullTime: Int = 0, var fullTime_2: String? = null,
    var remark: String? = null
) : Serializable
