/*
 * Keeps chat messages across three tables: message rows (MsgTable) written here, content rows
 * written through ZGLMsgAllDaoUtil, and per-session summary rows with an unread count and a
 * preview written through ZGLSessionRecentDaoUtil. insertMsg writes all three and insertMsgOnly
 * skips the summary. The batch methods insertChatMsgs and insertMsgs send unseen msg_ids to
 * insertMsg and known ones to updateMsg. updateMsg pushes a row's msg_id, session id and send
 * state out to the content and summary rows. The read methods rebuild OIMMsgBody objects by
 * pairing each row with its content, looked up by msg_id or, when that is empty, by local_msg_id.
 */
package com.pelvavex.live.imcs.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.imcs.bean.MsgTable;
import com.pelvavex.live.imcs.bean.OIMMsg;
import com.pelvavex.live.imcs.bean.OIMMsgBody;
import com.pelvavex.live.imcs.bean.OIMMsgContent;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
import com.pelvavex.live.imcs.bean.OIMTypeEnum;
import com.pelvavex.live.imcs.bean.SessionRecentTable;
import com.pelvavex.live.imcs.greendao.gen.DaoSession;
import com.pelvavex.live.imcs.greendao.gen.MsgTableDao;
import com.pelvavex.live.imcs.util.CheckNullProperty;
import com.pelvavex.live.imcs.util.IMUtil;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLDaoManager;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcs.util.ZGLUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ZGLMsgDaoUtil {
    public static final String TAG = "ZGLMsgDaoUtil";
    public static final boolean DUBUG = true;
    public ZGLDaoManager manager;
    public DaoSession daoSession;
    public ZGLMsgAllDaoUtil mMsgAllDaoUtil;
    public ZGLSessionRecentDaoUtil mSessionRecentDaoUtil;

    /**
     * Besides the session, each instance builds its own content helper and session-summary helper,
     * and every insert and update below writes through them.
     */
    public ZGLMsgDaoUtil(Context context) {
        manager = ZGLDaoManager.getInstance();
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);

        //消息内容表
        mMsgAllDaoUtil = ZGLMsgAllDaoUtil.getInstance(context);
        //sessionRecentDao
        mSessionRecentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(context);
    }

    public static ZGLMsgDaoUtil getInstance(Context context) {
        return new ZGLMsgDaoUtil(context);
    }

    public void deleteAll(Class clazz) {
        if (null == clazz)
            return;
        daoSession.deleteAll(clazz);
    }

    public void deleteMsg(MsgTable message) {
        if (null == message)
            return;
        daoSession.delete(message);
    }


    /**
     * msg_id is used when present, and local_msg_id only when msg_id is empty. The result is null
     * only when both ids are empty. Otherwise a body is returned even when no content row is
     * found, with null content.
     */
    public OIMMsgBody getMsgBodyContent(String msg_id, String local_msg_id) {
        if (TextUtils.isEmpty(msg_id) && TextUtils.isEmpty(local_msg_id)) {
            return null;
        }
        OIMMsgBody messageBody = new OIMMsgBody();
        OIMMsgContent table = !TextUtils.isEmpty(msg_id) ?
                mMsgAllDaoUtil.queryByMsgId(msg_id) : mMsgAllDaoUtil.queryByLocalMsgId(local_msg_id);
        messageBody.setMsg_content(table);
        return messageBody;
    }

    public boolean hasMsgId(String msgid) {
        return queryMsgTableByMsgId(msgid) != null;
    }

    /**
     * Skips messages whose group id ZGLUtils.isInvalid rejects and treats each remaining one as
     * CHAT type. Unlike insertMsgs, the loop runs without a transaction, and an existing row also
     * takes the new ext.
     */
    public void insertChatMsgs(List<OIMMsgBody> messagebodys) {
        if (messagebodys == null || messagebodys.size() == 0)
            return;
        //聊天消息需要存储到消息表中
        for (OIMMsgBody messageBody : messagebodys) {
            //消息体并且缓存到表中
            if (ZGLUtils.isInvalid(messageBody.getgroup_id()))
                continue;
            OIMMsg message = new OIMMsg(OIMTypeEnum.CHAT.getType(), messageBody);
            //消息表并入db
            MsgTable table = queryMsgTableByMsgId(messageBody.getMsg_id());
            // A new msg_id goes through insertMsg, which also bumps the session summary. A known
            // one goes through updateMsg, which only syncs ids and send state and leaves the
            // unread count alone.
            if (table == null) {
                insertMsg(message);
            } else {
                table.setMsg_scope(messageBody.getMsg_scope());
                table.setMsg_seq(messageBody.getMsg_seq());
                table.setSend_time(messageBody.getSend_time());
                table.setVersion(messageBody.getVersion());
                table.setExt(messageBody.getExt());
                updateMsg(table);
            }
        }
    }

    /**
     * 插入聊天消息
     *
     * @param message
     */
    public synchronized void insertMsg(OIMMsg message) {
        if (null == message)
            return;
        OIMMsgBody messageBody = message.getBody();
        if (null == messageBody)
            return;
        MsgTable table = new MsgTable(messageBody.getSession_id(), messageBody.getMsg_id(),
                messageBody.getVersion(), messageBody.getSend_time(), messageBody.getMsg_seq(),
                messageBody.getMsg_scope(), messageBody.getMsg_type(), message.getType(), messageBody.getExt(),
                messageBody.getMsg_to(), messageBody.getgroup_id(), messageBody.getMsg_from());

        // Local id and send state are set after construction because the constructor does not take
        // them.
        table.setLocal_msg_id(messageBody.getLocal_msg_id());
        table.setSend_state(messageBody.getSend_state());

        // insertOrReplace makes a repeated write of the same key overwrite the stored row.
        daoSession.insertOrReplace(table);

        /*
         * 存储消息内容实体到表中
         * */
        OIMMsgContent messageContent = messageBody.getMsg_content();
        if (messageContent != null) {
            // The caller's content object is modified in place. It is stamped with the message's
            // ids so that the content lookups by msg_id, local_msg_id and session_id can find it.
            messageContent.setMsg_id(messageBody.getMsg_id());
            messageContent.setLocal_msg_id(messageBody.getLocal_msg_id());
            messageContent.setSession_id(messageBody.getSession_id());
            mMsgAllDaoUtil.insertMsg(messageContent);
        }

        //聊天消息需要存储到消息表中
        if (message.getType() == OIMTypeEnum.CHAT.getType()) {
            String sessionId = messageBody.getSession_id();
            // With an empty session id, the message and content are already stored but no summary
            // row is written.
            if (TextUtils.isEmpty(sessionId))
                return;

            // msg_from must be non-null here, since equals is called on it.
            boolean isSelf = messageBody.getMsg_from().equals(ZGLIMConstants.USER_ID);
            //计算未读数
            int unread = isSelf ? 0 : 1;

            SessionRecentTable MsgRecent = mSessionRecentDaoUtil.queryBySessionId(sessionId);
            String msgContent = null;

            //当消息类型是文本时，则显示消息内容，否则为默认的消息类型描述
            if (messageBody.getMsg_type() == OIMMsgTypeEnum.TEXT.getType()) {
                msgContent = messageBody.msg != null ? messageBody.msg.msg : null;
            } else {
                msgContent = IMUtil.getMsgTypeDesc(messageBody.getMsg_type());
            }
            if (MsgRecent != null) {
                // Example: a summary with 3 unread that receives a message from another user
                // becomes 4. A message sent by the current user leaves it at 3.
                MsgRecent.setUnread_number(MsgRecent.getUnread_number() + unread);
                MsgRecent.setMsg_type(messageBody.getMsg_type());
                MsgRecent.setSend_time(messageBody.getSend_time());
                MsgRecent.setMsg_seq(messageBody.getMsg_seq());
                MsgRecent.setMsg_content(msgContent);
                MsgRecent.setExt(messageBody.getExt());
                MsgRecent.setSend_state(messageBody.getSend_state());
                MsgRecent.setMsg_from(messageBody.getMsg_from());
                MsgRecent.setMsg_to(messageBody.getMsg_to());
                MsgRecent.setgroup_id(messageBody.getgroup_id());


                MsgRecent.resetLocal_session_id();
                mSessionRecentDaoUtil.updateMsg(MsgRecent);
            } else {
                String msgFrom = messageBody.getMsg_from();
                String msgTo = messageBody.getMsg_to();
                // The summary is keyed to the other party: the recipient if the current user sent
                // it, otherwise the sender. Example: from USER_ID to B gives B, and from B to
                // USER_ID also gives B.
                String session_to = msgFrom.equals(ZGLIMConstants.USER_ID) ? msgTo : msgFrom;
                // A new summary starts with an unread count of 0 for the user's own message and 1
                // otherwise.
                MsgRecent = new SessionRecentTable(unread, messageBody.getSession_id(), session_to,
                        message.getType(), messageBody.getMsg_type(), messageBody.getSend_time(),
                        messageBody.getMsg_seq(), msgContent, messageBody.getExt(), messageBody.getMsg_from(),
                        messageBody.getgroup_id(), messageBody.getMsg_to());

                MsgRecent.setSend_state(messageBody.getSend_state());
                mSessionRecentDaoUtil.insertMsg(MsgRecent);
            }
        }
    }


    /**
     * 插入聊天消息
     * 不刷新sessionRecent
     *
     * @param message
     */
    public synchronized void insertMsgOnly(OIMMsg message) {
        if (null == message)
            return;
        OIMMsgBody messageBody = message.getBody();
        if (null == messageBody)
            return;
        MsgTable table = new MsgTable(messageBody.getSession_id(), messageBody.getMsg_id(),
                messageBody.getVersion(), messageBody.getSend_time(), messageBody.getMsg_seq(),
                messageBody.getMsg_scope(), messageBody.getMsg_type(), message.getType(), messageBody.getExt(),
                messageBody.getMsg_to(), messageBody.getgroup_id(), messageBody.getMsg_from());
        table.setLocal_msg_id(messageBody.getLocal_msg_id());
        table.setSend_state(messageBody.getSend_state());

        daoSession.insertOrReplace(table);

        /*
         * 存储消息内容实体到表中
         * */
        OIMMsgContent messageContent = messageBody.getMsg_content();
        if (messageContent != null) {
            messageContent.setMsg_id(messageBody.getMsg_id());
            messageContent.setLocal_msg_id(messageBody.getLocal_msg_id());
            messageContent.setSession_id(messageBody.getSession_id());
            mMsgAllDaoUtil.insertMsg(messageContent);
        }
    }

    /**
     * Runs the whole batch in one transaction and skips messages with no body. Unlike
     * insertChatMsgs, existing rows keep their ext, and messages of any type are accepted, with
     * insertMsg deciding whether the summary is touched.
     */
    public void insertMsgs(List<OIMMsg> messages) {
        if (null == messages || messages.size() == 0)
            return;

        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMMsg message : messages) {
                    OIMMsgBody messageBody = message.getBody();
                    if (null == messageBody)
                        continue;
                    //查看当前消息是否存在
                    MsgTable table = queryMsgTableByMsgId(messageBody.getMsg_id());
                    if (null == table) {
                        insertMsg(message);
                    } else {
                        table.setMsg_scope(messageBody.getMsg_scope());
                        table.setMsg_seq(messageBody.getMsg_seq());
                        table.setSend_time(messageBody.getSend_time());
                        table.setVersion(messageBody.getVersion());
                        updateMsg(table);
                    }
                }
            }
        });
    }

    /**
     * Writes the row by primary key, then propagates. The content row found by the row's
     * local_msg_id takes the row's msg_id and session id, which is how content first stored under
     * a local id later gets its msg_id. The session summary takes the row's send state. An empty
     * local_msg_id or a missing summary skips that step.
     */
    public void updateMsg(MsgTable message) {
        if (null == message)
            return;
        daoSession.update(message);
        /**
         * 查找msgContent并刷新消息id
         * */
        OIMMsgContent msgContent = mMsgAllDaoUtil.queryByLocalMsgId(message.getLocal_msg_id());
        if (msgContent != null) {
            msgContent.setMsg_id(message.getMsg_id());
            msgContent.setSession_id(message.getSession_id());
            mMsgAllDaoUtil.updateMsg(msgContent);
        }

        /**
         * 查找并更新sessionrecent
         * */

        SessionRecentTable table = mSessionRecentDaoUtil.queryBySessionId(message.getSession_id());
        if (table != null) {
            table.setSend_state(message.getSend_state());
            mSessionRecentDaoUtil.updateMsg(table);
        }
    }

    public List<OIMMsgBody> queryAll() {
        OIMLogUtils.e(TAG, "queryAll ");
        List<OIMMsgBody> resultMsg = new ArrayList<>();
        // Rows whose msg_id and local_msg_id are both empty are left out, since getMsgBodyContent
        // returns null for them. Rows without a content row are still returned, with null content.
        List<MsgTable> list = daoSession.loadAll(MsgTable.class);
        if (null != list && list.size() > 0) {
            for (MsgTable table : list) {
                OIMMsgBody body = new OIMMsgBody(table);
                OIMMsgBody messageBody = getMsgBodyContent(table.getMsg_id(), table.getLocal_msg_id());
                if (messageBody != null) {
                    body.setMsg_content(messageBody.getMsg_content());
                    resultMsg.add(body);
                }
            }
        }
        return resultMsg;
    }

    /**
     * Pages backwards through one session by msg_seq, newest first, at most 50 rows. maxSeq is an
     * inclusive lower bound and minSeq an exclusive upper bound, with a minSeq of 0 meaning no
     * upper bound. Example: minSeq 120, maxSeq 0 yields seq 119 downwards, and minSeq 0, maxSeq 0
     * yields the latest 50. Negative bounds return null rather than an empty list.
     */
    public List<OIMMsgBody> queryBetween(String local_session_id, long minSeq, long maxSeq) {
        OIMLogUtils.e(TAG, "queryBetween " + minSeq + " " + maxSeq);
        if (minSeq < 0 || maxSeq < 0)
            return null;
        List<OIMMsgBody> resultMsg = new ArrayList<>();
        List<MsgTable> list;
        QueryBuilder qb = manager.getDaoSession().queryBuilder(MsgTable.class);

        if (minSeq == 0) {
            list = qb.where(qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Local_session_id, local_session_id),
                    CheckNullProperty.ge(MsgTableDao.Properties.Msg_seq, maxSeq)))
                    .orderDesc(MsgTableDao.Properties.Msg_seq)
                    .limit(50)//分页
                    .list();
        } else {
            list = qb.where(qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Local_session_id, local_session_id),
                    CheckNullProperty.lt(MsgTableDao.Properties.Msg_seq, minSeq),
                    CheckNullProperty.ge(MsgTableDao.Properties.Msg_seq, maxSeq)))
                    .orderDesc(MsgTableDao.Properties.Msg_seq)
                    .limit(50)//分页
                    .list();
        }
        if (null != list && list.size() > 0) {
            for (MsgTable table : list) {
                OIMMsgBody body = new OIMMsgBody(table);
                // Send state is set on each body here, and queryAll has no such step.
                body.setSend_state(table.getSend_state());
                OIMMsgBody messageBody = getMsgBodyContent(table.getMsg_id(), table.getLocal_msg_id());
                if (messageBody != null) {
                    body.setMsg_content(messageBody.getMsg_content());
                    resultMsg.add(body);
                }
            }
        }
        return resultMsg;
    }

    public MsgTable queryByLocalMsgId(String local_msg_id) {
        OIMLogUtils.e(TAG, "queryByLocalMsgId " + local_msg_id);
        if (TextUtils.isEmpty(local_msg_id))
            return null;
        QueryBuilder qb = manager.getDaoSession().queryBuilder(MsgTable.class);
        // Any exception from the query becomes null, so callers cannot tell a failed query from no
        // match.
        try {
            return (MsgTable) qb.where(CheckNullProperty.eq(MsgTableDao.Properties.Local_msg_id, local_msg_id)
            ).limit(1)
                    .unique();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 通过local_session_id和发送状态(1)
     * 查找同一会话中内容相同的消息
     *
     * @param local_session_id
     * @param messageContent
     * @return
     */
    public MsgTable queryByLocalSessionIdAndContent(String local_session_id, OIMMsgContent messageContent) {
        OIMLogUtils.e(TAG, "queryByLocalSessionIdAndContent " + local_session_id + "," + messageContent);
        if (TextUtils.isEmpty(local_session_id) || null == messageContent) {
            return null;
        }
        QueryBuilder qb = manager.getDaoSession().queryBuilder(MsgTable.class);
        try {
            // Candidates are all rows of the session whose send_state is 1.
            List<MsgTable> tables = qb.where(qb.and(
                    CheckNullProperty.eq(MsgTableDao.Properties.Local_session_id, local_session_id),
                    CheckNullProperty.eq(MsgTableDao.Properties.Send_state, 1)))
                    .list();

            if (null == tables || tables.size() == 0)
                return null;
            // Each candidate costs one content query by local_msg_id. The first whose content
            // matches the given one by OIMMsgContent.equals is returned, in the order the query
            // listed the rows.
            for (MsgTable table : tables) {
                OIMMsgContent content = mMsgAllDaoUtil.queryByLocalMsgId(table.getLocal_msg_id());
                if (content != null && content.equals(messageContent)) {
                    return table;
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Returns the newest rows by msg_seq across all sessions, not one session, with size capping
     * the count.
     */
    public List<MsgTable> queryBySize(int size) {
        OIMLogUtils.e(TAG, "queryBySize " + size);
        return manager.getDaoSession().queryBuilder(MsgTable.class)
                .orderDesc(MsgTableDao.Properties.Msg_seq)
                .limit(size)
                .list();
    }


    /**
     * Returns the row with the highest msg_seq in the session, or null when the session has none.
     * The id is not checked for emptiness first.
     */
    public MsgTable queryLastMsgByLocalSessionId(String local_session_id) {
        OIMLogUtils.e(TAG, "queryLastMsgByLocalSessionId " + local_session_id);
        return manager.getDaoSession().queryBuilder(MsgTable.class)
                .where(CheckNullProperty.eq(MsgTableDao.Properties.Local_session_id, local_session_id))
                .orderDesc(MsgTableDao.Properties.Msg_seq)
                .limit(1)
                .unique();
    }

    public OIMMsgBody queryMsgBodyByMsgId(String msg_id) {
        OIMLogUtils.e(TAG, "queryMsgBodyByMsgId " + msg_id);
        if (TextUtils.isEmpty(msg_id))
            return null;
        MsgTable table = manager.getDaoSession().queryBuilder(MsgTable.class)
                .where(CheckNullProperty.eq(MsgTableDao.Properties.Msg_id, msg_id))
                .limit(1)
                .unique();
        if (table != null) {
            OIMMsgBody messageBody = new OIMMsgBody(table);
            // getMsgBodyContent cannot return null at this point, because the matched row's msg_id
            // equals the non-empty argument. The content inside may still be null.
            messageBody.setMsg_content(getMsgBodyContent(table.getMsg_id(), table.getLocal_msg_id()).getMsg_content());
            return messageBody;
        }
        return null;
    }

    public List<MsgTable> queryMsgTableAll() {
        OIMLogUtils.e(TAG, "queryMsgTableAll");
        return daoSession.loadAll(MsgTable.class);
    }

    /**
     * An empty id returns null, so hasMsgId is false for it and the batch inserts always treat
     * such messages as new. With several matches, the first is returned.
     */
    public MsgTable queryMsgTableByMsgId(String msg_id) {
        if (TextUtils.isEmpty(msg_id))
            return null;
        return manager.getDaoSession().queryBuilder(MsgTable.class)
                .where(CheckNullProperty.eq(MsgTableDao.Properties.Msg_id, msg_id))
                .limit(1)
                .unique();
    }

}
