/*
 * Maps ZGLDownLoaderVideoBean objects to ZGLDOWN_LOADER_VIDEO_BEAN rows for greenDAO, with a Long
 * key in "_id" that SQLite assigns on insert when it is left null. Five value columns follow:
 * code, name, path and progress as nullable text, and status as a NOT NULL integer. progress is
 * stored and read as text, not as a number. bindValues, readEntity and the Properties ordinals
 * share one column order, with bind indices one higher than ordinals.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.ZGLDownLoaderVideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;

/** 
 * DAO for table "ZGLDOWN_LOADER_VIDEO_BEAN".
*/
public class ZGLDownLoaderVideoBeanDao extends AbstractDao<ZGLDownLoaderVideoBean, Long> {

    public static final String TABLENAME = "ZGLDOWN_LOADER_VIDEO_BEAN";

    /**
     * Properties of entity ZGLDownLoaderVideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in the "_id" column rather than an upper-cased field name.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property code = new Property(1, String.class, "code", false, "CODE");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property path = new Property(3, String.class, "path", false, "PATH");
        /**
         * status is the only primitive property, so it is always bound and its column is NOT NULL.
         */
        public final static Property status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property progress = new Property(5, String.class, "progress", false, "PROGRESS");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the second also hands it the
     * session object.
     */
    public ZGLDownLoaderVideoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ZGLDownLoaderVideoBeanDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes SQLite assign the row id when none is bound. STATUS is
        // NOT NULL to match its int field.
        db.execSQL("CREATE TABLE " + constraint + "\"ZGLDOWN_LOADER_VIDEO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"PATH\" TEXT," + // 3: path
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"PROGRESS\" TEXT);"); // 5: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZGLDOWN_LOADER_VIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZGLDownLoaderVideoBean entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values into
        // the slots skipped for null fields, so those slots stay NULL.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String path = entity.path;
        if (path != null) {
            stmt.bindString(4, path);
        }
        // status cannot be null, so it is bound at index 5 without a check.
        stmt.bindLong(5, entity.status);
 
        String progress = entity.progress;
        if (progress != null) {
            stmt.bindString(6, progress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZGLDownLoaderVideoBean entity) {
        // Binds the same values at the same indices as the DatabaseStatement overload; a change to
        // any column has to be repeated in both.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String path = entity.path;
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.status);
 
        String progress = entity.progress;
        if (progress != null) {
            stmt.bindString(6, progress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives a null key; offset shifts the read within a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZGLDownLoaderVideoBean readEntity(Cursor cursor, int offset) {
        // Creates an empty bean and lets the three-argument overload fill it.
        ZGLDownLoaderVideoBean entity = new ZGLDownLoaderVideoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZGLDownLoaderVideoBean entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.path = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // Read with getInt and no isNull check, since the column is NOT NULL.
        entity.status = cursor.getInt(offset + 4);
        entity.progress = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZGLDownLoaderVideoBean entity, long rowId) {
        // Copies SQLite's row id into the entity as its key and returns it; for example, an insert
        // that receives row id 3 leaves entity.id at 3.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(ZGLDownLoaderVideoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZGLDownLoaderVideoBean entity) {
        // Reads the field without a null check, so the entity must not be null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing beans, such as setting the generated
        // id after insert.
        return true;
    }
    
}
