/*
 * Yields the same fragment type as the server factory, but as an independent instance.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.CourseAllServerFragment

val courseSupportFragmentFactory: () -> CourseAllServerFragment = { CourseAllServerFragment() }
