package com.dalrotia.onlinesdk.examinfo.bean

import java.io.Serializable

/** 考试信息页参数：档案、考试、岗位、试卷类型（1 标准成绩 2 学分成绩 其他 综合成绩）、年份 */
data class ExamInfoPageArgument(var files_id: String = "", var exam_id: String = "", var job_id: Int = 0, var type: Int = 1, var year: String = "") : Serializable
