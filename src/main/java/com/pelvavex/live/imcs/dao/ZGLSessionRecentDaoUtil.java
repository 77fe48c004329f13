/*
 * Reads and writes SessionRecentTable rows through the greenDAO session that ZGLDaoManager
 * provides. OIMDataManager looks a row up by its local session id, then either inserts a new row
 * or updates the found one, and it zeroes unread_number to mark a conversation read. Each lookup
 * by id returns at most one row.
 */
package com.pelvavex.live.imcs.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.imcs.bean.SessionRecentTable;
import com.pelvavex.live.imcs.greendao.gen.DaoSession;
import com.pelvavex.live.imcs.greendao.gen.SessionRecentTableDao;
import com.pelvavex.live.imcs.util.CheckNullProperty;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Recent-session rows: one per conversation, with its last message and unread count.
 */
public class ZGLSessionRecentDaoUtil {
    public static final String TAG = "ZGLSessionRecentDaoUtil";
    public static final boolean DUBUG = true;
    public ZGLDaoManager manager;
    public DaoSession daoSession;

    public ZGLSessionRecentDaoUtil(Context context) {
        manager = ZGLDaoManager.getInstance();
        // init must run before getDaoSession, and each getInstance call repeats it.
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }

    public static ZGLSessionRecentDaoUtil getInstance(Context context) {
        return new ZGLSessionRecentDaoUtil(context);
    }

    public void insertMsg(SessionRecentTable recent) {
        if (null == recent)
            return;
        OIMLogUtils.e(TAG, "insertMsg " + recent.getLocal_session_id());
        // insertOrReplace replaces a row with the same primary key; a new entity whose id is null
        // gets a new row.
        daoSession.insertOrReplace(recent);
    }

    public void updateMsg(SessionRecentTable recent) {
        if (null == recent)
            return;
        daoSession.update(recent);
    }

    public List<SessionRecentTable> queryAll() {
        // Returns every row whatever its owner; OIMDataManager.getRecentSessionsFromDB keeps only
        // the signed-in user's rows.
        return daoSession.loadAll(SessionRecentTable.class);
    }

    public SessionRecentTable queryBySessionId(String sessionId) {
        // A null or empty id gives null.
        if (TextUtils.isEmpty(sessionId))
            return null;
        QueryBuilder qb = daoSession.queryBuilder(SessionRecentTable.class);
        // limit(1) keeps unique() from failing when several rows share the id; which of them is
        // returned is then not fixed by the query.
        return (SessionRecentTable) qb.where(CheckNullProperty.eq(SessionRecentTableDao.Properties.Session_id, sessionId))
                .limit(1)
                .unique();
    }

    public SessionRecentTable queryByLocalSessionId(String localSessionId) {
        if (TextUtils.isEmpty(localSessionId))
            return null;
        QueryBuilder qb = daoSession.queryBuilder(SessionRecentTable.class);
        // The same single-row lookup, keyed by the local id that ZGLUtils.generateId derives from
        // group, sender and receiver.
        return (SessionRecentTable) qb.where(CheckNullProperty.eq(SessionRecentTableDao.Properties.Local_session_id, localSessionId))
                .limit(1)
                .unique();
    }
}
