/*
 * Plays the URL of one AudioEntity with Android's MediaPlayer. Each start command reads the entity
 * from the "audio" extra and calls startPlayback, which releases any previous player and prepares
 * a new one asynchronously. When preparation finishes the player starts and AudioPlayEvent is
 * posted; on completion AudioEndEvent is posted. Bound clients get this instance through
 * AudioBinder and call the control methods on it directly. The state counter is separate from
 * playback.
 */
package com.dalrotia.onlinesdk.dynamic.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.dalrotia.onlinesdk.dynamic.bean.AudioEntity;

import org.greenrobot.eventbus.EventBus;

import unnamed.AudioEndEvent;
import unnamed.AudioPlayEvent;
import unnamed.AudioServiceProvider;

/**
 * 音频播放Service
 */
public class AudioService extends Service {
    //   音频实体
    private AudioEntity audioEntity;
    /**
     * Stays null until the first startPlayback and is replaced on every later start command.
     */
    private MediaPlayer mediaPlayer;

    // 由 switchState() 循环切换：0 -> 1 -> 2 -> 0
    private int state = STATE_NONE;
    /**
     * Cycled only by switchState and read only through getState.
     */
    private static final int STATE_NONE = 0;
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;


    public AudioService () {}

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder();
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
        // The previous player is released before a new one takes its place.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
        }
        // If setDataSource or prepareAsync throws, the error is printed and neither listener
        // fires, so no play or end event is posted.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioEntity.getUrl());
            mediaPlayer.setOnPreparedListener(new PreparedListener());
            mediaPlayer.setOnCompletionListener(new CompletionListener());
            // Returns at once; playback begins in PreparedListener.
            mediaPlayer.prepareAsync(); // might take long! (for buffering, etc)
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
             mediaPlayer.seekTo(msec);
        }
    }

    /**
     * Returns 0 while no player exists, as getDuration does.
     */
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 暂停
     */
    public void pause() {
        // Unlike the getters, these control methods use mediaPlayer without a null check, so they
        // need startPlayback to have created a player first.
        mediaPlayer.pause();
    }

    /**
     * 销毁
     */
    public void release() {
        mediaPlayer.release();
    }

    /**
     * 重置
     */
    public void reset() {
        mediaPlayer.reset();
    }

    /**
     * 开始
     */
    public void start() {
        mediaPlayer.start();
    }

    /**
     * 停止
     */
    public void stop() {
        mediaPlayer.stop();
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
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public class AudioBinder extends Binder implements AudioServiceProvider{

        public AudioService getService() {
            return AudioService.this;
        }
    }

    private class PreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Starts first, then posts the event, so subscribers reading the duration see a
            // prepared player.
            mp.start();
            EventBus.getDefault().post(new AudioPlayEvent());
        }
    }

    private class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Posted on the player callback thread; subscribers choose their own delivery thread.
            EventBus.getDefault().post(new AudioEndEvent());
        }
    }


}
