/*
 * A video view built on the library VideoView that adds progress callbacks, watch-history events,
 * preloading and full-screen orientation. setData sets the URL and scale type, and releases the
 * old playback first when the URL changes. startPre prepares a source without playing it, and
 * start then starts the player directly while it is still preparing. After onPrepared, a handler
 * loop reports currentPosition to the VideoListener every 100 ms until release removes the
 * message. pause and release post an EventHistory once at least three seconds have played.
 */
package com.pelvavex.mini.view.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.dueeeke.videoplayer.exo.VideoCache
import com.dueeeke.videoplayer.player.AbstractPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.player.VideoViewManager
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.model.data.VideoEntity
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfig
import unnamed.EventHistory
import unnamed.NetworkErrorEvent
import unnamed.NetworkUtils
import unnamed.SpUtils2

/**
 *@Description 自定义播放器 , 添加record 功能 不足三秒不纪录
 */
class CustomVideoView constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : VideoView<AbstractPlayer>(context, attrs, defStyle) {
    /**
     * Entity sent in history events; its video width and height also decide the full-screen
     * orientation.
     */
    var videoEntity: VideoEntity? = null

    //利用Handler记录进度
    val PLAY_PROGRESS = 1
    private var videoListener: VideoListener? = null

    @SuppressLint("HandlerLeak")
    private val myHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // 消息加入延迟处理
            if (msg.what == PLAY_PROGRESS) {
                videoListener?.onProgress(currentPosition)

                // 100毫秒后再次发送，持续回调进度
                sendEmptyMessageDelayed(PLAY_PROGRESS, 100)
            }
        }
    }

    /**
     * Compared in setData to decide whether to release; cleared again in release.
     */
    var originUrl = ""
        private set

    /**
     * Buffering counts as outside the playback state because of the override below, so this is
     * false while buffering.
     */
    fun isInPause(): Boolean {
        return isInPlaybackState() && !mMediaPlayer.isPlaying
    }

    override fun isInPlaybackState(): Boolean {
        return super.isInPlaybackState() && mCurrentPlayState != STATE_BUFFERING
    }

    //清除View
    fun removeFromParent() {
        (parent as? FrameLayout)?.removeView(this)
    }

    interface VideoListener {
        fun onProgress(progress: Long)
    }

    private fun checkNetWork() {
        // Returns early for network type 1, when the "sp_wifi_setting" preference is set, or in
        // offline mode. Otherwise it pauses and asks the user whether to go on.
        if (NetworkUtils.getNetworkType(context) == 1) return

        if (SpUtils2.getBoolean("sp_wifi_setting", false)) {
            return
        }
        if (AppConfig.offlineMode) {
            return
        }

        mMediaPlayer.pause()
        setPlayState(VideoView.STATE_PAUSED)

        EventBus.getDefault().post(NetworkErrorEvent())
        ActivityUtils.getTopActivity()?.let {
            MaterialDialog(it).show {
                message(R.string.error_wifi)
                positiveButton(R.string.text_go_on) {
                    // Going on also sets AppConfig.autoSync before resuming.
                    AppConfig.autoSync = true
                    resume()
                    it.dismiss()
                }
                negativeButton(R.string.text_pause) {
                    pause()
                    it.dismiss()
                }

                cancelOnTouchOutside(false)
            }
        }
    }

    /**
     * Progress is truncated to whole seconds. For example, 2999 ms gives 2 and posts nothing,
     * while 3500 ms gives 3, stores currentPos = 3 and posts. Entities with playInfo are never
     * posted.
     */
    override fun pause() {
        super.pause()

        videoEntity?.let {
            val duration = currentPosition / 1000
            if (duration >= 3 && it.playInfo == null) {
                it.currentPos = duration
                EventBus.getDefault().post(EventHistory(it))
            }
        }
    }

    override fun start() {
        // STATE_PREPARING is set by startPre, so here the prepared player is started directly
        // instead of through super.start.
        if (mCurrentPlayState == STATE_PREPARING) {
            mMediaPlayer.start()
        } else {
            super.start()
        }
    }

    // 预加载：准备数据源但不开始播放
    fun startPre() {
        keepScreenOn = true
        // The player and display are created only when none exists yet. Pausing right after
        // prepareAsync keeps the preloaded source from playing until start.
        VideoViewManager.instance().addVideoView(this)
        if (mMediaPlayer == null) {
            initPlayer()
            addDisplay()
        }
        if (prepareDataSource()) {
            mMediaPlayer.prepareAsync()
            mMediaPlayer.pause()
            setPlayState(VideoView.STATE_PREPARING)
            setPlayerState(
                if (isFullScreen)
                    VideoView.PLAYER_FULL_SCREEN
                else if (isTinyScreen)
                    VideoView.PLAYER_TINY_SCREEN
                else
                    VideoView.PLAYER_NORMAL
            )
        }
    }

    fun replayOnError(isReplay: Boolean) {

        val proxy = VideoCache.getInstance(App.getApp())
        // Removes mUrl from the VideoCache instance before replaying, and passes isReplay on to
        // replay.
        proxy.removeResource(mUrl)
        replay(isReplay)
    }

    override fun onInfo(what: Int, extra: Int) {
        // super is not called, so only these four codes have any effect and all others are
        // ignored.
        when (what) {
            // 开始缓冲
            701 -> setPlayState(VideoView.STATE_BUFFERING)
            // 缓冲结束
            702 -> setPlayState(VideoView.STATE_BUFFERED)
            // 开始渲染
            3 -> setPlayState(VideoView.STATE_PLAYING)
            // 视频旋转角度变化
            10001 -> mRenderView?.setVideoRotation(extra)
        }
    }

    override fun setPlayerState(playerState: Int) {
        super.setPlayerState(playerState)
    }


    override fun setPlayState(playerState: Int) {
        super.setPlayState(playerState)
        when (playerState) {
            // Going idle drops both the progress listener and the state-change listeners, so
            // callers must register them again afterwards.
            STATE_IDLE -> {
                videoListener = null
                mOnVideoViewStateChangeListeners = null
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // Removing before sending keeps a single progress loop if onPrepared runs more than once.
        myHandler.removeMessages(PLAY_PROGRESS)
        myHandler.sendEmptyMessage(PLAY_PROGRESS)

    }

    override fun seekTo(time: Long) {
        resume()
        super.seekTo(time)
    }

    fun setData(
        url: String,
        isLand: Boolean = false,
        videoEntity: VideoEntity? = null
    ) {
        // Setting the same URL again keeps the current player instead of releasing it.
        if (originUrl != url) {
            release()
        }
        originUrl = url
        this.videoEntity = videoEntity
        mUrl = url
        setUrl(mUrl, null)
        if (isLand) {
            setScreenScaleType(6)
        } else {
            setScreenScaleType(5)
        }
    }

    fun resetPosition() {
    }

    fun setVideoListener(videoListener: VideoListener?) {
        this.videoListener = videoListener
    }

    override fun release() {
        // Uses the same three-second rule as pause, but only while playing or paused. The progress
        // loop is stopped and the view detached before the base release.
        if (isPlaying || isInPause()) {
            videoEntity?.let {
                val duration = currentPosition / 1000
                if (duration >= 3 && it.playInfo == null) {
                    it.currentPos = duration
                    EventBus.getDefault().post(EventHistory(it))
                }
            }
        }
        originUrl = ""
        if (myHandler.hasMessages(PLAY_PROGRESS))
            myHandler.removeMessages(PLAY_PROGRESS)

        removeFromParent()
        super.release()
    }

    override fun onError() {
        super.onError()
    }

    private var activity: Activity? = null

    /** The page whose window full screen covers; a landscape video turns it to landscape. */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun startOrStopFullScreen() {
        // Leaving full screen always requests portrait. Entering requests landscape only for
        // wider-than-tall video, such as 1920×1080; square or unknown sizes keep the current
        // orientation. Without setActivity, the orientation is never changed.
        if (isFullScreen) {
            stopFullScreen()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            val video = videoEntity?.video
            if (video != null && video.width > video.height) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            startFullScreen()
        }
    }

    /** Back leaves full screen first; true when it did. */
    fun onBackPressed(): Boolean {
        if (!isFullScreen) return false
        startOrStopFullScreen()
        return true
    }


}
