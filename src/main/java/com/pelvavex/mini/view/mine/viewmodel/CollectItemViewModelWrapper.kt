package com.pelvavex.mini.view.mine.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.pelvavex.mini.model.data.MainVideoBean

/**
 * A favourite's row (item_collect): cover, title, keyword tags, and the like state and count.
 */
class CollectItemViewModelWrapper(val video: MainVideoBean) {
    val title: String get() = video.content ?: ""
    val imageUrl: String get() = video.coverUrl ?: ""
    val tags: List<String> get() = video.keywords?.split(";")?.filter { it.isNotBlank() } ?: emptyList()
    val like = ObservableBoolean(video.isLike)
    val likeCount = ObservableInt(video.likeCount)
    val isPraised get() = like
    val count get() = likeCount
}
