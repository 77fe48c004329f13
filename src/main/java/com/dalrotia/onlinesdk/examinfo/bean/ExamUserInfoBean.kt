package com.dalrotia.onlinesdk.examinfo.bean

/** 考试档案：config 决定显示哪些模块（type 1–6）及字段 */
data class ExamUserInfoBean(
    var config: List<ConfigBean> = ArrayList(), var personalInfo: PersonalInfoBean = PersonalInfoBean(), var post: PostBean? = null,
    var basicsInfo: BasicsInfoBean = BasicsInfoBean(), var schedule: List<ScheduleBean>? = null, var grades: GradesBean? = null,
    var intention: IntentionBean? = null
)
