/*
 * Plays back a recorded live lesson: the video presenter loads an m3u8 playlist, PPT data, a
 * command ("order") file and IM data, and each load callback updates the loading message rows and
 * tries to start the player once RoomData reports it can play. During playback, GSY progress
 * events drive a timeline. Passed IM commands are posted for the chat, the play mode follows
 * command times, and a slice-based dictionary window narrows the command range. A PPT change
 * through the PositionListener callbacks rebuilds the page. Drawing commands become point lists
 * keyed "pptId_page" in RoomData's point map and are redrawn as colored paths on the presenter's
 * whiteboard layout.
 */
package com.pelvavex.module_playback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.mini.aop.aspect.LiveFinishAspect;
import com.pelvavex.module_playback.adapter.LoadingAdapter;
import com.pelvavex.module_playback.bean.AllOrderBean;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.KaiXueBean;
import com.pelvavex.module_playback.bean.LinePointBean;
import com.pelvavex.module_playback.bean.PPtDataBean;
import com.pelvavex.module_playback.bean.PlayLineUtils;
import com.pelvavex.module_playback.bean.RoomData;
import com.pelvavex.module_playback.bean.TimeOrderBean;
import com.pelvavex.module_playback.fragment.Chat_code_fragment;
import com.pelvavex.module_playback.video.LiveBackVideoPresenter;
import com.pelvavex.module_playback.view.PaintView;
import com.pelvavex.router.bean.ReplayBackTransmitBean;
import com.pelvavex.router.services.ActivityFinishService;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.event.ProgressTimeEvent;
import com.shuyu.gsyvideoplayer.event.onStartTrackingTouchEvent;
import com.shuyu.gsyvideoplayer.event.onStopTrackingTouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PlayModeChangedEvent;
import unnamed.ActivityComponent;
import unnamed.CmdListEvent;
import unnamed.M3u8DownloadedEvent;
import unnamed.BooleanHolder;
import unnamed.StartVideoEvent;
import unnamed.PlaybackStateManager;
import unnamed.ReplayView;
import unnamed.PositionListener;

/**
 * ARouter opens this screen at the given path. The activity also acts as its own PositionListener,
 * so dispatchPptCommand's decisions come back to onPositionRemoved and onPositionSelected here.
 */
@Route(path = "/PLAYBACK/LiveRoomReplayBackActivity", name = "直播回放")
public class LiveRoomReplayBackActivity extends BaseActivity implements ReplayView, PositionListener {

    @BindView(R2.id.video_fm)
    public FrameLayout videoFm;

    public LiveBackVideoPresenter videoPresenter;
    /**
     * Added into the chatFm container by a fragment transaction in initData.
     */
    public Chat_code_fragment chatFragment = new Chat_code_fragment();
    @BindView(R2.id.chatFm)
    public FrameLayout chatFm;

    @BindView(R2.id.messageRL)
    public RelativeLayout messageRL;

    @BindView(R2.id.messageRV)
    public RecyclerView messageRV;
    /**
     * Adapter over the messages list; row 0 is the connection status, row 1 the accumulated
     * progressText, row 2 the video loading status.
     */
    public LoadingAdapter loadingAdapter;
    public RoomData roomData;
    public Map<String, List<LinePointBean>> pointMap;
    /**
     * Index into the command list of the last command whose drawing has been applied;
     * onPositionRemoved applies commands after it up to the current one.
     */
    public int cmdIndex = 0;
    public PositionListener positionListener;
    public List<LinePointBean> linePoints = new ArrayList<>();
    public List<String> messages = new ArrayList<>();

    /**
     * Logged in initData and set back to true in onDestroy.
     */
    public static boolean debugFlag = true;
    /**
     * AspectJ static join point for the execution of onDestroy. It is built once in the static
     * initializer, and onDestroy turns it into a join point passed to LiveFinishAspect.
     */
    public static JoinPoint.StaticPart staticPart = null;
    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", LiveRoomReplayBackActivity.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.pelvavex.module_playback.LiveRoomReplayBackActivity", "", "", "", "void"), 0);
    }

    /**
     * Sets up the black status bar, a fresh RoomData, the chat fragment and the loading list, then
     * creates the presenter and starts loading. Playback itself starts only later from
     * startPlaybackIfReady.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.e(debugFlag);
        BarUtils.setStatusBarColor(this, Color.BLACK);
        BarUtils.setStatusBarLightMode(this, false);

        roomData = new RoomData();
        pointMap = roomData.getPointMap();
        //清除旧的播放数据
        PlayLineUtils.clearPlayOldData();

        //获取传入数据
        transmitBean = GsonUtils.fromJson(getIntent().getStringExtra("ReplayBackTransmitBean"), ReplayBackTransmitBean.class);
        roomData.setReplayBackTransmitBean(transmitBean);
        String cacheKey;
        // The cache key joins course and lesson ids for launches made through start(), e.g. course
        // "12" and lesson "7" give "12_7"; otherwise the video id is repeated on both sides of the
        // underscore.
        if (transmitBean.isFrom19()) {
            cacheKey = transmitBean.getCourseId() + "_" + transmitBean.getLessonId();
        } else {
            cacheKey = transmitBean.getVideoId() + "_" + transmitBean.getVideoId();
        }

        online = transmitBean.isOnline();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.chatFm, chatFragment)
                .commit();

        // Loaders later clear this list and rebuild it as a status row plus progressText, which
        // collects one numbered marker per finished load (1 m3u8, 2 PPT, 3 orders, 4 IM).
        messages.add("不停搜寻母星接口信号中…");
        progressText.append("超大文件搬运中…");
        messageRL.setVisibility(View.VISIBLE);
        initMessageList();
        // Besides the view, container, RoomData, online flag and cache key, the presenter takes a
        // numeric argument as it stands; loadPlayback starts the loads whose callbacks land in
        // this class.
        videoPresenter = new LiveBackVideoPresenter(this, videoFm, roomData, -55166116, transmitBean.isOnline(), cacheKey);
        videoPresenter.loadPlayback();
        // Registering itself means PPT decisions made in dispatchPptCommand are handled by this
        // activity's onPositionRemoved and onPositionSelected.
        setPositionListener(this);
    }

    public ReplayBackTransmitBean transmitBean;
    public boolean online;

    /**
     * Dictionary keys are slice times in seconds stored as strings, so the int is turned into a
     * string key; an entry that is absent or empty counts as missing, as do unloaded orders.
     */
    private boolean isDictionaryMissing(int nowTime) {
        return roomData.getAllOrderBean() == null
                || roomData.getCmdList() == null
                || roomData.getDictionaryList().get("" + nowTime) == null
                || roomData.getDictionaryList().get("" + nowTime).size() == 0;
    }

    /**
     * Converts milliseconds to whole seconds floored to a multiple of sliceSeconds, e.g. 12345 ms
     * with a 5-second slice gives 12, then 12 / 5 * 5 = 10. sliceSeconds must be nonzero; it stays
     * 1 until onOrderLoaded parses the real slice.
     */
    private int toSliceTime(int position) {
        return position / 1000 / sliceSeconds * sliceSeconds;
    }

    /**
     * A value of -1 makes progress events do nothing. It is set from a seek stop or
     * onPositionChanged, is also the lower bound for IM commands to post, and is reset to -1 in
     * onDestroy.
     */
    public int seekTime = -1;
    /**
     * Ensures startPlayer runs at most once, however many loaders call startPlaybackIfReady.
     */
    public boolean playbackStarted = false;
    public int sliceSeconds = 1;

    /**
     * Parallel lists filled in onOrderLoaded: the time and id of each command, at the same index
     * as the command list.
     */
    public List<Integer> cmdTimes = new ArrayList<>();
    public List<String> cmdIds = new ArrayList<>();

    /**
     * Every command time strictly before the position overwrites the mode, so the last passed one
     * wins: id "0" sets false, any other id sets true. For example, times [0, 5000, 9000] with ids
     * ["0","1","0"] at 6000 end with true. With no passed command the mode is left unchanged. The
     * change event is still posted on each call.
     */
    private void applyPlayMode(int currentPosition) {
        for (int i = 0; i < cmdTimes.size(); i++) {
            if (currentPosition > cmdTimes.get(i)) {
                if (cmdIds.get(i).equals("0")) {
                    PlaybackStateManager.getInstance().setPlayMode(false);
                } else {
                    PlaybackStateManager.getInstance().setPlayMode(true);
                }
            }
        }
        EventBus.getDefault().post(new PlayModeChangedEvent());
        // The container is resized only outside fullscreen.
        if (!videoPresenter.getPlayer().getIsFullscreen()) {
            resizeVideo();
        }
    }

    /**
     * Called after each load finishes. It does nothing until RoomData says it can play, then
     * starts the player once and adds the video loading row that startVideo later replaces.
     */
    private void startPlaybackIfReady() {
        if (playbackStarted) return;
        if (roomData.isCanPlay()) {
            playbackStarted = true;
            if (online) {
                videoPresenter.startPlayer(getFilesDir().getAbsolutePath() + "/playback.m3u8", roomData.getLessonTitle());
            } else {
                // Offline playback uses test.m3u8 beside the downloaded playlist, e.g.
                // "/sd/x/index.m3u8" becomes "/sd/x/test.m3u8".
                String  url = roomData.getM3u8Path().substring(0, roomData.getM3u8Path().lastIndexOf("/")) + "/test.m3u8";
                videoPresenter.startPlayer(url, roomData.getLessonTitle());
            }
            messages.add("视频数据奋力加载中(っ｀・ω・´)っ…");
            loadingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The last command's range is open-ended. Other ranges include both ends, so a position equal
     * to the next command's t matches the earlier command first, e.g. times 1000 and 2000 at
     * position 2000 give index 0.
     */
    private boolean isInCommandRange(int currentPosition, int nowIndex) {
        if (nowIndex == roomData.getCmdList().size() - 1) {
            return currentPosition >= Integer.parseInt(roomData.getCmdList().get(nowIndex).getT());
        } else {
            return currentPosition >= Integer.parseInt(roomData.getCmdList().get(nowIndex).getT())
                    && currentPosition <= Integer.parseInt(roomData.getCmdList().get(nowIndex + 1).getT());
        }
    }

    /**
     * Takes the first command whose range holds the position. A ppt equal to the stored one means
     * an incremental update through onPositionRemoved; a different ppt is stored and triggers a
     * full page rebuild through onPositionSelected. Callers clear the stored ppt before calling to
     * force the rebuild. A position before the first command matches nothing.
     */
    private void dispatchPptCommand(int currentPosition) {
        for (int i = 0; i < roomData.getCmdList().size(); i++) {
            if (isInCommandRange(currentPosition, i)) {
                String newPPtId = roomData.getCmdList().get(i).getPpt();
                if (newPPtId.equals(roomData.getPpt())) {
                    positionListener.onPositionRemoved(currentPosition);
                } else {
                    roomData.setPpt(newPPtId);
                    positionListener.onPositionSelected(currentPosition);
                }
                break;
            }
        }
    }

    /**
     * The window only moves once the slice time is at least |slice| seconds away from the stored
     * time, in either direction. A
     * slice time with no dictionary key clears the window, so later code sees no current command
     * range.
     */
    private void updateDictionaryWindow(int nowTime) {
        if (Math.abs(nowTime - roomData.getTime()) < Math.abs(Integer.parseInt(roomData.getAllOrderBean().getSlice()))) return;
        if (!roomData.getDicitionaryKeyList().contains(nowTime)) {
            roomData.setDictionaryTime(null);
            roomData.setOrderBeanList(null);
            return;
        }
        // Stores the dictionary entry [first, last] as the window and copies the commands from
        // first to last inclusive, e.g. an entry [3, 6] gives commands 3, 4, 5 and 6.
        roomData.setTime(nowTime);
        roomData.setDictionaryTime(roomData.getDictionaryList().get("" + nowTime));
        List<TimeOrderBean> timeOrderBeans = new ArrayList<>();
        for (int i = roomData.getDictionaryTime().get(0); i <= roomData.getDictionaryTime().get(1); i++) {
            timeOrderBeans.add(roomData.getCmdList().get(i));
        }
        roomData.setOrderBeanList(timeOrderBeans);
    }

    /**
     * IM commands already posted. The same growing list is sent in each CmdListEvent, and it is
     * cleared when a seek ends.
     */
    public List<IMDataBean.CmdBean> passedCmds = new ArrayList<>();

    /**
     * A command is posted when its t is at or after seekTime, strictly before the position, and
     * not yet in the list. Each new one posts an event carrying the whole list; imCmds is sorted
     * by t, so additions arrive in time order.
     */
    private void collectPassedCommands(int currentPosition) {
        for (int i = 0; i < imCmds.size(); i++) {
            IMDataBean.CmdBean command = imCmds.get(i);
            if (command.getT() >= seekTime && currentPosition > command.getT() && !passedCmds.contains(command)) {
                passedCmds.add(command);
                EventBus.getDefault().post(new CmdListEvent(passedCmds));
            }
        }
    }

    /**
     * Ignored until a seek position exists and while the user drags the seek bar. IM and play-mode
     * updates run on every other tick, while the dictionary window and PPT dispatch also need
     * loaded orders and a dictionary entry for the current slice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProgressTimeEvent(ProgressTimeEvent progressTimeEvent) {
        if (seekTime < 0) return;
        if (roomData.isSeeking()) return;

        int currentPos = progressTimeEvent.getCurrentTime();
        collectPassedCommands(currentPos);
        applyPlayMode(currentPos);

        int nowTime = toSliceTime(progressTimeEvent.getCurrentTime());
        if (isDictionaryMissing(nowTime)) return;

        updateDictionaryWindow(nowTime);
        dispatchPptCommand(progressTimeEvent.getCurrentTime());
    }

    /**
     * Collects the load markers; each loader shows it as the second message row.
     */
    public StringBuffer progressText = new StringBuffer();

    /**
     * Drawing touches views, so it goes through runOnUiThread, which runs at once when already on
     * the UI thread.
     */
    private void postDrawLines() {
        runOnUiThread(this::drawLinePoints);
    }

    /**
     * Same PPT, so only the commands between cmdIndex and the command at the position are applied.
     * The search starts at cmdIndex and needs t[i] <= position < t[i+1]. At the last index,
     * reading i+1 throws, and the catch maps that to the last index. For example, times [0, 1000,
     * 3000] with cmdIndex 0 at 3500 give index 2.
     */
    @Override
    public void onPositionRemoved(int currentPosition) {
        int currentIndex;
        try {
            currentIndex = -1;
            for (int i = cmdIndex; i < roomData.getCmdList().size(); i++) {
                if (currentPosition >= Integer.parseInt(roomData.getCmdList().get(i).getT())
                        && currentPosition < Integer.parseInt(roomData.getCmdList().get(i + 1).getT())) {
                    currentIndex = i;
                    break;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            currentIndex = roomData.getCmdList().size() - 1;
        }
        if (currentIndex < 0) return;
        // Command 0 is already applied by onPositionSelected when this ppt was selected.
        if (currentIndex == 0 && cmdIndex == 0) return;
        StringBuffer cmdBuffer = new StringBuffer();
        if (currentIndex == 0) {
            String cmdLine = roomData.getCmdList().get(0).getC();
            if (cmdLine.startsWith("B")) {
                cmdLine = cmdLine.replaceFirst("B", "");
            }
            parseCommands(cmdLine);
        } else {
            if (cmdIndex == currentIndex){
                return;
            }
            // Joins the commands after cmdIndex up to the current one as "^c1^c2", dropping a
            // leading "B" from each. cmdIndex advances before parsing, and the first "^" is then
            // removed.
            for (int i = cmdIndex + 1; i <= currentIndex; i++) {
                String cmdLine = roomData.getCmdList().get(i).getC();
                if (cmdLine.startsWith("B")) {
                    cmdLine = cmdLine.replaceFirst("B", "");
                }
                cmdBuffer.append("^" + cmdLine);
            }
            cmdIndex = currentIndex;
            cmdBuffer.replace(0, 1, "");
            parseCommands(cmdBuffer.toString());
        }
    }

    /**
     * The three ready hooks are run through runOnUiThread by the load callbacks; each refreshes
     * the rows and retries the start.
     */
    private void onPptReady() {
        loadingAdapter.notifyDataSetChanged();
        startPlaybackIfReady();
    }

    private void onOrderReady() {
        loadingAdapter.notifyDataSetChanged();
        startPlaybackIfReady();
    }

    private void onImReady() {
        loadingAdapter.notifyDataSetChanged();
        startPlaybackIfReady();
    }

    private void setPositionListener(PositionListener listener) {
        positionListener = listener;
    }

    /**
     * Empty or null input returns with no redraw. Otherwise each "^"-separated item is handled on
     * its own, so an exception in one item is printed and the rest still run, followed by a single
     * redraw.
     */
    private void parseCommands(String cmdLine) {
        if (TextUtils.isEmpty(cmdLine)) return;
        if (cmdLine.contains("^")) {
            String[] cmdItems = cmdLine.split("\\^");
            for (String item : cmdItems) {
                try {
                    handleCommand(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            try {
                handleCommand(cmdLine);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        postDrawLines();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on for the whole playback; the returned id is the layout to inflate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.playback_activity_liveroom;
    }

    /**
     * Marks the playlist as downloaded, rebuilds the rows as OK status plus progress text, and
     * retries the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(M3u8DownloadedEvent progressEvent) {
        roomData.setDownLoadM3u8Success(true);
        messages.clear();
        messages.add("不停搜寻母星接口信号中…OK");
        progressText.append(" 文件1.");
        messages.add(progressText.toString());
        loadingAdapter.notifyDataSetChanged();
        startPlaybackIfReady();
    }

    @Override
    public void onPause() {
        // The presenter is created in initData, so lifecycle forwarding checks it for null.
        if (videoPresenter != null) {
            videoPresenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (videoPresenter != null) {
            videoPresenter.onResume();
        }
        super.onResume();
    }

    /**
     * After a rotation the slide image and strokes are redrawn at the new size, and the passed IM
     * commands are posted again so the chat can render them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPresenter != null) {
            videoPresenter.onConfigurationChanged(newConfig);
        }
        showPptImage();
        postDrawLines();
        EventBus.getDefault().post(new CmdListEvent(passedCmds));
    }

    private void resizeVideo() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoFm.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // The height adds the player height to the values returned by the PPT and doc panel calls.
        layoutParams.height = videoPresenter.getPlayerHeight() + videoPresenter.showPptPanel() + videoPresenter.showDocPanel();
        videoFm.setLayoutParams(layoutParams);
    }

    private void initMessageList() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        messageRV.setLayoutManager(linearLayoutManager);
        // The adapter holds the same messages list, so later edits to it show after
        // notifyDataSetChanged.
        loadingAdapter = new LoadingAdapter(this, messages);
        messageRV.setAdapter(loadingAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVideo(StartVideoEvent startVideoEvent) {
        // Row 2 is the video loading row added in startPlaybackIfReady; it is replaced by the OK
        // or NO result, and the overlay hides only on success.
        if (messages.size() > 2) {
            messages.remove(2);
        }
        messages.add(startVideoEvent.isSuccess() ? "视频数据奋力加载中(っ｀・ω・´)っ…OK" : "视频数据奋力加载中(っ｀・ω・´)っ…NO");
        loadingAdapter.notifyDataSetChanged();
        messageRL.setVisibility(startVideoEvent.isSuccess()?View.GONE:View.VISIBLE);
    }

    /**
     * Splits a P command on commas and appends one point to the current "pptId_page" list,
     * creating the list on first use. Fields 4 and 5 are kept as strings, and field 6 is parsed as
     * a decimal int and stored in hex, e.g. "255" becomes "ff" and "-1" becomes "ffffffff". Field
     * 1 equal to "D" sets both boolean flags true.
     */
    private void addLinePoint(String linePoint) {
        String[] points = linePoint.split(",");
        List<LinePointBean> currentPoints = pointMap.get(roomData.getPptId() + "_" + roomData.getPage());
        if (currentPoints == null) {
            currentPoints = new ArrayList<>();
        }
        boolean isBroken = TextUtils.equals("D", points[1]);
        currentPoints.add(isBroken ? new LinePointBean(true, points[4], points[5], Integer.toHexString(Integer.parseInt(points[6])), true) :
                new LinePointBean(false, points[4], points[5], Integer.toHexString(Integer.parseInt(points[6])), false));
        pointMap.put(roomData.getPptId() + "_" + roomData.getPage(), currentPoints);
    }

    /**
     * Looks for the PPT entry matching the current pptId, and the last match wins. The page number
     * goes before the extension, splitting at the first dot: online, "img/slide.png" on page 3
     * becomes host + "img/slide3.png"; offline, only the file name after the last "/" is joined to
     * the SD path.
     */
    private void showPptImage() {
        if (roomData.getpPtDataBean() == null || roomData.getpPtDataBean().getData() == null) return;
        String iconUrl = null;
        for (PPtDataBean.DataBean dataBean : roomData.getpPtDataBean().getData()) {
            if (dataBean.getId().equals(roomData.getPptId())) {
                if (online) {
                    iconUrl = roomData.getPptHost() + dataBean.getTurl().split("\\.")[0] + roomData.getPage() + "." + dataBean.getTurl().split("\\.")[1];
                } else {
                    String rawUrl = dataBean.getTurl().substring(dataBean.getTurl().lastIndexOf("/") + 1);
                    iconUrl = roomData.getSdPath() + "/" + rawUrl.split("\\.")[0] + roomData.getPage() + "." + rawUrl.split("\\.")[1];
                }
            }
        }

        // A ppt value of "0:0" shows the bundled drawable in place of a slide image, even when a
        // URL was built.
        if ("0:0".equals(roomData.getPpt())) {
            videoPresenter.getSurfaceContainer().removeAllViews();
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.playback_shuiyin_s);
            videoPresenter.getSurfaceContainer().addView(imageView);
            return;
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            // Glide rejects a destroyed activity, so loading stops once the activity is gone.
            if (isDestroyed()) return;
            Glide.with(this)
                    .load(iconUrl)
                    .into(new CustomTarget() {

                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            showDrawable((Drawable) resource, transition);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        private void showDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            videoPresenter.getSurfaceContainer().removeAllViews();
                            ImageView imageView = new ImageView(LiveRoomReplayBackActivity.this);
                            imageView.setImageDrawable(resource);
                            videoPresenter.getSurfaceContainer().addView(imageView);
                        }
                    });
        }
    }

    /**
     * Rebuilds the whiteboard from the current page's points, whose coordinates are scaled from a
     * 1920x1080 space into a 16:9 layout. If the page has no list, addAll throws, the catch prints
     * it, and the board stays empty. For example, outside full window on a 1080-wide screen the
     * scale is 0.5625 and the height 607.
     */
    private void drawLinePoints() {
        try {
            videoPresenter.getWhiteBoardLayout().removeAllViews();
            List<LinePointBean> linePoints = new ArrayList<>();
            linePoints.addAll(roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()));
            if (linePoints.size() == 0) {
                return;
            }
            float dimension = 0f;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPresenter.getWhiteBoardLayout().getLayoutParams();
            boolean isFullWindow = videoPresenter.getPlayer().getCurrentPlayer().getFullWindowPlayer() != null;
            if (isFullWindow) {
                // 横屏全屏
                if (ScreenUtils.getAppScreenWidth() / ScreenUtils.getAppScreenHeight() > 1) {
                    dimension =(float) (ScreenUtils.getAppScreenHeight() / 1080.0);
                    layoutParams.width = ScreenUtils.getAppScreenHeight() * 16 / 9;
                    layoutParams.height = ScreenUtils.getAppScreenHeight();
                } else {
                    dimension =(float) (ScreenUtils.getAppScreenWidth() / 1920.0);
                    layoutParams.width = ScreenUtils.getAppScreenWidth();
                    layoutParams.height = ScreenUtils.getAppScreenWidth() * 9 / 16;
                }
            } else {
                dimension =(float) (ScreenUtils.getAppScreenWidth() / 1920.0);
                layoutParams.width = ScreenUtils.getAppScreenWidth();
                layoutParams.height = ScreenUtils.getAppScreenWidth() * 9 / 16;
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoPresenter.getWhiteBoardLayout().setLayoutParams(layoutParams);
            // Each color gets one Path. After a point whose getNotBreakPoint is false, the next
            // point starts a new subpath with moveTo instead of a line from the previous point.
            Map<String, Path> paths = new HashMap<>();
            PaintView paintView = new PaintView(this);
            boolean isDown = true;
            for (int i = 0; i < linePoints.size(); i++) {
                LinePointBean bean = linePoints.get(i);
                String pointColor = bean.getPointColor();
                Path path = paths.get(pointColor) == null ? new Path() : paths.get(pointColor);
                if (i == 0) {
                    path.moveTo(Float.parseFloat(bean.getXPoint()) * dimension, Float.parseFloat(bean.getYPoint()) * dimension);
                } else {
                    if (!isDown) {
                        path.moveTo(Float.parseFloat(bean.getXPoint()) * dimension, Float.parseFloat(bean.getYPoint()) * dimension);
                    } else {
                        path.lineTo(Float.parseFloat(bean.getXPoint()) * dimension, Float.parseFloat(bean.getYPoint()) * dimension);
                    }

                }
                isDown = bean.getNotBreakPoint();
                paths.put(pointColor, path);
            }
            paintView.setPaths(paths);
            videoPresenter.getWhiteBoardLayout().addView(paintView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the rows to a single connection status row showing OK or NO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolder boolValueEvent) {
        messages.clear();
        messages.add(boolValueEvent.isEnabled() ? "不停搜寻母星接口信号中…OK" : "不停搜寻母星接口信号中…NO");
        loadingAdapter.notifyDataSetChanged();
    }

    /**
     * On release, the seek position becomes the new lower bound for IM commands and the passed
     * list starts over. The window is recomputed, and the ppt is cleared so dispatch always
     * rebuilds the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seekTouch(onStopTrackingTouchEvent trackingTouchEvent) {
        roomData.setSeeking(false);
        seekTime = trackingTouchEvent.getCurrentTimePosition();
        passedCmds.clear();
        int nowTime = toSliceTime(trackingTouchEvent.getCurrentTimePosition());
        updateDictionaryWindow(nowTime);
        roomData.setPpt("");
        dispatchPptCommand(trackingTouchEvent.getCurrentTimePosition());
    }


    /**
     * While dragging, RoomData's seeking flag makes getProgressTimeEvent return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seekTouch(onStartTrackingTouchEvent trackingTouchEvent) {
        roomData.setSeeking(true);
    }

    /**
     * Finds the command index to resume from. A negative stored time gives 0. With no window, it
     * finds the first key above the slice and returns the last index of the previous key's entry,
     * e.g. keys [0, 10, 20] at slice 15 give the end of key 10's entry. A one-command window gives
     * its first index. Otherwise it scans t[i] <= position < t[i+1], using the last index when the
     * scan runs off the end.
     */
    private int findCommandIndex(int position) {
        int nowTime = toSliceTime(position);
        if (roomData.getTime() < 0) return 0;
        if (roomData.getOrderBeanList() == null) {
            for (int i = 0; i < roomData.getDicitionaryKeyList().size(); i++) {
                if (nowTime < roomData.getDicitionaryKeyList().get(i)) {
                    if (i == 0) return 0;
                    return roomData.getDictionaryList().get("" + roomData.getDicitionaryKeyList().get(i - 1)).get(1);
                }
            }
        }
        if (roomData.getOrderBeanList() != null && roomData.getOrderBeanList().size() == 1) {
            return roomData.getDictionaryTime().get(0);
        }
        try {
            for (int i = 0; i < roomData.getCmdList().size(); i++) {
                if (position >= Integer.parseInt(roomData.getCmdList().get(i).getT())
                        && position < Integer.parseInt(roomData.getCmdList().get(i + 1).getT())) {
                    return i;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return roomData.getCmdList().size() - 1;
        }
        return 0;
    }

    /**
     * The stored time is set even when updateDictionaryWindow kept the old window, and the ppt is
     * then cleared so dispatch rebuilds the page at this position.
     */
    @Override
    public void onPositionChanged(int currentPosition) {
        seekTime = currentPosition;
        int nowTime = toSliceTime(currentPosition);
        updateDictionaryWindow(nowTime);
        roomData.setTime(nowTime);
        cmdIndex = findCommandIndex(currentPosition);
        roomData.setPpt("");
        dispatchPptCommand(currentPosition);
    }

    @Override
    public void onPositionSelected(int currentPosition) {
        pointMap.clear();
        linePoints.clear();
        videoPresenter.getWhiteBoardLayout().removeAllViews();
        showPptImage();
        cmdIndex = findCommandIndex(currentPosition);
        loadPageCommands();
    }

    /**
     * Parses the string keys to ints and bubble-sorts them ascending, e.g. {"20","0","10"} gives
     * [0, 10, 20]. findCommandIndex depends on this order. A non-numeric key throws
     * NumberFormatException.
     */
    private void setDictionaryKeys(Map<String, List<Integer>> list) {
        List<Integer> sortedKeys = new ArrayList<>();
        for (String key : list.keySet()) {
            sortedKeys.add(Integer.parseInt(key));
        }
        for (int i = 0; i < sortedKeys.size(); i++) {
            for (int j = 0; j < sortedKeys.size() - i - 1; j++) {
                if (sortedKeys.get(j) > sortedKeys.get(j + 1)) {
                    int temp = sortedKeys.get(j);
                    sortedKeys.set(j, sortedKeys.get(j + 1));
                    sortedKeys.set(j + 1, temp);
                }
            }
        }
        roomData.setDicitionaryKeyList(sortedKeys);
    }

    @Override
    public void onOrderLoaded(AllOrderBean orderList) {
        roomData.setAllOrderBean(orderList);
        roomData.setCmdList(orderList.getCmd());
        roomData.setDictionaryList(orderList.getDictionary());
        roomData.setPageList(orderList.getPage());
        sliceSeconds = Integer.parseInt(orderList.getSlice());
        for (int i = 0; i < orderList.getCmd().size(); i++) {
            cmdTimes.add(Integer.parseInt(orderList.getCmd().get(i).getT()));
            cmdIds.add(orderList.getCmd().get(i).getI());
        }
        roomData.setDownLoadCmdDataSuccess(true);
        setDictionaryKeys(orderList.getDictionary());
        messages.clear();
        messages.add("不停搜寻母星接口信号中…OK");
        progressText.append(" 文件3.");
        messages.add(progressText.toString());
        runOnUiThread(this::onOrderReady);
    }

    public List<IMDataBean.CmdBean> imCmds = new ArrayList<>();

    @Override
    public void onImDataReceived(IMDataBean imdData) {
        messages.clear();
        messages.add("不停搜寻母星接口信号中…OK");
        progressText.append(" 文件4.");
        messages.add(progressText.toString());
        roomData.setDownLoadImDataSuccess(true);
        runOnUiThread(this::onImReady);

        // The ready hook is queued before the commands are stored; sorting ascending by t keeps
        // collectPassedCommands posting in time order.
        imCmds = imdData.getCmd();
        if (imCmds.size() > 0) {
            Collections.sort(imCmds, (command1, command2) -> command1.getT() - command2.getT());
        }

    }

    @Override
    public void onPptDataReceived(PPtDataBean pPtDataBean) {
        roomData.setpPtDataBean(pPtDataBean);
        roomData.setRequestPPt(true);
        messages.clear();
        messages.add("不停搜寻母星接口信号中…OK");
        progressText.append(" 文件2.");
        messages.add(progressText.toString());
        runOnUiThread(this::onPptReady);
    }

    /**
     * Page ranges map a ppt id to [first, last] command-index pairs. For the range holding
     * cmdIndex, this collects indexes from that range and every earlier one, each capped at
     * cmdIndex. For example, ranges [[0,3],[4,9]] with cmdIndex 6 give 0 to 6. If no range holds
     * cmdIndex, the empty result makes parseCommands return without drawing.
     */
    private void loadPageCommands() {
        StringBuffer pageCommands = new StringBuffer();
        String ppt = roomData.getCmdList().get(cmdIndex).getPpt();
        for (int i = 0; i < roomData.getPageList().get(ppt).size(); i++) {
            if (cmdIndex >= roomData.getPageList().get(ppt).get(i).get(0)
                    && cmdIndex <= roomData.getPageList().get(ppt).get(i).get(1)) {
                List<Integer> commandIndexes = new ArrayList<>();
                for (int j = 0; j <= i; j++) {
                    int range1 = roomData.getPageList().get(ppt).get(j).get(1);
                    int range2 = roomData.getPageList().get(ppt).get(j).get(0);
                    int loopEnd = Math.min(range1, cmdIndex);
                    while (range2 <= loopEnd) {
                        commandIndexes.add(range2);
                        range2 += 1;
                    }
                }
                for (int k = 0; k < commandIndexes.size(); k++) {
                    String cmdLine = roomData.getCmdList().get(commandIndexes.get(k)).getC();
                    if (cmdLine.startsWith("B")) {
                        cmdLine = cmdLine.replaceFirst("B", "");
                    }
                    pageCommands.append("^" + cmdLine);
                }
                pageCommands.replace(0, 1, "");
                break;
            }
        }
        parseCommands(pageCommands.toString());
    }

    /**
     * Dispatches on the first character. For P, each "^" item starting with P adds a point. For C,
     * the whiteboard is cleared and the point list keyed by fields 2 and 3 is dropped, e.g.
     * "C,x,12,3" removes "12_3". For B, the current page's points are cut back and redrawn.
     */
    private void handleCommand(String command) {
        if (command.substring(0, 1).equals("P".toUpperCase())) {
            String[] items = command.split("\\^");
            for (String item : items) {
                if (item.startsWith("P")) {
                    addLinePoint(item);
                }
            }
        } else if (command.substring(0, 1).equals("C".toUpperCase())) {
            videoPresenter.getWhiteBoardLayout().removeAllViews();
            String coreKey = command.split(",")[2] + "_" + command.split(",")[3];
            for (Iterator<Map.Entry<String, List<LinePointBean>>> iterator = roomData.getPointMap().entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, List<LinePointBean>> entry = iterator.next();
                if (entry.getKey().equals(coreKey)) {
                    iterator.remove();
                }
            }
        } else if (command.substring(0, 1).equals("B".toUpperCase())) {
            try {
                List<LinePointBean> list = new ArrayList<>();
                if (roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()) != null) {
                    // With more than 34 points, the scan walks back counting adjacent pairs whose
                    // isDown flags match and stops at 35 matches. With 40 same-flag points it
                    // stops at i = 5, keeping points 0 to 4. With 34 or fewer, the page gets an
                    // empty list.
                    if (roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()).size() > 34) {
                        List<LinePointBean> linePoints = roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage());
                        int lastCount = 0;
                        int i = linePoints.size() - 1;
                        for (; i > 0; i--) {
                            if (i >= 0) {
                                if (i - 1 >= 0 && linePoints.get(i).isDown() == linePoints.get(i - 1).isDown()) {
                                    lastCount++;
                                }
                                if (lastCount == 35) {
                                    break;
                                }
                            }
                        }
                        for (int j = 0; j <= Math.max(i - 1, 0); j++) {
                            list.add(linePoints.get(j));
                        }
                        // The last kept point is marked as a break so the next stroke starts with
                        // moveTo instead of joining it.
                        list.get(list.size() - 1).setNotBreakPoint(false);
                    } else {
                        roomData.getPointMap().put(roomData.getPptId() + "_" + roomData.getPage(), list);
                    }
                    roomData.getPointMap().put(roomData.getPptId() + "_" + roomData.getPage(), list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            postDrawLines();
        }
    }

    @Override
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this);
        try {
            if (videoPresenter != null) {
                videoPresenter.onDestroy();
            }
            seekTime = -1;
            debugFlag = true;
            if (TextUtils.equals(ConfigUtils.getFromId(), "8")) {
                KaiXueBean kaiXueBean = GsonUtils.fromJson(transmitBean.getVideoId(), KaiXueBean.class);
                long l = GSYVideoManager.instance().getMediaPlayer().getCurrentPosition() / 1000;
                try {
                    ActivityFinishService finishStudy = ARouter.getInstance().navigation(ActivityFinishService.class);
                    finishStudy.onLiveRoomReplayBackFinish(transmitBean.getVideoId(),kaiXueBean.getExtend(), l, roomData.isRoomOpen());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.equals(ConfigUtils.getFromId(), "28")) {
                long l = GSYVideoManager.instance().getMediaPlayer().getCurrentPosition() / 1000;
                try {
                    ActivityFinishService finishStudy = ARouter.getInstance().navigation(ActivityFinishService.class);
                    finishStudy.onLiveRoomReplayBackFinish(transmitBean.getVideoId(),null, l, roomData.isRoomOpen());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            PlaybackStateManager.getInstance().release();
            super.onDestroy();
        } finally {
            LiveFinishAspect aspectOf = LiveFinishAspect.aspectOf();
            aspectOf.onLiveFinish(joinPoint);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }


    /**
     * Empty or null ids become "". The bean is marked from19 so initData builds the course_lesson
     * cache key, and it is passed as a Gson string extra that initData parses back.
     */
    public static void start(String courseId, String lessonId, String productId, Context context, boolean isOnline) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(courseId)) courseId = "";
        if (TextUtils.isEmpty(lessonId)) lessonId = "";
        if (TextUtils.isEmpty(productId)) productId = "";
        ReplayBackTransmitBean transmitBean = new ReplayBackTransmitBean();
        transmitBean.setFrom19(true);
        transmitBean.setCourseId(courseId);
        transmitBean.setLessonId(lessonId);
        transmitBean.setInPack(productId);
        transmitBean.setOnline(isOnline);
        intent.putExtra("ReplayBackTransmitBean", GsonUtils.toJson(transmitBean));

        intent.setClass(context, LiveRoomReplayBackActivity.class);
        context.startActivity(intent);
    }
}
