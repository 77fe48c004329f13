/*
 * Creates a new ClassManagerFragment each time the lambda is invoked, never reusing one.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.dynamic.fragment.ClassManagerFragment

val classManagerFragmentFactory: () -> ClassManagerFragment = { ClassManagerFragment() }
