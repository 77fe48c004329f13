/*
 * Holds a file-private FrameLayout list that starts empty and is built on first access.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import android.widget.FrameLayout

private val studyPlatformFragmentList by lazy {
    arrayListOf<FrameLayout>()
}
