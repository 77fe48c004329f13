/*
 * Records a video answer of up to five minutes. The camera preview fills a 9:16 surface, and while
 * recording is on, each preview frame goes to a RecordUtil that writes separate raw .h264 video
 * and .pcm audio files. A repeating loop grows the recorded time, shows a countdown and stops the
 * recorder once the limit is passed. When the loop ends with saveSegment still set, the segment is
 * stored, and finishVideo joins, encodes and muxes it into an MP4 with AAC audio on a background
 * thread before opening the edit screen. Coming back from that screen clears the stored segments.
 */
package com.dalrotia.books.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.ui.libui.dialog.MediaInfoDialog;
import com.lanrazo.weixinrecorded.util.CameraHelp;
import com.lanrazo.weixinrecorded.util.MyVideoEditor;
import com.lanrazo.weixinrecorded.util.RecordToastUtils;
import com.lanrazo.weixinrecorded.util.RecordUtil;
import com.lanrazo.weixinrecorded.util.RxJavaUtil;
import com.lanrazo.weixinrecorded.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecordVideoAnswerActivity extends EBaseActivity {


    /**
     * 由于视频和声音分开录制，需要记录视频和声音的时长，方便视频合成
     */
    public long startTime;//记录开始时间
    /**
     * Reset to 0 when the recorder starts and grown on every loop tick, so it holds the current
     * segment's length in milliseconds; this value is what the loop's onFinish stores in
     * durations.
     */
    public long recordedDuration;//累积已录制的时长
    /**
     * In milliseconds: 5 × 60 × 1000 = 300000. Being a float, the countdown division by 1000 keeps
     * its fraction for the %.0f format.
     */
    public static final float MAX_DURATION = 5 * 60 * 1000;//最长录制时长
    public static final float MIN_SEGMENT_DURATION = 2000;//最短分段录制时长
    public static final String EXTRA_PATH = "intent_path";//录制的文件的存放路径
    public static final String EXTRA_TYPE = "intent_type";
    public static final int REQUEST_CODE_EDIT = 100;//跳转编辑界面的请求码
    /*控件*/
    public SurfaceView surfaceView;//预览布局
    public TextView startText;//开始录制
    public TextView cancelText;//取消录制
    public TextView finishText;//结束录制
    public ImageView closeImage;//关闭录制界面
    public ImageView cameraModeImage;//切换摄像头的按钮
    public TextView titleText;//标题
    public String videoPath;//保存path
    public String audioPath;//保存path
    /*录制*/
    public RecordUtil recordUtil;//录制工具
    public CameraHelp cameraHelp = new CameraHelp();//照相机采集工具
    public SurfaceHolder surfaceHolder;//预览控件的holder
    /**
     * cancelRecording clears it so the loop's onFinish drops the segment, and finishVideo clears
     * it so a segment is merged once; startRecording sets it again.
     */
    public boolean saveSegment = true;//保存录制的结果
    public ArrayList<String> videoPaths = new ArrayList<>();//保存path
    public ArrayList<String> audioPaths = new ArrayList<>();//保存path
    public ArrayList<Long> durations = new ArrayList<>();//时长
    /**
     * Set true on start and false by cancel or end. The preview callback forwards frames only
     * while it is true, so frames after a stop are dropped even though previewFrameListener keeps
     * its old value.
     */
    public AtomicBoolean recording = new AtomicBoolean(false);//按钮状态
    public MyVideoEditor videoEditor = new MyVideoEditor();//视频编辑工具

    /*加载中的进度比例*/
    public float elapsedProgress;//编辑完成已加载的进度
    /**
     * Divisor for the editing progress, set by endRecordingWithLoading; the progress listener
     * divides the completed-step count in elapsedProgress by it.
     */
    public int progress;//视频合成的时候，显示进度

    /**
     * Returned by recordUtil.start() and handed every preview frame while recording is true.
     */
    public RecordUtil.OnPreviewFrameListener previewFrameListener;

    @Override
    public int getLayout() {
        return R.layout.activity_record_movie_answer;
    }

    @Override
    public void initView() {
        LanSoEditor.initSDK(this, null);//初始化SDK
        // The cache directory is external when storage is mounted, otherwise internal; see
        // getCachePath.
        LanSongFileUtil.setFileDir(getCachePath(this));//初始化保存路径
        initUI();
    }

    @Override
    public void initData() {
        initMediaRecorder();
    }

    @Override
    public void initListener() {
        //开始录制
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startRecording because the RecordUtil is built asynchronously; frames
                // flow only once both this flag and previewFrameListener are set.
                recording.set(true);
                startRecording();
                showRecordingUi();
            }
        });
        //取消录制
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
        //结束录制
        finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishDialog();

            }
        });
        //切换摄像头
        cameraModeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the camera with the other facing on the same surface. Rotation and the
                // front flag are chosen when a recording starts, so switching mid-recording does
                // not change what the running RecordUtil was built with.
                if (cameraHelp.getCameraId() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    //前置
                    cameraHelp.openCamera(RecordVideoAnswerActivity.this, Camera.CameraInfo.CAMERA_FACING_FRONT, surfaceHolder);
                } else {
                    //后置
                    cameraHelp.openCamera(RecordVideoAnswerActivity.this, Camera.CameraInfo.CAMERA_FACING_BACK, surfaceHolder);
                }
            }
        });
        //关闭当前界面
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels rather than saves, so a segment in progress is discarded before leaving.
                if (recordUtil != null) {
                    cancelRecording();
                }
                onBackPressed();
            }
        });
    }

    /**
     * Runs for any request and result code: clears stored segments and progress counters so the
     * next recording counts from zero, and does not call super.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //从编辑界面返回后重置录制状态
        cleanRecord();
        showIdleUi();
    }

    /**
     * 初始化录制控件和预览布局
     */
    private void initMediaRecorder() {
        //获取预览画面的回调数据
        cameraHelp.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (recording.get() && previewFrameListener != null) {
                    previewFrameListener.onPreviewFrame(data);
                }
            }
        });
        //预览布局的holder回调
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                // Runs each time the surface is created, so the preview always comes back
                // front-facing.
                cameraHelp.openCamera(RecordVideoAnswerActivity.this, Camera.CameraInfo.CAMERA_FACING_FRONT, surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera is released with the surface; surfaceCreated reopens it.
                cameraHelp.release();
            }
        });
        //点击预览画面对焦
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraHelp.callFocusMode();
            }
        });
        videoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor videoEditor, int percent) {
                // Each editing step that reports 100 counts as one completed step.
                if (percent == 100) {
                    //用于显示处理的进度
                    elapsedProgress++;
                }
                // Example: with progress 4 and two completed steps, 2 / 4 × 100 = 50, shown as
                // 50%. elapsedProgress is a float, so the division does not truncate to 0.
                int totalProgress = (int) (elapsedProgress / progress * 100);
                titleText.setText("视频编辑中" + totalProgress + "%");
            }
        });
    }

    private void initUI() {
        surfaceView = findViewById(R.id.surface_movie_answer);
        startText = findViewById(R.id.tv_start_movie_answer);
        cancelText = findViewById(R.id.tv_cancel_movie_answer);
        finishText = findViewById(R.id.tv_finish_movie_answer);
        closeImage = findViewById(R.id.iv_video_close_movie_answer);
        cameraModeImage = findViewById(R.id.iv_camera_mode_movie_answer);
        titleText = findViewById(R.id.tv_title_movie_answer);

        // Posted so it runs after layout, when getHeight returns the measured height.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                //根据预览控件的高度按9:16计算宽度
                int screenHeight = surfaceView.getHeight();
                ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
                // 0.5625 is 9/16: a surface 1920 px tall becomes 1080 px wide.
                params.width = (int) (screenHeight * 0.5625f);
                params.height = screenHeight;
                surfaceView.setLayoutParams(params);
            }
        });
    }

    /**
     * 开始录制
     */
    private void startRecording() {

        saveSegment = true;

        // The RecordUtil is built off the main thread in doInBackground and started in onFinish,
        // which is also where the timing loop begins.
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Boolean>() {
            @Override
            public void onFinish(Boolean aBoolean) {
                //开始接受预览回调数据
                previewFrameListener = recordUtil.start();
                // Time is counted from the moment the recorder starts, not from the button tap.
                recordedDuration = 0;
                startTime = System.currentTimeMillis();
                //循环判断录制时长
                runLoopPro();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Boolean doInBackground() throws Throwable {
                // Each name takes the clock value at the moment it is built. The loop's onFinish
                // reads these fields again to store the segment.
                videoPath = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".h264";//视频存放路径
                audioPath = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".pcm";
                // The front camera gets 270 degrees and the back one 90, together with a front
                // flag passed to RecordUtil.
                boolean isFront = (cameraHelp.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT);
                //如果是前置摄像头要逆时针旋转90°，后置要顺时旋转90°
                int rotationDegrees = isFront ? 270 : 90;
                //初始化录制工具类
                recordUtil = new RecordUtil(videoPath, audioPath, cameraHelp.getWidth(), cameraHelp.getHeight(), rotationDegrees, isFront);
                return true;
            }
        });

    }

    /**
     * 停止并释放当前的录制工具
     */
    private void upEvent() {
        // Nulling recordUtil also makes the loop's takeWhile return false, which ends the loop and
        // runs its onFinish.
        if (recordUtil != null) {
            recordUtil.stop();
            recordUtil = null;
        }
    }

    private void runLoopPro() {
        // Runs onExecute repeatedly while takeWhile is true, then calls onFinish; 20 is the
        // interval value handed to RxJavaUtil.
        RxJavaUtil.loop(20, new RxJavaUtil.OnRxLoopListener() {
            @Override
            public void onExecute() {
                //判断录制时长是否大于最大时长
                long now = System.currentTimeMillis();
                // Adds only the time since the previous tick and moves startTime forward, so
                // recordedDuration grows in small steps.
                recordedDuration += now - startTime;
                startTime = now;

                // Adds any durations already in the list to the running segment.
                long totalDuration = recordedDuration;
                for (long duration : durations) {
                    totalDuration += duration;
                }
                if (totalDuration <= MAX_DURATION) {
                    // At a total of 125400 ms, (300000 − 125400) / 1000 = 174.6, which prints as
                    // 175秒.
                    titleText.setText(String.format("%.0f秒", (MAX_DURATION - totalDuration) / 1000));
                } else {
                    //如果大于5分钟，就停止录制并触发结束录制
                    upEvent();
                    endRecordingWithLoading();
                }
            }

            @Override
            public Boolean takeWhile() {
                return recordUtil != null && recordUtil.isRecording();
            }

            @Override
            public void onFinish() {
                // Reached after a stop by the finish dialog or the time limit. cancelRecording
                // clears saveSegment beforehand, so a cancelled segment is not kept.
                if (saveSegment) {
                    videoPaths.add(videoPath);
                    audioPaths.add(audioPath);
                    durations.add(recordedDuration);
                    finishVideo();
                }
                showIdleUi();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private void cancelRecording() {
        // Acts only while recording, so a second call, or one before start, does nothing.
        if (recording.get()) {
            recording.set(false);
            saveSegment = false;
            cleanRecord();//清除录制记录
            upEvent();//停止当前的录制
            showIdleUi();//隐藏重置UI让用户开始录制
        }
    }

    /**
     * Shared by the finish dialog and the time limit. It clears the lists before the loop's
     * onFinish adds the current segment, so the merge gets just that segment.
     */
    private void endRecordingWithLoading() {
        if (recording.get()) {
            recording.set(false);
            //清除录制记录并停止当前的录制
            cleanRecord();
            upEvent();
            //隐藏重置UI
            showIdleUi();
        }
        //显示加载中，并传入进度比例
        showLoadingDialog();
        // If recording was active, the list was just cleared, so this gives 4, the divisor the
        // progress listener uses.
        progress = videoPaths.size() + 4;
    }

    /**
     * Resets the segment lists and both progress counters; files already written stay on disk.
     */
    private void cleanRecord() {
        videoPaths.clear();
        audioPaths.clear();
        durations.clear();
        progress = 0;
        elapsedProgress = 0.0f;

    }

    /**
     * 显示未录制状态的界面
     */
    private void showIdleUi() {
        //录制前
        startText.setVisibility(View.VISIBLE);
        finishText.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
        titleText.setText("答题时间5分钟");
        // Context.getColor(int) exists only from API 23, so older versions fall back to a fixed
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleText.setTextColor(getColor(R.color.exercise_333333));
        } else {
            titleText.setTextColor(Color.BLACK);
        }
    }

    /**
     * 显示录制中的界面
     */
    private void showRecordingUi() {
        //录制中
        startText.setVisibility(View.GONE);
        finishText.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.VISIBLE);
        titleText.setText("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleText.setTextColor(getColor(R.color.exercise_e60012));
        } else {
            titleText.setTextColor(Color.RED);
        }
    }

    /**
     * 弹出一个dialog
     */
    private void showCancelDialog() {
        // The title is hidden while the dialog shows, and either button restores it.
        titleText.setVisibility(View.GONE);
        MediaInfoDialog infoDialog = MediaInfoDialog.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.audio_record_is_cancel));
        bundle.putString("subtitle", getString(R.string.audio_record_cancel_subtitle));
        bundle.putString("cancel", getString(R.string.audio_record_cancel_qx));
        bundle.putString("submit", getString(R.string.audio_record_sure));
        infoDialog.setArguments(bundle);
        infoDialog.setSubmitClickListener(new MediaInfoDialog.SubmitClickListener() {
            @Override
            public void submitClick() {
                titleText.setVisibility(View.VISIBLE);
                // Confirming discards the current recording and any stored segments.
                cancelRecording();
            }

            @Override
            public void cancelClick() {
                titleText.setVisibility(View.VISIBLE);
            }
        });
        infoDialog.show(getSupportFragmentManager(), "MediaInfoDialog");
    }

    /**
     * 弹出一个dialog
     */
    private void showFinishDialog() {
        titleText.setVisibility(View.GONE);
        MediaInfoDialog infoDialog = MediaInfoDialog.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.audio_record_finish));
        bundle.putString("subtitle", getString(R.string.audio_record_subtitle));
        bundle.putString("cancel", getString(R.string.audio_record_cancel));
        bundle.putString("submit", getString(R.string.audio_record_submit));
        infoDialog.setArguments(bundle);
        infoDialog.setSubmitClickListener(new MediaInfoDialog.SubmitClickListener() {
            @Override
            public void submitClick() {
                titleText.setVisibility(View.VISIBLE);
                // Confirming stops the recorder. The segment is then saved and merged from the
                // loop's onFinish, not here.
                endRecordingWithLoading();
            }

            @Override
            public void cancelClick() {
                titleText.setVisibility(View.VISIBLE);
                // This dialog's cancel button also discards the current recording through
                // cancelRecording.
                cancelRecording();
            }
        });
        infoDialog.show(getSupportFragmentManager(), "MediaInfoDialog");
    }

    /**
     * 合成录制的视频和音频，并跳转到编辑界面
     */
    public void finishVideo() {

        // Cleared first so a later loop onFinish cannot queue the same segment twice.
        saveSegment = false;

        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<String>() {
            @Override
            public void onFinish(String aBoolean) {
                dismissLoadingDialog();
                Intent intent = new Intent(RecordVideoAnswerActivity.this, EditVideoAnswerActivity.class);
                // The extra carries the path of the muxed MP4 returned by doInBackground.
                intent.putExtra(EXTRA_PATH, aBoolean);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
                showIdleUi();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
                // On failure the stored segments are kept; only onActivityResult, cancel or end
                // clear them.
                RecordToastUtils.showToast(getApplicationContext(), "视频编辑失败");
            }

            @Override
            public String doInBackground() throws Exception {
                // The raw video segments are joined in list order by Utils.mergeFile, then wrapped
                // into an MP4 container.
                String h264Path = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".h264";
                String[] paths = videoPaths.toArray(new String[0]);
                Utils.mergeFile(paths, h264Path);

                String videoAudioMuxer = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".mp4";
                //H264 to mp4
                videoEditor.h264ToMp4(h264Path, videoAudioMuxer);

                // Audio goes a separate way: the PCM segments are joined, encoded to AAC at 44100
                // Hz and muxed into the MP4, and the muxed path is the result onFinish receives.
                String mergePcmPath = mergePcmFiles();

                //Pcm to aac
                String aacPath = videoEditor.executePcmEncodeAac(mergePcmPath, 44100, 1);
                //mp4 mux aac
                return videoEditor.executeVideoMergeAudio(videoAudioMuxer, aacPath);
            }
        });
    }

    /**
     * 合成音频文件
     *
     * @return 合成后的pcm文件路径
     * @throws Exception
     */
    private String mergePcmFiles() throws Exception {
        // Raw PCM has no header, so joining the bytes in list order gives one continuous stream in
        // the same order as the joined video.
        String mergePcmPath = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".pcm";
        File file = new File(mergePcmPath);
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        for (int i = 0; i < audioPaths.size(); i++) {
            FileInputStream fis = new FileInputStream(audioPaths.get(i));
            byte[] bytes = new byte[4096];
            int c;
            // read returns -1 at end of file, which ends the copy for that segment.
            while ((c = fis.read(bytes)) > 0) {
                fos.write(bytes, 0, c);
                fos.flush();
            }
            fis.close();
        }
        fos.close();
        return mergePcmPath;
    }

    private String getCachePath(Context context) {
        // The external cache is used only when external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears stored segments, resets the UI, releases the camera and stops a recorder that is
        // still running.
        cleanRecord();
        showIdleUi();
        if (cameraHelp != null) {
            cameraHelp.release();
        }
        if (recordUtil != null) {
            recordUtil.stop();
        }
    }

}
