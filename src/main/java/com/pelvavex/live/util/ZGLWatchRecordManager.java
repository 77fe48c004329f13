/*
 * Stores watch records in a local GreenDAO SQLite database, opened once per process through a
 * lazily created shared instance. The constructor keeps the application context and opens the
 * database with write-ahead logging. Every record operation then goes through the one DAO and
 * session created there. insert, delete and getAll run on the caller's thread, while deleteAll,
 * and clear through it, run on a thread pool and swallow any error.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavex.live.bean.ZGLWatchRecordBean;
import com.pelvavex.live.greendao.gen.DaoMaster;
import com.pelvavex.live.greendao.gen.DaoSession;
import com.pelvavex.live.greendao.gen.ZGLWatchRecordBeanDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThreadPoolUtils;

public class ZGLWatchRecordManager {

    public static final String TAG = ZGLWatchRecordManager.class.getSimpleName();

    public static volatile ZGLWatchRecordManager instance;
    public Context mContext;
    public ZGLWatchRecordBeanDao mWatchRecordDao;
    public DaoMaster.DevOpenHelper mHelper;
    public SQLiteDatabase db;
    public DaoMaster mDaoMaster;
    public DaoSession mDaoSession;
    public boolean mIsRunning;

    public ZGLWatchRecordManager(Context context) {
        // The application context keeps the long-lived singleton from holding on to an Activity.
        this.mContext = context.getApplicationContext();
        initDB();
    }

    public static ZGLWatchRecordManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ZGLWatchRecordManager.class) {
                if (instance == null) {
                    instance = new ZGLWatchRecordManager(context);
                }
            }
        }
        return instance;
    }

    private Context getActivity() {
        return mContext;
    }


    private void initDB() {
        mHelper = new ZGLGreenDaoUpgradeHelper(getActivity(), "zgl-video-db", null);
        // Creates or upgrades the "zgl-video-db" database through the upgrade helper. Write-ahead
        // logging then lets reads proceed while a write is in progress.
        db = mHelper.getWritableDatabase();
        db.enableWriteAheadLogging();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
        mWatchRecordDao = mDaoSession.getZGLWatchRecordBeanDao();
    }

    public void clear() {
        deleteAll();
    }

    public void delete(ZGLWatchRecordBean zglWatchRecordBean) {
        mWatchRecordDao.delete(zglWatchRecordBean);
        // Clearing the session drops cached entities, so later loads do not return the deleted
        // record from the identity cache.
        mDaoSession.clear();
    }

    public void deleteAll() {
        // Returns before the rows are removed, so a getAll called straight afterwards may still
        // see them.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mWatchRecordDao.deleteAll();
                    mDaoSession.clear();
                } catch (Throwable e) {
                }
            }
        });
    }

    public List<ZGLWatchRecordBean> getAll() {
        List<ZGLWatchRecordBean> list = new ArrayList<>();
        // Any failure leaves the empty list, so callers never get null.
        try {
            list = mWatchRecordDao.loadAll();
        } catch (Exception e) {
        }
        return list;
    }

    public void insert(ZGLWatchRecordBean zglWatchRecordBean) {
        mWatchRecordDao.insert(zglWatchRecordBean);
    }

    public void postWatchRecordOffline(List<ZGLWatchRecordBean> listRecord) {
    }

    public void postWatchRecordOffline() {
    }

    public void postWatchRecordOnline(String appUserId, String chapterId, String courseId, String resourceId, String createTime, String endTime) {
    }
}
