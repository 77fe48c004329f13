/*
 * A thin wrapper over the greenDAO session for MsgDiscInfo rows. Each getInstance call builds a
 * new wrapper, and each one calls ZGLDaoManager.getInstance and init before it takes the
 * DaoSession it works through.
 */
package com.pelvavex.live.imcs.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.imcs.bean.MsgDiscInfo;
import com.pelvavex.live.imcs.greendao.gen.DaoSession;
import com.pelvavex.live.imcs.greendao.gen.MsgDiscInfoDao;
import com.pelvavex.live.imcs.util.CheckNullProperty;
import com.pelvavex.live.imcs.util.ZGLDaoManager;

import java.util.List;

/**
 * Gaps in a conversation's stored history: the sequence range known to be missing locally.
 */
public class ZGLMsgDiscDaoUtil {
    public static final boolean DUBUG = true;
    public ZGLDaoManager manager;
    public DaoSession daoSession;

    public ZGLMsgDiscDaoUtil(Context context) {
        manager = ZGLDaoManager.getInstance();
        // init must run before getDaoSession, so the session is taken only after the manager is
        // set up.
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }

    public static ZGLMsgDiscDaoUtil getInstance(Context context) {
        return new ZGLMsgDiscDaoUtil(context);
    }

    public void insertMsg(MsgDiscInfo info) {
        if (null == info)
            return;
        // insertOrReplace overwrites a row with the same key instead of failing on it.
        daoSession.insertOrReplace(info);
    }

    public void updateMsg(MsgDiscInfo info) {
        if (null == info)
            return;
        // update writes over an already stored row by its key; the entity must have been loaded or
        // inserted before.
        daoSession.update(info);
    }

    public List<MsgDiscInfo> queryById(String sessionId) {
        // A null or empty session id returns null rather than an empty list, so callers must
        // handle both.
        if (TextUtils.isEmpty(sessionId))
            return null;
        return daoSession.queryBuilder(MsgDiscInfo.class)
                .where(CheckNullProperty.eq(MsgDiscInfoDao.Properties.SessionId, sessionId))
                .list();
    }
}
