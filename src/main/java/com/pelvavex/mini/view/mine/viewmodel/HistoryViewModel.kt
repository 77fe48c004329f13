/*
 * Syncs local history with the server before loading a page of watched videos. Pending deletions
 * are sent first; an empty batch is replaced by a local code-200 response. Only if that succeeds
 * are locally kept plays uploaded and cleared, and then the page is fetched. A failed deletion
 * becomes a BaseJson carrying its code and msg, so it reaches onLoadSuccess's failure branch and
 * not onLoadError. Paging follows the same cursor rules as the collect list, using playTime
 * instead of remarkTime.
 */
package com.pelvavex.mini.view.mine.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.mini.App
import com.pelvavex.mini.helper.extens.async
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.VideoEntity
import unnamed.HistoryRepo
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ToastUtil

class HistoryViewModel(val repo: HistoryRepo) : BaseViewModel() {

    val list = ObservableArrayList<HistroyItemViewModelWrapper>()
    val dataList = arrayListOf<VideoEntity>()

    var lastTime: Long = -1
    var pageSize = 18

    fun loadData(isRefresh: Boolean = false) {

        // Every step up to the page fetch runs on the io scheduler. That lets the blockingGet
        // calls below wait without stalling the main thread.
        repo.getDeletedItems()
            .async()
            .observeOn(Schedulers.io())
            .flatMap(this@HistoryViewModel::removeItems)
            .observeOn(Schedulers.io())
            .flatMap{assignToList ->
                if (assignToList.isSuccess) {
                    // 成功后，则删除数据库中的历史信息 once the plays kept there are sent up
                    val kept = repo.getHistoryList().blockingGet()
                    // Local history is cleared when there is nothing kept or the upload succeeds.
                    // If the upload fails, the kept plays stay, and the page is still fetched.
                    if (kept.isEmpty() || repo.uploadHistory(kept).blockingGet().isSuccess) repo.clearHistory()
                    // 将刚记录的信息清除的同时，再次重新加载一次。
                    repo.getHistoryVideos(if (isRefresh) -1 else lastTime,
                        pageSize
                    )
                }else{
                    // The deletion failure is wrapped as a response so the subscriber treats it
                    // like a rejected page request.
                    val result = BaseJson<List<VideoEntity>>()
                    result.code = assignToList.code
                    result.msg = assignToList.msg
                    Single.just(result)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                if (list.size == 0)
                    startLoad()
            }
            .subscribe(
                { onLoadSuccess(isRefresh, it) },
                { onLoadError(isRefresh, it) }
            )
    }

    /**
     * An empty batch skips the network call. The synthetic code-200 result lets the chain go on to
     * the upload and page fetch.
     */
    private fun removeItems(items: List<VideoEntity>): Single<out BaseJson<*>> {
        return if (items.size>0){
            repo.deleteItems(items)
        }else{
            val result = BaseJson<Any>()
            result.code = 200
            Single.just(result)
        }
    }

    private fun onLoadSuccess(isRefresh: Boolean, json: BaseJson<*>) {

        if (json.isSuccess) {
            // This is checked before the refresh clear, so stopLoad pairs with the startLoad done
            // when the list was empty.
            if (list.size == 0)
                stopLoad()

            val items = json.data as List<VideoEntity>

            if (isRefresh) {
                list.clear()
                dataList.clear()
            }

            dataList.addAll(items)

            val tempItems = items.map { k ->
                HistroyItemViewModelWrapper(k.video)
            }

            list.addAll(tempItems)

            // With pageSize 18: a refresh returning 0 items gives page state -2, and 5 items gives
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
                // Requires the last item of a full page to carry playInfo, or this line throws.
                lastTime = items[items.size-1].playInfo!!.playTime
                if (isRefresh)
                    setLiveValue(loadState, 5)
                else
                    setLiveValue(loadState, 3)
            }
        } else {
            ToastUtil.show(App.getApp(), "${json.msg}")

            // A failed refresh over existing rows sets loadState 1 here, where the collect list
            // uses 2.
            if (list.size == 0)
                showPageState(-1)
            else
                if (isRefresh)
                    setLiveValue(loadState, 1)
                else
                    setLiveValue(loadState, 3)
        }
    }

    private fun onLoadError(isRefresh: Boolean, it: Throwable) {
        // With nothing listed, the error only switches the page state, with no toast.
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
