/*
 * Pages through collected videos from CollectRepo, using a time cursor, into two lists: dataList
 * holds the raw entities and list holds one wrapper per entity for binding. loadData runs the
 * request asynchronously, delivers the result on the main thread and ties the subscription to the
 * owner's lifecycle. A success or a failure then sets either the whole-page load status or a
 * refresh-state number, depending on whether anything was already shown and whether the call was a
 * refresh.
 */
package com.pelvavex.mini.view.mine.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.mini.App
import com.pelvavex.mini.helper.extens.asyncSingle
import com.pelvavex.mini.helper.extens.autoDisposeSingle
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.pelvavex.mini.view.mine.viewmodel.CollectItemViewModelWrapper
import unnamed.CollectRepo
import unnamed.ToastUtil

class QidaCollectViewModel(
    val repo: CollectRepo
) : BaseViewModel() {

    /**
     * list and dataList stay index-aligned: every page is appended to both in the same order, and
     * a refresh clears both.
     */
    val list = ObservableArrayList<CollectItemViewModelWrapper>()
    val dataList = ArrayList<VideoEntity>()

    /**
     * Paging cursor: -1 requests from the start, and it only moves forward when a full page
     * arrives.
     */
    var lastTime = -1L
    var pageSize = 18

    companion object {
        const val STATE_ERROR = 1
        const val STATE_REFRESH_ERROR = 2
    }

    fun loadData(owner: LifecycleOwner, isRefresh: Boolean = false, type: Int? = 1) {
        // A refresh always restarts from -1 and ignores the stored cursor.
        val time = if (isRefresh) {
            -1L
        } else {
            lastTime
        }
        val observable = repo.getCollectedVideos(time, pageSize, type)
        val single = observable.asyncSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The full-page loading state is shown only when nothing is displayed yet, so
                // later pages load behind the existing content.
                showLoadingIfEmpty(it)
            }
        single.autoDisposeSingle(owner)
            .subscribe({ json ->
                onLoadSuccess(isRefresh, json)

            }, { e ->
                onLoadError(isRefresh, e)
            })
    }

    private fun showLoadingIfEmpty(disposable: Disposable) {
        if (list.size == 0) {
            startLoad()
        }
    }

    private fun onLoadSuccess(isRefresh: Boolean, json: BaseJson<out List<@JvmSuppressWildcards VideoEntity>>) {
        if (json.isSuccess()) {
            val data = json.getData() as List<VideoEntity>
            // This matches the startLoad condition, so it closes only a loading state that
            // showLoadingIfEmpty opened.
            if (list.size == 0) stopLoad()

            if (isRefresh) {
                list.clear()
                dataList.clear()
            }
            dataList.addAll(data)
            list.addAll(data.map {
                CollectItemViewModelWrapper(it.getVideo())
            })
            // With pageSize 18, a page of 12 items sets state 4 and leaves lastTime unchanged. A
            // page of 18 moves lastTime to the last item's remark time and sets state 5 on a
            // refresh or 3 otherwise.
            if (data.size == 0) {
                if (isRefresh) {
                    setLoadStatus(-2)
                } else {
                    getRefreshState().setLiveValue(4)
                }
            } else if (data.size < pageSize) {
                getRefreshState().setLiveValue(4)
            } else {
                // A full page must carry remark info on its last item, because the cursor is read
                // from it.
                lastTime = data[data.size - 1].getRemarkInfo()!!.getRemarkTime()
                if (isRefresh) {
                    getRefreshState().setLiveValue(5)
                } else {
                    getRefreshState().setLiveValue(3)
                }
            }
        } else {
            // The server message is shown in a toast even when the page is empty, and then status
            // -1 replaces the page.
            ToastUtil.show(App.getApp(), "" + json.getMsg())
            if (list.size == 0) {
                setLoadStatus(-1)
            } else {
                if (isRefresh) {
                    getRefreshState().setLiveValue(2)
                } else {
                    getRefreshState().setLiveValue(3)
                }
            }
        }
    }

    private fun onLoadError(isRefresh: Boolean, e: Throwable) {
        // A thrown error toasts only when content is already shown; an empty page switches to
        // status -1 without a toast.
        if (list.size == 0) {
            setLoadStatus(-1)
        } else {
            ToastUtil.show(App.getApp(), "" + e.message)
            if (isRefresh) {
                getRefreshState().setLiveValue(1)
            } else {
                getRefreshState().setLiveValue(3)
            }
        }
    }
}
