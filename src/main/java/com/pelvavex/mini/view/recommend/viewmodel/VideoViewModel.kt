/*
 * Loads pages of video entries from one of several repositories, chosen by fromType, and returns
 * each as a Single of BaseJson holding a list of VideoEntity. Callers set fromType and the related
 * ids before calling getVideoData. Several modes take the first or last element of dataList as a
 * paging cursor, so dataList must already hold entries for those modes. Mode 7 goes through
 * getClassificationPlayList, which can drop a repeated leading entry. The remaining methods pass
 * like, follow, collect and delete requests straight to the repositories.
 */
package com.pelvavex.mini.view.recommend.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.pelvavex.mini.helper.extens.asyncSingle
import com.pelvavex.mini.helper.extens.checkSuccessJson
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.viewmodel.BaseViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import unnamed.ChapterRepository
import unnamed.CollectRepo
import unnamed.CommentRepository
import unnamed.ContentRepository
import unnamed.HistoryRepo
import unnamed.searchText
import unnamed.VideoItem
import unnamed.VideoLikeRepository
import unnamed.VideoRepository
import unnamed.WorksRepository

class VideoViewModel(
    val repo: VideoRepository,
    private val historyRepo: HistoryRepo,
    val collectRepo: CollectRepo,
    private val searchVideoRepo: ContentRepository,
    private val worksRepo: WorksRepository,
    private val attentionRepo: VideoLikeRepository,
    val commentRepository: CommentRepository,
    private val chapterRepo: ChapterRepository
) : BaseViewModel() {

    /**
     * 加载模式，1-播放历史，2-收藏，3-搜索，4-作品，5-关注视频，7-播放列表
     * 8-章节视频，9-章节详情视频列表，11-点击某个视频加载视频列表，其余-推荐视频
     */
    var fromType = 0

    var videoType = 0
    /**
     * Only mode 7 reads this, as the key for its play history query.
     */
    var albumId = 0
    /**
     * Used by modes 7 and 9 to pick the column whose videos are fetched.
     */
    var columnId = 0
    var startPage = 1
    /**
     * getVideoData checks only its size, to call startLoad when it is empty; nothing in this class
     * fills it.
     */
    val list: ObservableArrayList<VideoItem> = ObservableArrayList()
    /**
     * Cursor source for modes 1, 2, 4, 5, 8, 11 and scrolling mode 7; with an empty list, first(),
     * last() or indexing throws before any request is made.
     */
    val dataList = arrayListOf<VideoEntity>()

    var showClose: ObservableBoolean = ObservableBoolean(false)
    var showTitleBar: ObservableBoolean = ObservableBoolean(false)

    /**
     * Read by modes 3, 4, 9 and the default branch, but never advanced here.
     */
    var page = 1

    /**
     * Used by most modes; mode 11 passes a fixed 10 instead.
     */
    var pageSize = 10

    var enableRefresh = true

    /**
     * Passed unchanged to the collected-video query in mode 2.
     */
    var listType = 1
    var hasMore = true
    fun getVideoData(
        isRefresh: Boolean = false,
        isScroll: Boolean = false
    ): Single<BaseJson<List<VideoEntity>>> {
        isLoading = true
        if (list.size == 0) {
           startLoad()
        }
        // The trailing asyncSingle covers only branches that fall through; branches that use
        // return (mode 7, 4, 5 and the not-logged-in default path) skip it and set their own
        // schedulers.
        return when (fromType) {
            7 -> {
                // isRefresh picks the anchor: the first entry when refreshing at the top, the last
                // when loading more at the bottom.
                if (isScroll) {
                    //下拉上拉换视频
                    val item = if (isRefresh) {
                        //第一条视频

                        dataList.first()

                    } else {
                        dataList.last()
                    }
                    return getClassificationPlayList(
                        isRefresh,
                        videoId = item.video.id,
                        isScroll = isScroll
                    )
                } else {
                    // Without scrolling, the anchor is the first history record's videoId for
                    // albumId, or -1 when there is no history; up keeps its default of false.
                    return historyRepo.queryColumnVideoHistory(albumId)
                        .subscribeOn(Schedulers.io())
                        .flatMap {
                            getClassificationPlayList(
                                videoId = if (it.isEmpty()) -1 else it.first().videoId,
                                isScroll = isScroll

                            )
                        }

                }
            }
            11 -> {
                val item = if (isRefresh) {
                    //第一条视频

                    dataList.first()

                } else {
                    dataList.last()
                }
                // The second argument is 0 when refreshing and 1 otherwise, with the first or last
                // entry's id to match.
                repo.getVideoPage(
                    item.video.id,
                    if (isRefresh)
                        0 else 1,
                    10
                )
            }

            1 -> {

                //1-浏览记录
                val playTime = dataList[dataList.size - 1].playInfo!!.playTime
                historyRepo.queryPlayHistory(playTime = playTime, size = pageSize)
            }
            2 -> {
                //2-收藏
                val remarkTime = dataList[dataList.size - 1].remarkInfo!!.remarkTime
                collectRepo.getCollectedVideos(remarkTime, pageSize, listType)
            }

            3 -> {
                //3-搜索加载视频列表
                val tempPage = page
                val keyword = searchText
                searchVideoRepo.searchVideos(
                    keyword,
                    tempPage,
                    pageSize
                )
            }
            4 -> {
                //4-加载作品列表
                return worksRepo.fetchWorks(
                    page = page,
                    pageSize = pageSize,
                    userId = dataList[0].project.id
                )
                    .asyncSingle()
                    .observeOn(Schedulers.io())
                    .flatMap {
                        // Each new result copies code and msg, and sets data only on success, so a
                        // failed call reaches the caller with null data.
                        val result = BaseJson<List<VideoEntity>>()
                        result.code = it.code
                        result.msg = it.msg
                        if (it.isSuccess()) {
                            result.data = it.data?.videos
                        }
                        Single.just(result)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            }
            5 -> {
                //5-加载关注视频列表
                val time = dataList[dataList.size - 1].video.createTime
                return attentionRepo.fetchAttendVideo(time, pageSize)
                    .asyncSingle()
                    .observeOn(Schedulers.io())
                    .flatMap {
                        val result = BaseJson<List<VideoEntity>>()
                        result.code = it.code
                        result.msg = it.msg
                        if (it.isSuccess()) {
                            result.data = it.data?.videoVOS
                        }
                        Single.just(result)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            }
            8 -> {
                //章节视频列表
                //上拉下拉获取视频
                val up = if (isRefresh) 1 else 0
                val id = if (isRefresh) dataList.first().video.id else dataList.last().video.id
                chapterRepo.getVideoList(id, pageSize, up)
            }
            9 -> {
                chapterRepo.getChapterDetailVideos(
                    columnId,
                    pageSize,
                    page
                )
            }
            else -> {
                // A refresh asks for page 1, but the page field itself is left as it was.
                var tempPage = page
                if (isRefresh) {
                    tempPage = 1
                }
                // A user id of 0 counts as not logged in: user info is fetched and checked, stored
                // through loginVisitor, and only then are videos loaded.
                if (AccountUtils.getUserId() != 0) {
                    repo.getVideos(tempPage)
                } else {
                    //未登录状态
                    return repo.getUserInfo()
                        .subscribeOn(Schedulers.io())
                        .checkSuccessJson()
                        .flatMap {
                            val data = it.data ?: return@flatMap null
                            AccountUtils.loginVisitor(data)
                            repo.getVideos(tempPage)
                        }.observeOn(AndroidSchedulers.mainThread())
                }
            }
        }.asyncSingle()


    }

    fun like(videoId: Int, isLike: Boolean): Single<BaseJson<Any>> {
        // The current state is negated, so isLike = true sends false to the repository.
        return repo.like(videoId, !isLike).asyncSingle()
    }

    fun attend(projectId: Int, followed: Boolean): Single<BaseJson<Any>> {
        // As with like, followed is negated before it is sent.
        return repo.follow(projectId, !followed).asyncSingle()
    }

    fun collect(
        videoId: Int,
        isCollect: Boolean,
        type: Int = 1
    ): Single<BaseJson<String>> {
        // isCollect is passed as given, and no asyncSingle is applied here.
        return collectRepo.collectVideo(videoId, isCollect, type)
    }

    fun noInterest(videoId: Int): Single<BaseJson<Any>> {
        return collectRepo.deleteCollect(videoId)
    }



    //获取播放列表
    private fun getClassificationPlayList(
        up: Boolean = false,
        videoId: Int,
        isScroll: Boolean = false
    ): Single<BaseJson<List<VideoEntity>>> {
        return repo.getVideosFiltered(columnId, up, videoId)
            .asyncSingle()
            .flatMap {
                val data = it.data
                // When scrolling down, the server can return the anchor video again as the first
                // item; for example, anchor 42 with [42, 43, 44] becomes [43, 44], and a lone [42]
                // becomes an empty list.
                if (data != null && isScroll && !up && data.isNotEmpty() && data.first().video.id == videoId) {
                    it.data = data.subList(1, data.size)
                }
               Single.just(it)
            }
    }

}
