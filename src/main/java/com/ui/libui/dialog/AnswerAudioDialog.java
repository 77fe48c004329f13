/*
 * Records a spoken answer and submits it as a task answer. Tapping the mic asks for microphone and
 * storage permissions, then onRecord(true) starts AnswerRecordingService, an animated indicator
 * and a countdown of up to five minutes; cancel, finish, back and the countdown's end lead through
 * confirmation dialogs or directly to onRecord(false). When a RecordingFinishedEvent is delivered,
 * uploadRecord uploads the file unless discardRecord is set, getMediaId registers the upload as
 * media, and createVoiceDataAndShow posts a TaskAnswerEvent before the dialog closes.
 * discardRecord is the state shared between the UI paths and that event handler.
 */
package com.ui.libui.dialog;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.event.TaskAnswerEvent;
import com.dalrotia.upload.UploadController;
import com.ui.libui.service.AnswerRecordingService;
import com.lanrazo.weixinrecorded.util.VideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.RecordingFinishedEvent;
import unnamed.TokenRequester;
import unnamed.ToastUtils3;
import unnamed.UploadEntity;
import unnamed.UploadListener;

public class AnswerAudioDialog extends MediaSubmitDialog {
    /**
     * Media type code sent with mediaCreate in getMediaId.
     */
    public final String VOICE_TYPE = "11";

    /**
     * 最长录制时间
     */
    public static final float MAX_VIDEO_TIME = 300000; //录音时长上限5分钟

    public View contentView;

    public LinearLayout llVoiceCancelFinish;

    public TextView tvVoiceCancel;

    public TextView tvVoiceFinish;

    public TextView tvMic;

    public ImageView imgRecord;

    public ImageView imgRecordNormal;

    public ImageView iconBack;

    public TextView recordStatus;

    /**
     * Set when the recording is cancelled, so the file the stopped service reports is not uploaded.
     */
    public boolean discardRecord;

    /**
     * The float limit is cast to long, so the timer runs 300000 ms and ticks every 1000 ms; a tick
     * with 299999 ms left shows "299秒" in red.
     */
    public CountDownTimer mCountDownTimer = new CountDownTimer((long) MAX_VIDEO_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            recordStatus.setText(millisUntilFinished / 1000 + "秒");
            recordStatus.setTextColor(Color.RED);
        }

        @Override
        public void onFinish() {
            // At the time limit the finish button is clicked programmatically, which opens the
            // finish confirmation instead of stopping directly, so the service keeps running until
            // the user chooses.
            tvVoiceFinish.callOnClick();
        }
    };

    /**
     * 创建音频数据
     */
    private void createVoiceDataAndShow(UploadEntity voiceEntity) {
        // Each uploaded voice becomes one AccessoriesFileBean with file type 2, the same type set
        // on the upload entity; a null entity posts an answer with an empty file list.
        TaskAnswerBean map = new TaskAnswerBean();
        ArrayList<AccessoriesFileBean> fileList = new ArrayList<>();
        if (voiceEntity != null) {
            AccessoriesFileBean fileBean = new AccessoriesFileBean();
            fileBean.setFile_type(2);
            fileBean.setFile_name(voiceEntity.getFileName());
            fileBean.setFileLocalPath(voiceEntity.getFileLocalPath());
            fileBean.setMedia_id(voiceEntity.getMediaId());
            fileList.add(fileBean);
        }
        map.setFile(fileList);
        TaskAnswerEvent taskAnswerEvent = new TaskAnswerEvent();
        taskAnswerEvent.taskAnswerBean = map;
        EventBus.getDefault().post(taskAnswerEvent);
    }

    private void getMediaId(@NotNull UploadEntity entity) {
        // The duration is sent as a string, together with VOICE_TYPE.
        VideoManager.getInstance().mediaCreate(entity.getFileName(), String.valueOf(entity.getDuration()), VOICE_TYPE, new VideoManager.MediaCreateResultListener() {
            @Override
            public void onSuccess(String mediaId) {
                // The media id must be set before the answer is built, because
                // createVoiceDataAndShow copies it into the file bean.
                entity.setMediaId(mediaId);
                createVoiceDataAndShow(entity);
                dismissLoadingDialog();
                dismiss();
            }

            @Override
            public void onFailed() {
                // On failure only the loading indicator closes; the dialog stays open and no
                // answer is posted.
                dismissLoadingDialog();
            }
        });
    }

    private void onRecord(boolean isRecord) {
        Intent intent = new Intent(context, AnswerRecordingService.class);
        if (isRecord) {
            // Cleared for each new recording, so a discard left over from an earlier cancel or
            // back does not suppress this recording's upload.
            discardRecord = false;
            imgRecord.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.input_audio_anim_animating).into(imgRecord);
            imgRecordNormal.setVisibility(View.GONE);
            tvMic.setVisibility(View.GONE);
            llVoiceCancelFinish.setVisibility(View.VISIBLE);
            mCountDownTimer.start();
            // mkdir creates a single level, which is enough here because the parent is the
            // external storage directory itself.
            File file = new File(Environment.getExternalStorageDirectory() + "/SoundRecorder");
            if (!file.exists()) {
                file.mkdir();
            }
            context.startService(intent);
            // The screen is kept on while recording, and the flag is cleared again in the stop
            // branch.
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // stopRecord only resets the views and cancels the countdown; the service is stopped
            // by the next line.
            stopRecord();
            context.stopService(intent);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void recordVoiceAsPermission() {
        // Loading is shown before the permission request; the grant callback hides it once
        // recording has started.
        showLoadingDialog();
        String[] otherPermission = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper.with(context)
                .request()
                .permissions(PermissionNames.PermissionConstants.MICROPHONE, PermissionNames.PermissionConstants.STORAGE, otherPermission)
                .rationale(new PermissionRationale())
                .onGranted(data -> {
                    onRecord(true);
                    ToastUtils3.showToast("已开始录制");
                    dismissLoadingDialog();
                })
                .onDenied(this::showPermissionToast)
                .start();

    }

    private void showCancelDialog() {
        // The status text is hidden while the confirmation is open and made visible again by
        // either button.
        recordStatus.setVisibility(View.INVISIBLE);
        MediaInfoDialog mediaInfoDialog = MediaInfoDialog.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.audio_record_is_cancel));
        bundle.putString("subtitle", getString(R.string.audio_record_cancel_subtitle));
        bundle.putString("cancel", getString(R.string.audio_record_cancel_qx));
        bundle.putString("submit", getString(R.string.audio_record_sure));
        mediaInfoDialog.setArguments(bundle);
        mediaInfoDialog.setSubmitClickListener(new MediaInfoDialog.SubmitClickListener() {
            @Override
            public void cancelClick() {
                recordStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void submitClick() {
                recordStatus.setVisibility(View.VISIBLE);
                // Confirming the cancel resets the UI and the countdown and stops the service through
                // onRecord(false); the recording is dropped, not uploaded.
                discardRecord = true;
                onRecord(false);
            }
        });
        mediaInfoDialog.show(getFragmentManager(), "MediaInfoDialog");
    }

    private void showFinishDialog() {
        // Reached from the finish button and, through callOnClick, from the countdown's end.
        recordStatus.setVisibility(View.INVISIBLE);
        MediaInfoDialog mediaInfoDialog = MediaInfoDialog.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.audio_record_finish));
        bundle.putString("subtitle", getString(R.string.audio_record_subtitle));
        bundle.putString("cancel", getString(R.string.audio_record_cancel));
        bundle.putString("submit", getString(R.string.audio_record_submit));
        mediaInfoDialog.setArguments(bundle);
        mediaInfoDialog.setSubmitClickListener(new MediaInfoDialog.SubmitClickListener() {
            @Override
            public void cancelClick() {
                recordStatus.setVisibility(View.VISIBLE);
                discardRecord = true;
                onRecord(false);
            }

            @Override
            public void submitClick() {
                recordStatus.setVisibility(View.VISIBLE);
                // Submitting ends the recording through onRecord(false). Cancelling in this dialog
                // also runs onRecord(false) but drops the recording.
                onRecord(false);
            }
        });
        mediaInfoDialog.show(getFragmentManager(), "MediaInfoDialog");
    }

    private void stopRecord() {
        // Returns the views to the idle state and restores the black hint text that the countdown
        // replaced with red seconds.
        imgRecord.setVisibility(View.GONE);
        imgRecordNormal.setVisibility(View.VISIBLE);
        tvMic.setVisibility(View.VISIBLE);
        llVoiceCancelFinish.setVisibility(View.GONE);
        mCountDownTimer.cancel();
        recordStatus.setText(getString(R.string.voice_click_record));
        recordStatus.setTextColor(Color.BLACK);
    }

    /**
     * Must run after initView, since every listener is set on a view that initView looks up.
     */
    public void initListener() {
        tvMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordVoiceAsPermission();
            }
        });

        tvVoiceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });

        tvVoiceFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishDialog();
            }
        });

        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back drops any recording in progress and closes the dialog; stopping a service
                // that is not running has no effect, so this also works before recording starts.
                discardRecord = true;
                onRecord(false);
                dismiss();
            }
        });
    }

    public void initView(View v) {
        llVoiceCancelFinish = (LinearLayout) v.findViewById(R.id.ll_voice_cancel_finish);
        tvVoiceCancel = (TextView) v.findViewById(R.id.tv_voice_cancel);
        tvVoiceFinish = (TextView) v.findViewById(R.id.tv_voice_finish);
        tvMic = (TextView) v.findViewById(R.id.tv_mic_answer);
        imgRecord = (ImageView) v.findViewById(R.id.img_record_answer);
        imgRecordNormal = (ImageView) v.findViewById(R.id.img_record_answer_normal);
        iconBack = v.findViewById(R.id.iv_record_back_answer);
        recordStatus = v.findViewById(R.id.recording_status_text_answer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container is not used for layout parameters;
        // onViewCreated reads its views from this same contentView.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_record_answer_page, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(contentView);
        TokenRequester.Companion.request(context, "https://api.example/apiv3/api/getprivilege/getToken");
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadRecord(RecordingFinishedEvent event) {
        // Cancel, back and the finish dialog's cancel set discardRecord before stopping, so a
        // recording ended by one of them is ignored here.
        if (discardRecord) {
            return;
        }
        showLoadingDialog();
        if (event != null) {
            UploadEntity entity = new UploadEntity();
            // The random UUID is the key under which the listener below is registered for this
            // upload's callbacks.
            String uuid = UUID.randomUUID().toString();
            entity.setUuid(uuid);
            entity.setFileName(event.getFilePath());
            // File.length returns 0 when the path does not exist.
            entity.setFileSize(new File(event.getFilePath()).length());
            entity.setDuration(event.getDuration());
            entity.setFileType(2);
            entity.setToken(VideoManager.getInstance().getToken());
            entity.setFetchKeyPrefix(VideoManager.getInstance().getFetchKeyPrefix());
            entity.setProgress(0);
            UploadController.Companion.getInstance().upload(entity);

            UploadController.Companion.getInstance().registerListener(uuid, new UploadListener() {
                @Override
                public void onError(@NotNull UploadEntity t) {
                    // An upload failure closes both the loading indicator and the dialog, and no
                    // answer is posted.
                    ToastUtils3.showToast("上传失败！");
                    dismissLoadingDialog();
                    dismiss();
                }

                @Override
                public void onSuccess(@NotNull UploadEntity t) {
                    ToastUtils3.showToast("上传成功！");
                    // Loading stays shown until getMediaId's callback finishes.
                    getMediaId(t);
                }

                @Override
                public void onDelete(@NotNull UploadEntity t) {

                }

                @Override
                public void onUploadProgress(@NotNull UploadEntity t) {

                }
            });
        } else {
            // A null event is handled like a failed upload.
            ToastUtils3.showToast("上传失败！");
            dismissLoadingDialog();
            dismiss();
        }

    }
}
