/*
 * Sets up the greenDAO layer for three tables. Static helpers create or drop the down_entity,
 * progress_entity and course item tables in one call. The constructor registers the three DAO
 * classes so the base class builds a config for each, and newSession passes those configs to a
 * DaoSession. OpenHelper ties this to Android's open-helper lifecycle by creating all tables when
 * a database file is first made.
 */
package com.pelvavex.kernel_course.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; Android's SQLiteOpenHelper compares it
     * with the version stored in the file to choose between onCreate and onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DownEntityGenDao.createTable(db, ifNotExists);
        ProgressEntityGenDao.createTable(db, ifNotExists);
        CourseItemBeanGenDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DownEntityGenDao.dropTable(db, ifExists);
        ProgressEntityGenDao.dropTable(db, ifExists);
        CourseItemBeanGenDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DownEntityGenDao.class);
        registerDaoClass(ProgressEntityGenDao.class);
        registerDaoClass(CourseItemBeanGenDao.class);
    }

    public DaoSession newSession() {
        // Session scope means that loading the same key twice within this session yields the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}-
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
