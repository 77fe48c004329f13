/*
 * Maps CourseChild objects to the COURSE_CHILD SQLite table for greenDAO. Properties gives the
 * sixteen columns by ordinal, and createTable and dropTable build and remove the table. bindValues
 * writes an entity's fields into an insert or update statement, and readEntity reads a cursor row
 * back into an entity. The course_id string is the primary key, so getKey, hasKey and
 * updateKeyAfterInsert all use it and ignore the SQLite row id. Fifteen columns are nullable TEXT,
 * and LIVE_TIME is a NOT NULL INTEGER.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrotia.onlinesdk.old.bean.CourseChild;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;

/** 
 * DAO for table "COURSE_CHILD".
*/
public class CourseChildDao extends AbstractDao<CourseChild, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COURSE_CHILD";

    /**
     * Properties of entity CourseChild.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key. Each ordinal is also the cursor offset in
         * readEntity, and the ordinal plus one is the bind index in bindValues.
         */
        public final static Property courseId = new Property(0, String.class, "course_id", true, "COURSE_ID");
        public final static Property parentId = new Property(1, String.class, "parent_id", false, "PARENT_ID");
        public final static Property courseName = new Property(2, String.class, "course_name", false, "COURSE_NAME");
        public final static Property courseType = new Property(3, String.class, "course_type", false, "COURSE_TYPE");
        public final static Property cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property isClass = new Property(5, String.class, "is_class", false, "IS_CLASS");
        /**
         * Dates and times, here and in START_TIME and END_TIME, are stored as TEXT, so comparing
         * or ordering them in a query uses string order, not numeric order.
         */
        public final static Property expiredDate = new Property(6, String.class, "expired_date", false, "EXPIRED_DATE");
        public final static Property sequence = new Property(7, String.class, "sequence", false, "SEQUENCE");
        public final static Property liveType = new Property(8, String.class, "live_type", false, "LIVE_TYPE");
        public final static Property isBuy = new Property(9, String.class, "is_buy", false, "IS_BUY");
        /**
         * Unlike the others, the property name is userId rather than snake case, while the column
         * is USER_ID.
         */
        public final static Property userId = new Property(10, String.class, "userId", false, "USER_ID");
        public final static Property subTitle = new Property(11, String.class, "sub_title", false, "SUB_TITLE");
        public final static Property papertype = new Property(12, String.class, "papertype", false, "PAPERTYPE");
        public final static Property startTime = new Property(13, String.class, "start_time", false, "START_TIME");
        public final static Property endTime = new Property(14, String.class, "end_time", false, "END_TIME");
        /**
         * The only property that is not a String; long.class matches the NOT NULL INTEGER column
         * and the unconditional bindLong.
         */
        public final static Property liveTime = new Property(15, long.class, "live_time", false, "LIVE_TIME");
    }


    /**
     * Builds the DAO without a session; the second constructor passes a DaoSession3 to the base
     * class.
     */
    public CourseChildDao(DaoConfig config) {
        super(config);
    }
    
    public CourseChildDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement starts CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing; without it, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 15; besides the key, only LIVE_TIME is NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_CHILD\" (" + //
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: course_id
                "\"PARENT_ID\" TEXT," + // 1: parent_id
                "\"COURSE_NAME\" TEXT," + // 2: course_name
                "\"COURSE_TYPE\" TEXT," + // 3: course_type
                "\"COVER\" TEXT," + // 4: cover
                "\"IS_CLASS\" TEXT," + // 5: is_class
                "\"EXPIRED_DATE\" TEXT," + // 6: expired_date
                "\"SEQUENCE\" TEXT," + // 7: sequence
                "\"LIVE_TYPE\" TEXT," + // 8: live_type
                "\"IS_BUY\" TEXT," + // 9: is_buy
                "\"USER_ID\" TEXT," + // 10: userId
                "\"SUB_TITLE\" TEXT," + // 11: sub_title
                "\"PAPERTYPE\" TEXT," + // 12: papertype
                "\"START_TIME\" TEXT," + // 13: start_time
                "\"END_TIME\" TEXT," + // 14: end_time
                "\"LIVE_TIME\" INTEGER NOT NULL );"); // 15: live_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_CHILD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseChild entity) {
        // Clearing first is needed because null fields are skipped, not bound. Without it, a
        // reused statement would keep the previous entity's value at that index; after clearing,
        // the index stays NULL.
        stmt.clearBindings();
 
        String course_id = entity.course_id;
        if (course_id != null) {
            // Bind indexes are one-based, so ordinal 0 binds at 1. A null course_id stays unbound,
            // and the NOT NULL primary key then makes SQLite reject the row.
            stmt.bindString(1, course_id);
        }
 
        String parent_id = entity.parent_id;
        if (parent_id != null) {
            stmt.bindString(2, parent_id);
        }
 
        String course_name = entity.course_name;
        if (course_name != null) {
            stmt.bindString(3, course_name);
        }
 
        String course_type = entity.course_type;
        if (course_type != null) {
            stmt.bindString(4, course_type);
        }
 
        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }
 
        String is_class = entity.is_class;
        if (is_class != null) {
            stmt.bindString(6, is_class);
        }
 
        String expired_date = entity.expired_date;
        if (expired_date != null) {
            stmt.bindString(7, expired_date);
        }
 
        String sequence = entity.sequence;
        if (sequence != null) {
            stmt.bindString(8, sequence);
        }
 
        String live_type = entity.live_type;
        if (live_type != null) {
            stmt.bindString(9, live_type);
        }
 
        String is_buy = entity.is_buy;
        if (is_buy != null) {
            stmt.bindString(10, is_buy);
        }
 
        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(11, userId);
        }
 
        String sub_title = entity.sub_title;
        if (sub_title != null) {
            stmt.bindString(12, sub_title);
        }
 
        String papertype = entity.papertype;
        if (papertype != null) {
            stmt.bindString(13, papertype);
        }
 
        String start_time = entity.start_time;
        if (start_time != null) {
            stmt.bindString(14, start_time);
        }
 
        String end_time = entity.end_time;
        if (end_time != null) {
            stmt.bindString(15, end_time);
        }
        // live_time is always bound, so a value of 0 is stored as 0, never as NULL.
        stmt.bindLong(16, entity.live_time);
    }

    /**
     * The same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the
     * two must be kept identical when a column is added or reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseChild entity) {
        stmt.clearBindings();
 
        String course_id = entity.course_id;
        if (course_id != null) {
            stmt.bindString(1, course_id);
        }
 
        String parent_id = entity.parent_id;
        if (parent_id != null) {
            stmt.bindString(2, parent_id);
        }
 
        String course_name = entity.course_name;
        if (course_name != null) {
            stmt.bindString(3, course_name);
        }
 
        String course_type = entity.course_type;
        if (course_type != null) {
            stmt.bindString(4, course_type);
        }
 
        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }
 
        String is_class = entity.is_class;
        if (is_class != null) {
            stmt.bindString(6, is_class);
        }
 
        String expired_date = entity.expired_date;
        if (expired_date != null) {
            stmt.bindString(7, expired_date);
        }
 
        String sequence = entity.sequence;
        if (sequence != null) {
            stmt.bindString(8, sequence);
        }
 
        String live_type = entity.live_type;
        if (live_type != null) {
            stmt.bindString(9, live_type);
        }
 
        String is_buy = entity.is_buy;
        if (is_buy != null) {
            stmt.bindString(10, is_buy);
        }
 
        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(11, userId);
        }
 
        String sub_title = entity.sub_title;
        if (sub_title != null) {
            stmt.bindString(12, sub_title);
        }
 
        String papertype = entity.papertype;
        if (papertype != null) {
            stmt.bindString(13, papertype);
        }
 
        String start_time = entity.start_time;
        if (start_time != null) {
            stmt.bindString(14, start_time);
        }
 
        String end_time = entity.end_time;
        if (end_time != null) {
            stmt.bindString(15, end_time);
        }
        stmt.bindLong(16, entity.live_time);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's columns, counted from offset; a NULL key reads as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CourseChild readEntity(Cursor cursor, int offset) {
        // Builds an empty CourseChild with its no-argument constructor and fills it through the
        // three-argument readEntity.
        CourseChild entity = new CourseChild();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseChild entity, int offset) {
        // offset is the cursor column where this entity's columns begin; each field is read at
        // offset plus its ordinal, and a NULL column becomes a null field.
        entity.course_id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.parent_id = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.course_name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.course_type = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.cover = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.is_class = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.expired_date = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.sequence = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.live_type = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.is_buy = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.userId = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.sub_title = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.papertype = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.start_time = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.end_time = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        // No isNull check here, because the LIVE_TIME column is declared NOT NULL.
        entity.live_time = cursor.getLong(offset + 15);
     }
    
    @Override
    protected final String updateKeyAfterInsert(CourseChild entity, long rowId) {
        // Returns the course_id the entity already has, since the key does not come from the
        // SQLite row id; rowId is unused.
        return entity.course_id;
    }
    
    @Override
    public String getKey(CourseChild entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.course_id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseChild entity) {
        // True whenever course_id is not null, whatever its content.
        return entity.course_id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows entities of this DAO to be updated through it.
        return true;
    }
    
}
