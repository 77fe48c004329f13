/*
 * Hosts one live, small-class or playback session, chosen by the "intent_type" extra, and ends it
 * through one exit path. Setup runs on a 100 ms delayed handler task. It clears any floating
 * player, creates the two presenters, reads the extras and sets static globals in ZGLConstants and
 * ZGLAPIConstants. Playback types add the portrait player fragment at once. Live and small class
 * log in first; showLoginSuc calls afterToken, which checks the room type, adds a fragment and
 * asks for the student state. showRoomStatus then picks a state screen or loads room info, and
 * showRoomInfo fetches config and connects MQTT. Every exit goes through onBackAction, which runs
 * the shared teardown and finishes 200 ms later.
 */
package com.pelvavex.live.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quanoto.base.base.BaseActivity;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLAPIConstants;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLConfigBean;
import com.pelvavex.live.bean.ZGLEnumBigViewState;
import com.pelvavex.live.bean.ZGLEnumRoomType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.bean.ZGLServerTimeBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.biz.account.ZGLAccountContract;
import com.pelvavex.live.biz.account.ZGLAccountPresenterImpl;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;
import com.pelvavex.live.biz.smallclass.ui.ZGLSmallClassFragment;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLCallbackWithRetry;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogManager;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.util.ZGLVideoCacheManager;
import com.pelvavex.live.view.ZGLEvaluateDialog;
import com.pelvavex.live.view.ZGLSmartFooterRefreshView;
import com.pelvavex.live.view.ZGLSmartHeaderRefreshView;
import com.pelvavex.live.view.ZGLStateBigView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ActivityStack;
import unnamed.AppUtils3;
import unnamed.BackPressHelper;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;
import unnamed.StringValidator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Implements both contract views, so the live presenter and the account presenter each report
 * their results back to this one activity.
 */
public class ZGLLiveActivity extends BaseActivity
        implements ZGLLiveContract.View, ZGLAccountContract.View {

    public static final String TAG = ZGLLiveActivity.class.getSimpleName();
    /**
     * Static, so its value is shared by every instance; both onBackAction's deferred task and
     * onDestroy set it back to 1.
     */
    public static int sCurSpeedRatePos = 1;
    //handler
    public HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler();
    /**
     * Created only inside the delayed setup task, so it stays null for roughly the first 100 ms;
     * onDestroy null-checks both presenters for that reason.
     */
    public ZGLAccountPresenterImpl mAccountPresenter;
    public ZGLLivePresenterImpl mLivePresenter;
    //enum
    public ZGLEnumVideoType mIntentType;
    //view
    public FrameLayout mRootFl;
    /**
     * Full-screen state page, kept opposite to mRootFl: each branch that shows one hides the
     * other, and onBackPressed checks its visibility to decide how to exit.
     */
    public ZGLStateBigView mStateBigView;
    //fragment
    public ZGLPlayerPortraitFragment mPlayerPortraitFragment;
    public ZGLSmallClassFragment mSmallClassFragment;
    //intent
    public String mIntentName;
    public String mIntentPwd;
    public String mIntentUid;
    /**
     * Read only once, from the extras during setup; postLogin does not read it again, so a reload
     * sends the hook captured at setup.
     */
    public String mIntentHook;
    public long mIntentLastTime;
    /**
     * Key/value pairs from the caller that postLogin merges into the login parameters.
     */
    public ZGLSerializableMap mIntentExtensions;
    //data
    public String mUserToken;
    //timer firstintime
    public long mFirstInTimeMillis;

    //onBackAction已开始退出页面
    public boolean mLifeCycleDestroy = false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.zgl_activity_live;
    }

    @Override
    public boolean isNeedStatusBarBlack() {
        return false;
    }

    @Override
    public boolean isNeedTranslucentStatus() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRequestStart() {
        // The loading view shown here is dismissed by processRoomStatus, showLoginError,
        // showBigErrorView or onBackAction.
        showLoading("初始化");
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestError(int code, String msg) {
        // Any request error is shown as a toast and then ends the session.
        AppUtils3.showToast(this, msg);
        onBackAction();
    }

    @Override
    public boolean isAutoHideSoftEnable() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        ZGLLogUtils.eas(TAG, "lifecycle: onCreate");
        mFirstInTimeMillis = System.currentTimeMillis();

        // Checked here and again inside the delayed task; without extras the activity finishes
        // before any presenter or view is set up.
        Bundle intent = getIntent().getExtras();
        if (null == intent) {
            AppUtils3.showToast(this, "Bundle cannot be null, please use PelvavexLiveSDK to start");
            finish();
            return;
        }

        //screenon
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The rest of setup runs 100 ms later on the handler; until then every field assigned
        // below is still null.
        mWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //若还在直播时，先停悬浮窗
                if (null != ZGLConstants.sFloatView) ZGLConstants.sFloatView.stopFloat();
                if (null != ZGLConstants.sPlayerManager) {
                    ZGLConstants.sPlayerManager.onDestroy();
                    ZGLConstants.sPlayerManager = null;
                }

                //presenter==========================================================================
                mLivePresenter = new ZGLLivePresenterImpl(ZGLLiveActivity.this);
                mLivePresenter.attachView(ZGLLiveActivity.this);
                mAccountPresenter = new ZGLAccountPresenterImpl(ZGLLiveActivity.this);
                mAccountPresenter.attachView(ZGLLiveActivity.this);
                //find==============================================================================
                mRootFl = findViewById(R.id.root_fl);
                mStateBigView = findViewById(R.id.state_big_view);
                // onBack goes through onBackPressed; because this view is visible when it is
                // clicked, that leads straight to onBackAction. onReload runs the login again.
                mStateBigView.setIClickListener(new ZGLStateBigView.IClickListener() {
                    @Override
                    public void onBack() {
                        ZGLLiveActivity.this.onBackPressed();
                    }

                    @Override
                    public void onReload() {
                        postLogin();
                    }
                });
                //loginfo init=======================================================================
                Bundle secBundle = getIntent().getExtras();
                if (null == secBundle) {
                    AppUtils3.showToast(ZGLLiveActivity.this, "参数异常，请重试");
                    onBackAction();
                    return;
                }
                mIntentName = secBundle.getString("intent_name");
                mIntentPwd = secBundle.getString("intent_pwd");
                mIntentHook = secBundle.getString("intent_hook");
                mIntentLastTime = secBundle.getLong("intent_lasttime");
                mIntentUid = secBundle.getString("intent_uid");
                // Read with get and cast. A missing value is null, matches none of the four types
                // and falls through to the final else, which shows a toast and exits.
                mIntentType = (ZGLEnumVideoType) secBundle.get("intent_type");
                mIntentExtensions = (ZGLSerializableMap) secBundle.getSerializable("intent_extensions");
                // Stored globally so other code can read the session type without this activity.
                ZGLConstants.sEnumVideoType = mIntentType;

                // Bundle used only by the playback branches; the token is empty because playback
                // never logs in here.
                Bundle bundle = new Bundle();
                bundle.putString("intent_token", "");
                bundle.putString("intent_pwd", mIntentPwd);
                bundle.putString("intent_uid", mIntentUid);
                bundle.putString("intent_nickname", mIntentName);
                bundle.putString("intent_hook", mIntentHook);
                bundle.putLong("intent_lasttime", mIntentLastTime);
                bundle.putSerializable("intent_type", mIntentType);
                bundle.putSerializable("intent_extensions", mIntentExtensions);
                //bundle========================================================================
                if (ZGLEnumVideoType.LIVE == mIntentType) {
                    ZGLConstants.IS_SC = false;
                    ZGLAPIConstants.HOST = ZGLUtils.getHttpUrl();
                    postLogin();
                } else if (ZGLEnumVideoType.SMALLCLASS == mIntentType) {
                    ZGLConstants.IS_SC = true;
                    ZGLAPIConstants.HOST = ZGLUtils.getHttpUrl();
                    postLogin();
                } else if (ZGLEnumVideoType.PLAYBACK == mIntentType) {
                    ZGLConstants.IS_SC = false;
                    ZGLAPIConstants.HOST = ZGLUtils.getHttpUrl();
                    // Playback types skip login and add the player fragment straight away;
                    // commitAllowingStateLoss lets the commit go through even if state was already
                    // saved.
                    mPlayerPortraitFragment = ZGLPlayerPortraitFragment.newInstance(bundle);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.root_fl, mPlayerPortraitFragment)
                            .commitAllowingStateLoss();
                    mRootFl.setVisibility(View.VISIBLE);
                    mStateBigView.setVisibility(View.GONE);
                } else if (ZGLEnumVideoType.SC_PLAYBACK == mIntentType) {
                    ZGLConstants.IS_SC = false;
                    ZGLAPIConstants.HOST = ZGLUtils.getHttpUrl();
                    mPlayerPortraitFragment = ZGLPlayerPortraitFragment.newInstance(bundle);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.root_fl, mPlayerPortraitFragment)
                            .commitAllowingStateLoss();
                    mRootFl.setVisibility(View.VISIBLE);
                    mStateBigView.setVisibility(View.GONE);
                } else {
                    AppUtils3.showToast(ZGLLiveActivity.this, "程序参数(类型)有误，请检查");
                    onBackAction();
                }
            }
        }, 100);
    }

    //fragment===========================================================================
    //不保存页面状态
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    //登录成功后进入房间
    private void afterToken(ZGLUserBean bean) {
        // Rejects a room whose type is UNDEFINED or does not match the requested session. For
        // example, intent SMALLCLASS with room type BC, or LIVE with SC, shows the wrong-room
        // toast and exits.
        ZGLEnumRoomType roomType = bean.getRoomType();

        if (roomType == ZGLEnumRoomType.UNDEFINED) {
            AppUtils3.showToast(this, R.string.zgl_sc_roomtype_undefined);
            onBackAction();
            return;
        }

        if ((mIntentType == ZGLEnumVideoType.SMALLCLASS && roomType == ZGLEnumRoomType.BC)
                || (mIntentType == ZGLEnumVideoType.LIVE && roomType == ZGLEnumRoomType.SC)) {
            AppUtils3.showToast(this, R.string.zgl_sc_roomtype_wrong);
            onBackAction();
            return;
        }

        // The token and the server-side uuid replace the caller's uid from here on; the state
        // query and MQTT both use the server value.
        mUserToken = bean.access_token;
        mIntentUid = bean.uuid;

        // Saves the user info through the helper before the fragments are built.
        ZGLUserInfoHelper.getInstance().setUserInfo(this, new ZGLUserBean(mUserToken, mIntentUid, mIntentPwd, mIntentName));
        // Unlike the playback bundle, this one carries the real token and no hook, last time or
        // extensions.
        Bundle bundle = new Bundle();
        bundle.putString("intent_token", mUserToken);
        bundle.putString("intent_pwd", mIntentPwd);
        bundle.putString("intent_uid", mIntentUid);
        bundle.putString("intent_nickname", mIntentName);
        bundle.putSerializable("intent_type", mIntentType);

        // Both fragments are created, but only the one matching mIntentType is added.
        mPlayerPortraitFragment = ZGLPlayerPortraitFragment.newInstance(bundle);
        mSmallClassFragment = ZGLSmallClassFragment.newInstance(bundle);
        if (ZGLEnumVideoType.LIVE == mIntentType) {
            // For LIVE, the content view is not revealed here; showRoomInfo reveals it later.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_fl, mPlayerPortraitFragment)
                    .commitAllowingStateLoss();
        } else if (ZGLEnumVideoType.SMALLCLASS == mIntentType) {
            // Small class enters in sensor landscape by default.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//进房间默认为横屏
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_fl, mSmallClassFragment)
                    .commitAllowingStateLoss();
            mRootFl.setVisibility(View.VISIBLE);
            mStateBigView.setVisibility(View.GONE);
        }

        if (mIntentType == ZGLEnumVideoType.LIVE) {
            // Both session types ask for the student state with the same arguments; the contract's
            // showRoomStatus callback is what feeds processRoomStatus.
            mLivePresenter.getStuState(mIntentUid, false);
        } else if (mIntentType == ZGLEnumVideoType.SMALLCLASS) {
            mLivePresenter.getStuState(mIntentUid, false);
        } else if (mIntentType == ZGLEnumVideoType.PLAYBACK) {
            mRootFl.setVisibility(View.VISIBLE);
            mStateBigView.setVisibility(View.GONE);
        }
    }

    //登陆接口============================================================================
    private void postLogin() {
        // Name, password, uid and extensions are read again from the intent on every call. A
        // reload after afterToken therefore sends the caller's uid again, not the server uuid.
        Intent intent = getIntent();
        mIntentName = intent.getStringExtra("intent_name");
        mIntentPwd = intent.getStringExtra("intent_pwd");
        mIntentUid = intent.getStringExtra("intent_uid");
        mIntentExtensions = (ZGLSerializableMap) intent.getSerializableExtra("intent_extensions");

        // nickname, password and uuid are always put, even when null; hook is added only when it
        // is non-empty. Extensions go in last with putAll, so an extension key such as "uuid"
        // overrides the value put above.
        Map<String, String> map = new HashMap<>();
        map.put("nickname", mIntentName);
        map.put("password", mIntentPwd);
        map.put("uuid", mIntentUid);
        if (!StringValidator.isEmpty((Object) mIntentHook)) {
            map.put("hook", mIntentHook);
        }

        if (mIntentExtensions != null && mIntentExtensions.getMap() != null && mIntentExtensions.getMap().size() > 0) {
            map.putAll(mIntentExtensions.getMap());
        }

        mAccountPresenter.postLogin(map);
    }

    //ui=================================================================================
    @Override
    public void onRestart() {
        super.onRestart();
        ZGLLogUtils.eas(TAG, "lifecycle: onRestart");
        //小班课时管理mqtt===========================================================
        if (ZGLConstants.IS_SC) {
            ZGLLogUtils.eas(TAG, "检测MQTT状态：" + ZGLMqttManager.getInstance(this).isOn());
            if (!ZGLMqttManager.getInstance(this).isOn()) {
                ZGLLogUtils.eas(TAG, "MQTT 已断开，重新连接");
                ZGLMqttManager.getInstance(this).onDestroy();
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZGLMqttManager.getInstance(ZGLLiveActivity.this).initMqtt().connect();
                    }
                }, 500);
            }
        }
    }

    /**
     * Stores the server's time together with SystemClock.elapsedRealtime() taken at the same
     * moment. Errors are swallowed and leave the earlier values unchanged.
     */
    private void getServerTime() {
        ZGLRetrofitManager.getInstance(this).getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLServerTimeBean>(this) {
                    @Override
                    public void onResponse(ZGLServerTimeBean bean) {
                        if (null == bean) return;
                        ZGLConstants.SERVER_TIME = bean.getTimeMills();
                        ZGLConstants.BOOT_TIME_PRE = SystemClock.elapsedRealtime();
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }
                });
    }

    /**
     * Shows the "out" state page and hides the content.
     */
    public void processStateOut() {
        mStateBigView.setState(ZGLEnumBigViewState.OUT);
        mStateBigView.setVisibility(View.VISIBLE);
        mRootFl.setVisibility(View.GONE);
    }

    /**
     * Checks the flags in this order and acts only on the first one that is true. If none is true,
     * only the loading view is dismissed. OPEN, ONLINE and OVER all load room info; OPEN also
     * posts Result2 code 35 and OVER posts code 36.
     */
    private void processRoomStatus(ZGLRoomStateBean bean) {
        dismissLoading();

        if (bean.isNotYet()) {//未开始
            mStateBigView.setState(ZGLEnumBigViewState.NOT);
            mStateBigView.setVisibility(View.VISIBLE);
            mRootFl.setVisibility(View.GONE);
        } else if (bean.isOpen()) {//请稍等，直播即将开始
            mLivePresenter.getRoomInfo();
            EventBus2.post(new Result2(35));
        } else if (bean.isOnline()) {//正上课
            mLivePresenter.getRoomInfo();
        } else if (bean.isOver()) {//已下课
            mLivePresenter.getRoomInfo();
            EventBus2.post(new Result2(36));
        } else if (bean.isInvalid()) {//过期
            mStateBigView.setState(ZGLEnumBigViewState.INVALID);
            mStateBigView.setVisibility(View.VISIBLE);
            mRootFl.setVisibility(View.GONE);
        }
    }

    /**
     * Single exit path. The steps before the handler post run at once; the cleanup and finish run
     * 200 ms later. Calling it a second time only queues another finish, because the quit callback
     * has already been nulled.
     */
    public void onBackAction() {
        ZGLLogUtils.eas(TAG, "onBackAction----------------");
        mLifeCycleDestroy = true;

        // The shared teardown runs first here and runs again in onDestroy.
        ZGLConstants.onDestroy();

        // Tells the player fragment to stop pulling the stream before the activity goes away.
        if (mPlayerPortraitFragment != null) mPlayerPortraitFragment.postEventPullStop();

        dismissLoading();

        //直播结束回调
        if (ZGLEnumVideoType.LIVE == mIntentType || ZGLEnumVideoType.SMALLCLASS == mIntentType) {
            // The quit callback is called with the room password and then nulled, so a session
            // reports its end at most once through this path.
            if (ZGLConstants.sQuitCallback != null) {
                ZGLConstants.sQuitCallback.onLiveCallback(mIntentPwd);
                ZGLConstants.sQuitCallback = null;
            }
        }

        if (null != mWeakHandler) {
            // Deferred cleanup: resets the speed position, destroys MQTT and the video cache,
            // switches audio back to music type, finishes every ZGLH5Activity on the stack and
            // then finishes this activity.
            mWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sCurSpeedRatePos = 1;
                    ZGLMqttManager.getInstance(ZGLLiveActivity.this).onDestroy();
                    ZGLVideoCacheManager.getInstance().destroy();
                    ZGLCallAudioManager.getInstance().changeToMusicType(ZGLLiveActivity.this);
                    ActivityStack.getInstance().finishAllOf(ZGLH5Activity.class);
                    finish();
                }
            }, 200);
        }
    }

    //life================================================================================
    @Override
    public void onStop() {
        super.onStop();
        ZGLLogUtils.eas(TAG, "lifecycle: onStop");
        // Writes the collected log whenever the activity leaves the screen.
        ZGLLogManager.getInstance().writeLog();

        //早退回调
        if ((ZGLEnumVideoType.LIVE == mIntentType || ZGLEnumVideoType.SMALLCLASS == mIntentType) && !mLifeCycleDestroy) {
            if (ZGLConstants.sQuitCallback != null) {
                ZGLConstants.sQuitCallback.onLiveCallback(mIntentPwd);
            }
        }
    }

    @Override
    public void onDestroy() {
        ZGLLogUtils.eas(TAG, "lifecycle: onDestroy");
        if (mLivePresenter != null) mLivePresenter.detachView();
        if (mAccountPresenter != null) mAccountPresenter.detachView();
        if (mWeakHandler != null) mWeakHandler.removeCallbacksAndMessages(null);

        sCurSpeedRatePos = 1;
        ZGLConstants.onDestroy();
        ZGLConstants.sQuitCallback = null;
        ZGLMqttManager.getInstance(this).onDestroy();
        ZGLVideoCacheManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    //back===============================================================================
    @Override
    public void onBackPressed() {
        if ((null != mStateBigView && mStateBigView.getVisibility() == View.VISIBLE)) {
            onBackAction();
        } else {
            if (!BackPressHelper.handleBackPress(this)) {
                if (ZGLConstants.sEvaluatedEnabled && !ZGLConstants.sEvaluatedDone && !ZGLConstants.sEvaluatedPop) {
                    ZGLEvaluateDialog.showDialog(this, new ZGLEvaluateDialog.OnEvaluatePostListener() {
                                // The submit listeners do nothing here; only onClose leads to an
                                // exit.
                                @Override
                                public void onPostF() {
                                }

                                @Override
                                public void onPostS() {
                                }
                            },
                            new ZGLEvaluateDialog.OnEvaluateCloseListener() {
                                @Override
                                public void onClose() {
                                    onBackAction();
                                }
                            });
                } else {
                    onBackAction();
                }
            }
        }
    }

    /**
     * Starts this activity again from the given activity with an intent that carries no extras.
     */
    public void restore2Full(Activity act) {
        startActivity(new Intent(act, ZGLLiveActivity.class));
    }

    @Override
    public void onRequestNetOff() {
        AppUtils3.showToast(this, R.string.net_off);
        onBackAction();
    }

    /**
     * Shows the error state page in place of the content.
     */
    public void showBigErrorView() {
        dismissLoading();
        mStateBigView.setState(ZGLEnumBigViewState.ERROR);
        mStateBigView.setVisibility(View.VISIBLE);
        mRootFl.setVisibility(View.GONE);
    }

    @Override
    public void showLoginSuc(ZGLUserBean bean) {
        afterToken(bean);

        //服务器时间
        getServerTime();
    }

    @Override
    public void showLoginError(int code, String msg) {
        dismissLoading();
        if (!ZGLConstants.IS_SC) {
            if (code == 1000) {
                AppUtils3.showToast(this, "请输入正确的口令码");
                onBackAction();
            } else if (code == 1003) {//未开放
                mRootFl.setVisibility(View.GONE);
                mStateBigView.setVisibility(View.VISIBLE);
                mStateBigView.setState(ZGLEnumBigViewState.NOT);
            } else if (code == 1004) {//过期
                mRootFl.setVisibility(View.GONE);
                mStateBigView.setVisibility(View.VISIBLE);
                mStateBigView.setState(ZGLEnumBigViewState.INVALID);
            } else if (code == 1030) {//已下课
                mRootFl.setVisibility(View.GONE);
                mStateBigView.setVisibility(View.VISIBLE);
                mStateBigView.setState(ZGLEnumBigViewState.OUT);
            } else {
                AppUtils3.showToast(this, msg);
                onBackAction();
            }
        } else {
            if (code == 1001) {
                AppUtils3.showToast(this, "uuid长度不能大于255位或不能含有非法字符");
                onBackAction();
            } else if (code == 1002) {
                AppUtils3.showToast(this, "请输入正确的口令码");
                onBackAction();
            } else if (code == 1003) {
                AppUtils3.showToast(this, "房间信息不完整,暂时无法操作");
                onBackAction();
            } else if (code == 1006) {//未开放
                mRootFl.setVisibility(View.GONE);
                mStateBigView.setVisibility(View.VISIBLE);
                mStateBigView.setState(ZGLEnumBigViewState.NOT);
            } else if (code == 1007) {//过期
                mRootFl.setVisibility(View.GONE);
                mStateBigView.setVisibility(View.VISIBLE);
                mStateBigView.setState(ZGLEnumBigViewState.INVALID);
            } else if (code == 1005) {//已下课
                mRootFl.setVisibility(View.GONE);
                mStateBigView.setVisibility(View.VISIBLE);
                mStateBigView.setState(ZGLEnumBigViewState.OUT);
            } else {
                AppUtils3.showToast(this, msg);
                onBackAction();
            }
        }
    }

    @Override
    public void showVideoUrl(String pull_video, String pull_flag, String pull_video_low) {
    }

    @Override
    public void showVideoUrlError() {
    }

    @Override
    public void showRoomStatus(ZGLRoomStateBean bean) {
        processRoomStatus(bean);
    }

    @Override
    public void showRoomInfo(final ZGLRoomInfoBean infoBean) {
        mRootFl.setVisibility(View.VISIBLE);
        mStateBigView.setVisibility(View.GONE);
        ZGLRetrofitManager.getInstance(this).getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLConfigBean>(this) {
                    @Override
                    public void onResponse(ZGLConfigBean bean) {
                        if (null == bean) {
                            ZGLMqttManager.getInstance(ZGLLiveActivity.this)
                                    .setClientInfo(mIntentUid, mIntentName, mIntentPwd,
                                            mUserToken, infoBean.room_num, mIntentType)
                                    .initMqtt().connect();
                            return;
                        }
                        // The OSS config is stored globally for other code to read.
                        ZGLConstants.ALI_CONFIG = bean.alioss;
                        ZGLMqttManager.getInstance(ZGLLiveActivity.this)
                                .setClientInfo(mIntentUid, mIntentName, mIntentPwd, mUserToken,
                                        infoBean.room_num, mIntentType)
                                .setServerUrl(bean.getServerUrl())
                                .initMqtt().connect();

                        //白板字体：本地已有则直接使用，否则下载
                        final String boardFontUrl = bean.board_font;
                        // The board font is used only when the config gives a URL. A local file
                        // that exists and is non-empty is posted at once as Result2 code 129 with
                        // its path.
                        if (!StringValidator.isEmpty((Object) boardFontUrl)) {
                            final File fontFile = ZGLUtils.wbGetFontUrlFile(ZGLLiveActivity.this, boardFontUrl);
                            if (fontFile != null && fontFile.exists() && fontFile.length() > 0) {
                                ZGLLogUtils.eas(TAG, "wbGetFontUrlFile " + boardFontUrl + " 本地存在 " + fontFile.getAbsolutePath());
                                EventBus2.post(new Result2(129, fontFile.getAbsolutePath()));
                            } else {
                                // With no network the download is skipped silently, and no font
                                // event is posted.
                                if (!AppUtils3.isNetworkAvailable(ZGLLiveActivity.this)) return;
                                Call<ResponseBody> call = ZGLRetrofitManager.getInstance(ZGLLiveActivity.this).getPlaybackInfoFile(boardFontUrl);
                                // The download runs through ZGLCallbackWithRetry. The path is
                                // posted as code 129 only if writing the body to disk succeeds; a
                                // failed write or a failed request is only logged.
                                call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
                                    @Override
                                    public void onSuccess(Response<ResponseBody> response) {
                                        if (ZGLUtils.writeResponseBodyToDisk(fontFile, response.body())) {
                                            ZGLLogUtils.eas(TAG, "wbDownloadFont " + boardFontUrl + " 保存成功 " + fontFile.getAbsolutePath());
                                            EventBus2.post(new Result2(129, fontFile.getAbsolutePath()));
                                        } else {
                                            ZGLLogUtils.eas(TAG, "wbDownloadFont " + boardFontUrl + " 保存失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        ZGLLogUtils.eas(TAG, "wbDownloadFont " + boardFontUrl + "接口失败");
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        ZGLMqttManager.getInstance(ZGLLiveActivity.this)
                                .setClientInfo(mIntentUid, mIntentName, mIntentPwd,
                                        mUserToken, infoBean.room_num, mIntentType)
                                .initMqtt().connect();
                        return true;
                    }
                });
    }

    @Override
    public void showPlaybackInfo(ZGLPlaybackBean bean) {
    }

    @Override
    public void showStreamYes() {
    }

    @Override
    public void showStreamNo() {
    }

    static {
        // Runs once when the class loads, so the refresh defaults are installed before any layout
        // using them is inflated by this activity.
        initSmartRefreshLayout();
    }

    /**
     * Installs process-wide default header and footer creators, which apply to every
     * SmartRefreshLayout that does not set its own.
     */
    public static void initSmartRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each layout that gets a default header also has header content translation
                // enabled and auto load-more turned off.
                layout.setEnableHeaderTranslationContent(true);
                layout.setEnableAutoLoadMore(false);
                return new ZGLSmartHeaderRefreshView(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ZGLSmartFooterRefreshView(context);
            }
        });
    }
}
