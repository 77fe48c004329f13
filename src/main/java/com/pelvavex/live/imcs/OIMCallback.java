/*
 * Defines the callback contracts through which the IM layer reports results to its callers: push
 * tokens per phone vendor, user refreshes and lookups, unread counts, HTTP replies, message sends
 * and receipts, uploads and connection state. The nested interfaces do not depend on one another,
 * so a caller implements only the ones it registers.
 */
package com.pelvavex.live.imcs;

import com.pelvavex.live.imcs.bean.MediaInfo;
import com.pelvavex.live.imcs.bean.OIMMsg;
import com.pelvavex.live.imcs.bean.OIMUserInfo;

public class OIMCallback {

    public interface onPushTokenCallback {
        void onMi(String token);

        void onHw(String token);

        void onOppo(String token);

        void onVivo(String token);
    }

    public interface OnRefreshUserDataListener {
        void onRefreshUserDataItem(OIMUserInfo userInfo);

        void onRefreshUserData();
    }

    public interface OnUserInfoProvider {
        OIMUserInfo getUserInfoCs(String groupId, String accid);

        OIMUserInfo getUserInfoPm(String groupId, String accid);
    }

    public interface OnUnreadMsgCountChangedListener {
        void onCountChanged(int count);
    }

    /**
     * Generic over the parsed reply type T, so one contract serves every endpoint; a failure
     * arrives as a code and message instead of a value.
     */
    public interface OnHttpCallback<T> {
        void onResponse(T responseJson);

        void onError(int errorCode, String errorMsg);
    }

    public interface OnSendMsgCallback {
        void onSuccess(OIMMsg msg);

        void onError(int errorCode, String errorMsg);

        void onProgress(String msgId, int percent);
    }

    public interface OnReceiveMsgListener {
        void onMsg(OIMMsg msg);
    }

    /**
     * Every event repeats the key, so one callback instance can tell apart the uploads it is
     * tracking.
     */
    public interface OnUploadCallback {
        void onSuccess(String key, MediaInfo mediaInfo, String filePath);

        void onError(String key, int code, String error);

        void onProgress(String key, int percent);
    }

    public interface OnConnectListener {
        void onStateConnected();

        void onStateDisconnected(int code, String error);

        void onStateReconnecting();
    }
}
