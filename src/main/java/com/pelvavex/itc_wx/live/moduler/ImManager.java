/*
 * Keeps the IM (NIM SDK) session behind a live room working: it stores the account id and token in
 * shared preferences, logs in, and fetches a new pair from the server when none is stored.
 * autoLogin is the entry point. Stored credentials go straight to login2; otherwise fetchImToken
 * requests them, saves them and then logs in, retrying up to three times. A dropped chat room
 * connection triggers exit, logout and a repeating timer that calls autoLogin again until the
 * client is logged in. Sending, history queries and room entry go through SDK services, and
 * results reach callers through listener interfaces or EventBus events. The observer fields are
 * shared between the observe methods that register them and exitChatRoom2, which unregisters
 * whichever instances they last stored.
 */
package com.pelvavex.itc_wx.live.moduler;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.live.bean.ChatRoomBean;
import com.pelvavex.itc_wx.live.bean.CustomAttachment;
import com.pelvavex.itc_wx.live.bean.ExitRoomBean;
import com.pelvavex.itc_wx.live.bean.LiveAttachment;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.itc_wx.live.utils.CustomAttachParser;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import unnamed.ChatRoomSendCallback;
import unnamed.MessageListener;
import unnamed.HistoryQueryCallback;
import unnamed.ChatRoomMessageHolder;
import unnamed.ExitRoomEvent;
import unnamed.EnterRoomFailEvent;
import unnamed.EnterRoomSuccessEvent;
import unnamed.ConnectStatusEvent;
import unnamed.ImTokenApi;
import unnamed.IMMessageListener;
import unnamed.ChatMessageListener;

/**
 * One shared instance holds the retry counter, the reconnect timer and the registered observers,
 * so every caller must go through getInstance to see the same state.
 */
public class ImManager {
    /**
     * Counts consecutive failed token fetches and is reset to 0 only when a fetch returns both
     * values. After three failures a new fetchImToken call still sends one request but no longer
     * retries.
     */
    public int retryCount = 0;
    /**
     * Kept in a field so exitChatRoom2 can pass the same instance back with false to unregister
     * it.
     */
    public Observer<List<IMMessage>> imMessageObserver;
    public  Observer<List<ChatRoomMessage>> chatRoomMessageObserver;
    public TimerTask reconnectTask;
    public Timer reconnectTimer ;
    /**
     * Set true when the chat room connection drops and false once it reports LOGINED again.
     */
    public boolean reconnecting = false;
    public static ImManager instance ;
    public  static  ImManager getInstance(){
        // Creates the instance on the first call and returns that same object on later calls.
        if(null==instance){
            instance = new ImManager();
        }
        return instance;

    }
    /**
     * 清除偏好数据
     */
    public  static void clearLoginInfo() {
        // Removing both keys makes the next autoLogin fetch a new token instead of reusing the old
        // pair.
        SPStaticUtils.remove("imaccid");
        SPStaticUtils.remove("imtoken");
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * 登录云信
     * @param account
     * @param token
     */
    private void login2(String account, String token) {
        // The login result is only logged. Only code 302 clears the stored pair, so after any
        // other failure code or an exception, autoLogin retries with the same credentials.
        LoginInfo loginInfo = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtils.e("im测试","Im登陆验证成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtils.e("im测试","Im登陆验证失败="+code);
                        if (code == 302) {//账号或token失效
                            SPStaticUtils.remove("imaccid");
                            SPStaticUtils.remove("imtoken");
                        }

                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtils.e("im测试","Im登陆验证失败="+exception.getMessage());

                    }
                };

        // Asynchronous: login2 returns at once and the callback runs later.
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(callback);
    }

    //获取accid
    public static String getAccid2() {
        // An absent key yields an empty string, which autoLogin treats as missing.
        return SPStaticUtils.getString("imaccid", "");
    }

    //获取token
    public static String getToken2() {
        return SPStaticUtils.getString("imtoken", "");
    }

    //保存accid
    public static void saveAccid(String accid) {
        SPStaticUtils.put("imaccid", accid);
    }

    //保存token
    public static void saveToken(String token) {
        SPStaticUtils.put("imtoken", token);
    }


    public   void autoLogin(){
        LogUtils.e("im测试","accid="+getAccid2());
        // Stored credentials are used whenever both exist. A token is fetched only if either one
        // is empty; a login2 rejected by the server clears them, so the next call refetches.
        if (!TextUtils.isEmpty(getAccid2()) && !TextUtils.isEmpty(getToken2())) {
            login2(getAccid2(), getToken2());
        } else {
            // The application context from Utils is used, so this path needs no Context from the
            // caller, including when it runs from the timer thread.
            fetchImToken(Utils.getApp());
        }
    }

    //定时器重连
    public   void startReconnectTimer(long delayMs, long periodMs) {
        // 取消之前的定时器和任务
        cancelReconnectTimer();

        // 创建新的Timer实例
        reconnectTimer = new Timer();

        // 创建定时任务
        reconnectTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread once per period. While the client is not
                // LOGINED, each tick posts "recnnect" and calls autoLogin. Once logged in, ticks
                // do nothing, but the timer keeps running until cancelReconnectTimer is called.
                if(NIMClient.getStatus()!= StatusCode.LOGINED){
                    EventBus.getDefault().post(new ConnectStatusEvent("recnnect"));
                    autoLogin();
                }
            }
        };

        // 安排定时任务在指定的延迟后开始，并以指定的周期重复执行

        reconnectTimer.schedule(reconnectTask, delayMs, periodMs);
    }

    // 取消定时器和任务的方法
    public void cancelReconnectTimer() {
        // A cancelled java.util.Timer cannot be scheduled again, so it is dropped here and
        // startReconnectTimer always builds a new one.
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        if (reconnectTask != null) {
            reconnectTask.cancel();
            reconnectTask = null;
        }
    }

    public void fetchImToken(final Context act) {

        // The request form carries a single field, app=1.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("app", "1");
        ImTokenApi.requestImToken(act, builder).subscribe(new io.reactivex.Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody o) {
                try {
                    // The body can be read only once. An IOException here falls into the catch
                    // block and uses the same retry budget.
                    String strings =o.string();
                    ChatRoomBean bean= GsonUtils.fromJson(strings, ChatRoomBean.class);
                    String accid="";
                    String token="";
                    // A missing data object, accid or token leaves an empty string, which sends
                    // control to the retry branch below.
                    if(bean!=null&&bean.getData()!=null&& bean.getData().getAccid()!=null){
                     accid=bean.getData().getAccid();
                    }
                    if(bean!=null&&bean.getData()!=null&& bean.getData().getToken()!=null){
                        token=bean.getData().getToken();
                    }
                    LogUtils.e("wodeid"+accid);
                    if(!TextUtils.isEmpty(accid)&&!TextUtils.isEmpty(token)){
                        // The counter resets before saving, so a later failure sequence gets a
                        // fresh budget of three retries.
                        retryCount=0;
                        saveAccid(accid);
                        saveToken(token);
                        // Logs in with the values read back from preferences, which are the values
                        // just saved.
                        login2(getAccid2(), getToken2());
                    }else {
                        // Example: retryCount goes 0→1→2→3 across three failures, with a
                        // one-second sleep and a new request each time. The fourth failure sees 3
                        // and stops, so at most four requests are made in a row. The sleep blocks
                        // whichever thread delivers this callback.
                        if (retryCount < 3) {
                            retryCount++;
                            Thread.sleep(1000);
                            fetchImToken(act);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (retryCount < 3) {
                            retryCount++;
                            Thread.sleep(1000);
                            fetchImToken(act);
                        }
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Network or parse errors reported by the stream share the same counter as
                    // empty responses.
                    if (retryCount < 3) {
                        retryCount++;
                        Thread.sleep(1000);
                        fetchImToken(act);
                    }
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void pullHistory(MessageListener listener,IMMessage imMessage) {
        // Asks the SDK for up to 20 messages before the given anchor message.
        NIMClient.getService(MsgService.class).pullMessageHistory(imMessage, 20, false)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // 处理历史消息查询结果
                        if (param != null && param.size() > 0) {
                            // The list is reversed, so the listener gets messages in the opposite
                            // order from the one the SDK returned.
                            Collections.reverse(param);
                            Iterator<IMMessage> iterator = param.iterator();
                            while (iterator.hasNext()) {
                                IMMessage message = iterator.next();
                                // Non-custom messages are always kept. A custom message is kept
                                // only if its attachment is non-null and its type is not "out".
                                // Example: [text, custom "out", custom "gift"] becomes [text,
                                // custom "gift"]. The cast requires every custom attachment to be
                                // a LiveAttachment.
                                if (message.getMsgType().equals(MsgTypeEnum.custom)) {
                                    CustomAttachment attachment = (LiveAttachment) message.getAttachment();
                                    if (attachment != null && !attachment.getType().equals("out")) {
                                        // 保留非退出类型的自定义消息
                                        continue;
                                    }
                                    iterator.remove();
                                }
                            }
                            listener.addMessages(param);
                        } else {
                            // An empty result, a failure code and an exception all end in clear,
                            // so the listener cannot tell them apart.
                            listener.clear();
                        }
                    }
                    @Override
                    public void onFailed(int code) {
                        // 拉取消息失败
                        listener.clear();
                    }
                    @Override
                    public void onException(Throwable exception) {
                        // 异常处理
                        listener.clear();
                    }
                });

    }

    public void queryHistory(HistoryQueryCallback callback, IMMessage anchor) {
        // Uses the same limit of 20 as pullHistory, looking at older messages relative to the
        // anchor. The wrapper delivers success and failure to one onResult method.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 20, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> records, Throwable exception) {
                        // The code and exception are not checked. A null or empty list, including
                        // the one given on failure, becomes onNoHistory, and any other list is
                        // filtered the same way as in pullHistory.
                        if (records != null && records.size() >= 1) {
                            Collections.reverse(records);
                            Iterator<IMMessage> iterator = records.iterator();
                            while (iterator.hasNext()) {
                                IMMessage message = iterator.next();
                                if (message.getMsgType().equals(MsgTypeEnum.custom)) {
                                    CustomAttachment appCustomAttachment = (LiveAttachment) message.getAttachment();
                                    if (appCustomAttachment != null && !appCustomAttachment.getType().equals("out")) {
                                        // 保留非退出类型的自定义消息
                                        continue;
                                    }
                                    iterator.remove();
                                }
                            }
                            callback.onHistoryLoaded(records);
                        } else {
                            callback.onNoHistory();
                        }
                    }
                });
    }
    public void sendMessage2(IMMessage msg) {
        // No callback is attached, so the caller gets no result for this send.
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
    }
    public void exitChatRoom2(String roomId) {
        // Both receive observers are removed before leaving the room, so no message arrives after
        // exit. Until the observe methods run again, nothing is delivered.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(imMessageObserver, false);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMessageObserver, false);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
    }

    public void sendTextMessage(String roomId, String content, final ChatRoomSendCallback callback) {
        Map<String, Object> ntescHatRoomParamsMap = new HashMap<>();
        ntescHatRoomParamsMap.put("role", LivingRoomData.getInstance().getRole());
        ntescHatRoomParamsMap.put("username", AccountUtil.getNickName());
        ntescHatRoomParamsMap.put("uid", LivingRoomData.getInstance().getUid());
        // Any state other than Wi-Fi, including no connection, is reported as "4G".
        ntescHatRoomParamsMap.put("net_work_state", NetworkUtils.isWifiConnected()? "WIFI" : "4G");


        // The sender's role, nickname, uid and network state travel as the message's remote
        // extension map.
        final ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, content);
        msg.setRemoteExtension(ntescHatRoomParamsMap);
        NIMClient.getService(ChatRoomService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                callback.onSendSuccess(msg);
            }
            @Override
            public void onFailed(int code) {
                callback.onSendFailed(code);
            }
            @Override
            public void onException(Throwable exception) {
                // Exceptions are reported as code -1, so the callback has a single failure path.
                callback.onSendFailed(-1);
            }
        });
    }



    public void sendCustomMessage(String customParams, String roomId, LiveAttachment attachment, final ChatMessageListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("net_work_state", NetworkUtils.isWifiConnected()? "WIFI" : "4G");
        try {
            // The parsed map replaces the default map entirely, so net_work_state survives only if
            // parsing throws. A null customParams makes Gson return null, so the extension becomes
            // null. Gson reads JSON numbers into this untyped map as Double.
            params= new Gson().fromJson(customParams, params.getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        msg.setRemoteExtension(params);

        NIMClient.getService(ChatRoomService.class).sendMessage(msg, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if(null!=listener){
                            // A successful send is reported through onMessageReceived with the
                            // message that was sent.
                            listener.onMessageReceived(msg);
                        }
                    }

                    @Override
                    public void onFailed(int e) {
                        if(null!=listener){
                            // The send failure code is passed to onUnreadCountChanged. Exceptions
                            // are passed as -1.
                            listener.onUnreadCountChanged(e);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if(null!=listener){
                            listener.onUnreadCountChanged(-1);
                        }
                    }
                });
    }

    /*
   通知全局是否收到的了IM消息
    */
    public void observeIMMessages(final IMMessageListener listener) {
        imMessageObserver = new Observer<List<IMMessage>>() {
            public void onEvent(List<IMMessage> messages) {
                // The SDK-supplied list is edited in place, and only the remaining messages reach
                // the listener.
                Iterator<IMMessage> it = messages.iterator();
                while (it.hasNext()) {
                    IMMessage msgtemp = it.next();
                    if (msgtemp.getMsgType().equals(MsgTypeEnum.custom)) {
                        CustomAttachment attachment = (LiveAttachment) msgtemp.getAttachment();
                        // A custom "out" message posts an ExitRoomEvent carrying the meg text
                        // parsed from its result JSON, then is dropped from the batch.
                        if (attachment != null && attachment.getType().equals("out")) {
                            Gson gson=new Gson();
                            ExitRoomBean bean=gson.fromJson(attachment.getResult(),ExitRoomBean.class);
                            EventBus.getDefault().post(new ExitRoomEvent(bean.getMeg()));
                            it.remove();
                        }
                    }
                }
                // Called even when every message in the batch was removed, in which case the list
                // is empty.
                listener.updateImMessages(messages);
            }
        };
        // Registering stores the new observer in the field, and exitChatRoom2 unregisters
        // whichever instance is stored there at that time.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(imMessageObserver, true);
    }

    /**
     * 开始进入聊天室
     */
    public void enterChatRoom() {
        // The room id, role and uid come from LivingRoomData, so it must be filled in before
        // entry.
        EnterChatRoomData data = new EnterChatRoomData(LivingRoomData.getInstance().getChartRoomId());
        Map<String, Object> params = new HashMap<>();
        params.put("role", LivingRoomData.getInstance().getRole());
        params.put("username", AccountUtil.getNickName());
        params.put("uid", LivingRoomData.getInstance().getUid());
        params.put("v", ConfigUtils.getSdkVersion());
        params.put("from", "liveSDK_"+ ConfigUtils.getAppType());
        params.put("avatar", AccountUtil.getImg());
        // The same map is sent as both the member extension and the notification extension.
        data.setExtension(params);
        data.setNotifyExtension(params);
        data.setNick(AccountUtil.getNickName());
        // 创建完成后，异步进入聊天室
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(final EnterChatRoomResultData param) {
                        // The custom attachment parser is registered only after a successful
                        // entry. Entry failure and exceptions post EnterRoomFailEvent.
                        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
                        EventBus.getDefault().post(new EnterRoomSuccessEvent(param.getRoomInfo()));
                    }

                    @Override
                    public void onFailed(int e) {
                        EventBus.getDefault().post(new EnterRoomFailEvent());

                    }

                    @Override
                    public void onException(Throwable exception) {
                        EventBus.getDefault().post(new EnterRoomFailEvent());
                    }
                });
    }

    public void observeChatRoomStatus(String roomId) {
        // This observer is not stored in a field, so exitChatRoom2 leaves it registered and it
        // keeps reacting to later status changes.
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeOnlineStatus(new Observer<ChatRoomStatusChangeData>() {
                    @Override
                    public void onEvent(ChatRoomStatusChangeData status) {
                        // Only LOGINED and the three failure codes below are acted on, and every
                        // other status is ignored.
                        StatusCode code = status.status;
                        if (code == StatusCode.LOGINED) {
                            EventBus.getDefault().post(new ConnectStatusEvent("success"));
                            reconnecting = false;
                        }else if(code == StatusCode.UNLOGIN||code == StatusCode.INVALID||code == StatusCode.NET_BROKEN){
                            reconnecting = true;
                            // Exiting also unregisters both message observers. After the timer
                            // logs back in, messages flow only once the observe methods are called
                            // again.
                            exitChatRoom2(roomId);
                            // The logout makes NIMClient.getStatus differ from LOGINED, so the
                            // reconnect timer's check calls autoLogin.
                            NIMClient.getService(AuthService.class).logout();
                            //重新连接消息发出
                            EventBus.getDefault().post(new ConnectStatusEvent("fail"));

                            if (reconnecting) {
                                //1分钟后自动建立连接
                                startReconnectTimer(60000, 60000);
                            }
                        }
                    }
                }, true);
    }

    public void observeChatRoomMessages() {
        chatRoomMessageObserver = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messagees) {
                // Chat room messages are not filtered. Each batch is posted as one
                // ChatRoomMessageHolder, and each subscriber picks the thread it receives it on.
                EventBus.getDefault().post(new ChatRoomMessageHolder(messagees));
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMessageObserver, true);
    }

}
