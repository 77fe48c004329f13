/*
 * Maps ZGLDownLoaderVideoFileBean objects to and from a five-column SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long id stored in _id. createTable and dropTable
 * manage the schema. The two bindValues methods write an entity into a statement, and readKey and
 * the two readEntity methods read cursor columns back. Column order is the shared contract:
 * Properties ordinals 0–4, statement indexes 1–5 and cursor offsets offset+0 to offset+4 must name
 * the same columns, so adding or moving a field means changing all of them together.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.ZGLDownLoaderVideoFileBean;
import unnamed.DaoSession3;

/** 
 * DAO for table "ZGLDOWN_LOADER_VIDEO_FILE_BEAN".
*/
public class ZGLDownLoaderVideoFileBeanDao extends AbstractDao<ZGLDownLoaderVideoFileBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ZGLDOWN_LOADER_VIDEO_FILE_BEAN";

    /**
     * Properties of entity ZGLDownLoaderVideoFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index; for example, status is ordinal 3, read at offset+3 and bound at index 4.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property code = new Property(1, String.class, "code", false, "CODE");
        public final static Property downloadUrl = new Property(2, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property extensionId = new Property(4, String.class, "extensionId", false, "EXTENSION_ID");
    }


    public ZGLDownLoaderVideoFileBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ZGLDownLoaderVideoFileBeanDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS ..., so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns the rowid when no id is bound; STATUS is
        // NOT NULL because the entity holds it as a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"ZGLDOWN_LOADER_VIDEO_FILE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"DOWNLOAD_URL\" TEXT," + // 2: downloadUrl
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"EXTENSION_ID\" TEXT);"); // 4: extensionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZGLDOWN_LOADER_VIDEO_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ZGLDownLoaderVideoFileBean entity) {
        // Clearing first leaves every unbound parameter NULL, so a null id, code, URL or extension
        // id never picks up a value from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(3, downloadUrl);
        }
        // Status is always bound, matching its NOT NULL column.
        stmt.bindLong(4, entity.getStatus());
 
        String extensionId = entity.getExtensionId();
        if (extensionId != null) {
            stmt.bindString(5, extensionId);
        }
    }

    /**
     * Same binding for a raw Android statement; keep both versions in the same order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ZGLDownLoaderVideoFileBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(3, downloadUrl);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String extensionId = entity.getExtensionId();
        if (extensionId != null) {
            stmt.bindString(5, extensionId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns only the id, which is the first of this entity's columns starting at offset; a
        // NULL _id gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ZGLDownLoaderVideoFileBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, because getLong would turn a NULL id
        // into 0; status skips the check because its column cannot be NULL.
        ZGLDownLoaderVideoFileBean entity = new ZGLDownLoaderVideoFileBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // downloadUrl
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // extensionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZGLDownLoaderVideoFileBean entity, int offset) {
        // Overwrites all five fields of an existing object, using the same column layout as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setExtensionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ZGLDownLoaderVideoFileBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id returned by the insert is the id, so it
        // is written back to the entity and also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ZGLDownLoaderVideoFileBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ZGLDownLoaderVideoFileBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
