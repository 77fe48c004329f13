package com.pelvavex.mini.view.mine.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.pelvavex.mini.model.data.MainVideoBean

/**
 * A watched video's row (item_history_common): cover, title with its keywords, like state and count.
 */
class HistroyItemViewModelWrapper(val video: MainVideoBean) {
    val title: String get() = video.content ?: ""
    val imageUrl: String get() = video.coverUrl ?: ""
    val clickables: List<String> get() = video.keywords?.split(";")?.filter { it.isNotBlank() } ?: emptyList()
    val like = ObservableBoolean(video.isLike)
    val likeCount = ObservableInt(video.likeCount)
    val praised get() = like
    val count get() = likeCount
}
