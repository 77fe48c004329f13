/*
 * Plays one video full screen in landscape, taking its video and cover URLs from the launching
 * intent, with a cover image, loading view, seek bar, tap-to-pause controls and a speed picker.
 * initView reads the extras, builds a looping CustomVideoView inside the container and calls
 * startVideo. startVideo wires the state listener, progress listener, seek listener, touch handler
 * and speed handler, then starts playback. Two shared flags coordinate the callbacks: isDraged
 * stops progress updates from overwriting the seek bar while the user drags it, and isResumed
 * makes the state and progress callbacks pause any playback that begins while the activity is in
 * the background.
 */
package com.pelvavex.mini.view.video

import android.view.MotionEvent
import android.view.View
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.dueeeke.videoplayer.player.VideoView
import com.gyf.immersionbar.BarHide
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.VideoPlayLandActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.video.viewmodel.VideoPlayLandViewModel
import com.pelvavex.mini.view.widget.CustomVideoView
import com.warkiz.widget.IndicatorSeekBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.TimeFormatUtils2
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import unnamed.NetworkUtils2
import unnamed.showToast

class VideoPlayLandActivity : BaseActivity<VideoPlayLandActivityBinding>() {

    /**
     * 当前要播放的VideoView
     */
    private lateinit var mCurrentVideoView: CustomVideoView

    /**
     * 标记进度条是否拖动
     */
    private var isDraged = false

    /**
     * 视频URL链接
     */
    private var mVideoUrl = ""

    /**
     * The layout reads this view model through mDataBinding.viewModel, and initView fills its
     * imageUrl from the intent.
     */
    private val mViewModel by viewModel<VideoPlayLandViewModel>()

    /**
     * 是否在前台
     */
    private var isResumed = true

    /**
     * 播放速度
     */
    private var speed = 1.0f

    override fun getLayoutId(): Int = R.layout.video_play_land_activity

    override fun loadData(isRefresh: Boolean) {}

    override fun initData() {}

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Hides the status and navigation bars and lays the content out full screen, with light
        // status-bar text.
        mImmersionBar?.statusBarDarkFont(false)?.hideBar(BarHide.FLAG_HIDE_BAR)?.fullScreen(true)?.init()
    }

    override fun initView() {
        mDataBinding.viewModel = mViewModel
        intent?.apply {
            // Missing extras become empty strings. The keys are those ActivityLauncher.openVideoPlayLand writes.
            mViewModel.imageUrl.set(getStringExtra(ActivityLauncher.EXTRA_COVER_URL) ?: "")
            mVideoUrl = getStringExtra(ActivityLauncher.EXTRA_VIDEO_URL) ?: ""
        }
        // The view is created in code, not inflated. removeFromParent runs before addView because
        // a View can have only one parent.
        mCurrentVideoView = CustomVideoView(this)
        mCurrentVideoView.apply {
            // Looping makes the video restart when it reaches the end instead of stopping.
            setLooping(true)
            setData(mVideoUrl)
            removeFromParent()
            mDataBinding.container.addView(this)
        }
        startVideo()
    }

    private fun startVideo() {
        mCurrentVideoView.apply {
            // The progress listener keeps a reference to the activity so it can read isDraged and
            // isResumed on every tick.
            setVideoListener(VideoPlayProgressListener(this, this@VideoPlayLandActivity, mDataBinding))
            setOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {}

                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        // Idle resets the seek bar to 0, shows the cover image, and hides the
                        // loading view and the controls.
                        VideoView.STATE_IDLE -> {
                            mDataBinding.progressSeekBar.setProgress(0f)
                            showOrHideLoad(true)
                            mDataBinding.loadingView.visibility = View.GONE
                            mDataBinding.playControl.alpha = 0f
                            mDataBinding.speedGroup.visibility = View.GONE
                        }
                        VideoView.STATE_ERROR -> {
                            // When the network is up, the error branch reloads originUrl, replays
                            // and shows a toast. When it is down, it forces the buffering state
                            // and schedules a single check.
                            val videoView = mCurrentVideoView
                            if (NetworkUtils2.isConnected(this@VideoPlayLandActivity)) {
                                videoView.setData(videoView.originUrl)
                                videoView.replayOnError(true)
                                showToast(this@VideoPlayLandActivity, "视频加载出错！")
                            } else {
                                // Forcing the buffering state marks this retry, so the delayed
                                // check re-prepares playback only if nothing has changed the state
                                // in the 3 seconds.
                                videoView.setPlayState(VideoView.STATE_BUFFERING)
                                // 无网络时3秒后若仍在缓冲则重新准备播放
                                videoView.postDelayed({
                                    if (VideoView.STATE_BUFFERING == videoView.currentPlayState) {
                                        videoView.startPrepare(false)
                                    }
                                }, 3000L)
                            }
                        }
                        else -> {
                            // While the user is dragging, the cover image and loading view are
                            // left as they are. Otherwise the cover image is hidden once playback
                            // is under way, and the loading view shows whenever the player is not
                            // in a playback state.
                            if (!isDraged) {
                                if (isInPlaybackState()) {
                                    showOrHideLoad(false)
                                }
                                showOrhideCover(!isInPlaybackState())
                            }
                        }
                    }
                    // This check runs after every state change. If playback reaches PLAYING after
                    // onPause, for example because preparation finished late, it is paused again.
                    if (playState == VideoView.STATE_PLAYING && !isResumed) {
                        val videoView = mCurrentVideoView
                        videoView.pause()
                    }
                }

            })
        }
        // Tapping while playing pauses the video and shows the controls, with the current speed
        // checked. Tapping while paused hides the controls and resumes. refreshRadioGroup runs
        // before pause, so any checked-change it fires sees isPlaying true and skips the restart
        // branch.
        mDataBinding.container.setOnClickListener {
            if (mCurrentVideoView.isPlaying) {
                refreshRadioGroup()
                mDataBinding.playControl.alpha = 1f
                mDataBinding.speedGroup.visibility = View.VISIBLE
                mCurrentVideoView.pause()
            } else {
                mDataBinding.playControl.alpha = 0f
                mDataBinding.speedGroup.visibility = View.GONE
                mCurrentVideoView.start()
            }
        }
        // The touch handler only tracks whether the user is dragging. It returns false so the seek
        // bar still receives and handles the event.
        mDataBinding.progressSeekBar.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDraged = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDraged = false
                }
            }
            false
        }
        mDataBinding.progressSeekBar.setOnSeekChangeListener(VideoSeekListener(mCurrentVideoView, mDataBinding))
        // An unknown id keeps the current speed. A new speed is applied and playback resumed only
        // when paused, which is the case whenever the speed group is visible.
        mDataBinding.speedGroup.setOnCheckedChangeListener { _, checkedId ->
            speed = when (checkedId) {
                R.id.rb_fifth -> 2.0f
                R.id.rb_first -> 0.8f
                R.id.rb_second -> 1f
                R.id.rb_third -> 1.2f
                R.id.rb_forth -> 1.5f
                else -> speed
            }
            if (!mCurrentVideoView.isPlaying) {
                mDataBinding.playControl.alpha = 0f
                mDataBinding.speedGroup.visibility = View.GONE
                mCurrentVideoView.setSpeed(speed)
                mCurrentVideoView.start()
            }
        }
        // The speed is set before the first start so playback begins at it. showOrhideCover(true)
        // shows the loading view.
        mCurrentVideoView.setSpeed(speed)
        showOrhideCover(true)
        mCurrentVideoView.start()
        // The cover image is shown unless the player is already buffering.
        if (mCurrentVideoView.currentPlayState != VideoView.STATE_BUFFERING) {
            showOrHideLoad(true)
        }
    }

    /**
     * 刷新倍速状态
     */
    private fun refreshRadioGroup() {
        // Exact float comparison works because speed is only ever assigned these same literals.
        // Any other value leaves the group unchanged.
        if (speed == 0.8F) {
            mDataBinding.speedGroup.check(R.id.rb_first)
        } else if (speed == 1.0F) {
            mDataBinding.speedGroup.check(R.id.rb_second)
        } else if (speed == 1.2F) {
            mDataBinding.speedGroup.check(R.id.rb_third)
        } else if (speed == 1.5F) {
            mDataBinding.speedGroup.check(R.id.rb_forth)
        } else if (speed == 2.0F) {
            mDataBinding.speedGroup.check(R.id.rb_fifth)
        }
    }

    /**
     * 控制封面图是否展示
     */
    private fun showOrHideLoad(show: Boolean) {
        // Despite its name, this toggles only coverImage.
        val binding = mDataBinding
        if (show) {
            binding.coverImage.visibility = View.VISIBLE
        } else {
            binding.coverImage.visibility = View.GONE
        }
    }

    /**
     * 播放中时隐藏控制栏，并控制Loading是否展示
     */
    private fun showOrhideCover(show: Boolean) {
        // Despite its name, this toggles loadingView. It also hides the controls if the video is
        // playing, whatever show is.
        val binding = mDataBinding
        if (mCurrentVideoView.isPlaying) {
            binding.playControl.alpha = 0f
            binding.speedGroup.visibility = View.GONE
        }
        if (show) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }

    /**
     * 视频播放进度回调
     */
    private class VideoPlayProgressListener(
            val videoView: CustomVideoView,
            val activity: VideoPlayLandActivity,
            val binding: VideoPlayLandActivityBinding
    ) : CustomVideoView.VideoListener {
        override fun onProgress(currentMillisecond: Long) {
            // Turns the position into a percentage, e.g. 30000 ms of 120000 ms gives 25f. A
            // duration of 0 yields 0f, so there is no division by zero.
            val progress = if (videoView.duration > 0L) {
                val mills = videoView.duration
                currentMillisecond * 1f / mills * 100
            } else {
                0f
            }
            if (!activity.isDraged) {
                binding.progressSeekBar.setProgress(progress)
                binding.currentTv.text = TimeFormatUtils2.formatDuration(currentMillisecond)
                binding.totalTv.text = TimeFormatUtils2.formatDuration(videoView.duration)
            }
            // Only PLAYING or BUFFERED clears the cover image and loading view. The same tick
            // pauses playback if the activity is in the background.
            if (videoView.currentPlayState == VideoView.STATE_PLAYING || videoView.currentPlayState == VideoView.STATE_BUFFERED) {
                activity.showOrHideLoad(false)
                activity.showOrhideCover(false)
                if (!activity.isResumed) {
                    videoView.pause()
                }
            }
        }
    }

    /**
     * 拖动进度变化
     */
    private class VideoSeekListener(
            val videoView: CustomVideoView,
            val binding: VideoPlayLandActivityBinding
    ) : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
            if (seekParams.fromUser) {
                videoView.duration.apply {
                    // Multiplying before dividing keeps precision. For a 99 ms duration at 50,
                    // 99*50/100 gives 49, whereas 99/100*50 would give 0.
                    val seek = this * seekParams.progress / 100
                    binding.currentTv.text = TimeFormatUtils2.formatDuration(seek)
                }
            }
        }

        /**
         * The player seeks only when the drag is released. onSeeking and onStartTrackingTouch just
         * update the time label.
         */
        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            videoView.duration.apply {
                val seek = this * seekBar.progress / 100
                videoView.seekTo(seek)
            }
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            videoView.duration.apply {
                val seek = this * seekBar.progress / 100
                binding.currentTv.text = TimeFormatUtils2.formatDuration(seek)
            }
        }

    }

    @SingleClick
    override fun onClick(v: View?) {
        // Only the close button is handled here. It goes back like the system back key.
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
        }
    }

    /**
     * isResumed is set before start so the state listener does not pause the playback it starts.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        mCurrentVideoView.start()//使视频自动播放
    }

    override fun onPause() {
        super.onPause()
        // With isResumed false, the listeners pause any playback that starts after this pause.
        isResumed = false
        mCurrentVideoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed. The view is not reused after this.
        mCurrentVideoView.release()
    }

}
