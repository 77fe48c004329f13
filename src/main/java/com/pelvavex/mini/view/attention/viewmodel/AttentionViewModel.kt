package com.pelvavex.mini.view.attention.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.mini.App
import com.pelvavex.mini.helper.extens.asyncSingle
import com.pelvavex.mini.helper.extens.autoDisposeSingle
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.AttendVideoEntity
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CollectRepo
import unnamed.CommentRepository
import unnamed.DummyItem
import unnamed.ProjectItemViewModel
import unnamed.ToastUtil
import unnamed.VideoItemViewModel2
import unnamed.VideoLikeRepository

/**
 * 关注: the columns the user follows (a header row) and their videos, paged by the createTime of
 * the last video loaded. list holds the header row first, then one row per dataList entry.
 */
class AttentionViewModel(
    val repo: VideoLikeRepository,
    val collectRepo: CollectRepo,
    val commentRepo: CommentRepository
) : BaseViewModel() {

    val list = ObservableArrayList<Any>()
    val dataList = arrayListOf<VideoEntity>()
    val projectItems = ObservableArrayList<ProjectItemViewModel>()

    /** Rows before the first video: the followed-columns header. */
    val headCount = 1
    val pageSize = 10
    private var lastCreateTime: Long = -1

    /** Set after a refresh so the first video row that attaches starts playing. */
    private var refreshing = false

    fun setLastCreateTime(time: Long) {
        lastCreateTime = time
    }

    fun needLoad() = refreshing

    /** False once a page came back shorter than pageSize (load state 4). */
    val hasMoreData: Boolean get() = loadState.value != 4

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun loadData(owner: LifecycleOwner, isRefresh: Boolean, showLoading: Boolean = false) {
        isLoading = true
        repo.fetchAttendVideo(if (isRefresh) -1 else lastCreateTime, pageSize)
            .asyncSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (showLoading && dataList.isEmpty()) startLoad() }
            .autoDisposeSingle(owner)
            .subscribe({ onLoaded(isRefresh, it) }, { onLoadError(isRefresh, it) })
    }

    private fun onLoaded(isRefresh: Boolean, json: BaseJson<AttendVideoEntity>) {
        isLoading = false
        if (!json.isSuccess) {
            onLoadError(isRefresh, Throwable(json.msg))
            return
        }
        val videos = json.data?.videoVOS ?: emptyList()
        if (isRefresh) {
            dataList.clear()
            list.clear()
            projectItems.clear()
            projectItems.addAll((json.data?.projectVOS ?: emptyList()).map { ProjectItemViewModel(it) })
            list.add(DummyItem(1))
            refreshing = true
        }
        dataList.addAll(videos)
        list.addAll(videos.map { VideoItemViewModel2(it.video, it.project) })
        if (videos.isNotEmpty()) {
            lastCreateTime = videos[videos.size - 1].video.createTime
        }
        showState(if (isRefresh && dataList.isEmpty() && projectItems.isEmpty()) -2 else 1)
        loadState.setLiveValue(if (videos.size < pageSize) 4 else if (isRefresh) 5 else 3)
    }

    private fun onLoadError(isRefresh: Boolean, e: Throwable) {
        isLoading = false
        if (dataList.isEmpty() && isRefresh) {
            showState(-1)
        } else {
            ToastUtil.show(App.getApp(), "${e.message}")
            loadState.setLiveValue(if (isRefresh) 1 else 3)
        }
    }

    /** Likes or unlikes a video: isLike is its state now, the request asks for the opposite. */
    fun addLove(videoId: Int, isLike: Boolean): Single<BaseJson<Any>> =
        repo.likeVideo(videoId, !isLike).asyncSingle().observeOn(AndroidSchedulers.mainThread())
}
