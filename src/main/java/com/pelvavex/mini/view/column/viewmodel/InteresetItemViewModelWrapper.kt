package com.pelvavex.mini.view.column.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.pelvavex.mini.model.data.Project

/**
 * A column (project) row of the column lists (item_column, item_interest): its follow state and
 * follower count, which the pages update when the user follows or unfollows.
 */
class InteresetItemViewModelWrapper(val project: Project) {
    val attended = ObservableBoolean(project.isAttended)
    val attendCount = ObservableInt(project.followNum)
    val id get() = project.id
    val projectId get() = project.id
    val detail get() = project
    val name: String get() = project.name ?: ""
    val avatarUrl: String get() = project.headImg ?: ""
    val isFollowed get() = attended
    val count get() = attendCount
}
