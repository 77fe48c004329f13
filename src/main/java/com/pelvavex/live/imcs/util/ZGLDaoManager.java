/*
 * Keeps one greenDAO database for the whole process. It is opened by init and then shared through
 * getDaoSession. Call getInstance, then init, then getDaoSession in that order, since the session
 * stays null until init runs.
 */
package com.pelvavex.live.imcs.util;

import android.content.Context;

import com.pelvavex.live.imcs.greendao.gen.DaoMaster;
import com.pelvavex.live.imcs.greendao.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Opens the IM database once per process and hands out its session.
 */
public class ZGLDaoManager {
    public static final String DB_NAME = "oim_msg.db";
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile ZGLDaoManager INSTANCE;
    public DaoMaster.DevOpenHelper mHelper;
    public DaoMaster mDaoMaster;
    public DaoSession mDaoSession;

    public static ZGLDaoManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ZGLDaoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ZGLDaoManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Synchronized, and returns early once a session exists, so repeated calls open the database
     * only once. Using the application context keeps the helper from holding on to an activity.
     */
    public synchronized void init(Context context) {
        if (mDaoSession != null) {
            return;
        }
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes.
        mHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * SQL and bound values are logged only when debug is asked for and SDK logging is already on
     * when this runs. Turning logging on later does not change these flags.
     */
    public void setDebug(boolean debug) {
        QueryBuilder.LOG_SQL = debug && OIMLogUtils.sLogEnabled;
        QueryBuilder.LOG_VALUES = debug && OIMLogUtils.sLogEnabled;
    }

}
