/*
 * Maps ProgressEntityGen objects to the five-column progress_entity table, keyed by a text ID.
 * createTable, the Properties ordinals 0 to 4, both bindValues overloads and both readEntity
 * overloads share one column order, so they must change together. The boolean finish flag is
 * stored as an INTEGER of 0 or 1 and turned back into a boolean when read.
 */
package com.pelvavex.kernel_course.db.greendao;

import android.database.Cursor;

import com.pelvavex.kernel_course.db.entity.ProgressEntityGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "progress_entity".
 */
public class ProgressEntityGenDao extends AbstractDao<ProgressEntityGen, String> {

    public static final String TABLENAME = "progress_entity";

    /**
     * Properties of entity ProgressEntityGen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; IsFinish at ordinal 4 is the only property that is not a
         * String.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CidId = new Property(1, String.class, "cidId", false, "CID_ID");
        public final static Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property IsFinish = new Property(4, boolean.class, "isFinish", false, "IS_FINISH");
    }

    public ProgressEntityGenDao(DaoConfig config) {
        super(config);
    }

    public ProgressEntityGenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, the CREATE fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_FINISH is NOT NULL because its Java field is a primitive boolean; the other data
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"progress_entity\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"CID_ID\" TEXT," +
                "\"COURSE_ID\" TEXT," +
                "\"TIME\" TEXT," +
                "\"IS_FINISH\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With false, dropping an absent table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"progress_entity\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgressEntityGen entity) {
        // Cleared parameters stay NULL, so skipping the bind for a null String stores NULL in that
        // column.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String cidId = entity.getCidId();
        if (cidId != null) {
            stmt.bindString(2, cidId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        // true binds 1 and false binds 0; parameter 5 holds ordinal 4.
        stmt.bindLong(5, entity.getIsFinish() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, ProgressEntityGen entity) {
        // Must stay identical to the DatabaseStatement version so both write paths store the same
        // row.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String cidId = entity.getCidId();
        if (cidId != null) {
            stmt.bindString(2, cidId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.getIsFinish() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ProgressEntityGen readEntity(Cursor cursor, int offset) {
        // Constructor arguments come in column order, starting at offset.
        return new ProgressEntityGen(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getShort(offset + 4) != 0
        );
    }

    @Override
    public void readEntity(Cursor cursor, ProgressEntityGen entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCidId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero value reads as true, so a stored 1 or a hand-written 2 both give true, and
        // only 0 gives false.
        entity.setIsFinish(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(ProgressEntityGen entity, long rowId) {
        // The key is the caller's text id; the rowId SQLite returns is not used.
        return entity.getId();
    }

    @Override
    public String getKey(ProgressEntityGen entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProgressEntityGen entity) {
        // A null id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
