/*
 * Wraps a MainVideoBean for a grid row, reading null text as empty and keeping the like state in
 * observables the page can change.
 */
package com.pelvavex.mini.view.column.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.pelvavex.mini.model.data.MainVideoBean

/**
 * A column's work (video) in a grid (item_works, item_seacrch_recommand_works): cover, title, likes.
 */
class WorksItemViewModelWrapper(val video: MainVideoBean) {
    val id get() = video.id
    val title: String get() = video.content ?: ""
    val coverUrl: String get() = video.coverUrl ?: ""
    val cover get() = coverUrl
    /**
     * Keywords are split on ';' with blanks dropped: "a;;b; " gives [a, b]; null keywords give an
     * empty list.
     */
    val topics: List<String> get() = video.keywords?.split(";")?.filter { it.isNotBlank() } ?: emptyList()
    val praised = ObservableBoolean(video.isLike)
    val praiseCount = ObservableInt(video.likeCount)
}
