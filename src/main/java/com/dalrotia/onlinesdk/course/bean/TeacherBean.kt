package com.dalrotia.onlinesdk.course.bean

/**
 * 面授班的一位老师（班主任、考勤列表的行）：is_support_* 为 1 时可答疑、可聊天（需 user_id）、可打电话（需 phone）。
 */
class TeacherBean(
    val user_id: String,
    val name: String?,
    val aAvatar: String?,
    val phone: String?,
    val teaching_role_name: String,
    val questionTypes: String?,
    val is_support_answer: Int,
    val is_support_im: Int,
    val is_support_phone: Int
)
