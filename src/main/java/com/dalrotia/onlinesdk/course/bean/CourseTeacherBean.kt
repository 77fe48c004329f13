/*
 * Wraps teacher groups; a group's teacher list may be null.
 */
package com.dalrotia.onlinesdk.course.bean

/**
 * 课程的老师（/api/v2/course/im）：每个分组一个名称与其老师。
 */
class CourseTeacherBean(val user_list: List<TeacherGroup>) {

    class TeacherGroup(val name: String, val list: List<Teacher>?)
}
