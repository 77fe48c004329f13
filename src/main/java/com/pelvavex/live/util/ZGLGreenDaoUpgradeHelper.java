/*
 * Upgrades the database without losing download and watch-record data. onUpgrade ignores the
 * version numbers and hands the database and three DAO classes to ZGLMigrationHelper.migrate. It
 * does not call the parent's onUpgrade, so DevOpenHelper's default of dropping and recreating
 * every table on upgrade never runs.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavex.live.greendao.gen.DaoMaster;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderBeanDao;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderFileBeanDao;
import com.pelvavex.live.greendao.gen.ZGLWatchRecordBeanDao;

/**
 * 数据库版本升级时迁移各表数据
 */
public class ZGLGreenDaoUpgradeHelper extends DaoMaster.DevOpenHelper {

    public ZGLGreenDaoUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    public ZGLGreenDaoUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ZGLMigrationHelper.migrate(db,ZGLDownLoaderFileBeanDao.class,ZGLDownLoaderBeanDao.class,ZGLWatchRecordBeanDao.class);
    }
}
