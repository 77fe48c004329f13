/*
 * Records microphone audio to an AAC .m4a file for as long as the service is alive. onStartCommand
 * starts a recording; onDestroy stops it, measures its length with elapsedRealtime and posts a
 * RecordingFinishedEvent over EventBus. The recorder field doubles as the recording state: a start
 * command during a recording is ignored, and a failed start leaves nothing to stop or report.
 */
package com.ui.libui.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import unnamed.RecordingFinishedEvent;

/**
 * Records the spoken answer while it runs: starting the service starts recording into
 * SoundRecorder/ on external storage, stopping it ends the recording and posts a
 * RecordingFinishedEvent with the file and its length in milliseconds.
 */
public class AnswerRecordingService extends Service {
    public MediaRecorder recorder;
    public String filePath;
    public long startTime;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second startService call during a recording does not open a new file.
        if (recorder == null) {
            startRecording();
        }
        // With START_NOT_STICKY the system does not recreate the service after the process is
        // killed, so no recording restarts by itself.
        return START_NOT_STICKY;
    }

    public void startRecording() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/SoundRecorder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The current time in milliseconds gives each recording its own file name.
        filePath = new File(dir, "answer_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs these calls in this order: audio source, then output format,
            // then encoder and channel count, then output file, then prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(1);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup releases the recorder and sets it to null, so onDestroy posts no
            // event.
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            // The duration is taken before stop, so the time spent stopping is not counted.
            long duration = SystemClock.elapsedRealtime() - startTime;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped right after starting: no usable audio
                e.printStackTrace();
                new File(filePath).delete();
                filePath = null;
            }
            recorder.release();
            recorder = null;
            // filePath is null only when stop threw and the file was deleted, so the event is
            // posted only for a file that was kept.
            if (filePath != null) {
                EventBus.getDefault().post(new RecordingFinishedEvent(filePath, duration));
            }
        }
        super.onDestroy();
    }
}
