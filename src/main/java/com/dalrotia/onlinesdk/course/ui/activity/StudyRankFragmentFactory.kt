/*
 * Creates a new StudyRankAllFragment per invocation, using its no-argument constructor and caching
 * nothing.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.StudyRankAllFragment

val studyRankFragmentFactory: () -> StudyRankAllFragment = { StudyRankAllFragment() }
