/*
 * Shows a paged list of video search results in a RecyclerView and plays each row's video inline,
 * using a player view taken from VideoViewPool by adapter position. Scroll, child-attach and
 * lifecycle callbacks all lead into controllPlay, which looks only at the first two laid-out
 * children and plays one while pausing the other. startVideo wires a pooled player's progress and
 * state callbacks to that row's cover image, loading view and progress bar. The view model's
 * dataList (raw entries) and list (item view models) are read with the same index, and the
 * EventBus handlers keep them in step with changes posted by other screens. mCurrentPosition is
 * the position last started; -1 makes the next play call restart the video through startVideo.
 */
package com.pelvavex.mini.view.search

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ItemSearchVideoBindingImpl
import com.pelvavex.mini.databinding.SearchVideoFragmentBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.search.viewmodel.SearchVideoViewModel
import com.pelvavex.mini.view.widget.CustomVideoView
import com.pelvavex.mini.view.widget.comment.CommentDialog
import com.pelvavex.mini.view.widget.likeButton.LikeButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.AddressClickHandler
import unnamed.DensityUtil
import unnamed.EventAttend
import unnamed.EventCollect
import unnamed.EventExercise
import unnamed.EventLike
import unnamed.EventTransmitData
import com.scwang.smart.refresh.layout.api.RefreshLayout as InitItem
import unnamed.LayoutStateModel
import unnamed.NetworkUtils2
import unnamed.PlayPositionEvent
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadListener
import unnamed.ShareDialog2
import unnamed.VideoItemViewModel
import unnamed.VideoViewPool
import unnamed.showToast

class SearchVideoFragment : BaseFragment<SearchVideoFragmentBinding>(),
    AddressClickHandler<VideoItemViewModel>,LayoutStateModel {

    /**
     * Adapter position of the video last started. -1 means none, so playView calls startVideo for
     * any row. A PlayPositionEvent can also set it, so the list can be restored to that row.
     */
    private var mCurrentPosition = -1
    /**
     * Set when a PlayPositionEvent for this page changes the position. onResume clears it the
     * first time it runs, after scrolling to mCurrentPosition.
     */
    private var needScrolll = false

    private val mViewModel by viewModel<SearchVideoViewModel>()
    /**
     * Built over mViewModel.list, so the rows show the same list that loads and event handlers
     * change. This fragment is the item presenter and receives onItemClick.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<VideoItemViewModel>(mContext, R.layout.item_search_video, mViewModel.list).apply {
            setItemPresenter(this@SearchVideoFragment)
        }
    }
    private var mCurrentVideoView: CustomVideoView? = null
    /**
     * Assigned in initView. Every position lookup below goes through it, so none of them may run
     * before initView.
     */
    private lateinit var mLayoutManager: LinearLayoutManager


    override fun getLayoutId(): Int {
        return R.layout.search_video_fragment
    }


    /**
     * Sets hasLoadOnce at the end, so lazyLoad and onVisible act only once the list and listeners
     * exist.
     */
    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.extra = this
        mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.run {
            layoutManager = mLayoutManager
            adapter = mAdapter
            addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            controllPlay()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //拖动过程中也随时控制播放状态
                    if (this@run.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        controllPlay()
                    }


                    // Paging is triggered near the end of the list. With 20 items, a last visible
                    // index of 17 meets 17 >= 20-3. The next page (isRefresh false) is requested
                    // only when scrolling down (dy>0) and no load is running.
                    if (mViewModel.hasMoreData) {
                        //预加载下一页数据
                        val lastPosition = mLayoutManager.findLastVisibleItemPosition()
                        if (lastPosition >= (mLayoutManager.itemCount -3)) {
                            if(dy>0 && !mViewModel.isLoading) {

                                mViewModel.loadData(this@SearchVideoFragment, false)
                            }
                        }
                    }
                }
            })
        }
        // Both callbacks skip a request while one is in flight. They close the header or footer
        // instead, so it does not keep spinning.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshLoadListener {
            override fun onRefresh(refreshLayout: InitItem) {
                if (!mViewModel.isLoading)
                    mViewModel.loadData(this@SearchVideoFragment, true)
                else {
                    refreshLayout.finishRefresh()
                }
            }

            override fun onLoadMore(refreshLayout: InitItem) {
                if (!mViewModel.isLoading)
                    mViewModel.loadData(this@SearchVideoFragment, false)
                else
                    refreshLayout.finishLoadMore()
            }
        })

        hasLoadOnce = true
    }

    /**
     * The first load runs once. It needs initView to have run, the fragment to be visible and
     * isLazyLoadEnabled still false. The flag is set before the request, so a repeated call does
     * nothing.
     */
    override fun lazyLoad() {
        if (hasLoadOnce && visible && !isLazyLoadEnabled) {
            isLazyLoadEnabled = true
            if (!mViewModel.isLoading)
                mViewModel.loadData(this, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollEvent(event: PlayPositionEvent) {
        // Only events carrying this page's tag id count. An unchanged position sets no scroll
        // request.
        if (pageTag.id == event.tag?.id) {
            if(mCurrentPosition!= event.position ) {
                mCurrentPosition = event.position
                needScrolll = true
            }
        }
    }

    /**
     * Appends a page loaded elsewhere to both lists and advances page. A page shorter than
     * pageSize, for example 7 items with pageSize 10, sets loadState to 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTransmitData(event: EventTransmitData) {
        if (pageTag.id == event.tag?.id) {
            mViewModel.page++
            mViewModel.dataList.addAll(event.list)
            mViewModel.list.addAll(event.list.map { VideoItemViewModel(it.video, it.project) })
            if (event.list.size < mViewModel.pageSize) {
                mViewModel.loadState.setLiveValue(4)
            }
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollect(event: EventCollect) {
        // Only the raw entries' isCollect changes here; the item view models are not touched.
        mViewModel.dataList.forEach {
            if (it.video.id == event.entityRef.video.id) {
                it.video.isCollect = event.entityRef.video.isCollect
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // Matches by project id, so every row of that project updates. The same index reaches
        // dataList, which assumes both lists have equal length and order.
        mViewModel.list.forEachIndexed { index, videoItemViewModel ->
            if (videoItemViewModel.projectId == event.project.id) {
                videoItemViewModel.attended.set(event.project.isAttended)
                mViewModel.dataList[index].project.isAttended = event.project.isAttended
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLike(event: EventLike) {
        // Matches by video id and copies both the liked flag and the count into the observable
        // fields and into the raw entry at the same index.
        mViewModel.list.forEachIndexed { index, videoItemViewModel ->
            if (videoItemViewModel.id == event.entity.video.id) {
                videoItemViewModel.isLiked.set(event.entity.video.isLike)
                videoItemViewModel.likeCount.set(event.entity.video.likeCount)
                mViewModel.dataList[index].video.isLike = event.entity.video.isLike
                mViewModel.dataList[index].video.likeCount = event.entity.video.likeCount
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExercise(event: EventExercise) {
        mViewModel.dataList.forEach {
            if (it.video.id == event.videoId) {
                it.video.hasAnswered = true
            }
        }
    }

    /**
     * Always asks for a refresh (true), whatever isRefresh is.
     */
    override fun loadData(isRefresh: Boolean) {
        isLazyLoadEnabled = true
        if (!mViewModel.isLoading)
            mViewModel.loadData(this, true)
    }


    /**
     * Every attached row gets its pooled player. The first row attached while isFirstPlay is true
     * also starts playing; the flag is cleared first, so this happens once.
     */
    private val mChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {

        override fun onChildViewAttachedToWindow(view: View) {
            attachView(view)
            if (mViewModel.isFirstPlay) {
                mViewModel.isFirstPlay = false
                startVideo(view)
            }

        }

        override fun onChildViewDetachedFromWindow(view: View) {
            releaseView(view)
        }
    }

    private fun releaseView(view: View) {
        val position = mLayoutManager.getPosition(view)
        // getPosition returns -1 for a view it cannot place, and that must not be used as a pool
        // index.
        if (position < 0) return
        val videoView = VideoViewPool.obtainView(position)
        videoView.release()
    }


    /**
     * Gets the pooled player for the row and loads new data only when the url differs from the
     * player's originUrl. A row reattached with the same video therefore keeps its prepared
     * player. The player is always moved into this row's coverContainer.
     */
    private fun attachView(view: View) {
        val position = mLayoutManager.getPosition(view)
        //url变化时才重新设置视频数据
        val url = mViewModel.list[position].videoUrl
        val videoView = VideoViewPool.obtainView(position)
        val cover = mBinding.recyclerView.getChildViewHolder(view) as BindingViewHolder<ViewDataBinding>
        val impl = cover.binding as ItemSearchVideoBindingImpl
        if (url != videoView.originUrl) {

            videoView.setData(url, mViewModel.list[position].isLandscape, null)
            //显示加载中progress
            showOrHideLoad(impl, true)
            videoView.startPre()
        }
        //先把videoView从原来的父容器中移除
        videoView.removeFromParent()
        //再添加到当前条目的容器中
        impl.coverContainer.addView(videoView)
    }


    /**
     * Makes the row's pooled player the current one and installs listeners that capture this row's
     * binding and position. It then starts playback.
     */
    private fun startVideo(view: View) {
        val position = mLayoutManager.getPosition(view)
        if (position < 0) return
        mCurrentPosition = position

        //获取当前view
        mCurrentVideoView = VideoViewPool.obtainView(mCurrentPosition)
        val cover =
            mBinding.recyclerView.getChildViewHolder(view) as BindingViewHolder<ViewDataBinding>
        val impl = cover.binding as ItemSearchVideoBindingImpl

        mCurrentVideoView?.run {
            setVideoListener(object : CustomVideoView.VideoListener {
                override fun onProgress(progress: Long) {
                    // Progress as a percentage of duration. For example, 15000 of 60000 gives 25.
                    val pro = progress  * 1f / this@run.getDuration() * 100f
                    impl.progressBar.progress = pro.toInt()
                    // In state 3 or 7 the cover image and loading view are hidden and the progress
                    // bar is shown. If the fragment is hidden or not resumed, playback is paused
                    // on the next progress tick.
                    if ((this@run.getCurrentPlayState() == 3) || this@run.getCurrentPlayState() == 7) {
                        showOrHideLoad(impl, false)
                        showOrhideCover(impl, false)
                        //界面不可见时暂停
                        if (!this@SearchVideoFragment.visible || !this@SearchVideoFragment.isResumed) {
                            this@run.pause()
                        }
                    }
                }
            })
            setOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
                override fun onPlayStateChanged(playState: Int) {
                    // On -1 with a network connection, a toast is shown and replayOnError is
                    // called. Without a connection the state is set to 6, and after 3 seconds
                    // preparation restarts only if the state is still 6; any state change in
                    // between cancels that retry.
                    if (playState == -1) {
                        val current = mCurrentVideoView
                        current?.let {
                            if (NetworkUtils2.isNetworkConnected(it.context)) {
                                showToast(it.context, "视频加载出错！")
                                it.replayOnError(true)
                            } else it.run {
                                //当前状态
                                setPlayState(6)
                                postDelayed({
                                    if (6 == currentPlayState) {
                                        startPrepare(false)
                                    }
                                }, 3000)
                            }
                        }
                    } else if (playState == 0) {
                        // State 0 shows the cover image again and resets the progress bar to 0.
                        showOrHideLoad(impl, true)
                        impl.progressBar.progress = 0
                    } else {
                        // The listener captured its own row, so it changes that row's cover only
                        // while the row is still the current position.
                        if (this@SearchVideoFragment.mCurrentPosition == position) {
                            if (isInPlaybackState()) {
                                showOrHideLoad(impl, false)
                            }
                            showOrhideCover(impl, !isInPlaybackState())
                        }
                    }
                    // Covers a player that reaches state 3 after the fragment was hidden or
                    // paused.
                    if (playState == 3 && (!this@SearchVideoFragment.visible || !this@SearchVideoFragment.isResumed)) {
                        mCurrentVideoView?.pause()
                    }

                }

                override fun onPlayerStateChanged(playerState: Int) {

                }
            })
            setSpeed(1f)
            // A player already in playback is just resumed. Otherwise the loading view is shown
            // and playback starts; the cover image is shown unless the state is 6.
            if (isInPlaybackState()) {
                start()
            } else {
                showOrhideCover(impl, true)
                start()
                if (currentPlayState != 6) {
                    showOrHideLoad(impl, true)
                }
            }
        }
    }

    /**
     * true shows loadingView and hides progressBar; false does the reverse.
     */
    private fun showOrhideCover(impl: ItemSearchVideoBindingImpl?, isShow: Boolean) {
        impl?.run {
            if (isShow) {
                loadingView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            } else {
                loadingView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Toggles only coverImage.
     */
    private fun showOrHideLoad(impl: ItemSearchVideoBindingImpl?, isShow: Boolean) {
        impl?.run {
            if (isShow) {
                coverImage.visibility = View.VISIBLE
            } else {
                coverImage.visibility = View.GONE
            }

        }
    }

    /**
     * Resetting to -1 makes the next playView go through startVideo again.
     */
    override fun onInvisible() {
        super.onInvisible()
        mCurrentVideoView?.pause()
        mCurrentPosition = -1
    }

    override fun onPause() {
        super.onPause()
        mCurrentVideoView?.pause()

    }

    override fun isAutoUmeng(): Boolean {
        return false
    }

    /**
     * Hides the list for playback control and pauses the current player; play reverses it.
     */
    fun pause3() {
        visible = false
        mCurrentVideoView?.pause()
    }

    fun play() {
        visible = true
        // Restarts only when there is data, a current player exists and the row at
        // mCurrentPosition is laid out.
        if (mViewModel.list.size > 0)
            mCurrentVideoView?.run {
                mLayoutManager.findViewByPosition(this@SearchVideoFragment.mCurrentPosition)?.let {
                    attachView(it)
                    startVideo(it)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        if (visible) {
            // The scroll is posted so layout has finished first. preload waits a further 50 ms so
            // the children at the new position are laid out before they are read.
            if(needScrolll){
                needScrolll = false
                mBinding.recyclerView.post {
                    mLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0)
                    mBinding.recyclerView.postDelayed({
                        preload()
                    }, 50)
                }
            }else{
                preload()
            }

        }
    }

    override fun onVisible() {
        super.onVisible()

        if(hasLoadOnce)
        preload()

    }

    /**
     * true scrolls to the top and starts the refresh header, which leads to the onRefresh
     * listener. false clears both lists and resets lazy loading, so the next lazyLoad fetches
     * again.
     */
    override fun reload(isRefresh: Boolean) {
        if (isRefresh) {
            visible = true
            mBinding.recyclerView.scrollToPosition(0)
            mBinding.refreshLayout.autoRefresh()
        } else {
            mCurrentPosition = 0
            isLazyLoadEnabled = false
            mViewModel.dataList.clear()
            mViewModel.list.clear()
        }
    }

    /**
     * Resetting to -1 makes controllPlay restart through startVideo. The first two children are
     * attached, the second only if the first exists, then one of them is chosen to play.
     */
    private fun preload() {
        mCurrentPosition = -1
        //初加载第一个和第二个视频
        val firstView = mLayoutManager.getChildAt(0)
        val secondView = mLayoutManager.getChildAt(1)
        firstView?.let {
            attachView(it)
            secondView?.let {
                attachView(it)
            }
            controllPlay()
        }
    }

    override fun onRefresh() {
        mViewModel.loadData(this, true)

    }


    @SingleClick
    override fun onItemClick(view: View?, item: VideoItemViewModel) {
        // Handles clicks by the clicked view's id.
        when (view?.id) {
            R.id.avatarIv, R.id.tv_name -> {
                activity?.let {
                    ActivityLauncher.INSTANCE.openProjectVideoDetails(it, view, item.project)
                }
            }
            R.id.likeLL -> {
                val likeBtn = view.findViewById<LikeButton>(R.id.likeBtn)
                love(likeBtn, item)
            }

            R.id.shareLL -> {
                val shareActivity = activity as Activity
                // indexOf finds the raw entry that matches the clicked item.
                val position = mViewModel.list.indexOf(item)
                val data = mViewModel.dataList[position]
                ShareDialog2(shareActivity, this, data, mViewModel.collectRepo).show()
            }

            R.id.commentLL -> {

                // The dialog is cached on the item, so reopening comments for it reuses the same
                // dialog.
                if (item.commentDialog == null) {
                    item.commentDialog = CommentDialog(activity as Activity, item.mainVideo, mViewModel.commentRepo, this)
                }
                item.commentDialog?.show()
            }

            R.id.rl_video -> {

                if (view.parent == null) {
                } else {
                    // Passes the whole dataList, the clicked position, pageTag and the current
                    // page and pageSize to the detail screen.
                    val position = mViewModel.list.indexOf(item)
                    activity?.let {
                        ActivityLauncher.INSTANCE.openVideoDetails(
                            it,
                            2,
                            view,
                            mViewModel.dataList,
                            position,
                            pageTag, 3, mViewModel.page, mViewModel.pageSize, -1, 0
                        )
                    }
                }

            }
        }
    }

    @CheckLogin
    private fun love(view: LikeButton, item: VideoItemViewModel) {
        // Sends the current liked state. On success it toggles the button, then changes the count
        // from the old state before flipping it: liked with 10 becomes 9 and unliked.
        mViewModel.addLove(item.id, item.isLiked.get()).subscribe({
            view.onClick(view)
            if (item.isLiked.get()) item.likeCount.set(item.likeCount.get() - 1) else item.likeCount.set(
                item.likeCount.get() + 1
            )
            item.isLiked.set(!item.isLiked.get())
            val position = mViewModel.list.indexOf(item)
            val data = mViewModel.dataList[position]
            data.video.isLike = item.isLiked.get()
            data.video.likeCount = item.likeCount.get()
            // Copies the new values to the raw entry and posts EventLike so other subscribers can
            // update.
            EventBus.getDefault().post(EventLike(data))
        }, {
            // On failure, the error message is shown as a toast.
            DensityUtil.showToast(mContext, "" + it.message)

        })
    }

    /**
     * 控制视频的播放
     */
    private fun controllPlay() {
        val firstView = mLayoutManager.getChildAt(0)
        val secondView = mLayoutManager.getChildAt(1)
        firstView?.let {
            // The first child counts as scrolled away once its top is more than 400 dp above the
            // list. On a 3x screen that is 1200 px, so a top of -1300 plays the second child and
            // pauses the first.
            if (firstView.top < -DensityUtil.dp2px(mContext, 400f)) {
                pauseView(firstView)
                secondView?.let { playView(it) }
            } else {
                playView(firstView)
                secondView?.let { pauseView(it) }
            }
        }
    }

    /**
     * 播放视频
     * @param view View
     */
    private fun playView(view: View) {
        // Does nothing while hidden or not resumed. A row at the current position is only resumed,
        // without installing its listeners again.
        if (!visible || !isResumed) return
        val position = mLayoutManager.getPosition(view)
        if (position != mCurrentPosition) {
            startVideo(view)
        } else {
            mCurrentVideoView = VideoViewPool.obtainView(position)
            mCurrentVideoView?.start()
        }

    }

    /**
     * 暂停播放
     * @param view View
     */
    private fun pauseView(view: View) {
        val position = mLayoutManager.getPosition(view)
        VideoViewPool.obtainView(position).pause()
    }
}
