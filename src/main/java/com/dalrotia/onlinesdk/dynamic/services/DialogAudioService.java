/*
 * Same service shape as AudioService, but it plays through ZGMediaPlayer and is used for ".m3u8"
 * URLs. Each start command reads the AudioEntity from the "audio" extra and calls startPlayback,
 * which resets any previous player, creates and initialises a new one, and attaches a listener. Of
 * that listener's callbacks, onPrepared starts playback and posts AudioPlayEvent, onComplete posts
 * AudioEndEvent, and onError only logs. Positions and durations are longs from the player and are
 * narrowed to int for callers.
 */
package com.dalrotia.onlinesdk.dynamic.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dalrotia.onlinesdk.dynamic.bean.AudioEntity;

import org.greenrobot.eventbus.EventBus;

import tv.zgtv.ZGMediaPlayer;
import tv.zgtv.ZGUtil;

import unnamed.AudioEndEvent;
import unnamed.AudioPlayEvent;
import unnamed.LogUtils2;
import unnamed.ServiceProvider;

public class DialogAudioService extends Service {
    //   音频实体
    private AudioEntity audioEntity;
    /**
     * Stays null until the first startPlayback; each later start command replaces it.
     */
    private ZGMediaPlayer zgMediaPlayer;

    // 由 switchState() 循环切换：0 -> 1 -> 2 -> 0
    private int state = STATE_NONE;
    /**
     * Cycled only by switchState and read only through getState.
     */
    private static final int STATE_NONE = 0;
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;


    public DialogAudioService () {}

    @Override
    public IBinder onBind(Intent intent) {
        return new DialogBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent the previous audioEntity is kept and playback restarts from it.
        if (null != intent) {
            audioEntity = (AudioEntity) intent.getSerializableExtra("audio");
        }
        startPlayback();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 播放音频
     */
    private void startPlayback() {
        // The previous player is reset, not released, before a new instance replaces it.
        if (zgMediaPlayer != null) zgMediaPlayer.reset();
        try {
            zgMediaPlayer = new ZGMediaPlayer();
            // Receives the service as its context and the entity's URL; the third argument is
            // passed as an empty string.
            zgMediaPlayer.initPlayer(this, audioEntity.getUrl(), "");
            // The listener is attached after initPlayer; any exception from either call is printed
            // and leaves no listener attached.
            zgMediaPlayer.setOnPlayerListener(new ZGPlayerListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void seekTo(int msec) {
        if (zgMediaPlayer != null) {
            zgMediaPlayer.seekTo((long) msec);
        }
    }

    public int getCurrentPosition() {
        if (zgMediaPlayer != null) {
            // Narrowing from long to int wraps for values above Integer.MAX_VALUE milliseconds,
            // about 24.8 days; getDuration does the same.
            return (int) zgMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (zgMediaPlayer != null) {
            return (int) zgMediaPlayer.getDuration();
        }
        return 0;
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        if (zgMediaPlayer != null) {
            return zgMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 暂停
     */
    public void pause() {
        // These control methods use zgMediaPlayer without a null check, so they need startPlayback
        // to have created a player first.
        zgMediaPlayer.pause();
    }

    /**
     * 销毁
     */
    public void release() {
        zgMediaPlayer.release();
    }

    /**
     * 重置
     */
    public void reset() {
        zgMediaPlayer.reset();
    }

    /**
     * 开始
     */
    public void start() {
        zgMediaPlayer.start();
    }

    /**
     * 停止
     */
    public void stop() {
        zgMediaPlayer.stop();
    }

    /**
     * 切换状态
     */
    public void switchState() {
        // Example: 0 becomes 1, 1 becomes 2, 2 becomes 0; any other value is left unchanged.
        switch (state) {
            case STATE_NONE:
                state = STATE_FIRST;
                break;
            case STATE_FIRST:
                state = STATE_SECOND;
                break;
            case STATE_SECOND:
                state = STATE_NONE;
                break;
        }
    }

    /**
     * Pauses only when a player exists and is playing; otherwise it calls start.
     */
    public void togglePlay() {
        if (zgMediaPlayer != null && zgMediaPlayer.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Returns this instance directly, so a client that casts the binder calls the service's
     * methods in its own process.
     */
    public class DialogBinder extends Binder implements ServiceProvider{

        public DialogAudioService getService() {
            return DialogAudioService.this;
        }
    }

    /**
     * Most callbacks are empty; only onPrepared, onComplete and onError act.
     */
    private class ZGPlayerListener implements ZGMediaPlayer.OnPlayerListener {

        @Override
        public void onKeyFrame() {

        }

        @Override
        public void onNetBandWidth(long arg1) {

        }

        @Override
        public void onPlayStateChanged(int arg1) {

        }

        @Override
        public void onPrepared() {
            // Starts before posting, so the play event's subscribers read a started player's
            // duration.
            zgMediaPlayer.start();
            EventBus.getDefault().post(new AudioPlayEvent());
        }

        @Override
        public void onError(int arg1, int arg2) {
            // No event is posted on error, so a client waiting for AudioPlayEvent or AudioEndEvent
            // gets neither.
            LogUtils2.log("onError");

        }

        @Override
        public void onComplete() {
            // Posted from the player's callback thread; the activity's subscriber moves handling
            // to the main thread.
            EventBus.getDefault().post(new AudioEndEvent());
        }

        @Override
        public void onTimeout() {

        }

        @Override
        public void onTimeUpdate(long arg1, long arg2, long arg3) {

        }

        @Override
        public void onNotifyCurrentPlayerMode(ZGUtil.CurPlayerMode arg1) {
        }

        @Override
        public void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType curPlayerOpenType) {

        }

        @Override
        public void onBlockStart() {
            // 当出现卡顿时，开始缓存，会回调这里

        }

        @Override
        public void onBlockEnd() {
            // 当卡顿结束后，恢复播放时会回调这里

        }

        @Override
        public void onRenderStart() {

        }

        @Override
        public void onVideoSizeChange(int videoWidth, int videoHeight, int videoSarNum, int videoSarDen) {

        }

        @Override
        public void onWhiteboardCameraState(int type) {

        }

        @Override
        public void onWhiteboardData(byte[] arg0, int arg1) {

        }

        @Override
        public void onNotifyScreenState(int screenType) {

        }

        @Override
        public void onWhiteboardOperationIndex(int index) {

        }
    }

}
