/*
 * Returns a new CourseIntroductionFragment per call, so repeated calls yield distinct fragment
 * instances.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.CourseIntroductionFragment

val courseIntroductionFragmentFactory: () -> CourseIntroductionFragment = { CourseIntroductionFragment() }
