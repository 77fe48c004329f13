/*
 * Pages through collected videos from CollectRepo, keeping each raw VideoEntity in dataList and
 * one CollectItemViewModelWrapper per entity in list for binding. loadData asks for one page keyed
 * by the lastTime cursor, delivers it on the main thread, ties the subscription to the given
 * owner's lifecycle and hands the outcome to onLoadSuccess or onLoadError. Those handlers choose a
 * loadState value or page state from three facts: whether list was empty, whether this is a
 * refresh, and how the page size compares with pageSize.
 */
package com.pelvavex.mini.view.mine.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.mini.App
import com.pelvavex.mini.helper.extens.async
import com.pelvavex.mini.helper.extens.autoDisposeSingle
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.VideoEntity
import unnamed.CollectRepo
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.ToastUtil

class CollectViewModel(val repo: CollectRepo) : BaseViewModel() {

    val list = ObservableArrayList<CollectItemViewModelWrapper>()
    val dataList = arrayListOf<VideoEntity>()

    /**
     * Paging cursor: stays -1 until a full page arrives, then holds the remarkTime of that page's
     * last item.
     */
    var lastTime: Long = -1
    var pageSize = 18

    fun loadData(owner: LifecycleOwner, isRefresh: Boolean = false) {
        // A refresh ignores the stored cursor and sends -1, so the first page is fetched again
        // even after paging.
        repo.getCollectedVideos(if (isRefresh) -1 else lastTime, pageSize, null)
            .async()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this@CollectViewModel::startLoadIfEmpty)
            .autoDisposeSingle(owner)
            .subscribe(
                { onLoadSuccess(isRefresh, it) },
                { onLoadError(isRefresh, it) }
            )
    }

    /**
     * The full-page loader shows only when nothing is listed yet, so loading later pages keeps the
     * current items visible.
     */
    private fun startLoadIfEmpty(diss: Disposable) {
        if (list.size == 0)
            startLoad()
    }

    private fun onLoadSuccess(isRefresh: Boolean, it: BaseJson<*>) {

        if (it.isSuccess) {
            val items = it.data as List<VideoEntity>

            // This is checked before the refresh clear below, so stopLoad runs only if the loader
            // could have been started.
            if (list.size == 0)
                stopLoad()
            if (isRefresh) {
                list.clear()
                dataList.clear()
            }
            dataList.addAll(items)

            val tempItems = items.map { k ->
                CollectItemViewModelWrapper(k.video)
            }
            list.addAll(tempItems)

            // With pageSize 18: a refresh returning 0 items gives page state -2, and 7 items gives
            // loadState 4. A full 18 moves the cursor and gives loadState 5 on refresh or 3
            // otherwise.
            if (items.size == 0) {
                if (isRefresh)
                    showPageState(-2)
                else
                    setLiveValue(loadState, 4)
            } else if (items.size < pageSize) {
                setLiveValue(loadState, 4)
            } else {
                // Requires the last item of a full page to carry remarkInfo, or this line throws.
                lastTime = items[items.size - 1].remarkInfo!!.remarkTime
                if (isRefresh)
                    setLiveValue(loadState, 5)
                else
                    setLiveValue(loadState, 3)
            }
        } else {
            ToastUtil.show(App.getApp(), "${it.msg}")

            // After the toast, an empty list switches to page state -1. A failed refresh over
            // existing items sets loadState 2, while onLoadError uses 1 for the same case.
            if (list.size == 0)
                showPageState(-1)
            else
                if (isRefresh)
                    setLiveValue(loadState, 2)
                else
                    setLiveValue(loadState, 3)
        }

    }

    /**
     * With nothing listed, the error only switches the page state and shows no toast.
     */
    private fun onLoadError(isRefresh: Boolean, it: Throwable) {
        if (list.size == 0)
            showPageState(-1)
        else {
            ToastUtil.show(App.getApp(), "${it.message}")
            if (isRefresh)
                setLiveValue(loadState, 1)
            else
                setLiveValue(loadState, 3)
        }
    }
}
