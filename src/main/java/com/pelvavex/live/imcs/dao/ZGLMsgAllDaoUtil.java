/*
 * Stores and looks up message content rows (OIMMsgContent) through the shared greenDAO session.
 * Rows can be found by msg_id, local_msg_id, session_id or local_session_id, and each lookup
 * returns the first match, or null for an empty key. Single writes use insert-or-replace.
 * insertMsgs handles a batch in one transaction, replacing any row that already carries the same
 * msg_id.
 */
package com.pelvavex.live.imcs.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.imcs.bean.OIMMsgContent;
import com.pelvavex.live.imcs.greendao.gen.DaoSession;
import com.pelvavex.live.imcs.greendao.gen.OIMMsgContentDao;
import com.pelvavex.live.imcs.util.CheckNullProperty;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 消息内容表
 */
public class ZGLMsgAllDaoUtil {
    public static final String TAG = "ZGLMsgAllDaoUtil";
    public static final boolean DUBUG = true;
    public ZGLDaoManager manager;
    public DaoSession daoSession;

    public ZGLMsgAllDaoUtil(Context context) {
        manager = ZGLDaoManager.getInstance();
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }

    /**
     * Builds a new object on every call, so each call runs the manager setup again.
     */
    public static ZGLMsgAllDaoUtil getInstance(Context context) {
        return new ZGLMsgAllDaoUtil(context);
    }

    public void deleteAll(Class clazz) {
        if (null == clazz)
            return;
        daoSession.deleteAll(clazz);
    }

    public void deleteMsg(OIMMsgContent message) {
        if (null == message)
            return;
        daoSession.delete(message);
    }

    public void insertMsg(OIMMsgContent message) {
        if (null == message)
            return;
        OIMLogUtils.e(TAG, "insertMsg " + message.toString());
        // insertOrReplace overwrites a row with the same primary key instead of failing, so
        // writing one entity twice leaves one row.
        daoSession.insertOrReplace(message);
    }

    public void insertMsgs(List<OIMMsgContent> recent) {
        if (null == recent || recent.size() == 0)
            return;

        // runInTx wraps the loop in one database transaction. The writes are committed together,
        // and an exception thrown inside rolls them back and propagates.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMMsgContent message : recent) {
                    // Messages whose msg_id already has a row replace that row; the rest are
                    // written by insertMsg. An empty msg_id always counts as new.
                    OIMMsgContent table = queryByMsgId(message.getMsg_id());
                    if (null == table) {
                        insertMsg(message);
                    } else {
                        // The found row is deleted by its own key before the new message is
                        // written, so the old row goes even when the new message carries a
                        // different primary key.
                        deleteMsg(table);
                        insertMsg(message);
                    }
                }
            }
        });
    }

    /**
     * Loads by primary key and returns null when no row has that id.
     */
    public OIMMsgContent listOneStudent(long id) {
        return daoSession.load(OIMMsgContent.class, id);
    }

    public List<OIMMsgContent> queryAll() {
        return daoSession.loadAll(OIMMsgContent.class);
    }


    /**
     * 通过localMsgId查询消息
     *
     * @param localMsgId
     */
    public OIMMsgContent queryByLocalMsgId(String localMsgId) {
        if (TextUtils.isEmpty(localMsgId))
            return null;
        QueryBuilder qb = daoSession.queryBuilder(OIMMsgContent.class);
        // limit(1) before unique() makes several matching rows yield the first one instead of an
        // exception, and no match yields null. The other query methods below work the same way.
        return (OIMMsgContent) qb.where(CheckNullProperty.eq(OIMMsgContentDao.Properties.Local_msg_id, localMsgId))
                .limit(1)
                .unique();
    }

    /**
     * 通过localSessionId查询消息
     *
     * @param localSessionId
     */
    public OIMMsgContent queryByLocalSessionId(String localSessionId) {
        if (TextUtils.isEmpty(localSessionId))
            return null;
        QueryBuilder qb = daoSession.queryBuilder(OIMMsgContent.class);
        return (OIMMsgContent) qb.where(CheckNullProperty.eq(OIMMsgContentDao.Properties.Local_session_id, localSessionId))
                .limit(1)
                .unique();
    }

    /**
     * 通过msgId查询消息
     *
     * @param msgId
     */
    public OIMMsgContent queryByMsgId(String msgId) {
        if (TextUtils.isEmpty(msgId))
            return null;
        QueryBuilder qb = daoSession.queryBuilder(OIMMsgContent.class);
        return (OIMMsgContent) qb.where(CheckNullProperty.eq(OIMMsgContentDao.Properties.Msg_id, msgId))
                .limit(1)
                .unique();
    }


    /**
     * 通过sessionId查询消息
     *
     * @param sessionId
     */
    public OIMMsgContent queryBySessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId))
            return null;
        QueryBuilder qb = daoSession.queryBuilder(OIMMsgContent.class);
        return (OIMMsgContent) qb.where(CheckNullProperty.eq(OIMMsgContentDao.Properties.Session_id, sessionId))
                .limit(1)
                .unique();
    }

    /**
     * 更新消息
     *
     * @param message
     */
    public void updateMsg(OIMMsgContent message) {
        if (null == message)
            return;
        // update writes the entity by its primary key, so a row must already be stored under that
        // key.
        daoSession.update(message);
    }
}
