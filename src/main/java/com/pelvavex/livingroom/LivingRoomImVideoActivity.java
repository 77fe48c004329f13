/*
 * Runs a live classroom screen: it parses the launch bean, asks the presenter for room data, and
 * answers presenter, IM and EventBus callbacks by arranging the player, PPT container and evaluate
 * panel for portrait or landscape. The LivingRoomData singleton holds shared room state, and its
 * room type must be set before any height, margin or stacking is applied, since those read the
 * type's sizes. Playback uses an IjkVideoView fed by setRate and buildPlayUri, with timed retries
 * after completion. Mic-queue state lives in the hand image's tag plus the onMic and micActive
 * flags, and finish tears everything down in order.
 */
package com.pelvavex.livingroom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.live.bean.PptInfoBean;
import com.pelvavex.itc_wx.live.bean.RobMicroBean;
import com.pelvavex.itc_wx.live.bean.RoomTypeEnum;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.itc_wx.live.moduler.ImManager;
import com.pelvavex.livingroom.bean.LessonParamsBean;
import com.pelvavex.livingroom.fragment.LandRoomFragment;
import com.pelvavex.livingroom.fragment.PortraitRoomFragment;
import com.pelvavex.livingroom.fragment.QuestionFragment;
import com.pelvavex.livingroom.fragment.VideoChatViewFragment;
import com.pelvavex.livingroom.model.ChatRoomDataModel;
import com.pelvavex.livingroom.modular.LivingAnswerModular;
import com.pelvavex.livingroom.modular.PasswordModular;
import com.pelvavex.livingroom.presenter.LivingRoomPresenter_P;
import com.pelvavex.livingroom.view.EvaluateView;
import com.pelvavex.mini.aop.aspect.LiveFinishAspect;
import com.pelvavex.router.bean.LivingRoomTransmitBean;
import com.pelvavex.router.services.ActivityFinishService;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.ijkPlayConfigure.media.IjkVideoView;

import unnamed.ConnectStatusEvent;
import unnamed.DialogHelper;
import unnamed.EnterRoomSuccessEvent;
import unnamed.ExitRoomEvent;
import unnamed.HintToast;
import unnamed.HttpRequests;
import unnamed.IMMessageListener;
import unnamed.IndexChangeListener;
import unnamed.LifecycleBinder;
import unnamed.LivingRoomCallback;
import unnamed.LivingRoomStateUtil;
import unnamed.LoginRequestEvent;
import unnamed.MicOrderEvent;
import unnamed.MicRequestEvent;
import unnamed.RoomOrientationEvent;
import unnamed.ShareSettings;
import unnamed.StringHolder;

/**
 * Subclasses supply the room views, room data handling, resource release, evaluate submission and
 * login navigation. This base class receives IM messages, index changes that mean a forced logout,
 * and presenter callbacks.
 */
public abstract class LivingRoomImVideoActivity extends BaseActivity implements IMMessageListener, IndexChangeListener, LivingRoomCallback {

    //直播Fragment
    public LandRoomFragment landFragment = new LandRoomFragment();
    /**
     * Both fragments are created with the activity. Only the portrait one is added in initData,
     * and the landscape one is added on the first call to switchToLandscape.
     */
    public PortraitRoomFragment portraitFragment = new PortraitRoomFragment();
    @BindView(R2.id.videoBg)
    public ImageView videoBg;//直播间状态背景 视频直播背景图
    @BindView(R2.id.evaluate)
    public FrameLayout evaluate;
    @BindView(R2.id.robMicroPhoneOrder)
    public TextView robMicroPhoneOrder;
    @BindView(R2.id.robMicroPhoneImg)
    public ImageView robMicroPhoneImg;
    @BindView(R2.id.blank_spark)
    public View blank_spark;
    @BindView(R2.id.blank_private)
    public View blank_private;
    @BindView(R2.id.robMicroPhoneRL)
    public RelativeLayout robMicroPhoneRL;
    @BindView(R2.id.living_bottom)
    public FrameLayout livingBottom;
    @BindView(R2.id.framelayout)
    public FrameLayout framelayout;
    @BindView(R2.id.password)
    public FrameLayout passwordFm;
    @BindView(R2.id.videoFm)
    public FrameLayout videoFm;
    /**
     * Obtained through ViewModelProviders in initData; IM message lists and entered-room info are
     * posted into its live data for the fragments.
     */
    public ChatRoomDataModel chatRoomModel;//IM通讯
    public abstract void initRoomViews();
    public abstract void setRoomData(LivingRoomData roomData);
    public LivingRoomData roomData;
    public LivingRoomTransmitBean transmitBean;
    public LivingRoomPresenter_P presenter;
    @BindView(R2.id.videoView)
    public IjkVideoView videoView;
    /**
     * Taken from ShareSettings in initData and cleared in finish. Its image, video and current
     * paths feed buildPlayUri, and its shareable flag selects the video-plus-PPT layouts.
     */
    public ShareSettings liveConfig;
    public ImManager liveModular;
    /**
     * URI currently given to the player. setRate compares it with pendingUri to choose between
     * switching source and resuming the same one, and reconnectVideo replays it.
     */
    public Uri playingUri;

    /**
     * Retry timer for playback after completion. It is always replaced together with reconnectTask
     * and cleared together with it by cancelReconnectTimers.
     */
    public Timer reconnectTimer;
    /**
     * Each tick compares itself with this field, so a tick from a replaced or cancelled task does
     * nothing.
     */
    public TimerTask reconnectTask;
    //请求权限码
    public static final int REQUEST_CODE_RECORD_AUDIO = 0x00000016;
    /**
     * The two codes differ so that onRequestPermissionsResult can tell the audio answer apart from
     * the camera answer.
     */
    public static final int REQUEST_CODE_CAMERA = 0x00000017;
    /**
     * Starts true, so the first status that cannot auto-login only clears it and triggers a new
     * auto-login. The next such status is treated as a forced logout. A successful login also
     * clears it.
     */
    public boolean autoLoginEnabled = true;//ImManager自动登录
    /**
     * Set just before the delayed finish in exitLivingRoom, so finish skips the exit report and
     * the mic release.
     */
    public boolean exiting = false;
    /**
     * Last isOnMicro value from updateRobMicroState. switchToPortrait reads it to decide whether
     * the hand button comes back.
     */
    public boolean robMicroEnabled = false;//默认抢麦未开启
    /**
     * True only while the user is queued for the mic but is not the speaker, as set in
     * updateRobMicroList.
     */
    public boolean micActive = false;
    /**
     * Number of retry ticks since the last successful prepare. It is capped at 10 and reset to 0
     * in onPrepared.
     */
    public int reconnectCount = 0;
    /**
     * URI computed by the latest setRate. It keeps its previous value when the room mode is
     * neither "0" nor "1".
     */
    public Uri pendingUri = null;//待播放地址
    /**
     * Whether the user was the speaker at the last list update. It is cleared by
     * resetRobMicroState and by any later update in which the user is listed but no longer
     * speaking.
     */
    public boolean onMic = false;
    public LivingAnswerModular answerModular;
    public AudioManager audioManager;
    /**
     * Registered for IM online status in onConnect and unregistered in onDestroy.
     */
    public Observer<StatusCode> loginStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            // For statuses that still allow auto-login: a successful login re-enters the chat room
            // and stops reconnecting; INVALID or UNLOGIN post a connecting event and fall through
            // to a new auto-login; any other status is ignored.
            if (!statusCode.wontAutoLogin()) {
                if (statusCode.equals(StatusCode.LOGINED)) {//ImManager登录成功
                    liveModular.enterChatRoom();//重新进入聊天室
                    EventBus.getDefault().post(new ConnectStatusEvent("success"));
                    autoLoginEnabled = false;
                    liveModular.cancelReconnectTimer();
                    return;
                } else if (statusCode.equals(StatusCode.INVALID) || statusCode.equals(StatusCode.UNLOGIN)) {//ImManager未登录，IM登录中
                    EventBus.getDefault().post(new ConnectStatusEvent("connecting"));
                } else {
                    return;
                }
            } else {//自动登录失败
                // The first status that cannot auto-login only spends the flag and retries below.
                // Any later one is handled as a forced logout through onIndexChanged, using the
                // status value.
                if (autoLoginEnabled) {
                    autoLoginEnabled = false;
                } else {
                    onIndexChanged(statusCode.getValue());//统一处理各种顶掉下线情况
                    return;
                }
            }
            // Reached only for INVALID or UNLOGIN, and for the first status that cannot
            // auto-login; both start a fresh auto-login.
            releaseModular();
        }
    };
    /**
     * Static, so it is shared across instances. onPasswordRequired appends progress lines to it,
     * and finish empties it.
     */
    public static List<String> statusMessages;//房间状态信息
    /**
     * Join point for onDestroy, built once in the static block. onDestroy pairs it with this
     * instance and passes it to the finish aspect.
     */
    public static JoinPoint.StaticPart ON_DESTROY_STATIC_PART;

    static {
        initJoinPoints();
        statusMessages = new ArrayList<>();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", LivingRoomImVideoActivity.class);
        ON_DESTROY_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.pelvavex.livingroom.LivingRoomImVideoActivity", "", "", "", "void"), 0);

    }

    /**
     * roomData must be fetched before parseTransmitBean, which writes the room id into it. The
     * presenter is created for this activity before it is asked for room data with the parsed
     * bean. The player libraries are loaded before initVideoListeners attaches to videoView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this,false);
        BarUtils.setStatusBarColor(this, Color.BLACK);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initRoomViews();
        // commitAllowingStateLoss lets the transaction commit even if state has already been
        // saved, at the risk of losing it on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout,portraitFragment).commitAllowingStateLoss();
        roomData = LivingRoomData.getInstance();
        parseTransmitBean();
        presenter = LivingRoomPresenter_P.getInstance(this);
        presenter.requestRoomData(transmitBean);
        liveConfig = ShareSettings.getInstance();
        // Profiling begins here and ends in releasePlayer; the error listener begins it again
        // before each reconnect.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        answerModular = new LivingAnswerModular(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        liveModular = ImManager.getInstance();
        initVideoListeners();
        chatRoomModel = ViewModelProviders.of(this).get(ChatRoomDataModel.class);
        ImManager.getInstance().observeIMMessages(this);//监听IM消息
    }
    /**
     * Expects the intent extras to hold the bean as JSON under the key LivingRoomTransmitBean.
     * When isFrom19 is true, the room id is the living room id. Otherwise the accid and token are
     * saved for IM login, and the lesson id becomes the room id.
     */
    private void parseTransmitBean () {
        String livingInfoString = getIntent().getExtras().getString("LivingRoomTransmitBean");
        transmitBean = GsonUtils.fromJson(livingInfoString, LivingRoomTransmitBean.class);
        if(transmitBean.isFrom19()){
            roomData.setLivingRoomId(transmitBean.getLivingRoomID());//直播房间id
        }else {
            ImManager.saveAccid(transmitBean.getAccId());
            ImManager.saveToken(transmitBean.getToken());
            roomData.setLivingRoomId(transmitBean.getLessonId());//直播房间id
        }
    }

    /**
     * 申请音视频权限
     */
    private void requestAvPermissions(){
        // The portrait height is applied first. The camera is requested right away only if audio
        // is already granted. Otherwise onRequestPermissionsResult asks for the camera once the
        // audio answer arrives.
        setPortraitHeight();
        boolean firstGranted = requestPermission(Manifest.permission.RECORD_AUDIO, REQUEST_CODE_RECORD_AUDIO);
        if (firstGranted) {
            String secondPermissionGranted = Manifest.permission.CAMERA;
            requestPermission(secondPermissionGranted, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * 申请权限，已授予时返回true
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean requestPermission(String permission, int requestCode) {
        // Below Android M, permissions are granted at install, so this returns true. From M on, a
        // missing permission starts the system prompt and returns false; the answer arrives later
        // in onRequestPermissionsResult.
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {permission};
            requestPermissions(permissions, requestCode);
            return  false;
        }
        return true;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 录音权限处理后继续申请相机权限
        if(requestCode == REQUEST_CODE_RECORD_AUDIO){
            // The camera request follows whatever the audio answer was. Any other request code,
            // including the camera one, ends the chain here.
            String secondPermissionGranted = android.Manifest.permission.CAMERA;
            requestPermission(secondPermissionGranted, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Plain checks with no prompt; requestRobMicroPermissions needs both to be true before asking
     * the presenter for the mic.
     */
    public boolean hasRecordAudioPermission() {
        return checkPermissionGranted(android.Manifest.permission.RECORD_AUDIO);
    }

    public boolean hasCameraPermission() {
        return checkPermissionGranted(android.Manifest.permission.CAMERA);
    }

    private boolean checkPermissionGranted(String permission) {
        boolean hasPermission = ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.livingroom_activity_living_room;
    }

    /**
     * Tapping the video frame turns off video mode in the fragment that matches the current
     * orientation.
     */
    @OnClick({R2.id.videoFm, R2.id.robMicroPhoneImg})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.videoFm) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitFragment.setVideoMode(false);
            } else {
                landFragment.setVideoMode(false);
            }
        } else if (id == R.id.robMicroPhoneImg) {
            // A null tag means no mic list has been applied yet. updateRobMicroList sets true when
            // the user's uc is in the list and false otherwise, and resetRobMicroState sets false.
            if (robMicroPhoneImg.getTag() == null) {
                // Page index 1 only shows the queue-full hint. Otherwise a sticky mic request
                // event is posted before the permission check, which calls presenter.robMicroPhone
                // only when both permissions are held.
                if (roomData.getPageIndex() == 1) {
                    new HintToast("麦序队列已满，请等待下次抢麦");
                } else {
                    EventBus.getDefault().postSticky(new MicRequestEvent());
                    requestRobMicroPermissions();//上麦权限校验
                }
            } else {
                // A true tag covers both the speaking and the queued state, so either way the user
                // is asked to confirm leaving the mic. The key listener returns false, so keys
                // keep their default dialog handling.
                if ((boolean) robMicroPhoneImg.getTag()) {
                    //已经上麦
                    new DialogHelper().showMicrophoneDialog(this, "确定要下麦吗？", this::handleMicOffConfirm,
                            (dialog, keyCode, event) -> {
                                return false;
                            });
                } else {
                    //麦序
                    if (roomData.getPageIndex() == 1) {
                        new HintToast("麦序队列已满，请等待下次抢麦");
                    } else {
                        EventBus.getDefault().postSticky(new MicRequestEvent());
                        requestRobMicroPermissions();//上麦权限校验
                    }
                }
            }
        }
    }

    /**
     * Receives the dialog choice; only a confirm asks the presenter to remove the user from the
     * mic list.
     */
    private void handleMicOffConfirm(boolean v) {
        if (v) {
            presenter.offMicroPhoneList();
        }
    }

    /**
     * 抢麦权限申请
     */
    public void requestRobMicroPermissions(){
        // Nothing is requested here. Without both permissions the user is shown a dialog leading
        // to the app settings page.
        if (hasRecordAudioPermission() && hasCameraPermission()) {
            presenter.robMicroPhone();
        } else {
            new DialogHelper().showMicrophoneDialogWithTitle(this,
                    "请检查手机设置中示例课堂的\n相机和麦克风使用权限",
                    "立即设置", this::openAppSettings,
                    (dialog, keyCode, event) -> {
                        // The listener consumes every key, and only a first back press, not a
                        // repeat, dismisses the dialog.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            dialog.dismiss();
                        }
                        return true;
                    });
        }
    }

    /**
     * Runs only when the dialog reports confirm. It opens the system details screen for this
     * package so the user can grant permissions there.
     */
    private void openAppSettings(boolean v) {
        if (v) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            startActivity(intent);
        }
    }

    public boolean isMicActive() {
        return micActive;
    }

    /**
     * Also used by loginStatusObserver for repeated failures; the number is appended in
     * parentheses to the exit reason shown to the user.
     */
    @Override
    public void onIndexChanged(int index) {
        exitLivingRoom(new ExitRoomEvent("账号在异地登陆(" + index + ")"));
    }

    /**
     * The exit is reported and the mic released only when no forced exit is under way. Teardown
     * then runs the subclass cleanup, presenter, player and shared settings. The finish
     * notifications read transmitBean and roomData's finished flag, so they come before
     * roomData.reset.
     */
    @Override
    public void finish() {
        if (!exiting) {
            reportExit();
            presenter.offMicroPhoneList();
        }
        releaseRoomResources();
        presenter.onDestroy();
        releasePlayer();
        ShareSettings.getInstance().clearInstance();
        // For from-id "8" and "28", a finish service obtained through ARouter is given the cid and
        // whether the room finished. With "8", the cid is also parsed as LessonParamsBean and its
        // extend field is passed along. A failure inside the service call is only printed.
        if (TextUtils.equals(ConfigUtils.getFromId(), "8")) {
            LessonParamsBean cid = GsonUtils.fromJson(transmitBean.getCid(), LessonParamsBean.class);
            try {
                ARouter.getInstance().navigation(ActivityFinishService.class).onLivingRoomFinish(transmitBean.getCid(), cid.getExtend(), roomData.isFinished());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.equals(ConfigUtils.getFromId(), "28")) {
            try {
                ARouter.getInstance().navigation(ActivityFinishService.class).onLivingRoomFinish(transmitBean.getCid(), null, roomData.isFinished());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The room data singleton, the static status list and the saved IM login info outlive this
        // activity, so they are cleared before super.finish.
        roomData.reset();
        statusMessages.clear();//清空消息提示列表
        ImManager.clearLoginInfo();//清空ImManager登录信息
        super.finish();
    }
    /**
     * Starts a new IM auto-login; only loginStatusObserver calls it.
     */
    private void releaseModular() {
        liveModular.autoLogin();
    }
    /**
     * Subclass hook that runs first in finish's teardown, before the presenter and the player are
     * released.
     */
    public abstract void releaseRoomResources();


    public abstract void sendEvaluate(String score, String option);
    /**
     * 上传退出聊天室信息
     */
    public void reportExit() {
        // Posts a fixed form with the app version name. The response body is only logged, and
        // errors and completion are ignored. The request is composed with LifecycleBinder for this
        // activity.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("php_new_vs", "2");
        builder.add("type", "10");
        builder.add("v", AppUtils.getAppVersionName());
        HttpRequests.postFormBody(this, builder).compose(LifecycleBinder.bindLifecycle(this)).subscribe(new io.reactivex.Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // ResponseBody.string reads the whole body and closes it, so it can be called
                    // only once.
                    BuglyLog.e("退出聊天室:", "====" + body.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the reason at once and finishes two seconds later. Both isFinishing checks stop a
     * second event, or a finish that happened in the meantime, from finishing twice. exiting is
     * set first, so finish skips the exit report and the mic release.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLivingRoom(ExitRoomEvent event) {
        if (!isFinishing()) {
            new HintToast(event.getReason());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        exiting = true;
                        finish();
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void updateRobMicroState(String micro, boolean isOnMicro) {
        // Stored before the UI post, so switchToPortrait can later restore the hand button from
        // it.
        robMicroEnabled = isOnMicro;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The views may be unbound. While the user is on the mic list, the hand shows
                    // only if mic is not enabled in the room data. Off the list, the order label
                    // is cleared and both views are hidden.
                    if (robMicroPhoneOrder != null && robMicroPhoneImg != null) {
                        if (isOnMicro) {
                            if (!roomData.isMicEnabled()) {
                                robMicroPhoneImg.setVisibility(View.VISIBLE);
                            } else {
                                robMicroPhoneImg.setVisibility(View.GONE);
                            }
                        } else {
                            robMicroPhoneOrder.setVisibility(View.GONE);
                            robMicroPhoneOrder.setText("");
                            robMicroPhoneImg.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception  e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void updateRobMicroList(List<RobMicroBean> micros, String micro) {
        // Searches the list in order for the user's uc. Every entry before a match posts a
        // not-in-list update. The match's own post comes later, and posts run in order, so the
        // match decides the final state. A sticky order event is posted first in every case.
        try {
            EventBus.getDefault().postSticky(new MicOrderEvent());
            // A null or empty list means there is no queue: the label is cleared, the tag becomes
            // false and the idle hand image is shown.
            if (micros == null || micros.size() == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        robMicroPhoneOrder.setVisibility(View.GONE);
                        robMicroPhoneOrder.setText("");
                        robMicroPhoneImg.setTag(false);
                        robMicroPhoneImg.setImageDrawable(getResources().getDrawable(R.drawable.livingroom_live_hand_a));
                    }
                });
                return;
            }
            for (int i = 0; i < micros.size(); i++) {
                if (TextUtils.equals(roomData.getUc(), micros.get(i).getUc())) {
                    int finalI = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            robMicroPhoneImg.setTag(true);
                            // When the user is the current speaker, landscape is left for
                            // portrait, the queue label is cleared and the speaking hand image is
                            // shown. The rest of the runnable is skipped, so onMic stays true.
                            if (LivingRoomStateUtil.isCurrentSpeaker(roomData)) {
                                //上麦状态
                                onMic = true;
                                if (landFragment != null && landFragment.isVisible()) {
                                    landFragment.returnToPortrait();
                                }
                                micActive = false;
                                robMicroPhoneOrder.setVisibility(View.GONE);
                                robMicroPhoneOrder.setText("");
                                robMicroPhoneImg.setImageDrawable(getResources().getDrawable(R.drawable.livingroom_live_hand_c));
                                return;
                            }
                            micActive = false;
                            // Coming from the speaking state, the label stays hidden. Otherwise
                            // the 1-based position is shown unless mic is enabled: index 0 shows
                            // 第1名 and index 2 shows 第3名. onMic is cleared either way, so the next
                            // update of a listed non-speaker counts as queued.
                            if(onMic){
                                robMicroPhoneOrder.setVisibility(View.GONE);
                                robMicroPhoneOrder.setText("");
                                micActive = false;
                            }else {
                                //未上麦状态，抢麦按钮显示，麦序显示
                                if (roomData.isMicEnabled()) {
                                    robMicroPhoneOrder.setVisibility(View.GONE);
                                } else {
                                    robMicroPhoneOrder.setVisibility(View.VISIBLE);
                                }
                                robMicroPhoneOrder.setText(roomData.isMicEnabled() ? "" : "第" + (finalI + 1) + "名");
                                micActive = true;
                            }
                            onMic = false;
                            robMicroPhoneImg.setImageDrawable(getResources().getDrawable(R.drawable.livingroom_live_hand_b));
                        }
                    });
                    // Stops at the first match, so later entries cannot post a not-in-list update
                    // over it.
                    break;
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Used for each entry before a match and for a list without the user.
                            // A micro value of "0" picks the idle hand and any other value picks
                            // the alternate hand; both clear the tag and the label.
                            if (TextUtils.equals("0", micro)) {
                                robMicroPhoneOrder.setVisibility(View.GONE);
                                robMicroPhoneOrder.setText("");
                                robMicroPhoneImg.setTag(false);
                                robMicroPhoneImg.setImageDrawable(getResources().getDrawable(R.drawable.livingroom_live_hand_a));
                            } else {
                                robMicroPhoneOrder.setVisibility(View.GONE);
                                robMicroPhoneOrder.setText("");
                                robMicroPhoneImg.setTag(false);
                                robMicroPhoneImg.setImageDrawable(getResources().getDrawable(R.drawable.livingroom_live_hand_b1));
                            }
                        }
                    });
                }
            }
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateImMessages(List<IMMessage> imMessages) {
        // postValue accepts the list from any thread, and observers of the chat model receive it
        // on the main thread.
        chatRoomModel.getMessageLiveData().postValue(imMessages);
    }

    @Override
    public void onChatMessage(String data) {
        // Routed by orientation: portrait updates the chat text, and any other orientation passes
        // the text to the land fragment's showError.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitFragment.updateChatText(data);
        } else {
            landFragment.showError(data);
        }
    }

    @Override
    public void showChangeLineToast() {
        runOnUiThread(() -> {
            // Built on the UI thread from the application context with a custom layout, and
            // centered on screen.
            Toast toast = new Toast(Utils.getApp());
            toast.setView(View.inflate(Utils.getApp(), R.layout.livingroom_changline_toast, null));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    /**
     * The container is made visible on every call, but a view is added only when it is empty, so
     * repeated calls keep a single panel. Portrait passes orientation 0 and landscape passes 1.
     */
    public void showEvaluateView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    evaluate.setVisibility(View.VISIBLE);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (evaluate.getChildCount() != 0) return;
                        evaluate.addView(createEvaluateView(0));
                    } else {
                        if (evaluate.getChildCount() != 0) return;
                        evaluate.addView(createEvaluateView(1));
                    }
                } catch (Exception  e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // In portrait, back leaves the room through finish. In landscape it only switches the
        // layout back to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        } else {
            switchToPortrait();
        }
    }

    @Override
    public void refreshRoomLayout() {
        runOnUiThread(() -> updateLayoutForOrientation());
    }

    /**
     * Posts the mode and mic flag, then picks the room type from the mode and the current
     * orientation. Mode "0" picks a PPT type and "1" a video type; any other mode leaves the type
     * unchanged. Finally the stream restarts at the room rate unless ShareSettings bypasses the
     * check.
     */
    private void updateLayoutForOrientation() {
        try {
            EventBus.getDefault().post(new RoomOrientationEvent(roomData.getMode(), roomData.getIsJinMai()));
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                switch (roomData.getMode()) {
                    case "0"://缺省
                        layoutPortraitPpt(true);
                        break;
                    case "1"://视频直播
                        layoutVideoMode(true);
                        break;
                }
                PortraitRoomFragment currentPortraitFragment = portraitFragment;

                // When portrait display is enabled, the fragment height follows the new type. The
                // video is resized and moved below the PPT area only if its measured width differs
                // from the type's video width.
                if (currentPortraitFragment != null && PortraitRoomFragment.isPortraitEnabled) {
                    setPortraitHeight();
                    currentPortraitFragment.setVideoMode(true);

                    // 检查视频视图宽度是否与预期宽度不同
                    if (videoView != null && videoView.getMeasuredWidth() != (roomData.getRoomType().getVideoWidth())) {
                        setViewLayout(
                                videoView,
                                roomData.getRoomType().getVideoWidth(),
                                roomData.getRoomType().getVideoHeight(),
                                0, roomData.getRoomType().getPPtHeight(), 0, 0
                        );
                    }
                    currentPortraitFragment.refreshLayout();
                }

            } else {
                // 当屏幕不是竖屏时，隐藏 robMicroPhoneImg
                robMicroPhoneImg.setVisibility(View.GONE);

                switch (roomData.getMode()) {
                    case "0":
                        // 缺省
                        layoutPortraitPpt(false);
                        break;
                    case "1":
                        // 视频直播
                        layoutVideoMode(false);
                        break;
                }
                LandRoomFragment currentLandFragment = landFragment;

                // 设置横屏 fragment
                if (currentLandFragment != null) {
                    currentLandFragment.setVideoMode(true);

                    (this).setVideoPosition("bottom");
                    currentLandFragment.showLoading();
                }
            }
            if (!ShareSettings.getInstance().isBypassCheck()) {
                setRate(roomData.getRate());
            }
        } catch (Exception  exception) {
            exception.printStackTrace();
        }
    }

    private void layoutPortraitPpt(boolean isPortrait) {
        if (isPortrait) {
            switchToPortraitPpt();  // 调用竖屏 PPT 切换方法
        } else {
            switchToLandPpt();  // 调用横屏 PPT 切换方法
        }
    }

    private void layoutVideoMode(boolean isPortrait) {
        if (isPortrait) {
            switchToPortraitVideo();  // 调用竖屏视频切换方法
        } else {
            switchToLandVideo();  // 调用横屏视频切换方法
        }
    }

    /**
     * Shareable rooms raise the fragment container and then raise the video above it; otherwise
     * only the container is raised. The evaluate panel is raised last, so it stays above both.
     */
    private void switchToLandPpt() {
        if (liveConfig.isShareable()) {
            roomData.setRoomType(RoomTypeEnum.ROOM_LAND_VIDEO_PPT);

            framelayout.bringToFront();
            framelayout.getParent().bringChildToFront(videoView);
        } else {
            roomData.setRoomType(RoomTypeEnum.ROOM_LAND_PPT);  // PPT模式
            framelayout.bringToFront();
        }
        framelayout.getParent().bringChildToFront(evaluate);
    }

    /**
     * The stacking order is video, then the fragment container, then the evaluate panel, so the
     * controls and the panel overlay the video.
     */
    private void switchToLandVideo() {
        roomData.setRoomType(RoomTypeEnum.ROOM_LAND_VIDEO);  // 视频模式
        videoView.bringToFront();
        videoView.getParent().bringChildToFront(framelayout);
        videoView.getParent().bringChildToFront(evaluate);
    }
    /**
     * Only the room type changes here; sizes come afterwards from setPortraitHeight or
     * setupPortraitLayout.
     */
    private void switchToPortraitPpt() {
        if (liveConfig.isShareable()) {
            roomData.setRoomType(RoomTypeEnum.ROOM_PORTRAIT_VIDEO_PPT);
        } else {
            roomData.setRoomType(RoomTypeEnum.ROOM_PORTRAIT_PPT);  // PPT模式
        }
    }
    private void switchToPortraitVideo() {
        roomData.setRoomType(RoomTypeEnum.ROOM_PORTRAIT_VIDEO);  // 视频模式
    }

    /**
     * Each case reads sizes from the current type, so the type must be set first. Plain PPT and
     * video types use computePortraitHeight, which may add an announcement strip. The combined
     * type adds PPT and video heights. Landscape types are only logged, and the height stays as it
     * was.
     */
    public void setPortraitHeight(){
        switch (roomData.getRoomType()) {
            case ROOM_PORTRAIT_PPT:
            case ROOM_PORTRAIT_VIDEO:
                portraitFragment.setHeight(computePortraitHeight());
                break;
            case ROOM_PORTRAIT_VIDEO_PPT:
                portraitFragment.setHeight(roomData.getRoomType().getPPtHeight() + roomData.getRoomType().getVideoHeight());
                break;
            default:
                BuglyLog.e("房间模式","竖屏模式错误");
                break;
        }
    }

    /**
     * The announcement comes from "text" when that is non-empty and not the literal "null";
     * otherwise from data.newtext. Invalid JSON leaves it empty. With auto-play and text, 35dp is
     * added: a 600 px PPT and a 400 px video give 1000 px plus 35dp in pixels.
     */
    private int computePortraitHeight() {
        int h;
        String gonggao = "";
        try {
            if (!TextUtils.isEmpty(roomData.getGongGao())) {
                JSONObject jsonObject = new JSONObject(roomData.getGongGao());
                String text = jsonObject.optString("text");
                if (!TextUtils.isEmpty(text) && !text.equals("null")) {
                    gonggao = text;
                } else if (jsonObject.has("data")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String text1 = jsonObject1.optString("newtext");
                    if (!TextUtils.isEmpty(text1)) {
                        gonggao = jsonObject.getJSONObject("data").optString("newtext");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (roomData.isAutoPlay() && !TextUtils.isEmpty(gonggao)) {
            h=roomData.getRoomType().getPPtHeight() + roomData.getRoomType().getVideoHeight()+ ConvertUtils.dp2px(35.0f);
        }else{
            h=roomData.getRoomType().getPPtHeight() + roomData.getRoomType().getVideoHeight();
        }
        return h;
    }

    /**
     * Picks the portrait type from the current type. Land video-plus-PPT stays combined, land
     * video becomes portrait video, and every other type becomes portrait PPT. The hand shows only
     * if the user is on the mic list and mic is not enabled, and an empty order label stays
     * hidden.
     */
    public void switchToPortrait() {
        BarUtils.setStatusBarVisibility(this, true);
        try {

            switch (roomData.getRoomType()) {
                case ROOM_LAND_VIDEO_PPT:
                    if (robMicroEnabled) {
                        if (!roomData.isMicEnabled()) {
                            robMicroPhoneImg.setVisibility(View.VISIBLE);
                        } else {
                            robMicroPhoneImg.setVisibility(View.GONE);
                        }
                    } else {
                        robMicroPhoneImg.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(robMicroPhoneOrder.getText().toString())) {
                        robMicroPhoneOrder.setVisibility(View.GONE);
                        robMicroPhoneOrder.setText("");
                    } else {
                        if (!roomData.isMicEnabled()) {
                            robMicroPhoneOrder.setVisibility(View.VISIBLE);
                        } else {
                            robMicroPhoneOrder.setVisibility(View.GONE);
                            robMicroPhoneOrder.setText("");
                        }
                    }
                    roomData.setRoomType(RoomTypeEnum.ROOM_PORTRAIT_VIDEO_PPT);
                    portraitFragment.setHeight(roomData.getRoomType().getPPtHeight() + roomData.getRoomType().getVideoHeight());
                    break;
                default:
                    if (robMicroEnabled) {
                        if (!roomData.isMicEnabled()) {
                            robMicroPhoneImg.setVisibility(View.VISIBLE);
                        } else {
                            robMicroPhoneImg.setVisibility(View.GONE);
                        }
                    } else {
                        robMicroPhoneImg.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(robMicroPhoneOrder.getText().toString())) {
                        robMicroPhoneOrder.setVisibility(View.GONE);
                        robMicroPhoneOrder.setText("");
                    } else {
                        if (!roomData.isMicEnabled()) {
                            robMicroPhoneOrder.setVisibility(View.VISIBLE);
                        } else {
                            robMicroPhoneOrder.setVisibility(View.GONE);
                            robMicroPhoneOrder.setText("");
                        }
                    }

                    //有公告，公告显示高度
                    roomData.setRoomType(RoomTypeEnum.ROOM_PORTRAIT_PPT);
                    // The PPT height gets the 35dp announcement strip only when auto-play is on
                    // and the announcement text is non-empty.
                    if (roomData.isAutoPlay() && !TextUtils.isEmpty(toRichText(roomData.getGongGao()))) {
                        portraitFragment.setHeight(roomData.getRoomType().getPPtHeight() + ConvertUtils.dp2px(35));
                    } else {
                        portraitFragment.setHeight(roomData.getRoomType().getPPtHeight());
                    }
                    break;
                // This case still matches directly even though it is written after default; the
                // order only matters for fall-through, and default ends with break.
                case ROOM_LAND_VIDEO:
                    robMicroPhoneImg.setVisibility(View.GONE);
                    roomData.setRoomType(RoomTypeEnum.ROOM_PORTRAIT_VIDEO);
                    if (roomData.isAutoPlay() && !TextUtils.isEmpty(toRichText(roomData.getGongGao()))) {
                        portraitFragment.setHeight(roomData.getRoomType().getVideoHeight() + ConvertUtils.dp2px(35));
                    } else {
                        portraitFragment.setHeight(roomData.getRoomType().getVideoHeight());
                    }
                    break;
            }
            // The container, evaluate panel, bottom bar, blank views and mic area are raised in
            // this order, so the mic area ends on top and both blank views are then hidden.
            portraitFragment.setVideoMode(true);
            framelayout.getParent().bringChildToFront(framelayout);
            framelayout.getParent().bringChildToFront(evaluate);
            framelayout.getParent().bringChildToFront(livingBottom);
            framelayout.getParent().bringChildToFront(blank_spark);
            framelayout.getParent().bringChildToFront(blank_private);
            framelayout.getParent().bringChildToFront(robMicroPhoneRL);
            blank_spark.setVisibility(View.GONE);
            blank_private.setVisibility(View.GONE);

            (this).setVideoPosition("top");

            // Hides the land fragment and shows the portrait one, then requests portrait
            // orientation. Any exception in the switch is printed and the rest of it is skipped.
            getSupportFragmentManager().beginTransaction().hide(landFragment).show(portraitFragment).commitAllowingStateLoss();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Sizes the video from the current room type. "top" places it under the PPT area at the start
     * edge. "bottom" pins it to the bottom-end corner, flush in mode "1" and 65dp up otherwise.
     * Any other string only resizes it.
     */
    public void setVideoPosition(String position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = roomData.getRoomType().getVideoWidth();
        layoutParams.height = roomData.getRoomType().getVideoHeight();
        if (TextUtils.equals("top", position)) {
            layoutParams.setMargins(0, roomData.getRoomType().getPPtHeight(), 0, 0);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (TextUtils.equals(position, "bottom")) {
            if (roomData.getMode().equals("1")) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(65));
            }
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        videoView.setLayoutParams(layoutParams);
    }

    public void stopAnswerModular() {
        if (answerModular != null) {
            answerModular.stop();
        }
    }
    /**
     * showEvaluateView passes 0 for portrait and 1 for landscape. Each view gets a new
     * EvaluateListener bound to this activity.
     */
    private View createEvaluateView(int orientation) {
        return new EvaluateView(this, orientation, new EvaluateListener(this));
    }

    /**
     * Completion and error restart playback only while the course is live and roomData.visible is
     * false. A successful prepare ends any retry cycle.
     */
    private void initVideoListeners() {
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                BuglyLog.e("setIJKviewReConcentListenner", "===setOnCompletionListener===");
                if (roomData.isCourseStatus() && !roomData.visible) {
                    //播放结束后动态调用
                    cancelReconnectTimers();
                    // Each tick counts one attempt, releases the player and restarts on the UI
                    // thread. The limit of 10 is checked on each tick and when a completion
                    // arrives; onPrepared stops the timer and resets the count.
                    reconnectTimer = new Timer();
                    reconnectTask = new TimerTask() {

                        @Override
                        public void run() {
                            // The task keeps a reference to itself, so a tick already queued on
                            // the UI thread when the task was cancelled or replaced can see this
                            // and stop.
                            final TimerTask task = this;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (reconnectTask != task) {
                                        return;
                                    }
                                    if (reconnectCount >= 10) {
                                        cancelReconnectTimers();
                                        return;
                                    }
                                    reconnectCount++;
                                    releasePlayer();
                                    reconnectVideo();
                                }
                            });
                        }
                    };
                    // The first tick runs at once, then one every second. Starting from a count of
                    // 9, the first tick makes the tenth attempt and the next tick cancels the
                    // timer.
                    if (reconnectCount < 10) {
                        reconnectTimer.schedule(reconnectTask, 0, 1000);
                    } else {
                        cancelReconnectTimers();
                    }
                }
            }
        });
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer1) {
                // A successful prepare stops the retries and gives back the full budget of ten
                // attempts.
                cancelReconnectTimers();
                reconnectCount = 0;
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                Log.e("setOnErrorListener", "===onError===");
                // Errors reload the libraries and restart at once, without the timer and without
                // counting against the attempt limit.
                if (roomData.isCourseStatus() && !roomData.visible) {
                    //播放出错后重连
                    releasePlayer();
                    IjkMediaPlayer.loadLibrariesOnce(null);
                    IjkMediaPlayer.native_profileBegin("libijkplayer.so");
                    reconnectVideo();
                }
                return false;
            }
        });
    }
    /**
     * Cancels and clears both objects. A tick already queued on the UI thread then fails its
     * identity check and does nothing.
     */
    public void cancelReconnectTimers() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        if (reconnectTask != null) {
            reconnectTask.cancel();
            reconnectTask = null;
        }
    }

    /**
     * Hides the status bar and mic controls, then maps the portrait type to its landscape type and
     * stacking. The combined type keeps the video above the container, PPT raises the container,
     * and any other type raises the container over the video. The land fragment is added on first
     * use and only shown afterwards.
     */
    public void switchToLandscape() {
        try {
            BuglyLog.e("屏幕层级", "==1==" + framelayout);
            BuglyLog.e("屏幕层级", "==2==" + videoView);
            BuglyLog.e("屏幕层级", "==3==" + evaluate);
            BarUtils.setStatusBarVisibility(this, false);
            robMicroPhoneImg.setVisibility(View.GONE);
            robMicroPhoneOrder.setVisibility(View.GONE);
            robMicroPhoneOrder.setText("");

            switch (roomData.getRoomType()) {
                case ROOM_PORTRAIT_VIDEO_PPT:
                    roomData.setRoomType(RoomTypeEnum.ROOM_LAND_VIDEO_PPT);
                    framelayout.bringToFront();
                    framelayout.getParent().bringChildToFront(videoView);
                    framelayout.getParent().bringChildToFront(evaluate);
                    break;
                case ROOM_PORTRAIT_PPT:
                    roomData.setRoomType(RoomTypeEnum.ROOM_LAND_PPT);
                    framelayout.bringToFront();
                    framelayout.getParent().bringChildToFront(evaluate);
                    // Full-size video with no margins; setVideoPosition then pins it to the
                    // bottom.
                    setViewLayout(videoView, roomData.getRoomType().getVideoWidth(), roomData.getRoomType().getVideoHeight(), 0, 0, 0, 0);
                    break;
                default:
                    roomData.setRoomType(RoomTypeEnum.ROOM_LAND_VIDEO);
                    framelayout.getParent().bringChildToFront(videoView);
                    framelayout.bringToFront();
                    framelayout.getParent().bringChildToFront(evaluate);
                    setViewLayout(videoView, roomData.getRoomType().getVideoWidth(), roomData.getRoomType().getVideoHeight(), 0, 0, 0, 0);
                    break;
            }

            (this).setVideoPosition("bottom");

            if (!landFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(portraitFragment).add(R.id.framelayout, landFragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().hide(portraitFragment).show(landFragment).commitAllowingStateLoss();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (Exception  e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same extraction rules as computePortraitHeight, then wraps each link in a colored
     * font tag before Html.fromHtml. Invalid JSON gives an empty Spanned, which callers test with
     * TextUtils.isEmpty.
     */
    public Spanned toRichText(String gongGao) {
        String g = "";
        try {
            JSONObject jsonObject = new JSONObject(gongGao);
            String text = jsonObject.optString("text");
            if (!TextUtils.isEmpty(text) && !text.equals("null")) {
                g = text;
            } else if (jsonObject.has("data")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                String text1 = jsonObject1.optString("newtext");
                if (!TextUtils.isEmpty(text1)) {
                    g = jsonObject.getJSONObject("data").optString("newtext");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, <a href=x>y</a> becomes <font color='#00B0F1'><a href=x>y</a></font>.
        return Html.fromHtml(g.replace("<a", "<font color='#00B0F1'><a").replace("</a>", "</a></font>"));
    }

    @Override
    public void resetRobMicroState() {
        try {
            // Does nothing once finishing. Otherwise it hides the video chat, resets the land
            // fragment if added, and returns the hand to idle with tag false and onMic cleared.
            if (isFinishing()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VideoChatViewFragment currentFragment = portraitFragment.getVideoChatFragment();
                    if (currentFragment != null) {
                        currentFragment.setVisible(false);
                    }
                    if (landFragment != null && landFragment.isAdded()) {
                        landFragment.resetRobMicroPhone();
                    }
                    robMicroPhoneImg.setImageDrawable(getResources().getDrawable(R.drawable.livingroom_live_hand_a));
                    robMicroPhoneImg.setTag(false);
                    robMicroPhoneOrder.setVisibility(View.GONE);
                    robMicroPhoneOrder.setText("");
                    onMic=false;
                }
            });
        } catch (Exception  exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The cast needs the view to sit in a RelativeLayout; width, height and margins are in pixels.
     */
    public void setViewLayout(View v, int W, int H, int leftMargin, int TopMargin, int rightMargin, int bottomMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.width = W;
        layoutParams.height = H;
        layoutParams.setMargins(leftMargin, TopMargin, rightMargin, bottomMargin);
        v.setLayoutParams(layoutParams);
    }

    /**
     * Mode "0" plays the default stream. Mode "1" caps the requested rate at the room rate: with a
     * room rate of 800, a request of 500 plays the 500 stream and 1200 plays the 800 stream. An
     * empty rate plays the default. A non-numeric rate throws NumberFormatException out of this
     * method.
     */
    public void setRate(String rate) {
        String mode = roomData.getMode();
        Uri uri = null;
        switch (mode) {
            case "0"://缺省
                uri = buildPlayUri("");
                pendingUri = uri;
                break;
            case "1"://视频直播
                if (!TextUtils.isEmpty(rate)) {
                    if (Integer.parseInt(rate) < Integer.parseInt(roomData.getRate())) {
                        uri = buildPlayUri(rate);
                        pendingUri = uri;
                    } else if (Integer.parseInt(rate) >= (Integer.parseInt(roomData.getRate()))) {
                        if (Integer.parseInt(rate) >= (Integer.parseInt(roomData.getRate()))) {
                            uri = buildPlayUri(roomData.getRate());
                            pendingUri = uri;
                        }
                    }
                } else {
                    uri = buildPlayUri("");
                    pendingUri = uri;
                }
                break;
        }
        // A new URI replaces the source and starts playing. The same URI is set again and started
        // only when the player is not already playing.
        if (playingUri == null || (!playingUri.equals(pendingUri))) {
            playingUri = pendingUri;
            BuglyLog.e("播放源", "=playingUri=2=" + playingUri);
            try {
                videoView.setVideoURI(playingUri);
                videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (videoView.isPlaying()) return;
            try {
                videoView.setVideoURI(playingUri);
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
                BuglyLog.e("播放源", "=playingUri=1=" + playingUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no image path and a current path longer than two characters, the base is the video path
     * and a host parameter is taken from the current path after its "//". Otherwise the image path
     * is the base. A non-empty rate is appended to the stream name after a dash.
     */
    private Uri buildPlayUri(String rate) {
        Uri uri;
        if (TextUtils.equals(rate, "")) {
            // If the current path has no "//", indexOf returns -1 and the host parameter starts at
            // index 1.
            if (TextUtils.isEmpty(liveConfig.getImagePath()) && liveConfig.getCurrentPath().length() > 2) {
                uri = Uri.parse(liveConfig.getVideoPath() + "/live/" +
                        roomData.getStream() + "?wsiphost=ipdb&wsHost="
                        + liveConfig.getCurrentPath().substring(liveConfig.getCurrentPath().indexOf("//") + 2,
                        liveConfig.getCurrentPath().length()) + "&sid=" + roomData.getLivingRoomSid());
            } else {
                uri = Uri.parse(liveConfig.getImagePath() + "/live/"
                        + roomData.getStream() + "?sid=" + roomData.getLivingRoomSid());
            }

        } else {
            if (TextUtils.isEmpty(liveConfig.getImagePath()) && liveConfig.getCurrentPath().length() > 2) {
                uri = Uri.parse(liveConfig.getVideoPath() + "/live/" +
                        roomData.getStream() + "-" + rate + "?wsiphost=ipdb&wsHost="
                        + liveConfig.getCurrentPath().substring(liveConfig.getCurrentPath().indexOf("//") + 2,
                        liveConfig.getCurrentPath().length()) + "&sid=" + roomData.getLivingRoomSid());
            } else {
                uri = Uri.parse(liveConfig.getImagePath() + "/live/"
                        + roomData.getStream() + "-" + rate + "?sid=" + roomData.getLivingRoomSid());

            }
        }
        return uri;
    }

    @Override
    public void onConnect() {
        // Starts the websocket through the presenter and registers loginStatusObserver; onDestroy
        // unregisters it.
        presenter.connectWebsocket();//开始连接Websocket
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, true);
    }

    @Override
    public void onPasswordRequired() {
        // Adds a progress line, shows loading and hides the hand, then shows the password form
        // inside passwordFm for the room's cid.
        statusMessages.add("房间密码获取…");
        onLoadingStart();
        try {
            runOnUiThread(() -> robMicroPhoneImg.setVisibility(View.GONE));
        } catch (Exception  e) {
            e.printStackTrace();
        }
        new PasswordModular(passwordFm, this, roomData.getCid()).setListener(new PasswordModular.PasswordListener() {
            @Override
            public void onPasswordConfirmed() {
                presenter.passwordIsRight(transmitBean);
                // The last line is replaced by its OK form only when the list holds more than one
                // line. With a single line, the OK line is appended after it.
                if(statusMessages.size()>1){
                    statusMessages.remove(statusMessages.size()-1);
                }
                statusMessages.add("房间密码获取…"+" OK");
                onLoadingStart();
            }

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    /**
     * This and the next two methods route by orientation. In landscape they call showContent,
     * hideLoading and showRetry on the land fragment.
     */
    @Override
    public void showVideoControls() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitFragment.showControls();
        } else {
            landFragment.showContent();
        }
    }

    @Override
    public void hideVideoControls() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitFragment.hideControls();
        } else {
            landFragment.hideLoading();
        }

    }

    @Override
    public void toggleVideoControls() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitFragment.toggleControls();
        } else {
            landFragment.showRetry();
        }
    }

    @Override
    public void onAvPermissionsNeeded() {
        try {
            // Posted to the UI thread because the request changes the fragment height and may open
            // system permission prompts.
            runOnUiThread(() -> requestAvPermissions());
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading always goes to the portrait fragment, whatever the orientation.
     */
    @Override
    public void onLoadingStart() {
        portraitFragment.showLoading();
    }

    @Override
    public void onLoadingEnd() {
        portraitFragment.hideLoading();
    }

    private void forwardOpenWebPage(String url) {
        // Only landscape goes to the land fragment; portrait and any other orientation value go to
        // the portrait fragment.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landFragment.openWebPage(url);
        } else {
            portraitFragment.openWebPage(url);
        }
    }

    @Override
    public void onOpenWebPage(String url) {
        runOnUiThread(() -> forwardOpenWebPage(url));
    }

    private void forwardCloseWebPage(String code) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landFragment.closeWebPage(code);
        } else {
            portraitFragment.closeWebPage(code);
        }
    }

    @Override
    public void onCloseWebPage(String code) {
        runOnUiThread(() -> forwardCloseWebPage(code));
    }

    @Override
    public void onAnswerChanged(String state) {
        // Only "1" starts the answer module; any other state stops it.
        if (state.equals("1")) {
            answerModular.start();
        } else {
            answerModular.stop();
        }
    }

    @Override
    public void onPptData(String pptMsg) {
        BuglyLog.e("测试数据", "=setPPtData==" + roomData.getPptInfoBeans().toString());
        try {
            // The third comma-separated field of the message is compared with each PPT id. For a
            // match, the page number goes before the extension: x/y/z.png on page 3 becomes
            // x/y/z3.png, prefixed with the extra info. A later match overwrites an earlier one.
            for (PptInfoBean pptInfoBean : roomData.getPptInfoBeans()) {
                if (pptInfoBean.getId().equals((pptMsg.split(","))[2])) {
                    String replace = pptInfoBean.getTurl().split("\\.")[0] + roomData.getPage() + "." + pptInfoBean.getTurl().split("\\.")[1];
                    BuglyLog.e("我的ppt", "=====" + replace);
                    // A URL with fewer than three slash-separated segments, such as y/z3.png, ends
                    // the whole method before any fragment refresh.
                    if (replace.split("/").length < 3) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(roomData.getExtraInfo());
                    sb.append(replace);

                    roomData.setPptUrl(sb.toString());

                    roomData.setPptNums(pptInfoBean.getNum());
                }
            }
            // After the loop, the fragment for the current orientation refreshes even when no id
            // matched.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitFragment.refreshPpt();
            } else {
                landFragment.showEmpty();
            }
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays the last URI chosen by setRate on the UI thread. Failures are logged and not
     * rethrown.
     */
    public void reconnectVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    videoView.setVideoURI(playingUri);
                    videoView.start();
                    BuglyLog.e("重新链接直播房间", "播放");
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyLog.e("重新链接直播房间", "NullPointerException==" + e);
                }
            }
        });
    }


    public void releasePlayer() {
        // Playback is torn down only when background play is off. Profiling ends in every case,
        // balancing the begin calls in initData and in the error listener.
        if (videoView != null && !videoView.isBackgroundPlayEnabled()) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        }
        IjkMediaPlayer.native_profileEnd();
    }

    public void applyPortraitHeight(int h) {
        portraitFragment.setHeight(h);
    }

    /**
     * 竖屏初始布局：设置房间模式、竖屏高度及视频位置
     */
    public void setupPortraitLayout() {
        // Without sharing and without the bypass flag the room is PPT only, with 35dp more when
        // auto-play shows announcement text; otherwise it is video plus PPT. The video is then
        // placed under the PPT area using the new type's sizes.
        int height;
        if (!liveConfig.isShareable() && !liveConfig.isBypassCheck()) {
            roomData.setRoomType(RoomTypeEnum.ROOM_PORTRAIT_PPT);
            if (!roomData.isAutoPlay() || TextUtils.isEmpty(toRichText(roomData.getGongGao()))) {
                height = roomData.getRoomType().getPPtHeight();
            } else {
                height = roomData.getRoomType().getPPtHeight() + ConvertUtils.dp2px(35.0f);
            }
        } else {
            roomData.setRoomType(RoomTypeEnum.ROOM_PORTRAIT_VIDEO_PPT);
            height = roomData.getRoomType().getVideoHeight() + roomData.getRoomType().getPPtHeight();
        }
        applyPortraitHeight(height);
        setViewLayout(videoView, roomData.getRoomType().getVideoWidth(), roomData.getRoomType().getVideoHeight(), 0, roomData.getRoomType().getPPtHeight(), 0, 0);
    }

    /**
     * 横屏初始布局：设置房间模式、层级及视频位置
     */
    public void setupLandscapeLayout() {
        // Same type choice and stacking as switchToLandPpt, followed by a full-size video layout
        // with no margins.
        if (liveConfig.isShareable()) {
            roomData.setRoomType(RoomTypeEnum.ROOM_LAND_VIDEO_PPT);
            framelayout.bringToFront();
            framelayout.getParent().bringChildToFront(videoView);
        } else {
            roomData.setRoomType(RoomTypeEnum.ROOM_LAND_PPT);
            framelayout.bringToFront();
        }
        framelayout.getParent().bringChildToFront(evaluate);
        setViewLayout(videoView, roomData.getRoomType().getVideoWidth(), roomData.getRoomType().getVideoHeight(), 0, 0, 0, 0);
    }

    public void setVideoVisible(boolean visible) {
        try {
            // INVISIBLE keeps the video's layout space. The background image depends only on
            // whether the course is live, not on the argument.
            if (visible) {
                videoView.setVisibility(View.VISIBLE);
            } else {
                videoView.setVisibility(View.INVISIBLE);
            }
            // 直播中隐藏背景图
            if (roomData.isCourseStatus()) {
                videoBg.setVisibility(View.GONE);
            } else {
                videoBg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPortraitText(String text) {
        // The text is applied only while portrait display is enabled.
        if (portraitFragment != null && PortraitRoomFragment.isPortraitEnabled) {
            portraitFragment.setPortraitText(text);
        }
    }

    @Override
    public void onQuestionResult(boolean success, String message) {
        // A failure only shows the message. A success closes the question fragment if attached,
        // dismisses the question, and suggests earphones when no wired headset is on.
        if (!success) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        if (success) {
            if (portraitFragment != null && portraitFragment.isAdded()) {
                QuestionFragment questionFragment = portraitFragment.getQuestionFragment();
                if (questionFragment != null && questionFragment.isAdded()) {
                    questionFragment.close();
                }
                portraitFragment.dismissQuestion();
            }
            if (!audioManager.isWiredHeadsetOn()) {
                new DialogHelper().showEarDialog(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startActivityToLogin(LoginRequestEvent event) {
        // Login requests arrive through EventBus on the main thread and are handed to the
        // subclass.
        goToLogin();
    }

    public abstract void goToLogin();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (EnterRoomSuccessEvent event) {
        // Room info from a successful room entry is posted to the chat model for the fragments
        // that observe it.
        chatRoomModel.getRoomLiveData().postValue(event.getRoomInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateEvent(StringHolder stringValue) {
        // Maps the four quality labels to rates 1200, 800, 500 and 250. Any other label leaves the
        // rate empty, which setRate plays as the default stream.
        String rateName = stringValue.getValue();
        String rate = "";
        if (TextUtils.equals(rateName, "超清")) {
            rate = "1200";
        } else if (TextUtils.equals(rateName, "高清")) {
            rate = "800";
        } else if (TextUtils.equals(rateName, "标清")) {
            rate = "500";
        } else if (TextUtils.equals(rateName, "流畅")) {
            rate = "250";
        }
        setRate(rate);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the status observer is unregistered. The finish aspect runs
        // in finally, so it is reached even if either call throws.
        JoinPoint makeJP = Factory.makeJP(ON_DESTROY_STATIC_PART, this, this);
        try {
            super.onDestroy();
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, false);
        } finally {
            LiveFinishAspect.aspectOf().onLiveFinish2(makeJP);
        }
    }
}
