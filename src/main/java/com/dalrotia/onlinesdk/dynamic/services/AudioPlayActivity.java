/*
 * Plays one audio URL on a screen with play/pause, a seek bar and a close button. initData reads
 * the name and URL extras and picks a player service: URLs containing ".m3u8" go to
 * DialogAudioService and all others to AudioService. The service is started, then bound, and its
 * connection callback stores the service reference; every control first checks playerType and then
 * whether that reference is non-null. The services report playback start and end through EventBus.
 * AudioPlayEvent shows the duration and starts a 500 ms progress polling loop on progressHandler.
 * AudioEndEvent, the close button, back and onDestroy all go through releasePlayer, which uses
 * isBound to unbind only once.
 */
package com.dalrotia.onlinesdk.dynamic.services;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.dynamic.bean.AudioEntity;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.shape.ShapeLinearLayout;

import unnamed.AudioEndEvent;
import unnamed.AudioPlayEvent;
import unnamed.AudioServiceProvider;
import unnamed.BasePresenter3;
import unnamed.DateUtils2;
import unnamed.ServiceProvider;

/**
 * 音频播放Activity
 */
public class AudioPlayActivity extends BaseOnlineActivity {

    private ShapeLinearLayout audioView;
    public ImageView playPauseView;
    private TextView currentPositionView;
    private SeekBar progressBar;
    private TextView durationView;
    private ImageView closeView;

    // 播放器类型：m3u8 使用 DialogAudioService，其余使用 AudioService
    private int playerType;
    /**
     * playerType starts at 0, which equals TYPE_DIALOG, until initData assigns it from the URL.
     */
    private static final int TYPE_AUDIO = 1;
    private static final int TYPE_DIALOG = 0;

    // Service
    public Intent serviceIntent;
    /**
     * Both service references stay null until their connection's onServiceConnected runs, which
     * happens after bindService returns, so every use checks for null.
     */
    private AudioServiceConnection audioConnection;
    private AudioService audioService;
    private DialogServiceConnection dialogConnection;
    private DialogAudioService dialogAudioService;

    /**
     * Holds the result of bindService; releasePlayer clears it before unbinding, so a later close,
     * back, end event or onDestroy does not unbind a second time.
     */
    private boolean isBound;


    private final int defaultMode = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 the platform rejects a fixed orientation request from a translucent or
        // floating activity, so the orientation is cleared before super.onCreate applies the
        // manifest settings.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads Activity's private mActivityInfo field by reflection and sets its screenOrientation to
     * -1 (SCREEN_ORIENTATION_UNSPECIFIED). It returns true on success; any reflection failure is
     * printed and it returns false.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Reads the theme through the internal Window styleable array and passes it to the hidden
     * static ActivityInfo.isTranslucentOrFloating. Any lookup or invocation failure leaves the
     * result false, and then neither orientation workaround applies.
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Uses the same test as onCreate, and drops the request entirely, so no fixed orientation
        // is set on a translucent window on API 26.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    public void initData(Bundle savedInstance) {
        Intent intent = getIntent();
        String audioName = intent.getStringExtra("AUDIO_NAME");
        String audioUrl = intent.getStringExtra("AUDIO_URL");
        audioView = findViewById(R.id.ll_audio_view);
        playPauseView = findViewById(R.id.iv_play_pause);
        currentPositionView = findViewById(R.id.tv_current_position);
        progressBar = findViewById(R.id.sb_progress);
        durationView = findViewById(R.id.tv_duration);
        closeView = findViewById(R.id.iv_close);

        // Listeners are attached before the service is started, so taps and drags made before the
        // service connects are absorbed by the null checks.
        initListener();

        AudioEntity audio = new AudioEntity(audioName,audioUrl,"","");
        if (audioUrl.contains(".m3u8")) {
            playerType = TYPE_DIALOG;
            startDialogService(audio);
        } else {
            playerType = TYPE_AUDIO;
            startAudioService(audio);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // 去除Activity动画
        overridePendingTransition(0,0);
    }

    private void initListener() {
        // The icon is chosen from the state before toggling: if the service is playing it is about
        // to pause, so the play icon is shown; otherwise the pause icon is shown.
        playPauseView.setOnClickListener(v -> {
            if (playerType == TYPE_DIALOG) {
                if (dialogAudioService != null) {
                    if (dialogAudioService.isPlaying()) {
                        playPauseView.setImageResource(R.mipmap.onlineclass_audio_player);
                    } else {
                        playPauseView.setImageResource(R.mipmap.onlineclass_audio_pause);
                    }
                    dialogAudioService.togglePlay();
                }
            } else {
                if (audioService != null) {
                    if (audioService.isPlaying()) {
                        playPauseView.setImageResource(R.mipmap.onlineclass_audio_player);
                    } else {
                        playPauseView.setImageResource(R.mipmap.onlineclass_audio_pause);
                    }
                    audioService.togglePlay();
                }
            }
        });
        // Hides the player view before releasing, so the reset controls are not seen while the
        // activity closes.
        closeView.setOnClickListener(v -> {
            audioView.setVisibility(View.GONE);
            releasePlayer();
            finish();
        });
        progressBar.setOnSeekBarChangeListener(new AudioSeekBarChangeListener());
    }

    /**
     * Only user drags seek. The setProgress calls from updateProgressBar also reach
     * onProgressChanged but with fromUser false, so the polling loop never triggers a seek.
     * Progress values are milliseconds because the max is the service's duration.
     */
    public class AudioSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (playerType == TYPE_AUDIO) {
                    if (audioService != null) {
                        audioService.seekTo(progress);
                        updateProgressBar(progress);
                    }
                } else {
                    if (dialogAudioService != null) {
                        dialogAudioService.seekTo(progress);
                        updateProgressBar(progress);
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * The max is refreshed from getDuration on every update, because the duration is only known
     * once the player is prepared. Example: with a duration of 180000 and a position of 45000, the
     * bar is one quarter full and the label shows DateUtils2.formatTime(45000).
     */
    private void updateProgressBar(int currentPosition) {
        currentPositionView.setText(DateUtils2.formatTime(currentPosition));
        if (playerType == TYPE_AUDIO) {
            if (audioService != null) {
                progressBar.setMax(audioService.getDuration());
            }
        } else {
            if (dialogAudioService != null) {
                progressBar.setMax(dialogAudioService.getDuration());
            }
        }
        progressBar.setProgress(currentPosition);
    }

    /**
     * Stops, then releases the active player, resets the icon and the "00:00" label, and unbinds
     * if still bound. Last, it removes pending handler messages, which ends the 500 ms refresh
     * loop.
     */
    private void releasePlayer() {
        if (playerType == TYPE_AUDIO) {
            if (audioService != null) {
                audioService.stop();
            }
        } else {
            if (dialogAudioService != null) {
                dialogAudioService.stop();
            }
        }
        if (playerType == TYPE_AUDIO) {
            if (audioService != null) {
                audioService.release();
            }
        } else {
            if (dialogAudioService != null) {
                dialogAudioService.release();
            }
        }
        playPauseView.setImageResource(R.mipmap.onlineclass_audio_player);
        currentPositionView.setText("00:00");
        if (playerType == TYPE_AUDIO) {
            if (audioConnection != null && isBound) {
                //如果服务在运行，则销毁
                isBound = false;
                unbindService(audioConnection);
            }
        } else {
            if (dialogConnection != null && isBound) {
                //如果服务在运行，则销毁
                isBound = false;
                unbindService(dialogConnection);
            }
        }
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds the activity, which is the main thread. Only message 0 drives the refresh.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                refreshProgress();
            }
        }
    };

    /**
     * Reads the position from the active service, or 0 if that service is not connected, and
     * updates the views. It then schedules itself again after 500 ms, so the loop runs until
     * releasePlayer or onDestroy removes the pending messages.
     */
    private void refreshProgress() {
        int currentPosition = 0;
        if (playerType == TYPE_AUDIO) {
            if (audioService != null) {
                currentPosition = audioService.getCurrentPosition();
            }
        } else {
            if (dialogAudioService != null) {
                currentPosition = dialogAudioService.getCurrentPosition();
            }
        }
        updateProgressBar(currentPosition);
        progressHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * The services post this on completion; ThreadMode.MAIN moves handling onto the UI thread
     * before the views are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioEnd(AudioEndEvent audioEndEvent) {
        releasePlayer();
        playPauseView.setImageResource(R.mipmap.onlineclass_audio_player);
        finish();
    }

    /**
     * Posted after the player is prepared and started. It enables the controls, shows the total
     * duration, starts the polling loop and shows the pause icon; if the service reference is
     * still null, only the controls are enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioPlay(AudioPlayEvent audioPlayEvent) {
        playPauseView.setEnabled(true);
        progressBar.setEnabled(true);
        if (playerType == TYPE_AUDIO) {
            if (audioService != null) {
                int duration = audioService.getDuration();
                durationView.setText(DateUtils2.formatTime(duration));
                refreshProgress();
                playPauseView.setImageResource(R.mipmap.onlineclass_audio_pause);
            }
        } else {
            if (dialogAudioService != null) {
                int duration = dialogAudioService.getDuration();
                durationView.setText(DateUtils2.formatTime(duration));
                refreshProgress();
                playPauseView.setImageResource(R.mipmap.onlineclass_audio_pause);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The base handling runs first, and then the player is released.
        super.onBackPressedSupport();
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        // releasePlayer runs only if the service is still bound; the handler is cleared in every
        // case so no refresh message reaches a destroyed activity.
        if (isBound) {
            releasePlayer();
        }
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    /**
     * Casts the binder to ServiceProvider and keeps the returned DialogAudioService.
     * onServiceDisconnected leaves the reference in place.
     */
    private class DialogServiceConnection implements ServiceConnection {
        public void onServiceConnected(ComponentName className, IBinder service) {
            ServiceProvider binder = (ServiceProvider) service;
            dialogAudioService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    }

    /**
     * Casts the binder to AudioServiceProvider and keeps the returned AudioService.
     * onServiceDisconnected leaves the reference in place.
     */
    private class AudioServiceConnection implements ServiceConnection {
        public void onServiceConnected(ComponentName className, IBinder service) {
            AudioServiceProvider binder = (AudioServiceProvider) service;
            audioService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    }

    /**
     * The same intent both starts the service, whose onStartCommand begins playback, and binds to
     * it to get the handle used for the controls. BIND_AUTO_CREATE creates the service if it is
     * not running.
     */
    private void startDialogService(AudioEntity audioEntity) {
        serviceIntent = new Intent();
        serviceIntent.putExtra("audio", audioEntity);
        serviceIntent.setClass(this, DialogAudioService.class);
        startService(serviceIntent);
        dialogConnection = new DialogServiceConnection();
        isBound = bindService(serviceIntent, dialogConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Same start-then-bind sequence as startDialogService, but for AudioService and its
     * connection.
     */
    private void startAudioService(AudioEntity audioEntity) {
        serviceIntent = new Intent();
        serviceIntent.putExtra("audio", audioEntity);
        serviceIntent.setClass(this, AudioService.class);
        startService(serviceIntent);
        audioConnection = new AudioServiceConnection();
        isBound = bindService(serviceIntent, audioConnection, Context.BIND_AUTO_CREATE);
    }

    private static final int DEFAULT_VALUE = 0;
}
