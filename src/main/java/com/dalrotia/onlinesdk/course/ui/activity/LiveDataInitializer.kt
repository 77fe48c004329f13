/*
 * Each call supplies a new, empty Lesson list, so callers never share contents.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.old.bean.Lesson

val liveDataInitializer: () -> ArrayList<Lesson> = { ArrayList() }
