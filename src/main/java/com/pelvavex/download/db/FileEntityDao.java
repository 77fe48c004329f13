/*
 * Maps FileEntity objects to rows of the download_file table for greenDAO. Properties gives each
 * field's column position and name, and createTable and dropTable manage the schema. bindValues
 * writes an entity into an insert or update statement, and readEntity reads one back from a
 * cursor. Columns are addressed only by position, so the Properties ordinals, the column order in
 * createTable, the array built by values and the offsets in readEntity must keep the same order; a
 * new field means changing all four. The autoincremented _id is the key and is copied onto the
 * entity after each insert.
 */
package com.pelvavex.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.download.download.FileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession2;

/**
 * DAO for table "download_file": one row per downloaded lesson file.
 */
public class FileEntityDao extends AbstractDao<FileEntity, Long> {

    public static final String TABLENAME = "download_file";

    /**
     * Each Property's first argument is its column position; the fourth marks the primary key,
     * true only for Id, which maps to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, String.class, "lessonId", false, "LESSON_ID");
        public final static Property TotalSize = new Property(2, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(5, String.class, "fileName", false, "FILE_NAME");
        public final static Property LessonName = new Property(6, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property TaskId = new Property(7, String.class, "taskId", false, "TASK_ID");
        public final static Property PackageName = new Property(8, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property PackageId = new Property(9, String.class, "packageId", false, "PACKAGE_ID");
        public final static Property PackageUrl = new Property(10, String.class, "packageUrl", false, "PACKAGE_URL");
        public final static Property FileSourceType = new Property(11, String.class, "fileSourceType", false, "FILE_SOURCE_TYPE");
        public final static Property Priority = new Property(12, int.class, "priority", false, "PRIORITY");
        public final static Property UserId = new Property(13, String.class, "userId", false, "USER_ID");
        public final static Property Length = new Property(14, String.class, "length", false, "LENGTH");
        public final static Property FileType = new Property(15, String.class, "fileType", false, "FILE_TYPE");
        public final static Property UrlOnline = new Property(16, String.class, "urlOnline", false, "URL_ONLINE");
        public final static Property PdfPackageID = new Property(17, String.class, "pdfPackageID", false, "PDF_PACKAGE_ID");
        public final static Property PdfPackageName = new Property(18, String.class, "pdfPackageName", false, "PDF_PACKAGE_NAME");
        public final static Property LessonOrderInfo = new Property(19, String.class, "lessonOrderInfo", false, "LESSON_ORDER_INFO");
        public final static Property LessonParentId = new Property(20, String.class, "lessonParentId", false, "LESSON_PARENT_ID");
        public final static Property Other = new Property(21, String.class, "other", false, "OTHER");
    }

    public FileEntityDao(DaoConfig config) {
        super(config);
    }

    public FileEntityDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds against a table that already exists, so
        // running it twice does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TOTAL_SIZE and PRIORITY are NOT NULL because they back the primitive long and int
        // fields, which values always fills; every other column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"download_file\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" TEXT," + // 1: lessonId
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 2: totalSize
                "\"URL\" TEXT," + // 3: url
                "\"FILE_PATH\" TEXT," + // 4: filePath
                "\"FILE_NAME\" TEXT," + // 5: fileName
                "\"LESSON_NAME\" TEXT," + // 6: lessonName
                "\"TASK_ID\" TEXT," + // 7: taskId
                "\"PACKAGE_NAME\" TEXT," + // 8: packageName
                "\"PACKAGE_ID\" TEXT," + // 9: packageId
                "\"PACKAGE_URL\" TEXT," + // 10: packageUrl
                "\"FILE_SOURCE_TYPE\" TEXT," + // 11: fileSourceType
                "\"PRIORITY\" INTEGER NOT NULL ," + // 12: priority
                "\"USER_ID\" TEXT," + // 13: userId
                "\"LENGTH\" TEXT," + // 14: length
                "\"FILE_TYPE\" TEXT," + // 15: fileType
                "\"URL_ONLINE\" TEXT," + // 16: urlOnline
                "\"PDF_PACKAGE_ID\" TEXT," + // 17: pdfPackageID
                "\"PDF_PACKAGE_NAME\" TEXT," + // 18: pdfPackageName
                "\"LESSON_ORDER_INFO\" TEXT," + // 19: lessonOrderInfo
                "\"LESSON_PARENT_ID\" TEXT," + // 20: lessonParentId
                "\"OTHER\" TEXT);"); // 21: other
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"download_file\"");
    }

    /** The column values in column order (index 0 = _id). */
    private static Object[] values(FileEntity e) {
        // Priority is widened to long and totalSize boxes to Long, so bindValues binds both as
        // integers; every other non-null entry must be a String, or its cast there fails. id may
        // be null for an entity not yet inserted.
        return new Object[]{e.getId(), e.getLessonId(), e.getTotalSize(), e.getUrl(), e.getFilePath(),
                e.getFileName(), e.getLessonName(), e.getTaskId(), e.getPackageName(), e.getPackageId(),
                e.getPackageUrl(), e.getFileSourceType(), (long) e.getPriority(), e.getUserId(), e.getLength(),
                e.getFileType(), e.getUrlOnline(), e.getPdfPackageID(), e.getPdfPackageName(),
                e.getLessonOrderInfo(), e.getLessonParentId(), e.getOther()};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileEntity entity) {
        // Clearing first matters because null fields are skipped below; without it, a reused
        // statement would keep the previous entity's value in that column.
        stmt.clearBindings();
        Object[] v = values(entity);
        // Statement parameters count from 1, so v[i] binds parameter i + 1: lessonId at v[1] goes
        // to parameter 2.
        for (int i = 0; i < v.length; i++) {
            // A null value takes neither branch and stays NULL; a null id inserted this way lets
            // SQLite assign the next autoincrement value.
            if (v[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) v[i]);
            } else if (v[i] != null) {
                stmt.bindString(i + 1, (String) v[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileEntity entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; both
        // draw on values, so the column order lives in one place.
        stmt.clearBindings();
        Object[] v = values(entity);
        for (int i = 0; i < v.length; i++) {
            if (v[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) v[i]);
            } else if (v[i] != null) {
                stmt.bindString(i + 1, (String) v[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row; the key is column 0
        // counted from there.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileEntity readEntity(Cursor cursor, int offset) {
        FileEntity entity = new FileEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Turns SQL NULL into Java null by checking isNull before reading.
     */
    private static String str(Cursor cursor, int i) {
        return cursor.isNull(i) ? null : cursor.getString(i);
    }

    @Override
    public void readEntity(Cursor cursor, FileEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(str(cursor, offset + 1));
        // TOTAL_SIZE and PRIORITY (offset + 12) are NOT NULL columns, so they go straight into the
        // primitive setters without an isNull check.
        entity.setTotalSize(cursor.getLong(offset + 2));
        entity.setUrl(str(cursor, offset + 3));
        entity.setFilePath(str(cursor, offset + 4));
        entity.setFileName(str(cursor, offset + 5));
        entity.setLessonName(str(cursor, offset + 6));
        entity.setTaskId(str(cursor, offset + 7));
        entity.setPackageName(str(cursor, offset + 8));
        entity.setPackageId(str(cursor, offset + 9));
        entity.setPackageUrl(str(cursor, offset + 10));
        entity.setFileSourceType(str(cursor, offset + 11));
        entity.setPriority(cursor.getInt(offset + 12));
        entity.setUserId(str(cursor, offset + 13));
        entity.setLength(str(cursor, offset + 14));
        entity.setFileType(str(cursor, offset + 15));
        entity.setUrlOnline(str(cursor, offset + 16));
        entity.setPdfPackageID(str(cursor, offset + 17));
        entity.setPdfPackageName(str(cursor, offset + 18));
        entity.setLessonOrderInfo(str(cursor, offset + 19));
        entity.setLessonParentId(str(cursor, offset + 20));
        entity.setOther(str(cursor, offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileEntity entity, long rowId) {
        // After an insert greenDAO passes SQLite's new row id here; storing it on the entity lets
        // later update or delete calls find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileEntity entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FileEntity entity) {
        // Unlike getKey, this expects a non-null entity; a null id marks an entity that has no row
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO's update methods run for this table.
        return true;
    }
}
