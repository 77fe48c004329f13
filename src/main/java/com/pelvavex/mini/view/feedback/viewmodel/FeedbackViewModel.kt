package com.pelvavex.mini.view.feedback.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.FeedbackEntity
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.Single
import unnamed.FeedBackRepo

/**
 * The feedback chat: items are its rows (newest first, the list is laid out reversed); each
 * load asks for the next older page, a refresh for the first.
 */
class FeedbackViewModel(val repo: FeedBackRepo) : BaseViewModel() {

    val items = ObservableArrayList<Any>()
    var hasMore = true
    var lastCreateTime = 0L
    private var page = 1
    private val pageSize = 10

    fun loadFeedback(isRefresh: Boolean): Single<BaseJson<FeedbackEntity>> {
        if (isRefresh) {
            page = 1
            hasMore = true
        }
        val requested = page
        return repo.getFeedbackList(requested, pageSize).doOnSuccess { page = requested + 1 }
    }

    fun updateState(state: Int) = showState(state)
}
