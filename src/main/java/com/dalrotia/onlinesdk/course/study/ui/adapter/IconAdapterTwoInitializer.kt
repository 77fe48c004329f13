/*
 * Builds a second file-private StudyIconAdapter for the same child layout, on first access.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import com.dalrotia.onlinesdk.R

private val iconAdapterTwo by lazy {
    StudyIconAdapter(R.layout.item_study_icon_child)
}
