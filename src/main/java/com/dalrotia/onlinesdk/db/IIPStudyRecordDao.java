/*
 * Maps IIPStudyRecord objects to rows of the SQLite table iip_study_history through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema, and the Properties
 * class gives each column's ordinal, Java property name and column name. The bindValues overloads
 * write an entity into statement parameters, and the readEntity methods turn a cursor row back
 * into an entity. All of these share one column order, id followed by 22 text columns ending with
 * TRACE_ID, so a column added or moved must be changed in the schema, Properties, both bindValues
 * and both readEntity methods together. After an insert, the generated row id is written back into
 * the entity.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;

/**
 * DAO for table "iip_study_history".
 */
public class IIPStudyRecordDao extends AbstractDao<IIPStudyRecord, Long> {

    /**
     * greenDAO uses this table name for the DAO's queries; it must equal the quoted name in the
     * createTable and dropTable SQL.
     */
    public static final String TABLENAME = "iip_study_history";

    /**
     * Properties of entity IIPStudyRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which is also its cursor offset in
         * readEntity. The primary-key flag is true only here, and the column name "_id" differs
         * from both the constant name and the property name.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property userId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Several property names keep underscored spellings such as sso_id, while the constant is
         * ssoId and the column is SSO_ID; query code should reference these constants rather than
         * retype any of the three.
         */
        public final static Property ssoId = new Property(2, String.class, "sso_id", false, "SSO_ID");
        public final static Property erpId = new Property(3, String.class, "erp_id", false, "ERP_ID");
        public final static Property coding = new Property(4, String.class, "coding", false, "CODING");
        public final static Property packageId = new Property(5, String.class, "package_id", false, "PACKAGE_ID");
        public final static Property unitId = new Property(6, String.class, "unit_id", false, "UNIT_ID");
        public final static Property actionTime = new Property(7, String.class, "action_time", false, "ACTION_TIME");
        public final static Property moduleType = new Property(8, String.class, "module_type", false, "MODULE_TYPE");
        public final static Property action = new Property(9, String.class, "action", false, "ACTION");
        public final static Property isOnline = new Property(10, String.class, "is_online", false, "IS_ONLINE");
        public final static Property liveType = new Property(11, String.class, "live_type", false, "LIVE_TYPE");
        public final static Property currentPosition = new Property(12, String.class, "current_position", false, "CURRENT_POSITION");
        public final static Property totalLength = new Property(13, String.class, "total_length", false, "TOTAL_LENGTH");
        public final static Property lessonId = new Property(14, String.class, "lessonId", false, "LESSON_ID");
        public final static Property other = new Property(15, String.class, "other", false, "OTHER");
        public final static Property finalId = new Property(16, String.class, "final_id", false, "FINAL_ID");
        public final static Property courseType = new Property(17, String.class, "course_type", false, "COURSE_TYPE");
        public final static Property startTime = new Property(18, String.class, "start_time", false, "START_TIME");
        public final static Property cid = new Property(19, String.class, "cid", false, "CID");
        public final static Property courseId = new Property(20, String.class, "course_id", false, "COURSE_ID");
        public final static Property version = new Property(21, String.class, "version", false, "VERSION");
        /**
         * Ordinal 22 is the last column, so a new column would take ordinal 23, bind index 24 and
         * cursor offset+23.
         */
        public final static Property traceId = new Property(22, String.class, "trace_id", false, "TRACE_ID");
    }


    /**
     * Builds the DAO from the DaoConfig alone, with no session passed to the base class.
     */
    public IIPStudyRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session object on to AbstractDao together with the config.
     */
    public IIPStudyRecordDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when no id is bound, and
        // AUTOINCREMENT keeps ids from being reused after deletes. Every other column is nullable
        // TEXT, including the position, length and time values, which are stored as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"iip_study_history\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"SSO_ID\" TEXT," + // 2: ssoId
                "\"ERP_ID\" TEXT," + // 3: erpId
                "\"CODING\" TEXT," + // 4: coding
                "\"PACKAGE_ID\" TEXT," + // 5: packageId
                "\"UNIT_ID\" TEXT," + // 6: unitId
                "\"ACTION_TIME\" TEXT," + // 7: actionTime
                "\"MODULE_TYPE\" TEXT," + // 8: moduleType
                "\"ACTION\" TEXT," + // 9: action
                "\"IS_ONLINE\" TEXT," + // 10: isOnline
                "\"LIVE_TYPE\" TEXT," + // 11: liveType
                "\"CURRENT_POSITION\" TEXT," + // 12: currentPosition
                "\"TOTAL_LENGTH\" TEXT," + // 13: totalLength
                "\"LESSON_ID\" TEXT," + // 14: lessonId
                "\"OTHER\" TEXT," + // 15: other
                "\"FINAL_ID\" TEXT," + // 16: finalId
                "\"COURSE_TYPE\" TEXT," + // 17: courseType
                "\"START_TIME\" TEXT," + // 18: startTime
                "\"CID\" TEXT," + // 19: cid
                "\"COURSE_ID\" TEXT," + // 20: courseId
                "\"VERSION\" TEXT," + // 21: version
                "\"TRACE_ID\" TEXT);"); // 22: traceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"iip_study_history\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, IIPStudyRecord entity) {
        // Clears every parameter first because a prepared statement can be reused across entities.
        // Without this step, a null field below would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // The bind index is the Property ordinal plus one because statement parameters start at 1.
        // A null id is left unbound, so the column gets NULL and SQLite generates the key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string field follows the same rule: it is bound when non-null and otherwise stays
        // NULL because of the clearBindings call above.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String sso_id = entity.getSso_id();
        if (sso_id != null) {
            stmt.bindString(3, sso_id);
        }
 
        String erp_id = entity.getErp_id();
        if (erp_id != null) {
            stmt.bindString(4, erp_id);
        }
 
        String coding = entity.getCoding();
        if (coding != null) {
            stmt.bindString(5, coding);
        }
 
        String package_id = entity.getPackage_id();
        if (package_id != null) {
            stmt.bindString(6, package_id);
        }
 
        String unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindString(7, unit_id);
        }
 
        String action_time = entity.getAction_time();
        if (action_time != null) {
            stmt.bindString(8, action_time);
        }
 
        String module_type = entity.getModule_type();
        if (module_type != null) {
            stmt.bindString(9, module_type);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(10, action);
        }
 
        String is_online = entity.getIs_online();
        if (is_online != null) {
            stmt.bindString(11, is_online);
        }
 
        String live_type = entity.getLive_type();
        if (live_type != null) {
            stmt.bindString(12, live_type);
        }
 
        String current_position = entity.getCurrent_position();
        if (current_position != null) {
            stmt.bindString(13, current_position);
        }
 
        String total_length = entity.getTotal_length();
        if (total_length != null) {
            stmt.bindString(14, total_length);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(15, lessonId);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(16, other);
        }
 
        String final_id = entity.getFinal_id();
        if (final_id != null) {
            stmt.bindString(17, final_id);
        }
 
        String course_type = entity.getCourse_type();
        if (course_type != null) {
            stmt.bindString(18, course_type);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(19, start_time);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(20, cid);
        }
 
        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(21, course_id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(22, version);
        }
 
        // Worked example of the mapping: trace_id is Property ordinal 22 and the 23rd column in
        // createTable. It is bound at index 23 here and read at cursor offset+22 in readEntity.
        String trace_id = entity.getTrace_id();
        if (trace_id != null) {
            stmt.bindString(23, trace_id);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement directly. The two must keep identical indices and null handling, or rows
     * written through one path would differ from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, IIPStudyRecord entity) {
        // Resets parameters for the same reason as the other overload: leftover values from an
        // earlier entity must not leak into this entity's null fields.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String sso_id = entity.getSso_id();
        if (sso_id != null) {
            stmt.bindString(3, sso_id);
        }
 
        String erp_id = entity.getErp_id();
        if (erp_id != null) {
            stmt.bindString(4, erp_id);
        }
 
        String coding = entity.getCoding();
        if (coding != null) {
            stmt.bindString(5, coding);
        }
 
        String package_id = entity.getPackage_id();
        if (package_id != null) {
            stmt.bindString(6, package_id);
        }
 
        String unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindString(7, unit_id);
        }
 
        String action_time = entity.getAction_time();
        if (action_time != null) {
            stmt.bindString(8, action_time);
        }
 
        String module_type = entity.getModule_type();
        if (module_type != null) {
            stmt.bindString(9, module_type);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(10, action);
        }
 
        String is_online = entity.getIs_online();
        if (is_online != null) {
            stmt.bindString(11, is_online);
        }
 
        String live_type = entity.getLive_type();
        if (live_type != null) {
            stmt.bindString(12, live_type);
        }
 
        String current_position = entity.getCurrent_position();
        if (current_position != null) {
            stmt.bindString(13, current_position);
        }
 
        String total_length = entity.getTotal_length();
        if (total_length != null) {
            stmt.bindString(14, total_length);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(15, lessonId);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(16, other);
        }
 
        String final_id = entity.getFinal_id();
        if (final_id != null) {
            stmt.bindString(17, final_id);
        }
 
        String course_type = entity.getCourse_type();
        if (course_type != null) {
            stmt.bindString(18, course_type);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(19, start_time);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(20, cid);
        }
 
        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(21, course_id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(22, version);
        }
 
        String trace_id = entity.getTrace_id();
        if (trace_id != null) {
            stmt.bindString(23, trace_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, at the given offset, which is where this entity's columns
        // start in the cursor (0 when only this table's columns are selected). A NULL column maps
        // to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IIPStudyRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 23 consecutive cursor columns starting at offset, passing them
        // to the constructor in column order. Any NULL column becomes a null field rather than an
        // empty string or zero.
        IIPStudyRecord entity = new IIPStudyRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sso_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // erp_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coding
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // package_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unit_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // action_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // module_type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // action
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // is_online
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // live_type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // current_position
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // total_length
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lessonId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // other
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // final_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // course_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // start_time
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // course_id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // version
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // trace_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IIPStudyRecord entity, int offset) {
        // Refills an existing entity in place from the same 23 columns, overwriting every field; a
        // field whose column is NULL is set to null rather than kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSso_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setErp_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoding(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackage_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnit_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAction_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModule_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_online(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLive_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCurrent_position(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTotal_length(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLessonId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOther(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFinal_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCourse_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStart_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCourse_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVersion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTrace_id(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(IIPStudyRecord entity, long rowId) {
        // The rowId SQLite returns for the insert is the _id value, because an INTEGER PRIMARY KEY
        // column aliases the rowid. Storing it lets a later update or delete of the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IIPStudyRecord entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type in place.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(IIPStudyRecord entity) {
        // Reads the id directly, so the entity must not be null. An entity counts as having a key
        // only once its id is set, for example by updateKeyAfterInsert.
        return entity.getId() != null;
    }

}
