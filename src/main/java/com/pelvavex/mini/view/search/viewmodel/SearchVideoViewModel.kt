/*
 * Loads paged video search results for searchText and keeps them in two lists filled together:
 * dataList holds the raw VideoEntity items and list holds one item view model per entry for
 * binding. loadData builds the request, observes it on the main thread and sends the result to
 * handleLoadSuccess or handleLoadError. Both update page, hasMoreData and loadState, then clear
 * isLoading. A refresh asks for page 1 and replaces both lists, while loading more appends rows
 * and advances page. addLove returns the like request without subscribing to it.
 */
package com.pelvavex.mini.view.search.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.mini.App
import com.pelvavex.mini.helper.extens.async
import com.pelvavex.mini.helper.extens.autoDisposeSingle
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.VideoEntity
import unnamed.CollectRepo
import unnamed.CommentRepository as CommentRepo
import unnamed.ContentRepository as SearchVideoRepo
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.ToastUtil
import unnamed.VideoItemViewModel as SearchVideoItemViewModelWrapper
import unnamed.searchText

class SearchVideoViewModel(val repo: SearchVideoRepo,
                           val collectRepo: CollectRepo,
                           val commentRepo: CommentRepo) : BaseViewModel() {
    /**
     * Stays the same length and order as dataList, because both are cleared and appended at the
     * same points.
     */
    val list = ObservableArrayList<SearchVideoItemViewModelWrapper>()
    val dataList = arrayListOf<VideoEntity>()
    val urls = arrayListOf<String>()

    var hasMoreData = true
    //是否是第一次播放
    var isFirstPlay = true

    /**
     * Next page to request when loading more. It becomes 2 after a non-empty refresh and grows by
     * one after each non-empty load-more.
     */
    var page: Int = 1

    var pageSize: Int = 10


    fun loadData(owner: LifecycleOwner, isRefresh: Boolean = false) {
        isLoading = true
        // A refresh ignores page and asks for the first page. page itself only changes once a
        // response arrives.
        val pageNum = if (isRefresh) 1 else page

        repo.searchVideos(searchText, pageNum, pageSize)
                .async()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onLoadSubscribe(it) }
                .autoDisposeSingle(owner)
                .subscribe({ handleLoadSuccess(isRefresh, it) }, { handleLoadError(isRefresh, it) })
    }


    /**
     * 网络请求连接
     */
    private fun onLoadSubscribe(it: Disposable) {
        // The loading animation only starts over an empty list, so rows already shown stay visible
        // during a refresh or load-more.
        if (list.isEmpty()) {
            //如果列表是空的 就显示加载中动画
            startLoad()
        }
    }

    /**
     * 加载成功的回调
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleLoadSuccess(isRefresh: Boolean, json: BaseJson<out Any>) {
        if (json.isSuccess) {
            // This unchecked cast does not check the elements, so a payload of another type fails
            // later, in the map below.
            val data = json.data as List<VideoEntity>
            // This is checked before the refresh clears the list, so the content view is only
            // switched on when nothing was shown yet.
            if (list.isEmpty()) {
                //如果页面上没有显示任何数据
                showContent()
            }
            if (isRefresh) {
                //如果是刷新 就清空列表
                isFirstPlay = true
                list.clear()
                dataList.clear()
            }
            dataList.addAll(data)
            list.addAll(data.map { SearchVideoItemViewModelWrapper(it.video, it.project) })

            // An empty page after a refresh gets the empty state -2. An empty page while loading
            // more stops paging.
            if (data.isEmpty()) {
                if (isRefresh) {
                    //刷新成功无数据
                    loadState.setLiveValue(2)
                    showState(-2)
                } else {
                    loadState.setLiveValue(4)
                    hasMoreData = false
                }
            } else {
                if (isRefresh) {//刷新成功有数据
                    loadState.setLiveValue(2)
                    //证明还有数据
                    hasMoreData = true
                    page = 2
                } else {//加载更多成功
                    page += 1
                    // With pageSize 10, suppose a refresh returns 10 rows, so page becomes 2.
                    // Load-more then returns 10, so page becomes 3 and the state is 3. Next it
                    // returns 7, so page becomes 4 and hasMoreData is false.
                    if (data.size < pageSize) {
                        //已经没有数据了
                        loadState.setLiveValue(4)
                        hasMoreData = false
                    } else {
                        //加载更多成功
                        if (isRefresh) {
                            //刷新成功
                            loadState.setLiveValue(5)
                        } else {
                            loadState.setLiveValue(3)
                        }

                    }
                }
            }
        } else {
            //加载失败
            ToastUtil.show(App.instance, "${json.msg}")
            // After the toast, an empty list gets the full-page error -1, while a list with rows
            // keeps them.
            if (list.isEmpty()) {
                showState(-1)
            } else {
                if (isRefresh) {
                    //刷新失败
                    loadState.setLiveValue(1)
                } else {
                    //加载更多失败
                    loadState.setLiveValue(3)
                }
            }
        }
        isLoading = false
    }

    /**
     * 加载失败的回调
     */
    private fun handleLoadError(isRefresh: Boolean, it: Throwable) {
        // A thrown error is only toasted when rows are already shown. An empty list gets just the
        // error state.
        if (list.isEmpty()) {
            showState(-1)
        } else {
            /**
             * 请求失败时 如果页面上原本就有数据 会以toast的形式显示失败信息
             */
            ToastUtil.show(App.instance, "${it.message}")
            if (isRefresh) {
                loadState.setLiveValue(1)
            } else {
                loadState.setLiveValue(3)
            }
        }
        isLoading = false
    }

    fun addLove(videoId: Int, isLike: Boolean): Single<BaseJson<Any>> {
        // The flag sent is the inverse of isLike, so passing the current like state requests the
        // opposite.
        return repo.likeVideo(videoId, !isLike).async()
    }


}
