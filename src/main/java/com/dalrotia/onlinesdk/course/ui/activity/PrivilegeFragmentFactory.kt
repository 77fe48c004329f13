/*
 * Builds another no-argument F2FLabelAllFragment, of the same type the material and shoot
 * factories produce.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.facetoface.fragment.F2FLabelAllFragment

val privilegeFragmentFactory: () -> F2FLabelAllFragment = { F2FLabelAllFragment() }
