/*
 * Each call returns a new F2FLabelAllFragment, indistinguishable at construction from the material
 * and privilege ones.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.facetoface.fragment.F2FLabelAllFragment

val shootFragmentFactory: () -> F2FLabelAllFragment = { F2FLabelAllFragment() }
