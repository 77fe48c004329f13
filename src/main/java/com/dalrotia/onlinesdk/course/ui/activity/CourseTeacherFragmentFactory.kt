/*
 * Each invocation returns a new CourseTeacherFragment, built with no arguments and never cached.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.CourseTeacherFragment

val courseTeacherFragmentFactory: () -> CourseTeacherFragment = { CourseTeacherFragment() }
