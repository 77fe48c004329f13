/*
 * Maps CourseInfo objects to rows of the COURSE_INFO table for greenDAO, keyed by the text column
 * course_id. The ordinals in Properties, the column order in createTable, the 1-based bind indices
 * in bindValues and the cursor offsets in readEntity all follow one sequence of thirteen text
 * columns. Adding or moving a column therefore means changing every one of them together.
 * AbstractDao calls bindValues to fill insert and update statements, readEntity and readKey to
 * turn query rows back into objects, and the key methods to find an entity's identity. All
 * thirteen fields are nullable strings and pass through unchanged in both directions.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrotia.onlinesdk.old.bean.CourseInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;

/** 
 * DAO for table "COURSE_INFO".
*/
public class CourseInfoDao extends AbstractDao<CourseInfo, String> {

    /**
     * Matches the quoted table name written literally in createTable and dropTable, so renaming
     * the table means editing all three.
     */
    public static final String TABLENAME = "COURSE_INFO";

    /**
     * Properties of entity CourseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the entity field name, the primary-key
         * flag and the column name. The ordinal equals the column's position in createTable and
         * its cursor offset in readEntity. course_id, at ordinal 0, is the only property flagged
         * as key, and its value is set by the caller rather than generated (see
         * updateKeyAfterInsert).
         */
        public final static Property courseId = new Property(0, String.class, "course_id", true, "COURSE_ID");
        public final static Property regionId = new Property(1, String.class, "region_id", false, "REGION_ID");
        public final static Property userName = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property targetOrg = new Property(3, String.class, "target_org", false, "TARGET_ORG");
        public final static Property userQq = new Property(4, String.class, "user_qq", false, "USER_QQ");
        public final static Property targetPos = new Property(5, String.class, "target_pos", false, "TARGET_POS");
        public final static Property qualifications = new Property(6, String.class, "qualifications", false, "QUALIFICATIONS");
        public final static Property memo = new Property(7, String.class, "memo", false, "MEMO");
        public final static Property condition = new Property(8, String.class, "condition", false, "CONDITION");
        public final static Property userPhone = new Property(9, String.class, "user_phone", false, "USER_PHONE");
        public final static Property specialId = new Property(10, String.class, "special_id", false, "SPECIAL_ID");
        public final static Property testTime = new Property(11, String.class, "test_time", false, "TEST_TIME");
        public final static Property userId = new Property(12, String.class, "user_id", false, "USER_ID");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the second also hands it the
     * session object.
     */
    public CourseInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CourseInfoDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "COURSE_INFO"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COURSE_ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose course_id is null;
        // every other column is plain nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_INFO\" (" + //
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: course_id
                "\"REGION_ID\" TEXT," + // 1: region_id
                "\"USER_NAME\" TEXT," + // 2: user_name
                "\"TARGET_ORG\" TEXT," + // 3: target_org
                "\"USER_QQ\" TEXT," + // 4: user_qq
                "\"TARGET_POS\" TEXT," + // 5: target_pos
                "\"QUALIFICATIONS\" TEXT," + // 6: qualifications
                "\"MEMO\" TEXT," + // 7: memo
                "\"CONDITION\" TEXT," + // 8: condition
                "\"USER_PHONE\" TEXT," + // 9: user_phone
                "\"SPECIAL_ID\" TEXT," + // 10: special_id
                "\"TEST_TIME\" TEXT," + // 11: test_time
                "\"USER_ID\" TEXT);"); // 12: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseInfo entity) {
        // The statement can be reused across entities, and a null field below is simply left
        // unbound, which SQLite treats as NULL. Clearing first keeps the previous entity's value
        // out of those skipped slots.
        stmt.clearBindings();
 
        // Bind indices are 1-based while ordinals are 0-based, so a field with ordinal n binds at
        // n + 1. For example, course_id (0) binds at 1 and user_id (12) binds at 13.
        String course_id = entity.course_id;
        if (course_id != null) {
            stmt.bindString(1, course_id);
        }
 
        String region_id = entity.region_id;
        if (region_id != null) {
            stmt.bindString(2, region_id);
        }
 
        String user_name = entity.user_name;
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String target_org = entity.target_org;
        if (target_org != null) {
            stmt.bindString(4, target_org);
        }
 
        String user_qq = entity.user_qq;
        if (user_qq != null) {
            stmt.bindString(5, user_qq);
        }
 
        String target_pos = entity.target_pos;
        if (target_pos != null) {
            stmt.bindString(6, target_pos);
        }
 
        String qualifications = entity.qualifications;
        if (qualifications != null) {
            stmt.bindString(7, qualifications);
        }
 
        String memo = entity.memo;
        if (memo != null) {
            stmt.bindString(8, memo);
        }
 
        String condition = entity.condition;
        if (condition != null) {
            stmt.bindString(9, condition);
        }
 
        String user_phone = entity.user_phone;
        if (user_phone != null) {
            stmt.bindString(10, user_phone);
        }
 
        String special_id = entity.special_id;
        if (special_id != null) {
            stmt.bindString(11, special_id);
        }
 
        String test_time = entity.test_time;
        if (test_time != null) {
            stmt.bindString(12, test_time);
        }
 
        String user_id = entity.user_id;
        if (user_id != null) {
            stmt.bindString(13, user_id);
        }
    }

    /**
     * Binds the same values at the same indices as the DatabaseStatement overload, but on the
     * platform SQLiteStatement; a change to any column has to be repeated in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseInfo entity) {
        stmt.clearBindings();
 
        String course_id = entity.course_id;
        if (course_id != null) {
            stmt.bindString(1, course_id);
        }
 
        String region_id = entity.region_id;
        if (region_id != null) {
            stmt.bindString(2, region_id);
        }
 
        String user_name = entity.user_name;
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String target_org = entity.target_org;
        if (target_org != null) {
            stmt.bindString(4, target_org);
        }
 
        String user_qq = entity.user_qq;
        if (user_qq != null) {
            stmt.bindString(5, user_qq);
        }
 
        String target_pos = entity.target_pos;
        if (target_pos != null) {
            stmt.bindString(6, target_pos);
        }
 
        String qualifications = entity.qualifications;
        if (qualifications != null) {
            stmt.bindString(7, qualifications);
        }
 
        String memo = entity.memo;
        if (memo != null) {
            stmt.bindString(8, memo);
        }
 
        String condition = entity.condition;
        if (condition != null) {
            stmt.bindString(9, condition);
        }
 
        String user_phone = entity.user_phone;
        if (user_phone != null) {
            stmt.bindString(10, user_phone);
        }
 
        String special_id = entity.special_id;
        if (special_id != null) {
            stmt.bindString(11, special_id);
        }
 
        String test_time = entity.test_time;
        if (test_time != null) {
            stmt.bindString(12, test_time);
        }
 
        String user_id = entity.user_id;
        if (user_id != null) {
            stmt.bindString(13, user_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. offset shifts every index when the
        // entity's columns start later in a wider cursor; with offset 5, for example, course_id is
        // read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CourseInfo readEntity(Cursor cursor, int offset) {
        // Creates an empty CourseInfo and lets the three-argument overload fill it, so the
        // column-to-field mapping lives in one place.
        CourseInfo entity = new CourseInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseInfo entity, int offset) {
        // Each field checks isNull before getString, so a NULL column becomes a null field rather
        // than whatever getString would return. Offsets 0 to 12 match the ordinals in Properties.
        entity.course_id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.region_id = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.user_name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.target_org = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.user_qq = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.target_pos = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.qualifications = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.memo = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.condition = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.user_phone = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.special_id = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.test_time = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.user_id = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
     }
    
    @Override
    protected final String updateKeyAfterInsert(CourseInfo entity, long rowId) {
        // The row id SQLite assigned is ignored. The key is the course_id the caller already set,
        // so it is returned unchanged and nothing on the entity is written.
        return entity.course_id;
    }
    
    @Override
    public String getKey(CourseInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.course_id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseInfo entity) {
        // Unlike getKey, this reads the field without a null check, so the entity passed in must
        // not be null.
        return entity.course_id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing CourseInfo objects, for example
        // through updateKeyAfterInsert after an insert.
        return true;
    }
    
}
