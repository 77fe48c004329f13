/*
 * Records microphone audio to an AMR file under external storage and posts the finished file, with
 * its length, on the default EventBus. onStartCommand starts a recording, and onDestroy stops it
 * through stopRecording. Both decide what to do by checking whether recorder is set. The fields
 * FILE_NAME, FILE_PATH, startTime and recorder carry state from startRecording to stopRecording.
 */
package com.dalrotia.picture.editor.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;

import com.dalrotia.picture.entity.EditRecordConfig;
import com.dalrotia.picture_editor.R;

import java.io.File;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import unnamed.EditorEvent;

public class RecordingService extends Service {
    public String FILE_NAME = null;
    public String FILE_PATH = null;

    public MediaRecorder recorder = null;
    public long duration = 0;//总时长毫秒
    public long startTime = 0;
    public TimerTask timerTask = null;

    public RecordingService() {
    }

    /**
     * Builds the file name from the boot-relative clock in milliseconds and retries while a
     * regular file with that path already exists.
     */
    public void generateFileName() {
        String FILE_HEAD = getString(R.string.editor_record);
        String FILE_TAIL = ".amr";
        //按时间戳产生不重复的文件名
        long timeStamp;
        File file;
        do {
            timeStamp = SystemClock.elapsedRealtime();
            FILE_NAME = FILE_HEAD + "_" + timeStamp + FILE_TAIL;
            FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
            FILE_PATH = FILE_PATH + "/SoundRecorder/" + FILE_NAME;
            file = new File(FILE_PATH);
        } while(file.exists() && !file.isDirectory());
    }

    public void startRecording() {
        generateFileName();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setOutputFile(FILE_PATH);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.prepare();
            recorder.start();
            // Start time is taken after start(), so prepare time is not counted in duration.
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
            }
        }
    }

    public void stopRecording() {
        //停止录音
        try{
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();
            // Duration is wall-clock milliseconds between start and stop. For example, a start at
            // 1000 and a stop at 4500 give 3500, which is passed on as the string "3500".
            duration = System.currentTimeMillis() - startTime;
            recorder.release();
        } catch (Exception e){
            // stopped right after starting: no usable audio
            recorder.release();
            new File(FILE_PATH).delete();
            FILE_PATH = null;
        }
        // FILE_PATH is only nulled by the catch above, so a failed stop posts no event.
        if (FILE_PATH != null) {
            EditRecordConfig editRecordConfig = new EditRecordConfig(String.valueOf(duration), FILE_NAME, FILE_PATH);
            EditorEvent event = new EditorEvent(2, editRecordConfig);
            EventBus.getDefault().post(event);
        }
        //取消计时器
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Clearing recorder lets the next start command record again and keeps onDestroy from
        // stopping a second time.
        recorder = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so the service is controlled only by starting and stopping it.
        return null;
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command while a recording runs leaves that recording going.
        if (recorder == null) {
            startRecording();
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }
}
