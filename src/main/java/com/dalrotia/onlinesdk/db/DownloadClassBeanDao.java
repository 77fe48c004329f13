/*
 * Maps DownloadBean objects to rows of the download_ing SQLite table for greenDAO, with the text
 * lessonId as primary key. createTable and dropTable issue the schema statements. The two
 * bindValues overloads copy entity fields into prepared-statement parameters for writes, and
 * readKey and the two readEntity overloads copy cursor columns back. All of them share one fixed
 * column order: Properties ordinals 0–19, the CREATE TABLE column list, bind indexes 1–20 and
 * cursor offsets 0–19 must stay aligned, so adding or moving a field means editing every one
 * together.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;
import unnamed.DownloadBean;

/** 
 * DAO for table "download_ing".
*/
public class DownloadClassBeanDao extends AbstractDao<DownloadBean, String> {

    /**
     * Table name; createTable and dropTable spell it out literally rather than using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "download_ing";

    /**
     * Properties of entity DownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset used in readEntity and one less than the bind index
         * used in bindValues. lessonId is the only entry flagged as primary key, matching TEXT
         * PRIMARY KEY in createTable.
         */
        public final static Property lessonId = new Property(0, String.class, "lessonId", true, "LESSON_ID");
        public final static Property taskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public final static Property lessonName = new Property(2, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property lessonType = new Property(3, String.class, "lessonType", false, "LESSON_TYPE");
        /**
         * The long and int properties map to NOT NULL INTEGER columns, which is why readEntity
         * reads them with no null check.
         */
        public final static Property totalSize = new Property(4, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property completedSize = new Property(5, long.class, "completedSize", false, "COMPLETED_SIZE");
        public final static Property taskStatus = new Property(6, int.class, "taskStatus", false, "TASK_STATUS");
        public final static Property waitStatus = new Property(7, int.class, "waitStatus", false, "WAIT_STATUS");
        public final static Property userId = new Property(8, String.class, "userId", false, "USER_ID");
        public final static Property authKey = new Property(9, String.class, "authKey", false, "AUTH_KEY");
        public final static Property password = new Property(10, String.class, "password", false, "PASSWORD");
        public final static Property url = new Property(11, String.class, "url", false, "URL");
        public final static Property length = new Property(12, String.class, "length", false, "LENGTH");
        public final static Property extend = new Property(13, String.class, "extend", false, "EXTEND");
        public final static Property level = new Property(14, int.class, "level", false, "LEVEL");
        public final static Property urlOnline = new Property(15, String.class, "urlOnline", false, "URL_ONLINE");
        public final static Property lessonParentId = new Property(16, String.class, "lessonParentId", false, "LESSON_PARENT_ID");
        public final static Property pdfPackageName = new Property(17, String.class, "pdfPackageName", false, "PDF_PACKAGE_NAME");
        public final static Property pdfPackageId = new Property(18, String.class, "pdfPackageId", false, "PDF_PACKAGE_ID");
        public final static Property lessonOrderInfoExt = new Property(19, String.class, "lessonOrderInfoExt", false, "LESSON_ORDER_INFO_EXT");
    }


    /**
     * Builds the DAO from a DaoConfig alone, passing no session to AbstractDao.
     */
    public DownloadClassBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the DaoSession3 to AbstractDao.
     */
    public DownloadClassBeanDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips the statement when download_ing already exists; with
        // false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. Primitive fields get NOT NULL,
        // while String fields allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"download_ing\" (" + //
                "\"LESSON_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: lessonId
                "\"TASK_ID\" TEXT," + // 1: taskId
                "\"LESSON_NAME\" TEXT," + // 2: lessonName
                "\"LESSON_TYPE\" TEXT," + // 3: lessonType
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 4: totalSize
                "\"COMPLETED_SIZE\" INTEGER NOT NULL ," + // 5: completedSize
                "\"TASK_STATUS\" INTEGER NOT NULL ," + // 6: taskStatus
                "\"WAIT_STATUS\" INTEGER NOT NULL ," + // 7: waitStatus
                "\"USER_ID\" TEXT," + // 8: userId
                "\"AUTH_KEY\" TEXT," + // 9: authKey
                "\"PASSWORD\" TEXT," + // 10: password
                "\"URL\" TEXT," + // 11: url
                "\"LENGTH\" TEXT," + // 12: length
                "\"EXTEND\" TEXT," + // 13: extend
                "\"LEVEL\" INTEGER NOT NULL ," + // 14: level
                "\"URL_ONLINE\" TEXT," + // 15: urlOnline
                "\"LESSON_PARENT_ID\" TEXT," + // 16: lessonParentId
                "\"PDF_PACKAGE_NAME\" TEXT," + // 17: pdfPackageName
                "\"PDF_PACKAGE_ID\" TEXT," + // 18: pdfPackageId
                "\"LESSON_ORDER_INFO_EXT\" TEXT);"); // 19: lessonOrderInfoExt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"download_ing\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadBean entity) {
        // Clearing first resets all 20 parameters to NULL. A null String field that is skipped
        // below is then written as NULL instead of keeping a value bound for an earlier entity on
        // a reused statement.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal: lessonId (ordinal 0) binds at
        // 1 and lessonOrderInfoExt (ordinal 19) binds at 20. A null lessonId leaves the key
        // parameter NULL, which the NOT NULL primary key column rejects.
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(1, lessonId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }
 
        String lessonType = entity.getLessonType();
        if (lessonType != null) {
            stmt.bindString(4, lessonType);
        }
        // Primitive fields cannot be null, so they are bound unconditionally; the int getters
        // widen to long for bindLong.
        stmt.bindLong(5, entity.getTotalSize());
        stmt.bindLong(6, entity.getCompletedSize());
        stmt.bindLong(7, entity.getTaskStatus());
        stmt.bindLong(8, entity.getWaitStatus());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String authKey = entity.getAuthKey();
        if (authKey != null) {
            stmt.bindString(10, authKey);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(11, password);
        }
 
        // The url column is written from getUrlValue, and readEntity restores it through setUrl.
        String url = entity.getUrlValue();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(13, length);
        }
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(14, extend);
        }
        // level is the only primitive among the later columns and binds at 15, matching ordinal
        // 14.
        stmt.bindLong(15, entity.getLevel());
 
        String urlOnline = entity.getUrlOnline();
        if (urlOnline != null) {
            stmt.bindString(16, urlOnline);
        }
 
        String lessonParentId = entity.getLessonParentId();
        if (lessonParentId != null) {
            stmt.bindString(17, lessonParentId);
        }
 
        String pdfPackageName = entity.getPdfPackageName();
        if (pdfPackageName != null) {
            stmt.bindString(18, pdfPackageName);
        }
 
        String pdfPackageId = entity.getPdfPackageId();
        if (pdfPackageId != null) {
            stmt.bindString(19, pdfPackageId);
        }
 
        String lessonOrderInfoExt = entity.getLessonOrderInfoExt();
        if (lessonOrderInfoExt != null) {
            stmt.bindString(20, lessonOrderInfoExt);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadBean entity) {
        // Same binding as the DatabaseStatement overload, but for the raw Android SQLiteStatement;
        // any change to the column order must be made in both.
        stmt.clearBindings();
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(1, lessonId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }
 
        String lessonType = entity.getLessonType();
        if (lessonType != null) {
            stmt.bindString(4, lessonType);
        }
        stmt.bindLong(5, entity.getTotalSize());
        stmt.bindLong(6, entity.getCompletedSize());
        stmt.bindLong(7, entity.getTaskStatus());
        stmt.bindLong(8, entity.getWaitStatus());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String authKey = entity.getAuthKey();
        if (authKey != null) {
            stmt.bindString(10, authKey);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(11, password);
        }
 
        String url = entity.getUrlValue();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(13, length);
        }
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(14, extend);
        }
        stmt.bindLong(15, entity.getLevel());
 
        String urlOnline = entity.getUrlOnline();
        if (urlOnline != null) {
            stmt.bindString(16, urlOnline);
        }
 
        String lessonParentId = entity.getLessonParentId();
        if (lessonParentId != null) {
            stmt.bindString(17, lessonParentId);
        }
 
        String pdfPackageName = entity.getPdfPackageName();
        if (pdfPackageName != null) {
            stmt.bindString(18, pdfPackageName);
        }
 
        String pdfPackageId = entity.getPdfPackageId();
        if (pdfPackageId != null) {
            stmt.bindString(19, pdfPackageId);
        }
 
        String lessonOrderInfoExt = entity.getLessonOrderInfoExt();
        if (lessonOrderInfoExt != null) {
            stmt.bindString(20, lessonOrderInfoExt);
        }
    }

    @Override
    public boolean hasKey(DownloadBean entity) {
        // The key is the application-assigned lessonId, so an entity counts as keyed exactly when
        // that field is non-null; an empty string still counts as a key.
        return entity.getLessonId() != null;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key column at offset and returns null for SQL NULL. The offset lets the same
        // code read rows whose entity columns start later in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so the DownloadBean constructor's parameter order must
        // match it. Each column is read at offset plus its ordinal; with offset 3, for example,
        // totalSize comes from cursor column 7. String columns map SQL NULL to null, and numeric
        // columns are read directly.
        DownloadBean entity = new DownloadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // lessonId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessonName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonType
            cursor.getLong(offset + 4), // totalSize
            cursor.getLong(offset + 5), // completedSize
            cursor.getInt(offset + 6), // taskStatus
            cursor.getInt(offset + 7), // waitStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // authKey
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // password
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // length
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // extend
            cursor.getInt(offset + 14), // level
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // urlOnline
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lessonParentId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pdfPackageName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pdfPackageId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // lessonOrderInfoExt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadBean entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the
        // constructor-based readEntity; the two must be changed together.
        entity.setLessonId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLessonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLessonType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalSize(cursor.getLong(offset + 4));
        entity.setCompletedSize(cursor.getLong(offset + 5));
        entity.setTaskStatus(cursor.getInt(offset + 6));
        entity.setWaitStatus(cursor.getInt(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthKey(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPassword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLength(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExtend(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLevel(cursor.getInt(offset + 14));
        entity.setUrlOnline(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLessonParentId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPdfPackageName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPdfPackageId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLessonOrderInfoExt(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(DownloadBean entity, long rowId) {
        // rowId is ignored because the key is the text lessonId, which is already set before
        // insert, so nothing is written back to the entity.
        return entity.getLessonId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DownloadBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLessonId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Reports that DownloadBean instances can be modified in place, as the setter-based
        // readEntity does.
        return true;
    }
    
}
