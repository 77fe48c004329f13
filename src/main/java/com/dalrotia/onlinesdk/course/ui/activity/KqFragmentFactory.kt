/*
 * Returns a new KQFragment per call, built with no arguments; nothing is cached.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.ui.fragment.KQFragment

val kqFragmentFactory: () -> KQFragment = { KQFragment() }
