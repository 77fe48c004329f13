/*
 * Runs one embedded video player for a lesson. The lesson plays either from a downloaded package
 * stored on the device or from an online m3u8 stream. loadVideo is the entry point: it records the
 * request, loads or creates the local progress row, prepares a downloaded package's playlist and
 * keys if one is used, then configures the player, binds listeners and starts playback.
 * PlayerCallback reacts to player events: the first onPrepared of a load resumes the saved
 * position and starts a Timer that reports progress, and stop, complete and error events cancel
 * it. The hosting activity must forward its pause, resume, configuration, back and destroy events
 * to the matching methods here.
 */
package com.pelvavex.video.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.entity.ProgressEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.kernel_course.db.greendao.ProgressEntityGenDao;
import com.pelvavex.router.services.ActivityFinishService;
import com.pelvavex.video.R;
import com.pelvavex.module_playback.bean.KaiXueBean;
import com.pelvavex.video.bean.M3u8BeanData;
import com.pelvavex.video.utils.encrypt.CipherUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.bean.VideoTransmitBean;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.HostConfig;
import unnamed.VideoCallbackAdapter;
import unnamed.FlagConstants;
import unnamed.M3u8VideoLoader;
import unnamed.PlayStatusFactory;
import unnamed.VideoEntry;
import unnamed.StudyProgressApi;
import unnamed.M3u8PathFixer;
import unnamed.LocalFileUtil;

public class VideoPresenter {

    //错误日志用：m3u8、密钥文件是否可读
    public String m3u8Readable = null;
    /**
     * Set to "yes" once a password-protected key archive is decrypted and unpacked, or to "no"
     * when the download has no password; an exception during decryption leaves the previous value.
     */
    public String keyUnlocked = null;
    /**
     * Only written on the password path of unzipKeys: "yes" when the extracted 1.keys file exists
     * afterwards, otherwise "no".
     */
    public String unzipStatus = null;
    /**
     * Copied from the download record in unzipKeys; the error log records only whether it was
     * present.
     */
    public String keyPwd;
    /**
     * Written by computeUniqueEntries as "no" or as a " || "-joined list of file names found in
     * only one of the two compared listings.
     */
    public String uniqueEntryNames;

    /**
     * Row for the current lesson, loaded or created by prepareProgressEntity and set to null by
     * releasePlayer, so saveCurrentProgress does nothing between a release and the next loadVideo.
     */
    public ProgressEntityGen progressEntity;
    public ProgressEntityGenDao progressEntityDao;
    public DownEntityGenDao downEntityDao = null;
    /**
     * Raised by every loadVideo and cleared inside the first onPrepared, so the resume seek and
     * the volume reset happen once per load rather than on every prepare.
     */
    public boolean needSeekOnStart;
    /**
     * Passed to the player in startPlaying and reset to true right after, so a user's confirmation
     * of mobile data suppresses the tip for only one start.
     */
    public boolean needWifiTip = true;
    /**
     * Recreated on each setupPlayer and kept disabled until onPrepared, so the screen cannot
     * rotate before playback exists.
     */
    public OrientationUtils orientationUtils;

    public LandLayoutVideo getDetailPlayer() {
        return detailPlayer;
    }

    @BindView(R.id.detail_player)
    public LandLayoutVideo detailPlayer;  //播放器

    public boolean isFullScreen;
    /**
     * Fixed at construction; it decides whether loadVideo casts its argument to DownEntityGen or
     * to M3u8BeanData.
     */
    public boolean localPlayback;
    /**
     * False from loadVideo until onPrepared; onConfigurationChanged ignores rotation while it is
     * false.
     */
    public boolean playerReady;  //播放器 可操作
    /**
     * Set by onPause and cleared by onResume; configuration changes are not forwarded while it is
     * set.
     */
    public boolean paused;  //activity处于后台

    public Activity activity;
    public View rootView;
    public FrameLayout container;  //播放器容器

    /**
     * Last seek target in seconds, passed with each report to ActivityFinishService together with
     * the current position.
     */
    public long seekPosition;

    public VideoTransmitBean transmitBean;
    public M3u8BeanData m3u8Bean;
    public DownEntityGen downEntity;

    /**
     * A cancelled Timer cannot take new tasks, so cancelProgressTimer nulls it and
     * startProgressTimer creates a fresh one.
     */
    public Timer progressTimer;
    /**
     * A TimerTask cannot be scheduled twice, so it is recreated together with the Timer.
     */
    public ProgressTask progressTask;

    /**
     * Per-user folder of a downloaded lesson: files dir, user name, "DownLoad", then the record id
     * and class id joined with no separator.
     */
    public String downloadDir;

    /**
     * Key file extracted by unzipKeys; onDestroy deletes it for downloaded content.
     */
    public File keysFile;

    /**
     * @param activity       上下文
     * @param container      播放器所添加的容器
     * @param offlinePlay   是否是离线播放
     * @param fromId     请求来源
     * @param isFullScreen 是否是全屏播放模式
     */
    public VideoPresenter(Activity activity, FrameLayout container, boolean offlinePlay, int fromId, boolean isFullScreen) {
        //        非全屏模式下  也需要使用GSYVideoManager 管理播放器实例
        GSYVideoManager.instance().setPlayLocal(offlinePlay);
        // Stores fromId in shared static state, so it affects code outside this presenter too.
        FlagConstants.currentFlag = fromId;
        this.activity = activity;
        this.container = container;
        localPlayback = offlinePlay;
        this.isFullScreen = isFullScreen;
        downEntityDao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
        progressEntityDao = GreenDaoManager.getDataDaoSession().getProgressEntityGenDao();
        // Inflated without a parent and added to the container by hand, so its layout params come
        // from the container's addView.
        rootView = LayoutInflater.from(activity).inflate(R.layout.video_layout_presenter_player, null);
        // Binding must happen before detailPlayer is used on the next lines, or the field is still
        // null.
        ButterKnife.bind(this, rootView);
        container.addView(rootView);
        // The back button is hidden only when the configured source id is "8"; every other id
        // shows it.
        if (TextUtils.equals("8", ConfigUtils.getFromId())) {
            detailPlayer.getBackButton().setVisibility(View.GONE);
        } else {
            detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return 拖动到的播放位置（秒）
     */
    private long extractSeekSeconds(Object... o) {
        // Null or short argument arrays give 0 instead of failing, because callbacks may pass
        // fewer values.
        if (o == null) {
            return 0;
        }
        if (o.length < 2) {
            return 0;
        }
        // Element 1 holds milliseconds as Integer or Long; any other type leaves 0. For 95500 the
        // division below gives 95 seconds, truncating the remainder.
        long ms = 0;
        if (o[1] instanceof Integer) {
            ms += ((Integer) o[1]).intValue();
        }
        if (o[1] instanceof Long) {
            ms += ((Long) o[1]).longValue();
        }
        return ms / 1000;
    }
    /**
     * Builds one diagnostic record from the download record, the lesson or video id, a timestamp,
     * the player's two error codes and the key, unzip and playlist checks. It sends the record to
     * CrashReport and appends it to a text file. downEntity and transmitBean must both be set.
     */
    private void logOfflinePlayError(int what, int extra) {
        String id = downEntity.getId();
        String title = downEntity.getTitle();
        String classId = downEntity.getClassId();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        //1 总目录
        String fileTotal = "/mnt/sdcard/videoapp/";
        //2 文件名
        String fileName = "Awangxiaocrash_log.txt";
        // The file is opened in append mode below, so records accumulate across sessions, each
        // ending with a "*|*" line.
        File file = new File(fileTotal + fileName);
        try {//日志文件不存在则创建
            if (!file.exists()) {
                // If this fails the exception is only printed, and the writer below then gets its
                // own chance to open the file.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try (FileWriter fileWriter = new FileWriter(file, true);
             BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            //密码只记录是否存在，不写入明文
            String logMsg = "offinePlay:id==" + id + "*classId=" + classId + "\n*视频名称=" + (transmitBean.isFrom19() ? transmitBean.getLessonId() : transmitBean.getVideoId()) + "*课件名称=" + title + "*" + time + "\n*错误=" + what + "*" + extra + "*PWD=" + (keyPwd == null ? null : "***") + "*keypwd=" + keyUnlocked + "*unzip=" + unzipStatus + "*readm3u8=" + m3u8Readable + "\n*zg_exist=" + uniqueEntryNames;
                VideoException exception = new VideoException("commitErroLog");
                    exception.setLogMessage(logMsg);
                CrashReport.postCatchedException(exception);
            bufferedWriter.write(logMsg);
            bufferedWriter.newLine();
            bufferedWriter.write("*|*");
            bufferedWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Time arrives in milliseconds and is stored as whole seconds in text, e.g. 125400 becomes
     * "125". A finished video stores "0" with the finish flag, so the next open starts from the
     * beginning.
     */
    private void saveProgress(long time, boolean progressComplete) {
        if (progressComplete) {
            progressEntity.setTime("0");
            progressEntity.setIsFinish(true);
        } else {
            progressEntity.setTime(String.valueOf(time / 1000));
            progressEntity.setIsFinish(false);
        }
        // Inserts a new row on the first save and replaces it afterwards, matched on the entity
        // key.
        progressEntityDao.insertOrReplace(progressEntity);
    }
    private void setupPlayer(String videoPath) {
        // Keeps the last URL handed to the player in shared preferences under "VideoUrl".
        SPStaticUtils.put("VideoUrl", videoPath);
        List<VideoOptionModel> list = new ArrayList<VideoOptionModel>();
        // Category 1 options go to the ffmpeg-based player; "crypto" and "file" in the whitelist
        // are needed to read AES-encrypted segments and local playlists.
        list.add(new VideoOptionModel(1, "protocol_whitelist", "crypto,file,http,https,tcp,tls,udp"));
        //            允许播放任意扩展名的切片

        list.add(new VideoOptionModel(1, "allowed_extensions", "ALL"));
        GSYVideoManager.instance().setOptionModelList(list);

        //        外部辅助的旋转，帮助全屏
        if (orientationUtils != null) {
            // The previous instance's listener is released first, so repeated loads do not leave
            // several orientation listeners active.
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(activity, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        //视频标题
        String videoTitle = localPlayback ? downEntity.getTitle() : m3u8Bean.getLesson_title();
        //请求头中的Host
        String host = selectHost();
        //设置播放URL
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Host", host);
        // Every request carries the Host header chosen by selectHost; a fresh PlayerCallback and
        // LockClickHandler are attached on each build.
        gsyVideoOption.setMapHeadData(map)
                .setShrinkImageRes(R.drawable.video_live_full_blue)
                .setEnlargeImageRes(R.drawable.video_live_full_blue)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setSoundTouch(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(videoPath)
                .setCacheWithPlay(false)
                .setVideoTitle(videoTitle)
                .setStandardVideoAllCallBack(new PlayerCallback())
                .setLockClickListener(new LockClickHandler()).build(detailPlayer);
    }
    /**
     * Receives the player's events and keeps the progress Timer running only while video is
     * actually playing.
     */
    public class PlayerCallback extends VideoCallbackAdapter {
        @Override
        public void onClickStartError(String url, Object... objects) {
            Debuger.printfError("***** onClickStartError **** " + objects[0]);
            cancelProgressTimer();
            super.onClickStartError(url, objects);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            Debuger.printfError("***** onAutoComplete **** " + objects[0]);
            cancelProgressTimer();
            // Reporting with complete=true makes saveProgress store "0" and mark the lesson
            // finished.
            reportPlayProgress(true);
            super.onAutoComplete(url, objects);
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
            Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//title
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
        }

        @Override
        public void onPlayError(String url, Object... objects) {
            Debuger.printfError("***** onClickStartError **** " + objects[0]);
            cancelProgressTimer();
            // The diagnostic log is written only when the content comes from a download, whether
            // in local mode or because a completed download replaced the stream.
            if (localPlayback || hasCompletedDownload()) {
                // Elements 2 and 3 are cast to int as the player's error codes; this assumes the
                // player passes at least four values.
                logOfflinePlayError((int) objects[2], (int) objects[3]);
            }
            super.onPlayError(url, objects);
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            Debuger.printfError("***** onPrepared **** " + objects[0]);
            Debuger.printfError("***** onPrepared **** " + objects[1]);//title
            super.onPrepared(url, objects);
            //开始播放了才能旋转和全屏
            if (needSeekOnStart) {
                long seekPosition = 0;
                try {
                    // A non-empty local time wins over the server's last_time (none when playing a
                    // download). Both are seconds and are turned into milliseconds here. A value that
                    // fails to parse leaves 0, and then no seek happens.
                    String lastPosition = TextUtils.isEmpty(progressEntity.getTime()) && m3u8Bean != null ? m3u8Bean.getLast_time() : progressEntity.getTime();
                    seekPosition = Long.parseLong(lastPosition) * 1000;
                } catch (NumberFormatException ex) {
                }
                // Example: a stored "30" gives 30000 ms; with a duration of 20000 ms the check
                // below turns it into 0, and seekTo(0) still runs.
                if (seekPosition > 0) {
                    //最小seek 100ms
                    if (seekPosition < 100) {
                        seekPosition = 100;
                    }
                    //播放进度大于视频总时长，则忽略seek
                    if (seekPosition > detailPlayer.getDuration()) {
                        seekPosition = 0L;
                    }
                    // Kept in seconds for the progress reports, while seekTo below takes
                    // milliseconds.
                    VideoPresenter.this.seekPosition = seekPosition / 1000;
                    detailPlayer.seekTo(seekPosition);
                }
                //                设置视频默认音量为系统最大音量的一半
                int audioMaxVolume = detailPlayer.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                detailPlayer.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioMaxVolume / 2, 0);
                needSeekOnStart = false;
            }
            // Rotation and progress reporting start only here, after the stream is prepared.
            orientationUtils.setEnable(true);
            // From here on onConfigurationChanged forwards rotations to the player.
            playerReady = true;
            startProgressTimer();    //上报播放进度
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            cancelProgressTimer();
        }

        @Override
        public void onTouchScreenSeekPosition(String url, Object... objects) {
            // The position before the jump is reported first, then the new target is stored and
            // the Timer restarts, so the next report follows 500 ms later.
            reportPlayProgress(false);
            seekPosition = extractSeekSeconds(objects);
            startProgressTimer();
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            startProgressTimer();
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            cancelProgressTimer();
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            startProgressTimer();
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            reportPlayProgress(false);
            seekPosition = extractSeekSeconds(objects);
            startProgressTimer();
        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            reportPlayProgress(false);
            seekPosition = extractSeekSeconds(objects);
            startProgressTimer();
        }
    }

    /**
     * Locking the screen turns sensor rotation off, and unlocking turns it back on.
     */
    public class LockClickHandler implements LockClickListener {
        @Override
        public void onClick(View view, boolean lock) {
            if (orientationUtils != null) {
                //配合下方的onConfigurationChanged
                orientationUtils.setEnable(!lock);
            }
        }
    }

    public class SwitchRouteListener implements GSYVideoManager.OnSwitchRouteListener {
        @Override
        public void onSwitchRoute() {
            // Line indexes "0" and "2" use the first host of the lesson, and "1" and "3" the
            // second. Any other value launches nothing, but the player below is still rebuilt.
            if (HostConfig.getLineIndex().equals("0")) {
                M3u8VideoLoader.launchCachedPlayer(activity, m3u8Bean.getM3u8Path(), m3u8Bean.getHost_list().get(0).getHost(), "", "");
            } else if (HostConfig.getLineIndex().equals("1")) {
                M3u8VideoLoader.launchCachedPlayer(activity, m3u8Bean.getM3u8Path(), m3u8Bean.getHost_list().get(1).getHost(), "", "");
            } else if (HostConfig.getLineIndex().equals("2")) {
                M3u8VideoLoader.launchCachedPlayer(activity, m3u8Bean.getM3u8Path(), m3u8Bean.getHost_list().get(0).getHost(), "", "");
            } else if (HostConfig.getLineIndex().equals("3")) {
                M3u8VideoLoader.launchCachedPlayer(activity, m3u8Bean.getM3u8Path(), m3u8Bean.getHost_list().get(1).getHost(), "", "");
            }
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            // Rebuilds the player for the same playlist after returning to portrait; the Host
            // header comes from selectHost again.
            setupPlayer(m3u8Bean.getM3u8Path());
        }
    }

    public class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.fullscreen) {
                // Rotates to landscape before switching the player into its full-window view.
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(activity, true, true);
            } else if (id == R.id.back) {
                LogUtils.e("back");
                // The back button finishes the whole activity.
                activity.finish();
            }
        }
    }
    /**
     * Counts each name: names from the unpacked folder start at 1, and each playlist entry adds 1.
     * A count of 1 means the name is in the folder only, or appears once in the playlist but not
     * in the folder. Example: folder {a.ts, b.ts, 1.keys} and playlist {a.ts, b.ts, c.ts} give
     * "1.keys || c.ts" in either order.
     */
    private void computeUniqueEntries(ArrayList<String> filesInZip, ArrayList<String> videoM3u8Entries) {
        Map<String, Integer> unique = new HashMap<>(filesInZip.size() + videoM3u8Entries.size());
        ArrayList<String> entries = new ArrayList<>();
        for (String s : filesInZip) {
            unique.put(s, 1);
        }
        for (String s : videoM3u8Entries) {
            // if the key is already in the HashMap then increment its count
            Integer count = unique.get(s);
            // A name repeated in the playlist but missing from the folder reaches 2 and is
            // therefore not reported.
            unique.put(s, count != null ? count + 1 : 1);
        }
        for (Map.Entry<String, Integer> element : unique.entrySet()) {
            //挑出只出现1次的key
            if (element.getValue() == 1) {
                entries.add(element.getKey());
            }
        }
        if (entries.size() == 0) {
            uniqueEntryNames = "no";
        } else {
            // HashMap iteration order is unspecified, so names are joined in no fixed order and
            // with " || " before each name.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < entries.size(); i++) {
                sb.append(" || ");
                if (entries.get(i) != null) {
                    sb.append(entries.get(i));
                }
            }
            //去掉拼接结果开头的4个字符
            String sbString = sb.toString();
            // Every name is prefixed with the 4-character " || ", so dropping the first 4
            // characters removes only the leading separator.
            sbString = sbString.substring(4, sbString.length());
            uniqueEntryNames = sbString;
        }
    }
    private void reportPlayProgress(boolean complete) {
        // Current position in milliseconds, shared by all three destinations below.
        long  offset = GSYVideoManager.instance().getMediaPlayer().getCurrentPosition();
        try {
            // Only isFrom19 content is uploaded to the server; the position is sent in
            // milliseconds.
            if (transmitBean.isFrom19()) {
                reportStudyProgress(offset, complete);
            }
            // 本地播放、下载完成才进行本地观看进度本地存储，在线观看则不需要
            if (localPlayback || hasCompletedDownload()) {
                saveProgress(offset, complete);
            }

            try {
                // Reported in seconds, together with the last seek target; a failure here is
                // printed and does not stop the method.
                ARouter.getInstance().navigation(ActivityFinishService.class).onVideoPlaying(transmitBean.getVideoId(), seekPosition, offset/ 1000, complete);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Fire-and-forget upload: the response is ignored and nothing is retried.
     */
    private void reportStudyProgress(long offset, boolean complete) {
        StudyProgressApi.uploadProgress(activity,
                complete,
                transmitBean.getCourseId(),
                transmitBean.getLessonId(),
                offset).subscribe(new NetObserver<Object>() {
            @Override
            public void onResponse(Object o) {

            }
        });
    }
    /**
     * Runs on the Timer's own thread, not the UI thread, so each report also runs its database
     * queries there.
     */
    public class ProgressTask extends TimerTask {
        @Override
        public void run() {
            reportPlayProgress(false);
        }
    }

    /**
     * Takes the host-map keys in the map's iteration order and picks the one at the position named
     * by the line index. A key containing "2" is replaced by the same key with its last character
     * changed to "1", e.g. "line2" looks up "line1". Returns "" when no position matches.
     */
    private String selectHost() {
        List<String> list = new ArrayList<>();
        for (String s : HostConfig.getHostMap().keySet()) {
            list.add(s);
        }
        String newHost = "";
        for (int i = 0; i < list.size(); i++) {
            String listHost = list.get(i);
            if (HostConfig.getLineIndex().equals("" + i)) {
                if (listHost.contains("2")) {
                    newHost = HostConfig.getHostMap().get(listHost.substring(0, listHost.length() - 1) + "1");
                } else {
                    newHost = HostConfig.getHostMap().get(listHost);
                }
                break;
            }
        }


        return newHost;
    }

    /**
     * Rotations are ignored before onPrepared and while the activity is in the background.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (playerReady && !paused) {
            detailPlayer.onConfigurationChanged(activity, newConfig, orientationUtils);
        }
    }
    /**
     * 切换调用
     *
     * @param obj  m3u8Data，downEntityGen
     * @param bean
     */
    public void loadVideo(Object obj, VideoTransmitBean bean) {
        // Starts a new load: readiness is cleared until onPrepared and the speed label is reset.
        playerReady = false;
        String playUrl;
        GSYVideoManager.instance().setSpeedStr("倍速");
        needSeekOnStart = true;
        transmitBean = bean;
        if (localPlayback) {
            // In local mode obj must be a DownEntityGen; in online mode it must be an
            // M3u8BeanData, or the cast fails.
            downEntity = (DownEntityGen) obj;
            transmitBean.setTitle(downEntity.getTitle());
        } else {
            m3u8Bean = (M3u8BeanData) obj;
            transmitBean.setTitle(m3u8Bean.getLesson_title());
            GSYVideoManager.instance().setVideoSize(m3u8Bean.getSize());
        }
        // Needs transmitBean set above, since the lookup key comes from it.
        prepareProgressEntity();
        if (localPlayback) {
            downloadDir = activity.getFilesDir().getAbsolutePath() + "/" + AccountUtil.getUserName() + "/DownLoad/" + downEntity.getId() + downEntity.getClassId();
            // The playlist path is rewritten before the keys are unpacked, and unzipKeys then
            // checks test.m3u8 in the same folder.
            fixM3u8Path();
            unzipKeys();
            playUrl = downloadDir + "/test.m3u8";
        } else {  //本地不存在，触发直播流播放
            // An online request plays the device copy instead of the stream when a completed
            // download for the same lesson exists.
            if (!hasCompletedDownload()) {
                playUrl = m3u8Bean.getM3u8Path();

            } else {

                // Same key scheme as hasCompletedDownload and prepareProgressEntity: course and
                // lesson ids for isFrom19, the cid_id parsed from the JSON video id for source
                // "8", otherwise the video id twice, all joined with "_".
                QueryBuilder queryBuilder;
                if (bean.isFrom19()) {
                    queryBuilder = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Cid_id.eq(bean.getCourseId() + "_" + bean.getLessonId()));
                } else {
                    String videoId = bean.getVideoId();
                    if (TextUtils.equals("8", ConfigUtils.getFromId())) {
                        KaiXueBean kaiXueBean = GsonUtils.fromJson(videoId, KaiXueBean.class);
                        String cid_id = kaiXueBean.getCid_id();
                        queryBuilder = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Cid_id.eq(cid_id));
                    } else {
                        queryBuilder = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Cid_id.eq(videoId + "_" + videoId));
                    }
                }
                // unique() expects at most one row per key; this query does not filter on download
                // status.
                downEntity = (DownEntityGen) queryBuilder.unique();
                downloadDir = activity.getFilesDir().getAbsolutePath() + "/" + AccountUtil.getUserName() + "/DownLoad/" + downEntity.getId() + downEntity.getClassId();
                fixM3u8Path();
                unzipKeys();

                playUrl = downloadDir + "/test.m3u8";
            }
        }
        // The listeners must be bound after setupPlayer builds the player and before playback
        // starts.
        setupPlayer(playUrl);
        //绑定监听
        bindPlayerListeners();
        //开始播放
        startPlaying();
    }

    /**
     * Joins steps 0 through getStepIndex with newlines and no trailing newline; a step index of 2
     * shows three lines.
     */
    public void showSubtitle(PlayStatusFactory playStatusFactory) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < playStatusFactory.getStepIndex() + 1; i++) {
            sb.append(playStatusFactory.getSteps()[i]);
            if (i < playStatusFactory.getStepIndex()) {
                sb.append("\n");
            }
        }
        try {
            // Any failure, such as the thumb layout lacking the step view, is swallowed and the
            // text is left as it was.
            TextView textView = detailPlayer.getThumbImageViewLayout().findViewById(R.id.step);
            textView.setText(sb.toString());
        } catch (Exception e) {

        }
    }

    public void showWifiDialog(VideoEntry videoEntry) {
        // Releasing first also saves and reports the current progress before the dialog replaces
        // playback.
        releasePlayer();
        detailPlayer.getBackButton().setOnClickListener(new ClickHandler());
        detailPlayer.createNetWorkState();
        detailPlayer.listenerNetWorkState();
        detailPlayer.showWifiDialog(true, videoEntry.getTag(), videoEntry.getBean());
        GSYVideoManager.instance().setVideoSize(videoEntry.getTag());

        detailPlayer.setOnWifiDialogClickListener(new StandardGSYVideoPlayer.OnWifiDialogClickListener() {
            @Override
            public void onWifiDialogClick(VideoTransmitBean videoTransmitBean) {
                if (videoTransmitBean.isSure4G()) {
                    // Confirming mobile data suppresses the tip for the next start only, because
                    // startPlaying resets the flag.
                    needWifiTip = false;
                }
                playerReady = false;
                releasePlayer();
//              切换到流
                videoTransmitBean.setSure4G(true);
                // The request, now marked as confirmed, is handed to a new M3u8VideoLoader.
                new M3u8VideoLoader(activity,videoTransmitBean);
            }
        });
    }

    /**
     * True when at least one row for this lesson has the status "complete"; false while
     * transmitBean is null. It runs a database count on each call.
     */
    private boolean hasCompletedDownload() {
        long count = 0;
        if (transmitBean != null) {
            QueryBuilder queryBuilder;
            if (transmitBean.isFrom19()) {
                queryBuilder = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Download_status.eq("complete")).where(DownEntityGenDao.Properties.Cid_id.eq(transmitBean.getCourseId() + "_" + transmitBean.getLessonId()));
            } else {
                String videoId = transmitBean.getVideoId();
                if (TextUtils.equals("8", ConfigUtils.getFromId())) {
                    KaiXueBean kaiXueBean = GsonUtils.fromJson(videoId, KaiXueBean.class);
                    String cid_id = kaiXueBean.getCid_id();
                    queryBuilder = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Download_status.eq("complete")).where(DownEntityGenDao.Properties.Cid_id.eq(cid_id));
                } else {
                    queryBuilder = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Download_status.eq("complete")).where(DownEntityGenDao.Properties.Cid_id.eq(videoId + "_" + videoId));
                }
            }
            count = queryBuilder.count();
        }
        return count != 0;
    }

    private void bindPlayerListeners() {
        //切换线路时重新加载播放
        GSYVideoManager.instance().setOnSwitchRoute(new SwitchRouteListener());
        detailPlayer.getFullscreenButton().setOnClickListener(new ClickHandler());
        // In full-screen mode the back action leaves through the full-screen back listener instead
        // of the back button.
        if (isFullScreen) {
            detailPlayer.setBackFromFullScreenListener(new ClickHandler());
        } else {
            detailPlayer.getBackButton().setOnClickListener(new ClickHandler());
        }
    }

    private void startPlaying() {
        // The tip flag is applied before playback starts and then reset to true below.
        detailPlayer.setmNeedShowWifiTip(needWifiTip);
        detailPlayer.startPlayLogic();
        // 是否在线播放
        detailPlayer.setOnlineStatu(!localPlayback);
        needWifiTip = true;  //初始化非wifi环境下提示值
        // In full-screen mode playback rotates and fills the window at once instead of waiting for
        // the user.
        if (isFullScreen) {
            //竖屏时直接全屏
            orientationUtils.resolveByClick();
            detailPlayer.startWindowFullscreen(activity, true, true);
        }
    }

    

    private GSYVideoPlayer getActivePlayer() {
        // Pause, resume and release must reach whichever player is on screen, the full-window copy
        // or the embedded one.
        return detailPlayer.getFullWindowPlayer() != null ? detailPlayer.getFullWindowPlayer() : detailPlayer;
    }

    private void startProgressTimer() {
        // Cancelling first clears both objects, so new ones are always created below.
        cancelProgressTimer();
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        if (progressTask == null) {
            progressTask = new ProgressTask();
        }
        //第一次上报在500ms后，之后每15s上报一次
        progressTimer.scheduleAtFixedRate(progressTask, 500, 15000);
    }

    /**
     * Decrypts keys.zip with the download's password into a temporary zip, unpacks it into the
     * download folder and checks that 1.keys appeared. Errors are sent to CrashReport. The
     * temporary zip is removed in every case, then the playlist's readability and file listing are
     * recorded for the error log.
     */
    private void unzipKeys() {
        //解密zip 然后解压到对应的文件夹，最后删除解密后的临时zip
        File unZipKey = new File(downloadDir + "/keys.zip.temp");
        try {
            keyPwd = downEntity.getPwd();
            if (keyPwd != null) {
                CipherUtil.decryptFile(downloadDir + "/keys.zip", unZipKey.getAbsolutePath(), keyPwd);
                ZipUtils.unzipFile(unZipKey.getAbsolutePath(), downloadDir + "/");
                keysFile = new File(downloadDir + "/1.keys");
                if (keysFile.exists()) {
                    unzipStatus = "yes";
                } else {
                    unzipStatus = "no";
                }
                keyUnlocked = "yes";
            } else {
                if (unZipKey.exists()) { //密钥文件未解密的情况下，执行默认解压缩
                    ZipUtils.unzipFile(unZipKey.getAbsolutePath(), downloadDir + "/");
                }

                keyUnlocked = "no";
            }
        } catch (Exception e) {
            e.printStackTrace();
            VideoException videoException = new VideoException(e.getMessage());
            videoException.setStackTrace(e.getStackTrace());
            CrashReport.postCatchedException(videoException);
        } finally {
            if (unZipKey.exists()) {
                unZipKey.delete();
            }
        }
        // Recorded for the error log whether or not the key steps above succeeded.
        m3u8Readable = LocalFileUtil.checkReadable(downloadDir + "/test.m3u8");
        if (m3u8Readable.equals("yes")){
            ArrayList<String> unzipfileEntries = LocalFileUtil.listFileNames(downloadDir);
            // Compares the names in the unpacked folder with the entries of the playlist at the
            // download's SD path; nothing is compared when that path is empty.
            String sdTotal = downEntity.getSdPath();
            if (!TextUtils.isEmpty(sdTotal)) {
                //判断下载的m3u8中是否拥有解压文件夹中不存在的文件
                computeUniqueEntries(unzipfileEntries, LocalFileUtil.readM3u8Entries(sdTotal));
            }

        }
    }

    private void deleteKeysFile() {
        // Does nothing when no keys were unpacked in this session.
        if (keysFile != null) {
            if (keysFile.exists()) {
                keysFile.delete();
            }
        }
    }

    private void prepareProgressEntity() {
        QueryBuilder queryBuilder;
        if (transmitBean.isFrom19()) {
            queryBuilder = progressEntityDao.queryBuilder().where(ProgressEntityGenDao.Properties.CidId.eq(transmitBean.getCourseId() + "_" + transmitBean.getLessonId()));
        } else {
            String videoId = transmitBean.getVideoId();
            if (TextUtils.equals("8", ConfigUtils.getFromId())) {
                KaiXueBean kaiXueBean = GsonUtils.fromJson(videoId, KaiXueBean.class);
                String cid_id = kaiXueBean.getCid_id();
                queryBuilder = progressEntityDao.queryBuilder().where(ProgressEntityGenDao.Properties.CidId.eq(cid_id));
            } else {
                queryBuilder = progressEntityDao.queryBuilder().where(ProgressEntityGenDao.Properties.CidId.eq(videoId + "_" + videoId));
            }
        }

        // Loads the saved row for this lesson; when none exists a new one is built but not stored
        // until the first saveProgress.
        progressEntity = (ProgressEntityGen) queryBuilder.unique();
        if (progressEntity == null) {
            progressEntity = new ProgressEntityGen();
            String videoId;
            if (transmitBean.isFrom19()) {
                progressEntity.setCidId(transmitBean.getCourseId() + "_" + transmitBean.getLessonId());
                progressEntity.setId(transmitBean.getLessonId());
                videoId = transmitBean.getCourseId();
                progressEntity.setCourseId(videoId);
            } else {
                videoId = transmitBean.getVideoId();
                if (TextUtils.equals("8", ConfigUtils.getFromId())) {
                    KaiXueBean kaiXueBean = GsonUtils.fromJson(videoId, KaiXueBean.class);
                    String cid_id = kaiXueBean.getCid_id();
                    progressEntity.setCidId(cid_id);
                    // Source "8" cid_id values are split on "_": "12_34" gives id "12" and course
                    // id "34", so a value without "_" has no second part.
                    String[] split = cid_id.split("_");
                    progressEntity.setId(split[0]);
                    progressEntity.setCourseId(split[1]);

                }else {
                    progressEntity.setCidId(videoId + "_" + videoId);
                    progressEntity.setId(videoId);
                    progressEntity.setCourseId(videoId);
                }
            }
        }
    }

    public void cancelProgressTimer() {
        // Does nothing when nothing is scheduled, so callers may invoke it at any time.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    public boolean onBackPressed() {
        // Returning true means the press was handled here; false lets the activity handle it.
        if (isFullScreen) {
            //全屏播放模式下直接退出
            activity.finish();
            return true;
        }
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // In embedded mode a back press first leaves the full-window player, if one is shown.
        if (GSYBaseVideoPlayer.backFromWindowFull(activity)) {
            return true;
        }
        return false;
    }

    public void onPause() {
        getActivePlayer().onVideoPause();
        // Set after pausing so that rotations are ignored until onResume.
        paused = true;
    }

    public void onResume() {
        getActivePlayer().onVideoResume();
        paused = false;
    }

    public void onDestroy() {
        cancelProgressTimer();
        // The extracted key file exists only for downloaded content, so only then is it deleted.
        if (localPlayback || hasCompletedDownload()) {
            deleteKeysFile();
        }
        releasePlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Clears the player class's shared online flag that startPlaying set.
        LandLayoutVideo.onlineStatus = false;
    }

    private void releasePlayer() {
        cancelProgressTimer();
        //释放前提交一次播放进度
        try {
            // One last report before release; a missing player or service is printed and does not
            // stop the release.
            ARouter.getInstance().navigation(ActivityFinishService.class).onVideoPlaying(transmitBean.getVideoId(), seekPosition, GSYVideoManager.instance().getMediaPlayer().getCurrentPosition()/ 1000, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveCurrentProgress();
        // Nulled after the save, so later saveCurrentProgress calls do nothing until the next
        // loadVideo.
        progressEntity = null;
        getActivePlayer().release();
        // Clearing the URL after release keeps the player from starting the old video again.
        getActivePlayer().setmUrl(null);
    }

    public void saveCurrentProgress() {
        if (progressEntity != null) {
            // Unlike reportPlayProgress, this writes the local row whether or not the content is
            // downloaded.
            saveProgress(GSYVideoManager.instance().getMediaPlayer().getCurrentPosition(), false);
        }
    }

    private void fixM3u8Path() {
        if (downEntity != null) {
            // The record's stored playlist path under the external storage root is moved to the
            // same relative path under the app's files dir, then saved.
            M3u8PathFixer.fixPath(activity, downEntity);
            //                m3u8地址更新
            downEntity.setM3u8Path(downEntity.getM3u8Path().replace(Environment.getExternalStorageDirectory()
                    .getAbsolutePath(), activity.getFilesDir()
                    .getAbsolutePath()));
            downEntityDao.insertOrReplace(downEntity);
        }
    }

    public void showLoadingState() {
        // Saves progress and stops playback before the loading dialog is shown; the back button
        // keeps finishing the activity meanwhile.
        releasePlayer();
        detailPlayer.showLoadingDialog();
        detailPlayer.getBackButton().setOnClickListener(new ClickHandler());
    }
}
