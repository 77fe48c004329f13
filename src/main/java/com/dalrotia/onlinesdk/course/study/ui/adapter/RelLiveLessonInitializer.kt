/*
 * Holds a file-private Lesson list that starts empty and is built on first access.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import com.dalrotia.onlinesdk.old.bean.Lesson

private val relLiveLesson by lazy<MutableList<Lesson>> {
    arrayListOf()
}
