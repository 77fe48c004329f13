/*
 * Maps DownloadInfo3 objects to rows of the download_status SQLite table and back, on top of
 * greenDAO's AbstractDao, which calls these hooks when it inserts, updates, loads and refreshes
 * entities. Several places share one column order: the schema in createTable, the Properties
 * ordinals, the bind indexes in both bindValues methods and the cursor offsets in both readEntity
 * methods. Each bind index is the ordinal plus one because SQLite parameters start at 1. The text
 * column TASK_ID is the primary key, so keys come from the entity itself rather than from the
 * SQLite rowid. Adding or moving a column means changing all of these places in step, together
 * with the constructor argument order of DownloadInfo3.
 */
package com.pelvavex.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession2;
import unnamed.DownloadInfo3;

/** 
 * DAO for table "download_status".
*/
public class TaskEntityDao extends AbstractDao<DownloadInfo3, String> {

    /**
     * Matches the table name written literally in createTable and dropTable; those strings do not
     * read this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "download_status";

    /**
     * Properties of the download task entity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity, and taskId is the only entry flagged as primary key.
         */
        public final static Property taskId = new Property(0, String.class, "taskId", true, "TASK_ID");
        /**
         * The long and int properties map to INTEGER NOT NULL columns, matching the primitives
         * that bindValues always binds and that readEntity reads without a null check.
         */
        public final static Property totalSize = new Property(1, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property completedSize = new Property(2, long.class, "completedSize", false, "COMPLETED_SIZE");
        public final static Property url = new Property(3, String.class, "url", false, "URL");
        public final static Property filePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        public final static Property fileName = new Property(5, String.class, "fileName", false, "FILE_NAME");
        public final static Property lessonName = new Property(6, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property lessonId = new Property(7, String.class, "lessonId", false, "LESSON_ID");
        public final static Property taskStatus = new Property(8, int.class, "taskStatus", false, "TASK_STATUS");
        public final static Property userId = new Property(9, String.class, "userId", false, "USER_ID");
        public final static Property priority = new Property(10, int.class, "priority", false, "PRIORITY");
        public final static Property length = new Property(11, String.class, "length", false, "LENGTH");
        public final static Property fileType = new Property(12, String.class, "fileType", false, "FILE_TYPE");
        public final static Property urlOnline = new Property(13, String.class, "urlOnline", false, "URL_ONLINE");
        public final static Property retryCount = new Property(14, int.class, "retryCount", false, "RETRY_COUNT");
        public final static Property lessonParentId = new Property(15, String.class, "lessonParentId", false, "LESSON_PARENT_ID");
        public final static Property pdfPackageName = new Property(16, String.class, "pdfPackageName", false, "PDF_PACKAGE_NAME");
        public final static Property pdfPackageId = new Property(17, String.class, "pdfPackageId", false, "PDF_PACKAGE_ID");
        public final static Property lessonOrderInfo = new Property(18, String.class, "lessonOrderInfo", false, "LESSON_ORDER_INFO");
        public final static Property other = new Property(19, String.class, "other", false, "OTHER");
    }


    /**
     * Passes no session to AbstractDao, unlike the two-argument constructor below, which also
     * hands over the DaoSession2.
     */
    public TaskEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TaskEntityDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "download_status",
        // so running it on a database that already has the table does nothing; with false, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TASK_ID and the five numeric columns are NOT NULL; every other text column accepts
        // NULL, which is what bindValues leaves in place when a getter returns null.
        db.execSQL("CREATE TABLE " + constraint + "\"download_status\" (" +
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 1: totalSize
                "\"COMPLETED_SIZE\" INTEGER NOT NULL ," + // 2: completedSize
                "\"URL\" TEXT," + // 3: url
                "\"FILE_PATH\" TEXT," + // 4: filePath
                "\"FILE_NAME\" TEXT," + // 5: fileName
                "\"LESSON_NAME\" TEXT," + // 6: lessonName
                "\"LESSON_ID\" TEXT," + // 7: lessonId
                "\"TASK_STATUS\" INTEGER NOT NULL ," + // 8: taskStatus
                "\"USER_ID\" TEXT," + // 9: userId
                "\"PRIORITY\" INTEGER NOT NULL ," + // 10: priority
                "\"LENGTH\" TEXT," + // 11: length
                "\"FILE_TYPE\" TEXT," + // 12: fileType
                "\"URL_ONLINE\" TEXT," + // 13: urlOnline
                "\"RETRY_COUNT\" INTEGER NOT NULL ," + // 14: retryCount
                "\"LESSON_PARENT_ID\" TEXT," + // 15: lessonParentId
                "\"PDF_PACKAGE_NAME\" TEXT," + // 16: pdfPackageName
                "\"PDF_PACKAGE_ID\" TEXT," + // 17: pdfPackageId
                "\"LESSON_ORDER_INFO\" TEXT," + // 18: lessonOrderInfo
                "\"OTHER\" TEXT);"); // 19: other
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "download_status", which tolerates a missing
        // table; false makes execSQL fail when the table is absent, and in both cases every stored
        // row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"download_status\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, one parameter per column in column
     * order, so parameter n holds the column whose Properties ordinal is n-1.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadInfo3 entity) {
        // The statement object is reused across rows; clearing first resets every parameter to
        // NULL, so a null field skipped below is written as NULL instead of keeping the previous
        // row's value.
        stmt.clearBindings();
 
        String taskId = entity.getTaskId();
        // taskId must be non-null before an insert: when it is skipped the parameter stays NULL
        // and the TASK_ID NOT NULL primary key rejects the row.
        if (taskId != null) {
            stmt.bindString(1, taskId);
        }
        stmt.bindLong(2, entity.getTotalSize());
        stmt.bindLong(3, entity.getCompletedSize());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(7, lessonName);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(8, lessonId);
        }
        // taskStatus is an int widened to long by bindLong; readEntity reads it back with getInt.
        stmt.bindLong(9, entity.getTaskStatus());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        stmt.bindLong(11, entity.getPriority());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(12, length);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(13, fileType);
        }
 
        String urlOnline = entity.getUrlOnline();
        if (urlOnline != null) {
            stmt.bindString(14, urlOnline);
        }
        stmt.bindLong(15, entity.getRetryCount());
 
        String lessonParentId = entity.getLessonParentId();
        if (lessonParentId != null) {
            stmt.bindString(16, lessonParentId);
        }
 
        String pdfPackageName = entity.getPdfPackageName();
        if (pdfPackageName != null) {
            stmt.bindString(17, pdfPackageName);
        }
 
        String pdfPackageId = entity.getPdfPackageId();
        if (pdfPackageId != null) {
            stmt.bindString(18, pdfPackageId);
        }
 
        String lessonOrderInfo = entity.getLessonOrderInfo();
        if (lessonOrderInfo != null) {
            stmt.bindString(19, lessonOrderInfo);
        }
 
        String other = entity.getOther();
        if (other != null) {
            // Index 20 is the last parameter and matches the 20 columns in createTable; a new
            // column would continue at 21 here and in the SQLiteStatement version.
            stmt.bindString(20, other);
        }
    }

    /**
     * Same binding written against Android's SQLiteStatement; AbstractDao may take either
     * overload, so any change to one must be copied into the other or the two paths will store
     * different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadInfo3 entity) {
        stmt.clearBindings();
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(1, taskId);
        }
        stmt.bindLong(2, entity.getTotalSize());
        stmt.bindLong(3, entity.getCompletedSize());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(7, lessonName);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(8, lessonId);
        }
        stmt.bindLong(9, entity.getTaskStatus());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        stmt.bindLong(11, entity.getPriority());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(12, length);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(13, fileType);
        }
 
        String urlOnline = entity.getUrlOnline();
        if (urlOnline != null) {
            stmt.bindString(14, urlOnline);
        }
        stmt.bindLong(15, entity.getRetryCount());
 
        String lessonParentId = entity.getLessonParentId();
        if (lessonParentId != null) {
            stmt.bindString(16, lessonParentId);
        }
 
        String pdfPackageName = entity.getPdfPackageName();
        if (pdfPackageName != null) {
            stmt.bindString(17, pdfPackageName);
        }
 
        String pdfPackageId = entity.getPdfPackageId();
        if (pdfPackageId != null) {
            stmt.bindString(18, pdfPackageId);
        }
 
        String lessonOrderInfo = entity.getLessonOrderInfo();
        if (lessonOrderInfo != null) {
            stmt.bindString(19, lessonOrderInfo);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(20, other);
        }
    }

    /**
     * Reads the primary key from the first of this entity's columns; offset is where those columns
     * start in the cursor, which is above 0 when they follow another table's columns in a joined
     * query, and a NULL key yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /**
     * Reports whether the entity already carries a key, which here means a non-null taskId;
     * without one an insert fails as described in bindValues.
     */
    @Override
    public boolean hasKey(DownloadInfo3 entity) {
        return entity.getTaskId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new DownloadInfo3 from one cursor row through its 20-argument constructor, whose
     * argument order must follow the column order; text columns go through isNull so SQL NULL
     * becomes Java null, while numeric columns are read directly because createTable declares them
     * NOT NULL.
     */
    @Override
    public DownloadInfo3 readEntity(Cursor cursor, int offset) {
        DownloadInfo3 entity = new DownloadInfo3(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskId
            cursor.getLong(offset + 1), // totalSize
            cursor.getLong(offset + 2), // completedSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lessonName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lessonId
            cursor.getInt(offset + 8), // taskStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userId
            cursor.getInt(offset + 10), // priority
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // length
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fileType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // urlOnline
            cursor.getInt(offset + 14), // retryCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lessonParentId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pdfPackageName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pdfPackageId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lessonOrderInfo
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // other
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row instead of allocating a new one,
     * so an object already held elsewhere picks up the stored values; fields are set in the same
     * column order as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, DownloadInfo3 entity, int offset) {
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTotalSize(cursor.getLong(offset + 1));
        entity.setCompletedSize(cursor.getLong(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLessonName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLessonId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaskStatus(cursor.getInt(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPriority(cursor.getInt(offset + 10));
        entity.setLength(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUrlOnline(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRetryCount(cursor.getInt(offset + 14));
        entity.setLessonParentId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPdfPackageName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPdfPackageId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLessonOrderInfo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOther(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * rowId, SQLite's internal row number, is ignored because the key is the TASK_ID text the
     * caller supplied, so the entity's own taskId is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(DownloadInfo3 entity, long rowId) {
        return entity.getTaskId();
    }
    
    @Override
    public String getKey(DownloadInfo3 entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

}
