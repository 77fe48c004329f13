/*
 * Singleton entry point for an IM client. init stores the application context, environment flags
 * and app key and secret (falling back to manifest meta-data), registers a connectivity receiver
 * that reconnects or disconnects the core on network changes, and resets interrupted sends in the
 * local database. connect checks the network and credentials, fetches server settings over HTTP
 * with delayed retries, and then exeInitImpl builds a ServerBean and starts an OIMCore on a pool
 * thread; the core's observer posts connection events and incoming messages to the main thread.
 * reconnect, disconnect and destroy all work on the shared mImCore and mImInitParamBean, so init
 * must run before connect, and reconnect does nothing until connect has reached exeInitImpl. The
 * other methods hold listener references, ask a provider for user info, and open chat screens
 * through custom-scheme URIs.
 */
package com.pelvavex.live.imcs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvavex.live.imcs.alive.AliveUtil;
import com.pelvavex.live.imcs.api.OIMAPIConstants;
import com.pelvavex.live.imcs.api.OIMRetrofitManager;
import com.pelvavex.live.imcs.api.network.OIMProgressSubscriber;
import com.pelvavex.live.imcs.bean.MsgTable;
import com.pelvavex.live.imcs.bean.OIMCode;
import com.pelvavex.live.imcs.bean.OIMConnectionTypeEnum;
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum;
import com.pelvavex.live.imcs.bean.OIMServerSetting;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.bean.OIMUserOnlineStateEnum;
import com.pelvavex.live.imcs.bean.OIMUserStateBean;
import com.pelvavex.live.imcs.bean.ServerBean;
import com.pelvavex.live.imcs.bean.SessionRecentTable;
import com.pelvavex.live.imcs.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.imcs.dao.ZGLSessionRecentDaoUtil;
import com.pelvavex.live.imcs.push.utils.ManifestUtils;
import com.pelvavex.live.imcs.util.DuplicateManager;
import com.pelvavex.live.imcs.util.IMUtil;
import com.pelvavex.live.imcs.util.OIMDataManager;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.OIMMsgProcessor;
import com.pelvavex.live.imcs.util.ZGLCommonUtils;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcs.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.imcs.util.ZGLThreadPoolUtils;
import com.pelvavex.live.imcs.util.ZGLUtils;
import com.oimcore.OIMCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

/**
 * 公众号im服务sdk
 */
public class OIMCSSDK {

    public static final String TAG = "OIMCSSDK";

    /**
     * Created lazily by getInstance. mContext is static and set only by init, so every caller
     * shares it.
     */
    public static OIMCSSDK INSTANCE;
    public static Context mContext;
    /**
     * The receive and unread listeners are handed to OIMMsgProcessor each time a message is
     * dispatched, so replacing them affects the next message.
     */
    public OIMCallback.OnReceiveMsgListener mOnReceiveMsgListener;
    public OIMCallback.OnUnreadMsgCountChangedListener mOnUnreadMsgCountChangedListener;
    /**
     * Only stored and returned in this class; no code here calls it.
     */
    public OIMCallback.OnUnreadMsgCountChangedListener mOnUnreadMsgCountChangedListenerPm;
    public OIMCallback.OnRefreshUserDataListener mOnRefreshUserDataListener;
    /**
     * A separate slot from mOnRefreshUserDataListener: innerRefreshDBData calls only this one,
     * while refreshUserData and notifyUserDataChanged call only the other.
     */
    public OIMCallback.OnRefreshUserDataListener mOnRefreshUserDataListener2;
    public OIMCallback.onPushTokenCallback mOnPushTokenCallback;
    public OIMCallback.OnUserInfoProvider mOnUserInfoCallback;
    /**
     * Null until the first exeInitImpl and again after destroy. It is created, replaced and torn
     * down inside synchronized blocks on this instance.
     */
    public OIMCore mImCore;
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every connect that passes validation. exeInitImpl's worker initializes the core
     * with whichever observer is current when it runs.
     */
    public OIMCore.Observer observer;
    /**
     * Parameters of the last exeInitImpl. reconnect sends the same JSON again, and destroy does
     * not clear it.
     */
    public ServerBean mImInitParamBean;
    /**
     * Counts consecutive settings failures across connect calls, because the field is static. It
     * is reset on success, when offline, and after the limit is passed. With a limit of 10 and
     * 5000 ms between tries, the eleventh consecutive failure reports 5020 instead of scheduling
     * another try, after about 50 seconds of retries.
     */
    public static final int MAX_RetryGetSettingsCount = 10;
    public static int mRetryGetSettingsCount = 0;
    public static final long DELAY_RetryGetSettings = 5000L;
    /**
     * The listener from the last connect that passed validation. The network receiver uses it to
     * report code 2 when connectivity drops.
     */
    public static OIMCallback.OnConnectListener mOnConnectListener;
    /**
     * Shared by both receiver callbacks. Only the first callback after registration is swallowed,
     * whether it reports connected or disconnected.
     */
    public static boolean mIsFirst = true;

    /**
     * Double-checked creation, so concurrent first calls make a single instance.
     */
    public static OIMCSSDK getInstance() {
        if (INSTANCE == null) {
            synchronized (OIMCSSDK.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OIMCSSDK();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * sdk初始化（需要在appilication中调用）
     *
     * @param application
     * @param isTest      true：测试环境 false：正式环境
     */
    public static void init(final Application application, boolean isTest, boolean isAgent) {
        // Empty key and secret make the full overload read both from manifest meta-data.
        init(application, isTest, isAgent, "", "");
    }

    /**
     * sdk初始化（需要在appilication中调用）
     *
     * @param application
     * @param isTest      true：测试环境 false：正式环境
     * @param appKey
     * @param appSecret
     */
    public static void init(final Application application, boolean isTest, boolean isAgent, String appKey, String appSecret) {
        OIMLogUtils.ee("oimcssdk-log", String.format("lib_version:%s, isTest:%b", "1.0.0.18", isTest));
        mContext = application;
        ZGLIMConstants.ENV_TEST = isTest;
        OIMAPIConstants.HOST = IMUtil.getAPIServer();
        // Log output is enabled only in the test environment.
        OIMLogUtils.setLogEnabled(isTest);
        ZGLIMConstants.IS_AGENT = isAgent;

        // The receiver is registered before the credential check, so network callbacks stay active
        // even when init returns early for missing keys. Each call to init registers another
        // receiver with its own callbacks.
        ZGLNetworkChangeReceiver netWorkStateReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(netWorkStateReceiver, filter);
        netWorkStateReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean isWifi) {
                OIMLogUtils.e(TAG, "onConnected");
                if (mIsFirst) {
                    mIsFirst = false;
                    return;
                }

                // Does nothing until connect has produced complete parameters and a live core.
                OIMCSSDK.getInstance().reconnect();
            }

            @Override
            public void onDisconnected() {
                OIMLogUtils.e(TAG, "onDisconnected");
                if (mIsFirst) {
                    mIsFirst = false;
                    return;
                }

                // Drops only the server link and keeps the core and its parameters, so a later
                // onConnected can reconnect with them.
                OIMCSSDK.getInstance().disconnect();
                if (mOnConnectListener != null) {
                    mOnConnectListener.onStateDisconnected(2, OIMCode.getCodeDesc(application, 2));
                }
            }
        });

        //初始化鉴权
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            //步骤1 未传入key+secret时从manifest读取
            appKey = ManifestUtils.getMetaValue(mContext, "com.pelvavex.live.imcs.appkey");
            // If either argument is empty, both key and secret are replaced by the manifest
            // values, even if one of them was supplied.
            appSecret = ManifestUtils.getMetaValue(mContext, "com.pelvavex.live.imcs.appsecret");

            //步骤2 仍为空则初始化失败
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                // Returns without setting APP_KEY or APP_SECRET, so a later connect fails with
                // 5023, and the send-state reset is skipped.
                OIMLogUtils.ee("oimcssdk-log", mContext.getString(R.string.im_init_appkey_null));
                return;
            }
        }
        //初始化成功，标记鉴权成功
        OIMLogUtils.ee("oimcssdk-log", mContext.getString(R.string.im_init_ok));
        // These globals are checked by connect and passed on to exeInitImpl.
        ZGLIMConstants.APP_KEY = appKey;
        ZGLIMConstants.APP_SECRET = appSecret;
        //初始化成功后，重置上次异常退出可能导致的错误发送状态
        resetDBSendStateFromIng2Fail();
    }

    /**
     * 重置上次异常退出可能导致的错误发送状态
     */
    public static void resetDBSendStateFromIng2Fail() {
        // Runs on a pool thread so that scanning every message row and session row does not block
        // the caller of init.
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                ZGLMsgDaoUtil msgDaoUtil = ZGLMsgDaoUtil.getInstance(mContext);
                List<MsgTable> msgList = msgDaoUtil.queryMsgTableAll();
                if (msgList != null && msgList.size() > 0) {
                    for (MsgTable msgTable :
                            msgList) {
                        // Only rows left at 2 are rewritten, each with its own update call. Rows
                        // in any other state are left alone.
                        int sendState = msgTable.getSend_state();
                        //发送中(2)的状态重置为失败(1)
                        if (sendState == 2) {
                            msgTable.setSend_state(1);
                            msgDaoUtil.updateMsg(msgTable);
                        }
                    }
                }

                // The same reset is applied to the recent-session rows, whose send state mirrors
                // the last message.
                ZGLSessionRecentDaoUtil sessionRecentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
                List<SessionRecentTable> sessionList = sessionRecentDaoUtil.queryAll();
                if (sessionList != null && sessionList.size() > 0) {
                    for (SessionRecentTable sessionRecentTable :
                            sessionList) {
                        int sendState = sessionRecentTable.getSend_state();
                        //发送中(2)的状态重置为失败(1)
                        if (sendState == 2) {
                            sessionRecentTable.setSend_state(1);
                            sessionRecentDaoUtil.updateMsg(sessionRecentTable);
                        }
                    }
                }
            }
        });
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 连接服务器
     *
     * @param userId
     * @param token
     * @param onConnectListener
     */
    public void connect(final String userId, final String token, final OIMCallback.OnConnectListener onConnectListener) {
        // Before init there is no context, so the call returns silently and the listener is never
        // called.
        if (mContext == null) {
            return;
        }

        // Checks run in this order: network (5021), then userId and token (5022), then app key and
        // secret (5023). Going offline also resets the retry counter, so a later connect gets a
        // fresh set of retries.
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            OIMLogUtils.ee("oimcssdk-log", mContext.getString(R.string.net_off));
            mRetryGetSettingsCount = 0;
            if (onConnectListener != null) {
                onConnectListener.onStateDisconnected(5021, mContext.getString(R.string.net_off));
            }
            return;
        }

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            OIMLogUtils.ee("oimcssdk-log", mContext.getString(R.string.im_init_param_null));
            if (onConnectListener != null) {
                onConnectListener.onStateDisconnected(5022, mContext.getString(R.string.im_init_param_null));
            }
            return;
        }

        if (TextUtils.isEmpty(ZGLIMConstants.APP_KEY) || TextUtils.isEmpty(ZGLIMConstants.APP_SECRET)) {
            OIMLogUtils.ee("oimcssdk-log", mContext.getString(R.string.im_init_appkey_null));
            if (onConnectListener != null) {
                onConnectListener.onStateDisconnected(5023, mContext.getString(R.string.im_init_appkey_null));
            }
            return;
        }

        // Shared state is written only after every check has passed.
        mOnConnectListener = onConnectListener;
        ZGLIMConstants.USER_ID = userId;
        ZGLIMConstants.USER_TOKEN = token;
        ZGLIMConstants.IM_DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + "/pelvavex_im/download";

        //连接服务器
        observer = new OIMCore.Observer() {
            @Override
            public void OnOImCoreEvent(int evt, int code, String desc) {

                // Events are forwarded only when a listener was given. Each one is re-posted to
                // mMainHandler so the listener runs on the main thread, and destroy's handler
                // purge drops any that are still queued.
                OIMLogUtils.ee("oimcssdk-log", "OnOImCoreEvent " + evt + "," + code + "," + desc);

                if (onConnectListener != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // After a successful connect, the unread total is fetched and passed
                            // to the unread listener if one is set. Errors from that fetch are
                            // ignored.
                            if (evt == OIMCore.OImEventCode.Z_CONN_IM_SRV_OK.getValue()) {
                                onConnectListener.onStateConnected();

                                //连接成功后同步一次未读数
                                OIMDataManager.getInstance(mContext).getUnreadTotalCount(new OIMCallback.OnHttpCallback<Integer>() {
                                    @Override
                                    public void onResponse(Integer arg) {
                                        if (mOnUnreadMsgCountChangedListener != null) {
                                            mOnUnreadMsgCountChangedListener.onCountChanged(arg);
                                        }
                                    }

                                    @Override
                                    public void onError(int errCode, String msg) {

                                    }
                                });
                            } else if (evt == OIMCore.OImEventCode.Z_CONN_IM_SRV_FAILED.getValue()) {
                                // Codes 5003 and 5002 tear the core down before the failure is
                                // reported. Code 0 is reported as 1; for example, a failed event
                                // with code 0 becomes onStateDisconnected(1, description of 1).
                                if (code == 5003
                                        || code == 5002) {
                                    destroy();
                                }
                                if (code == 0) {
                                    onConnectListener.onStateDisconnected(1, OIMCode.getCodeDesc(mContext, 1));
                                } else {
                                    onConnectListener.onStateDisconnected(code, OIMCode.getCodeDesc(mContext, code));
                                }
                            } else if (evt == OIMCore.OImEventCode.Z_CONN_IM_SRV_BROKEN.getValue()
                                    || evt == OIMCore.OImEventCode.Z_CONN_IM_SRV_RECONNECT_FAILED.getValue()) {
                                // For a broken link or a failed reconnect, codes 5003 and 8002
                                // tear the core down. Code 0 is reported as 2, and every other
                                // code is passed through unchanged.
                                if (code == 5003
                                        || code == 8002) {
                                    destroy();
                                }
                                if (code == 0) {
                                    onConnectListener.onStateDisconnected(2, OIMCode.getCodeDesc(mContext, 2));
                                } else {
                                    onConnectListener.onStateDisconnected(code, OIMCode.getCodeDesc(mContext, code));
                                }
                            } else if (evt == OIMCore.OImEventCode.Z_DISCONN_IM_SRV_OK.getValue()) {
                                // 不做处理

                            } else if (evt == OIMCore.OImEventCode.Z_CONN_IM_SRV_RECONNECT_START.getValue()) {
                                // When a reconnect starts with 5003 or 8002, the core is destroyed
                                // and disconnection is reported instead of the reconnecting state.
                                if (code == 5003
                                        || code == 8002) {
                                    destroy();
                                    onConnectListener.onStateDisconnected(code, OIMCode.getCodeDesc(mContext, code));
                                } else {
                                    onConnectListener.onStateReconnecting();
                                }
                            } else if (evt == OIMCore.OImEventCode.Z_CONN_IM_SRV_RECONNECT_SUCCESS.getValue()) {
                                onConnectListener.onStateConnected();
                            }
                        }
                    });

                }
            }

            @Override
            public void OnOImCoreMessage(byte[] data, final int extra) {
                //收到服务器消息
                String content = null;
                try {
                    // The payload is decoded as UTF-8. If decoding throws, content stays null and
                    // the message is dropped by the empty check below, as empty payloads are.
                    content = new String(data, "utf-8");
                    OIMLogUtils.ee("oimcssdk-log", "OnOImCoreMessage " + content + " " + extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(content)) {
                    return;
                }

                // The anonymous Runnable can only capture an effectively final variable, and
                // content is reassigned, so it is copied first.
                String finalContent = content;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener fields are read when the Runnable runs on the main thread,
                        // not when the bytes arrived.
                        OIMMsgProcessor.getInstance(mContext).dispatchMsg(
                                mContext,
                                finalContent,
                                mOnReceiveMsgListener,
                                mOnUnreadMsgCountChangedListener
                        );
                    }
                });
            }
        };

        // The settings are fetched on an IO thread, and both callbacks run on the main thread.
        OIMRetrofitManager.getInstance(mContext)
                .getServerSettings(IMUtil.getAPIServerOld() + "v1/settings")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMServerSetting>(mContext) {
                    @Override
                    public boolean onError(int errCode, String msg) {
                        OIMLogUtils.e(TAG, "getServerSettings onError " + errCode + msg);

                        // Each failure increments the shared counter. Up to the limit, a retry is
                        // scheduled; past it, the counter is reset and 5020 is reported.
                        ++mRetryGetSettingsCount;
                        if (mRetryGetSettingsCount > MAX_RetryGetSettingsCount) {
                            mRetryGetSettingsCount = 0;

                            if (onConnectListener != null) {
                                onConnectListener.onStateDisconnected(5020, mContext.getString(R.string.server_error));
                            }
                        } else {
                            // The retry is posted on mMainHandler, so destroy cancels it. It
                            // re-runs the whole connect, including validation and a new observer.
                            mMainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (onConnectListener != null) {
                                        onConnectListener.onStateReconnecting();
                                    }
                                    connect(userId, token, onConnectListener);
                                }
                            }, DELAY_RetryGetSettings);
                        }
                        return true;
                    }

                    @Override
                    public void onResponse(final OIMServerSetting data) {
                        // A success clears the retry budget. A null body is reported as 5021, the
                        // same code used for offline.
                        mRetryGetSettingsCount = 0;
                        if (data == null) {
                            if (onConnectListener != null) {
                                onConnectListener.onStateDisconnected(5021, mContext.getString(R.string.net_off));
                            }
                            return;
                        }

                        OIMLogUtils.e(TAG, "getServerSettings onResponse " + data.toString());

                        // The KCP port goes into the port argument, and the WS and WSS ports are
                        // passed as well. The app key comes from the global set by init.
                        exeInitImpl(data.getGatewayServerIp(), data.getGatewayServerPortKcp(),
                                data.getGatewayServerPortWs(), data.getGatewayServerPortWss(),
                                ZGLIMConstants.APP_KEY,
                                userId, token);
                    }
                });
    }

    /**
     * Runs on the main thread, since onResponse is observed there. Any previous core is
     * disconnected and uninitialized under the lock, and a fresh core is created. Initialize and
     * ConnectImServer then run on a pool thread under the same lock, with the null check covering
     * a destroy that lands between the two steps.
     */
    private void exeInitImpl(String ip, int port, int portWs, int portWss, String appKey, String userId, String authCode) {
        mImInitParamBean = new ServerBean(ip, port, portWs, portWss, appKey, userId, authCode, OIMConnectionTypeEnum.KCP, IMUtil.getUniqueId(mContext));
        final String param = ZGLParseUtils.parseToJson(mImInitParamBean);
        OIMLogUtils.e(TAG, "init_param " + param);

        synchronized (this) {
            if (mImCore != null) {
                mImCore.DisConnectImServer();
                mImCore.UnInitialize();
            }
            mImCore = new OIMCore();
        }
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (OIMCSSDK.this) {
                    if (mImCore == null) {
                        mImCore = new OIMCore();
                    }
                    // Initialize registers the observer and must come before ConnectImServer,
                    // which takes the JSON parameters.
                    mImCore.Initialize(observer);

                    mImCore.ConnectImServer(param);//连接服务器
                }
            }
        });

        // Push and the notification are set up again each time the settings arrive.
        IMUtil.initPush(mContext);
        AliveUtil.showNoti(mContext);

        //get消息的确认id，便于后续消息的重复处理
        List<MsgTable> msgList = ZGLMsgDaoUtil.getInstance(mContext).queryBySize(200);
        LinkedList<String> duplicateList = new LinkedList<>();
        if (msgList != null && msgList.size() > 0) {
            for (MsgTable msgTable :
                    msgList) {
                duplicateList.add(msgTable.getMsg_id());
            }
            DuplicateManager.getInstance().addAll(duplicateList);
        }
    }

    /**
     * 断开服务器
     */
    private void disconnect() {
        // Keeps the core and its parameters, unlike destroy.
        OIMLogUtils.e(TAG, "disconnect");
        if (mImCore != null) {
            mImCore.DisConnectImServer();
        }
    }

    /**
     * 重连服务器
     */
    public void reconnect() {
        OIMLogUtils.e(TAG, "reconnect");

        // Needs parameters that report no nulls and a core that exists, so after destroy or before
        // connect's settings arrive the call returns.
        if (mImInitParamBean == null || mImInitParamBean.hasNull()) {
            return;
        }

        if (mImCore == null) {
            return;
        }

        final String param = ZGLParseUtils.parseToJson(mImInitParamBean);
        OIMLogUtils.e(TAG, "init_param " + param);
        // Disconnect and connect run back to back on a pool thread, under the same lock that
        // exeInitImpl and destroy use.
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (OIMCSSDK.this) {
                    if (mImCore != null) {
                        mImCore.DisConnectImServer();
                        mImCore.ConnectImServer(param);//连接服务器
                    }
                }
            }
        });
    }

    /**
     * 服务器销毁
     */
    public void destroy() {
        // Also called from the observer for certain codes. The parameters are kept, but reconnect
        // then returns because the core is null.
        OIMLogUtils.e(TAG, "destroy");

        if (mContext == null) {
            return;
        }

        if (mMainHandler != null) {
            // Removes every pending main-thread task from this handler, including queued
            // connection events, message dispatches and scheduled settings retries.
            mMainHandler.removeCallbacksAndMessages(null);
        }

        synchronized (this) {
            if (mImCore != null) {
                mImCore.DisConnectImServer();
                mImCore.UnInitialize();
                mImCore = null;
            }
        }
        IMUtil.destroyPush(mContext);

        DuplicateManager.getInstance().destroy();
    }

    /**
     * 清空通知提醒bar
     */
    public void clearNotification() {
        IMUtil.clearNotification(mContext);
    }

    /**
     * 注册消息监听器
     *
     * @param onMsgListener
     */
    public void setOnMsgListener(OIMCallback.OnReceiveMsgListener onMsgListener) {
        // Read each time an incoming message is dispatched, not stored elsewhere.
        mOnReceiveMsgListener = onMsgListener;
    }

    public void setOnUnreadMsgCountChangedListener(OIMCallback.OnUnreadMsgCountChangedListener onUnreadMsgCountChangedListener) {
        mOnUnreadMsgCountChangedListener = onUnreadMsgCountChangedListener;
    }

    public void setOnUnreadMsgCountChangedListenerPm(OIMCallback.OnUnreadMsgCountChangedListener onUnreadMsgCountChangedListenerPm) {
        mOnUnreadMsgCountChangedListenerPm = onUnreadMsgCountChangedListenerPm;
    }

    public OIMCallback.OnReceiveMsgListener getIMClientListener() {
        return mOnReceiveMsgListener;
    }

    public OIMCallback.OnUnreadMsgCountChangedListener getOnUnreadMsgCountChangedListener() {
        return mOnUnreadMsgCountChangedListener;
    }

    public OIMCallback.OnUnreadMsgCountChangedListener getOnUnreadMsgCountChangedListenerPm() {
        return mOnUnreadMsgCountChangedListenerPm;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public void setPushTokenCallback(OIMCallback.onPushTokenCallback onPushTokenCallback) {
        mOnPushTokenCallback = onPushTokenCallback;
    }

    public OIMCallback.onPushTokenCallback getOnPushTokenCallback() {
        return mOnPushTokenCallback;
    }

    /**
     * 配置用户信息提供者
     *
     * @param userInfoProvider
     */
    public void setUserInfoProvider(OIMCallback.OnUserInfoProvider userInfoProvider) {
        mOnUserInfoCallback = userInfoProvider;
    }

    private OIMCallback.OnUserInfoProvider getOnUserInfoCallback() {
        return mOnUserInfoCallback;
    }

    /**
     * 获取用户信息
     *
     * @param targetId
     * @return
     */
    public OIMUserInfo getUserInfo(String targetId, String groupId) {
        // Returns null without a provider. Otherwise the provider is asked synchronously on the
        // caller's thread.
        if (getOnUserInfoCallback() == null) {
            return null;
        }

        return mOnUserInfoCallback.getUserInfoCs(targetId, groupId);
    }

    /**
     * 获取成员用户信息
     *
     * @param targetId
     * @return
     */
    public OIMUserInfo getUserInfoPm(String targetId, String roomNum) {
        if (getOnUserInfoCallback() == null) {
            return null;
        }

        return mOnUserInfoCallback.getUserInfoPm(targetId, roomNum);
    }

    /**
     * 数据刷新
     */
    public void refreshUserData() {
        OIMLogUtils.e(TAG, "refreshUserData");
        // The call is dropped if no listener has been set through innerSetRefreshUserDataListener.
        if (mOnRefreshUserDataListener != null) {
            mOnRefreshUserDataListener.onRefreshUserData();
        }
    }

    /**
     * 单个用户信息刷新
     */
    public void notifyUserDataChanged(OIMUserInfo userInfo) {
        OIMLogUtils.e(TAG, "refreshUserDataItem");

        // A null user is ignored before the listener is checked.
        if (userInfo == null) {
            return;
        }

        if (mOnRefreshUserDataListener != null) {
            mOnRefreshUserDataListener.onRefreshUserDataItem(userInfo);
        }
    }

    /**
     * 设置数据变更监听器
     *
     * @param listener
     */
    public void innerSetRefreshUserDataListener(OIMCallback.OnRefreshUserDataListener listener) {
        mOnRefreshUserDataListener = listener;
    }

    public void innerRefreshDBData() {
        if (mOnRefreshUserDataListener2 != null) {
            mOnRefreshUserDataListener2.onRefreshUserData();
        }
    }

    /**
     * 设置数据变更监听器
     *
     * @param listener
     */
    public void innerSetDBDataChangedListener(OIMCallback.OnRefreshUserDataListener listener) {
        mOnRefreshUserDataListener2 = listener;
    }

    /**
     * 公众号会话入口
     *
     * @param context
     * @param sendType
     * @param targetId
     * @param groupId
     * @param title
     * @param lastSeq
     */
    public void startChat(Context context, OIMSendTypeEnum sendType, String targetId, String groupId, String title, long lastSeq) {
        // A null context returns silently. An empty targetId or a null type shows a toast, and so
        // does a groupId that ZGLUtils.isInvalid rejects; in all of these cases no activity is
        // started.
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(targetId) || sendType == null) {
            ZGLCommonUtils.showToast(context, "参数异常，操作无效 (targetId/sendTypeEnum 为空)");
            return;
        }

        if (ZGLUtils.isInvalid(groupId)) {
            ZGLCommonUtils.showToast(context, "该会话数据异常(group_id为空)，请尝试到通讯录重新发起会话");
            return;
        }

        // NEW_TASK lets a non-activity context start the screen, and SINGLE_TOP reuses the chat
        // screen if it is already on top.
        Intent intent = new Intent();
        //将Flag设置为FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Uri uri = Uri.parse("pelvavex://" + context.getPackageName())
                .buildUpon()
                .appendPath("chat_cs")
                .appendPath(sendType.getDesc())
                .appendQueryParameter("title", title)
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("group_id", groupId)
                .appendQueryParameter("lastSeq", String.valueOf(lastSeq))
                .build();
        OIMLogUtils.e(TAG, "chat uri :" + uri.toString());
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 跳转到客服会话列表页面
     */
    public void startChatList(Activity activity) {
        if (activity == null) {
            return;
        }

        // No flags are added, so an Activity context is required here.
        Intent intent = new Intent();
        Uri uri = Uri.parse("pelvavex://" + activity.getPackageName())
                .buildUpon()
                .appendPath("chatlist_cs")
                .build();
        OIMLogUtils.e(TAG, "chatlistcs uri :" + uri.toString());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * 班群消息入口
     *
     * @param context
     * @param targetId
     * @param roomNum
     * @param title
     */
    public void startChatPm(Context context, String targetId, String roomNum, String title) {
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(targetId) || TextUtils.isEmpty(roomNum)) {
            ZGLCommonUtils.showToast(context, "参数异常，操作无效 (targetId/roomNum 为空)");
            return;
        }

        Intent intent = new Intent();
        //将Flag设置为FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The host is fixed here, while the other entry points use the caller's package name.
        Uri uri = Uri.parse("pelvavex://com.pelvavex.live.imcskit")
                .buildUpon()
                .appendPath("pmchatdetail")
                .appendQueryParameter("title", title)
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("roomNum", roomNum)
                .build();
        OIMLogUtils.e(TAG, "chat uri :" + uri.toString());
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 班群消息列表页面
     */
    public void startChatListPm(Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        Uri uri = Uri.parse("pelvavex://" + activity.getPackageName())
                .buildUpon()
                .appendPath("pmchatlist")
                .build();
        OIMLogUtils.e(TAG, "chatlist uri :" + uri.toString());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * 获取用户在线状态
     *
     * @param callback
     */
    public void getUserOnlineState(final OIMCallback.OnHttpCallback<OIMUserOnlineStateEnum> callback) {
        // When offline, a toast is shown and the callback is never called.
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            ZGLCommonUtils.showToast(mContext, R.string.net_off);
            return;
        }

        OIMRetrofitManager.getInstance(mContext)
                .getCurCSerState(ZGLIMConstants.USER_ID)//当前用户id
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMUserStateBean>(mContext) {
                    @Override
                    public boolean onError(int errCode, String msg) {
                        // The server code and message are folded into the text passed to the
                        // callback.
                        callback.onError(errCode, String.format("客服状态查询失败(%d-%s)", errCode, msg));
                        return true;
                    }

                    @Override
                    public void onResponse(OIMUserStateBean data) {
                        // A null body is passed on as null. Otherwise online_status is converted
                        // to the enum.
                        if (data == null) {
                            callback.onResponse(null);
                        } else {
                            callback.onResponse(OIMUserOnlineStateEnum.convert2Enum(data.getOnline_status()));
                        }
                    }
                });
    }

}
