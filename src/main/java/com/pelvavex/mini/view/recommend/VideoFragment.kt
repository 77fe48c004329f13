/*
 * Shows a vertical, one-page-at-a-time video feed in which ViewPagerLayoutManager snaps rows and a
 * pooled player from VideoViewPool, keyed by position and playType, is moved into the current
 * row's container. Arguments configure the view model and may seed the feed from a passed list;
 * otherwise a first load is requested. Scrolling, refresh and load-more all go through
 * getVideoData, which fills viewModel.dataList and viewModel.list. Most handlers index each of
 * those lists by the other's position. Selecting a page runs switchToPosition and
 * setupCurrentVideo, and EventBus carries like, collect, attend and exercise changes both out of
 * and back into both lists.
 */
package com.pelvavex.mini.view.recommend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.aop.annotation.UmengEvent
import com.pelvavex.mini.databinding.ItemVideoDetailsBinding
import com.pelvavex.mini.databinding.VideoFragmentBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.bindLifeCycle
import com.pelvavex.mini.helper.extens.bindLoading
import com.pelvavex.mini.helper.extens.execute
import com.pelvavex.mini.model.data.ColumnBean
import com.pelvavex.mini.model.data.EmptyTag
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel
import com.pelvavex.mini.view.widget.CustomVideoView
import com.pelvavex.mini.view.widget.comment.CommentDialog
import com.pelvavex.mini.view.widget.likeButton.LikeButton
import com.pelvavex.mini.view.widget.likeButton.LoveLayout
import com.pelvavex.mini.view.widget.recycleview.ViewPagerLayoutManager
import com.pelvavex.mini.view.widget.video.CustomVideoController
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdLoader
import unnamed.EventAttend
import unnamed.EventCollect
import unnamed.EventExercise
import unnamed.EventLike
import com.pelvavex.mini.event.EventClickAvatar
import unnamed.EventRefreshed
import unnamed.AnalyticsUtils as EventTracker
import unnamed.EventSwitchVideo
import unnamed.EventTransmitData
import unnamed.PlayPositionEvent
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.network.LoadingInterface
import unnamed.Navigator
import unnamed.NetworkUtils
import unnamed.OnViewPagerListener
import unnamed.ShareDialog2
import unnamed.ToastUtil as UiUtils
import unnamed.VideoHost
import unnamed.VideoItem as VideoItemViewModelWrapper
import unnamed.VideoViewPool
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.startAdPage
import unnamed.toast
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Receives row clicks as the adapter's item presenter, first-load retries as the loading
 * interface, and attend, share, scroll and speed callbacks from the full-screen controller.
 */
class VideoFragment : BaseFragment<VideoFragmentBinding>(), ItemClickPresenter<VideoItemViewModelWrapper>,
    LoadingInterface, CustomVideoController.ControllListener {

    /**
     * Lazy because it reads viewModel.list. The decorator runs on each bind and creates a
     * CustomVideoController once per item, reusing it later, but only while the fragment is
     * attached to an activity.
     */
    private val adapter: SingleTypeAdapter<VideoItemViewModelWrapper> by lazy {
        SingleTypeAdapter<VideoItemViewModelWrapper>(mContext, R.layout.item_video_details, viewModel.list).apply {
            itemPresenter = this@VideoFragment
            itemDecorator = object : ItemDecorator {
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                    val item = viewModel.list[position]
                    val activity = activity
                    if (activity != null) {
                        if (item.videoController == null) {
                            val controller = CustomVideoController(activity)
                            controller.setTitle(item.video.content)
                            item.videoController = controller
                        } else {
                            item.videoController?.setTitle(item.video.content)
                        }
                    }
                }
            }
        }
    }

    private val viewModel: VideoViewModel by viewModel()

    /**
     * Cleared whenever a different page is selected and set on the first progress tick that has an
     * ad view, so the ad panel animates in once per visit to a row.
     */
    private var adShown = false

    private lateinit var layoutManager: ViewPagerLayoutManager
    private var currentVideoView: CustomVideoView? = null
    /**
     * Index of the playing row in both viewModel.list and viewModel.dataList.
     */
    private var currentPosition = 0
    /**
     * Last row reported as attached, or -1 before any; resumePlayback reattaches its player.
     */
    private var previousPosition = -1
    /**
     * Second half of every VideoViewPool key; it is 1 when fromType is 5 and 0 otherwise.
     */
    private var playType = 0
    private var fromTag: EmptyTag? = null

    private var initialList: ArrayList<VideoEntity>? = null
    /**
     * Index in initialList where playback starts, or -1. While it is set, pool keys are taken from
     * it instead of from row positions; it is cleared once the earlier items have been prepended.
     */
    private var startPosition = -1
    /**
     * Reset to 1 on every page change, so a chosen rate applies only to the current video.
     */
    private var speed = 1f
    /**
     * True while a finger is on the seek bar; progress ticks and play-state UI updates are skipped
     * meanwhile.
     */
    var touching = false
    var currentVideoId = 0
    private var shareDialog: ShareDialog2? = null

    // 单击后延时判断，双击点赞时不再切换暂停
    private var isDoubleClick = false

    override fun getLayoutId(): Int = R.layout.video_fragment

    /**
     * Arguments must be read before initRecycler, because the recycler setup reads fromType,
     * initialList and whether dataList is already filled.
     */
    override fun loadData(isRefresh: Boolean) {
        hasLoadOnce = true

        readArguments()
        initRecycler()
    }

    // 读取参数
    private fun readArguments() {
        arguments?.apply {
            fromTag = getSerializable(Navigator.KEY_FROM_TAG) as? EmptyTag
            viewModel.fromType = getInt(Navigator.KEY_FROM_TYPE, 0)
            setClsName("${VideoFragment::class.java.simpleName}->${viewModel.fromType}")
            viewModel.columnId = getInt(Navigator.KEY_COLUMN_ID, -1)
            viewModel.albumId = getInt(Navigator.KEY_ALBUM_ID, 0)
            viewModel.listType = getInt(Navigator.KEY_LIST_TYPE, 1)
            viewModel.enableRefresh = getBoolean(Navigator.KEY_ENABLE_REFRESH, true)
            // fromType 5 selects a separate set of pooled players through playType 1.
            if (viewModel.fromType == 5) {
                playType = 1
            }
            viewModel.page = getInt(Navigator.KEY_PAGE, 1)
            viewModel.startPage = getInt(Navigator.KEY_START_PAGE, 1)
            startPosition = getInt(Navigator.KEY_POSITION, -1)
            // Any fromType other than 0 shows the close button.
            if (viewModel.fromType != 0) {
                viewModel.showClose.set(true)
            }
            initialList = getSerializable(Navigator.KEY_VIDEO_LIST) as? ArrayList<VideoEntity>
            // Only items from startPosition onward are added first, so the chosen video is row 0.
            // For example, a list of 10 with startPosition 3 yields rows 0–6 holding items 3–9,
            // and playCurrentVideo prepends items 0–2 later.
            initialList?.let {
                viewModel.showState(1)
                //将首屏数据加入完整播放列表作为播放数据源
                viewModel.dataList.addAll(it.subList(startPosition, it.size))
                val videos = it.subList(startPosition, it.size)
                viewModel.list.addAll(videos.map {
                    VideoItemViewModelWrapper(
                        it.video, it.project,
                        it.section, it.adInfo, viewModel.fromType, viewModel.videoType
                    )
                })
            }

            viewModel.showTitleBar.set(getBoolean(Navigator.KEY_SHOW_TITLE_BAR, false))
        }
    }

    // 初始化recycleView
    private fun initRecycler() {
        // The layout manager is created here and must exist before the adapter is attached and
        // before onResume can call resumePlayback.
        layoutManager = ViewPagerLayoutManager(mContext, RecyclerView.VERTICAL)
        mBinding.recyclerView.apply {
            layoutManager = this@VideoFragment.layoutManager
            setHasFixedSize(true)
            adapter = this@VideoFragment.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Prefetch while scrolling down once the last visible row is within 3 of the
                    // end; for example, with 18 rows that happens at row 15. hasMore and isLoading
                    // stop repeats and stop requests after the last page.
                    if (viewModel.hasMore) {
                        val manager = this@VideoFragment.layoutManager
                        if (manager.findLastVisibleItemPosition() >= manager.itemCount - 3 &&
                            dy > 0
                            && !viewModel.isLoading
                        ) {
                            getVideoData(isScroll = true)
                        }
                    }
                }
            })
        }

        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                playCurrentVideo()
            }

            // For the row leaving the screen, the ad panel is hidden, along with the close icon
            // for adType 2, and the pooled player for that position is released. The bounds check
            // covers rows that are still laid out but no longer in the list.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                // In playType 7, released pages keep their ad views and pooled players; a removed
                // row (position -1, e.g. after a refresh cleared the list) has none to release.
                if (playType == 7 || position < 0) return
                layoutManager.findViewByPosition(position)?.let {
                    val binding = (mBinding.recyclerView.getChildViewHolder(it)
                            as BindingViewHolder<ViewDataBinding>).binding as ItemVideoDetailsBinding
                    if (position < viewModel.list.size) {
                        if (viewModel.list[position].adType == 2) {
                            binding.bottomView.adCloseIV.visibility = View.GONE
                        }
                        binding.bottomView.adRL.visibility = View.GONE
                    }
                }

                VideoViewPool.obtainView(position, playType).release()
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                if (currentPosition != position) {
                    // adShown resets only on a real page change, so re-selecting the same row does
                    // not show the ad again.
                    adShown = false
                }

                // Switching happens before the pending removal, so the row removed is the one just
                // left. dataList, list and the pool entry are removed at the same index, and
                // currentPosition drops by one when the removed row was above it.
                switchToPosition(position)
                // 移除标记为不感兴趣的视频
                if (removePosition() >= 0) {
                    viewModel.dataList.removeAt(removePosition())
                    viewModel.list.removeAt(removePosition())
                    VideoViewPool.releaseView(removePosition(), playType)
                    if (removePosition() < currentPosition) currentPosition--
                    setRemovePosition(-1)
                }
            }

            override fun onChildViewAttached(view: View, position: Int) {
                // While a start position is pending, the key is startPosition+1, matching the key
                // attachVideoView uses for the same row.
                if (startPosition != -1) {
                    previousPosition = startPosition + 1
                } else {
                    previousPosition = position
                }
                attachVideoView(view)
            }
        })

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // When a load is already running, the footer is checked again after 300 ms and closed
            // only if that load has finished; otherwise the running load closes it.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (!viewModel.isLoading) {
                    getVideoData(isScroll = true)
                } else {
                    mBinding.refreshLayout.postDelayed({
                        if (!viewModel.isLoading) {
                            refreshLayout.finishLoadMore()
                        }
                    }, 300L)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh requested during a load is closed at once and does not queue a second
                // request.
                if (!viewModel.isLoading) {
                    getVideoData(isRefresh = true, isScroll = true)
                } else {
                    refreshLayout.finishRefresh()
                }
            }
        })
        mBinding.refreshLayout.apply {
            // Pull-to-refresh is possible only for fromType 0, 7, 8 and 11, and then enableRefresh
            // decides both refresh and load-more. Other types come with a seeded initialList, so
            // the footer starts in the no-more state when that list is shorter than a page.
            if (viewModel.fromType != 0 &&
                viewModel.fromType != 7 &&
                viewModel.fromType != 8 &&
                viewModel.fromType != 11
            ) {
                setEnableRefresh(false)
                if (viewModel.fromType == 6 ||
                    viewModel.fromType == 10 ||
                    viewModel.fromType == 12
                ) {
                    setEnableLoadMore(false)
                }
                if (initialList!!.size < viewModel.pageSize) setFooterState(4)
            } else {
                setEnableRefresh(viewModel.enableRefresh)
                setEnableLoadMore(viewModel.enableRefresh)
            }
        }
        // Requested only when the arguments did not seed the feed.
        if (viewModel.dataList.isEmpty())
            getVideoData(isRefresh = true, isFirstLoad = true)
    }

    /**
     * 加载视频数据
     * @param isRefresh 是否刷新
     * @param isFirstLoad 是否首次加载
     * @param isScroll 是否由滑动触发
     */
    private fun getVideoData(
        isRefresh: Boolean = false,
        isFirstLoad: Boolean = false,
        isScroll: Boolean = false
    ) {
        // Every path below eventually clears viewModel.isLoading, some only after a delay, and the
        // scroll and refresh listeners wait on that flag.
        viewModel.getVideoData(isRefresh, isScroll).bindLifeCycle(this)
            .subscribe({ json ->
                if (json.isSuccess) {
                    val videos = json.data as List<VideoEntity>
                    // With an empty result, a first load shows state -2, a refresh closes the
                    // header and re-arms load-more (state 2), and a load-more marks no more data
                    // (state 4).
                    if (videos.isEmpty()) {
                        if (isFirstLoad) {
                            viewModel.showState(-2)
                        } else if (isRefresh) {
                            setFooterState(2)
                        } else {
                            setFooterState(4)
                        }
                        viewModel.isLoading = false
                    } else {
                        if (isFirstLoad) {
                            viewModel.showContent()
                            activity?.let { EventBus.getDefault().post(EventRefreshed(it)) }
                        }
                        if (isRefresh) {
                            // A refresh replaces the whole feed unless it came from
                            // pull-to-refresh in fromType 7, 8 or 11, which prepend instead.
                            // Replacing sets page to 2, the value the next full load-more
                            // increments from.
                            if ((viewModel.fromType != 7 && viewModel.fromType != 8 && viewModel.fromType != 11) || !isScroll) {
                                viewModel.page = 2
                                viewModel.list.clear()
                                viewModel.dataList.clear()
                                viewModel.dataList.addAll(videos)
                                viewModel.list.addAll(videos.map {
                                    VideoItemViewModelWrapper(
                                        it.video, it.project,
                                        it.section, it.adInfo, viewModel.fromType, viewModel.videoType
                                    )
                                })
                                setFooterState(2)
                                viewModel.isLoading = false
                            } else {
                                // 下拉时将新数据插入到列表头部
                                viewModel.dataList.addAll(0, videos)
                                // After 300 ms the feed scrolls one row above the snapped row, so
                                // the newest inserted item comes into view. isLoading stays true
                                // until then, blocking another request during the insert.
                                viewModel.list.addAll(0, videos.map {
                                    VideoItemViewModelWrapper(
                                        it.video, it.project,
                                        it.section, it.adInfo, viewModel.fromType, viewModel.videoType
                                    )
                                })
                                mBinding.recyclerView.postDelayed({
                                    layoutManager.findSnapView()?.let { view ->
                                        val position = layoutManager.getPosition(view)
                                        if (position > 0) {
                                            mBinding.recyclerView.smoothScrollToPosition(position - 1)
                                        }
                                    }
                                    setFooterState(2)
                                    viewModel.isLoading = false
                                }, 300L)
                                // Only fromType 8 broadcasts the whole dataList after a prepend,
                                // with noMore true when the page is shorter than pageSize.
                                if (viewModel.fromType == 8) {
                                    val event = EventTransmitData(fromTag, viewModel.dataList)
                                    event.type = viewModel.fromType
                                    event.id = viewModel.albumId
                                    event.startPage = viewModel.startPage
                                    event.noMore = videos.size < viewModel.pageSize
                                    EventBus.getDefault().post(event)
                                }
                            }
                        } else {
                            var delay = 300L
                            // For example, with pageSize 18, fromType 0 and 11 expect more after
                            // any non-empty page, fromType 7 needs exactly 17 items, and every
                            // other type needs exactly 18.
                            val hasNext = when (viewModel.fromType) {
                                0, 11 -> videos.size > 0
                                7 -> videos.size == viewModel.pageSize - 1
                                else -> videos.size == viewModel.pageSize
                            }
                            if (hasNext) {
                                viewModel.page = viewModel.page + 1
                                setFooterState(3)
                            } else {
                                setFooterState(4)
                                // The final page waits 600 ms instead of 300 ms before its rows
                                // appear, after the no-more footer has been set.
                                delay = 600L
                            }
                            // dataList grows now and list only after the delay, so until the
                            // posted block runs dataList is longer than list.
                            viewModel.dataList.addAll(videos)
                            mBinding.recyclerView?.postDelayed({
                                viewModel.list.addAll(videos.map {
                                    VideoItemViewModelWrapper(
                                        it.video, it.project,
                                        it.section, it.adInfo, viewModel.fromType, viewModel.videoType
                                    )
                                })
                                // After the rows are appended, the snapped row is pinned at offset
                                // 0 so the insert does not move the current page.
                                layoutManager.findSnapView()?.let { view ->
                                    val position = layoutManager.getPosition(view)
                                    layoutManager.scrollToPositionWithOffset(position, 0)
                                }
                                viewModel.isLoading = false
                            }, delay)
                            // Types other than 8 and 9 post only the new page; those two post the
                            // whole dataList with the album id, the start page and noMore.
                            if (viewModel.fromType != 8 && viewModel.fromType != 9) {
                                EventBus.getDefault().post(EventTransmitData(fromTag, videos))
                            } else {
                                val event = EventTransmitData(fromTag, viewModel.dataList)
                                event.type = viewModel.fromType
                                event.id = viewModel.albumId
                                event.startPage = viewModel.startPage
                                event.noMore = videos.size < viewModel.pageSize
                                EventBus.getDefault().post(event)
                            }
                        }
                    }
                } else {
                    // For a server-side failure the message is toasted, then a first load shows
                    // state -1, a refresh finishes the header (state 1) and a load-more finishes
                    // the footer (state 3).
                    UiUtils.showToast(mContext, "" + json.msg)
                    if (isFirstLoad) {
                        viewModel.showState(-1)
                    } else if (isRefresh) {
                        setFooterState(1)
                    } else {
                        setFooterState(3)
                    }
                    viewModel.isLoading = false
                }
            }, {
                // A thrown error on a first load shows state -1 without a toast; later loads toast
                // and close the header or footer.
                if (isFirstLoad) {
                    viewModel.showState(-1)
                } else {
                    UiUtils.showToast(mContext, "" + it.message)
                    if (isRefresh) {
                        setFooterState(1)
                    } else {
                        setFooterState(3)
                    }
                }
                viewModel.isLoading = false
            })
    }

    /**
     * Empties both lists, releases and drops the current player, returns to the top with no
     * previous row, and requests a fresh first load.
     */
    fun resetFeed() {
        viewModel.apply {
            dataList.clear()
            list.clear()
        }
        currentVideoView?.apply {
            release()
        }
        currentVideoView = null

        mBinding.recyclerView.scrollToPosition(0)
        previousPosition = -1
        currentPosition = 0

        getVideoData(isRefresh = true, isFirstLoad = true)
    }

    /**
     * Retry from the loading interface, always treated as a first load.
     */
    override fun onRefresh() {
        getVideoData(isRefresh = true, isFirstLoad = true)
    }

    /**
     * Pausing here only happens while the base class's visible flag is set.
     */
    override fun onInvisible() {
        super.onInvisible()
        if (visible) {
            pausePlayback()
        }
    }

    override fun onVisible() {
        super.onVisible()

        if (visible) {
            resumePlayback()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (visible) {
            if (hidden) {
                pausePlayback()
            } else {
                resumePlayback()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        currentVideoView?.pause()
    }

    /**
     * hasLoadOnce guards resumePlayback, which reads the lateinit layoutManager that only
     * initRecycler assigns.
     */
    override fun onResume() {
        super.onResume()
        if (hasLoadOnce) {
            resumePlayback()
        }
    }

    override fun initImmersionBar() {
        setImmersionBarEnabled(true)
        super.initImmersionBar()
        mImmersionBar?.titleBar(mBinding.titleBar)?.statusBarDarkFont(false)?.init()
    }

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.presenter = this

        // Needed for the @Subscribe handlers at the end of this class to receive events.
        setEventBusEnabled(true)
    }

    private fun attachVideoView(v: View) {
        (layoutManager.getPosition(v)).let { pos ->
            val url = viewModel.list[pos].videoUrl
            // The player is chosen with the same key rule as onChildViewAttached: startPosition+1
            // while a start position is pending, otherwise the row's own position.
            val videoView =
                if (startPosition != -1) {
                    VideoViewPool.obtainView(startPosition + 1, playType)
                } else {
                    VideoViewPool.obtainView(pos, playType)
                }
            val binding = (mBinding.recyclerView.getChildViewHolder(v)
                    as BindingViewHolder<ViewDataBinding>).binding as ItemVideoDetailsBinding
            // Data is reset and preparation restarted only when the pooled player holds a
            // different URL, so reattaching the same row keeps its progress; the cover shows until
            // playback starts.
            if (url != videoView.originUrl) {
                videoView.setData(
                    url,
                    viewModel.list[pos].isLandscape,
                    viewModel.dataList[pos].apply {
                        videoFromType = viewModel.fromType
                    })
                setCommentVisible(binding, true)
                videoView.startPre()
            }
            // 先从原父布局移除再添加到当前条目
            videoView.removeFromParent()
            // The player is always moved into this row, even when its data was kept.
            binding.container.addView(videoView)
        }
    }

    /**
     * Despite its name, this toggles only the cover image over the player.
     */
    private fun setCommentVisible(binding: ItemVideoDetailsBinding, visible: Boolean) {
        if (visible) {
            binding.coverIv.visibility = View.VISIBLE
        } else {
            binding.coverIv.visibility = View.GONE
        }
    }

    /**
     * true shows the loading spinner and hides the seek and progress bars; false does the
     * opposite. While the player is playing, the pause icon and speed buttons are also hidden.
     */
    private fun setPlayControlsVisible(binding: ItemVideoDetailsBinding, visible: Boolean) {
        if (currentVideoView?.isPlaying() == true) {
            binding.playIv.alpha = 0f
            binding.speedRg.visibility = View.GONE
        }
        if (visible) {
            binding.loadingView.visibility = View.VISIBLE
            binding.seekBar.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        } else {
            binding.loadingView.visibility = View.GONE
            binding.seekBar.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * States 0 and 1 finish the refresh header. State 2 also installs a pulse footer, clears
     * no-more and sets hasMore. State 3 finishes load-more. State 4 installs a footer without a
     * spinner, marks no more data and clears hasMore, which stops the scroll prefetch.
     */
    private fun setFooterState(state: Int = 0) {
        mBinding.refreshLayout.apply {
            when (state) {
                0 -> finishRefresh()
                1 -> finishRefresh()
                2 -> {
                    finishRefresh()
                    setRefreshFooter(BallPulseFooter(context), -1, UiUtils.dp2px(context, 40f))
                    resetNoMoreData()
                    viewModel.hasMore = true
                }
                3 -> finishLoadMore()
                4 -> {
                    val footer = ClassicsFooter(context)
                    footer.setProgressDrawable(null as Drawable?)
                    setRefreshFooter(footer, -1, UiUtils.dp2px(context, 40f))
                    finishLoadMoreWithNoMoreData()
                    viewModel.hasMore = false
                }
            }
        }
    }

    /**
     * Runs once the layout manager finishes its first layout, using the first laid-out child as
     * the current row.
     */
    private fun playCurrentVideo() {
        val v = mBinding.recyclerView.getChildAt(0) ?: return
        val pos = layoutManager.getPosition(v)
        if (pos < 0) {
            return
        }
        if (startPosition != -1) {
            // With a start position, the player key and the broadcast position come from
            // startPosition rather than from the row index.
            currentVideoView = VideoViewPool.obtainView(startPosition, playType)
            EventBus.getDefault().post(PlayPositionEvent(fromTag, startPosition))
        } else {
            currentVideoView = VideoViewPool.obtainView(pos, playType)
        }
        //播放器播放当前视频
        val url = viewModel.list[pos].videoUrl
        // Data comes from row pos of both lists; the player is then detached from any previous
        // parent and added to this row's container.
        currentVideoView?.run {
            setData(
                url,
                viewModel.list[pos].isLandscape,
                viewModel.dataList[pos].apply {
                    videoFromType = viewModel.fromType
                })
            val container = v.findViewById<FrameLayout>(R.id.container)
            removeFromParent()
            container.addView(this)
        }

        speed = 1f

        setupCurrentVideo()

        activity?.let {
            EventBus.getDefault().post(
                EventSwitchVideo(
                    it,
                    viewModel.list[pos].project,
                    viewModel.list[pos].video.albumId,
                    fromTag,
                    viewModel.dataList[pos]
                )
            )
        }

        // 从指定位置开始播放时，延时补齐前面的数据
        if (startPosition != -1) {
            // After 300 ms, items 0..startPosition-1 are inserted at the top, so the playing
            // video's index becomes startPosition. For example, with startPosition 3, row 0
            // becomes row 3, currentPosition is set to 3, and clearing startPosition returns pool
            // keys to plain positions.
            mBinding.recyclerView.postDelayed({
                initialList?.let {
                    viewModel.dataList.addAll(0, it.subList(0, startPosition))
                    val videos = it.subList(0, startPosition)
                    viewModel.list.addAll(0, videos.map {
                        VideoItemViewModelWrapper(
                            it.video, it.project,
                            it.section, it.adInfo, viewModel.fromType, viewModel.videoType
                        )
                    })
                }
                currentPosition = startPosition
                currentVideoId = viewModel.dataList[currentPosition].video.id
                startPosition = -1
                // Only fromType 9 broadcasts the completed list here.
                if (viewModel.fromType == 9) {
                    val event = EventTransmitData(fromTag, viewModel.dataList)
                    event.type = viewModel.fromType
                    event.id = viewModel.albumId
                    event.startPage = viewModel.startPage
                    EventBus.getDefault().post(event)
                }
            }, 300L)
        }
    }

    /**
     * Returns early unless the fragment is resumed and visible, the current row is laid out and a
     * player exists. Each call re-installs every listener on the current player.
     */
    private fun setupCurrentVideo() {
        if (!isResumed || !isVisible) return
        val v = layoutManager.findViewByPosition(currentPosition) ?: return
        currentVideoId = viewModel.dataList[currentPosition].video.id
        val binding =
            (mBinding.recyclerView.getChildViewHolder(v) as BindingViewHolder<ViewDataBinding>).binding as ItemVideoDetailsBinding

        val pos = layoutManager.getPosition(v)
        if (pos < 0 || currentVideoView == null) {
            return
        }
        val ov = viewModel.list[pos]
        // An ad view is loaded once per item, only when the item has an ad and adType is not 2, at
        // the screen width minus 60.
        if (ov.hasAd && ov.adView == null && ov.adType != 2) {
            ov.adView = AdLoader.load(
                mContext,
                binding.bottomView.adRL,
                null,
                (UiUtils.getScreenWidth(mContext) - 60).toInt()
            )
        }
        currentVideoView?.let { videoView ->
            videoView.setVideoListener(object : CustomVideoView.VideoListener {
                // For example, a position of 30000 with a duration of 120000 gives 25%, which is
                // written to both bars; a duration of 0 or less is ignored so it never divides by
                // zero.
                override fun onProgress(position: Long) {
                    val duration = videoView.duration
                    if (duration <= 0) return
                    if (!touching) {
                        val percent = position * 100f / duration
                        binding.seekBar.setProgress(percent)
                        binding.progressBar.progress = percent.toInt()
                    }
                    if (ov.adView != null && !adShown) {
                        adShown = true
                        binding.bottomView.adRL.visibility = View.VISIBLE
                        scaleWindow(binding.bottomView.adRL, (UiUtils.getScreenWidth(mContext) - 60).toInt())
                    }
                }
            })
            videoView.setOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                }

                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        -1 -> {
                            // With a network, the same URL is loaded again with orientation taken
                            // from width greater than height, and playback is replayed. Without a
                            // network, the player is put in state 6 and preparation is retried
                            // once after 3 s, but only if it is still in state 6.
                            currentVideoView?.let {
                                if (NetworkUtils.isNetworkAvailable(it.context)) {
                                    it.setData(
                                        it.originUrl,
                                        it.videoEntity!!.video.width > it.videoEntity!!.video.height,
                                        it.videoEntity?.apply {
                                            videoFromType = viewModel.fromType
                                        })
                                    it.replayOnError(true)
                                } else {
                                    it.setPlayState(6)
                                    it.postDelayed({
                                        if (6 == it.currentPlayState) {
                                            it.startPrepare(false)
                                        }
                                    }, 3000L)
                                }
                            }
                        }
                        // State 0 rewinds both bars to zero, shows the cover and hides the loading
                        // view, pause icon and speed buttons.
                        0 -> {
                            binding.seekBar.setProgress(0f)
                            binding.progressBar.progress = 0
                            setCommentVisible(binding, true)
                            binding.loadingView.visibility = View.GONE
                            binding.playIv.alpha = 0f
                            binding.speedRg.visibility = View.GONE
                        }
                        else -> {
                            // Other states change the UI only while this listener's row is still
                            // current and no seek is in progress, so a late callback from a player
                            // left behind cannot touch the new row.
                            if (currentPosition == pos &&
                                !touching
                            ) {
                                if (videoView.isInPlaybackState()) {
                                    setCommentVisible(binding, false)
                                }
                                setPlayControlsVisible(binding, !videoView.isInPlaybackState())
                            }
                        }
                    }
                    // If state 3 is reached before the first load or while the fragment is not
                    // resumed, playback pauses immediately.
                    if (playState == 3 && (!hasLoadOnce || !isResumed)) {
                        currentVideoView?.pause()
                    }
                }
            })
            // A double tap sets isDoubleClick so the pending single-tap toggle is skipped; it can
            // only like and never unlikes.
            binding.loveLayout.setLoveClickListener(object : LoveLayout.OnLoveClickListener {
                override fun onLoveClick() {
                    isDoubleClick = true
                    val current = viewModel.list[currentPosition]
                    if (!current.liked.get()) {
                        love(binding.likeBtn, current)
                    }
                }
            })
            binding.likeBtn.setOnClickListener {
                love(binding.likeBtn, viewModel.list[currentPosition])
            }
            binding.container.setOnClickListener {
                currentVideoView?.let { current ->
                    isDoubleClick = false
                    // The toggle waits 500 ms so a double tap can cancel it. Pausing shows the
                    // pause icon, the speed buttons and the seek bar, with the button for the
                    // current speed checked.
                    binding.playIv.postDelayed({
                        if (!isDoubleClick) {
                            if (current.isPlaying()) {
                                refreshRadioGroup(binding)
                                binding.playIv.alpha = 1f
                                binding.speedRg.visibility = View.VISIBLE
                                binding.seekBar.alpha = 1f
                                current.pause()
                            } else {
                                binding.playIv.alpha = 0f
                                binding.speedRg.visibility = View.GONE
                                binding.seekBar.alpha = 0f
                                current.start()
                            }
                        }
                    }, 500L)
                }
            }
            binding.seekBar.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touching = true
                        binding.infoLayout.visibility = View.GONE
                        binding.seekTimeLayout.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        touching = false
                        binding.infoLayout.visibility = View.VISIBLE
                        binding.seekTimeLayout.visibility = View.GONE
                    }
                }
                // Returning false lets the seek bar still handle the touch itself.
                return@setOnTouchListener false
            }
            binding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    if (seekBar == null) return
                    // For example, a duration of 120000, a progress of 25 and a max of 100 seek to
                    // 30000.
                    videoView.seekTo((videoView.duration * seekBar.progress / seekBar.max).toLong())
                }
            })
            binding.speedRg.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Any other button id leaves speed unchanged.
                    R.id.rb_second -> speed = 1f
                    R.id.rb_third -> speed = 1.2f
                    R.id.rb_fifth -> speed = 2f
                    R.id.rb_first -> speed = 0.8f
                    R.id.rb_forth -> speed = 1.5f
                }
                // While paused, picking a speed resumes at that rate and hides the controls; while
                // playing, only the speed field changes.
                if (!videoView.isPlaying()) {
                    binding.playIv.alpha = 0f
                    binding.speedRg.visibility = View.GONE
                    videoView.setSpeed(speed)
                    videoView.start()
                }
            }
            videoView.setSpeed(speed)
            // When the player is not yet in a playback state, the loading view appears, and the
            // cover also shows unless the player is in state 6.
            if (videoView.isInPlaybackState()) {
                videoView.start()
            } else {
                setPlayControlsVisible(binding, true)
                videoView.start()
                if (videoView.getCurrentPlayState() != 6) {
                    setCommentVisible(binding, true)
                }
            }
        }

        // fromType 8 and 9 broadcast the whole list with the current video id each time a video is
        // set up.
        if (viewModel.fromType == 9 || viewModel.fromType == 8) {
            val event = EventTransmitData(fromTag, viewModel.dataList)
            event.type = viewModel.fromType
            event.id = viewModel.albumId
            event.startPage = viewModel.startPage
            event.videoId = currentVideoId
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Any open share dialog is dismissed before switching.
     */
    private fun switchToPosition(index: Int) {
        shareDialog?.apply { if (isShowing) dismiss() }

        // 如果正在全屏播放就先退出全屏
        var fullbtn = false
        // A full-screen player stops full screen if the target row is landscape, detaching that
        // row's controller listener; otherwise full screen is toggled. fullbtn remembers that it
        // was full screen.
        currentVideoView?.run {
            if (isFullScreen()) {
                fullbtn = true
                val item = viewModel.list[index]
                if (item.isLandscape) {
                    stopFullScreen()
                    item.videoController?.setControllListener(null)
                } else {
                    startOrStopFullScreen()
                }
            }
        }
        // 刷新顶部布局信息
        if (viewModel.list[index].project.id != viewModel.list[currentPosition].project.id) {
            (activity as? VideoHost)?.refreshHeader()
        }

        // The header check above compares against the old currentPosition, so it must run before
        // this assignment.
        currentPosition = index

        // Each page takes its own pooled player by index; speed resets to 1 before
        // setupCurrentVideo applies it.
        currentVideoView = VideoViewPool.obtainView(index, playType)

        speed = 1f

        setupCurrentVideo()

        EventBus.getDefault().post(PlayPositionEvent(fromTag, currentPosition))

        activity?.let {
            EventBus.getDefault().post(
                EventSwitchVideo(
                    it,
                    viewModel.list[currentPosition].project,
                    viewModel.list[index].video.albumId,
                    fromTag,
                    viewModel.dataList[currentPosition]
                )
            )
        }

        // 之前是全屏的横屏视频则继续全屏播放
        if (fullbtn) {
            // Full screen is restored only when the new row is landscape.
            if (viewModel.list[index].isLandscape) {
                val o = viewModel.list[index]
                fullScreen(o, index)
            }
        }
    }

    /**
     * Connects the item's controller to this fragment, the activity, the current speed and the
     * attend state. hasNext is false on the last row. The controller is then installed on the
     * player and full screen toggled.
     */
    private fun fullScreen(item: VideoItemViewModelWrapper, position: Int) {
        currentVideoView?.let { videoView ->
            activity?.let { activity ->
                item.videoController?.setControllListener(this)
                item.videoController?.setActivity(activity)
                item.videoController?.setSpeed(speed)
                item.videoController?.setIsAttend(item.project)
                item.videoController?.setHasNext(position != viewModel.list.size - 1)
                videoView.setVideoController(item.videoController)
                videoView.setActivity(activity)
                videoView.startOrStopFullScreen()
            }
        }
    }

    @SingleClick
    override fun onItemClick(v: View?, item: VideoItemViewModelWrapper) {
        when (v?.id) {
            R.id.doExamTV, R.id.tvExercise -> doExercise(item)
            R.id.expandIv -> fullScreen(item, viewModel.list.indexOf(item))
            R.id.courseRL -> {
                activity?.let {
                    // Items with adType 2 do not open a course detail.
                    if (item.adType != 2) {
                        Navigator.openCourseDetail(it, item.adCid, item.adType, item.courseName)
                    }
                }
            }
            R.id.adCloseIV -> {
                item.adView?.let {
                    it.setVisible(false)
                    adShown = false
                }
            }
            R.id.adRL -> {
                val map = HashMap<String, Any>()
                map["id"] = item.adId
                // adType 1 logs one event and opens the ad target by id and type; any other type
                // logs a different event and opens the ad URL.
                if (item.adType == 1) {
                    activity?.let {
                        EventTracker.logEvent(it, "btn_click_my_ad", map)
                        startAdPage(targetId = item.adCid, targetType = item.adType)
                    }
                } else {
                    activity?.let {
                        EventTracker.logEvent(it, "btn_click_h5_ad", map)
                    }
                    startAdPage(url = item.adUrl)
                }
            }
            R.id.avatarIv, R.id.tv_name -> {
                activity?.let { EventBus.getDefault().post(EventClickAvatar(it)) }
            }
            R.id.attendIv -> attend(v!!, item)
            R.id.collectLL -> doFav(item)
            R.id.shareLL -> share(item)
            R.id.commentLL -> {
                // The comment dialog is created once per item and reused after that.
                if (item.commentDialog == null) {
                    item.commentDialog =
                        CommentDialog(activity as Activity, item.video, viewModel.commentRepository, this)
                }
                item.commentDialog?.show()
            }
        }
    }

    /**
     * Called by the full-screen controller: it looks up the attend icon in the current row's
     * bottom view and runs the same attend flow as a row click.
     */
    override fun attendCurrent() {
        val v = layoutManager.findViewByPosition(currentPosition) ?: return
        val view = (mBinding.recyclerView.getChildViewHolder(v)
                as BindingViewHolder<ViewDataBinding>).binding
            .let { (it as ItemVideoDetailsBinding).bottomView.attendIv }
        attend(view, viewModel.list[currentPosition])
    }

    override fun shareCurrent() {
        share(viewModel.list[currentPosition])
    }

    override fun scrollToCurrent() {
        mBinding.recyclerView.scrollToPosition(currentPosition)
    }

    override fun scrollToNext() {
        // Moves to the row after currentPosition; onPageSelected then handles the switch.
        mBinding.recyclerView.smoothScrollToPosition(currentPosition + 1)
    }

    override fun openColumn() {
        activity?.let { EventBus.getDefault().post(EventClickAvatar(it)) }
    }

    override fun onChangeSpeed(speed: Float) {
        this.speed = speed
        currentVideoView?.setSpeed(this.speed)
    }

    /**
     * Only marks the current row and sends the request; the row is removed in onPageSelected after
     * scrolling to the next one.
     */
    fun doNoInterest() {
        setRemovePosition(currentPosition)
        viewModel.noInterest(viewModel.list[removePosition()].videoId).execute()
        mBinding.recyclerView.smoothScrollToPosition(currentPosition + 1)
    }

    fun pausePlayback() {
        setUserVisible(false)
        currentVideoView?.pause()
    }

    /**
     * Reattaches the current row's player, reruns setup, and also puts the player of the last
     * attached row back in its container.
     */
    fun resumePlayback() {
        setUserVisible(true)
        if (isResumed) {
            if (currentVideoView != null) {
                val v = layoutManager.findViewByPosition(currentPosition)
                if (v != null) {
                    attachVideoView(v)
                    setupCurrentVideo()
                }
            }

            if (previousPosition >= 0 && previousPosition != currentPosition) {
                val v =
                    layoutManager.findViewByPosition(previousPosition)
                if (v != null) {
                    attachVideoView(v)
                }
            }
        }
    }

    @UmengEvent("btn_short_video_pause")
    private fun refreshRadioGroup(bind: ItemVideoDetailsBinding) {
        // Matches exact float values; any other speed leaves the buttons as they are.
        when (speed) {
            0.8f -> bind.speedRg.check(R.id.rb_first)
            1f -> bind.speedRg.check(R.id.rb_second)
            1.2f -> bind.speedRg.check(R.id.rb_third)
            1.5f -> bind.speedRg.check(R.id.rb_forth)
            2f -> bind.speedRg.check(R.id.rb_fifth)
        }
    }

    @CheckLogin
    @SingleClick
    private fun love(v: LikeButton, item: VideoItemViewModelWrapper) {
        // The direction is taken from liked before the request. On success the count changes by
        // one, the like animation plays only when liking, and the flag flips. For example, 10
        // unliked becomes 11 liked. The entity at the same index is updated and EventLike is
        // broadcast.
        viewModel.like(item.videoId, item.liked.get())
            .subscribe({
                if (item.liked.get()) {
                    item.likeCount.set(item.likeCount.get() - 1)
                } else {
                    v.onClick(v)
                    item.likeCount.set(item.likeCount.get() + 1)
                }
                item.liked.set(!item.liked.get())
                val entity = viewModel.dataList[viewModel.list.indexOf(item)]
                entity.video.isLike = item.liked.get()
                entity.video.likeCount = item.likeCount.get()
                EventBus.getDefault().post(EventLike(entity))
            }, {
                UiUtils.showToast(mContext, "" + it.message)
            })
    }

    @CheckLogin
    fun doFav(item: VideoItemViewModelWrapper) {
        // Collect type 2 is used for fromType 11 or videoType 2, and 1 otherwise.
        viewModel.collect(
            item.videoId,
            !item.collected.get(),
            if (viewModel.fromType == 11 || viewModel.videoType == 2) 2 else 1
        ).bindLoading(this)
            .subscribe({
                // Both remarkCount and collectCount are computed from the old collectCount; for
                // example, 5 becomes 6 when collecting and 4 when removing.
                val collect = !item.collected.get()
                item.collected.set(collect)
                val entity = viewModel.dataList[viewModel.list.indexOf(item)]
                entity.video.isCollect = collect
                entity.video.remarkCount =
                    if (collect) item.collectCount.get() + 1 else item.collectCount.get() - 1
                item.collectCount.set(
                    if (collect) item.collectCount.get() + 1 else item.collectCount.get() - 1
                )
                EventBus.getDefault().post(EventCollect(entity))
            }, {
                activity?.toast("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u6536\u85cf")
            })
    }

    @CheckLogin
    private fun doExercise(item: VideoItemViewModelWrapper) {
        activity?.let {
            // Already answered items open the result screen instead of a new exercise.
            if (item.answered.get()) {
                Navigator.showExerciseResult(it, item.videoId, item.content)
            } else {
                Navigator.startExercise(it, item.videoId, item.content)
            }
        }
    }

    @CheckLogin
    private fun attend(v: View, item: VideoItemViewModelWrapper) {
        // Only an unattended project sends the request; attended becomes true when the icon
        // animation ends, not when the request succeeds.
        if (!item.attended.get()) {
            viewModel.attend(item.project.id, item.attended.get())
                .subscribe({
                    (v as ImageView).setImageResource(R.drawable.ic_attended)
                    startAnim(v, item)
                }, {
                    UiUtils.showToast(mContext, "" + it.message)
                })
        }
    }

    private fun share(item: VideoItemViewModelWrapper) {
        // Does nothing when no player is current. Share type is 0 for fromType 0 and 1 otherwise,
        // and the dialog is told whether the player is in full screen.
        currentVideoView?.let {
            val type = if (viewModel.fromType == 0) 0 else 1
            shareDialog = ShareDialog2(
                activity as Activity,
                this,
                viewModel.dataList[viewModel.list.indexOf(item)],
                viewModel.collectRepo,
                type,
                it.isFullScreen()
            )
            shareDialog?.shareDialogListener = (object : ShareDialog2.ShareDialogListener {
                override fun onSelect(position: Int) {
                    // Options 0–3 only print; option 5 runs doNoInterest; any other option is
                    // ignored here.
                    if (position in 0..3) {
                        print("share")
                    } else if (position == 5) {
                        doNoInterest()
                    }
                }
            })
            shareDialog?.show()
        }
    }

    private fun startAnim(view: View, item: VideoItemViewModelWrapper) {
        val set = AnimatorSet()
        val rotation = ObjectAnimator.ofFloat(view, "rotation", -45f, 0f)
        rotation.duration = 400L
        val scaleXIn = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f)
        scaleXIn.duration = 200L
        val scaleYIn = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f)
        scaleYIn.duration = 200L
        val scaleXOut = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
        scaleXOut.duration = 500L
        val scaleYOut = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)
        scaleYOut.duration = 500L
        // Rotation from -45° over 400 ms runs together with a 200 ms scale-in from 0.9, then both
        // axes shrink to 0 over 500 ms; at the end the icon is hidden and the item marked
        // attended.
        set.play(rotation).with(scaleXIn).with(scaleYIn).before(scaleXOut).before(scaleYOut)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                item.attended.set(true)
            }
        })
        set.start()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun scaleWindow(view: View, width: Int) {
        // The named property only drives a value from 0 to 1; the update listener sizes the view.
        // For example, at 0.5 with a width of 1000 the view is 500 wide and half of 36 dp tall.
        val animator = ObjectAnimator.ofFloat(view, "scale", 0f, 1f)
        animator.duration = 300L
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val layoutParams = view.layoutParams
            layoutParams.height = (UiUtils.dp2px(mContext, 36f) * value).toInt()
            layoutParams.width = (value * width).toInt()
            view.layoutParams = layoutParams
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // Every row of the project is updated, and the same index in dataList is updated too.
        viewModel.list.forEachIndexed { index, it ->
            if (it.projectId == event.project.id) {
                it.attended.set(event.project.isAttended)
                viewModel.dataList[index].project.isAttended = event.project.isAttended
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollect(event: EventCollect) {
        // Updates the entities and the wrappers' collected flags.
        viewModel.dataList.forEach {
            // Each list is matched by video id separately, so index alignment is not needed here;
            // counts are left as they are.
            if (it.video.id == event.entity.video.id) {
                it.video.isCollect = event.entity.video.isCollect
            }
        }
        viewModel.list.forEach {
            if (it.videoId == event.entity.video.id) {
                it.collected.set(event.entity.video.isCollect)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLike(event: EventLike) {
        // Each matching row copies both the like flag and the count, and the entity at the same
        // index in dataList gets the same values.
        viewModel.list.forEachIndexed { index, it ->
            if (it.videoId == event.entity.video.id) {
                it.liked.set(event.entity.video.isLike)
                it.likeCount.set(event.entity.video.likeCount)
                viewModel.dataList[index].video.isLike = event.entity.video.isLike
                viewModel.dataList[index].video.likeCount = event.entity.video.likeCount
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExercise(event: EventExercise) {
        // Answered is only ever set to true here.
        viewModel.list.forEachIndexed { index, it ->
            if (it.videoId == event.videoId) {
                it.answered.set(true)
                viewModel.dataList[index].video.hasAnswered = true
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false when no player is current.
        return currentVideoView?.onBackPressed() ?: false
    }

    /**
     * Row waiting for removal, or -1; doNoInterest sets it and onPageSelected applies it and
     * resets it to -1.
     */
    private var pendingRemovePosition = -1

    fun removePosition(): Int = pendingRemovePosition

    fun setRemovePosition(p: Int) {
        pendingRemovePosition = p
    }

    /**
     * Handles clicks bound through the presenter on the page itself; the comment button always
     * targets the current row and shares the per-item dialog with onItemClick.
     */
    @SingleClick
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> activity?.finish()
            R.id.commentLL -> {
                val item = viewModel.list[currentPosition]
                if (item.commentDialog == null) {
                    item.commentDialog =
                        CommentDialog(activity as Activity, item.video, viewModel.commentRepository, this)
                }
                item.commentDialog?.show()
            }
        }
    }

}
