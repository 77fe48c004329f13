/*
 * Presenter for a recorded lesson replay that plays an HLS playlist in a GSY video player and
 * keeps progress for the signed-in user. The constructor inflates and binds the player view.
 * loadPlayback asks the source loader for root data, and onPlayBackRootReceived fills roomData,
 * then requests the playlist, commands, IM messages and PPT notice, which return through the other
 * listener callbacks. startPlayer prepares local keys when offline, loads saved progress, builds
 * the player and starts it. The PlayerStateCallback seeks to the resume point and drives a
 * 15-second report timer, and onDestroy reports, saves and releases everything. State is shared
 * through the GSYVideoManager, PlayLineUtils and PlaybackStateManager singletons.
 */
package com.pelvavex.module_playback.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.entity.ProgressEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.kernel_course.db.greendao.ProgressEntityGenDao;
import com.pelvavex.module_playback.R;
import com.pelvavex.module_playback.R2;
import com.pelvavex.module_playback.bean.AllOrderBean;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.PPtDataBean;
import com.pelvavex.module_playback.bean.PlayBackRootBean;
import com.pelvavex.module_playback.bean.PlayLineUtils;
import com.pelvavex.module_playback.bean.RoomData;
import com.pelvavex.module_playback.dialog.NoticeDialog;
import com.pelvavex.video.utils.encrypt.CipherUtil;
import com.pelvavex.router.bean.ReplayBackTransmitBean;
import com.pelvavex.router.services.ActivityFinishService;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.LocalFileUtil;
import unnamed.HostResolver;
import unnamed.PlaybackStateManager;
import unnamed.PlayerRouter;
import unnamed.LessonProgressReporter;
import unnamed.PlaybackDataListener;
import unnamed.PlaybackConfig;
import com.pelvavex.downloadvideo.util.ZipUtil;
import unnamed.ReplayView;
import unnamed.PlaybackCallback2;
import unnamed.PlaybackSourceLoader;
import unnamed.PlayerEventCallback;
import unnamed.PlaybackLoader;

/**
 * Receives loader results as a PlaybackDataListener, and receives route-switch requests through
 * onSwitchRoute once bindClicks registers this instance with GSYVideoManager.
 */
public class LiveBackVideoPresenter implements PlaybackDataListener, PlaybackCallback2 {
    public Activity activity;
    public RoomData roomData;
    public OrientationUtils orientationUtils;
    public PPtDataBean pptData;
    /**
     * Set to false by startPlayer and to true in onPrepared; onConfigurationChanged does nothing
     * until it is true.
     */
    public boolean prepared;
    /**
     * Filled by ButterKnife.bind in the constructor from the inflated layout, so anything that
     * reads it, such as measureBars, must run after the bind.
     */
    @BindView(R2.id.detail_player)
    public LiveBackVideo detailPlayer;
    public String videoTitle;
    /**
     * Natural heights of the top marquee bar and the bottom video bar, measured once in the
     * constructor and returned as padding by showPptPanel and showDocPanel.
     */
    public int topBarHeight, bottomBarHeight;
    /**
     * Start point of the current viewing span in seconds (the resume point or the last seek
     * target), sent with every progress report.
     */
    public long seekPosition;
    /**
     * The 1.keys file that prepareKeys extracts offline; onDestroy deletes it.
     */
    public File keyFile;
    /**
     * Passed to the player on each start and then reset to true, so setting it to false affects
     * only the next start.
     */
    public boolean needWifiTip = true;
    public PlayBackRootBean playBackData;
    /**
     * Only set when the user is signed in at construction; loadProgress and saveProgress depend on
     * it.
     */
    public ProgressEntityGenDao progressDao;
    /**
     * Saved position record for cidId; null means there is nothing to save, and releasePlayer sets
     * it back to null.
     */
    public ProgressEntityGen progressEntity;
    public String cidId;
    public boolean paused;
    public ReplayView view;
    /**
     * Chooses between network and local playback: the manager's play-local flag, how sources are
     * loaded, key preparation and key deletion all depend on it.
     */
    public boolean isOnline;
    public PlaybackSourceLoader sourceLoader;
    /**
     * Timer and task are replaced together on each startTimer, because a cancelled java.util.Timer
     * or TimerTask cannot be scheduled again.
     */
    public Timer timer;
    public ProgressTimerTask timerTask;
    /**
     * Dialog that shows the full notice text when either notice text view is tapped.
     */
    public final NoticeDialog pptTextHandler;
    /**
     * Set by prepareKeys and computeMissingSegments to "yes"/"no" markers, or to the concatenated
     * names of segments that differ.
     */
    public String missingSegments;
    public String keysExtracted;
    public String encrypted;
    public String testPlayable;

    /**
     * The ReplayView must also be an Activity, because it is cast and used as one for inflation,
     * threads and navigation.
     */
    public LiveBackVideoPresenter(ReplayView view, FrameLayout playerContainer, RoomData roomData, int from, boolean isOnline, String cidId) {
        this.activity = (Activity) view;
        this.roomData = roomData;
        this.isOnline = isOnline;
        this.cidId = cidId;
        // This flag sits on the process-wide manager, so it applies to any player using
        // GSYVideoManager, not only this one.
        GSYVideoManager.instance().setPlayLocal(!isOnline);
        if (AccountUtil.isLogin()) {
            progressDao = GreenDaoManager.getDataDaoSession().getProgressEntityGenDao();
        }
        // Stored in a static field, so the latest presenter's value wins.
        PlaybackConfig.from = from;
        // Inflated with no parent and then added to the container, which keeps the layout's own
        // size rules.
        View presenterView = LayoutInflater.from(activity).inflate(R.layout.playback_presenter_player, null);
        ButterKnife.bind(this, presenterView);
        playerContainer.addView(presenterView);

        this.view = view;
        this.sourceLoader = new PlaybackLoader(activity, isOnline);
        // Must follow ButterKnife.bind, since it reads bound child views of detailPlayer.
        measureBars();
        pptTextHandler = new NoticeDialog(activity);
    }

    /**
     * Measures with UNSPECIFIED specs so the bars report their natural heights before any layout
     * pass; the results stay fixed for the presenter's lifetime.
     */
    private void measureBars() {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        detailPlayer.marqueeLayout.measure(widthSpec, heightSpec);
        detailPlayer.hasVideoLayout.measure(widthSpec, heightSpec);
        topBarHeight = detailPlayer.marqueeLayout.getMeasuredHeight();
        bottomBarHeight = detailPlayer.hasVideoLayout.getMeasuredHeight();
    }

    /**
     * Starts the loading chain; the results arrive later through onPlayBackRootReceived and the
     * other listener methods.
     */
    public void loadPlayback() {
        sourceLoader.loadPlaybackData(this, roomData, cidId);
    }

    /**
     * Forwards rotation changes only while playback is prepared and not paused; orientationUtils
     * has already been created by setupPlayer by then.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (prepared && !paused) {
            detailPlayer.onConfigurationChanged(activity, newConfig, orientationUtils);
        }
    }

    /**
     * Order and IM data go straight to the view on whatever thread the loader calls from, while
     * PPT data is moved to the UI thread first.
     */
    @Override
    public void onOrderLoaded(AllOrderBean data) {
        view.onOrderLoaded(data);
    }

    @Override
    public void onImDataReceived(IMDataBean message) {
        view.onImDataReceived(message);
    }

    /**
     * Keeps the bean for showPptPanel, which reads its text later, and posts showPpt to the UI
     * thread because it touches views.
     */
    @Override
    public void onPptDataReceived(PPtDataBean bean) {
        this.pptData = bean;
        activity.runOnUiThread(() -> showPpt(bean));
    }

    /**
     * Copies host, title, last position and QR code into roomData, and stores the QR code in
     * SharedPreferences under "qr_code". Any exception, such as a missing data object, is printed
     * and no sources are loaded.
     */
    @Override
    public void onPlayBackRootReceived(PlayBackRootBean bean) {
        this.playBackData = bean;

        try {
            roomData.setPptHost(bean.getData().getPpt_host());
            roomData.setLessonTitle(bean.getData().getLesson_title());
            roomData.setLast_time(bean.getData().getLast_time());
            String code = bean.getData().getQr_code();
            SPStaticUtils.put("qr_code", code);
            roomData.setQr_code(code);
            // Online data goes through loadSourcesByMode, which checks the URLs and picks a route;
            // offline data goes through loadSources, which loads everything directly.
            if (isOnline) {
                loadSourcesByMode(bean);
            } else {
                loadSources(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the sibling key by replacing the route name's last character with "1" and resolves
     * that entry's host name. The first address found is then stored under the given name. For
     * example, "lineB2" looks up the host stored under "lineB1" and saves its IP as the value of
     * "lineB2".
     */
    public void resolveLineHost(String playRouteName) {
        String routeNameKey = playRouteName.substring(0, playRouteName.length() - 1) + "1";
        List<InetAddress> inetAddresses = null;
        try {
            inetAddresses = HostResolver.getInstance(activity).lookup(PlayLineUtils.getPlayLineMaps().get(routeNameKey));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Only the first resolved address is kept.
        InetAddress inetAddress = inetAddresses.get(0);
        PlayLineUtils.getPlayLineMaps().put(playRouteName, inetAddress.getHostAddress());
    }

    /**
     * Sets the state manager's hasNotice flag from whether the notice text is empty. When there is
     * text, parses it as HTML, shows it in the scrolling view and makes both text views open the
     * dialog. The bean reaches the view in every case.
     */
    private void showPpt(PPtDataBean bean) {
        if (bean.getContent() == null || TextUtils.isEmpty(bean.getContent().getNewtext())) {
            PlaybackStateManager.getInstance().setHasNotice(false);
        } else {
            PlaybackStateManager.getInstance().setHasNotice(true);
            Spanned newtext = Html.fromHtml(bean.getContent().getNewtext());
            detailPlayer.scrollTextView.setText(newtext);
            bindTextTouch(detailPlayer.scrollTextView, newtext);
            bindTextTouch(detailPlayer.marqueeText, newtext);
        }
        view.onPptDataReceived(bean);
    }

    /**
     * Views that the layout does not provide are null and are skipped.
     */
    private void bindTextTouch(TextView textView, Spanned newtext) {
        if (textView != null) {
            textView.setOnTouchListener((v, event) -> {
                return onTextTouch(newtext, v, event);
            });
        }
    }

    /**
     * Returns true for every event, so the text view's own touch handling never runs; the dialog
     * opens only on ACTION_UP, once per tap.
     */
    private boolean onTextTouch(Spanned newtext, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            pptTextHandler.show(newtext);
        }
        return true;
    }

    /**
     * Does nothing unless both the playlist URL and the key are present. The route is picked by
     * matching PlayLineUtils.getPlayRoute() against each key's position in the map's iteration
     * order, so route "1" selects the second key. A chosen name containing "2" that has no address
     * yet is resolved first.
     */
    private void loadSourcesByMode(PlayBackRootBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getM3u8url()) && !TextUtils.isEmpty(bean.getData().getKey())) {
            List<String> mapStringList2 = new ArrayList<>();
            int i = 0;
            for (String key : PlayLineUtils.getPlayLineMaps().keySet()) {
                mapStringList2.add(key);
            }

            for (; i < mapStringList2.size(); i++) {
                String playRouteName = mapStringList2.get(i);
                if (PlayLineUtils.getPlayRoute().equals(i + "")) {
                    if (playRouteName.contains("2") && TextUtils.isEmpty(PlayLineUtils.getPlayLineMaps().get(playRouteName))) {
                        resolveLineHost(playRouteName);
                    }
                    PlayLineUtils.setPlayRouteName(playRouteName);
                    break;
                }
            }

            sourceLoader.loadPlayback(bean.getData().getM3u8url(), bean.getData().getKey());
            // The loads are chained: an empty command URL stops before orders, IM and PPT, and an
            // empty IM URL stops before IM and PPT.
            if (TextUtils.isEmpty(bean.getData().getCmdurl())) return;
            sourceLoader.loadOrder(bean.getData().getCmdurl(), this);
            if (TextUtils.isEmpty(bean.getData().getImdurl())) return;
            sourceLoader.loadImDataFor(bean.getData().getImdurl(), this);
            sourceLoader.loadPptDocument(bean.getData().getCid(), this);
        }

    }

    /**
     * Offline data is passed to all four loads with no empty checks and no route selection.
     */
    private void loadSources(PlayBackRootBean bean) {
        sourceLoader.loadPlayback(bean.getData().getM3u8url(), bean.getData().getKey());
        sourceLoader.loadOrder(bean.getData().getCmdurl(), this);
        sourceLoader.loadImDataFor(bean.getData().getImdurl(), this);
        sourceLoader.loadPptDocument(bean.getData().getCid(), this);
    }

    /**
     * Keys are prepared before setupPlayer so the key file exists when the playlist opens.
     * Progress is loaded before playback starts so onPrepared can seek to it.
     */
    public void startPlayer(String m3u8Path, String playbackTitle) {
        this.videoTitle = playbackTitle;
        prepared = false;
        GSYVideoManager.instance().setSpeedStr("倍速");
        if (!isOnline) {
            prepareKeys(m3u8Path);
        }
        if (AccountUtil.isLogin()) {
            loadProgress();
        }
        setupPlayer(m3u8Path);
        bindClicks();
        startPlayback();
    }

    /**
     * Uses the playlist's directory for every local file. When the download record for cidId has a
     * password, keys.zip is decrypted into a temporary zip with that password and unzipped in
     * place, and keysExtracted records whether 1.keys appeared. The temporary zip is deleted in
     * finally even if decryption or unzip throws.
     */
    private void prepareKeys(String filePath) {
        int index = filePath.lastIndexOf("/");
        String encryptedDir = filePath.substring(0, index);
        File tempKeyFile = new File(encryptedDir + "/keys.zip.temp");
        // greenDAO's unique() returns null when no row matches cidId.
        DownEntityGen download = GreenDaoManager.getDataDaoSession().getDownEntityGenDao().queryBuilder().where(DownEntityGenDao.Properties.Cid_id.eq(cidId)).unique();
        try {
            if (download.getPwd() != null) {
                CipherUtil crypto = new CipherUtil();
                crypto.decryptFile(encryptedDir + "/keys.zip", tempKeyFile.getAbsolutePath(), download.getPwd());
                ZipUtil zipUtil = new ZipUtil();
                zipUtil.unzip(tempKeyFile.getAbsolutePath(), encryptedDir + "/");
                keyFile = new File(encryptedDir + "/1.keys");
                if (keyFile.exists()) {
                    keysExtracted = "yes";
                } else {
                    keysExtracted = "no";
                }
                encrypted = "yes";
            } else {
                encrypted = "no";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tempKeyFile.exists()) tempKeyFile.delete();
        }

        // Segment comparison runs only when LocalFileUtil reports test.m3u8 as readable ("yes").
        testPlayable = LocalFileUtil.checkReadable(encryptedDir + "/test.m3u8");
        if (testPlayable.equals("yes")) {
            ArrayList<String> entries = LocalFileUtil.readM3u8Entries(filePath);
            for (int i = 0; i < entries.size(); i++) {
                // Keeps only the file name, so "/a/b/seg7.zg" becomes "seg7.zg".
                String segment = entries.get(i).substring(entries.get(i).lastIndexOf("/") + 1);
                entries.set(i, segment);
            }

            if (!TextUtils.isEmpty(download.getSdPath())) {
                computeMissingSegments(entries, listZgFiles(download.getSdPath()));
            }
        }
    }

    // Collects the entries present in only one of the two lists
    private void computeMissingSegments(ArrayList<String> playlistSegments, ArrayList<String> localSegments) {
        // Each playlist name starts at count 1 and each local name adds 1. Names counted exactly
        // once are collected, so duplicates in the playlist collapse to one entry. With playlist
        // [a, b] and local [b, c], the counts are a=1, b=2, c=1, and "a" and "c" are reported. A
        // local name listed twice but absent from the playlist reaches 2 and is not reported.
        Map<String, Integer> frequency = new HashMap<>(playlistSegments.size() + localSegments.size());
        ArrayList<String> missing = new ArrayList<>();
        for (String item : playlistSegments) {
            frequency.put(item, 1);
        }
        for (String item : localSegments) {
            Integer count = frequency.get(item);
            if (count != null) {
                frequency.put(item, count + 1);
            } else {
                frequency.put(item, 1);
            }
        }
        for (Map.Entry<String, Integer> entry : frequency.entrySet()) {
            if (entry.getValue() == 1) {
                missing.add(entry.getKey());
            }
        }
        // Stores "no" when nothing differs; otherwise the names are joined with no separator, in
        // HashMap order, which is not defined.
        if (missing.size() == 0) {
            missingSegments = "no";
        } else {
            StringBuilder missingStr = new StringBuilder();
            for (int i = 0; i < missing.size(); i++) {
                if (missing.get(i) != null) {
                    missingStr.append(missing.get(i));
                }
            }
            String result = missingStr.toString();
            int startIndex = 0;
            result = result.substring(startIndex, result.length());
            missingSegments = result;
        }
    }

    /**
     * Lists only the direct children of path whose names end in ".zg", as absolute paths.
     * File.listFiles returns null when path is not a readable directory, and the resulting
     * NullPointerException is caught, giving an empty list.
     */
    private ArrayList<String> listZgFiles(String path) {
        ArrayList<String> entries = new ArrayList<>();
        try {
            File dir = new File(path);
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.getName().endsWith(".zg")) {
                    entries.add(file.getAbsolutePath());
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * Also runs again from onSwitchRoute, so the previous OrientationUtils listener is released
     * before a new one is made. Rotation stays disabled until onPrepared.
     */
    private void setupPlayer(String m3u8Path) {
        List<VideoOptionModel> options = new ArrayList<>();
        // The FFmpeg whitelist adds the crypto and file protocols, so encrypted and local HLS
        // playlists can open.
        options.add(new VideoOptionModel(1,
                "protocol_whitelist", "crypto,file,http,https,tcp,tls,udp"));
        // Makes FFmpeg's HLS demuxer accept segment files with any extension.
        options.add(new VideoOptionModel(1,
                "allowed_extensions", "ALL"));
        GSYVideoManager.instance().setOptionModelList(options);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(activity, detailPlayer);
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // Sent as the Host header; the value is the host name for the current route (see
        // selectPlayUrl), or "" when no route matches.
        String originalUrl = selectPlayUrl();
        Map<String, String> hostMap = new HashMap<>();
        hostMap.put("Host", originalUrl);
        builder.setMapHeadData(hostMap)
                .setShrinkImageRes(R.drawable.playback_live_full_blue)
                .setEnlargeImageRes(R.drawable.playback_live_full_blue)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setSpeed(1.0f)
                .setSoundTouch(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(m3u8Path)
                .setCacheWithPlay(false)
                .setVideoTitle(videoTitle)
                .setStandardVideoAllCallBack(new PlayerStateCallback())
                .setLockClickListener(new LockStateListener())
                .setAutoLooping(false)
                .build(detailPlayer);
    }

    /**
     * Matches the route index against key positions in the same way as loadSourcesByMode. For a
     * name containing "2", it returns the value under the sibling "1" key, which is the host name
     * that resolveLineHost resolved. With keys [x1, x2] and route "1", x2 is picked and the value
     * of x1 is returned. Returns "" when the route index exceeds the key count.
     */
    private String selectPlayUrl() {
        List<String> mapStringList2 = new ArrayList<>();
        for (String key : PlayLineUtils.getPlayLineMaps().keySet()) {
            mapStringList2.add(key);
        }
        String url = "";
        for (int i = 0; i < mapStringList2.size(); i++) {
            String playRouteName = mapStringList2.get(i);
            if (PlayLineUtils.getPlayRoute().equals(i + "")) {
                if (playRouteName.contains("2")) {
                    String key = playRouteName.substring(0, playRouteName.length() - 1) + "1";
                    url = PlayLineUtils.getPlayLineMaps().get(key);
                } else {
                    url = PlayLineUtils.getPlayLineMaps().get(playRouteName);
                }
                break;
            }
        }
        return url;
    }

    /**
     * Registers this presenter for route switches on the shared manager; onDestroy clears it. One
     * listener class handles fullscreen, back and title clicks by view id.
     */
    private void bindClicks() {
        GSYVideoManager.instance().setOnSwitchRoute(this);
        detailPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener());
        detailPlayer.getBackButton().setOnClickListener(new FullscreenClickListener());
        detailPlayer.getTitleTextView().setOnClickListener(new FullscreenClickListener());
    }

    /**
     * Searches the layout the player currently uses, so the result depends on whether the player
     * is in normal or full-window mode.
     */
    public FrameLayout getWhiteBoardLayout() {
        FrameLayout container = detailPlayer.getCurrentLayout().findViewById(R.id.whiteBoardLayout);
        return container;
    }

    public FrameLayout getSurfaceContainer() {
        FrameLayout container = detailPlayer.getCurrentLayout().findViewById(R.id.surface_container);
        return container;
    }

    /**
     * Returns 0 before the container has been laid out.
     */
    public int getPlayerHeight() {
        return detailPlayer.containerLayout.getHeight();
    }

    private void startPlayback() {
        detailPlayer.setmNeedShowWifiTip(needWifiTip);
        detailPlayer.startPlayLogic();
        needWifiTip = true;
    }

    /**
     * Returns top padding for the caller. It is topBarHeight only when a notice exists, notices
     * are enabled and the video layout is off; otherwise the marquee is hidden and 0 is returned.
     * The marquee text is filled from pptData only while empty; hasNotice becomes true only after
     * showPpt runs, and pptData is assigned before showPpt.
     */
    public int showPptPanel() {
        int paddingTop = 0;
        if (PlaybackStateManager.getInstance().hasNotice() && PlaybackStateManager.getInstance().isNoticeEnabled()) {
            if (detailPlayer.marqueeText.getText().toString().length() <= 0) {
                Spanned newtext = Html.fromHtml(pptData.getContent().getNewtext());
                detailPlayer.marqueeText.setText(newtext);
                detailPlayer.marqueeText.setMarqueeEnable(true);
                detailPlayer.marqueeText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (!PlaybackStateManager.getInstance().isVideoLayoutEnabled()) {
                detailPlayer.marqueeLayout.setVisibility(View.VISIBLE);
                paddingTop = topBarHeight;
            } else {
                detailPlayer.marqueeLayout.setVisibility(View.GONE);
            }
        } else {
            detailPlayer.marqueeLayout.setVisibility(View.GONE);
        }
        return paddingTop;
    }

    /**
     * Shows the video bar and container, returning bottomBarHeight, only when the video layout is
     * enabled; otherwise both are hidden and 0 is returned.
     */
    public int showDocPanel() {
        int paddingBottom = 0;
        if (PlaybackStateManager.getInstance().isVideoLayoutEnabled()) {
            detailPlayer.hasVideoLayout.setVisibility(View.VISIBLE);
            detailPlayer.videoContainer.setVisibility(View.VISIBLE);
            paddingBottom = bottomBarHeight;
        } else {
            detailPlayer.videoContainer.setVisibility(View.GONE);
            detailPlayer.hasVideoLayout.setVisibility(View.GONE);
        }
        return paddingBottom;
    }

    public LiveBackVideo getPlayer() {
        return detailPlayer;
    }

    /**
     * Rotates back to portrait, then returns whether GSY left a window-fullscreen player, so the
     * caller handles back itself only when this returns false.
     */
    public boolean onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        return GSYBaseVideoPlayer.backFromWindowFull(activity);
    }

    /**
     * In window fullscreen, GSY plays through a separate full-window player, so pause, resume and
     * release must target that instance.
     */
    private GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer player;
        if (detailPlayer.getFullWindowPlayer() != null) {
            player = detailPlayer.getFullWindowPlayer();
        } else {
            player = detailPlayer;
        }
        return player;
    }

    /**
     * The paused flag makes onConfigurationChanged ignore rotations while the player is paused.
     */
    public void onPause() {
        getCurrentPlayer().onVideoPause();
        paused = true;
    }

    public void onResume() {
        getCurrentPlayer().onVideoResume();
        paused = false;
    }

    /**
     * Order matters: the route-switch hook is cleared and the report timer stopped before
     * releasePlayer, so no callback or timer report reaches a released player. releasePlayer reads
     * the media player position before it releases the player.
     */
    public void onDestroy() {
        detailPlayer.unregisterBus();
        GSYVideoManager.instance().setOnSwitchRoute(null);
        cancelTimer();
        releasePlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Clears a static flag on the player class.
        LiveBackVideo.isActive = false;
        if (!isOnline) {
            deleteKeyFile();
        }
    }

    /**
     * Stores the position in whole seconds as a string, so 125,400 ms becomes "125". A completed
     * replay is stored as "0" and finished, so the next open starts from the beginning. The record
     * is inserted or replaced by cidId.
     */
    private void saveProgress(long newTime, boolean isComplete) {
        if (progressEntity == null) return;
        if (isComplete) {
            progressEntity.setTime("0");
            progressEntity.setIsFinish(true);
        } else {
            progressEntity.setTime(String.valueOf(newTime / 1000));
            progressEntity.setIsFinish(false);
        }
        progressDao.insertOrReplace(progressEntity);
    }

    /**
     * Reuses the stored record for cidId, or builds a new one that is not written until
     * saveProgress. When the transmit bean's isFrom19 is true, its lesson and course ids are used;
     * otherwise its video id fills both fields.
     */
    private void loadProgress() {
        progressEntity = progressDao.queryBuilder().where(ProgressEntityGenDao.Properties.CidId.eq(cidId)).unique();
        if (progressEntity == null) {
            progressEntity = new ProgressEntityGen();
            progressEntity.setCidId(cidId);
            ReplayBackTransmitBean transmitBean = roomData.getReplayBackTransmitBean();
            if (transmitBean.isFrom19()) {
                progressEntity.setId(transmitBean.getLessonId());
                progressEntity.setCourseId(transmitBean.getCourseId());
            } else {
                progressEntity.setId(transmitBean.getVideoId());
                progressEntity.setCourseId(transmitBean.getVideoId());
            }
        }
    }

    /**
     * When signed in, sends a final not-ended report with the position in seconds, saves progress
     * and clears progressEntity so later saves do nothing. A failing service call is printed and
     * does not stop the save or the release.
     */
    private void releasePlayer() {
        if (AccountUtil.isLogin()) {
            try {
                ARouter.getInstance().navigation(ActivityFinishService.class).onLiveRoomReplayPlaying(roomData.getReplayBackTransmitBean().getVideoId(), seekPosition, GSYVideoManager.instance().getMediaPlayer().getCurrentPosition() / 1000, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            saveCurrentProgress();
            progressEntity = null;
        }
        getCurrentPlayer().release();
        getCurrentPlayer().setmUrl(null);
    }

    /**
     * Treats the replay as finished when the position is within 1000 ms of the duration on either
     * side. For example, 59,500 ms of 60,000 ms gives a difference of 500, so "0" and finished are
     * stored.
     */
    public void saveCurrentProgress() {
        if (progressEntity != null) {
            long position = GSYVideoManager.instance().getMediaPlayer().getCurrentPosition();
            long duration = GSYVideoManager.instance().getMediaPlayer().getDuration();

            long threshold = Math.abs(position - duration);
            boolean isComplete = threshold < 1000;
            saveProgress(position, isComplete);
        }
    }

    private void deleteKeyFile() {
        if (keyFile != null && keyFile.exists()) {
            keyFile.delete();
        }
    }

    /**
     * Both the timer and the task are cancelled and set to null, so startTimer always builds new
     * ones.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

    }

    /**
     * Cancelling first keeps only one report timer running. The first report comes 500 ms after
     * start and then every 15,000 ms, on the Timer's own background thread.
     */
    private void startTimer() {
        cancelTimer();
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new ProgressTimerTask();
        }
        timer.scheduleAtFixedRate(timerTask, 500, 15000);
    }

    /**
     * When the local playlist copy exists, its host is rewritten for the current route: route "0"
     * or "2" takes host_list entry 0, and "1" or "3" takes entry 1. Any other route rewrites
     * nothing. The player then returns to portrait and is rebuilt on the same path, which needs
     * playBackData to be loaded.
     */
    @Override
    public void onSwitchRoute() {
        File palyfile = new File(getM3u8Path());
        if (palyfile.exists()) {
            if (!("0").equals(PlayLineUtils.getPlayRoute())) {
                if (("1").equals(PlayLineUtils.getPlayRoute())) {
                    PlayerRouter.replaceHost(activity, getM3u8Path(), playBackData.getData().getHost_list().get(1).getHost(), "", "");
                } else if (("2").equals(PlayLineUtils.getPlayRoute())) {
                    PlayerRouter.replaceHost(activity, getM3u8Path(), playBackData.getData().getHost_list().get(0).getHost(), "", "");
                } else if (("3").equals(PlayLineUtils.getPlayRoute())) {
                    PlayerRouter.replaceHost(activity, getM3u8Path(), playBackData.getData().getHost_list().get(1).getHost(), "", "");
                }
            } else {
                PlayerRouter.replaceHost(activity, getM3u8Path(), playBackData.getData().getHost_list().get(0).getHost(), "", "");
            }
        }

        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        setupPlayer(getM3u8Path());

    }

    /**
     * Fixed path in the app's internal files directory; onSwitchRoute rewrites and replays this
     * file.
     */
    private String getM3u8Path() {
        return activity.getFilesDir().getAbsolutePath() + "/playback.m3u8";
    }

    /**
     * Runs on the Timer thread and sends a not-ended progress report on each tick.
     */
    public class ProgressTimerTask extends TimerTask {

        @Override
        public void run() {
            reportPlayback(false);
        }
    }

    /**
     * Does nothing when signed out. Reads the position in milliseconds: the lesson reporter
     * receives milliseconds, and only for beans whose isFrom19 is true, while the finish service
     * receives whole seconds, so 90,500 ms is sent as 90. Service failures are printed, and any
     * other exception is swallowed silently.
     */
    private void reportPlayback(boolean ended) {
        if (!AccountUtil.isLogin()) return;
        long progress = GSYVideoManager.instance().getMediaPlayer().getCurrentPosition();
        try {
            ReplayBackTransmitBean transmitBean = roomData.getReplayBackTransmitBean();
            if (transmitBean.isFrom19()) {
                LessonProgressReporter.reportProgress(activity, transmitBean.getCourseId(), transmitBean.getLessonId(), ended, progress);
            }
            try {
                ARouter.getInstance().navigation(ActivityFinishService.class).onLiveRoomReplayPlaying(roomData.getReplayBackTransmitBean().getVideoId(), seekPosition, progress / 1000, ended);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    /**
     * setStandardVideoAllCallBack 回调
     */
    public class PlayerStateCallback extends PlayerEventCallback {

        /**
         * Posts a started event and enables rotation, then picks the resume point. The saved local
         * seconds are used if present, otherwise roomData's last_time, with a parse failure giving
         * 0. A positive value under 100 ms is raised to 100, and one beyond the duration becomes
         * 0. For example, a saved "125" gives 125,000 ms, which becomes 0 if the duration is
         * 120,000.
         */
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.StartVideoEvent(true)); // the loading panel's video line
            // 开始播放了才能旋转和全屏
            roomData.setRoomOpen(true);
            orientationUtils.setEnable(true);
            LiveBackVideoPresenter.this.prepared = true;
            int lastTime = 0;
            try {
                if (progressEntity != null && !TextUtils.isEmpty(progressEntity.getTime())) {
                    lastTime = (int) (Long.parseLong(progressEntity.getTime()) * 1000);
                } else {
                    String last_time = TextUtils.isEmpty(roomData.getLast_time()) ? "0" : roomData.getLast_time();
                    lastTime = (int) Long.parseLong(last_time) * 1000;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                lastTime = 0;
            }
            if (lastTime > 0) {
                //避免重复播放却超过播放时长的问题
                if (lastTime < 100)
                    lastTime = 100;
                if (lastTime > detailPlayer.getDuration())
                    lastTime = 0;
            }
            // Kept in seconds as the start of the first reported span, then passed to the view in
            // milliseconds.
            seekPosition = lastTime / 1000;
            detailPlayer.seekTo(lastTime);
            view.onPositionChanged(lastTime);
            // Reporting begins only once playback is prepared.
            startTimer();
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
        }

        /**
         * Reports the span up to now using the old seekPosition, then records the new target in
         * seconds and restarts the timer so the next tick counts from the seek.
         */
        @Override
        public void onTouchScreenSeekPosition(String url, Object... objects) {
            reportPlayback(false);
            seekPosition = parseSeekSeconds(objects);
            startTimer();
        }

        /**
         * When signed in, saves the replay as finished and stops the timer before the ended
         * report, so no later tick sends ended as false.
         */
        @Override
        public void onAutoComplete(String url, Object... objects) {
            if (AccountUtil.isLogin()) {
                saveProgress(GSYVideoManager.instance().getMediaPlayer().getCurrentPosition(), true);
                cancelTimer();
                reportPlayback(true);
            }
            super.onAutoComplete(url, objects);
        }

        /**
         * Stops reporting and posts a not-started event before the base handling.
         */
        @Override
        public void onPlayError(String url, Object... objects) {
            cancelTimer();
            org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.StartVideoEvent(false));
            super.onPlayError(url, objects);
        }

        /**
         * The timer is cancelled here only when the user is signed in.
         */
        @Override
        public void onClickStartError(String url, Object... objects) {
            if (AccountUtil.isLogin()) {
                cancelTimer();
            }
            super.onClickStartError(url, objects);
        }

        /**
         * Resuming restarts the timer, which also sends a report 500 ms later.
         */
        @Override
        public void onClickResume(String url, Object... objects) {
            startTimer();
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            startTimer();
        }

        /**
         * Fullscreen and normal seekbar drags update the span the same way as a touch seek.
         */
        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            reportPlayback(false);
            seekPosition = parseSeekSeconds(objects);
            startTimer();
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            reportPlayback(false);
            seekPosition = parseSeekSeconds(objects);
            startTimer();
        }

        /**
         * Stopping in either mode only stops the timer; no final report is sent.
         */
        @Override
        public void onClickStop(String url, Object... objects) {
            cancelTimer();
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            cancelTimer();
        }

        /**
         * Reads the seek target from the second argument, which may be an Integer or a Long
         * holding milliseconds, and converts it to seconds. For example, 45,000 gives 45. Any
         * other type, or fewer than two arguments, gives 0.
         */
        private long parseSeekSeconds(Object... objects) {
            if (objects == null) return 0;
            if (objects.length < 2) return 0;
            long timeInMs = 0;
            if (objects[1] instanceof Integer) {
                timeInMs = (Integer) objects[1];
            }
            if (objects[1] instanceof Long) {
                timeInMs = (long) objects[1];
            }
            return timeInMs / 1000;
        }
    }

    /**
     * 锁定按钮后的回调
     */
    public class LockStateListener implements LockClickListener {

        /**
         * Rotation is disabled while the screen is locked and enabled again when unlocked.
         */
        @Override
        public void onClick(View view, boolean lock) {
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }
    }

    /**
     * The fullscreen button passes the online state to the player, rotates by click and opens
     * window fullscreen with both action bar and status bar flags set; back and title finish the
     * activity.
     */
    public class FullscreenClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.fullscreen) {
                detailPlayer.setOnlineStatu(isOnline);
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(activity, true, true);
            } else if (id == R.id.back || id == R.id.title) {
                activity.finish();
            }
        }
    }

}
