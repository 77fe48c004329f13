/*
 * Builds a file-private StudyIconAdapter for the icon child layout on first access.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import com.dalrotia.onlinesdk.R

private val iconAdapter by lazy {
    StudyIconAdapter(R.layout.item_study_icon_child)
}
