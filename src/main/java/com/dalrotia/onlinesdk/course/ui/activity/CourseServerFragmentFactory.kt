/*
 * Each call creates a separate CourseAllServerFragment, built with its no-argument constructor,
 * never cached.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.CourseAllServerFragment

val courseServerFragmentFactory: () -> CourseAllServerFragment = { CourseAllServerFragment() }
