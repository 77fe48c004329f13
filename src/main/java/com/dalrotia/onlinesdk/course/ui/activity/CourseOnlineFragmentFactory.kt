/*
 * Builds a new OnlineCourseVideoFragment per call, reading PageType.currentType() when invoked,
 * not when this property initializes.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.OnlineCourseVideoFragment
import unnamed.PageType

val courseOnlineFragmentFactory: () -> OnlineCourseVideoFragment = { OnlineCourseVideoFragment(PageType.Companion.currentType()) }
