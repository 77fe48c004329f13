/*
 * Shows a dialog that plays back one recording and mirrors its progress. newInstance puts an
 * EditRecordConfig into the arguments; onCreate reads it back, builds an AudioEntity and both
 * starts and binds DialogAudioService, whose binder gives back the service object. EventBus events
 * then drive the UI: AudioPlayEvent fills the total time and starts a 500 ms polling loop through
 * progressHandler, and AudioEndEvent or the close button calls resetPlayer, which stops playback,
 * unbinds and ends the loop. audioService is null until the binding completes, and onDestroy
 * unregisters from EventBus, resets and releases the service.
 */
package com.dalrotia.onlinesdk.dynamic.services;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.dynamic.bean.AudioEntity;
import com.dalrotia.picture.entity.EditRecordConfig;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.shape.ShapeLinearLayout;

import unnamed.AudioEndEvent;
import unnamed.AudioPlayEvent;
import unnamed.DateUtils2;
import unnamed.ServiceProvider;

/**
 * 录音回放弹窗
 */
public class PlaybackFragment extends DialogFragment {
    public static final String TAG = "PlaybackFragment"; // 标签

    /**
     * newInstance stores the config under this key and onCreate reads it back from the arguments.
     */
    public static final String RECORDING_ITEM_KEY = "recording_item"; // 暴露给外部跳转

    // 控制区
    private ShapeLinearLayout audioViewContainer;
    private ImageView playPauseButton;
    private TextView currentPositionText;
    private SeekBar progressBar;
    private TextView durationText;
    private ImageView closeButton; // 关闭对话框

    private EditRecordConfig recordConfig; // 配置

    public static final int MSG_UPDATE_PROGRESS = 0; // 更新进度
    // 播放进度管理
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each MSG_UPDATE_PROGRESS runs startProgressUpdates, which posts the same message
            // again after 500 ms, so the loop keeps going until resetPlayer removes all pending
            // messages.
            if (msg.what == MSG_UPDATE_PROGRESS) {
                startProgressUpdates();
            }
        }
    };

    /**
     * Assigned only in onServiceConnected, so it stays null from onCreate until the asynchronous
     * bind completes.
     */
    private DialogAudioService audioService; // 播放音频的服务
    private AudioServiceConnection serviceConnection; // 用于绑定服务和解绑
    /**
     * Holds the result of bindService; resetPlayer sets it to false before unbinding, so a later
     * reset (close button, then onDestroy) does not unbind a second time.
     */
    private boolean isServiceBound;
    private Intent serviceIntent;

    public static PlaybackFragment newInstance(EditRecordConfig editRecordConfig) {
        PlaybackFragment fragment = new PlaybackFragment();
        Bundle args = new Bundle();
        args.putSerializable(RECORDING_ITEM_KEY, editRecordConfig);
        fragment.setArguments(args); // 传递EditRecordConfig对象
        return fragment;
    }

    /**
     * 绑定
     */
    private class AudioServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The service's onBind must return a ServiceProvider, or this cast throws
            // ClassCastException.
            ServiceProvider provider = (ServiceProvider) iBinder;
            audioService = provider.getService(); // 这个是服务哟！！！！
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * 播放音频
     */
    private void startPlayback(AudioEntity audioEntity) {
        serviceIntent = new Intent();
        serviceIntent.putExtra("audio", audioEntity);
        serviceIntent.setClass(getActivity(), DialogAudioService.class);
        // startService keeps the service running on its own, and the bind below gives this
        // fragment a handle to call it.
        getActivity().startService(serviceIntent);
        serviceConnection = new AudioServiceConnection();
        // bindService only requests the connection; the service object arrives later through
        // onServiceConnected.
        isServiceBound = getActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 查询进度
     */
    private void startProgressUpdates() {
        // Reads the position, draws it, then schedules the next tick, so each call re-arms the
        // polling loop.
        int position = audioService.getCurrentPosition();
        updateProgressView(position);
        progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500);
    }

    /**
     * 更新进度状态
     */
    private void updateProgressView(int position) {
        currentPositionText.setText(DateUtils2.formatTime(position));
        // The maximum is set again on every tick from the service's duration, so position and max
        // stay in the same units.
        progressBar.setMax(audioService.getDuration());
        progressBar.setProgress(position);
    }

    private MediaPlayer mediaPlayer = null;
    private boolean isReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 从arguments中接收EditRecordConfig对象
        recordConfig = (EditRecordConfig) getArguments().getSerializable(RECORDING_ITEM_KEY);
        // 传递
        AudioEntity audioEntity = new AudioEntity(recordConfig.getFileName(), recordConfig.getFilePath(), recordConfig.getTime(), "");
        // Playback starts before the dialog views exist; the controls are filled in only when
        // AudioPlayEvent arrives.
        startPlayback(audioEntity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This dialog serves only the requestFeature call below; the dialog that is shown is the
        // one the builder creates.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 这里准备定制的弹窗
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.fragment_media_playback, null); // 播放录音对话框
        // 初始化控件
        audioViewContainer = (ShapeLinearLayout) v.findViewById(R.id.ll_audio_view);
        playPauseButton = (ImageView) v.findViewById(R.id.iv_play_pause);
        currentPositionText = (TextView) v.findViewById(R.id.tv_current_position);
        progressBar = (SeekBar) v.findViewById(R.id.sb_progress);
        durationText = (TextView) v.findViewById(R.id.tv_duration);
        closeButton = (ImageView) v.findViewById(R.id.iv_close); // 关闭按钮
        // 初始化其他view的点击事件---------------------
        initListener();
        builder.setView(v);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); // 指示应该绘制窗口的功能。没有该特性，没有标题。
        return builder.create();
    }

    private void initListener() {
        // The icon is chosen from the state before togglePlay: while playing it shows the play
        // icon and then pauses, and otherwise it shows the pause icon and then resumes.
        playPauseButton.setOnClickListener(v -> {
            // 图片的切换
            if (audioService.isPlaying()) {
                // 暂停状态转换成播放状态
                playPauseButton.setImageResource(R.mipmap.audio_play);
            } else {
                // 切换成暂停状态
                playPauseButton.setImageResource(R.mipmap.audio_pause);
            }
            audioService.togglePlay();
        });
        // Close hides the audio container and resets playback but does not dismiss the dialog.
        closeButton.setOnClickListener(v -> {
            audioViewContainer.setVisibility(View.GONE);
            resetPlayer();
        });

        progressBar.setOnSeekBarChangeListener(new AudioSeekBarChangeListener());
    }

    /**
     * 底部的拖动条
     */
    public class AudioSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        private JoinPoint.StaticPart stopTrackingJoinPoint = null;

        {
            // The instance initializer builds the static join point once per listener object,
            // before any callback can use it.
            initJoinPoint();
        }

        private void initJoinPoint() {
            Factory factory = new Factory("PlaybackFragment.java", AudioSeekBarChangeListener.class);
            stopTrackingJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onStopTrackingTouch",
                            "com.dalrotia.onlinesdk.dynamic.services.PlaybackFragment$AudioSeekBarChangeListener",
                            "android.widget.SeekBar", "seekBar", "", "void"), 500);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is false for the setProgress calls in updateProgressView, so only drags by
            // the user seek the player.
            if (fromUser && audioService != null) {
                audioService.seekTo(progress);
                updateProgressView(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 拖动结束交给切面处理
            JoinPoint joinPoint = Factory.makeJP(stopTrackingJoinPoint, this, this, seekBar);
            ViewOnClickAspect.aspectOf().onStopTrackingTouchMethod(joinPoint);
        }
    }

    /**
     * 重置
     */
    private void resetPlayer() {
        // Stops the service, restores the idle icon and time text, unbinds once, and clears the
        // handler so polling stops.
        if (audioService != null) {
            audioService.stop();
        }
        playPauseButton.setImageResource(R.mipmap.audio_play);
        currentPositionText.setText("00:00"); // 进度时间
        if (serviceConnection != null && isServiceBound) {
            isServiceBound = false;
            // 当app不需要再从服务端接收消息时它就调用unbindService()来解除绑定，从而帮助系统减轻了一些工作量。
            getActivity().unbindService(serviceConnection);
        }
        // A null token removes every pending message and callback, which ends the progress loop.
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 音频结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioEnd(AudioEndEvent event) {
        // After resetPlayer the service is stopped and unbound, so a new playback requires a new
        // fragment.
        resetPlayer();
        playPauseButton.setImageResource(R.mipmap.audio_play);
    }

    /**
     * 音频开始播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioPlay(AudioPlayEvent audio) {
        // 可以播放了
        playPauseButton.setEnabled(true);
        progressBar.setEnabled(true);
        // 直接在这里更新--------------------------
        if (audioService == null) {
            // The controls stay enabled even when the service is not yet connected, but the total
            // time and polling are skipped.
            return;
        }
        int duration = audioService.getDuration();
        String timeFormat = DateUtils2.formatTime(duration); // 获取有辑资源总时长
        durationText.setText(timeFormat);
        // 进度更新
        startProgressUpdates();
        // 播放状态按钮变化
        playPauseButton.setImageResource(R.mipmap.audio_pause);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first keeps events from reaching this fragment while it tears down.
        EventBus.getDefault().unregister(this);
        resetPlayer();
        if (audioService != null) {
            audioService.release();
        }
    }

    private void clearRecordingItem() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 设置透明故
        // getDialog returns the dialog made by builder.create() in onCreateDialog, so it is an
        // AlertDialog.
        AlertDialog alertDialog = (AlertDialog) getDialog();
        //此处禁用按钮。
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setEnabled(false);
        positiveButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setEnabled(false);
        positiveButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveButton.setEnabled(false);
    }
}
