/*
 * Creates an F2FLabelAllFragment with no arguments, so anything that tells tabs apart must come
 * later.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.facetoface.fragment.F2FLabelAllFragment

val materialFragmentFactory: () -> F2FLabelAllFragment = { F2FLabelAllFragment() }
