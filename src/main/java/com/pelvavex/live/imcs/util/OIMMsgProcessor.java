/*
 * Sends and receives chat messages, keeping a local message table and a recent-session table in
 * step with the server. Sending starts in sendMsg: it stores or refreshes a local row in the
 * sending state (2), checks the content for its message type, then posts text and evaluate
 * messages through sendMsgHttp, or uploads media first through upload and uploadImpl (fetching an
 * upload token when needed) and posts the uploaded key afterwards. Most failure paths end in
 * updateSendMsgFail, which marks the rows failed (1); a server reply ends in exeSendMsgResponse,
 * which marks them sent (0). Incoming JSON goes through dispatchMsg, which uses DuplicateManager
 * to merge repeats and echoes of this device's own sends before it notifies listeners and
 * broadcasts. A single shared instance holds the upload token, the upload manager and the timer
 * subscriptions.
 */
package com.pelvavex.live.imcs.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.R;
import com.pelvavex.live.imcs.api.OIMRetrofitManager;
import com.pelvavex.live.imcs.api.network.OIMProgressSubscriber;
import com.pelvavex.live.imcs.bean.MediaInfo;
import com.pelvavex.live.imcs.bean.MediaTypeEnum;
import com.pelvavex.live.imcs.bean.MsgDiscInfo;
import com.pelvavex.live.imcs.bean.MsgSendResponseBean;
import com.pelvavex.live.imcs.bean.MsgTable;
import com.pelvavex.live.imcs.bean.OIMCode;
import com.pelvavex.live.imcs.bean.OIMMsg;
import com.pelvavex.live.imcs.bean.OIMMsgBody;
import com.pelvavex.live.imcs.bean.OIMMsgContent;
import com.pelvavex.live.imcs.bean.OIMMsgSendInfo;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
import com.pelvavex.live.imcs.bean.OIMSessionRecentInfo;
import com.pelvavex.live.imcs.bean.OIMSessionTypeEnum;
import com.pelvavex.live.imcs.bean.OIMTypeEnum;
import com.pelvavex.live.imcs.bean.OIMUploadToken;
import com.pelvavex.live.imcs.bean.SessionRecentTable;
import com.pelvavex.live.imcs.dao.ZGLMsgAllDaoUtil;
import com.pelvavex.live.imcs.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.imcs.dao.ZGLMsgDiscDaoUtil;
import com.pelvavex.live.imcs.dao.ZGLSessionRecentDaoUtil;
import com.pelvavex.live.util.ZGLParseUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class OIMMsgProcessor {

    public static final String TAG = "OIMMsgProcessor";

    /**
     * Holds the application context rather than the one passed in, so the shared instance does not
     * keep an Activity alive. It stays null when the constructor is given null, and almost every
     * method here passes it on or dereferences it.
     */
    public Context mContext;

    /**
     * Cached upload token, reused for every upload until it is empty or mGetUploadTokenForce is
     * set. It is only assigned in the token callback inside upload.
     */
    public String mUploadToken;

    /**
     * Created lazily by the first uploadImpl call with an auto-detected zone configuration, then
     * reused for all later uploads.
     */
    public UploadManager uploadManager;

    /**
     * Shared instance created by getInstance; the context given on the first call is the one that
     * is kept.
     */
    public static OIMMsgProcessor INSTANCE;

    /**
     * Set when an upload failure's response text mentions "token". The next upload call clears it
     * and fetches a new token before it uploads again.
     */
    public boolean mGetUploadTokenForce;

    /**
     * Only stores the context. The token and the upload manager are filled in later by upload and
     * uploadImpl.
     */
    public OIMMsgProcessor(Context context) {
        if (context != null) {
            this.mContext = context.getApplicationContext();
        }
    }

    /**
     * Double-checked locking: only the first call builds the instance, and later calls ignore
     * their context argument and return the same object.
     */
    public static OIMMsgProcessor getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OIMMsgProcessor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OIMMsgProcessor(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Subscription for the 20 ms queue-polling job started by startTimer; it is disposed and
     * nulled by stopTimer.
     */
    public Disposable mListenerDisposable;

    /**
     * Subscription for the 10-second database job started by startTimer; it is disposed and nulled
     * by stopTimer.
     */
    public Disposable mDBDisposable;

    /**
     * Messages for the 10-second job in startTimer, which inserts the whole list into the message
     * table whenever it is non-empty.
     */
    public LinkedList<OIMMsg> mMsgList = new LinkedList<>();

    /**
     * Queue drained by the 20 ms job in startTimer, which removes one message per tick from the
     * head and passes it to the listener.
     */
    public LinkedList<OIMMsg> mChatList = new LinkedList<>();

    public LinkedList<OIMMsg> mSignalList = new LinkedList<>();

    /**
     * Requests an upload token from the old API server's v1/uploadToken path on an IO thread and
     * delivers the result on the main thread. Every error reaches the callback as code 5026,
     * whatever the original code was, together with the original message text.
     */
    private void getUploadToken(final OIMCallback.OnHttpCallback<String> callback) {
        OIMRetrofitManager.getInstance(mContext).getUploadToken(IMUtil.getAPIServerOld() + "v1/uploadToken")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMUploadToken>(mContext) {
                    @Override
                    public void onResponse(OIMUploadToken bean) {
                        OIMLogUtils.e(TAG, "getUploadToken " + bean);
                        // When the response bean is null, neither onResponse nor onError is
                        // called, so the upload that asked for the token does not go on.
                        if (callback != null && bean != null) {
                            callback.onResponse(bean.token);
                        }
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(5026, errorMsg);
                        }
                        return true;
                    }
                });
    }

    /**
     * Posts an evaluation with the group id, the logged-in user id, the customer id and the local
     * message id. It gives exeSendMsgResponse a null file, so the content url is left as it is.
     * Errors go through exeSendMsgError, which marks the message failed.
     */
    private void sendEvaluateMessageImpl(final OIMMsgSendInfo sendBean, final OIMCallback.OnSendMsgCallback callback) {
        OIMRetrofitManager.getInstance(mContext).postEvaluateMsg(sendBean.getgroup_id(),
                ZGLIMConstants.USER_ID, sendBean.getCustomer_id(), sendBean.getLocalMsgId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<MsgSendResponseBean>(mContext) {
                    @Override
                    public void onResponse(MsgSendResponseBean bean) {
                        // 提交接口成功后处理  只要提交成功后
                        exeSendMsgResponse(bean, sendBean, null, callback);
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        // 处理失败的去业务层处理状态 并且通知至会话表
                        exeSendMsgError(errorCode, errorMsg, callback, sendBean.getLocalMsgId());
                        return true;
                    }
                });
    }

    /**
     * Marks a message as failed by its local id and sets the same state on its recent-session row.
     * The session key is generateId(group, from, to), built from the stored row. If no row has
     * that local id, nothing changes, including the session row.
     */
    private void updateSendMsgFail(String localMsgId) {
        ZGLMsgDaoUtil zglMsgDaoUtil = ZGLMsgDaoUtil.getInstance(mContext);
        MsgTable msgTable = zglMsgDaoUtil.queryByLocalMsgId(localMsgId);
        if (msgTable != null) {
            // 1: 发送失败
            msgTable.setSend_state(1);
            zglMsgDaoUtil.updateMsg(msgTable);
            OIMLogUtils.e(TAG, "消息发送失败，更新状态");

            ZGLSessionRecentDaoUtil zglSessionRecentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
            String localSessionId = ZGLUtils.generateId(msgTable.getgroup_id(), msgTable.getMsg_from(),
                    msgTable.getMsg_to());
            SessionRecentTable recentTable = zglSessionRecentDaoUtil.queryByLocalSessionId(localSessionId);
            if (recentTable != null) {
                recentTable.setSend_state(1);
                zglSessionRecentDaoUtil.updateMsg(recentTable);
            }
        }
    }

    /**
     * Uploads one media file and reports back through the upload callback. Images, audio and
     * video, and files map to the IMAGE, AV and FILE media categories; audio and video share AV.
     * The object key is APP_KEY, a dash and the file's MD5 from its media info, so the same file
     * always gets the same key. When no media info can be read, a random UUID without dashes is
     * used instead, which makes the key unique for each attempt.
     */
    private void uploadImpl(final File file, final OIMCallback.OnUploadCallback callback,
                            final OIMMsgSendInfo msgSendBean,
                            final int msg_type) {
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder().zone(new AutoZone()).build();
            uploadManager = new UploadManager(config);
        }
        OIMLogUtils.e(TAG, "uploadManager start");
        MediaTypeEnum mediaTypeEnum = null;
        if (OIMMsgTypeEnum.IMAGE.getType() == msg_type) {
            mediaTypeEnum = MediaTypeEnum.IMAGE;
        } else if (OIMMsgTypeEnum.AUDIO.getType() == msg_type || OIMMsgTypeEnum.VIDEO.getType() == msg_type) {
            mediaTypeEnum = MediaTypeEnum.AV;
        } else if (OIMMsgTypeEnum.FILE.getType() == msg_type) {
            mediaTypeEnum = MediaTypeEnum.FILE;
        }
        // Only types other than image, audio, video and file reach this branch. The error is
        // reported with code 5025 and the text of code 5024.
        if (mediaTypeEnum == null && callback != null) {
            callback.onError(file.getAbsolutePath(), 5025, OIMCode.getCodeDesc(mContext, 5024));
            return;
        }

        // The media info is read from the send file path stored in the content, not from the file
        // parameter. sendMsg builds both from that same path.
        final MediaInfo finalMediaInfo = ZGLMediaUtils.getMediaInfo(new File(msgSendBean.getMsg().getSendFilePath()),
                mediaTypeEnum);
        final String callback_key;
        if (finalMediaInfo == null) {
            callback_key = ZGLIMConstants.APP_KEY + "-" + UUID.randomUUID().toString().replaceAll("-", "");
        } else {
            callback_key = ZGLIMConstants.APP_KEY + "-" + finalMediaInfo.md5;
        }

        // The token passed here is the cached mUploadToken that upload has just checked or
        // refreshed.
        uploadManager.put(file, callback_key, mUploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo listener, JSONObject obj) {
                OIMLogUtils.e(TAG, "uploadManager complete " + key + " \n" + listener.isOK() + " " + listener
                        .toString());
                if (obj != null) {
                    OIMLogUtils.e(TAG, "uploadManager complete " + obj.toString());
                }
                // On success the uploaded key is read from the "key" field of the response JSON.
                // If that field is missing, url stays null, and sendMsg's upload callback treats
                // an empty url as a failed upload (5026).
                if (listener.isOK()) {
                    String url = null;
                    try {
                        url = obj.getString("key");
                    } catch (JSONException e) {
                    }
                    if (callback != null) {
                        callback.onSuccess(url, finalMediaInfo, callback_key);
                    }
                } else {
                    // A failure whose response text contains "token" is treated as an expired or
                    // bad token. Setting the force flag makes upload fetch a new token and then
                    // run this upload again with the same arguments, so the caller sees no error
                    // for it.
                    if (!TextUtils.isEmpty(listener.toString()) && listener.toString().contains("token")) {
                        mGetUploadTokenForce = true;
                        upload(file, callback, msgSendBean, msg_type);
                    } else {
                        // Any other upload failure reports 5026 with the SDK error text and marks
                        // the stored message as failed.
                        if (callback != null) {
                            callback.onError(file.getAbsolutePath(), 5026, listener.error);
                        }
                        updateSendMsgFail(msgSendBean.getLocalMsgId());
                    }
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                OIMLogUtils.e(TAG, "uploadManager progress " + key + "," + percent);
                if (callback != null) {
                    // The SDK gives progress as a fraction from 0 to 1. It is scaled to a whole
                    // percent by truncation, so 0.456 becomes 45 and 1.0 becomes 100.
                    callback.onProgress(file.getAbsolutePath(), (int) (100 * percent));
                }
            }
        }, null));
    }

    /**
     * Posts a message whose content is ready: text, an evaluation, or media that has already been
     * uploaded. It checks the network again because upload time may pass between sendMsg's check
     * and this call; here it also shows a toast, reports 5021 and marks the row failed. A
     * recipient list with commas, such as "a,b,c", is split into customer_ids ["a","b","c"] and
     * sent through the batch endpoint.
     */
    private void sendMsgHttp(final File file, final OIMMsgSendInfo msgSendBean,
                             final OIMCallback.OnSendMsgCallback callback) {
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            ZGLCommonUtils.showToast(mContext, R.string.net_off);
            if (callback != null) {
                callback.onError(5021, mContext.getString(R.string.net_off));
            }
            updateSendMsgFail(msgSendBean.getLocalMsgId());
            return;
        }

        boolean isBatch = false;
        if (msgSendBean.getMsg_to().contains(",")) {
            isBatch = true;
            msgSendBean.setCustomer_ids(msgSendBean.getMsg_to().split(","));
        }

        // Batch sends are not registered with DuplicateManager and never take the evaluate
        // endpoint, even when the type is EVALUATE.
        if (isBatch) {
            OIMRetrofitManager.getInstance(mContext).postSendBatchMsg(msgSendBean)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OIMProgressSubscriber<MsgSendResponseBean>(mContext) {
                        @Override
                        public void onResponse(final MsgSendResponseBean bean) {
                            exeSendMsgResponse(bean, msgSendBean, file, callback);
                        }

                        @Override
                        public boolean onError(int errorCode, String errorMsg) {
                            exeSendMsgError(errorCode, errorMsg, callback, msgSendBean.getLocalMsgId());
                            return true;
                        }
                    });
        } else {
            // 先加入id列排重
            DuplicateManager.getInstance().addSend(msgSendBean.getLocalMsgId());
            // Registering the local id before the request lets dispatchMsg recognise the server's
            // push of this same message, even if it arrives before the HTTP reply.
            if (OIMMsgTypeEnum.EVALUATE.getType() == msgSendBean.getMsg_type()) {
                sendEvaluateMessageImpl(msgSendBean, callback);
            } else {
                OIMRetrofitManager.getInstance(mContext).postSendMsg(msgSendBean)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OIMProgressSubscriber<MsgSendResponseBean>(mContext) {
                            @Override
                            public void onResponse(final MsgSendResponseBean bean) {
                                // 提交接口成功后处理  只要提交成功后
                                exeSendMsgResponse(bean, msgSendBean, file, callback);
                            }

                            @Override
                            public boolean onError(int errorCode, String errorMsg) {
                                // 处理失败的去业务层处理状态 并且通知至会话表
                                exeSendMsgError(errorCode, errorMsg, callback, msgSendBean.getLocalMsgId());
                                return true;
                            }
                        });
            }
        }
    }

    /**
     * Every send failure reaches the caller as code 5028, and only the error message text is
     * passed on. The original code and message go only to the log.
     */
    private void exeSendMsgError(int errorCode, String errorMsg, OIMCallback.OnSendMsgCallback callback,
                                 String msgId) {
        OIMLogUtils.e(TAG, "发送失败 " + errorCode + " " + errorMsg);
        if (callback != null) {
            callback.onError(5028, errorMsg);
        }
        // 提交失败 更新会话表状态
        updateSendMsgFail(msgId);
    }

    /**
     * Builds the sent message from the request and the server reply and hands it to the caller,
     * then marks the local row as sent. The local id comes from bean.tid, and msg_seq is the
     * device clock when the reply arrives, not a server value. The callback runs before the
     * database update.
     */
    private void exeSendMsgResponse(MsgSendResponseBean bean, OIMMsgSendInfo msgSendBean, File file,
                                    OIMCallback.OnSendMsgCallback callback) {
        OIMLogUtils.e(TAG, "发送成功 ");
        // With a null reply neither callback method is called, and the row keeps the sending state
        // it was given in sendMsg.
        if (bean == null) {
            return;
        }

        // 处理接口数据
        long msgSeq = System.currentTimeMillis();

        OIMMsgBody msgBody = new OIMMsgBody();
        OIMMsgContent msgContent = msgSendBean.getMsg();
        // Only media sends pass a file. For them the content url is set to the local absolute
        // path, so the returned message points at the local file rather than at the uploaded key.
        if (file != null) {
            msgContent.setUrl(file.getAbsolutePath());
        }
        msgContent.setMsg_id(bean.msg_id);
        msgBody.setMsg_content(msgContent);
        msgBody.setSession_id(bean.session_id);
        msgBody.setMsg_type(msgSendBean.getMsg_type());
        msgBody.setExt(msgSendBean.getExt());
        // 0: 发送成功
        msgBody.setSend_state(0);
        msgBody.setLocal_msg_id(bean.tid);
        msgBody.setMsg_from(msgSendBean.getMsg_from());
        msgBody.setMsg_id(bean.msg_id);
        msgBody.setMsg_scope(msgSendBean.getType());
        msgBody.setMsg_seq(msgSeq);
        msgBody.setMsg_to(msgSendBean.getMsg_to());
        msgBody.setSend_time(bean.send_time);

        OIMMsg retMsg = new OIMMsg(OIMTypeEnum.CHAT.getType(), msgBody);
        if (callback != null) {
            callback.onSuccess(retMsg);
        }

        // 更新本地消息
        ZGLMsgDaoUtil zglMsgDaoUtil = ZGLMsgDaoUtil.getInstance(mContext);
        // The row is found by bean.tid, so this update relies on the server echoing back the local
        // id it was sent.
        MsgTable localExist = zglMsgDaoUtil.queryByLocalMsgId(bean.tid);
        if (localExist != null) {
            // A row already in state 0 has been handled, for example by dispatchMsg processing the
            // server's push of this message, so it is left as it is.
            if (localExist.getSend_state() == 0) {
                return;
            }
            localExist.setMsg_id(bean.msg_id);
            localExist.setSession_id(bean.session_id);
            localExist.setSend_state(0);
            // Ext is copied from the content object's own ext field, not from the send info's ext
            // used for the returned message.
            if (msgSendBean.getMsg() != null) {
                localExist.setExt(msgSendBean.getMsg().ext);
            }
            zglMsgDaoUtil.updateMsg(localExist);
        }
    }

    /**
     * Fetches a token first when none is cached or a refresh was forced, then uploads. The force
     * flag is cleared before the request, so one token failure leads to exactly one refresh before
     * the retry. If the token request fails, the caller gets 5026 and the message is marked
     * failed.
     */
    private void upload(final File file,
                        final OIMCallback.OnUploadCallback callback,
                        final OIMMsgSendInfo msgSendBean,
                        final int msg_type) {
        if (TextUtils.isEmpty(mUploadToken) || mGetUploadTokenForce) {
            mGetUploadTokenForce = false;
            getUploadToken(new OIMCallback.OnHttpCallback<String>() {
                @Override
                public void onResponse(String token) {
                    mUploadToken = token;
                    uploadImpl(file, callback, msgSendBean, msg_type);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(file.getAbsolutePath(), 5026, errorMsg);
                    }
                    updateSendMsgFail(msgSendBean.getLocalMsgId());
                }
            });
        } else {
            uploadImpl(file, callback, msgSendBean, msg_type);
        }
    }

    /**
     * Updates the recent-session row for an incoming chat message; other message kinds are
     * ignored. The unread count goes up by 1 only when someone other than the logged-in user sent
     * the message. The preview is the text for text messages, the url for image, audio, video and
     * file messages, and null for any other type.
     */
    private void updateRecentSession(final OIMMsg msg) {
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID)) {
            OIMLogUtils.e(TAG, "当前登录用户id为空");
            return;
        }
        if (msg == null) {
            return;
        }

        final OIMMsgBody msgBody = msg.getBody();
        if (msg.getType() == OIMTypeEnum.CHAT.getType()) {
            // recent session
            String session_id = msgBody.getSession_id();
            // Messages without a server session id leave the recent table unchanged.
            if (TextUtils.isEmpty(session_id)) {
                return;
            }
            ZGLSessionRecentDaoUtil recentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
            int incrNumber = 0;
            if (!msgBody.getMsg_from().equals(ZGLIMConstants.USER_ID)) {
                incrNumber++;
            }
            // The session row is found by generateId(group, from, to), the same key that
            // updateSendMsgFail and sendMsg use.
            SessionRecentTable existRecent = recentDaoUtil.queryByLocalSessionId(ZGLUtils.generateId(msgBody
                    .getgroup_id(), msgBody.getMsg_from(), msgBody.getMsg_to()));

            String msgContent = null;
            // 各个消息类型的消息内容
            int msgType = msgBody.getMsg_type();
            if (msgType == OIMMsgTypeEnum.TEXT.getType()) {
                if (msgBody.msg != null) {
                    msgContent = msgBody.msg.msg;
                }
            } else if (msgType == OIMMsgTypeEnum.IMAGE.getType()) {
                if (msgBody.msg != null) {
                    msgContent = msgBody.msg.url;
                }
            } else if (msgType == OIMMsgTypeEnum.AUDIO.getType()) {
                if (msgBody.msg != null) {
                    msgContent = msgBody.msg.url;
                }
            } else if (msgType == OIMMsgTypeEnum.VIDEO.getType()) {
                if (msgBody.msg != null) {
                    msgContent = msgBody.msg.url;
                }
            } else if (msgType == OIMMsgTypeEnum.FILE.getType()) {
                if (msgBody.msg != null) {
                    msgContent = msgBody.msg.url;
                }
            }

            // An existing row takes every field from the newest message and is set to state 0; its
            // unread count is increased by incrNumber (0 or 1).
            if (existRecent != null) {
                existRecent.setUnread_number(existRecent.getUnread_number() + incrNumber);
                existRecent.setMsg_type(msgBody.getMsg_type());
                existRecent.setSend_time(msgBody.getSend_time());
                existRecent.setMsg_seq(msgBody.getMsg_seq());
                existRecent.setMsg_content(msgContent);
                existRecent.setExt(msgBody.getExt());
                existRecent.setSend_state(0);
                existRecent.setMsg_from(msgBody.getMsg_from());
                existRecent.setMsg_to(msgBody.getMsg_to());
                existRecent.setgroup_id(msgBody.getgroup_id());
                existRecent.resetLocal_session_id();
                recentDaoUtil.updateMsg(existRecent);
            } else {
                // A new row stores the other party as its peer: the recipient when the current
                // user sent the message, otherwise the sender. Its starting unread count is
                // incrNumber.
                String msg_from = msgBody.getMsg_from();
                String msg_to = msgBody.getMsg_to();
                String msg_to_send;
                if (msg_from.equals(ZGLIMConstants.USER_ID)) {
                    msg_to_send = msg_to;
                } else {
                    msg_to_send = msg_from;
                }
                recentDaoUtil.insertMsg(new SessionRecentTable(incrNumber, msgBody.getSession_id(),
                        msg_to_send,
                        msg.getType(),
                        msgBody.getMsg_type(),
                        msgBody.getSend_time(),
                        msgBody.getMsg_seq(), msgContent, msgBody.getExt(), msg_from, msgBody.getgroup_id(),
                        msg_to));
            }
        }
    }

    /**
     * Sends the message inside an Intent with the internal new-message action and the extra
     * "message". setPackage limits delivery to receivers in this app's own package.
     */
    private void sendInternalBroadcast(final OIMMsg msg) {
        OIMLogUtils.e(TAG, "sendInternalBroadcast " + msg.toString());
        Intent i = new Intent();
        i.setAction("com.pelvavex.im.INTERNAL_NEW_MSG");
        i.putExtra("message", msg);
        i.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(i);
    }

        /**
         * Handles one pushed message given as a JSON string. There are three outcomes: a msg_id
         * that was already seen updates the stored row and stops; an echo of this device's own
         * send updates the message and gap tables and stops; anything else is recorded, passed to
         * the listener, broadcast, and counted for unread. Null context, empty text, a parse
         * result without a body, or an invalid group id are all ignored.
         */
        public void dispatchMsg(Context context, String retMsg, final OIMCallback.OnReceiveMsgListener listener,
                final OIMCallback.OnUnreadMsgCountChangedListener unreadMsgCountChangedListener) {
        if (context == null || TextUtils.isEmpty(retMsg)) {
            return;
        }
        final OIMMsg msg = ZGLParseUtils.parseObjectByGson(retMsg, OIMMsg.class);
        if (msg != null && msg.getBody() != null) {
            if (ZGLUtils.isInvalid(msg.getBody().getgroup_id())) {
                // 跳过处理
                return;
            }
            DuplicateManager duplicateManager = DuplicateManager.getInstance();
            OIMMsgBody body = msg.getBody();
            String msg_id = body.getMsg_id();
            // A repeat replaces the stored row with a fresh copy built from this message. It keeps
            // the row's database id, marks it sent and takes the new version. The listener and
            // broadcast are skipped for it.
            if (duplicateManager.contains(msg_id)) {
                // 消息排重，如果重复更新
                OIMLogUtils.e(TAG, "收到重复msg_id的消息，更新");
                ZGLMsgDaoUtil zglMsgDaoUtil = ZGLMsgDaoUtil.getInstance(context);
                MsgTable localExist = zglMsgDaoUtil.queryMsgTableByMsgId(msg_id);
                if (localExist != null) {
                    MsgTable updateBean = new MsgTable(msg);
                    updateBean.setSend_state(0);
                    updateBean.setId(localExist.getId());
                    updateBean.setVersion(body.getVersion());
                    zglMsgDaoUtil.updateMsg(updateBean);
                }
                return;
            }

            // 更新recent interface
            updateRecentSession(msg);

            // 消息发送排重，如果发现消息在发送中收到回调，更新消息表和断档表
            if (duplicateManager.containsSend(body.getLocal_msg_id())) {
                OIMLogUtils.e(TAG, "与发送的消息id相同，更新消息表发送时间和断档表开始时间");
                // This path uses mContext, while the repeat branch above uses the context
                // argument.
                ZGLMsgDaoUtil zglMsgDaoUtil = ZGLMsgDaoUtil.getInstance(mContext);
                MsgTable existMsg = zglMsgDaoUtil.queryByLocalMsgId(body.getLocal_msg_id());
                if (existMsg != null) {
                    existMsg.setSend_time(body.getSend_time());
                    existMsg.setSession_id(body.getSession_id());
                    existMsg.setMsg_id(body.getMsg_id());
                    existMsg.setMsg_seq(body.getMsg_seq());
                    existMsg.setSend_state(0);
                    zglMsgDaoUtil.updateMsg(existMsg);
                }

                ZGLMsgDiscDaoUtil zglMsgDiscDaoUtil = ZGLMsgDiscDaoUtil.getInstance(mContext);
                // The gap-table key is built with msg_to before msg_from, the reverse of the order
                // used for the message and recent-session keys.
                String localSessionId = ZGLUtils.generateId(body.getgroup_id(), body.getMsg_to(), body
                        .getMsg_from());
                List<MsgDiscInfo> discsInfos = zglMsgDiscDaoUtil.queryById(localSessionId);
                // If gap records exist, only the first one has its starting seq moved to this
                // message's seq. Otherwise a new record opens with both bounds equal to it; a seq
                // of 42 gives (key, 42, 42).
                if (discsInfos != null && discsInfos.size() != 0) {
                    MsgDiscInfo updateInfo = discsInfos.get(0);
                    updateInfo.setMsg_seq_from(body.getMsg_seq());
                    zglMsgDiscDaoUtil.updateMsg(updateInfo);
                } else {
                    zglMsgDiscDaoUtil.insertMsg(new MsgDiscInfo(localSessionId, body.getMsg_seq(), body
                            .getMsg_seq()));
                }
                // Returning here means an echo's msg_id is never added, so the listener is not
                // called and nothing is broadcast for this device's own sends.
                return;
            }
            // Recording the id sends any later push with the same msg_id down the repeat branch
            // above.
            duplicateManager.add(msg_id);

            if (listener != null) {
                listener.onMsg(msg);
            }

            // 发送app内部广播
            sendInternalBroadcast(msg);

            // 未读数消息变化
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 自己和 10000 发来的消息不参与计数
                    if (!TextUtils.isEmpty(msg.getBody().getMsg_from()) &&
                            !msg.getBody().getMsg_from().equals(ZGLIMConstants.USER_ID) &&
                            !msg.getBody().getMsg_from().equals("10000")) {
                        sendUnreadCount(unreadMsgCountChangedListener);
                    }
                }
            }, 1000);

            // 处理评价消息
            ZGLMsgAllDaoUtil msgAllDaoUtil = ZGLMsgAllDaoUtil.getInstance(mContext);
            // When ref_msgid names a stored message, that message's reply is replaced with an
            // EvaluateInfo built from this message's reply value. A missing msg or reply throws
            // inside the try, and the stored message is then left unchanged.
            OIMMsgContent msgAllTable = msgAllDaoUtil.queryByMsgId(body.getRef_msgid());
            if (msgAllTable != null) {
                try {
                    OIMMsgContent.EvaluateInfo evaluateInfo = new OIMMsgContent.EvaluateInfo(String.valueOf(body.msg
                            .getReply()
                            .getValue()));
                    msgAllTable.setReply(evaluateInfo);
                    msgAllDaoUtil.updateMsg(msgAllTable);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 存库并发送消息，resend 为 true 时复用本地已有记录
     */
    public void sendMsg(final OIMMsgSendInfo msgSendBean, boolean resend, final OIMCallback.OnSendMsgCallback
            callback) {
        // Sending needs a logged-in user id. Without one the caller gets 5024 and any existing row
        // for the local id is marked failed.
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID)) {
            if (callback != null) {
                callback.onError(5024, mContext.getString(R.string.im_userid_null));
            }
            if (msgSendBean != null) {
                updateSendMsgFail(msgSendBean.getLocalMsgId());
            }
            return;
        }

        // The group, agent and customer ids are all required; if any is empty the result is the
        // same as above.
        if (msgSendBean == null || TextUtils.isEmpty(msgSendBean.getgroup_id()) || TextUtils.isEmpty(msgSendBean
                .getAgent_id()) || TextUtils.isEmpty(msgSendBean.getCustomer_id())) {
            if (callback != null) {
                callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
            }
            if (msgSendBean != null) {
                updateSendMsgFail(msgSendBean.getLocalMsgId());
            }
            return;
        }

        OIMLogUtils.e(TAG, "sendMsg resend " + resend);

        // 存库
        ZGLMsgDaoUtil zglMsgDaoUtil = ZGLMsgDaoUtil.getInstance(mContext);
        // A resend first looks for the earlier row by session key and content. If none is found,
        // it inserts a new sending row just like a first send, but without copying the recent
        // session's id.
        if (resend) {
            String localSessionId = ZGLUtils.generateId(msgSendBean.getgroup_id(), msgSendBean.getMsg_from(),
                    msgSendBean.getMsg_to());
            MsgTable localExist = zglMsgDaoUtil.queryByLocalSessionIdAndContent(localSessionId, msgSendBean.getMsg());
            if (localExist == null) {
                OIMLogUtils.e(TAG, "resend true localExist false");
                OIMMsgBody msgBody = new OIMMsgBody();
                msgBody.setLocal_msg_id(msgSendBean.getLocalMsgId());
                msgBody.setMsg_from(msgSendBean.getMsg_from());
                msgBody.setMsg_to(msgSendBean.getMsg_to());
                msgBody.setMsg_type(msgSendBean.getMsg_type());
                msgBody.setMsg_content(msgSendBean.getMsg());
                // 2: 发送中
                msgBody.setSend_state(2);
                msgBody.setMsg_scope(OIMSessionTypeEnum.P2P.getType());
                long msgSeq = System.currentTimeMillis();
                msgBody.setMsg_seq(msgSeq);
                try {
                    // SimpleDateFormat.format accepts the Long as epoch milliseconds and formats
                    // it in the device's default time zone.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = formatter.format(msgSeq);
                    msgBody.setSend_time(time);
                } catch (Exception e) {
                }
                msgBody.setExt(msgSendBean.getExt());
                msgBody.setgroup_id(msgSendBean.getgroup_id());
                OIMMsg receiveMsg = new OIMMsg(OIMTypeEnum.CHAT.getType(), msgBody);
                zglMsgDaoUtil.insertMsg(receiveMsg);
            } else {
                OIMLogUtils.e(TAG, "resend true localExist true");
                // The existing row goes back to state 2 with a new seq and time, so it sorts as
                // the newest message while it is being retried.
                localExist.setSend_state(2);
                long msgSeq = System.currentTimeMillis();
                localExist.setMsg_seq(msgSeq);
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = formatter.format(msgSeq);
                    localExist.setSend_time(time);
                } catch (Exception e) {
                }
                zglMsgDaoUtil.updateMsg(localExist);

                // recent会话更新
                ZGLSessionRecentDaoUtil zglSessionRecentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
                String localRecentId = ZGLUtils.generateId(localExist.getGroup_id(), localExist.getMsg_from(),
                        localExist.getMsg_to());
                SessionRecentTable recentTable = zglSessionRecentDaoUtil.queryByLocalSessionId(localRecentId);
                if (recentTable != null) {
                    recentTable.setSend_state(localExist.getSend_state());
                    int msgType = localExist.getMsg_type();
                    String msgContent;
                    OIMMsgContent msgContentBean = msgSendBean.getMsg();
                    // The recent-session preview becomes the text for text messages, or IMUtil's
                    // description of the type for any other type. Nothing is changed when the
                    // content is null.
                    if (null != msgContentBean) {
                        if (msgType == OIMMsgTypeEnum.TEXT.getType()) {
                            msgContent = msgContentBean.msg;
                        } else {
                            msgContent = IMUtil.getMsgTypeDesc(msgType);
                        }
                        recentTable.setMsg_content(msgContent);
                        zglSessionRecentDaoUtil.updateMsg(recentTable);
                    }
                }

                // The send info takes over the existing row's local id, so every later update,
                // whether a failure, the HTTP reply or the echo check, hits that row and not a new
                // one.
                msgSendBean.setLocalMsgId(localExist.getLocal_msg_id());
            }
        } else {
            // A first send always inserts a new row with state 2, P2P scope, seq set to the
            // current milliseconds and a formatted send time.
            OIMMsgBody msgBody = new OIMMsgBody();
            msgBody.setLocal_msg_id(msgSendBean.getLocalMsgId());
            msgBody.setMsg_from(msgSendBean.getMsg_from());
            msgBody.setMsg_to(msgSendBean.getMsg_to());
            msgBody.setMsg_type(msgSendBean.getMsg_type());
            msgBody.setMsg_content(msgSendBean.getMsg());
            msgBody.setSend_state(2);
            msgBody.setMsg_scope(OIMSessionTypeEnum.P2P.getType());
            long msgSeq = System.currentTimeMillis();
            msgBody.setMsg_seq(msgSeq);
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = formatter.format(msgSeq);
                msgBody.setSend_time(time);
            } catch (Exception e) {
            }
            msgBody.setExt(msgSendBean.getExt());
            msgBody.setgroup_id(msgSendBean.getgroup_id());

            // for session id
            ZGLSessionRecentDaoUtil zglSessionRecentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
            String localRecentId = ZGLUtils.generateId(msgSendBean.getgroup_id(), msgSendBean.getMsg_from(),
                    msgSendBean.getMsg_to());
            SessionRecentTable recentTable = zglSessionRecentDaoUtil.queryByLocalSessionId(localRecentId);
            // The session id is copied from the recent-session row when one exists; the first
            // message to a new peer is stored without one until the server returns it.
            if (recentTable != null) {
                msgBody.setSession_id(recentTable.getSession_id());
            }

            OIMMsg receiveMsg = new OIMMsg(OIMTypeEnum.CHAT.getType(), msgBody);
            zglMsgDaoUtil.insertMsg(receiveMsg);
        }

        // The row has already been stored, so an offline send leaves a visible failed row instead
        // of nothing. This check reports 5021 without the toast that sendMsgHttp shows.
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            if (callback != null) {
                callback.onError(5021, mContext.getString(R.string.net_off));
            }
            updateSendMsgFail(msgSendBean.getLocalMsgId());
            return;
        }

        OIMLogUtils.e(TAG, "sendMsg:" + msgSendBean.toString());

        final int msg_type = msgSendBean.getMsg_type();

        // Connects upload results to the send callback. Progress is passed on, a non-empty url
        // leads to the HTTP send, and any upload error is wrapped as 5026 with the original code
        // and message in braces.
        final OIMCallback.OnUploadCallback uploadCallback = new OIMCallback.OnUploadCallback() {
            @Override
            public void onProgress(String path, int percent) {
                OIMLogUtils.e(TAG, "upload onProgress ," + percent);
                if (callback != null) {
                    callback.onProgress(path, percent);
                }
            }

            @Override
            public void onSuccess(String url, MediaInfo info, final String fileName) {
                // The upload key is checked here because uploadImpl passes null when the response
                // has no "key" field.
                if (!TextUtils.isEmpty(url)) {
                    OIMLogUtils.e(TAG, "upload callback url:" + url);
                    File file = new File(msgSendBean.getMsg().getSendFilePath());
                    if ((OIMMsgTypeEnum.AUDIO.getType() == msg_type || OIMMsgTypeEnum.VIDEO.getType() == msg_type)
                            && info != null) {
                        // 毫秒转为秒并加 1，语音最长 60 秒
                        int duration = (int) (info.duration / 1000 + 1);
                        // For example, 4300 ms becomes 4 + 1 = 5 seconds, and 75000 ms becomes 76,
                        // which audio then caps to 60; video is not capped.
                        info.duration = duration;
                        if (OIMMsgTypeEnum.AUDIO.getType() == msg_type) {
                            info.duration = info.duration > 60 ? 60 : info.duration;
                        }
                    }
                    // The content is replaced by the uploaded key, media info and object key. The
                    // local file goes to sendMsgHttp so that the reply can put the local path back
                    // into the returned message.
                    msgSendBean.setMsg(new OIMMsgContent(url, info, fileName));
                    sendMsgHttp(file, msgSendBean, callback);
                } else {
                    if (callback != null) {
                        callback.onError(5026, OIMCode.getCodeDesc(mContext, 5026));
                    }
                    updateSendMsgFail(msgSendBean.getLocalMsgId());
                }
            }

            @Override
            public void onError(String path, int code, String message) {
                OIMLogUtils.e(TAG, "upload onError " + code + "," + message);
                if (callback != null) {
                    callback.onError(5026, OIMCode.getCodeDesc(mContext, 5026)
                            + " {" + code + "," + message + "}");
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
            }
        };

        // Text must be non-empty and at most 500 characters, counted as UTF-16 units by
        // String.length. 501 characters fail with 5027, and the row is marked failed.
        if (OIMMsgTypeEnum.TEXT.getType() == msg_type) {
            OIMMsgContent content = msgSendBean.getMsg();
            if (content == null || TextUtils.isEmpty(content.getMsg())) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }

            if (content.getMsg().length() > 500) {
                OIMLogUtils.e(TAG, "超过限制");
                if (callback != null) {
                    callback.onError(5027, OIMCode.getCodeDesc(mContext, 5027));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }

            sendMsgHttp(null, msgSendBean, callback);
        } else if (OIMMsgTypeEnum.IMAGE.getType() == msg_type) {
            if (msgSendBean.getMsg() == null) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                return;
            }
            File file = new File(msgSendBean.getMsg().getSendFilePath());
            if (!file.exists()) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }

            // Images and audio are limited to 50 × 1024 × 1024 = 52,428,800 bytes. A file exactly
            // that size passes, and one byte more fails with 5027 and "50MB" appended.
            if (file.length() > 50 * 1024 * 1024) {
                OIMLogUtils.e(TAG, "超过限制");
                if (callback != null) {
                    callback.onError(5027, OIMCode.getCodeDesc(mContext, 5027) + String.format("，最大%dMB", 50));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }

            upload(file, uploadCallback, msgSendBean, msg_type);
        } else if (OIMMsgTypeEnum.AUDIO.getType() == msg_type) {
            if (msgSendBean.getMsg() == null) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                return;
            }
            File file = new File(msgSendBean.getMsg().getSendFilePath());
            if (!file.exists()) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }

            if (file.length() > 50 * 1024 * 1024) {
                OIMLogUtils.e(TAG, "超过限制");
                if (callback != null) {
                    callback.onError(5027, OIMCode.getCodeDesc(mContext, 5027) + String.format("，最大%dMB", 50));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }

            upload(file, uploadCallback, msgSendBean, msg_type);

        } else if (OIMMsgTypeEnum.VIDEO.getType() == msg_type) {
            if (msgSendBean.getMsg() == null) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                return;
            }
            File file = new File(msgSendBean.getMsg().getSendFilePath());
            if (!file.exists()) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }

            // Video and files are limited to 500 × 1024 × 1024 = 524,288,000 bytes, which still
            // fits in an int before it is compared with the long file length.
            if (file.length() > 500 * 1024 * 1024) {
                OIMLogUtils.e(TAG, "超过限制");
                if (callback != null) {
                    callback.onError(5027, OIMCode.getCodeDesc(mContext, 5027) + String.format("，最大%dMB", 500));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }
            upload(file, uploadCallback, msgSendBean, msg_type);
        } else if (OIMMsgTypeEnum.FILE.getType() == msg_type) {
            if (msgSendBean.getMsg() == null) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                return;
            }
            File file = new File(msgSendBean.getMsg().getSendFilePath());
            if (!file.exists()) {
                OIMLogUtils.e(TAG, "发送内容不能为空");
                if (callback != null) {
                    callback.onError(5024, OIMCode.getCodeDesc(mContext, 5024));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }

            if (file.length() > 500 * 1024 * 1024) {
                OIMLogUtils.e(TAG, "超过限制");
                if (callback != null) {
                    callback.onError(5027, OIMCode.getCodeDesc(mContext, 5027) + String.format("，最大%dMB", 500));
                }
                updateSendMsgFail(msgSendBean.getLocalMsgId());
                return;
            }
            upload(file, uploadCallback, msgSendBean, msg_type);
        } else if (OIMMsgTypeEnum.EVALUATE.getType() == msg_type) {
            // Evaluations skip the upload and the content checks; sendMsgHttp sends them to the
            // evaluate endpoint unless the recipient list has commas.
            msgSendBean.getMsg();
            sendMsgHttp(null, msgSendBean, callback);
        } else {
            // An unsupported type reports 5028 without calling updateSendMsgFail, so its stored
            // row keeps state 2.
            OIMLogUtils.e(TAG, "该版本不支持此消息类型 " + msg_type);
            if (callback != null) {
                callback.onError(5028, "该版本不支持此消息类型 " + msg_type);
            }
        }
    }

    /**
     * Adds up the unread counts of every recent session read from the database and reports the
     * total; sessions with 2, 0 and 3 give 5. A null or empty list still reports 0, and a database
     * error reports nothing.
     */
    public synchronized void sendUnreadCount(final OIMCallback.OnUnreadMsgCountChangedListener listener) {
        OIMDataManager.getInstance(mContext).getRecentSessionsFromDB(new OIMCallback
                .OnHttpCallback<List<OIMSessionRecentInfo>>() {
            @Override
            public void onResponse(List<OIMSessionRecentInfo> sessions) {
                int unreadCount = 0;
                if (sessions != null && sessions.size() > 0) {
                    for (OIMSessionRecentInfo temp : sessions) {
                        unreadCount += temp.getUnread_number();
                    }
                }
                if (null != listener) {
                    listener.onCountChanged(unreadCount);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Any running jobs are stopped first, so only one pair is active. The 20 ms job hands at most
     * one queued message per tick to the listener, about 50 per second. The 10-second job writes
     * mMsgList to the message table. Both run their work on the main thread because of observeOn.
     */
    public void startTimer(final OIMCallback.OnReceiveMsgListener listener) {
        stopTimer();
        mListenerDisposable = Observable.interval(20l, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (listener != null) {
                            OIMMsg dbMsg = mChatList.poll();
                            if (dbMsg != null) {
                                listener.onMsg(dbMsg);
                            }
                        }
                    }
                });
        mDBDisposable = Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LinkedList<OIMMsg> list = mMsgList;
                        if (list != null && list.size() > 0) {
                            ZGLMsgDaoUtil.getInstance(mContext).insertMsgs(list);
                        }
                    }
                });
    }

    /**
     * Can be called at any time and more than once: each subscription is disposed only if present
     * and then nulled, so startTimer can start fresh jobs afterwards.
     */
    public void stopTimer() {
        if (mListenerDisposable != null) {
            mListenerDisposable.dispose();
            mListenerDisposable = null;
        }
        if (mDBDisposable != null) {
            mDBDisposable.dispose();
            mDBDisposable = null;
        }
    }
}
