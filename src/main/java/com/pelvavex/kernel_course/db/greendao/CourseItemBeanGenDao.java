/*
 * Maps CourseItemBeanGen to the course_item table for greenDAO. Three orderings must stay aligned:
 * the Properties ordinals 0 to 10, the column order in createTable and the cursor offsets, and the
 * statement indexes 1 to 11 used by both bindValues overloads. A change to any one of them
 * requires the same change in all the others and in the entity constructor.
 */
package com.pelvavex.kernel_course.db.greendao;

import android.database.Cursor;

import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "course_item".
 */
public class CourseItemBeanGenDao extends AbstractDao<CourseItemBeanGen, String> {

    public static final String TABLENAME = "course_item";

    /**
     * Properties of entity CourseItemBeanGen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the text ID as the primary key, so rows are keyed by the entity's
         * own id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Price = new Property(4, String.class, "price", false, "PRICE");
        public final static Property Size = new Property(5, String.class, "size", false, "SIZE");
        public final static Property Down_num = new Property(6, int.class, "down_num", false, "DOWN_NUM");
        public final static Property Down_size = new Property(7, long.class, "down_size", false, "DOWN_SIZE");
        public final static Property CourseStaue = new Property(8, String.class, "courseStaue", false, "COURSE_STAUE");
        public final static Property Checked = new Property(9, boolean.class, "checked", false, "CHECKED");
        public final static Property First = new Property(10, boolean.class, "first", false, "FIRST");
    }

    public CourseItemBeanGenDao(DaoConfig config) {
        super(config);
    }

    public CourseItemBeanGenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the create does nothing when the table already exists instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The primitive fields get NOT NULL columns, and the booleans are stored as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"course_item\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"COURSE_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"IMAGE\" TEXT," +
                "\"PRICE\" TEXT," +
                "\"SIZE\" TEXT," +
                "\"DOWN_NUM\" INTEGER NOT NULL," +
                "\"DOWN_SIZE\" INTEGER NOT NULL," +
                "\"COURSE_STAUE\" TEXT," +
                "\"CHECKED\" INTEGER NOT NULL," +
                "\"FIRST\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"course_item\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseItemBeanGen entity) {
        // Clearing matters because null strings are skipped rather than bound. On a reused
        // statement those positions would otherwise keep the previous entity's values instead of
        // becoming NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // A null id leaves ID unbound, and because ID is declared NOT NULL such a row cannot
            // be stored.
            stmt.bindString(1, id);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(6, size);
        }
        stmt.bindLong(7, entity.getDown_num());
        stmt.bindLong(8, entity.getDown_size());
        String courseStaue = entity.getCourseStaue();
        if (courseStaue != null) {
            stmt.bindString(9, courseStaue);
        }
        // Stores the booleans as 1L or 0L to fit their INTEGER columns.
        stmt.bindLong(10, entity.getChecked() ? 1L : 0L);
        stmt.bindLong(11, entity.getFirst() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, CourseItemBeanGen entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(6, size);
        }
        stmt.bindLong(7, entity.getDown_num());
        stmt.bindLong(8, entity.getDown_size());
        String courseStaue = entity.getCourseStaue();
        if (courseStaue != null) {
            stmt.bindString(9, courseStaue);
        }
        stmt.bindLong(10, entity.getChecked() ? 1L : 0L);
        stmt.bindLong(11, entity.getFirst() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor, and the key is the
        // first column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CourseItemBeanGen readEntity(Cursor cursor, int offset) {
        // The arguments follow the entity constructor's parameter order. A NULL text column
        // becomes null, while the numeric columns are NOT NULL and are read directly.
        return new CourseItemBeanGen(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getInt(offset + 6),
            cursor.getLong(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getShort(offset + 9) != 0,
            cursor.getShort(offset + 10) != 0
        );
    }

    @Override
    public void readEntity(Cursor cursor, CourseItemBeanGen entity, int offset) {
        // Fills an existing entity in place, using the same offsets and conversions as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDown_num(cursor.getInt(offset + 6));
        entity.setDown_size(cursor.getLong(offset + 7));
        entity.setCourseStaue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChecked(cursor.getShort(offset + 9) != 0);
        entity.setFirst(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(CourseItemBeanGen entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(CourseItemBeanGen entity) {
        // Returns null when given a null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CourseItemBeanGen entity) {
        // Unlike getKey, this has no null check, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }
}
