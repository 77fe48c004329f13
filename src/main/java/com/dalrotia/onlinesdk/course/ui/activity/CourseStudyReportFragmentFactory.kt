package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.CourseStudyReportFragment

/**
 * Each call produces a new fragment instance.
 */
val courseStudyReportFragmentFactory: () -> CourseStudyReportFragment = { CourseStudyReportFragment() }
