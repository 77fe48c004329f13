/*
 * Entry point that the host app uses to start live and playback rooms. The static init runs once
 * per Application. It registers a connectivity receiver that uploads offline watch records,
 * installs the foreground/background listener, sets the API host, starts a background log check
 * and sets up the video cache. For each launch, with() records the viewer's parameters in instance
 * fields and in the shared ZGLConstants.sIntentBean, and the chained setters change that bean, the
 * theme colors and other ZGLConstants statics. start() then checks the parameters and opens
 * ZGLLiveActivity with a Bundle. Setters that write to sIntentBean must follow with(), because
 * with() creates it. Static methods tear down the floating window and player, manage the cache and
 * hold the host's listeners.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavex.live.api.zgLiveNetWork.ZGLAPIConstants;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLIntentBean;
import com.pelvavex.live.bean.ZGLPlaybackUpdateBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;

import java.util.Map;

import unnamed.ActivityStack;
import unnamed.AppUtils3;
import unnamed.FileCacheUtils;
import unnamed.Result2;
import unnamed.EventBus2;
import unnamed.ThreadPoolUtils;
import unnamed.StringValidator;

public class PelvavexLiveSDK {

    public static final String TAG = PelvavexLiveSDK.class.getSimpleName();

    /**
     * Per-launch values that start() copies into the Bundle for ZGLLiveActivity.
     */
    public String mIntentUid;
    public String mIntentName;
    public String mIntentPwd;
    public String mIntentHook;
    public long mIntentLastPlayTimeMillis;
    public ZGLEnumVideoType mIntentType;
    public Map<String, String> mIntentExtensionsMap;
    //Application上下文
    public static Application mApplication;
    //当前网络状态广播接受者
    public static ZGLNetworkChangeReceiver mNetworkChangeReceiver;
    //当前Activity上下文
    public static Activity mIntentActivity;
    //支付监听
    public static OnH5PayListener mOnPayListener;
    //小程序监听
    public static OnJumpMiniProgramListener sOnJumpMiniProgramListener;

    public PelvavexLiveSDK() {
    }

    /**
     * Also overwrites the static activity, sCurSSOID and sIntentBean, so the most recent builder
     * wins. The field keeps the name after processNickname, while the bean receives the raw name.
     */
    public PelvavexLiveSDK(Activity activity, String name, String uid, String pwd, ZGLEnumVideoType videoType) {
        mIntentActivity = activity;
        mIntentUid = uid;
        mIntentName = ZGLUtils.processNickname(name);
        mIntentPwd = pwd;
        mIntentType = videoType;

        //可选参数初始化
        mIntentHook = "";
        // Defaults used when hook() or lastPlaybackTimeSeconds() is not called, so start() writes
        // an empty hook and a 0 resume time.
        mIntentLastPlayTimeMillis = 0;

        ZGLConstants.sCurSSOID = uid;//当前登录人的sso
        ZGLConstants.sIntentBean = new ZGLIntentBean(uid, name, pwd, "", videoType, null);
    }

    public static PelvavexLiveSDK with(Activity activity, String name, String uid, String pwd, ZGLEnumVideoType videoType) {
        return new PelvavexLiveSDK(activity, name, uid, pwd, videoType);
    }

    /**
     * Like the other parameter setters, this updates both the instance field read by start() and
     * the shared bean.
     */
    public PelvavexLiveSDK hook(String hook) {
        mIntentHook = hook;
        ZGLConstants.sIntentBean.intentHook = mIntentHook;
        return this;
    }

    public PelvavexLiveSDK extensions(Map<String, String> map) {
        mIntentExtensionsMap = map;
        ZGLConstants.sIntentBean.intentExt = mIntentExtensionsMap;
        return this;
    }

    /**
     * The argument is stored unchanged in the millis fields and reaches the Bundle as
     * "intent_lasttime".
     */
    public PelvavexLiveSDK lastPlaybackTimeSeconds(long milliSeconds) {
        mIntentLastPlayTimeMillis = milliSeconds;
        ZGLConstants.sIntentBean.intentLastPlayTimeMillis = mIntentLastPlayTimeMillis;
        return this;
    }

    public PelvavexLiveSDK ssoAppId(String appId) {
        ZGLConstants.ssoAppId = appId;
        return this;
    }

    public PelvavexLiveSDK ssoToken(String token) {
        ZGLConstants.ssoToken = token;
        return this;
    }

    /**
     * Null or empty input leaves the theme color unchanged. Color.parseColor throws
     * IllegalArgumentException for text it cannot parse, such as "red1", while "#FF0000" parses.
     * The other theme setters follow the same rule.
     */
    public PelvavexLiveSDK chatNicknameColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return this;
        ZGLConstants.THEME.chatNicknameColor = Color.parseColor(colorStr);
        return this;
    }

    public PelvavexLiveSDK chatBgColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return this;
        ZGLConstants.THEME.chatBgColor = Color.parseColor(colorStr);
        return this;
    }

    public PelvavexLiveSDK inputBgColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return this;
        ZGLConstants.THEME.inputBgColor = Color.parseColor(colorStr);
        return this;
    }

    public PelvavexLiveSDK roomInfoBgColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return this;
        ZGLConstants.THEME.roomInfoBgColor = Color.parseColor(colorStr);
        return this;
    }

    public PelvavexLiveSDK roomInfoTitleColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return this;
        ZGLConstants.THEME.roomInfoTitleColor = Color.parseColor(colorStr);
        return this;
    }

    public PelvavexLiveSDK roomOnlineNumColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return this;
        ZGLConstants.THEME.roomOnlineNumColor = Color.parseColor(colorStr);
        return this;
    }

    public PelvavexLiveSDK tabNormalColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return this;
        ZGLConstants.THEME.tabNormalColor = Color.parseColor(colorStr);
        return this;
    }

    public PelvavexLiveSDK tabSelectedColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return this;
        ZGLConstants.THEME.tabSelectedColor = Color.parseColor(colorStr);
        return this;
    }

    /**
     * Stored statically, so it stays in place after this builder is gone.
     */
    public PelvavexLiveSDK quitCallback(OnQuitCallback onQuitCallback) {
        ZGLConstants.sQuitCallback = onQuitCallback;
        return this;
    }

    public PelvavexLiveSDK signInParam(String companyType) {
        ZGLConstants.bcId = companyType;
        return this;
    }

    //当前登录的sso账户手机号
    public PelvavexLiveSDK phone(String phone) {
        ZGLConstants.sCurPhone = phone;
        return this;
    }

    /**
     * 在SDK真正开始使用前
     * 运行一次
     */
    public static void init(final Application application, boolean isTest) {
        // Returns without any setup, so mApplication stays null and clearCache later does nothing.
        if (application == null) return;
        mApplication = application;
        // The same summary string is written to logcat and to the SDK's own log.
        Log.e(TAG, String.format("full-sdk:%s, isTest:%b, player-sdk:%s, player:%s, rtc:%s, wb:%s", "2.8.15", isTest, "1.0.0.29", "2.2.0-s73", "2.5.0-s44-p2p", "wb-1.0.58"));
        ZGLLogUtils.eas(TAG, String.format("full-sdk:%s, isTest:%b, player-sdk:%s, player:%s, rtc:%s, wb:%s", "2.8.15", isTest, "1.0.0.29", "2.2.0-s73", "2.5.0-s44-p2p", "wb-1.0.58"));
        //注册网络状态的广播接受者
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mApplication.registerReceiver(mNetworkChangeReceiver, filter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected() {
                // Each reconnect asks ZGLWatchRecordManager to upload watch records that were
                // saved while offline.
                ZGLWatchRecordManager.getInstance(mApplication).postWatchRecordOffline();
            }

            @Override
            public void onDisconnected() {
            }
        });
        //Activity生命周期的接口回调实现者
        ZGLAppLifeCycleCallbackImp.init(mApplication);
        // init registers the callbacks only once, but addOnLifeCycleListener replaces any earlier
        // listener, so calling init again installs a fresh listener.
        ZGLAppLifeCycleCallbackImp.getInstance(mApplication).addOnLifeCycleListener(new ZGLAppLifeCycleCallbackImp.OnLifeCycleListener() {
            @Override
            public void onBackground() {
                ZGLLogUtils.eas(TAG, "onBackground");
            }

            @Override
            public void onForeground() {
                ZGLLogUtils.eas(TAG, "onForeground");
                // When the app returns to the foreground with no floating window, it is brought to
                // the front. The Result2 event is posted whether or not a floating window exists.
                if (null == ZGLConstants.sFloatView) {
                    ZGLUtils.moveToFront(mApplication);
                }
                EventBus2.post(new Result2(130));
            }
        });

        // Called after the listeners are set up. Together with resetEnvTest, this also calls
        // ZGLRetrofitManager.reset() right after HOST changes.
        resetEnvTest(isTest); //初始化全局的API-IP

        //在后台线程做日志检查
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool so the log check does not block init on the calling thread.
                ZGLLogManager.getInstance().check(application);
            }
        });

        //初始化本地缓存模块
        ZGLVideoCacheManager.getInstance().init(application);
    }

    public static void setSaleAppFlag(String flag) {
        ZGLConstants.sH5SaleAppFlag = flag;
    }

    /**
     * Changes the global IS_TEST flag and HOST for all later requests, and can be called again at
     * runtime.
     */
    public static void resetEnvTest(boolean isTest) {
        ZGLConstants.IS_TEST = isTest;
        ZGLAPIConstants.HOST = isTest ? "https://test-api.live.offcncloud.com/" : "https://api.live.offcncloud.com/";
        ZGLRetrofitManager.reset();
    }

    /**
     * 运行sdk 用户逻辑开始
     */
    public void start() {
        // LIVE needs a name and a password, PLAYBACK needs only the password, and any other type
        // skips the check. On failure a toast is shown and no activity is started.
        if (ZGLEnumVideoType.LIVE == mIntentType) {
            if (TextUtils.isEmpty(mIntentName) || TextUtils.isEmpty(mIntentPwd)) {
                AppUtils3.showToast(mIntentActivity, "请确保参数不能为空");
                return;
            }
        } else if (ZGLEnumVideoType.PLAYBACK == mIntentType) {
            if (TextUtils.isEmpty(mIntentPwd)) {
                AppUtils3.showToast(mIntentActivity, "请确保参数不能为空");
                return;
            }
        }

        // Depends on sIntentBean, which the constructor sets.
        ZGLLogUtils.eas(TAG, ZGLConstants.sIntentBean.toString());

        // Order matters: the old live activity is finished first, then its player is destroyed,
        // then the float is stopped. sCurProgressTime is reset to 0 so the new room does not pick
        // up the old position.
        if (ZGLConstants.sFloatView != null) {
            //已有小窗时，先关闭之前的直播间并销毁小窗
            ActivityStack.getInstance().finishAllOf(ZGLLiveActivity.class);
            if (ZGLConstants.sPlayerManager != null) {
                ZGLConstants.sPlayerManager.onDestroy();
                ZGLConstants.sPlayerManager = null;
            }
            ZGLConstants.sFloatView.stopFloat();
            ZGLConstants.sFloatView = null;
            ZGLConstants.sCurProgressTime = 0L;
        }

        Bundle bundle = new Bundle();
        bundle.putString("intent_uid", mIntentUid);
        bundle.putString("intent_name", mIntentName);
        bundle.putString("intent_pwd", mIntentPwd);
        bundle.putString("intent_hook", mIntentHook);
        bundle.putLong("intent_lasttime", mIntentLastPlayTimeMillis);
        // mIntentExtensionsMap is null unless extensions() was called, and it is wrapped as-is.
        ZGLSerializableMap intentSerializableMap = new ZGLSerializableMap();
        intentSerializableMap.setMap(mIntentExtensionsMap);
        bundle.putSerializable("intent_extensions", intentSerializableMap);
        bundle.putSerializable("intent_type", mIntentType);
        AppUtils3.startActivity(mIntentActivity, ZGLLiveActivity.class, bundle, false);
    }

    /**
     * 直播间需要退出且清掉框起的小窗的话，调这个方法
     */
    public static void internalDestroyFloatWindow() {
        // Unlike destroyFloatWindow, this leaves ZGLLiveActivity open.
        if (ZGLConstants.sFloatView != null) {
            ZGLConstants.sFloatView.stopFloat();
            ZGLConstants.sFloatView = null;
        }
        if (ZGLConstants.sPlayerManager != null) {
            ZGLConstants.sPlayerManager.onDestroy();
            ZGLConstants.sPlayerManager = null;
        }
    }

    /**
     * 销毁小窗、取消后台播放
     */
    public static void destroyFloatWindow() {
        if (ZGLConstants.sFloatView != null) {
            ZGLConstants.sFloatView.stopFloat();
            ZGLConstants.sFloatView = null;
        }
        if (ZGLConstants.sPlayerManager != null) {
            ZGLConstants.sPlayerManager.onDestroy();
            ZGLConstants.sPlayerManager = null;
        }
        // Finishes the live activity after its float and player are released.
        ActivityStack.getInstance().finishAllOf(ZGLLiveActivity.class);
    }

    public static void logout() {
        destroyFloatWindow();
        // Uses mApplication, which is null if init was never called or was given null.
        ZGLUserInfoHelper.getInstance().deleteUserInfo(mApplication);
    }

    public static void clearCache() {
        if (null == mApplication) return;
        FileCacheUtils.clearAllCache(mApplication);
    }

    /**
     * Does not check mApplication, unlike clearCache.
     */
    public static long getCacheTotalSize() {
        return FileCacheUtils.getCacheSize();
    }

    /**
     * 设置h5支付完成跳转监听
     */
    public static void setOnH5PayListener(OnH5PayListener h5ResultListener) {
        // There is a single static slot: a new listener replaces the old one, and JSInterface
        // reads it when a page reports a payment.
        mOnPayListener = h5ResultListener;
    }

    public interface OnH5PayListener {
        void onPayComplete(String orderNumber);
    }

    /**
     * 注册跳转到小程序的回调
     */
    public static void setOnJumpMiniProgramListener(OnJumpMiniProgramListener jumpMiniProgramListener) {
        // There is a single static slot, and a new listener replaces the old one.
        sOnJumpMiniProgramListener = jumpMiniProgramListener;
    }

    public interface OnJumpMiniProgramListener {
        void onJumpMiniProgram(String appId, String path);
    }

    public interface OnQuitCallback {
        void onLiveCallback(String curAcount);

        /**
         * Receives the room code, the online value and the current and total playback seconds.
         */
        void onPlaybackCallback(String code, long online, long curSecond, long totalSecond);
    }

    public static ZGLPlaybackUpdateBean getPlaybackUpdateBean(String code) {
        ZGLLogUtils.e(TAG, "ZGLPlaybackUpdateBean: " + code + ", " + ZGLPlayerPortraitFragment.PLAYBACK_UPDATE_CODE);
        // A null or empty code shows a toast and returns null.
        if (StringValidator.isEmpty((Object) code)) {
            AppUtils3.showToast(mApplication, "房间口令不能为空");
            return null;
        }
        // Only the code held in ZGLPlayerPortraitFragment's static fields matches. It returns a
        // snapshot of those four fields, and any other code returns null without a toast.
        if (code.equals(ZGLPlayerPortraitFragment.PLAYBACK_UPDATE_CODE)) {
            return new ZGLPlaybackUpdateBean(ZGLPlayerPortraitFragment.PLAYBACK_UPDATE_CODE,
                    ZGLPlayerPortraitFragment.PLAYBACK_UPDATE_ONLINE,
                    ZGLPlayerPortraitFragment.PLAYBACK_UPDATE_CUR_SECOND,
                    ZGLPlayerPortraitFragment.PLAYBACK_UPDATE_TOTAL_SECOND);
        }
        return null;
    }
}
