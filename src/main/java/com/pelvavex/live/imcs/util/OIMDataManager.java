/*
 * The entry point the chat screens call for IM data. Network calls go through OIMRetrofitManager
 * on the io scheduler and pass their result or error to the caller's callback on the main thread.
 * Sessions fetched from the server are merged into SessionRecentTable rows keyed by the local id
 * from ZGLUtils.generateId, and getRecentSessionsFromDB reads them back. Every call reads
 * ZGLIMConstants.USER_ID at call time, so it must be set first.
 */
package com.pelvavex.live.imcs.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.api.OIMRetrofitManager;
import com.pelvavex.live.imcs.api.network.OIMProgressSubscriber;
import com.pelvavex.live.imcs.bean.MsgReadMark;
import com.pelvavex.live.imcs.bean.OIMMsgBody;
import com.pelvavex.live.imcs.bean.OIMMsgSendInfo;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
import com.pelvavex.live.imcs.bean.OIMSessionRecentInfo;
import com.pelvavex.live.imcs.bean.OIMTypeEnum;
import com.pelvavex.live.imcs.bean.SessionHistoryWrapper;
import com.pelvavex.live.imcs.bean.SessionRecentTable;
import com.pelvavex.live.imcs.bean.SessionRecentWrapper;
import com.pelvavex.live.imcs.bean.SessionUnreadCount;
import com.pelvavex.live.imcs.dao.ZGLSessionRecentDaoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the chat screens ask of the IM service: sending, sessions, history, unread counts. Answers
 * come from the IM server over HTTP; the recent sessions are also kept in the local database.
 */
public class OIMDataManager {
    public static final String TAG = "OIMDataManager";
    /**
     * The lazily created single instance; it holds only the application context.
     */
    public static OIMDataManager INSTANCE;
    public Context mContext;

    public OIMDataManager(Context context) {
        // Keeping the application context keeps the singleton from holding an Activity; a null
        // context throws here.
        mContext = context.getApplicationContext();
    }

    public static OIMDataManager getInstance(Context context) {
        // Double-checked creation; the context passed on the first call is the one kept, and later
        // contexts are ignored.
        if (INSTANCE == null) {
            synchronized (OIMDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OIMDataManager(context);
                }
            }
        }
        return INSTANCE;
    }

    public void sendMsg(OIMMsgSendInfo msgSendInfo, boolean resend, OIMCallback.OnSendMsgCallback callback) {
        // Hands the send to OIMMsgProcessor; resend is passed through unchanged.
        OIMMsgProcessor.getInstance(mContext).sendMsg(msgSendInfo, resend, callback);
    }

    public void getUnreadTotalCount(final OIMCallback.OnHttpCallback<Integer> callback) {
        OIMRetrofitManager.getInstance(mContext)
                .getSessionUnreadTotalCount(ZGLIMConstants.USER_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<SessionUnreadCount>(mContext) {
                    @Override
                    public void onResponse(SessionUnreadCount data) {
                        // A null body counts as zero unread.
                        callback.onResponse(data == null ? 0 : data.count);
                    }

                    @Override
                    public boolean onError(int errCode, String msg) {
                        callback.onError(errCode, msg);
                        return true;
                    }
                });
    }

    /**
     * The signed-in user's sessions as stored locally, top ones first, then newest first.
     */
    public void getRecentSessionsFromDB(OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>> callback) {
        List<OIMSessionRecentInfo> list = new ArrayList<>();
        for (SessionRecentTable table : ZGLSessionRecentDaoUtil.getInstance(mContext).queryAll()) {
            // queryAll returns the rows of every user who has signed in on this device; only rows
            // owned by the current USER_ID are kept.
            if (TextUtils.equals(table.getSession_owner(), ZGLIMConstants.USER_ID)) {
                list.add(new OIMSessionRecentInfo(table));
            }
        }
        // Collections.sort uses OIMSessionRecentInfo's own compareTo, so the order is whatever
        // that defines.
        Collections.sort(list);
        // Unlike the network methods, this calls back synchronously on the caller's thread, after
        // a database read.
        callback.onResponse(list);
    }

    /**
     * The sessions the server holds for the signed-in user; each is also written to the local
     * database, so the list is there without network next time.
     */
    public void getRecentSessions(final OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>> callback) {
        OIMRetrofitManager.getInstance(mContext)
                .getRecentSessions(ZGLIMConstants.USER_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<SessionRecentWrapper>(mContext) {
                    @Override
                    public void onResponse(SessionRecentWrapper data) {
                        List<OIMSessionRecentInfo> list = new ArrayList<>();
                        // A null body or session list yields an empty list, so the callback never
                        // gets null.
                        if (data != null && data.sessions != null) {
                            list.addAll(data.sessions);
                        }
                        // The database writes run here on the main thread, since observeOn
                        // switched before onResponse, and they finish before the list is sorted
                        // and handed over.
                        saveSessions(list);
                        Collections.sort(list);
                        callback.onResponse(list);
                    }

                    @Override
                    public boolean onError(int errCode, String msg) {
                        callback.onError(errCode, msg);
                        return true;
                    }
                });
    }

    /**
     * Merges each server session into its local row. Sessions without a last message are skipped.
     * The row is found by the local id derived from group, sender and receiver of the last
     * message, so a changed server session id still updates the same row; if no row is found, a
     * new one is inserted.
     */
    private void saveSessions(List<OIMSessionRecentInfo> sessions) {
        ZGLSessionRecentDaoUtil daoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
        for (OIMSessionRecentInfo info : sessions) {
            OIMMsgBody last = info.getLast_msg();
            if (last == null) {
                continue;
            }
            // Text messages store their own text. Every other type, or a text message with a null
            // body, stores the label from IMUtil.getMsgTypeDesc, which for TEXT (1) is the generic
            // label.
            String content = last.getMsg_type() == OIMMsgTypeEnum.TEXT.getType() && last.msg != null
                    ? last.msg.msg : IMUtil.getMsgTypeDesc(last.getMsg_type());
            SessionRecentTable table = daoUtil.queryByLocalSessionId(
                    ZGLUtils.generateId(info.getgroup_id(), last.getMsg_from(), last.getMsg_to()));
            if (table == null) {
                // This constructor sets session_owner to the current USER_ID and computes
                // local_session_id itself.
                table = new SessionRecentTable(info.getUnread_number(), info.getSession_id(), info.getTo(),
                        OIMTypeEnum.CHAT.getType(), last.getMsg_type(), last.getSend_time(), last.getMsg_seq(),
                        content, last.getExt(), last.getMsg_from(), info.getgroup_id(), last.getMsg_to());
                daoUtil.insertMsg(table);
            } else {
                // Only message fields are refreshed; to, group_id, msg_from, msg_to, type and
                // session_owner keep their first stored values, so local_session_id stays the
                // same.
                table.setUnread_number(info.getUnread_number());
                table.setSession_id(info.getSession_id());
                table.setMsg_type(last.getMsg_type());
                table.setSend_time(last.getSend_time());
                table.setMsg_seq(last.getMsg_seq());
                table.setMsg_content(content);
                table.setExt(last.getExt());
                // A message from the server overwrites any local send state with 0.
                table.setSend_state(0);
                daoUtil.updateMsg(table);
            }
        }
    }

    public void setSessionTop(String to, final OIMCallback.OnHttpCallback callback) {
        // Only the server is told; the local session row is not changed.
        OIMRetrofitManager.getInstance(mContext)
                .postSetSessionTop(ZGLIMConstants.USER_ID, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(mContext) {
                    @Override
                    public void onResponse(Object data) {
                        callback.onResponse(data);
                    }

                    @Override
                    public boolean onError(int errCode, String msg) {
                        callback.onError(errCode, msg);
                        return true;
                    }
                });
    }

    /**
     * Marks the conversation with toId read, on the server and in the local session row.
     */
    public void markMsgRead(String groupId, String toId, long time, final OIMCallback.OnHttpCallback callback) {
        ZGLSessionRecentDaoUtil daoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
        // The local update runs first and does not wait for the server, so a failed request still
        // leaves the local count at zero.
        SessionRecentTable table = daoUtil.queryByLocalSessionId(ZGLUtils.generateId(groupId, toId, ZGLIMConstants.USER_ID));
        // The write is skipped when no row exists or the count is already zero.
        if (table != null && table.getUnread_number() != 0) {
            table.setUnread_number(0);
            daoUtil.updateMsg(table);
        }
        // time is only logged; the request carries the group, peer and user ids.
        OIMLogUtils.e(TAG, "markMsgRead " + groupId + "," + toId + "," + time);
        OIMRetrofitManager.getInstance(mContext)
                .postMarkMsgRead(new MsgReadMark(groupId, toId, ZGLIMConstants.USER_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(mContext) {
                    @Override
                    public void onResponse(Object data) {
                        callback.onResponse(data);
                    }

                    @Override
                    public boolean onError(int errCode, String msg) {
                        callback.onError(errCode, msg);
                        return true;
                    }
                });
    }

    /**
     * One page of the conversation with toId, newest first: the latest page, or with isMore the
     * page older than lastSeq.
     */
    public void getSessionHistoryMsg(String groupId, String toId, long lastSeq, boolean isMore,
                                     final OIMCallback.OnHttpCallback<List<OIMMsgBody>> callback) {
        OIMRetrofitManager.getInstance(mContext)
                .getSessionHistoryMsg(groupId, ZGLIMConstants.USER_ID, toId, isMore ? lastSeq : 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<SessionHistoryWrapper>(mContext) {
                    @Override
                    public void onResponse(SessionHistoryWrapper data) {
                        // A null body reaches the callback as null, unlike getRecentSessions,
                        // which gives an empty list.
                        callback.onResponse(data == null ? null : data.msgs);
                    }

                    @Override
                    public boolean onError(int errCode, String msg) {
                        callback.onError(errCode, msg);
                        return true;
                    }
                });
    }
}
