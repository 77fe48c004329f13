/*
 * Loads pages of works for a project from the repository and keeps two parallel lists, the raw
 * entities in dataList and their wrappers in the observable list. A refresh requests page 1 and
 * replaces both lists; a normal call requests the current page and appends to them. The result is
 * handled on the main thread, and the subscription is tied to the given owner. Each outcome sets
 * either showState or loadStatus, chosen by whether the list was empty, whether this was a
 * refresh, and how many videos came back.
 */
package com.pelvavex.mini.view.column.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.mini.App
import com.pelvavex.mini.helper.extens.async
import com.pelvavex.mini.helper.extens.autoDisposeSingle
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.model.data.WorksEntity
import unnamed.WorksRepository as WorksRepo
import unnamed.ToastUtil
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class WorksViewModel constructor(val repo: WorksRepo) : BaseViewModel() {
    /**
     * Holds the raw entities in the same order as list, because both are cleared and appended
     * together.
     */
    val dataList = arrayListOf<VideoEntity>()
    val list = ObservableArrayList<WorksItemViewModelWrapper>()
    /**
     * Next page for a non-refresh load; it moves forward only when a full page arrives.
     */
    var page = 1
    /**
     * A response with fewer videos than this counts as the last page: 12 of 18 sets status 4 and
     * leaves page unchanged.
     */
    var pageSize = 18
    fun loadData(owner: LifecycleOwner, projectId: Int, isRefresh: Boolean = false) {
        // a refresh always reloads the first page
        (if (isRefresh) 1 else page).run {
            repo.fetchWorks(projectId, this, pageSize)
                .async()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { if (list.size == 0) startLoad() }
                .autoDisposeSingle(owner)
                .subscribe({ json ->
                    if (json.isSuccess) {
                        (json.data as WorksEntity).let {
                            if (it.videos != null) {
                                if (list.size == 0) {
                                    stopLoad()
                                }
                                val videos = it.videos
                                // Clearing waits for a successful response, so a failed refresh
                                // keeps the old items.
                                if (isRefresh) {
                                    list.clear()
                                    dataList.clear()
                                }
                                dataList.addAll(videos)
                                list.addAll(videos.map { video ->
                                    WorksItemViewModelWrapper(video.video)
                                })
                                // Empty result: a refresh with nothing shows state -2, while an
                                // empty later page only sets the end status.
                                if (videos.size == 0) {
                                    if (isRefresh) {
                                        showState(-2)
                                    } else {
                                        loadStatus().setLiveValue(4)
                                    }
                                } else if (videos.size < pageSize) {
                                    loadStatus().setLiveValue(4)
                                } else {
                                    // Example: a full refresh sets page to 2, the next load
                                    // requests page 2, and another full page moves page to 3.
                                    if (isRefresh) page = 2 else page++

                                    if (isRefresh) {
                                        loadStatus().setLiveValue(5)
                                    } else {
                                        loadStatus().setLiveValue(3)
                                    }
                                }
                            } else {
                                // A successful response without videos is handled like a failed
                                // one.
                                ToastUtil.showToast(App.getApp(), "" + json.msg)
                                if (list.size == 0) {
                                    showState(-1)
                                } else {
                                    if (isRefresh) {
                                        loadStatus().setLiveValue(1)
                                    } else {
                                        loadStatus().setLiveValue(3)
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast(App.getApp(), "" + json.msg)
                        if (list.size == 0) {
                            showState(-1)
                        } else {
                            if (isRefresh) {
                                loadStatus().setLiveValue(1)
                            } else {
                                loadStatus().setLiveValue(3)
                            }
                        }
                    }
                }, {
                    // With an empty list the error gives only showState(-1) and no toast.
                    if (list.size == 0) {
                        showState(-1)
                    } else {
                        ToastUtil.showToast(App.getApp(), "" + it.message)
                        if (isRefresh) {
                            loadStatus().setLiveValue(1)
                        } else {
                            loadStatus().setLiveValue(3)
                        }
                    }
                })
        }
    }

}
