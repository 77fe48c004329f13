/*
 * Shows the followed-columns feed, where a column-list row, video rows and a data-state row are
 * all backed by lists in AttentionViewModel. Playback follows RecyclerView callbacks. Attaching a
 * child preloads its pooled video view and detaching releases it. Scroll, resume and show events
 * call controllPlay, which plays one of the first two attached children and pauses the other.
 * Pooled views are keyed by data index, which is the adapter position minus headCount, so list and
 * dataList must stay aligned past the header. EventBus handlers write like, follow, collect,
 * answer and paging changes into both lists. mCurrentPosition, needScroll and mCurrentVideoView
 * carry playback state between these paths.
 */
package com.pelvavex.mini.view.attention

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.AttentionFragmentBinding
import com.pelvavex.mini.databinding.ItemAttentionBindingImpl
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.view.attention.viewmodel.AttentionViewModel
import com.pelvavex.mini.view.base.BaseFragment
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
import unnamed.EventLogin
import unnamed.EventTransmitData
import unnamed.LayoutStateModel
import unnamed.NetworkUtils2
import unnamed.PlayPositionEvent
import unnamed.ProjectItemViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayoutHandle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import unnamed.ShareDialog2
import unnamed.VideoItemViewModel2
import unnamed.VideoViewPool
import unnamed.toast

/**
 * 关注
 */
class AttentionFragment : BaseFragment<AttentionFragmentBinding>(), AddressClickHandler<Any>, LayoutStateModel {
    /**
     * Built lazily so mContext and mViewModel are ready when it is first used. Type 1 uses the
     * column-list layout, 2 the video item layout and 3 the data-state layout.
     * ItemViewTypeResolver picks the type per item, and ItemBindCallback fills types 1 and 3 on
     * bind.
     */
    val mAdapter by lazy {
        MultiTypeAdapter(mContext, mViewModel.list, ItemViewTypeResolver()).apply {
            addViewType(1, R.layout.attended_colunm_list)
            addViewType(2, R.layout.item_attention)
            addViewType(3, R.layout.layout_data_state)
            setItemPresenter(this@AttentionFragment)
            setItemDecorator(ItemBindCallback(this@AttentionFragment))
        }
    }

    /**
     * Assigned in initView, and read by the attach listener, AttentionScrollListener and every
     * play method, so none of them may run before initView.
     */
    internal lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Adapter position of the video last started, or -1. playChild compares against it to choose
     * between a full startVideo and a plain resume. refreshPlayback resets it to -1, and
     * onScrollEvent sets it to the row to scroll to on resume.
     */
    private var mCurrentPosition = -1

    internal val mViewModel: AttentionViewModel by viewModel()

    private val mChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
            releaseChild(view)
        }

        override fun onChildViewAttachedToWindow(view: View) {
            // Nothing is preloaded or started while the page is hidden or before any video data
            // exists.
            if (!visible || mViewModel.dataList.isEmpty()) {
                return
            }
            // Skips the last header position; with headCount 1 that is position 0, the column-list
            // row, which has no video binding.
            if (mLayoutManager.getPosition(view) == mViewModel.headCount - 1) {
                return
            }

            // The attached row is preloaded every time it gets here, but it is started only when
            // the view model reports needLoad, and the refreshing flag is cleared first.
            preload(view)
            if (mViewModel.needLoad()) {
                mViewModel.setRefreshing(false)
                startVideo(view)
            }
        }
    }

    /**
     * Set by onScrollEvent and consumed by onResume, which then scrolls to mCurrentPosition
     * instead of only refreshing playback.
     */
    private var needScroll = false

    /**
     * Horizontal adapter over projectItems for the column-list row; ItemBindCallback attaches it
     * once per holder, so rebinds share this instance.
     */
    internal val mTopAdapter by lazy {
        SingleTypeAdapter<ProjectItemViewModel>(mContext, R.layout.item_attended_colunm, mViewModel.projectItems).apply { setItemPresenter(this@AttentionFragment) }
    }

    /**
     * Pooled view last started or resumed. onPause, pause and onSwitchGrade act on it, and the
     * state listener in startVideo reads it when it recovers from state -1.
     */
    private var mCurrentVideoView: CustomVideoView? = null

    override fun initImmersionBar() {
        setImmersionBarEnabled(true)
        super.initImmersionBar()
        immersionBar?.titleBar(binding.titleBar)?.init()
    }

    override fun initView() {
        binding.viewModel = mViewModel
        binding.stateModel = this

        mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        binding.recyclerView.apply {
            layoutManager = mLayoutManager
            adapter = this@AttentionFragment.mAdapter
            // Attach and detach drive preload and release for each row; the scroll listener
            // decides which visible video plays and when to page.
            addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
            addOnScrollListener(AttentionScrollListener(this, this@AttentionFragment))
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayoutHandle) {
                // A pull during an active load only ends the spinner, so two requests never
                // overlap from this listener.
                if (!mViewModel.isLoading) {
                    mViewModel.loadData(this@AttentionFragment, false)
                } else refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayoutHandle) {
                if (!mViewModel.isLoading) {
                    mViewModel.loadData(this@AttentionFragment, true)
                } else refreshLayout.finishRefresh()
            }
        })
        // Marks the view as built; onLogin and lazyLoad check this flag before they load.
        hasLoadOnce = true
        mViewModel.pageState.observe(this, Observer {
            // With page state -2 and login state 1, the empty-state row shows the
            // no-followed-columns text and hides its login button.
            if (it == -2 && AccountUtils.getLoginState() == 1) {
                view!!.findViewById<TextView>(R.id.dataTV).text = "您还没关注任何栏目"
                view!!.findViewById<Button>(R.id.loginBTN).visibility = View.GONE
            }
        })
        view!!.findViewById<Button>(R.id.btn_attention_login).setOnClickListener {
            onLoginButtonClick(it)
        }
    }

    private fun onLoginButtonClick(view: View) {
        activity?.let { ActivityLauncher.INSTANCE.openLoginOrTransition(it) }
    }


    /**
     * 用户信息改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: EventLogin) {
        // Reloads from scratch only after initView has run; an event that arrives while the token
        // is empty is ignored.
        if (hasLoadOnce && AccountUtils.getToken().isNotEmpty()) {
            mViewModel.loadData(this, true, true)
        }
    }

    /**
     * 关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // The same project can appear both as a column in the header list and as the owner of
        // several videos, so both lists are updated.
        mViewModel.projectItems.onEach {
            if (it.project.id == event.project.id) {
                it.attended.set(event.project.isAttended)
                it.project.setAttended(event.project.isAttended)
            }
        }
        mViewModel.list.onEachIndexed { index, it ->
            if (it is VideoItemViewModel2 && it.projectId == event.project.id) {
                it.attended.set(event.project.isAttended)
                // Past the header, list and dataList run in parallel: list index i pairs with
                // dataList index i - headCount. With headCount 1, list[3] pairs with dataList[2].
                mViewModel.dataList[index - mViewModel.headCount].project.setAttended(event.project.isAttended)
            }
        }
    }

    /**
     * 收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollect(event: EventCollect) {
        // Every entry with a matching video id is updated, including duplicates; only dataList
        // changes here.
        mViewModel.dataList.onEach {
            if (it.video.id == event.entityRef.video.id) {
                it.video.setCollect(event.entityRef.video.isCollect)
            }
        }
    }

    /**
     * 接收传过来的视频数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTransmitData(event: EventTransmitData) {
        // Only batches tagged with this fragment's pageTag id are applied. That is the tag
        // openVideoDetails receives from the row click.
        if (pageTag.id == event.tag?.id) {
            mViewModel.apply {
                // event.list must be non-empty; the createTime of its last item becomes the cursor
                // for the next page.
                setLastCreateTime(event.list[event.list.size - 1].video.createTime)
                dataList.addAll(event.list)
                list.addAll(event.list.map { VideoItemViewModel2(it.video, it.project) })
                // A batch shorter than pageSize means no further page, so the load-more state is
                // set to 4.
                if (event.list.size < mViewModel.pageSize) {
                    loadMoreState.setLiveValue(4)
                }
            }
        }
    }

    /**
     * 点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLike(event: EventLike) {
        // The index is reused for the dataList lookup, so the item found in list and its entity in
        // dataList get the same like flag and count.
        mViewModel.list.onEachIndexed { index, it ->
            if (it is VideoItemViewModel2) {
                if (it.id == event.entity.video.id) {
                    it.like.set(event.entity.video.isLike)
                    it.likeCount.set(event.entity.video.likeCount)
                    val videoEntity = mViewModel.dataList[index - mViewModel.headCount]
                    videoEntity.video.setLike(event.entity.video.isLike)
                    videoEntity.video.setLikeCount(event.entity.video.likeCount)
                }
            }
        }
    }

    /**
     * 做题了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExercise(event: EventExercise) {
        mViewModel.dataList.onEach {
            if (it.video.id == event.videoId) {
                it.video.setHasAnswered(true)
            }
        }
    }

    /**
     * Only marks the page visible; fetching happens in lazyLoad, onRefresh and the refresh-layout
     * listener.
     */
    override fun loadData(isRefresh: Boolean) {
        visible = true
    }


    override fun lazyLoad() {
        // If data is already loaded, it only resumes playback. Otherwise it fetches only for login
        // state 1 and only when no load is running.
        if (hasLoadOnce && visible) {
            if (mViewModel.dataList.size > 0) {
                refreshPlayback()
            } else if (AccountUtils.getLoginState() == 1 && !mViewModel.isLoading) {
                mViewModel.loadData(this, true, true)
            }
        }
    }

    override fun onRefresh() {
        mViewModel.loadData(this, true, true)
    }

    override fun onResume() {
        super.onResume()
        // A pending scroll takes priority and is posted so it runs after layout;
        // scrollToCurrentPosition refreshes playback itself afterwards.
        if (visible) {
            if (needScroll) {
                needScroll = false
                binding.recyclerView.post {
                    scrollToCurrentPosition()
                }
            } else {
                refreshPlayback()
            }
        }
    }

    private fun scrollToCurrentPosition() {
        mLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0)
        // The 50 ms delay lets the scrolled rows attach before refreshPlayback reads children 0
        // and 1.
        binding.recyclerView.postDelayed({
            refreshPlayback()
        }, 50)
    }

    /**
     * 接收页面传过来的滑动事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollEvent(event: PlayPositionEvent) {
        // event.position is a data index, so headCount is added to get the adapter position;
        // position 4 with headCount 1 gives 5. Repeating the current position changes nothing.
        if (pageTag.id == event.tag?.id && mCurrentPosition != event.position + mViewModel.headCount) {
            mCurrentPosition = event.position + mViewModel.headCount
            needScroll = true
        }
    }

    override fun isAutoUmeng(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        mCurrentVideoView?.pause()
    }

    /**
     * 暂停
     */
    fun pause() {
        // Marks the page as not user-visible before pausing, so playChild and the state listener
        // will not restart playback.
        setUserVisible(false)
        mCurrentVideoView?.pause()
    }

    /**
     * 播放
     */
    fun play() {
        setUserVisible(true)
        // Goes through refreshPlayback so that the row to play is chosen again from the current
        // layout.
        refreshPlayback()
    }

    fun onSwitchGrade() {
        if (AccountUtils.getToken().isNotEmpty()) {
            // All three lists are cleared and the current video is released before the reload, so
            // items loaded earlier never mix with the new page.
            mViewModel.dataList.clear()
            mViewModel.list.clear()
            mViewModel.projectItems.clear()
            mCurrentVideoView?.release()
            mCurrentVideoView = null
            binding.recyclerView.scrollToPosition(0)
            // Position 0 is never played by playChild, so the next video always starts through
            // startVideo.
            mCurrentPosition = 0
            mViewModel.loadData(this, true, true)
        }
    }

    /**
     * Looks only at the first two attached children. If the first is position 0, or its top is
     * more than 400dp above the list top, the second plays and the first pauses; otherwise the
     * first plays and the second pauses. For example, a first child at top -500dp is past -400dp,
     * so playback moves to the second.
     */
    internal fun controllPlay() {
        val firstChild = mLayoutManager.getChildAt(0)
        val secondChild = mLayoutManager.getChildAt(1)
        firstChild?.let {
            if (mLayoutManager.getPosition(it) == 0) {
                pauseChild(firstChild)
                if (secondChild != null) {
                    playChild(secondChild)
                }
            } else if (firstChild.top < -DensityUtil.dp2px(mContext, 400f)) {
                pauseChild(firstChild)
                if (secondChild != null) {
                    playChild(secondChild)
                }
            } else {
                playChild(firstChild)
                if (secondChild != null) {
                    pauseChild(secondChild)
                }
            }
        }
    }

    /**
     * 刷新
     */
    private fun refreshPlayback() {
        // Resetting to -1 sends the next play through startVideo, which attaches fresh listeners
        // even for the same row.
        mCurrentPosition = -1
        // Has no effect unless the fragment is resumed. Both rows are preloaded first so that
        // their pooled views sit in their containers before controllPlay picks one.
        if (isResumed) {
            val firstChild = mLayoutManager.getChildAt(0)
            val secondChild = mLayoutManager.getChildAt(1)
            firstChild?.let {
                preload(it)
                secondChild?.let {
                    preload(it)
                }
                controllPlay()
            }
        }
    }

    /**
     * 展示或隐藏loading
     */
    internal fun showOrHideLoad(bind: ItemAttentionBindingImpl?, show: Boolean) {
        // A null binding is ignored, so callers may pass bindings of rows that are already gone.
        if (bind != null) {
            if (show) {
                bind.loadingView.visibility = View.VISIBLE
            } else bind.loadingView.visibility = View.GONE
        }
    }

    /**
     * 释放
     */
    private fun releaseChild(itemView: View) {
        val position = mLayoutManager.getPosition(itemView)
        // Header rows own no pooled view; for a video row, the pool entry at its data index is
        // released when it scrolls out.
        if (position < mViewModel.headCount) {
            return
        }
        Log.e("swc", "attentionFragment release pos: $position")

        val videoView = VideoViewPool.obtainView(position - mViewModel.headCount, 1)
        videoView.release()
    }

    /**
     * 开始播放
     */
    private fun startVideo(itemView: View) {
        val position = mLayoutManager.getPosition(itemView)
        // Position 0 is the column-list row and has no video.
        if (position <= 0) {
            return
        }
        mCurrentPosition = position

        // The key is the data index plus 1. preload, pauseChild, playChild and releaseChild pass
        // the same pair, so they all reach this view.
        mCurrentVideoView = VideoViewPool.obtainView(position - mViewModel.headCount, 1)
        // The cast assumes a video row, since the header position was rejected above.
        val itemBinding = (binding.recyclerView.getChildViewHolder(itemView) as BindingViewHolder<*>).binding as ItemAttentionBindingImpl
        mCurrentVideoView?.apply {

            val listener = VideoProgressListener(this, itemBinding, this@AttentionFragment)

            setVideoListener(listener)
            setOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
                override fun onPlayStateChanged(playState: Int) {
                    // On state -1 with a network connection, the same URL is set again with source
                    // type 5 and reloaded with an error toast. With no connection, the view goes
                    // to state 6 and is retried after 3 seconds.
                    if (playState == -1) {
                        mCurrentVideoView?.apply {
                            if (NetworkUtils2.isConnected(context)) {
                                val url = originUrl
                                val isVertical = videoEntity!!.video.width > videoEntity!!.video.height
                                videoEntity?.setVideoFromType(5)
                                setData(url, isVertical, videoEntity)
                                this@AttentionFragment.toast("视频加载出错！")
                                reload(true)
                            } else {
                                setPlayState(6)
                                // 3秒后仍在缓冲则重新准备播放
                                postDelayed({
                                    if (6 == currentPlayState) {
                                        startPrepare(false)
                                    }
                                }, 3000)
                            }
                        }
                    } else if (playState == 0) {
                        // State 0 shows the spinner and resets the progress bar to 0.
                        showOrHideLoad(itemBinding, true)
                        itemBinding.progressBar.progress = 0
                    } else if (mCurrentPosition == position) {
                        if (isInPlaybackState) {
                            showOrHideLoad(itemBinding, false)
                        }
                        showCover(itemBinding, !isInPlaybackState)
                    }

                    // If the view reaches state 3 while the page is hidden or not resumed, it is
                    // paused at once.
                    if (playState == 3 && (!visible || !isResumed)) {
                        mCurrentVideoView?.pause()
                    }
                }

                override fun onPlayerStateChanged(playerState: Int) {

                }
            })
            setSpeed(1.0f)
            // A view already in playback just resumes. Otherwise the cover stays up until progress
            // arrives, and the spinner shows unless the view is in state 6.
            if (isInPlaybackState) {
                start()
            } else {
                showCover(itemBinding, true)
                start()
                if (currentPlayState != 6) {
                    showOrHideLoad(itemBinding, true)
                }
            }
        }
    }

    /**
     * 预加载
     */
    private fun preload(itemView: View) {
        val position = mLayoutManager.getPosition(itemView)
        // Skips position 0 and empty data.
        if (position == 0 || mViewModel.dataList.isEmpty()) {
            return
        }

        // The cast requires position to be a video row in list.
        val wrapper = mViewModel.list[position] as VideoItemViewModel2
        val url = wrapper.videoUrl
        val videoView = VideoViewPool.obtainView(position - mViewModel.headCount, 1)
        val itemBinding = (binding.recyclerView.getChildViewHolder(itemView) as BindingViewHolder<*>).binding as ItemAttentionBindingImpl
        // Data is set and preparation begins only when the pooled view holds a different URL, so
        // reattaching the same row reuses the prepared player.
        if (url != videoView.originUrl) {
            val isVertical = wrapper.isLandscape
            val videoEntity = mViewModel.dataList[position - mViewModel.headCount]
            videoEntity.setVideoFromType(5)
            videoView.setData(url, isVertical, videoEntity)
            showOrHideLoad(itemBinding, true)
            videoView.startPre()
        }
        // The pooled view may still sit in another row's container, and a View can have only one
        // parent, so it is detached before it is added here.
        videoView.removeFromParent()
        itemBinding.videoContainer.addView(videoView)
    }

    /**
     * 点赞
     */
    @CheckLogin
    private fun love(likeBtn: LikeButton, item: VideoItemViewModel2) {
        // Sends the current like flag with the video id; the result is applied only in
        // onLoveSuccess, and errors go to onLoveError.
        mViewModel.addLove(item.id, item.like.get()).subscribe({
            onLoveSuccess(likeBtn, item, it)
        }, {
            onLoveError(it)
        })
    }

    /**
     * 点赞成功
     */
    fun onLoveSuccess(likeBtn: LikeButton, item: VideoItemViewModel2, json: BaseJson<*>) {
        // The UI flips only after the request succeeds. The count moves against the old state, so
        // a liked item with 10 becomes unliked with 9, and then the flag is toggled.
        likeBtn.onClick(likeBtn)
        if (item.like.get()) {
            item.likeCount.set(item.likeCount.get() - 1)
        } else item.likeCount.set(item.likeCount.get() + 1)
        item.like.set(!item.like.get())
        // The entity is found by the item's list index minus headCount. The updated entity is then
        // posted as EventLike.
        val videoEntity = mViewModel.dataList[mViewModel.list.indexOf(item) - mViewModel.headCount]
        videoEntity.video.setLike(item.like.get())
        videoEntity.video.setLikeCount(item.likeCount.get())
        EventBus.getDefault().post(EventLike(videoEntity))
    }

    /**
     * 点赞失败
     */
    fun onLoveError(e: Throwable) {
        // Shows the throwable's message as a toast.
        DensityUtil.showToast(mContext, "" + e.message)
    }

    /**
     * 暂停
     */
    private fun pauseChild(itemView: View) {
        val position = mLayoutManager.getPosition(itemView)

        // Position 0 has no pooled video to pause.
        if (position == 0) {
            return
        }

        val videoView = VideoViewPool.obtainView(position - mViewModel.headCount, 1)
        videoView.pause()
    }

    /**
     * 播放
     */
    private fun playChild(itemView: View) {
        // Never starts playback while the page is hidden, not resumed, or without data.
        if (!visible || !isResumed || mViewModel.dataList.isEmpty()) {
            return
        }

        val position = mLayoutManager.getPosition(itemView)
        if (position == 0) {
            return
        }

        // A new position goes through startVideo with fresh listeners; the current position just
        // resumes its pooled view.
        if (position != mCurrentPosition) {
            startVideo(itemView)
        } else {
            val videoView = VideoViewPool.obtainView(position - mViewModel.headCount, 1)
            mCurrentVideoView = videoView
            mCurrentVideoView?.apply {
                start()
            }
        }
    }


    /**
     * Item点击
     */
    @SingleClick
    override fun onItemClick(view: View?, item: Any) {
        // Routes by the id of the clicked view. A matched id implies view is non-null, which is
        // why the branches below may use view!!.
        when (view?.id) {
            /**
             * 跳转分栏分类
             */
            R.id.allTV -> {
                activity?.let { ActivityLauncher.INSTANCE.openRecommendColumn(it, 1, 0) }
            }
            R.id.columnRL -> {
                if (item is ProjectItemViewModel) {
                    activity?.let { ActivityLauncher.INSTANCE.openProjectVideoDetails(it, view, item.project) }
                }
            }
            R.id.avatarIv, R.id.tv_name -> {
                if (item is VideoItemViewModel2) {
                    activity?.let { ActivityLauncher.INSTANCE.openProjectVideoDetails(it, view, item.project) }
                }
            }

            /**
             * 点赞
             */
            R.id.likeLL -> {
                val likeButton = view!!.findViewById<LikeButton>(R.id.likeBtn)
                love(likeButton, item as VideoItemViewModel2)
            }

            /**
             * 分享
             */
            R.id.shareLL -> {
                // The share dialog gets the dataList entry that pairs with the clicked item.
                ShareDialog2(activity as Activity, this, mViewModel.dataList[mViewModel.list.indexOf(item) - mViewModel.headCount], mViewModel.collectRepo).show()
            }

            /**
             * 评论
             */
            R.id.commentLL -> {
                val videoItem = item as VideoItemViewModel2
                // The dialog is created once and cached on the item, so reopening it shows the
                // same instance.
                if (videoItem.commentDialog == null) {
                    videoItem.commentDialog = CommentDialog(activity as Activity, videoItem.video, mViewModel.commentRepo, this)
                }
                videoItem.commentDialog?.show()
            }

            /**
             * 跳详情
             */
            R.id.rl_video -> {
                if (view!!.parent != null) {
                    // Passes the whole dataList with the clicked data index and this pageTag;
                    // onEventTransmitData and onScrollEvent accept only events carrying that tag's
                    // id.
                    val pos = mViewModel.list.indexOf(item)
                    activity?.let { ActivityLauncher.INSTANCE.openVideoDetails(it, 2, view, mViewModel.dataList, pos - mViewModel.headCount, this@AttentionFragment.pageTag, 5, 1, mViewModel.pageSize, -1, 0) }
                }
            }
        }
    }

    /**
     * 展示或隐藏封面
     */
    internal fun showCover(bind: ItemAttentionBindingImpl?, show: Boolean) {
        // The cover and the progress bar are never visible together; showing one hides the other.
        if (bind != null) {
            if (show) {
                bind.coverImage.visibility = View.VISIBLE
                bind.progressBar.visibility = View.GONE
            } else {
                bind.coverImage.visibility = View.GONE
                bind.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.attention_fragment
    }

    override fun onSetup() {

    }
}
