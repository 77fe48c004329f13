/*
 * Maps DownEntityGen objects to rows of the nineteen-column down_entity table, keyed by a text ID.
 * createTable defines the columns, and Properties numbers them 0 to 18 in the same order. The two
 * bindValues overloads write an entity into a statement's 1-based parameters, and the readEntity
 * overloads read a cursor row back by 0-based offset. All of these depend on one shared column
 * order, so adding, removing or moving a column means changing every one of them together with the
 * table schema.
 */
package com.pelvavex.kernel_course.db.greendao;

import android.database.Cursor;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "down_entity".
 */
public class DownEntityGenDao extends AbstractDao<DownEntityGen, String> {

    /**
     * Table name used by the library's generated SQL; it must equal the name quoted in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "down_entity";

    /**
     * Properties of entity DownEntityGen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Cid_id = new Property(1, String.class, "cid_id", false, "CID_ID");
        public final static Property ClassId = new Property(2, String.class, "classId", false, "CLASS_ID");
        public final static Property CourseId = new Property(3, String.class, "courseId", false, "COURSE_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property C_type = new Property(5, String.class, "c_type", false, "C_TYPE");
        public final static Property IsRecorded = new Property(6, String.class, "isRecorded", false, "IS_RECORDED");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property SdPath = new Property(8, String.class, "sdPath", false, "SD_PATH");
        public final static Property M3u8Path = new Property(9, String.class, "m3u8Path", false, "M3U8_PATH");
        public final static Property Pwd = new Property(10, String.class, "pwd", false, "PWD");
        public final static Property QrCode = new Property(11, String.class, "qrCode", false, "QR_CODE");
        public final static Property Size = new Property(12, String.class, "size", false, "SIZE");
        /**
         * DownSize, Progress_Size, Speed and Timestamp are primitive longs, which is why their
         * columns are NOT NULL and are read without a null check.
         */
        public final static Property DownSize = new Property(13, long.class, "downSize", false, "DOWN_SIZE");
        public final static Property Progress_Size = new Property(14, long.class, "progress_Size", false, "PROGRESS_SIZE");
        public final static Property Speed = new Property(15, long.class, "speed", false, "SPEED");
        public final static Property Checked = new Property(16, String.class, "checked", false, "CHECKED");
        public final static Property Download_status = new Property(17, String.class, "download_status", false, "DOWNLOAD_STATUS");
        public final static Property Timestamp = new Property(18, long.class, "timestamp", false, "TIMESTAMP");
    }

    /**
     * Builds the DAO without a session; DaoSession uses the two-argument constructor so the DAO is
     * tied to that session.
     */
    public DownEntityGenDao(DaoConfig config) {
        super(config);
    }

    public DownEntityGenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists, so false
        // suits only a fresh database such as the one onCreate gets.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Text columns other than ID accept NULL because their Java fields are Strings that may be
        // null. ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose id is null fails at
        // the database.
        db.execSQL("CREATE TABLE " + constraint + "\"down_entity\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"CID_ID\" TEXT," +
                "\"CLASS_ID\" TEXT," +
                "\"COURSE_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"C_TYPE\" TEXT," +
                "\"IS_RECORDED\" TEXT," +
                "\"URL\" TEXT," +
                "\"SD_PATH\" TEXT," +
                "\"M3U8_PATH\" TEXT," +
                "\"PWD\" TEXT," +
                "\"QR_CODE\" TEXT," +
                "\"SIZE\" TEXT," +
                "\"DOWN_SIZE\" INTEGER NOT NULL," +
                "\"PROGRESS_SIZE\" INTEGER NOT NULL," +
                "\"SPEED\" INTEGER NOT NULL," +
                "\"CHECKED\" TEXT," +
                "\"DOWNLOAD_STATUS\" TEXT," +
                "\"TIMESTAMP\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"down_entity\"";
        // Dropping deletes every stored row of the table; DaoMaster.dropAllTables calls this for
        // all three tables.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownEntityGen entity) {
        // Clearing first resets every parameter to NULL, so a null String field is stored as NULL
        // simply by skipping its bind. Without this, a reused statement would keep the previous
        // entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String cid_id = entity.getCid_id();
        if (cid_id != null) {
            stmt.bindString(2, cid_id);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(4, courseId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String c_type = entity.getC_type();
        if (c_type != null) {
            stmt.bindString(6, c_type);
        }
        String isRecorded = entity.getIsRecorded();
        if (isRecorded != null) {
            stmt.bindString(7, isRecorded);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
        String sdPath = entity.getSdPath();
        if (sdPath != null) {
            stmt.bindString(9, sdPath);
        }
        String m3u8Path = entity.getM3u8Path();
        if (m3u8Path != null) {
            stmt.bindString(10, m3u8Path);
        }
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(11, pwd);
        }
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(12, qrCode);
        }
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(13, size);
        }
        // Parameter indexes are one higher than the Properties ordinals: DownSize is ordinal 13
        // and binds to parameter 14.
        stmt.bindLong(14, entity.getDownSize());
        stmt.bindLong(15, entity.getProgress_Size());
        stmt.bindLong(16, entity.getSpeed());
        String checked = entity.getChecked();
        if (checked != null) {
            stmt.bindString(17, checked);
        }
        String download_status = entity.getDownload_status();
        if (download_status != null) {
            stmt.bindString(18, download_status);
        }
        // Timestamp is ordinal 18, so it binds to the last parameter, 19, closing the
        // nineteen-column order.
        stmt.bindLong(19, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, DownEntityGen entity) {
        // Same bindings as the DatabaseStatement version, for Android's own SQLiteStatement. The
        // two must stay identical or rows written through one path would differ from rows written
        // through the other.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String cid_id = entity.getCid_id();
        if (cid_id != null) {
            stmt.bindString(2, cid_id);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(4, courseId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String c_type = entity.getC_type();
        if (c_type != null) {
            stmt.bindString(6, c_type);
        }
        String isRecorded = entity.getIsRecorded();
        if (isRecorded != null) {
            stmt.bindString(7, isRecorded);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
        String sdPath = entity.getSdPath();
        if (sdPath != null) {
            stmt.bindString(9, sdPath);
        }
        String m3u8Path = entity.getM3u8Path();
        if (m3u8Path != null) {
            stmt.bindString(10, m3u8Path);
        }
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(11, pwd);
        }
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(12, qrCode);
        }
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(13, size);
        }
        stmt.bindLong(14, entity.getDownSize());
        stmt.bindLong(15, entity.getProgress_Size());
        stmt.bindLong(16, entity.getSpeed());
        String checked = entity.getChecked();
        if (checked != null) {
            stmt.bindString(17, checked);
        }
        String download_status = entity.getDownload_status();
        if (download_status != null) {
            stmt.bindString(18, download_status);
        }
        stmt.bindLong(19, entity.getTimestamp());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, the ID; offset is where this entity's columns start in the
        // cursor, 0 for a plain query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DownEntityGen readEntity(Cursor cursor, int offset) {
        // Arguments follow constructor order, which must match the column order: with offset 0,
        // column 0 becomes the id and column 18 the timestamp.
        return new DownEntityGen(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.getLong(offset + 13),
            cursor.getLong(offset + 14),
            cursor.getLong(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.getLong(offset + 18)
        );
    }

    @Override
    public void readEntity(Cursor cursor, DownEntityGen entity, int offset) {
        // Overwrites every field of an existing object from the row, including the id, so an
        // object can be refreshed in place rather than replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCid_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setC_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRecorded(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSdPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setM3u8Path(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPwd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQrCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSize(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The long columns are read with getLong and no null check; the NOT NULL schema means a
        // row always holds a number there.
        entity.setDownSize(cursor.getLong(offset + 13));
        entity.setProgress_Size(cursor.getLong(offset + 14));
        entity.setSpeed(cursor.getLong(offset + 15));
        entity.setChecked(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDownload_status(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTimestamp(cursor.getLong(offset + 18));
    }

    @Override
    protected final String updateKeyAfterInsert(DownEntityGen entity, long rowId) {
        // The key is the text id the caller already set, so the SQLite rowId from the insert is
        // ignored.
        return entity.getId();
    }

    @Override
    public String getKey(DownEntityGen entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownEntityGen entity) {
        // An entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
