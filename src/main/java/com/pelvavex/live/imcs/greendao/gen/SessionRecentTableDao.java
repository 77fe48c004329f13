/*
 * Maps SessionRecentTable objects to rows of SESSION_RECENT_TABLE for greenDAO and back. Each
 * field has one ordinal, and four places must agree on it: the Properties list, the column order
 * in createTable, the 1-based parameter index in both bindValues methods, and the cursor position
 * in the readEntity methods. Adding, removing or reordering a column therefore means editing all
 * four together. The key is the autoincrement "_id" column: it is left NULL on insert and copied
 * back into the entity from the new row id.
 */
package com.pelvavex.live.imcs.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.live.imcs.bean.SessionRecentTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SESSION_RECENT_TABLE".
 */
public class SessionRecentTableDao extends AbstractDao<SessionRecentTable, Long> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "SESSION_RECENT_TABLE";

    /**
     * Properties of entity SessionRecentTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to "_id". Its Long type allows null, which marks
         * an entity that has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Fields with primitive types (int, long) map to NOT NULL columns, while String fields map
         * to nullable TEXT columns.
         */
        public final static Property Unread_number = new Property(1, int.class, "unread_number", false, "UNREAD_NUMBER");
        public final static Property Session_id = new Property(2, String.class, "session_id", false, "SESSION_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Msg_type = new Property(4, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property Send_time = new Property(5, String.class, "send_time", false, "SEND_TIME");
        public final static Property Msg_seq = new Property(6, long.class, "msg_seq", false, "MSG_SEQ");
        public final static Property Msg_content = new Property(7, String.class, "msg_content", false, "MSG_CONTENT");
        public final static Property Ext = new Property(8, String.class, "ext", false, "EXT");
        public final static Property Session_owner = new Property(9, String.class, "session_owner", false, "SESSION_OWNER");
        public final static Property Send_state = new Property(10, int.class, "send_state", false, "SEND_STATE");
        /**
         * The column name here is "session_to" rather than one derived from the field name, so
         * queries should use Properties.To instead of a hand-written column string.
         */
        public final static Property To = new Property(11, String.class, "to", false, "session_to");
        public final static Property Group_id = new Property(12, String.class, "group_id", false, "GROUP_ID");
        public final static Property Msg_to = new Property(13, String.class, "msg_to", false, "MSG_TO");
        public final static Property Msg_from = new Property(14, String.class, "msg_from", false, "MSG_FROM");
        public final static Property Local_session_id = new Property(15, String.class, "local_session_id", false, "LOCAL_SESSION_ID");
    }


    public SessionRecentTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the DaoSession on to AbstractDao.
     */
    public SessionRecentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the call can be repeated against a database that already has the
        // table without raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the property ordinals in the trailing comments. Keep it in step
        // with Properties and the cursor reads below.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_RECENT_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNREAD_NUMBER\" INTEGER NOT NULL ," + // 1: unread_number
                "\"SESSION_ID\" TEXT," + // 2: session_id
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 4: msg_type
                "\"SEND_TIME\" TEXT," + // 5: send_time
                "\"MSG_SEQ\" INTEGER NOT NULL ," + // 6: msg_seq
                "\"MSG_CONTENT\" TEXT," + // 7: msg_content
                "\"EXT\" TEXT," + // 8: ext
                "\"SESSION_OWNER\" TEXT," + // 9: session_owner
                "\"SEND_STATE\" INTEGER NOT NULL ," + // 10: send_state
                "\"session_to\" TEXT," + // 11: to
                "\"GROUP_ID\" TEXT," + // 12: group_id
                "\"MSG_TO\" TEXT," + // 13: msg_to
                "\"MSG_FROM\" TEXT," + // 14: msg_from
                "\"LOCAL_SESSION_ID\" TEXT);"); // 15: local_session_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_RECENT_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SessionRecentTable entity) {
        // Null fields are skipped rather than bound. Without clearing first, a reused statement
        // would keep the previous entity's value at that index instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and so is NULL, which lets the AUTOINCREMENT column assign a new
        // row id on insert.
        if (id != null) {
            // Statement parameters are 1-based, so property ordinal n binds at index n+1. For
            // example, Session_id (ordinal 2) binds at index 3.
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, so an unread count of 0 is stored as 0 and never as
        // NULL.
        stmt.bindLong(2, entity.getUnread_number());
 
        String session_id = entity.getSession_id();
        if (session_id != null) {
            stmt.bindString(3, session_id);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getMsg_type());
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(6, send_time);
        }
        // msg_seq is a primitive long and is bound directly, like the other NOT NULL columns.
        stmt.bindLong(7, entity.getMsg_seq());
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(8, msg_content);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(9, ext);
        }
 
        String session_owner = entity.getSession_owner();
        if (session_owner != null) {
            stmt.bindString(10, session_owner);
        }
        stmt.bindLong(11, entity.getSend_state());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(12, to);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(13, group_id);
        }
 
        String msg_to = entity.getMsg_to();
        if (msg_to != null) {
            stmt.bindString(14, msg_to);
        }
 
        String msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindString(15, msg_from);
        }
 
        String local_session_id = entity.getLocal_session_id();
        if (local_session_id != null) {
            stmt.bindString(16, local_session_id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SessionRecentTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUnread_number());
 
        String session_id = entity.getSession_id();
        if (session_id != null) {
            stmt.bindString(3, session_id);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getMsg_type());
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(6, send_time);
        }
        stmt.bindLong(7, entity.getMsg_seq());
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(8, msg_content);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(9, ext);
        }
 
        String session_owner = entity.getSession_owner();
        if (session_owner != null) {
            stmt.bindString(10, session_owner);
        }
        stmt.bindLong(11, entity.getSend_state());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(12, to);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(13, group_id);
        }
 
        String msg_to = entity.getMsg_to();
        if (msg_to != null) {
            stmt.bindString(14, msg_to);
        }
 
        String msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindString(15, msg_from);
        }
 
        String local_session_id = entity.getLocal_session_id();
        if (local_session_id != null) {
            stmt.bindString(16, local_session_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a wider row. For example, with
        // offset 16 the key is read from column 16.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SessionRecentTable readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow property order. Only the nullable TEXT columns and _id get
        // an isNull check, and the NOT NULL columns are read directly.
        SessionRecentTable entity = new SessionRecentTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // unread_number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // session_id
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // msg_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // send_time
            cursor.getLong(offset + 6), // msg_seq
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msg_content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ext
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // session_owner
            cursor.getInt(offset + 10), // send_state
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // to
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // group_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msg_to
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // msg_from
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // local_session_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SessionRecentTable entity, int offset) {
        // Fills an existing object instead of creating one, overwriting all sixteen fields, id
        // included, from the row at the given offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnread_number(cursor.getInt(offset + 1));
        entity.setSession_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setMsg_type(cursor.getInt(offset + 4));
        entity.setSend_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_seq(cursor.getLong(offset + 6));
        entity.setMsg_content(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSession_owner(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSend_state(cursor.getInt(offset + 10));
        entity.setTo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGroup_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMsg_to(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMsg_from(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLocal_session_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SessionRecentTable entity, long rowId) {
        // Stores the row id produced by the insert as the entity's id, so that later updates and
        // deletes by key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SessionRecentTable entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SessionRecentTable entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao perform updates on this entity type.
        return true;
    }
    
}
