/*
 * Maps ImUserEntity objects to rows of the SQLite table IM_USER_ENTITY through greenDAO's
 * AbstractDao, keyed by a Long stored in _id and held in the entity's ids field. The schema, the
 * Properties ordinals, both bindValues overloads and both readEntity methods share one order of 11
 * columns, so they must change together. Three primitive fields, type, isLast and im_login, map to
 * NOT NULL columns; they are always bound and are read without null checks. The string fields and
 * the key may be NULL.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrotia.onlinesdk.old.rong.ImUserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;

/**
 * DAO for table "IM_USER_ENTITY".
 */
public class ImUserEntityDao extends AbstractDao<ImUserEntity, Long> {

    public static final String TABLENAME = "IM_USER_ENTITY";

    /**
     * Properties of entity ImUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key's constant is named id, but its Java property is "ids" and its column is "_id";
         * the accessors used throughout are getIds and setIds.
         */
        public final static Property id = new Property(0, Long.class, "ids", true, "_id");
        public final static Property userId = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        /**
         * The primitive int.class and boolean.class types mark columns that cannot hold NULL,
         * matching the NOT NULL clauses in createTable.
         */
        public final static Property type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property token = new Property(6, String.class, "token", false, "TOKEN");
        public final static Property remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property firstChar = new Property(8, String.class, "first_char", false, "FIRST_CHAR");
        public final static Property isLast = new Property(9, boolean.class, "isLast", false, "IS_LAST");
        public final static Property imLogin = new Property(10, int.class, "im_login", false, "IM_LOGIN");
    }


    public ImUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ImUserEntityDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE, IS_LAST and IM_LOGIN are INTEGER NOT NULL, so every inserted row must carry values
        // for them. The boolean isLast is stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_USER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ids
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"NAME\" TEXT," + // 2: name
                "\"USERNAME\" TEXT," + // 3: username
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"TOKEN\" TEXT," + // 6: token
                "\"REMARK\" TEXT," + // 7: remark
                "\"FIRST_CHAR\" TEXT," + // 8: first_char
                "\"IS_LAST\" INTEGER NOT NULL ," + // 9: isLast
                "\"IM_LOGIN\" INTEGER NOT NULL );"); // 10: im_login
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists true turns dropping a missing table into a no-op instead of an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_USER_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ImUserEntity entity) {
        // Clearing first prevents values bound for an earlier entity on a reused statement from
        // ending up in this entity's null string columns.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        // Primitive fields are bound unconditionally, so each NOT NULL column always receives a
        // value.
        stmt.bindLong(6, entity.getType());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String first_char = entity.getFirst_char();
        if (first_char != null) {
            stmt.bindString(9, first_char);
        }
        // true is written as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getIsLast() ? 1L: 0L);
        stmt.bindLong(11, entity.getIm_login());
    }

    /**
     * This overload must mirror the DatabaseStatement overload index for index, since rows can be
     * written through either statement type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ImUserEntity entity) {
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        stmt.bindLong(6, entity.getType());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String first_char = entity.getFirst_char();
        if (first_char != null) {
            stmt.bindString(9, first_char);
        }
        stmt.bindLong(10, entity.getIsLast() ? 1L: 0L);
        stmt.bindLong(11, entity.getIm_login());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns at offset; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImUserEntity readEntity(Cursor cursor, int offset) {
        // Creates a new entity from 11 consecutive columns beginning at offset, in constructor
        // order. The int columns are read without an isNull check because the schema forbids NULL
        // there.
        ImUserEntity entity = new ImUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // token
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // first_char
            cursor.getShort(offset + 9) != 0, // isLast
            cursor.getInt(offset + 10) // im_login
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImUserEntity entity, int offset) {
        // Overwrites every field of an existing entity from the current row, so NULL string
        // columns clear the corresponding fields.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFirst_char(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // For example, a stored IS_LAST of 1 gives true and 0 gives false; reading it with
        // getShort is enough because only 0 and 1 are written.
        entity.setIsLast(cursor.getShort(offset + 9) != 0);
        entity.setIm_login(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ImUserEntity entity, long rowId) {
        // Stores the SQLite rowid, which is the _id value for an INTEGER PRIMARY KEY column, in
        // ids so that later updates and deletes address the inserted row.
        entity.setIds(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImUserEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates and refreshes on existing ImUserEntity objects.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(ImUserEntity entity) {
        // Expects a non-null entity; a key exists only once ids is set, as happens after an
        // insert.
        return entity.getIds() != null;
    }

}
