/*
 * Holds the report card's observable fields and its per-question cards. fetchReport only returns
 * the request, observed on the main thread; nothing here copies the response into name, scoreText,
 * useTime, answerHistories or items, so that is left to whoever subscribes. updateLoadState passes
 * a state to the base's showState, and reset empties the lists before a new report is shown.
 */
package com.pelvavex.mini.view.exercise.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.pelvavex.mini.helper.extens.asyncSingle
import com.pelvavex.mini.model.data.AnswerHistory
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.ReportEntity
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ReportRepository

/**
 * The report card of a video's quiz: score "right/total", time used and one card per question.
 */
class ReportCardViewModel(val repo: ReportRepository) : BaseViewModel() {

    val name = ObservableField<String>("")
    val scoreText = ObservableField<String>("")
    val score get() = scoreText
    val status: MutableLiveData<Int> get() = pageState
    val useTime = ObservableInt(0)
    val answerHistories = arrayListOf<AnswerHistory>()
    val items = ObservableArrayList<ReportItemViewModelWrapper>()

    fun fetchReport(videoId: Int): Single<BaseJson<ReportEntity>> =
        repo.fetchReport(videoId).asyncSingle().observeOn(AndroidSchedulers.mainThread())

    fun updateLoadState(state: Int) = showState(state)

    /**
     * Only the two lists are emptied; name, scoreText and useTime keep their old values until they
     * are set again.
     */
    fun reset() {
        answerHistories.clear()
        items.clear()
    }
}

/** A question's card: its number (position + 1) coloured by the answer. */
class ReportItemViewModelWrapper(val position: Int, val answerHistory: AnswerHistory) {
    /**
     * Numbers shown are 1-based: position 0 shows "1".
     */
    val questionText get() = "${position + 1}"
}
