/*
 * Manages one MQTT session for a live-room student client. It builds topic names from the room,
 * student and teacher ids, connects through Paho and subscribes to those topics. Incoming JSON is
 * turned into integer-coded events posted on EventBus2. The expected call order is getInstance, an
 * optional setServerUrl, setClientInfo (which derives the chat, system and call topics),
 * setTeacherId, initMqtt (which creates the client and its callback) and then connect. Incoming
 * payloads flow from messageArrived to processMqttMsg, then through an mHashMap lookup to
 * EventBus2. Outgoing text is built by the get...Msg helpers and published through send, all over
 * state held in the singleton's fields, and onDestroy ends the session.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLChatTypeLogoutBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttBean;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttHandsBean;
import com.pelvavex.live.bean.ZGLMqttSCSetEquipBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.bean.ZGLStreamEventBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CodecUtils;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * Singleton whose fields are all public and mutable, so topic, id and credential values can be
 * changed by any caller between setup and connect.
 */
public class ZGLMqttManager {
    public static final String TAG = "ZGLMqttManager";
    /**
     * Milliseconds a failed connect waits before posting message 0 to mHandler; 10000 is 10
     * seconds.
     */
    public static final long DELAY = 10000L;
    public static volatile ZGLMqttManager instance;
    /**
     * Application context kept from the first getInstance call with a non-null argument; later
     * contexts are ignored.
     */
    public static Context mContext;
    /**
     * Maps a message's path field to the event code posted on EventBus2. Several paths share a
     * code: both student message paths give 16, oust and enabled give 28, on_product and
     * on_shelves give 110, out_product and off_shelf give 112. Subscribers can tell these apart
     * only by the topic passed with them, if at all. Paths not listed here are dropped by
     * processMqttMsg.
     */
    public static final ArrayMap<String, Integer> mHashMap = new ArrayMap<>();
    /**
     * Set true only when the broker rejects authentication as the connection is lost; every other
     * loss and every onDestroy reset it to false.
     */
    public boolean mIsConnectionLostForced;

    static {
        mHashMap.put("chat/announcement_create", 21);
        mHashMap.put("chat/announcement_delete", 22);
        mHashMap.put("chat/ban_all_update", 27);
        mHashMap.put("chat/speak_interval_update", 32);
        mHashMap.put("chat/ban_one_update", 26);
        mHashMap.put("live/file_create", 23);
        mHashMap.put("live/file_delete", 24);
        mHashMap.put("live/file_update", 25);
        mHashMap.put("live/operation_info_update", 31);
        mHashMap.put("chat/oust_update", 28);
        mHashMap.put("chat/answer_create", 18);
        mHashMap.put("chat/question_create", 19);
        mHashMap.put("live/room_info_update", 29);
        mHashMap.put("live/room_status_update", 30);
        mHashMap.put("live/online_number_update", 33);
        mHashMap.put("chat/student_message_create", 16);
        mHashMap.put("chat/student_message_create_lobby", 16);
        mHashMap.put("chat/ban_quize_update", 34);
        mHashMap.put("live/pusher_update", 40);
        mHashMap.put("live/topic_add", 46);
        mHashMap.put("live/topic_end", 47);
        mHashMap.put("live/answer_add", 48);
        mHashMap.put("live/sign_start", 49);
        mHashMap.put("live/sign_end", 50);
        mHashMap.put("start_lottery", 51);
        mHashMap.put("run_lottery", 52);
        mHashMap.put("end_lottery", 53);
        mHashMap.put("live/appraise_start", 54);
        mHashMap.put("call/handsup", 55);
        mHashMap.put("call/apply", 56);
        mHashMap.put("call/over", 57);
        mHashMap.put("call/status", 58);

        mHashMap.put("chat/login_update", 64);
        mHashMap.put("chat/logout_update", 65);

        mHashMap.put("live/enter_class", 68);
        mHashMap.put("live/set_equipment", 72);

        mHashMap.put("live/exit_class", 71);
        mHashMap.put("live/kick_people", 69);
        mHashMap.put("live/teacher_leave", 70);
        mHashMap.put("live/add_equipment", 76);

        mHashMap.put("live/change_room_mode", 80);
        mHashMap.put("live/del_examiner", 83);
        mHashMap.put("live/set_examiner", 82);
        mHashMap.put("live/set_waiting_examiner", 84);
        mHashMap.put("live/del_waiting_examiner", 85);
        mHashMap.put("live/set_state_vice", 86);
        mHashMap.put("live/small_timer", 81);
        mHashMap.put("live/put_small_timer", 87);
        mHashMap.put("live/open_file", 88);
        mHashMap.put("live/allow_mic", 90);
        mHashMap.put("live/pic_live", 93);
        mHashMap.put("chat/hall_forbidden_words", 95);
        mHashMap.put("chat/forbidden_words", 99);
        mHashMap.put("live/hall_banner_time", 98);
        mHashMap.put("live/main_turn_push", 96);
        mHashMap.put("live/sub_turn_push", 97);
        mHashMap.put("chat/enabled", 28);
        mHashMap.put("on_product", 110);
        mHashMap.put("on_shelves", 110);
        mHashMap.put("out_product", 112);
        mHashMap.put("off_shelf", 112);
        mHashMap.put("remind_purchase", 111);
        mHashMap.put("cancel_remind", 125);
        mHashMap.put("session/student_message_create", 119);

        mHashMap.put("live/praised", 122);

        mHashMap.put("sort_list", 127);

        mHashMap.put("live/add/operation_info", 132);
        mHashMap.put("live/delete/operation_info", 133);
        mHashMap.put("live/update/operation_info", 134);

        mHashMap.put("live/explain_open", 136);
        mHashMap.put("live/explain_close", 137);

        mHashMap.put("live/set_promotionParams", 138);

        mHashMap.put("call/full", 139);
    }

    /**
     * Prefixes joined to the room id in setRoomNum; the chat prefix is also used for the lobby
     * topic in subPublicChat.
     */
    public final String mTopicSysPrefix = "sys_";
    public final String mTopicChatPrefix = "chat_";
    public MqttAndroidClient mMqttAndroidClient;
    public MqttConnectOptions mqttConnectOptions;
    public WebServerListener mListener;
    public String mClientId;
    public String mClientName;
    public String mClientPwd;
    public String mUserToken;
    public String mRoomNo;
    public String mTeacherId;
    /**
     * Personal call topics. Outside small classes both fields hold the same name.
     */
    public String mTopicCall;
    public String mTopicCall2;
    public String mTopicSys;
    public String mTopicChat;
    public String mTopicChatPublic;
    /**
     * Becomes true once subPublicChat has set a lobby topic, and makes subscribeAllTopics include
     * the lobby after each connect or reconnect.
     */
    public boolean mTrans;
    public ZGLEnumVideoType mVideoType;
    /**
     * Built by setTeacherId as teacherId_roomNo; this is the publish target for send type 2.
     */
    public String mTopicTeacher;


    public ZGLMqttManager() {
    }

    /**
     * Double-checked locking on the volatile field hands every caller the same object. The context
     * check runs outside the lock, so only the first non-null context is kept, converted to the
     * application context.
     */
    public static ZGLMqttManager getInstance(Context context) {

        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }

        if (instance == null) {
            synchronized (ZGLMqttManager.class) {
                if (instance == null) {
                    instance = new ZGLMqttManager();
                }
            }
        }
        return instance;
    }

    /**
     * Dispatches one decoded payload. A room status update posts 36 only when its data reports the
     * room as over. Any other path found in mHashMap is posted with its code, the data field as a
     * string and the topic. Invalid JSON or a missing path is caught and only printed.
     */
    private void processMqttMsg(String topic, String receiveMessages) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(receiveMessages);
            // Any text containing rtcserver bypasses path handling entirely. It goes raw to the
            // listener and is posted as 61 or 79.
            if (receiveMessages.contains("rtcserver")) {
                if (mListener != null) {
                    mListener.onReceiveMessage(receiveMessages);
                }
                // unpub is tested first because the text unpub also contains pub; reversing the
                // checks would post 79 for both.
                if (receiveMessages.contains("unpub")) {
                    EventBus2.post(new Result2(61, receiveMessages));
                } else if (receiveMessages.contains("pub")) {
                    EventBus2.post(new Result2(79, receiveMessages));
                }
                return;
            }
            String path = jsonObject.getString("path");
            if ("live/room_status_update".equals(path)) {
                // A TypeToken keeps the generic data field typed as ZGLRoomStateBean. Because this
                // path is handled here, its map entry (30) is never reached.
                ZGLMqttBean<ZGLRoomStateBean> roomStateBean = new Gson().fromJson(receiveMessages, new TypeToken<ZGLMqttBean<ZGLRoomStateBean>>() {
                }.getType());
                ZGLRoomStateBean bean = roomStateBean.data;
                if (bean.isOver()) {
                    // 直播间结束
                    EventBus2.post(new Result2(36));
                }
            } else {
                try {
                    if (mHashMap.containsKey(jsonObject.getString("path"))) {
                        // data is read with getString, so an object-valued data field reaches
                        // subscribers as its JSON text. Example:
                        // {"path":"live/sign_start","data":{...}} posts code 49 with that object's
                        // text.
                        EventBus2.post(new Result2(mHashMap.get(jsonObject.getString("path")), jsonObject.getString("data"), topic));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置房间号，同时设置聊天主题，系统主题，连麦主题
     *
     * @param roomId 房间号
     * @return 方便链式调用
     */
    private ZGLMqttManager setRoomNum(String roomId, ZGLEnumVideoType type) {

        // Example: roomId r9 gives chat_r9 and sys_r9. mClientId must already be set, which
        // setClientInfo ensures by assigning it before calling here.
        mTopicChat = mTopicChatPrefix + roomId;
        mTopicSys = mTopicSysPrefix + roomId;

        // For client s1 in room r9, a small class gets s1_ZgLiveStudent_r9 and s1_r9. Other room
        // types get s1_r9 in both fields, so the same topic is subscribed twice.
        if (ZGLEnumVideoType.SMALLCLASS == type) {
            mTopicCall = mClientId + "_ZgLiveStudent_" + roomId;
            mTopicCall2 = mClientId + "_" + roomId;
        } else {
            mTopicCall = mClientId + "_" + roomId;
            mTopicCall2 = mClientId + "_" + roomId;
        }

        return this;
    }

    /**
     * Runs after the first successful connect and after each automatic reconnect. With a clean
     * session the broker keeps no subscriptions across connections, so every topic must be
     * requested again. The lobby topic is added only while mTrans is set.
     */
    private void subscribeAllTopics() {
        subscribeTopicChat();
        subscribeTopicSys();
        subscribeTopicCall();
        if (mTrans) {
            subscribeTopicPublicChat();
        }
    }

    /**
     * Subscribes both call topics at QoS 2 and logs errors instead of throwing them. Needs the
     * client that initMqtt creates.
     */
    private void subscribeTopicCall() {
        try {
            ZGLLogUtils.eas(TAG, "订阅连麦私聊主题： " + mTopicCall);
            mMqttAndroidClient.subscribe(mTopicCall, 2);
            mMqttAndroidClient.subscribe(mTopicCall2, 2);
        } catch (MqttException e) {
            ZGLLogUtils.eas(TAG, "subscribeTopicCall() " + e.getMessage());
        }
    }

    private void subscribeTopicChat() {

        // Skips the subscription while mTopicChat is unset, that is, before setClientInfo has run.
        if (StringValidator.isEmpty((Object) mTopicChat)) {
            return;
        }

        try {
            ZGLLogUtils.eas(TAG, "订阅聊天主题: " + mTopicChat);
            mMqttAndroidClient.subscribe(mTopicChat, 2);
        } catch (MqttException e) {
            ZGLLogUtils.eas(TAG, "subscribeTopicChat() " + e.getMessage());
        }
    }

    /**
     * Catches every Exception, unlike the sibling methods. A call from subPublicChat before
     * initMqtt, with the client still null, is therefore logged instead of thrown.
     */
    private void subscribeTopicPublicChat() {
        if (StringValidator.isEmpty((Object) mTopicChatPublic)) {
            return;
        }
        try {
            ZGLLogUtils.eas(TAG, "订阅大厅聊天主题: " + mTopicChatPublic);
            mMqttAndroidClient.subscribe(mTopicChatPublic, 2);
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "subscribeTopicPublicChat() " + e.getMessage());
        }
    }

    private void subscribeTopicSys() {
        try {
            ZGLLogUtils.eas(TAG, "订阅系统主题: " + mTopicSys);
            mMqttAndroidClient.subscribe(mTopicSys, 2);
        } catch (MqttException e) {
            ZGLLogUtils.eas(TAG, "subscribeTopicSys() " + e.getMessage());
        }
    }

    /**
     * Builds the options and, 500 ms later on mHandler, starts an asynchronous connect; initMqtt
     * must have created mMqttAndroidClient before that delay ends. The guard checks mClientName
     * and mClientPwd, but the password actually sent is Bearer followed by mUserToken. The user
     * name is mClientName.
     */
    public void connect() {
        if (!TextUtils.isEmpty(mClientPwd) && !TextUtils.isEmpty(mClientName)) {
            mqttConnectOptions = new MqttConnectOptions();
            // Automatic reconnect lets Paho restore the link by itself; connectComplete then sees
            // reconnect as true and resubscribes. The keep-alive interval is 30 seconds.
            mqttConnectOptions.setAutomaticReconnect(true);
            mqttConnectOptions.setCleanSession(true);
            mqttConnectOptions.setKeepAliveInterval(30);
            mqttConnectOptions.setPassword(("Bearer " + mUserToken).toCharArray());
            mqttConnectOptions.setUserName(mClientName);

            if (mHandler!=null)
            {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            mMqttAndroidClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                                @Override
                                public void onSuccess(IMqttToken asyncActionToken) {
                                    ZGLLogUtils.eas(TAG, "connect Success " + mServerUrl + "  " + mTopicCallServer);


                                    // Up to 100 messages published while offline are held in
                                    // memory and not persisted. Once the buffer is full, new
                                    // messages are rejected rather than evicting the oldest.
                                    DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                                    disconnectedBufferOptions.setBufferEnabled(true);
                                    disconnectedBufferOptions.setBufferSize(100);
                                    disconnectedBufferOptions.setPersistBuffer(false);
                                    disconnectedBufferOptions.setDeleteOldestMessages(false);
                                    mMqttAndroidClient.setBufferOpts(disconnectedBufferOptions);
                                    subscribeAllTopics();
                                    // A successful connect clears the failure count.
                                    mRetryCount = 0;

                                }

                                @Override
                                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                    try {
                                        ZGLLogUtils.eas(TAG, "connect Failure, " + exception.toString());
                                        // Queues message 0 after DELAY. The handler's listener
                                        // only increments mRetryCount; it does not call connect.
                                        mHandler.sendEmptyMessageDelayed(0, DELAY);
                                        if (mListener != null) {
                                            mListener.onError(exception.toString());
                                        }
                                    } catch (Exception ex) {
                                        ZGLLogUtils.eas(TAG, "connect Failure Exception : " + ex.toString());
                                    }
                                }
                            });
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }

        } else {
            ZGLLogUtils.eas(TAG, "\"please check mClientName or mClientPwd why is null\"");
        }
    }

    /**
     * Builds a call/accept envelope from the room, student and teacher ids; mTeacherId stays null
     * until setTeacherId runs. The other call builders below differ only in their path string.
     */
    public String getHandsAcceptMsg() {
        ZGLMqttHandsBean handsBean = new ZGLMqttHandsBean(mRoomNo, mClientId, mTeacherId);
        ZGLMqttBean mqttBean = new ZGLMqttBean<>("call/accept", handsBean);
        return ZGLParseUtils.parseToJson(mqttBean);
    }

    public String getHandsApplyMsg() {
        ZGLMqttHandsBean handsBean = new ZGLMqttHandsBean(mRoomNo, mClientId, mTeacherId);
        ZGLMqttBean mqttBean = new ZGLMqttBean<>("call/apply", handsBean);
        return ZGLParseUtils.parseToJson(mqttBean);

    }

    public String getHandsOffMsg() {
        ZGLMqttHandsBean handsBean = new ZGLMqttHandsBean(mRoomNo, mClientId, mTeacherId);
        ZGLMqttBean mqttBean = new ZGLMqttBean<>("call/hands_down", handsBean);
        return ZGLParseUtils.parseToJson(mqttBean);
    }

    public String getHandsOverMsg() {
        ZGLMqttHandsBean handsBean = new ZGLMqttHandsBean(mRoomNo, mClientId, mTeacherId);
        ZGLMqttBean mqttBean = new ZGLMqttBean<>("call/over", handsBean);
        return ZGLParseUtils.parseToJson(mqttBean);
    }

    public String getHandsRefuseMsg() {
        ZGLMqttHandsBean handsBean = new ZGLMqttHandsBean(mRoomNo, mClientId, mTeacherId);
        ZGLMqttBean mqttBean = new ZGLMqttBean<>("call/refuse", handsBean);
        return ZGLParseUtils.parseToJson(mqttBean);
    }

    /**
     * 逐条编码 data 字段后转为 JSON
     */
    public String getMqttAskMsg(List<ZGLMqttContentDataBean> list) {
        List<ZGLMqttContentDataBean> txList = new ArrayList<>();
        // Overwrites each bean's data with its Base64 form inside the caller's own list, which is
        // then serialized as is. Passing the same list again encodes the data a second time.
        for (ZGLMqttContentDataBean bean : list) {
            bean.data = CodecUtils.encodeBase64(bean.data);
        }
        return ZGLParseUtils.parseToJson(list);
    }

    /**
     * 聊天消息数据
     */
    public String getMqttChatMsg(List<ZGLMqttContentDataBean> contentDataListbean, String chatType) {

        String timestamp;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Estimates server time when both sync values are known, as SERVER_TIME plus the monotonic
        // time elapsed since BOOT_TIME_PRE. Example: SERVER_TIME 1,000,000, BOOT_TIME_PRE 5,000
        // and elapsedRealtime 65,000 give 1,060,000 ms, 60 s after the sync. If either value is 0,
        // the device clock is used.
        if (ZGLConstants.SERVER_TIME != 0 && ZGLConstants.BOOT_TIME_PRE != 0) {
            timestamp = sdf.format(new Date(ZGLConstants.SERVER_TIME + SystemClock.elapsedRealtime() - ZGLConstants.BOOT_TIME_PRE));
        } else {
            timestamp = sdf.format(new Date());

        }

        // Reads user info through mContext, so getInstance must earlier have received a context.
        ZGLMqttChatBean mqttMessage = new ZGLMqttChatBean(mClientName, timestamp, "student", contentDataListbean, ZGLUserInfoHelper.getInstance().getUserInfo(mContext).uuid, ZGLUserInfoHelper.getInstance().getUserInfo(mContext).uuid, mRoomNo, "");
        // chat_room and chat_pm clear roomId. chat_room and chat_public wrap the bean in a path
        // envelope, while chat_pm returns the bare chat bean. Any other type yields an empty
        // string.
        if (chatType.equals("chat_room")) {
            mqttMessage.roomId = "";
            ZGLMqttBean mqttBean = new ZGLMqttBean<>("chat/student_message_create", mqttMessage);
            return ZGLParseUtils.parseToJson(mqttBean);
        } else if (chatType.equals("chat_public")) {
            return ZGLParseUtils.parseToJson(new ZGLMqttBean<>("chat/student_message_create_lobby", mqttMessage));
        } else if (chatType.equals("chat_pm")) {
            mqttMessage.roomId = "";
            return ZGLParseUtils.parseToJson(mqttMessage);
        }
        return "";
    }

    /**
     * Wraps the student id in a live/refuse_open_camera envelope for the caller to publish.
     */
    public String getSmallClassRefuseMsg(String stuId) {
        ZGLMqttSCSetEquipBean peopleLeaveBean = new ZGLMqttSCSetEquipBean(stuId);
        return ZGLParseUtils.parseToJson(new ZGLMqttBean<>("live/refuse_open_camera", peopleLeaveBean));
    }

    /**
     * 重试次数
     */
    public int mRetryCount = 0;
    /**
     * 服务端主题
     */
    public String mTopicCallServer = "rtc_server";
    /**
     * Fixed publish target for send type 4, which postStreamEvent uses.
     */
    public String mTopicEvent = "event";




    public String getTopicChat() {
        return mTopicChat;
    }


    public String getTopicChatPublic() {
        return mTopicChatPublic;
    }

    /**
     * Creates the Paho client and installs the callback that drives resubscription and dispatch.
     * Without a client id it logs and returns with no client, so a later connect has nothing to
     * connect. The broker sees the client id as studentId@roomNo@ZgLiveStudent, for example
     * s1@r9@ZgLiveStudent.
     */
    public ZGLMqttManager initMqtt() {
        if (TextUtils.isEmpty(mClientId)) {
            ZGLLogUtils.e(TAG, "please give mClientId a valid value");
            return this;
        }
        // In test builds this replaces any value from setServerUrl, so the test broker always
        // wins.
        if (ZGLConstants.IS_TEST) {
            mServerUrl = "tcp://test-mqtt.example:1883";
        }
        mMqttAndroidClient = new MqttAndroidClient(mContext, mServerUrl, mClientId + "@" + mRoomNo + "@ZgLiveStudent");
        mMqttAndroidClient.setCallback(new MqttCallbackExtended() {


            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                ZGLLogUtils.eas(TAG, "clientId: " + mClientId + "@" + mRoomNo + "@ZgLiveStudent");
                ZGLLogUtils.eas(TAG, "connectComplete");
                EventBus2.post(new Result2(78));
                if (reconnect) {
                    subscribeAllTopics();
                    EventBus2.post(new Result2(123));
                }

                if (mListener != null) {
                    mListener.onConnected();
                }
            }


            @Override
            public void connectionLost(Throwable cause) {
                ZGLLogUtils.eas(TAG, "connection lost ");
                mIsConnectionLostForced = false;
                EventBus2.post(new Result2(89));
                // MQTT 掉线
                if (cause != null) {
                    ZGLLogUtils.eas(TAG, "connection lost " + cause.getMessage() + "," + cause.toString());

                    // 认证失败，强制下线
                    if (cause instanceof MqttException && MqttException.REASON_CODE_FAILED_AUTHENTICATION == ((MqttException) cause).getReasonCode()) {
                        mIsConnectionLostForced = true;
                        // 在聊天列表中插入下线提示
                        ZGLChatTypeLogoutBean logoutBean = new ZGLChatTypeLogoutBean(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), mContext.getString(R.string.user_logout));
                        ZGLMqttChatMulTypeBean chatMulTypeBean = new ZGLMqttChatMulTypeBean(3, logoutBean);
                        EventBus2.post(new Result2(16, chatMulTypeBean, mTopicChat));
                        // onDestroy resets mIsConnectionLostForced to false, so the flag is set
                        // true again right after it. onDestroy also drops the client.
                        onDestroy();
                        mIsConnectionLostForced = true;
                        if (ZGLEnumVideoType.SMALLCLASS == mVideoType) {
                            EventBus2.post(new Result2(77));
                        }
                    }


                    // The listener gets the cause for every loss that has one, including the
                    // authentication case.
                    if (mListener != null) {
                        mListener.onError(cause.toString());
                    }
                }

            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // Ignores topics this manager did not assign. mTopicChatPublic may be null, and
                // equals simply treats that as no match.
                if (!(topic.equals(mTopicChat) || topic.equals(mTopicSys) || topic.equals(mTopicCall) || topic.equals(mTopicCall2) || topic.equals(mTopicChatPublic))) {
                    return;
                }

                // Payload bytes are decoded with the platform default charset; empty payloads stop
                // here.
                String messageStr = new String(message.getPayload());
                if (StringValidator.isEmpty((Object) messageStr)) {
                    return;
                }
                // Chat traffic and live/praised messages log through e and everything else through
                // eas; the payload is decoded once more below for dispatch.
                if (topic.equals(mTopicChat) || topic.equals(mTopicChatPublic)) {
                    ZGLLogUtils.e(TAG, "incoming msg  topic: " + topic + "," + messageStr);
                } else {
                    if (messageStr.contains("live/praised")) {
                        ZGLLogUtils.e(TAG, "incoming msg  topic: " + topic + "," + messageStr);
                    } else {
                        ZGLLogUtils.eas(TAG, "incoming msg  topic: " + topic + "," + messageStr);
                    }
                }
                String receiveMessages = new String(message.getPayload());
                processMqttMsg(topic, receiveMessages);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });
        return this;
    }


    /**
     * Returns false before initMqtt and after an onDestroy that completed, since both leave the
     * client null.
     */
    public boolean isOn() {
        if (mMqttAndroidClient == null) {
            return false;
        }
        return mMqttAndroidClient.isConnected();
    }

    /**
     * Ends the session. It closes small-class calls when IS_SC is set and resets
     * ZGLRetrofitManager. It drops pending handler work, so queued retry counts and a delayed
     * connect runnable never run. It then unsubscribes, disconnects, releases the Android service
     * resources and drops the client. An exception in the MQTT part is logged, and the client then
     * stays assigned.
     */
    public void onDestroy() {

        ZGLLogUtils.eas(TAG, "onDestroy ");

        mIsConnectionLostForced = false;

        // 小班课结束连麦
        if (ZGLConstants.IS_SC) {
            ZGLSmallClassCallManager.getInstance(mContext).callOver();
        }

        //复位各项变量
        ZGLRetrofitManager.reset();


        //释放Handler里面的Message
        mHandler.removeCallbacksAndMessages(null);
        mRetryCount = 0;


        if (mMqttAndroidClient == null) {
            return;
        }

        try {
            //MQTT 取消订阅、断开连接
            mMqttAndroidClient.unsubscribe(mTopicCall);
            mMqttAndroidClient.unsubscribe(mTopicCall2);
            mMqttAndroidClient.unsubscribe(mTopicChat);
            mMqttAndroidClient.unsubscribe(mTopicSys);
            mMqttAndroidClient.unsubscribe(mTopicChatPublic);
            mMqttAndroidClient.disconnect();

            // After resources are released the client can't be reused; a new session needs
            // initMqtt again.
            mMqttAndroidClient.unregisterResources();
            mMqttAndroidClient = null;
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "onDestroy " + e.toString());
        }
    }

    /**
     * 上报推流事件
     */
    public void postStreamEvent(int eventId, String id, String name, int state) {
        ZGLStreamEventBean beanEvent = new ZGLStreamEventBean(eventId, id, name, state);
        send(4, ZGLParseUtils.parseToJson(beanEvent));
    }

    /**
     * Publishes content on the topic picked by topicType: 0 room chat, 1 system, 2 teacher, 3 call
     * server, 4 event, 5 lobby. QoS is 2 except for the two chat types, which use 0. An unknown
     * type or an unbuilt topic leaves the topic empty, and the message is only logged. A send
     * while disconnected is only logged too, so nothing reaches Paho's offline buffer from here.
     */
    public void send(int topicType, String content) {
        MqttMessage message = new MqttMessage();
        message.setId(1);
        message.setPayload(content.getBytes());
        message.setQos(2);
        message.setRetained(false);
        String topic = "";
        switch (topicType) {
            case 0:
                topic = mTopicChat;
                message.setQos(0);
                break;
            case 1:
                topic = mTopicSys;
                break;
            case 2:
                topic = mTopicTeacher;
                break;
            case 3:
                // Resolved at send time, so it follows the latest setTeacherId or
                // setCallServerTopic call, or stays rtc_server if neither ran.
                topic = mTopicCallServer;
                break;
            case 4:
                topic = mTopicEvent;
                break;
            case 5:
                topic = mTopicChatPublic;
                message.setQos(0);
                break;

        }
        if (TextUtils.isEmpty(topic)) {
            ZGLLogUtils.eas(TAG, String.format("发送失败，主题为空，type:%d, content:%s", topicType, content));
            return;
        } else {

            if (isOn()) {
                try {
                    if (mMqttAndroidClient != null) {
                        mMqttAndroidClient.publish(topic, message, null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                try {
                                    // Casts the token to a delivery token to log the published
                                    // message; any error while logging is swallowed.
                                    if (asyncActionToken != null) {
                                        ZGLLogUtils.eas(TAG, "publish onSuccess " + ((IMqttDeliveryToken) asyncActionToken).getMessage().toString());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                try {
                                    if (exception != null) {
                                        ZGLLogUtils.eas(TAG, "publish onFailure " + exception.toString());
                                    }
                                    if (asyncActionToken != null) {
                                        ZGLLogUtils.eas(TAG, "publish onFailure " + ((IMqttDeliveryToken) asyncActionToken).getMessage().toString());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } catch (Exception e) {
                    ZGLLogUtils.eas(TAG, "发送失败 " + e.toString() + ", " + topic + "," + message);
                }
            } else {
                ZGLLogUtils.eas(TAG, "发送失败 " + topic + "," + message);
            }

        }

    }


    /**
     * Declared before mHandler because field initializers run in text order; placed below it, the
     * handler would be built with a null listener.
     */
    public final HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message message) {
            mRetryCount++;
        }
    };

    /**
     * 连接失败后延时发送消息，累计重试次数
     */

    public final HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    /**
     * Default broker. setServerUrl replaces it when given non-empty text, and initMqtt replaces it
     * with the test URL when IS_TEST is set; initMqtt reads it once when creating the client.
     */
    public String mServerUrl = "tcp://mqtt.example:1883";

    /**
     * 设置MQTT服务器
     *
     * @param serverUrl MQTT服务器链接
     */
    public ZGLMqttManager setServerUrl(String serverUrl) {
        // Empty or null input leaves the previous URL in place.
        if (!StringValidator.isEmpty((Object) serverUrl)) {
            mServerUrl = serverUrl;
        }
        return this;
    }

    /**
     * stuId becomes mClientId, used in topics and in the MQTT client id. clientId becomes
     * mClientName, the MQTT user name. Call this before setTeacherId and initMqtt, since both read
     * mRoomNo or the topics derived here.
     */
    public ZGLMqttManager setClientInfo(String stuId, String clientId, String clientPwd, String token, String roomNo, ZGLEnumVideoType enumVideoType) {
        mClientId = stuId;
        mClientName = clientId;
        mClientPwd = clientPwd;
        mUserToken = token;
        mRoomNo = roomNo;
        mVideoType = enumVideoType;
        setRoomNum(mRoomNo, enumVideoType);
        return this;
    }

    /**
     * Example: teacher t3 in room r9 gives t3_r9 as both the teacher topic and the call server
     * topic, replacing rtc_server or any earlier setCallServerTopic value. Without setClientInfo
     * first, the name ends in _null.
     */
    public void setTeacherId(String mTeacherId) {
        this.mTeacherId = mTeacherId;
        mTopicTeacher = mTeacherId + "_" + mRoomNo;
        mTopicCallServer = mTopicTeacher;
    }

    /**
     * Logs even empty input, but only a non-empty value replaces the topic.
     */
    public ZGLMqttManager setCallServerTopic(String callServerTopic) {
        ZGLLogUtils.eas(TAG, "serverTopic: " + callServerTopic);
        if (!StringValidator.isEmpty((Object) callServerTopic)) {
            mTopicCallServer = callServerTopic;
        }
        return this;
    }

    /**
     * onReceiveMessage receives only rtcserver payloads, onError gets connect failures and
     * connection-loss causes, and onConnected fires on every connectComplete.
     */
    public interface WebServerListener {

        void onError(String error);

        void onConnected();

        void onReceiveMessage(String msg);
    }

    public void setWebServerListener(WebServerListener listener) {
        mListener = listener;
    }

    /**
     * Example: c7 gives chat_c7_lobby. Setting mTrans keeps the lobby in the resubscription set
     * for later reconnects; an empty id changes nothing.
     */
    public void subPublicChat(String companyId) {
        if (!StringValidator.isEmpty((Object) companyId)) {
            mTrans = true;
            mTopicChatPublic = mTopicChatPrefix + companyId + "_lobby";
            subscribeTopicPublicChat();
        }
    }

    /**
     * Clears mTrans so reconnects skip the lobby. mTopicChatPublic keeps its name, so
     * messageArrived still accepts that topic and onDestroy still unsubscribes it.
     */
    public void unsubPublicChat() {
        mTrans = false;
        if (mMqttAndroidClient != null) {
            try {
                mMqttAndroidClient.unsubscribe(mTopicChatPublic);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

}
