/*
 * Plays back a recorded answer video so the user can review it, then either hands it on or goes
 * back to record again. onCreate reads the window size, builds the views, takes the path, type and
 * re-record flag from the launching Intent, and sizes the TextureView to the video's aspect ratio;
 * once the texture's surface exists a MediaPlayer is prepared on it and starts by itself. A
 * Handler message repeats every 500 ms while playing to move the time label and SeekBar, and it
 * stops when playback pauses or ends. Upload posts the path, cover image, duration and type on
 * EventBus and closes this screen and the recording screen.
 */
package com.dalrotia.books.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrotia.exercise.R;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lanrazo.weixinrecorded.activity.BaseActivity;
import com.lanrazo.weixinrecorded.util.NetUtils;
import com.lanrazo.weixinrecorded.util.RecordToastUtils;
import com.lanrazo.weixinrecorded.util.RxJavaUtil;
import com.lanrazo.weixinrecorded.util.TimeFormatUtils;
import com.lanrazo.weixinrecorded.util.Utils;
import com.lanrazo.weixinrecorded.view.AppCommonDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityStack2;
import unnamed.ItemMetadata;
import unnamed.LogUtils2;

public class EditVideoAnswerActivity extends BaseActivity{

  public TextureView textureView;
  public TextView uploadView;
  public TextView reRecordView;
  public ImageView playImage;
  public TextView currentTimeView;
  public TextView totalTimeView;

  public SeekBar seekBar;

  /**
   * Drives the progress loop: every MSG_UPDATE_PROGRESS it receives refreshes the time and
   * schedules the next one.
   */
  public ProgressHandler progressHandler=new ProgressHandler();

  public LinearLayout replayLayout;

  public String videoPath;
  public String coverPath;

  /**
   * Playback length in milliseconds, filled only when the player reports it is prepared; it stays
   * 0 until then.
   */
  public int videoDuration;
  public int videoType;

  public int windowWidth;
  public int windowHeight;

  public MediaInfo mediaInfo;
  public Context context;


  /**
   * Kept from onSurfaceTextureAvailable; the player draws into a Surface built on it.
   */
  public SurfaceTexture surfaceTexture;
  public boolean showRecord=true;//是否显示重录按钮，默认显示

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_video_answer);
    context=this;
    windowWidth=Utils.getWindowWidth(mContext);
    windowHeight=Utils.getWindowHeight(mContext);
    LanSoEditor.initSDK(this,null);
    // initUI must come first because initData hides reRecordView, and initData must precede
    // initVideoSize, which parses the path read from the Intent.
    initUI();
    initData();
    initVideoSize();
  }

  @Override public void onPause() {
    super.onPause();
    // Pausing here and then refreshing the status also removes any pending progress message, so
    // the loop does not tick while the screen is hidden.
    if(mediaPlayer!=null){
      mediaPlayer.pause();
      updatePalyPauseStatus();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if(mediaPlayer!=null)mediaPlayer.release();
  }
  @Override
  public void onResume() {
    super.onResume();

  }

  private void initData(){
    Intent intent=getIntent();
    // These extras set what the rest of the screen uses: the file to play and upload, the type
    // passed on with it, and whether re-recording is offered (shown unless the caller passes
    // false).
    videoPath=intent.getStringExtra("intent_path");
    videoType=intent.getIntExtra("intent_type",0);
    showRecord=intent.getBooleanExtra("show_record",true);
    if(!showRecord){
      reRecordView.setVisibility(View.GONE);
    }
  }

  /**
   * 初始化界面
   */
  private void initUI(){
    textureView=findViewById(R.id.texture_view_answer);

    uploadView=findViewById(R.id.tv_upload_answer);
    reRecordView=findViewById(R.id.tv_re_record_answer);
    playImage=findViewById(R.id.iv_video_play_answer);
    currentTimeView=findViewById(R.id.tv_current_time_answer);
    totalTimeView=findViewById(R.id.tv_total_tiem_answer);
    seekBar=findViewById(R.id.sb_progress_answer);
    replayLayout=findViewById(R.id.ll_re_play_answer);
    textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture=surface;
        // The player can only be created once a surface exists, so playback setup waits for this
        // callback instead of running in onCreate.
        initMediaPlay(surface);
      }

      @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

      }

      // Returning true lets the TextureView release the SurfaceTexture itself.
      @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if(videoSurface!=null)videoSurface.release();
        return true;
      }

      @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {

      }
    });

    //创建缩略图
    getVideoFrameAtTime();
    playImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        switchPlayPause();
      }
    });
    seekBar.setOnSeekBarChangeListener(new VideoOnSeekBarChangeListener());
    replayLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // After completion, start plays again from the beginning, which is why this toggle works
        // as a replay.
        if(mediaPlayer!=null)switchPlayPause();
        replayLayout.setVisibility(View.GONE);
      }
    });

    uploadView.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {// 判断当前网络情况
        // Any other network type uploads straight away; only this case asks for confirmation
        // first.
        if (NetUtils.searchNetworkType(mContext) == 2 /*运营商流量*/) {// 弹出提示用户是否继续使用流量上传视频对话框
          showNetDialog();
        } else {
          finishVideo();
        }
      }
    });
    reRecordView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Sends one immediate progress refresh before stopping and going back; onBackPressed
        // reports RESULT_OK to the caller.
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        mediaPlayer.stop();
        onBackPressed();
      }
    });
  }

  public MediaPlayer mediaPlayer;

  private Surface videoSurface;

  /**
   * 初始化播放界面
   */
  private void initVideoSize(){
    try{
      //解析视频文件
      mediaInfo=new MediaInfo(videoPath);
      mediaInfo.prepare();//提取视频文件信息
      // Example: a 1280x720 video gives a ratio of about 1.778, so on a 1080-pixel-wide window the
      // view becomes 1080 by (int)(1080/1.778) = 607 pixels; a 720x1280 video would give 1080 by
      // 1920.
      float videoAspectRatio=mediaInfo.getWidth()*1f/mediaInfo.getHeight();
      ViewGroup.LayoutParams layoutParams=textureView.getLayoutParams();
      layoutParams.width=windowWidth;
      layoutParams.height=(int)(layoutParams.width/videoAspectRatio);
      textureView.setLayoutParams(layoutParams);
    }catch(Exception e){
      //视频文件解析失败，提示取消
      Toast.makeText(context,"解析视频文件失败",Toast.LENGTH_SHORT).show();
      // Any failure to read the file ends the screen, since nothing can be played or sized without
      // it.
      finish();
    }
  }

  /**
   * 初始化播放器
   */
  private void initMediaPlay(SurfaceTexture surfaceTexture){
    try{

      mediaPlayer=new MediaPlayer();
      //设置播放文件
      mediaPlayer.setDataSource(videoPath);
      videoSurface=new Surface(surfaceTexture);
      // prepareAsync returns at once; MediaPreparedListener then reads the duration and starts
      // playback.
      mediaPlayer.setSurface(videoSurface);
      //设置播放是否循环播放
      mediaPlayer.setLooping(false);
      //设置播放准备的监听器
      mediaPlayer.setOnPreparedListener(new MediaPreparedListener());
      mediaPlayer.setOnCompletionListener(new VideoCompletionListener());

      mediaPlayer.prepareAsync();
    }catch(Exception e){
      e.printStackTrace();
      // Releasing and nulling the player here means the null checks elsewhere (onPause, onDestroy,
      // replay) skip it.
      if(mediaPlayer!=null){
        mediaPlayer.release();
        mediaPlayer=null;
      }
      Toast.makeText(context,"解析视频文件失败",Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  /**
   * 完成编辑，暂停播放并提交视频
   */
  private void finishVideo(){
    mediaPlayer.pause();
    updatePalyPauseStatus();
    if(!TextUtils.isEmpty(videoPath)){
      videoUploadSever(videoPath);
    }else{
      RecordToastUtils.showToast(getApplicationContext(),"视频编辑失败");
    }
  }

  /**
   * 用户流量上传时提示框
   */
  private void showNetDialog(){

    new AppCommonDialog.AppCommonDialogBuilder(this).setTitle("当前为运营商网络，是否要继续上传?").setMessage("")
        .setCanCancelByOut(true).setOnDialogClickListener(new AppCommonDialog.AppCommonDialogBuilder.OnClickDialogListener() {
      @Override
      public void onClickOk() {
        finishVideo();
      }

      @Override public void onClickCancel() {

      }
    }).build().showDialog();
  }

  /**
   * 上传失败提示框
   */
  private void showUploadFailDialog(){
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        new AppCommonDialog.AppCommonDialogBuilder(EditVideoAnswerActivity.this).setTitle("上传失败请重试").setMessage("")
            .setCanCancelByOut(true).setOnDialogClickListener(new AppCommonDialog.AppCommonDialogBuilder.OnClickDialogListener() {
          @Override
          public void onClickOk() {
            finishVideo();
          }

          @Override public void onClickCancel() {

          }
        }).build().showDialog();
      }
    });
  }


  /**
   * 切换播放状态
   */
  private void switchPlayPause(){
    // Sets an icon and flips the state; updatePalyPauseStatus then reads the new state and sets
    // the final icon, so the icon always matches what the player is doing.
    if(mediaPlayer.isPlaying()){
      playImage.setImageResource(R.mipmap.icon_video_toggle_pause);
      mediaPlayer.pause();
    }else{
      playImage.setImageResource(R.mipmap.icon_video_toggle_play);
      mediaPlayer.start();
    }
    updatePalyPauseStatus();
  }

  /**
   * 根据不同状态刷新播放时间
   */
  private void updatePalyPauseStatus(){
    if(mediaPlayer.isPlaying()){
      replayLayout.setVisibility(View.GONE);
      playImage.setImageResource(R.mipmap.icon_video_toggle_pause);
      // Starts the refresh loop; the else branch removes pending ticks so pausing ends it.
      progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS,500);
    }else{
      playImage.setImageResource(R.mipmap.icon_video_toggle_play);
      progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }
  }

  /**
   * 刷新播放时间
   */
  private void updateCurrentPlayingTime(){
    try{
      // The next tick is scheduled inside the try, so if the player throws IllegalStateException
      // (for example once released) the loop stops instead of repeating.
      updateVideoCurrentProgress(mediaPlayer.getCurrentPosition());
      progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS,500);
    }catch(IllegalStateException e){
      e.printStackTrace();
    }
  }

  /**
   * 发送视频信息并关闭编辑和录制界面
   */
  private void videoUploadSever(String videoPath){
    ItemMetadata itemMetadata =new ItemMetadata();
    // coverPath is whatever getVideoFrameAtTime has stored so far; it stays null until that
    // background work finishes. The duration is in milliseconds.
    itemMetadata.setAuthor(coverPath);
    itemMetadata.setTag(this.videoPath);
    itemMetadata.setIndex(videoDuration);
    itemMetadata.setCount(videoType);
    EventBus.getDefault().post(itemMetadata);
    // Closes both this screen and the recording screen, so the user returns past the recorder once
    // the video is handed on.
    ActivityStack2.finishActivity(EditVideoAnswerActivity.class);
    ActivityStack2.finishActivity(RecordVideoAnswerActivity.class);
  }

  /**
   * 更新当前播放时间和进度条
   */
  private void updateVideoCurrentProgress(int position){
    currentTimeView.setText(TimeFormatUtils.formatTime(position));
    // Progress and seek bar max are both in milliseconds, so the position is passed through
    // unchanged.
    seekBar.setProgress(position);
  }


  /**
   * 获取视频中一帧图像
   */
  private void getVideoFrameAtTime(){
    RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<String>() {
      @Override public void onFinish(String result) {
        LogUtils2.debug(result);
        // The path of the saved PNG becomes the cover sent with the upload; on error coverPath is
        // left unchanged.
        coverPath =result;
      }

      @Override public void onError(Throwable e) {
        LogUtils2.error(e.getMessage());
      }

      @Override public String doInBackground() throws Throwable {
        MediaMetadataRetriever mediaMetadataRetriever=new MediaMetadataRetriever();
        try{
          mediaMetadataRetriever.setDataSource(new File(videoPath).getAbsolutePath());
          //获取视频帧作为缩略图
          Bitmap bitmap=mediaMetadataRetriever.getFrameAtTime();
          //保存bitmap到本地
          String filePath= LanSongFileUtil.DEFAULT_DIR+System.currentTimeMillis()+".png";

          FileOutputStream fileOutputStream=new FileOutputStream(filePath);
          try{
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
          }finally{
            fileOutputStream.close();
          }
          return filePath;
        }finally{
          // Both finally blocks run on any failure too, so the stream is closed and the retriever
          // released even when no path is returned.
          mediaMetadataRetriever.release();
        }
      }
    });
  }

  public class MediaPreparedListener implements MediaPlayer.OnPreparedListener{

    @Override public void onPrepared(MediaPlayer mp) {
      int duration=mp.getDuration();
      videoDuration=duration;
      totalTimeView.setText(TimeFormatUtils.formatTime(duration));
      mediaPlayer.start();

      updatePalyPauseStatus();
      // Setting max to the duration lets the seek bar's progress be a position in milliseconds,
      // e.g. 15000 of 30000 is the middle.
      seekBar.setMax(duration);

      updateCurrentPlayingTime();
    }
  }

  /**
   * The only message code the handler acts on; removeMessages uses it to stop the loop.
   */
  public static final int MSG_UPDATE_PROGRESS=0x0;

  class ProgressHandler extends Handler{
    @SuppressLint("HandlerLeak") @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      if (msg.what==MSG_UPDATE_PROGRESS){
        updateCurrentPlayingTime();
      }
    }
  }


  public class VideoCompletionListener implements MediaPlayer.OnCompletionListener{

    /**
     * 修改播放时间和换成播放按钮
     */
    @Override public void onCompletion(MediaPlayer mp) {

      // The player is no longer playing here, so this switches to the play icon and drops pending
      // ticks; the bar is then pushed to the full duration, since the last tick may have fired
      // before the end.
      updatePalyPauseStatus();
      updateVideoCurrentProgress(mp.getDuration());
      replayLayout.setVisibility(View.VISIBLE);
      progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }
  }

  public class VideoOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener{

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // setProgress calls from the refresh loop also reach here; skipping them means only a user
      // drag seeks, so the player is not sent back to its own position every tick.
      if(!fromUser)return;

      //设置当前播放的时间
      mediaPlayer.seekTo(progress);
      //更新进度条的时间
      updateVideoCurrentProgress(progress);

    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {

    }
  }

  @Override public void onBackPressed() {
    // Set before super so the result is recorded before the activity finishes.
    setResult(RESULT_OK);
    super.onBackPressed();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A returning screen that reports OK replaces the path to play and upload with the one it
    // sends back under the same key.
    if(resultCode==RESULT_OK) videoPath=data.getStringExtra("intent_path");
  }
}
