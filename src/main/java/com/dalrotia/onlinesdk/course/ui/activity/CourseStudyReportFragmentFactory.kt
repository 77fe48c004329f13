/*
 * Creates a new DataStatisticsFragment on each invocation, through its no-argument constructor,
 * never reused.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.DataStatisticsFragment

val courseStudyReportFragmentFactory: () -> DataStatisticsFragment = { DataStatisticsFragment() }
