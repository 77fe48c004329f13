/*
 * Holds a file-private StudyPlatform list that starts empty and is built on first access.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import com.dalrotia.onlinesdk.course.study.bean.StudyPlatform

private val iconListOne by lazy<MutableList<StudyPlatform>> {
    arrayListOf()
}
