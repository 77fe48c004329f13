/*
 * Serializable data classes for face-to-face feedback: a config of question groups, the teachers
 * who can be rated, and one submitted evaluation. Defaults give empty lists, zeros and nulls, so
 * the config and teacher beans can be built with no arguments.
 */
package com.dalrotia.onlinesdk.course.bean

import java.io.Serializable

/** 面授评价配置：各类问题（1 课程 2 授课老师 3 助教 4 班主任） */
data class F2FFeedbackConfigBean(var questions: List<FeedbackQuestionBean> = ArrayList()) : Serializable

/** 一类评价问题：role 为要评价老师的角色，children 为可选的问题类型 */
data class FeedbackQuestionBean(var type: Int = 0, var role: Int = 0, var name: String? = null, var children: MutableList<FeedbackChildrenBean> = ArrayList()) : Serializable

/** 问题类型 */
data class FeedbackChildrenBean(var type: Int = 0, var name: String = "") : Serializable

/** 可评价的老师 */
data class EvalTeacherListBean(var list: MutableList<TeacherListBean> = ArrayList()) : Serializable

/**
 * Every field is nullable and defaults to null.
 */
data class TeacherListBean(
    var id: String? = null, var name: String? = null, var aAvatar: String? = null, var role: Int? = null,
    var role_name: String? = null, var subject_name: String? = null
) : Serializable

/** 提交的评价 */
data class F2FFeedbackBean(
    var user_id: String?, var type: Int, var question_type: Int, var teacher_id: String, var role: Int,
    var content: String, var images: List<String>, var star: Int
) : Serializable
