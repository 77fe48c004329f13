/*
 * Records audio from a single screen: the first tap on the record button starts RecordingService,
 * a chronometer and a keep-screen-on flag. The second tap, the back key while recording, or five
 * minutes elapsed stops the service and closes the screen. The recording field holds the value
 * passed on the next tap, so it is true while idle and false while a recording runs. initListener
 * needs the views that initView binds.
 */
package com.dalrotia.picture.editor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.picture.editor.service.RecordingService;
import com.dalrotia.picture_editor.R;

import java.io.File;

/**
 * 录音界面
 */
public class EditRecordActivity extends BaseEditorActivity {

    public RelativeLayout recordButton;
    public TextView statusText;
    public ImageView micButton;
    public Chronometer chronometer;
    public static final String TAG = "EditRecordActivity";
    /**
     * Index of the dot pattern shown on the next chronometer tick: 0, 1 and 2 map to one, two and
     * three trailing dots.
     */
    public int dotCount = 0;
    /**
     * Holds the value handed to onRecordingChanged on the next tap, not whether a recording is
     * running: true while idle (the tap starts), false while recording (the tap stops).
     */
    public boolean recording = true;// 默认的录音状态为 true
    public ImageView backButton;
    public long elapsedTime = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_record_page;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current value, then flips it, so taps alternate between start (true)
                // and stop (false); the stop path also finishes the activity.
                onRecordingChanged(recording);
                recording = !recording;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // False means a recording is running, so back stops it, and the stop path closes the
        // screen, instead of leaving the service going.
        if (!recording) {
            onRecordingChanged(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initView() {
        chronometer = findViewById(R.id.view_chronometer);
        recordButton = findViewById(R.id.rl_btn_Record);
        micButton = findViewById(R.id.iv_mic_btn);
        backButton = findViewById(R.id.iv_record_back);
        statusText = findViewById(R.id.recording_status_text);
    }

    private void onRecordingChanged(boolean isRecording) {
        Intent intent = new Intent(activity, RecordingService.class);
        if (isRecording) {
            micButton.setImageResource(R.mipmap.ic_media_stop);
            // Folder for recordings under external storage, created if absent before the service
            // is started.
            File folder = new File(Environment.getExternalStorageDirectory() + "/SoundRecorder");
            if (!folder.exists()) {
                folder.mkdir();
            }
            // Resetting the base to now makes the tick handler's elapsed-time check measure from
            // this start.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    if (dotCount == 0) {
                        statusText.setText(getString(R.string.editor_recording) + ".");
                    } else if (dotCount == 1) {
                        statusText.setText(getString(R.string.editor_recording) + "..");
                    } else if (dotCount == 2) {
                        statusText.setText(getString(R.string.editor_recording) + "...");
                        // Set to -1 so the increment below brings it back to 0; traced from the
                        // start: 1 gives two dots, 2 gives three and resets, 0 gives one, so the
                        // dots cycle one to three per tick.
                        dotCount = -1;
                    }
                    ++dotCount;
                    // 300000 ms is five minutes; passing it stops recording and closes the screen
                    // through the same stop path as a tap.
                    if (SystemClock.elapsedRealtime() - chronometer.getBase() > 300000L) {// 录音超过5分钟时，自动结束录音
                        onRecordingChanged(false);
                    }
                }
            });
            activity.startService(intent);
            // Keeps the display on while recording; the stop branch clears it again.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            statusText.setText(getString(R.string.editor_recording) + ".");
            // The start already shows one dot, so advancing to 1 makes the first tick show two.
            dotCount++;
        } else {
            micButton.setImageResource(R.mipmap.ic_mic_white);
            chronometer.stop();
            chronometer.setBase(SystemClock.elapsedRealtime());
            elapsedTime = 0;
            statusText.setText(getString(R.string.editor_click_record));
            activity.stopService(intent);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            finish();
        }
    }

    private void onPauseRecord(boolean isPaused) {
    }

}
