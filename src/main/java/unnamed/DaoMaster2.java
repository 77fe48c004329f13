/*
 * Sets up the greenDAO schema for ten entity DAOs: it can create or drop their tables, registers
 * each DAO class so sessions get their configs, and supplies open helpers tied to SCHEMA_VERSION.
 * A typical path is an open helper yielding a writable Database, a DaoMaster2 over it, and
 * newSession for DAO access. On first open the base helper creates every table. The dev helper
 * answers any version change by dropping all tables and recreating them, so stored rows are lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalrotia.onlinesdk.db.CourseChildDao;
import com.dalrotia.onlinesdk.db.CourseInfoDao;
import com.dalrotia.onlinesdk.db.DownloadClassBeanDao;
import com.dalrotia.onlinesdk.db.IIPPackageInfoDao;
import com.dalrotia.onlinesdk.db.IIPStudyRecordDao;
import com.dalrotia.onlinesdk.db.ImUserEntityDao;
import com.dalrotia.onlinesdk.db.StudyHistoryBeanDao;
import com.dalrotia.onlinesdk.db.TeacherInfoItemDBDao;
import com.dalrotia.onlinesdk.db.ZGLDownLoaderVideoBeanDao;
import com.dalrotia.onlinesdk.db.ZGLDownLoaderVideoFileBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Handed to both the master and the open helpers; raising it makes an existing database go
     * through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 45;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The ten entities appear in the same order here, in dropAllTables and in the constructor;
        // an entity added to one list needs adding to all three, or its table or DAO config will
        // be missing.
        ZGLDownLoaderVideoBeanDao.createTable(db, ifNotExists);
        ZGLDownLoaderVideoFileBeanDao.createTable(db, ifNotExists);
        DownloadClassBeanDao.createTable(db, ifNotExists);
        IIPPackageInfoDao.createTable(db, ifNotExists);
        CourseChildDao.createTable(db, ifNotExists);
        CourseInfoDao.createTable(db, ifNotExists);
        ImUserEntityDao.createTable(db, ifNotExists);
        TeacherInfoItemDBDao.createTable(db, ifNotExists);
        IIPStudyRecordDao.createTable(db, ifNotExists);
        StudyHistoryBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ZGLDownLoaderVideoBeanDao.dropTable(db, ifExists);
        ZGLDownLoaderVideoFileBeanDao.dropTable(db, ifExists);
        DownloadClassBeanDao.dropTable(db, ifExists);
        IIPPackageInfoDao.dropTable(db, ifExists);
        CourseChildDao.dropTable(db, ifExists);
        CourseInfoDao.dropTable(db, ifExists);
        ImUserEntityDao.dropTable(db, ifExists);
        TeacherInfoItemDBDao.dropTable(db, ifExists);
        IIPStudyRecordDao.dropTable(db, ifExists);
        StudyHistoryBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession3 newDevSession(Context context, String name) {
        // Opens or creates the database called name through the dropping helper, so any schema
        // version change wipes its data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster2 daoMaster = new DaoMaster2(db);
        return daoMaster.newSession();
    }

    public DaoMaster2(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster2(Database db) {
        // The base class records the schema version; each registerDaoClass call adds a DAO config
        // to daoConfigMap, which newSession passes on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ZGLDownLoaderVideoBeanDao.class);
        registerDaoClass(ZGLDownLoaderVideoFileBeanDao.class);
        registerDaoClass(DownloadClassBeanDao.class);
        registerDaoClass(IIPPackageInfoDao.class);
        registerDaoClass(CourseChildDao.class);
        registerDaoClass(CourseInfoDao.class);
        registerDaoClass(ImUserEntityDao.class);
        registerDaoClass(TeacherInfoItemDBDao.class);
        registerDaoClass(IIPStudyRecordDao.class);
        registerDaoClass(StudyHistoryBeanDao.class);
    }

    @Override
    public DaoSession3 newSession() {
        // Session scope means entities loaded through one session are cached by key within that
        // session.
        return new DaoSession3(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession3 newSession(IdentityScopeType type) {
        return new DaoSession3(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} and logs.
     */
    public static abstract class OpenHelperBase extends DatabaseOpenHelper {
        public OpenHelperBase(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelperBase(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            android.util.Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means tables are created without IF NOT EXISTS, which fits a database that has
            // no tables yet.
            DaoMaster2.createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade!
     */
    public static class DevOpenHelper extends OpenHelperBase {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true adds IF EXISTS, so a table absent from the old schema does not make the drop
            // fail before onCreate rebuilds everything.
            DaoMaster2.dropAllTables(db, true);
            onCreate(db);
        }
    }

}
